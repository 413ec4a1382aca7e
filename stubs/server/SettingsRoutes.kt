// Part of the fleet server stand-in (FleetServer.kt): the settings calls (the customer's vehicles a
// page at a time, one vehicle's details and their change, the SMS counts) and the billing details
// that the SMS recharge and CAN purchase screens hand to the payment page, answered from the
// vehicles, "settings", "customer" and "account" data.
package stubs.server

import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object SettingsRoutes : Area {

    private val day = DateTimeFormatter.ofPattern("dd-MM-yyyy")
    private val dayTime = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss")
    private val email = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
    private val mobile = Regex("\\d{10}")

    override fun register(routes: Routes, fleet: Fleet) {
        routes.add("api/SettingsAPI/GetBoxInfo") { req ->
            val search = req.str("sSearch").trim()
            val rows = if (!fleet.isCustomer(req.param("custid"))) emptyList() else
                fleet.vehicles.filter { it.str("vehname").contains(search, ignoreCase = true) }
                    .sortedBy { it.int("order") }
                    .let { if (req.str("sSortDir_0") == "desc") it.reversed() else it }
                    .map { boxRow(fleet, it) }
            json(req.page(rows))
        }

        routes.add("api/SettingsAPI/ViewVehicleDetails") { req ->
            val vehicle = fleet.vehicle(req.param("bbid")) ?: return@add httpError(404, "No such vehicle")
            val last = vehicle.objects("track").last()
            val lastAt = fleet.at(last.str("at"))
            json(mapOf(
                "BBID" to vehicle.str("bbid"),
                "VehicleName" to vehicle.str("vehname"),
                "InstallationDate" to fleet.at(vehicle.str("installed")).format(day),
                "activate" to if (lastAt.isAfter(LocalDateTime.now().minusDays(1))) "Active" else "Inactive",
                "MobileNo" to vehicle.str("alertMobile"),
                "BoxBatteryLevel" to fleet.settings.getAsJsonObject("boxBattery").str(vehicle.str("bbid")),
                "LastDate" to lastAt.format(dayTime),
                "Location" to "%.5f, %.5f".format(last.get("lat").asDouble, last.get("lng").asDouble)
            ))
        }

        routes.add("api/SettingsAPI/UpdateBoxInfo") { req ->
            val vehicle = fleet.vehicle(req.param("BBID"))
            val name = req.str("VehicleName").trim()
            val order = req.str("VehOrder").trim()
            val alertMobile = req.str("MobNumForAlert").trim()
            val typeId = req.str("TypeId").trim()
            val type = fleet.vehicleTypes.firstOrNull { it.str("Id") == typeId }
            when {
                vehicle == null || !fleet.isCustomer(req.param("custid")) -> httpError(404, "No such vehicle")
                order.isNotEmpty() && order.toIntOrNull() == null -> httpError(400, "Invalid order")
                alertMobile.isNotEmpty() && !alertMobile.matches(mobile) -> httpError(400, "Invalid mobile")
                typeId.isNotEmpty() && type == null -> httpError(400, "No such vehicle type")
                else -> {
                    if (name.isNotEmpty()) vehicle.addProperty("vehname", name)
                    if (order.isNotEmpty()) vehicle.addProperty("order", order.toInt())
                    if (alertMobile.isNotEmpty()) vehicle.addProperty("alertMobile", alertMobile)
                    if (type != null) vehicle.addProperty("vehicleType", type.str("Name"))
                    json(mapOf("result" to 1))
                }
            }
        }

        routes.add("api/SettingsAPI/GetMessageCount") { req ->
            val sms = fleet.account.getAsJsonObject("sms")
            json(if (!fleet.isCustomer(req.param("custid"))) emptyList() else listOf(mapOf(
                "custid" to fleet.customerId.toInt(),
                "consumedSms" to sms.int("consumed").toString(),
                "remainingsms" to sms.int("remaining").toString(),
                "TotalSMS" to (sms.int("consumed") + sms.int("remaining")).toString()
            )))
        }

        // The customer's billing details for an order; Error_code names the contact details the
        // payment gateway would reject.
        routes.add("api/InvoiceAPI/GetBillingDetails") { req ->
            if (!fleet.isCustomer(req.param("custid"))) return@add httpError(404, "No such customer")
            val c = fleet.customer
            val errors = listOfNotNull(
                "Incorrect email".takeUnless { c.str("email").matches(email) },
                "Incorrect phone".takeUnless { c.str("mobile").matches(mobile) }
            )
            json(mapOf(
                "Billname" to c.str("name"), "address" to c.str("address"), "city" to c.str("city"),
                "state" to c.str("state"), "PostalCode" to c.str("postalCode"), "Country" to c.str("country"),
                "mobile" to c.str("mobile"), "phone" to c.str("mobile"), "email" to c.str("email"),
                "Amount" to req.str("amount"), "BillNo" to req.str("billno"),
                "success" to errors.isEmpty().toString(), "Error_code" to errors.joinToString("&")
            ))
        }
    }

    private val Fleet.settings: JsonObject get() = data.getAsJsonObject("settings")

    private val Fleet.vehicleTypes: List<JsonObject> get() = settings.objects("vehicleTypes")

    /** One row of the vehicle list, with the types the vehicle can be set to. */
    private fun boxRow(fleet: Fleet, vehicle: JsonObject): Map<String, Any> = mapOf(
        "CustId" to fleet.customerId.toInt(),
        "BBID" to vehicle.str("bbid"),
        "VehicleName" to vehicle.str("vehname"),
        "TypeId" to (fleet.vehicleTypes.firstOrNull { it.str("Name") == vehicle.str("vehicleType") }?.str("Id") ?: "0"),
        "VehicleTypeList" to fleet.vehicleTypes,
        "MobNumForAlert" to vehicle.str("alertMobile"),
        "VehOrder" to vehicle.int("order"),
        "InstallationDate" to fleet.at(vehicle.str("installed")).format(day)
    )
}
