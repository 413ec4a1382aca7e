// Part of the fleet server stand-in (FleetServer.kt): the add-on and CAN purchase calls (the CAN
// dashboard's vehicle lists, interest and trial requests) and the temperature sensor report,
// answered from the vehicles' "can", "make" and "track" data and the account's "canActive" state.
// A request for CAN is kept but grants nothing: the state changes only through a test's own call
// (setCanActive). A CAN order's bill is SettingsRoutes' GetBillingDetails.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.format.DateTimeFormatter

object AddOnRoutes : Area {

    private val readingTime = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss")
    private val expiryDate = DateTimeFormatter.ofPattern("dd-MM-yyyy")

    override fun register(routes: Routes, fleet: Fleet) {
        routes.add("api/CanAPI/GetDashboardVehicles") { req ->
            if (!fleet.isCustomer(req.param("custid"))) httpError(404, "No such customer") else {
                // "1"/"2": the CAN-fitted vehicles have the reports; "3": their trial is over.
                val state = fleet.account.str("canActive")
                val withCan = fleet.vehicles.filter { it.bool("can") && (state == "1" || state == "2") }
                val expired = fleet.vehicles.filter { it.bool("can") && state == "3" }
                val without = fleet.vehicles - withCan.toSet()
                json(mapOf(
                    "TotalVehicle" to fleet.vehicles.size,
                    "CanVehicles" to withCan.size,
                    "WithoutCanVehicles" to without.size,
                    "CanVehicleList" to withCan.map { mapOf("BBID" to it.str("bbid"), "VehicleName" to it.str("vehname")) },
                    "WithoutCanVehicleList" to without.map {
                        mapOf("BBID" to it.str("bbid"), "VehicleName" to it.str("vehname"), "isAisEnabled" to it.bool("can"))
                    },
                    "CanVehicleListExpiry" to expired.map {
                        mapOf("BBID" to it.str("bbid"), "VehicleName" to it.str("vehname"),
                            "ExpiryDate" to fleet.today.minusDays(1).format(expiryDate))
                    },
                    "VehmakeList" to fleet.vehicles.map { it.str("make") }.distinct().sorted().map { mapOf("Vehmake" to it) }
                ))
            }
        }

        // Bbid: "box-make" pairs, comma-separated; IsCanTrial 1 asks for the free trial.
        routes.add("api/CanAPI/ShowInterestInCan") { req ->
            val pairs = req.str("Bbid").split(',').map { it.substringBefore('-').trim() }
            when {
                !fleet.isCustomer(req.param("custid")) -> httpError(404, "No such customer")
                pairs.any { fleet.vehicle(it) == null } -> httpError(400, "Unknown vehicle in ${req.str("Bbid")}")
                else -> {
                    fleet.canRequests.add(JsonObject().apply {
                        addProperty("Bbid", req.str("Bbid"))
                        addProperty("IsCanTrial", req.int("IsCanTrial", 0))
                    })
                    json(mapOf("result" to 1))
                }
            }
        }

        // The readings of the temperature sensors in [beginDate, endDate], by vehicle name search.
        routes.add("api/AddOnAPI/GetTemperatureReport") { req ->
            val begin = req.time("beginDate")
            val end = req.time("endDate")
            val search = req.str("sSearch").trim().lowercase()
            if (!fleet.isCustomer(req.param("custid")) || begin == null || end == null) httpError(400, "custid, beginDate and endDate are required") else {
                val rows = fleet.vehicles
                    .filter { it.bool("tempSensor") && it.str("vehname").lowercase().contains(search) }
                    .filter { req.str("bbid").isEmpty() || it.str("bbid") == req.str("bbid") }
                    .flatMap { v -> v.objects("track").filter { it.has("temperature") }.map { v to it } }
                    .filter { (_, point) -> fleet.at(point.str("at")).let { !it.isBefore(begin) && !it.isAfter(end) } }
                    .map { (v, point) ->
                        mapOf("BBID" to v.str("bbid"), "VehicleName" to v.str("vehname"),
                            "Temperature" to point.str("temperature"),
                            "Datadate" to fleet.at(point.str("at")).format(readingTime),
                            "Location" to "${point.str("lat")}, ${point.str("lng")}")
                    }
                json(req.page(rows))
            }
        }
    }
}

/** The CAN state the account check answers: "0" none, "1"/"2" active, "3" trial over. */
fun Fleet.setCanActive(state: String) = account.addProperty("canActive", state)

/** The CAN interest and trial requests received, each {Bbid, IsCanTrial}. */
val Fleet.canRequests: JsonArray
    get() = account.getAsJsonArray("canRequests") ?: JsonArray().also { account.add("canRequests", it) }
