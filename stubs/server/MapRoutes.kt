// Part of the fleet server stand-in (FleetServer.kt): the older map screens' calls for one vehicle's
// position and trail and for route playback, answered from the vehicles' tracks in stubs/fleet.json up
// to the time of the call. (Their vehicles on the map and vehicle list come from GpsServerRoutes.)
package stubs.server

import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

object MapRoutes : Area {

    private val iso = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

    /** One fix of a vehicle's track. The stand-in names no places: a fix's location is its coordinates. */
    private class Fix(val at: LocalDateTime, val lat: Double, val lng: Double, val speed: Int, val odometer: Double) {
        val location get() = "$lat, $lng"
    }

    override fun register(routes: Routes, fleet: Fleet) {
        fun fixes(vehicle: JsonObject, until: LocalDateTime = LocalDateTime.now()) = vehicle.objects("track")
            .map { Fix(fleet.at(it.str("at")), it.get("lat").asDouble, it.get("lng").asDouble, it.int("speed"), it.get("odometer").asDouble) }
            .filter { !it.at.isAfter(until) }

        fun km(from: Fix, to: Fix) = String.format(Locale.ROOT, "%.1f", to.odometer - from.odometer)

        // One vehicle's last fix.
        routes.add("api/report/vehiclelocation") { req ->
            val last = fleet.vehicle(req.param("bbid"))?.let { fixes(it).lastOrNull() }
            if (last == null) httpError(404, "No such vehicle") else json(mapOf("Latitude" to last.lat,
                "Longitude" to last.lng, "Location" to last.location, "LastDate" to last.at.format(iso)))
        }

        // One vehicle's last five fixes up to datetime (empty: now), oldest first.
        routes.add("api/Reportsapi/GetTrailMobileAPP") { req ->
            val trail = fleet.vehicle(req.param("bbid"))?.let { fixes(it, req.time("datetime") ?: LocalDateTime.now()).takeLast(5) }.orEmpty()
            json(trail.map {
                mapOf("Speed" to it.speed.toString(), "DataDate" to it.at.format(iso), "Location" to it.location,
                    "Latitude" to it.lat, "Longitude" to it.lng, "Distance" to km(trail.first(), it))
            })
        }

        // The fixes of one vehicle (tableName: its box id) from fromDate to toDate.
        routes.add("api/MapAPI/GetPlayBackDataResult") { req ->
            val vehicle = fleet.vehicle(req.param("tableName"))
            val from = req.time("fromDate")
            val to = req.time("toDate")
            val route = if (vehicle == null || from == null || to == null) emptyList()
                else fixes(vehicle, to).filter { !it.at.isBefore(from) }
            json(mapOf("DistanceTravelled" to if (route.isEmpty()) "0.0" else km(route.first(), route.last()),
                "RouteDataList" to route.mapIndexed { i, fix ->
                    mapOf("dDate" to fix.at.format(iso), "Latitude" to fix.lat.toString(), "Longitude" to fix.lng.toString(),
                        "Location" to fix.location, "speed" to fix.speed.toString(),
                        "distance" to km(route[maxOf(i - 1, 0)], fix), "Cumuladistance" to km(route.first(), fix),
                        "Overspeed" to if (fix.speed > vehicle!!.int("speedLimit")) "1" else "0")
                }))
        }
    }
}
