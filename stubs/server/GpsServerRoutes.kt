// Part of the fleet server stand-in (FleetServer.kt): the older screens' calls to
// http://gps-server.example/api/ (network/ServiceCalls): every vehicle's last status, the vehicle
// list, and the alert history with its mark-read and delete calls, answered from the "vehicles"
// and "alerts" data. A call without a numeric customer id gets the server's HTML error page.
package stubs.server

import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

object GpsServerRoutes : Area {

    private val apiTime = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

    /** The TypeId the alert history shows for each alert type; other types are generic alerts. */
    private val typeIds = mapOf("Geofence" to 1, "Overspeed" to 2, "Battery" to 9, "Stoppage" to 68)

    private val ok = mapOf("Status" to "true")

    override fun register(routes: Routes, fleet: Fleet) {
        routes.add("api/blackbox/live") { req ->
            // searchVeh, the vehicle on map screen's search: part of the name, any case.
            customerCall(req, "id", fleet) {
                fleet.vehicles.sortedBy { it.int("order") }
                    .filter { it.str("vehname").contains(req.str("searchVeh").trim(), ignoreCase = true) }
                    .map { liveRow(fleet, it) }
            }
        }

        routes.add("api/Blackbox/Vehicles") { req ->
            customerCall(req, "id", fleet) {
                fleet.vehicles.sortedBy { it.int("order") }
                    .map { mapOf("ResponseStatus" to ok, "vehname" to it.str("vehname"), "bbid" to it.str("bbid")) }
            }
        }

        routes.add("api/pumas/getnotificationshistory") { req ->
            customerCall(req, "custid", fleet) {
                fleet.data.objects("alerts").sortedByDescending { fleet.at(it.str("at")) }.map {
                    mapOf(
                        "ResponseStatus" to ok,
                        "MessageId" to it.str("id"),
                        "NotificationMsg" to fleet.vehicle(it.str("bbid"))?.str("vehname") + ": " + it.str("message"),
                        "NotificationDate" to fleet.at(it.str("at")).format(apiTime),
                        "TypeId" to (typeIds[it.str("type")] ?: 0).toString(),
                        "NotificationRead" to if (it.bool("read")) "Read" else "Unread"
                    )
                }
            }
        }

        // Both answer the number of alerts changed; "all" with the customer's id takes every alert.
        routes.add("api/pumas/PumaUpdateNotificationStatus") { req ->
            val chosen = chosenAlerts(req, fleet)
            chosen.forEach { it.addProperty("read", true) }
            json(chosen.size)
        }

        routes.add("api/pumas/PumaDeleteNotification") { req ->
            val chosen = chosenAlerts(req, fleet)
            fleet.data.getAsJsonArray("alerts").removeAll { alert -> chosen.any { it === alert } }
            json(chosen.size)
        }
    }

    private fun customerCall(req: Req, idParam: String, fleet: Fleet, rows: () -> List<Any>): MockResponse = when {
        req.str(idParam).trim().toLongOrNull() == null -> htmlError(400, "Bad Request")
        fleet.isCustomer(req.param(idParam)) -> json(rows())
        else -> json(emptyList<Any>())
    }

    private fun chosenAlerts(req: Req, fleet: Fleet): List<JsonObject> {
        val alerts = fleet.data.objects("alerts")
        if (req.param("all") != null) return if (fleet.isCustomer(req.param("custid"))) alerts else emptyList()
        val ids = req.str("notificationIds").split(',').map { it.trim() }
        return alerts.filter { it.str("id") in ids }
    }

    /**
     * A vehicle's last report: its status (no report for a day: Unreachable; ignition off: Stopped;
     * above its speed limit: Hispeed; moving: Moving; else IgnitionOn) and the distance of the 24
     * hours up to it. A vehicle that never reported has its name and box id only.
     */
    private fun liveRow(fleet: Fleet, vehicle: JsonObject): Map<String, Any> {
        val row = linkedMapOf<String, Any>("ResponseStatus" to ok, "VehName" to vehicle.str("vehname"), "BoxId" to vehicle.str("bbid"))
        val track = vehicle.objects("track").filter { !fleet.at(it.str("at")).isAfter(LocalDateTime.now()) }
        val last = track.lastOrNull()
        if (last == null) {
            listOf("Lastdate", "Speed", "Distance", "Location", "Latitude", "Longitude", "ACStatus").forEach { row[it] = "" }
            row["VehicleStatus"] = "Unreachable"
            return row
        }
        val lastAt = fleet.at(last.str("at"))
        val speed = last.int("speed")
        val dayStart = track.first { !fleet.at(it.str("at")).isBefore(lastAt.minusHours(24)) }
        row["Lastdate"] = lastAt.format(apiTime)
        row["VehicleStatus"] = when {
            lastAt.isBefore(LocalDateTime.now().minusHours(24)) -> "Unreachable"
            !last.bool("ignition") -> "Stopped"
            speed > vehicle.int("speedLimit") -> "Hispeed"
            speed > 0 -> "Moving"
            else -> "IgnitionOn"
        }
        row["Speed"] = speed.toString()
        row["Distance"] = String.format(Locale.ROOT, "%.1f", last.get("odometer").asDouble - dayStart.get("odometer").asDouble)
        row["Location"] = last.str("lat") + ", " + last.str("lng")
        row["Latitude"] = last.str("lat")
        row["Longitude"] = last.str("lng")
        row["ACStatus"] = ""
        return row
    }

    private fun htmlError(code: Int, title: String): MockResponse = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "text/html").setBody("<!DOCTYPE html>\n<html><head><title>$title</title></head><body><h1>$title</h1></body></html>")
}
