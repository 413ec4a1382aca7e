// Part of the fleet server stand-in (FleetServer.kt): the geofencing calls (the vehicles a fence can
// be copied to, copying a fence, the violation report, a vehicle's fence points, adding or updating
// a fence), answered from the "fences" and "fenceViolations" data and the vehicles' tracks.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import java.time.Duration
import java.time.format.DateTimeFormatter
import java.util.Locale

object GeofenceRoutes : Area {

    private val geoTime = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", Locale.US)

    override fun register(routes: Routes, fleet: Fleet) {
        routes.add("api/GeofenceAPI/GetAllFencedVehicles") { req ->
            val vehicles = if (fleet.isCustomer(req.param("custid"))) fleet.vehicles else emptyList()
            json(vehicles.map {
                mapOf("BBID" to it.str("bbid"), "VehicleName" to it.str("vehname"), "VehicleRegNo" to it.str("vehname"),
                    "DriverName" to it.str("driver"), "Type" to it.str("vehicleType"), "totRecords" to vehicles.size)
            })
        }

        routes.add("api/GeofenceAPI/AssignFence") { req ->
            val fence = fleet.fences.firstOrNull { it.str("fenceId") == req.str("fenceId").trim() }
            val bbids = req.str("bbids").split(',').map { it.trim() }.filter { it.isNotEmpty() }
            val assigned = fence?.getAsJsonArray("bbids")?.map { it.asString }.orEmpty()
            when {
                fence == null -> httpError(404, "No such fence")
                bbids.isEmpty() || bbids.any { fleet.vehicle(it) == null } -> httpError(400, "Unknown vehicle")
                bbids.any { it in assigned } -> httpError(409, "Already in the fence")
                else -> {
                    bbids.forEach { fence.getAsJsonArray("bbids").add(it) }
                    MockResponse()
                }
            }
        }

        routes.add("api/GeofenceAPI/GetFenceViolationReport") { req ->
            val begin = req.time("beginDate")
            val end = req.time("endDate")
            val search = req.str("sSearch").trim()
            val rows = if (!fleet.isCustomer(req.param("custid")) || begin == null || end == null) emptyList() else
                fleet.vehicles
                    .filter { search.isEmpty() || it.str("vehname").contains(search, true) || it.str("bbid").contains(search) }
                    .sortedBy { it.str("vehname") }
                    .let { if (req.str("sSortDir_0") == "desc") it.reversed() else it }
                    .map { vehicle ->
                        val events = fleet.data.objects("fenceViolations")
                            .filter { it.str("bbid") == vehicle.str("bbid") && fleet.at(it.str("at")) in begin..end }
                            .map { event(fleet, vehicle, it) }
                        mapOf("BBID" to vehicle.str("bbid"), "vehname" to vehicle.str("vehname"),
                            "objCount" to events.size, "GeoFenceStatus" to events)
                    }
            json(req.page(rows))
        }

        routes.add("api/GeofenceAPI/GetFenceCoordinates") { req ->
            val bbid = req.str("bbid").trim()
            json(fleet.fences.filter { fence -> fence.getAsJsonArray("bbids").any { it.asString == bbid } }.flatMap { fence ->
                fence.getAsJsonArray("points").map {
                    val point = it.asJsonArray
                    mapOf("Bbid" to bbid, "FenceId" to fence.str("fenceId"), "fenceName" to fence.str("fenceName"),
                        "lat" to point[0].asString, "lng" to point[1].asString)
                }
            })
        }

        routes.add("api/GeofenceAPI/AddUpdateFence") { req ->
            val points = Regex("\\(([-0-9.]+),([-0-9.]+)\\)").findAll(req.str("latLongPairs"))
                .map { JsonArray().apply { add(it.groupValues[1].toDouble()); add(it.groupValues[2].toDouble()) } }.toList()
            val id = req.str("FenceId").trim()
            val fence = if (id.isEmpty()) null else fleet.fences.firstOrNull { it.str("fenceId") == id }
            when {
                !fleet.isCustomer(req.param("custid")) || points.size < 3 || (id.isNotEmpty() && fence == null) ->
                    json(mapOf("result" to 0))
                else -> {
                    val target = fence ?: JsonObject().also {
                        it.addProperty("fenceId", ((fleet.fences.maxOfOrNull { f -> f.int("fenceId") } ?: 0) + 1).toString())
                        it.add("bbids", JsonArray().apply { add(req.str("bbid")) })
                        fleet.data.getAsJsonArray("fences").add(it)
                    }
                    if (req.str("fenceName").isNotBlank()) target.addProperty("fenceName", req.str("fenceName"))
                    target.add("points", JsonArray().apply { points.forEach { add(it) } })
                    json(mapOf("result" to 1))
                }
            }
        }
    }

    /** One fence event, placed where the vehicle's track was closest to its time. */
    private fun event(fleet: Fleet, vehicle: JsonObject, violation: JsonObject): Map<String, Any> {
        val at = fleet.at(violation.str("at"))
        val point = vehicle.objects("track").minByOrNull { Duration.between(fleet.at(it.str("at")), at).abs() }
        val fence = fleet.fences.firstOrNull { it.str("fenceId") == violation.str("fenceId") }
        return mapOf("BBID" to vehicle.str("bbid"), "VehicleName" to vehicle.str("vehname"),
            "FenceName" to (fence?.str("fenceName") ?: ""), "FenceStatus" to violation.str("status"),
            "GeoTime" to at.format(geoTime), "Location" to (point?.let { "${it.str("lat")}, ${it.str("lng")}" } ?: ""),
            "Speed" to (point?.int("speed") ?: 0))
    }
}

val Fleet.fences: List<JsonObject> get() = data.objects("fences")
