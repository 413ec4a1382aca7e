// Part of the fleet server stand-in (FleetServer.kt): the account and billing calls (the account
// check every screen sends as request 141, AIS-140 statuses, the e-mail fix) and the customer's
// care contacts, answered from the "customer", "account" and vehicles' "ais140" data.
package stubs.server

import java.time.format.DateTimeFormatter

object AccountRoutes : Area {

    private val validity = DateTimeFormatter.ofPattern("dd-MM-yyyy")

    override fun register(routes: Routes, fleet: Fleet) {
        routes.add("api/InvoiceAPI/GetExpireAccountDetails") { req ->
            json(mapOf("Table" to if (fleet.isCustomer(req.param("custid"))) listOf(accountRow(fleet)) else emptyList()))
        }

        routes.add("api/InvoiceAPI/GetAis140VehicleStatus") { req ->
            val rows = if (!fleet.isCustomer(req.param("custid"))) emptyList() else
                fleet.vehicles.filter { it.has("ais140") }.map {
                    val ais = it.getAsJsonObject("ais140")
                    mapOf(
                        "vehname" to it.str("vehname"),
                        "commercialvalidity" to fleet.today.plusDays(ais.int("expireInDays").toLong()).format(validity),
                        "expireIndays" to ais.int("expireInDays"),
                        "paymentStatus" to ais.str("paymentStatus")
                    )
                }
            json(mapOf("Table" to rows))
        }

        routes.add("api/InvoiceAPI/UpdateEmail") { req ->
            val email = req.str("email").trim()
            when {
                !fleet.isCustomer(req.param("custid")) -> httpError(404, "No such customer")
                !email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) -> httpError(400, "Invalid e-mail")
                else -> {
                    fleet.customer.addProperty("email", email)
                    json(mapOf("data" to "1"))
                }
            }
        }

        routes.add("api/CustomerAPI/GetCustomerCareDetails") { req ->
            if (!fleet.isCustomer(req.param("custid"))) httpError(404, "No such customer") else {
                val c = fleet.customer.getAsJsonObject("contacts")
                json(mapOf(
                    "Collection" to c.str("collection"), "Collectioname" to c.str("collectionName"),
                    "Service" to c.str("service"), "Servicename" to c.str("serviceName"),
                    "Marketing" to c.str("marketing"), "Marketname" to c.str("marketingName"),
                    "customerCare" to c.str("customerCare"), "Aismobile" to c.str("aisMobile"),
                    "Email" to c.str("email")
                ))
            }
        }
    }

    /**
     * The account check: an unpaid bill due within softBannerDays opens the soft (skippable)
     * banner, an overdue one the hard banner; each carries the payment link, or "false".
     */
    private fun accountRow(fleet: Fleet): Map<String, Any> {
        val account = fleet.account
        val unpaid = account.str("paymentStatus") == "Not Paid"
        val dueIn = account.int("expireInDays")
        val link = account.str("payLink") + fleet.customerId
        return mapOf(
            "SoftBanner" to if (unpaid && dueIn in 0..account.int("softBannerDays")) link else "false",
            "hardBanner" to if (unpaid && dueIn < 0) link else "false",
            "Ais140Count" to fleet.vehicles.count {
                val ais = it.getAsJsonObject("ais140")
                ais != null && ais.str("paymentStatus") == "Not Paid" && ais.int("expireInDays") < 30
            }.toString(),
            "FuelRodActive" to fleet.vehicles.any { it.bool("fuelRod") },
            "tepsensor" to fleet.vehicles.any { it.bool("tempSensor") },
            "CanActive" to account.str("canActive"),
            "CanTrialExpiry" to account.bool("canTrialExpiry"),
            "canSupportMob" to account.str("canSupportMob")
        )
    }
}
