// Part of the fleet server stand-in (FleetServer.kt): the in-memory fleet, loaded from
// stubs/fleet.json. Routes read and change it; tests change the paid/active states through its
// methods (an area adds its own as extension functions in its XxxRoutes.kt).
package stubs.server

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

class Fleet(val data: JsonObject, val today: LocalDate = LocalDate.now()) {

    val customer: JsonObject get() = data.getAsJsonObject("customer")
    val customerId: String get() = customer.str("custid")
    val account: JsonObject get() = data.getAsJsonObject("account")
    val vehicles: List<JsonObject> get() = data.objects("vehicles")

    fun isCustomer(custid: String?) = custid?.trim() == customerId

    fun vehicle(bbid: String?): JsonObject? = vehicles.firstOrNull { it.str("bbid") == bbid?.trim() }

    /** A time of the data file, "days from today HH:mm": "-1 08:00" is yesterday at 08:00. */
    fun at(value: String): LocalDateTime {
        val (days, time) = value.trim().split(' ')
        return today.plusDays(days.toLong()).atTime(LocalTime.parse(time))
    }

    /** The customer pays the fleet-tracking bill. */
    fun payBill() = account.addProperty("paymentStatus", "Paid")

    /** The bill falls due in [days] days (negative: overdue since). */
    fun setBillDueIn(days: Int) = account.addProperty("expireInDays", days)

    companion object {
        fun load(file: File = File("stubs/fleet.json")) =
            Fleet(JsonParser.parseString(file.readText()).asJsonObject)
    }
}

fun JsonObject.str(key: String): String = get(key)?.takeUnless { it.isJsonNull }?.asString ?: ""
fun JsonObject.int(key: String): Int = get(key)?.takeUnless { it.isJsonNull }?.asInt ?: 0
fun JsonObject.bool(key: String): Boolean = get(key)?.takeUnless { it.isJsonNull }?.asBoolean ?: false
fun JsonObject.objects(key: String): List<JsonObject> =
    getAsJsonArray(key)?.map(JsonElement::getAsJsonObject) ?: emptyList()
