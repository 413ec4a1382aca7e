// Stand-in for the fleet-tracking server (it commands the vehicles' boxes, so it is not rebuilt):
// okhttp's MockWebServer on 127.0.0.1:80 answering the app's calls from the in-memory fleet of
// stubs/fleet.json. Tests run it through FleetServerRule, inside `unshare -n` (README).
package stubs.server

import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.net.InetAddress
import java.util.concurrent.TimeUnit

/** One area of the server's API. Every `object XxxRoutes : Area` in this package is registered. */
interface Area {
    fun register(routes: Routes, fleet: Fleet)
}

class FleetServer(val fleet: Fleet = Fleet.load()) {
    val routes = Routes()
    private val web = MockWebServer()

    init {
        // The areas are found by file name (XxxRoutes.class beside this class), so each area
        // adds its routes in its own file and no list is shared.
        val dir = File(FleetServer::class.java.getResource("FleetServer.class")!!.toURI()).parentFile
        dir.list { _, name -> name.endsWith("Routes.class") }!!.sorted().forEach {
            val area = Class.forName("stubs.server." + it.removeSuffix(".class"), true, FleetServer::class.java.classLoader)
            if (Area::class.java.isAssignableFrom(area)) (area.getField("INSTANCE").get(null) as Area).register(routes, fleet)
        }
    }

    fun start(): FleetServer {
        web.dispatcher = routes
        web.start(InetAddress.getByName("127.0.0.1"), 80)
        return this
    }

    fun shutdown() = web.shutdown()

    /** The number of calls received so far. */
    val requestCount: Int get() = web.requestCount

    /** The oldest call not yet taken, or null when there is none. */
    fun takeRequest(): RecordedRequest? = web.takeRequest(0, TimeUnit.SECONDS)
}
