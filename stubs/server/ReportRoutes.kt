// Part of the fleet server stand-in (FleetServer.kt): the fleet reports (overspeed, stoppage,
// distance, consolidated driving behaviour), worked out from the vehicles' tracks and the
// "drivingEvents" of stubs/fleet.json for the asked customer, range, search text and page.
package stubs.server

import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object ReportRoutes : Area {

    private val shown = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm")

    override fun register(routes: Routes, fleet: Fleet) {
        routes.add("api/Reportsapi/GetOverSpeedReport") { req ->
            report(req, fleet) { vehicle, points ->
                val events = runs(points, { it.int("speed") > vehicle.int("speedLimit") }, req.time("endDate")!!, fleet)
                if (events.isEmpty()) null else mapOf(
                    "vehname" to vehicle.str("vehname"),
                    "speedLimit" to vehicle.int("speedLimit"),
                    "maxSpeed" to events.maxOf { run -> run.points.maxOf { it.int("speed") } },
                    "duration" to length(events.fold(Duration.ZERO) { sum, run -> sum + run.length }),
                    "overSpeedData" to events.map { run ->
                        mapOf(
                            "startTime" to run.start.format(shown), "endTime" to run.end.format(shown),
                            "maxSpeed" to run.points.maxOf { it.int("speed") }, "duration" to length(run.length),
                            "location" to place(run.points.first())
                        )
                    }
                )
            }
        }

        routes.add("api/Reportsapi/GetallstoppageReport") { req ->
            report(req, fleet) { vehicle, points ->
                val stops = runs(points, { it.int("speed") == 0 }, req.time("endDate")!!, fleet)
                    .filter { it.length > Duration.ZERO }
                if (stops.isEmpty()) null else mapOf(
                    "vehicleName" to vehicle.str("vehname"),
                    "totalStopTime" to length(stops.fold(Duration.ZERO) { sum, run -> sum + run.length }),
                    "objStoppageReport" to stops.map {
                        mapOf(
                            "startTime" to it.start.format(shown), "endTime" to it.end.format(shown),
                            "duration" to length(it.length), "location" to place(it.points.first())
                        )
                    }
                )
            }
        }

        routes.add("api/AddOnAPI/DistanceReport") { req ->
            report(req, fleet) { vehicle, points ->
                val km = if (points.size < 2) 0.0 else points.last().num("odometer") - points.first().num("odometer")
                mapOf("vehicleName" to vehicle.str("vehname"), "distance" to Math.round(km * 10) / 10.0)
            }
        }

        routes.add("api/Reportsapi/GetConsolidatedViolationReport") { req ->
            report(req, fleet) { vehicle, points ->
                val begin = req.time("beginDate")!!
                val end = req.time("endDate")!!
                val violations = fleet.data.objects("drivingEvents")
                    .filter { it.str("bbid") == vehicle.str("bbid") && fleet.at(it.str("at")) in begin..end }
                    .map { Triple(it.str("type"), fleet.at(it.str("at")), it) } +
                    runs(points, { it.int("speed") > vehicle.int("speedLimit") }, end, fleet)
                        .map { Triple("Overspeed", it.start, it.points.first()) }
                val count = { type: String -> violations.count { it.first == type } }
                mapOf(
                    "vehicleName" to vehicle.str("vehname"),
                    "hACount" to count("Harsh Acceleration"), "hBCount" to count("Harsh Braking"),
                    "rTCount" to count("Rash Turn"), "oSCount" to count("Overspeed"),
                    "totViolation" to violations.size,
                    "consolidatedViolationSubList" to violations.sortedBy { it.second }.map {
                        mapOf(
                            "drName" to vehicle.str("driver"), "violationType" to it.first,
                            "sDate" to it.second.format(shown), "location" to place(it.third)
                        )
                    }
                )
            }
        }
    }

    /**
     * A paged report of the customer's vehicles whose names hold the search text: [row] gives a
     * vehicle's row from its track points in the asked range, or null to leave the vehicle out.
     */
    private fun report(req: Req, fleet: Fleet, row: (JsonObject, List<JsonObject>) -> Map<String, Any>?): MockResponse {
        if (!fleet.isCustomer(req.param("custid"))) return httpError(404, "No such customer")
        val begin = req.time("beginDate")
        val end = req.time("endDate")
        if (begin == null || end == null) return httpError(400, "beginDate and endDate are needed")
        val search = req.str("sSearch").trim()
        val rows = fleet.vehicles
            .filter { it.str("vehname").contains(search, ignoreCase = true) }
            .mapNotNull { vehicle ->
                row(vehicle, vehicle.objects("track").filter { fleet.at(it.str("at")) in begin..end })
            }
        return json(mapOf(
            "sEcho" to req.int("sEcho", 0),
            "iTotalRecords" to rows.size,
            "iTotalDisplayRecords" to rows.size,
            "aaData" to rows.drop(req.int("iDisplayStart", 0)).take(req.int("iDisplayLength", rows.size))
        ))
    }

    private class Run(val points: List<JsonObject>, val start: LocalDateTime, val end: LocalDateTime) {
        val length: Duration get() = Duration.between(start, end)
    }

    /**
     * The spells of consecutive points that match [test]. A spell lasts until the next point that
     * doesn't match, or to the end of the range [end] when none follows in it.
     */
    private fun runs(points: List<JsonObject>, test: (JsonObject) -> Boolean, end: LocalDateTime, fleet: Fleet): List<Run> {
        val runs = ArrayList<Run>()
        var i = 0
        while (i < points.size) {
            if (!test(points[i])) { i++; continue }
            var j = i
            while (j < points.size && test(points[j])) j++
            val until = if (j < points.size) fleet.at(points[j].str("at")) else end
            runs.add(Run(points.subList(i, j), fleet.at(points[i].str("at")), until))
            i = j
        }
        return runs
    }

    private fun length(duration: Duration) = "%02d:%02d".format(duration.toHours(), duration.toMinutesPart())

    private fun place(point: JsonObject) = point.str("lat") + ", " + point.str("lng")

    private fun JsonObject.num(key: String): Double = get(key)?.asDouble ?: 0.0
}
