// Part of the fleet server stand-in (FleetServer.kt): the CAN reports (fuel dashboard figures, CAN
// graph with playback and its route stoppages, engine temperature, engine working hours, day-wise
// fuel), worked out from the CAN vehicles' track readings (odometer, fuel, engine temperature and
// hours). The dashboard's vehicle lists are AddOnRoutes'.
package stubs.server

import com.google.gson.JsonObject
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import okhttp3.mockwebserver.MockResponse

object CanRoutes : Area {

    private val dateTime = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss")
    private val day = DateTimeFormatter.ofPattern("dd-MM-yyyy")

    override fun register(routes: Routes, fleet: Fleet) {
        routes.add("api/CanAPI/GetDashboardFuelData") { req ->
            val range = req.range("beginDate", "endDate") ?: return@add httpError(400, "beginDate and endDate are needed")
            val can = if (fleet.isCustomer(req.param("custid"))) fleet.vehicles.filter { it.bool("can") } else emptyList()
            val yesterday = fleet.today.minusDays(1)
            val normal = can.map { fleet.readings(it, yesterday.atStartOfDay(), yesterday.atTime(23, 59, 59)) }
            val custom = can.map { fleet.readings(it, range.first, range.second) }
            json(mapOf(
                "normallist" to listOf(mapOf("Distance" to num(normal.sumOf(::distance)),
                    "FuelConsumption" to num(normal.sumOf(::fuelUsed)), "FuelMilage" to num(mileage(normal)))),
                "Customlist" to listOf(mapOf("CustomDistance" to num(custom.sumOf(::distance)),
                    "CustomConsumption" to num(custom.sumOf(::fuelUsed)), "CustomMilage" to num(mileage(custom))))
            ))
        }

        routes.add("api/CanAPI/GetCanVehicleList") { req ->
            val can = if (fleet.isCustomer(req.param("custid"))) fleet.vehicles.filter { it.bool("can") } else emptyList()
            json(can.map { mapOf("Selected" to false, "Text" to it.str("vehname"), "Value" to it.str("bbid")) })
        }

        routes.add("api/CanAPI/GetCanGraphData") { req ->
            graph(fleet, req) { _, r, all ->
                mapOf("DataDate" to r.at.format(dateTime), "Location" to place(r.point), "Speed" to r.point.str("speed"),
                    "FuelLevel" to r.point.num("fuel"), "EndFuelLevel" to all.last().point.num("fuel"))
            }
        }

        routes.add("api/CanAPI/GetCanGraphDataWithPlayback") { req ->
            graph(fleet, req) { vehicle, r, _ ->
                mapOf("datadate" to r.at.format(dateTime), "location" to place(r.point), "speed" to r.point.str("speed"),
                    "Lat" to r.point.num("lat"),
                    "Long" to r.point.num("lng"), "datatype" to "CAN", "overspeed" to vehicle.int("speedLimit").toString(),
                    "type" to vehicle.str("vehicleType"))
            }
        }

        routes.add("api/MapAPI/GetRouteStoppages") { req ->
            val vehicle = fleet.vehicle(req.param("tableName")) ?: return@add httpError(404, "No such vehicle")
            val range = req.range("fromDate", "toDate") ?: return@add httpError(400, "fromDate and toDate are needed")
            val readings = fleet.readings(vehicle, range.first, range.second)
            val stops = mutableListOf<Map<String, Any>>()
            var i = 0
            while (i < readings.size) {
                if (readings[i].point.num("speed") > 0) { i++; continue }
                val start = readings[i]
                while (i < readings.size && readings[i].point.num("speed") == 0.0) i++
                val end = if (i < readings.size) readings[i] else readings[i - 1]
                val idle = start.point.bool("ignition")
                val wanted = when (req.str("Mode")) { "1" -> !idle; "2" -> idle; else -> true }
                val minutes = Duration.between(start.at, end.at).toMinutes()
                if (wanted && minutes > 0) stops += mapOf(
                    "StopLatitude" to start.point.num("lat"), "StopLongitude" to start.point.num("lng"),
                    "Duration" to String.format(Locale.US, "%02d %02d:%02d:00", minutes / 1440, minutes / 60 % 24, minutes % 60),
                    "StartDate" to start.at.format(dateTime), "StopDate" to end.at.format(dateTime),
                    "StopLocation" to place(start.point))
            }
            json(stops)
        }

        routes.add("api/CanAPI/GetEngineTemperatureReport") { req ->
            val range = req.range("beginDate", "endDate") ?: return@add httpError(400, "beginDate and endDate are needed")
            val rows = fleet.canVehicles(req).mapNotNull { vehicle ->
                val hot = fleet.readings(vehicle, range.first, range.second).filter { it.point.num("engineTemp") > 0 }
                if (hot.isEmpty()) null else {
                    val temps = hot.map { it.point.str("engineTemp") }.sortedBy { it.toDouble() }
                    mapOf("BBID" to vehicle.str("bbid"), "VehicleName" to vehicle.str("vehname"), "Count" to hot.size.toString(),
                        "MaximumTemperature" to temps.last(), "MinimumTemperature" to temps.first(),
                        "TempListChild" to hot.map {
                            mapOf("Datadate" to it.at.format(dateTime), "Location" to place(it.point),
                                "Loc" to "${it.point.num("lat")},${it.point.num("lng")}", "Temperature" to it.point.str("engineTemp"))
                        })
                }
            }
            json(req.page(rows))
        }

        routes.add("api/CanAPI/GetWorkingHourReport") { req ->
            val range = req.range("beginDate", "endDate") ?: return@add httpError(400, "beginDate and endDate are needed")
            val rows = fleet.canVehicles(req).mapNotNull { vehicle ->
                val readings = fleet.readings(vehicle, range.first, range.second)
                if (readings.isEmpty()) null else {
                    val first = readings.first().point.num("engineHours")
                    val last = readings.last().point.num("engineHours")
                    mapOf("VehicleName" to vehicle.str("vehname"), "InitialReading" to num(first),
                        "FinalReading" to num(last), "Duration" to num(last - first))
                }
            }
            json(req.page(rows))
        }

        routes.add("api/ReportsApi/MonthlyReportCan") { req ->
            val vehicle = fleet.vehicle(req.param("bbid"))
            val month = req.int("month", 0)
            val year = req.int("Year", 0)
            if (vehicle == null || !fleet.isCustomer(req.param("custid")) || month !in 1..12) return@add json(mapOf("aaData" to emptyList<Any>()))
            val first = LocalDate.of(year, month, 1)
            val days = (0 until first.lengthOfMonth()).map { first.plusDays(it.toLong()) }.mapNotNull { d ->
                val readings = fleet.readings(vehicle, d.atStartOfDay(), d.atTime(23, 59, 59))
                if (readings.size < 2) null else mapOf(
                    "BBID" to vehicle.str("bbid"), "VehicleName" to vehicle.str("vehname"), "Date" to d.format(day),
                    "TotalDistance" to num(distance(readings)), "TotalFuelConsumed" to num(fuelUsed(readings)),
                    "Milage" to num(mileage(listOf(readings))), "OdometerCan" to readings.last().point.num("odometer").toInt())
            }
            json(mapOf("aaData" to days))
        }
    }

    /** One track reading of a vehicle with its time. */
    class Reading(val at: LocalDateTime, val point: JsonObject)

    /** The vehicle's readings from [from] to [to], oldest first. */
    private fun Fleet.readings(vehicle: JsonObject, from: LocalDateTime, to: LocalDateTime) =
        vehicle.objects("track").map { Reading(at(it.str("at")), it) }.filter { !it.at.isBefore(from) && !it.at.isAfter(to) }
            .sortedBy { it.at }

    /** The customer's CAN vehicles whose name holds the search text (sSearch), as the paged reports list them. */
    private fun Fleet.canVehicles(req: Req) = if (!isCustomer(req.param("custid"))) emptyList() else
        vehicles.filter { it.bool("can") && it.str("vehname").contains(req.str("sSearch").trim(), ignoreCase = true) }

    /**
     * The CAN graph of the vehicle (bbid) over the range: each reading with the distance, fuel used and
     * mileage since the first, and the fields [extra] adds (given the vehicle, the reading and all of
     * them).
     */
    private fun graph(fleet: Fleet, req: Req, extra: (JsonObject, Reading, List<Reading>) -> Map<String, Any>): MockResponse {
        val vehicle = fleet.vehicle(req.param("bbid"))?.takeIf { it.bool("can") } ?: return httpError(404, "No such CAN vehicle")
        val range = req.range("beginDate", "endDate") ?: return httpError(400, "beginDate and endDate are needed")
        val readings = fleet.readings(vehicle, range.first, range.second)
        return json(readings.indices.map { i ->
            val sofar = readings.subList(0, i + 1)
            mapOf("Distance" to num(distance(sofar)), "Consumption" to num(fuelUsed(sofar)),
                "Milage" to num(mileage(listOf(sofar)))) + extra(vehicle, readings[i], readings)
        })
    }

    private fun Req.range(from: String, to: String): Pair<LocalDateTime, LocalDateTime>? {
        return Pair(time(from) ?: return null, time(to) ?: return null)
    }

    private fun JsonObject.num(key: String): Double = get(key)?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0

    /** Kilometres on the odometer from the first reading to the last. */
    private fun distance(readings: List<Reading>) =
        if (readings.isEmpty()) 0.0 else readings.last().point.num("odometer") - readings.first().point.num("odometer")

    /** Litres used: each drop in the fuel level between readings (a refill adds nothing). */
    private fun fuelUsed(readings: List<Reading>) =
        readings.zipWithNext { a, b -> (a.point.num("fuel") - b.point.num("fuel")).coerceAtLeast(0.0) }.sum()

    /** Kilometres per litre over all the vehicles' readings; 0 when no fuel was used. */
    private fun mileage(vehicles: List<List<Reading>>): Double {
        val fuel = vehicles.sumOf(::fuelUsed)
        return if (fuel > 0) vehicles.sumOf(::distance) / fuel else 0.0
    }

    private fun num(value: Double) = String.format(Locale.US, "%.2f", value)

    /** The stand-in knows no addresses: a place is its coordinates. */
    private fun place(point: JsonObject) = String.format(Locale.US, "%.5f, %.5f", point.num("lat"), point.num("lng"))
}
