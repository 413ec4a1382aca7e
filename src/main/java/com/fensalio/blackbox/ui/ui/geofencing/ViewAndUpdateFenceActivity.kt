/*
 * Shows one stored geofence on a hybrid Google map, lets the user reshape it by dragging its
 * vertex markers, and sends the new outline to the server. onCreate reads bbid, fenceId and
 * fenceName from the intent and requests the map. Once the map is ready, the coordinates for bbid
 * are fetched, and the rows whose fenceId matches are kept in order as cordinatesList. Each vertex
 * gets a draggable marker whose index in markerList matches its index in cordinatesList, and a
 * polygon is drawn through them. Each drag end builds a candidate list, rejects it if two
 * non-adjacent edges cross, and redraws from whichever list survives; saving is allowed only after
 * an accepted drag.
 */
package com.fensalio.blackbox.ui.ui.geofencing

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.ActivityViewAndUpdateFenceBinding
import com.fensalio.blackbox.ui.data.db.CommonData
import com.fensalio.blackbox.ui.data.models.CommonResponseModel
import com.fensalio.blackbox.ui.data.models.FenceCordinatesModel
import com.fensalio.blackbox.ui.data.models.GeoFenceRequestBody
import com.fensalio.blackbox.ui.retofit.NetworkService
import com.fensalio.blackbox.ui.retofit.NewRetrofitClient
import com.fensalio.blackbox.ui.ui.BaseActivity
import com.fensalio.blackbox.ui.utils.Constants
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlin.properties.Delegates
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity is its own map-ready and marker-drag listener, so map setup and every edit come
 * back into this class.
 */
class ViewAndUpdateFenceActivity : BaseActivity(), OnMapReadyCallback, GoogleMap.OnMarkerDragListener {
    private lateinit var mMap: GoogleMap
    private lateinit var marker: Marker
    /**
     * Hold the last dragged marker's position; each drag event and each drag end overwrite them.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var bbid: String = ""
    var fenceId: String = ""
    var fenceName: String = ""
    private lateinit var polygon: Polygon

    /**
     * The accepted vertex list, in server row order, which is also the polygon's edge order; only
     * a drag that passes the crossing check replaces it.
     */
    var cordinatesList: ArrayList<LatLng> = ArrayList()
    /**
     * Delegates.notNull throws if this is read before it is assigned; views() sets it before the
     * map can load, and each redraw resets it so titles run Marker-1, Marker-2 and so on.
     */
    var markerNumber: Int by Delegates.notNull()
    private var polygonOptions: PolygonOptions = PolygonOptions()
    /**
     * Kept in step with cordinatesList: the marker at index k sits on vertex k, which is how a
     * dragged marker is mapped back to the vertex it moves.
     */
    private val markerList: MutableList<Marker> = mutableListOf()
    /**
     * Candidate vertices built on each drag end; updateFence sends this list, so while
     * isValidPolygon is true it holds the last accepted shape.
     */
    private var fencePoints: ArrayList<LatLng> = ArrayList()
    /**
     * Starts false, so saving before any drag is refused; each drag end sets it from the crossing
     * check, so a rejected drag after an accepted one blocks saving again.
     */
    private var isValidPolygon = false


    val binding: ActivityViewAndUpdateFenceBinding by lazy {
        ActivityViewAndUpdateFenceBinding.inflate(layoutInflater)
    }
    private val vertexIndexList: ArrayList<Int?> = arrayListOf()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        views()
    }

    private fun views() {
        val mContext = this
        binding.run {
            toolbar.tvTitle.text = "View/Update Geofence"
            toolbar.ivMenu.visibility = GONE
            toolbar.ivBack.visibility = VISIBLE
            toolbar.ivBell.visibility = GONE
            toolbar.ivAdd.visibility = GONE
            toolbar.ivBack.setOnClickListener { finish() }
            // Set before getMapAsync, because drawing the fence increments it.
            markerNumber = 1
            val mapFragment = supportFragmentManager.findFragmentById(binding.map.id) as SupportMapFragment
            // getMapAsync returns at once; onMapReady runs later, and the fence load starts there,
            // so mMap is assigned before any network result draws on it.
            mapFragment.getMapAsync(mContext)
            if (intent.hasExtra("bbid")) {
                bbid = intent.getStringExtra("bbid").toString()
            }
            if (intent.hasExtra("fenceId")) {
                // The id arrives as an Int extra but is kept as text, both for matching coordinate
                // rows and for the request body; for example 42 becomes "42".
                fenceId = intent.getIntExtra("fenceId", 0).toString()
            }
            if (intent.hasExtra("fenceName")) {
                fenceName = intent.getStringExtra("fenceName").toString()
            }
            tvSaveFence.setOnClickListener {
                updateFence()
            }
        }
    }

    private fun updateFence() {
        // fencePoints reflects an edit only after an accepted drag, so this guard also refuses to
        // save a fence that was never moved.
        if (isValidPolygon) {
            binding.run {
                progress.progressLayout.visibility = VISIBLE
                // Each vertex becomes "(lat,lng)", joined by commas; for example (12.5, 77.1) and
                // (12.6, 77.2) give "(12.5,77.1),(12.6,77.2)".
                val cord = fencePoints.joinToString(separator = ",") {
                    "(${it.latitude},${it.longitude})"
                }

                val retrofitClient = NewRetrofitClient.getInstance()
                val createUserPassword = retrofitClient.create(NetworkService::class.java)
                // The update carries the existing name, bbid and fenceId with the customer id read
                // from CommonData, and the fourth argument is an empty string.
                val call = createUserPassword.addUpdateFences(
                    GeoFenceRequestBody(
                        fenceName, bbid, cord, "", CommonData.getCustIdFromDB(), fenceId
                    )
                )
                call.enqueue(object : Callback<CommonResponseModel> {
                    override fun onResponse(call: Call<CommonResponseModel>, response: Response<CommonResponseModel>) {
                        binding.run { progress.progressLayout.visibility = GONE }
                        if (response.isSuccessful) {
                            val statusCode = response.body()
                            // Only a body with result 1 counts as success; then the activity opens
                            // ManageGeofenceActivity and finishes, so Back does not return to the
                            // edited screen.
                            if (statusCode?.result == 1) {
                                Constants.Toastmsg(
                                    this@ViewAndUpdateFenceActivity,
                                    "Fence updated successfully."
                                )
                                val i = Intent(this@ViewAndUpdateFenceActivity, ManageGeofenceActivity::class.java)
                                startActivity(i)
                                finish()
                            }
                        } else {
                            Constants.Toastmsg(this@ViewAndUpdateFenceActivity, getString(R.string.something_went_wrong))
                        }

                    }

                    override fun onFailure(call: Call<CommonResponseModel>, t: Throwable) {
                        // Retrofit reports network problems such as refused connections and
                        // timeouts as IOException, and these show the no-network text; every other
                        // failure shows the generic text.
                        val msg = if (t is IOException) {
                            getString(R.string.no_network)
                        } else if (t is CancellationException) {
                            getString(R.string.something_went_wrong)
                        } else {
                            getString(R.string.something_went_wrong)
                        }
                        binding.run { progress.progressLayout.visibility = GONE }
                        Constants.Toastmsg(this@ViewAndUpdateFenceActivity, msg)
                    }
                })
            }
        } else {
            // Shown both when no drag has happened yet and when the last drag was rejected.
            Constants.alertDialog(this, "Please draw valid fence.")
        }

    }

    /**
     * Called only from onMapReady, so mMap is ready when onResponse draws. It fetches every
     * coordinate row for bbid and keeps the rows of this fenceId.
     */
    private fun getFenceData() {
        binding.run { progress.progressLayout.visibility = VISIBLE }
        val retrofitClient = NewRetrofitClient.getInstance()
        val createUserPassword = retrofitClient.create(NetworkService::class.java)
        val call = createUserPassword.getFenceCoordinates(bbid)
        call.enqueue(object : Callback<FenceCordinatesModel> {

            override fun onResponse(call: Call<FenceCordinatesModel>, response: Response<FenceCordinatesModel>) {
                binding.run { progress.progressLayout.visibility = GONE }
                if (response.isSuccessful) {
                    val statusCode = response.body()!!
                    // Matching rows are appended in response order, and that order becomes the
                    // marker and edge order; rows of other fences under the same bbid are skipped.
                    for (i in 0 until statusCode.size) {
                        if (statusCode[i].fenceId == fenceId) {
                            cordinatesList.add(
                                LatLng(
                                    statusCode[i].lat.toDouble(),
                                    statusCode[i].lng.toDouble()
                                )
                            )
                        }
                    }
                    // LatLngBounds.Builder.build throws when no point was included, so with no
                    // matching rows nothing is drawn and the camera stays put; then no markers
                    // exist to drag either.
                    if (cordinatesList.size > 0) {
                        val builder = LatLngBounds.Builder()
                        // Add markers for each LatLng point
                        cordinatesList.forEach { latLng ->
                            marker = mMap.addMarker(
                                MarkerOptions()
                                    .title("Marker-$markerNumber")
                                    .icon(BitmapDescriptorFactory.defaultMarker())
                                    .position(latLng)
                                    .draggable(true)
                            )!!
                            // Here markerList and cordinatesList grow together, so their indices
                            // match, which onMarkerDragEnd relies on.
                            markerList.add(marker)
                            builder.include(latLng)
                            markerNumber += 1
                        }
                        // Calculate the bounds
                        val bounds = builder.build()
                        // The polygon uses the same list as the markers, so its outline passes
                        // through every marker in order and closes back to the first.
                        polygonOptions = PolygonOptions().addAll(cordinatesList)
                            .geodesic(true)
                            .strokeColor(Color.RED)
                            .strokeWidth(5f)
                            .fillColor(Color.parseColor("#5BFFFFFF"))
                        polygon = mMap.addPolygon(polygonOptions)
                        // The 100 is padding in pixels around the bounds, which keeps markers at
                        // the fence edge from being clipped.
                        mMap.animateCamera(
                            CameraUpdateFactory.newLatLngBounds(
                                bounds, 100
                            )
                        )
                    }
                } else {
                    Constants.Toastmsg(this@ViewAndUpdateFenceActivity, getString(R.string.something_went_wrong))
                }
            }

            override fun onFailure(call: Call<FenceCordinatesModel>, t: Throwable) {
                binding.run { progress.progressLayout.visibility = GONE }
                // Timeouts get their own text; refused connections, failed host lookups, other
                // socket errors and cancellation map to no-network; anything else gets the generic
                // text.
                val msg = when (t) {
                    is ConnectException -> getString(R.string.no_network)
                    is UnknownHostException -> getString(R.string.no_network)
                    is SocketTimeoutException -> getString(R.string.time_out)
                    is CancellationException -> getString(R.string.no_network)
                    is SocketException -> getString(R.string.no_network)
                    else -> getString(R.string.something_went_wrong)
                }
                Constants.Toastmsg(this@ViewAndUpdateFenceActivity, msg)
            }
        })
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mMap.mapType = GoogleMap.MAP_TYPE_HYBRID
        mMap.setOnMarkerDragListener(this@ViewAndUpdateFenceActivity)
        // The drag listener is registered before any marker exists, so every marker added later
        // reports its drags here.
        getFenceData()

    }

    /**
     * During a drag only the stored coordinates follow the marker; the shape is checked and
     * redrawn once, at drag end.
     */
    override fun onMarkerDrag(p0: Marker) {
        this.marker = p0
        latitude = p0.position.latitude
        longitude = p0.position.longitude
    }

    /**
     * Example: if the marker at index 2 of a four-vertex fence is dropped so that edge 1-2 crosses
     * edge 3-0, the check fails and the old list is redrawn; otherwise the candidate becomes the
     * fence.
     */
    override fun onMarkerDragEnd(p0: Marker) {
        this.marker = p0
        // fencePoints is a copy, so an invalid shape leaves cordinatesList, from which the redraw
        // below restores the previous fence; a valid one becomes the new cordinatesList.
        fencePoints = ArrayList(cordinatesList)
        latitude = marker.position.latitude
        longitude = marker.position.longitude
        // Determine the index of the marker in the list and update the polygon's vertices
        val index = markerList.indexOf(marker)
        // If the marker is not in markerList, indexOf gives -1 and the candidate keeps the old
        // points.
        if (index >= 0 && index < fencePoints.size) {
            fencePoints[index] = LatLng(latitude, longitude)
        }

        // Check if the polygon is valid
        if (isPolygonValid(fencePoints)) {
            // Polygon is valid, update the vertices and shape
            vertexIndexList.add(index)
            // From here cordinatesList and fencePoints are the same list object, so the next drag
            // copies from the accepted shape.
            cordinatesList = fencePoints
            // Markers and the list are rebuilt from the new vertices so that markerList indices
            // again match vertex order for the next drag.
            mMap.clear()
            markerNumber = 1
            markerList.forEach {
                it.remove()
            }
            markerList.clear()
            cordinatesList.forEach { latLng ->
                marker = mMap.addMarker(
                    MarkerOptions().title("Marker-$markerNumber")
                        .icon(BitmapDescriptorFactory.defaultMarker()).position(latLng).draggable(true)
                )!!
                markerList.add(marker)
                markerNumber += 1
            }

            polygon.remove()
            polygonOptions = PolygonOptions().addAll(fencePoints)
                .geodesic(true)
                .strokeColor(Color.RED)
                .strokeWidth(5f)
                .fillColor(Color.parseColor("#5BFFFFFF"))

            polygon = mMap.addPolygon(polygonOptions)
            // Lets updateFence send fencePoints.
            isValidPolygon = true

        } else {
            // Polygon is invalid, redraw the markers and the fence from the coordinate list
            markerNumber = 1
            // The old shape is restored from cordinatesList, which the rejected edit never
            // changed.
            Constants.alertDialog(this, "Invalid fence.")
            polygon.remove()
            markerList.forEach {
                it.remove()
            }
            markerList.clear()
            cordinatesList.forEach { latLng ->
                marker = mMap.addMarker(
                    MarkerOptions().title("Marker-$markerNumber")
                        .icon(BitmapDescriptorFactory.defaultMarker())
                        .position(latLng)
                        .draggable(true)
                )!!
                markerList.add(marker)
                markerNumber += 1
            }
            polygonOptions = PolygonOptions().addAll(cordinatesList)
                .geodesic(true)
                .strokeColor(Color.RED)
                .strokeWidth(5f)
                .fillColor(Color.parseColor("#5BFFFFFF"))

            polygon = mMap.addPolygon(polygonOptions)
            // Blocks saving until a later drag passes the check, even when an earlier drag was
            // accepted.
            isValidPolygon = false

        }
    }

    /**
     * Every pair of edges that share no vertex is tested, the closing edge from the last vertex
     * back to the first included. With fewer than three vertices no pair is compared and the
     * result is true.
     */
    private fun isPolygonValid(polygonVertices: List<LatLng>): Boolean {
        val n = polygonVertices.size
        var isValid = true

        // With four vertices, i=0 tests only edge 2-3, i=1 tests only edge 3-0, and i=2 tests
        // nothing, so exactly the two pairs of opposite edges are compared.
        for (i in 0 until n - 1) {
            val edge1Start = polygonVertices[i]
            val edge1End = polygonVertices[i + 1]

            // Starting at i + 2 skips the neighbouring edge, which always shares an endpoint with
            // edge i and would otherwise count as a crossing; for edge 0 the closing edge is its
            // other neighbour.
            for (j in i + 2 until if (i == 0) n - 1 else n) {
                val edge2Start = polygonVertices[j]
                // The modulo pairs vertex n-1 with vertex 0, so the closing edge is tested as
                // edge2.
                val edge2End = polygonVertices[(j + 1) % n]

                if (doEdgesIntersect(edge1Start, edge1End, edge2Start, edge2End)) {
                    isValid = false
                    // Stops at the first crossing found; the outer loop then stops on the check
                    // below.
                    break
                }
            }

            if (!isValid) {
                break
            }
        }

        return isValid
    }

    /**
     * Treats longitude as x and latitude as y on a flat plane, so segments are straight lines in
     * degree space, with no wrap at the antimeridian.
     */
    private fun doEdgesIntersect(
        edge1Start: LatLng, edge1End: LatLng, edge2Start: LatLng, edge2End: LatLng
    ): Boolean {
        val x1 = edge1Start.longitude
        val y1 = edge1Start.latitude
        val x2 = edge1End.longitude
        val y2 = edge1End.latitude
        val x3 = edge2Start.longitude
        val y3 = edge2Start.latitude
        val x4 = edge2End.longitude
        val y4 = edge2End.latitude

        // Check if the two line segments intersect
        val a1 = y2 - y1
        // Each segment is turned into the line a·x + b·y = c through its two endpoints.
        val b1 = x1 - x2
        val c1 = a1 * x1 + b1 * y1
        val a2 = y4 - y3
        val b2 = x3 - x4
        val c2 = a2 * x3 + b2 * y3

        // The two lines are solved with Cramer's rule. A zero determinant means the lines are
        // parallel or identical, so collinear overlapping segments also return false.
        val determinant = a1 * b2 - a2 * b1

        if (determinant == 0.0) {
            // Line segments are parallel, so they don't intersect
            return false
        } else {
            // Example with (x,y) segments (0,0)-(2,2) and (0,2)-(2,0): a1=2, b1=-2, c1=0, a2=-2,
            // b2=-2, c2=-4, determinant=-8, so x=1 and y=1.
            val x = (b2 * c1 - b1 * c2) / determinant
            val y = (a1 * c2 - a2 * c1) / determinant

            // The point must lie inside both segments' bounding boxes. The comparisons are
            // inclusive, so segments that only touch at an endpoint count as intersecting; in the
            // example, (1,1) lies in both boxes, so the result is true.
            return if (x >= minOf(x1, x2) && x <= maxOf(x1, x2) && y >= minOf(y1, y2) && y <= maxOf(y1, y2)
                && x >= minOf(x3, x4) && x <= maxOf(x3, x4) && y >= minOf(y3, y4) && y <= maxOf(y3, y4)
            ) {
                // The intersection point is within both line segments, so they intersect
                true
            } else {
                // The intersection point is outside one or both line segments
                false
            }
        }
    }

    /**
     * Nothing happens when a drag begins; the listener interface requires this override.
     */
    override fun onMarkerDragStart(p0: Marker) {
    }
}
