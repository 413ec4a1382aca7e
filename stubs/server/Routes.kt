// Part of the fleet server stand-in (FleetServer.kt): the route registry, the incoming call a route
// reads its parameters from, and the replies.
package stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

typealias Route = (Req) -> MockResponse

/** Routes keyed by path: any case, without the query, e.g. "api/InvoiceAPI/UpdateEmail". */
class Routes : Dispatcher() {
    private val routes = HashMap<String, Route>()

    fun add(path: String, route: Route) {
        require(routes.put(key(path), route) == null) { "Two routes for $path" }
    }

    /** From now on answers [path] with HTTP [code], as a server failing there would. */
    @Synchronized
    fun fail(path: String, code: Int) {
        routes[key(path)] = { httpError(code, "Server error") }
    }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val req = Req(request)
        val route = routes[req.path] ?: return httpError(404, "No route for ${req.path}")
        return route(req)
    }

    private fun key(path: String) = path.substringBefore('?').trim('/').lowercase()
}

/**
 * One incoming call. A parameter is looked up by name in any case: in the query, then in a form
 * body, then among the top-level fields of a JSON body.
 */
class Req(val recorded: RecordedRequest) {
    val path: String = recorded.path!!.substringBefore('?').trim('/').lowercase()
    val body: String = recorded.body.clone().readUtf8()

    /** The body as JSON, or null when it is not JSON. */
    val json: JsonElement? = if (body.trimStart().startsWith("{") || body.trimStart().startsWith("[")) JsonParser.parseString(body) else null

    private val params = HashMap<String, String>().apply {
        json?.takeIf { it.isJsonObject }?.asJsonObject?.entrySet()?.forEach { (k, v) ->
            if (v.isJsonPrimitive) put(k.lowercase(), v.asString)
        }
        if (recorded.getHeader("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true) {
            val form = "http://form/?$body".toHttpUrl()
            form.queryParameterNames.forEach { put(it.lowercase(), form.queryParameter(it) ?: "") }
        }
        val url = recorded.requestUrl!!
        url.queryParameterNames.forEach { put(it.lowercase(), url.queryParameter(it) ?: "") }
    }

    fun param(name: String): String? = params[name.lowercase()]

    fun str(name: String): String = param(name) ?: ""

    fun int(name: String, default: Int): Int = param(name)?.trim()?.toIntOrNull() ?: default

    /** A date-time sent as "MM-dd-yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss" or "MM/dd/yyyy HH:mm:ss" (time optional). */
    fun time(name: String): LocalDateTime? {
        val value = param(name)?.trim()?.replace(Regex("\\s+"), " ")?.takeIf { it.isNotEmpty() } ?: return null
        val full = if (value.contains(' ')) value else "$value 00:00:00"
        return TIME_FORMATS.firstNotNullOfOrNull { runCatching { LocalDateTime.parse(full, it) }.getOrNull() }
    }

    private companion object {
        val TIME_FORMATS = listOf("MM-dd-yyyy H:mm[:ss]", "yyyy-MM-dd H:mm[:ss]", "MM/dd/yyyy H:mm[:ss]")
            .map { DateTimeFormatter.ofPattern(it) }
    }
}

/**
 * One page of [rows] as the paged lists answer (see NetworkService): the rows from iDisplayStart,
 * iDisplayLength of them, with the total count.
 */
fun Req.page(rows: List<Any>): Map<String, Any> {
    val start = int("iDisplayStart", 0).coerceIn(0, rows.size)
    val end = (start + int("iDisplayLength", rows.size).coerceAtLeast(0)).coerceAtMost(rows.size)
    return mapOf("sEcho" to int("sEcho", 1), "iTotalRecords" to rows.size, "iTotalDisplayRecords" to rows.size,
        "aaData" to rows.subList(start, end))
}

private val gson = GsonBuilder().disableHtmlEscaping().create()

/** A 200 answer with [value] as JSON (a JsonElement, a map, a list or any object). */
fun json(value: Any?): MockResponse =
    MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(value))

fun httpError(code: Int, message: String): MockResponse = MockResponse().setResponseCode(code).setBody(message)
