// Part of the fleet server stand-in (FleetServer.kt): the customer's rating of the app, 1 to 5 stars
// with a comment, kept in the fleet's "ratings" list.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object RatingRoutes : Area {

    override fun register(routes: Routes, fleet: Fleet) {
        routes.add("api/CustomerAPI/RateUs") { req ->
            val rating = req.int("rating", 0)
            when {
                !fleet.isCustomer(req.param("custid")) -> httpError(404, "No such customer")
                rating !in 1..5 -> httpError(400, "A rating is 1 to 5 stars")
                else -> {
                    fleet.ratings.add(JsonObject().apply {
                        addProperty("rating", rating)
                        addProperty("comments", req.str("comments"))
                        addProperty("source", req.str("source"))
                    })
                    json(mapOf("data" to "success"))
                }
            }
        }
    }
}

/** The ratings sent so far, oldest first. */
val Fleet.ratings: JsonArray
    get() = data.getAsJsonArray("ratings") ?: JsonArray().also { data.add("ratings", it) }
