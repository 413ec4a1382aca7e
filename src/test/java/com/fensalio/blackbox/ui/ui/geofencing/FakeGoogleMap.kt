package com.fensalio.blackbox.ui.ui.geofencing

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import java.lang.reflect.Proxy

/**
 * A GoogleMap for the tests (Robolectric hands out none): its delegates are proxies that keep what
 * a screen puts on the map. [markers] are the markers added since the map was last cleared, in
 * order; [polygon] is the points of the last polygon added; [calls] every call on the map and its
 * factories (e.g. "setMapType", "newCameraPosition"), with its arguments, in order.
 */
class FakeGoogleMap {
    /**
     * A call whose method name is "zza" with one parameter is not found by first, which then
     * throws NoSuchElementException. Each factory gets a proxy of that parameter's type, so its
     * calls land in [calls] like the map's.
     */
    val markers = ArrayList<Marker>()
    var polygon: List<LatLng> = emptyList()
    val calls = ArrayList<Pair<String, List<Any?>>>()
    val map: GoogleMap

    init {
        for (factory in listOf(BitmapDescriptorFactory::class.java, CameraUpdateFactory::class.java)) {
            val init = factory.methods.first { it.name == "zza" && it.parameterCount == 1 }
            init.invoke(null, fake(init.parameterTypes[0], null))
        }
        map = GoogleMap(fake(IGoogleMapDelegate::class.java, null) as IGoogleMapDelegate)
    }

    /**
     * A delegate of [type] whose state is a marker's position (set and read back) and title (its text
     * getters answer it), or nothing.
     */
    private fun fake(type: Class<*>, position: LatLng?, title: String? = null): Any {
        // Each proxy keeps its own state, so every marker reads back only its own position.
        var state = position
        return Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            val arg = args?.singleOrNull()
            calls.add(method.name to args.orEmpty().toList())
            val returns = method.returnType
            when {
                // A Boolean method whose one argument is of the proxy's own type is answered like
                // equals: by identity.
                method.name == "equals" || (returns == Boolean::class.java && arg != null && type.isInstance(arg)) -> proxy === arg
                // Every Int method answers the identity hash, not only hashCode.
                method.name == "hashCode" || returns == Int::class.java -> System.identityHashCode(proxy)
                method.name == "toString" -> type.simpleName
                // A no-argument clear empties [markers] only; [polygon] and [calls] are kept.
                method.name == "clear" && args == null -> { markers.clear(); null }
                // The call returns the marker's delegate; [markers] gets a Marker built on it with
                // its first constructor.
                arg is MarkerOptions -> fake(returns, arg.position, arg.title)
                    .also { markers.add(Marker::class.java.constructors.first().newInstance(it) as Marker) }
                // The points are copied when the polygon is added, and only the last polygon is
                // kept.
                arg is PolygonOptions -> fake(returns, null).also { polygon = arg.points.toList() }
                // A void method taking one LatLng stores it; LatLng getters below read it back,
                // and give null on proxies made without a position.
                arg is LatLng && returns == Void.TYPE -> { state = arg; null }
                returns == LatLng::class.java -> state
                returns == String::class.java && args == null -> title
                // Each call returns a new proxy with no state.
                returns.isInterface -> fake(returns, null)
                // Primitive returns need a value: a proxy answering null for them throws
                // NullPointerException.
                returns == Boolean::class.java -> false
                returns == Float::class.java -> 0f
                returns == Double::class.java -> 0.0
                returns == Long::class.java -> 0L
                else -> null
            }
        }
    }
}
