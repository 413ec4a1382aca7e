/*
 * Shows a vehicle's fuel consumption, distance, mileage and speed for a chosen date and time range
 * as a four-line chart beside a map replay of the route. Range and vehicle choices feed hitApi,
 * which fills list, points and the chart entries with one shared index per record. It then draws
 * the speed-coloured route and flags and starts moveGraphThroughDataPoints, a main-thread
 * coroutine that steps the shared currentProgress through the records while playing. The seek bar,
 * chart taps and that loop all move the car marker with the same cancel-then-animate steps on the
 * shared animator, while stoppage markers come from a separate request handled in
 * onServiceResponse and bindData. mMap is set only in onMapReady, which also makes the first
 * fetch, so every map call depends on that callback having run.
 */
package com.fensalio.blackbox.ui.ui.addonReports.CanReports

import android.animation.ValueAnimator
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.DatePicker
import android.widget.SeekBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.ChangeSpeedLayoutBinding
import com.fensalio.blackbox.databinding.NewCanGraphScreenBinding
import com.fensalio.blackbox.databinding.SettingsViewBinding
import com.fensalio.blackbox.ui.MyApplication
import com.fensalio.blackbox.ui.adapters.SearchableAdapter
import com.fensalio.blackbox.ui.adapters.VehicleListAdapter
import com.fensalio.blackbox.ui.data.db.CommonData
import com.fensalio.blackbox.ui.data.models.AllVehicleModel
import com.fensalio.blackbox.ui.data.models.CanGraphDataModel
import com.fensalio.blackbox.ui.retofit.Retrofit2
import com.fensalio.blackbox.ui.retofit.RetrofitResponse
import com.fensalio.blackbox.ui.retofit.RxDisposableCall
import com.fensalio.blackbox.ui.retofit.RxJavaClient
import com.fensalio.blackbox.ui.ui.BaseActivity
import com.fensalio.blackbox.ui.utils.ColouredPoint
import com.fensalio.blackbox.ui.utils.CommonUtil
import com.fensalio.blackbox.ui.utils.Constants
import com.fensalio.blackbox.ui.utils.LatLngInterpolator
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import retrofit2.Response

/**
 * Implements its own click, map-ready, touch, Retrofit-response and marker-click callbacks, so the
 * activity itself is passed as the listener to views, the map fragment, Retrofit2 and mMap.
 */
class NewCanGraphActivity : BaseActivity(), View.OnClickListener, OnMapReadyCallback, View.OnTouchListener,
    RetrofitResponse, GoogleMap.OnMarkerClickListener {

    /**
     * Inflated lazily on first access, which onCreate makes through setContentView; every later
     * binding call reuses that one instance.
     */
    val binding by lazy { NewCanGraphScreenBinding.inflate(layoutInflater) }
    private lateinit var mMap: GoogleMap
    private lateinit var marker: Marker
    private lateinit var carMarker: Marker
    /**
     * Heading in degrees from 0 up to 360, written only by bearingBetweenLocations; it starts at 0
     * and is given to each new car marker as its rotation.
     */
    var bearing = 0.0f
    /**
     * Holds the stoppage markers added by bindData; onOptionClicked removes them from the map and
     * empties this list before a new stoppage request.
     */
    var markerList: ArrayList<Marker> = arrayListOf()

    var totalRecords = 0
    var startlimit = 0
    var limit = 20
    var vehicleModel: ArrayList<AllVehicleModel> = arrayListOf()
    var vehicleList: ArrayList<String> = arrayListOf()
    /**
     * Records of the latest load. Index i here matches points[i], chart entry x = i and seek bar
     * progress i, which lets the chart, seek bar and playback loop address the same record.
     */
    var list: ArrayList<CanGraphDataModel> = arrayListOf()
    /**
     * Dates and times are concatenated straight into the request, date first; each time string
     * starts with "%20", so a date followed by "%2000:00:00" reaches the server as the date, an
     * encoded space and midnight.
     */
    var startDateParam = ""
    var endDateParam = ""
    var startTime: String = ""
    var endTime: String = ""
    /**
     * Empty until the date picker sets them; btnAppy fetches only when both are non-empty.
     */
    var customStartDateSelcted = ""
    var picker: DatePicker? = null
    var customEndDateSelcted = ""
    /**
     * Used by btnAppy; they keep the last picked times and default to midnight and 23:59, and
     * picking an end date resets customEndTime to 23:59.
     */
    private var customStartTime = "%2000:00:00"
    private var customEndTime = "%2023:59:00"
    var vehicleName = ""
    /**
     * Milliseconds per playback step, used as the loop delay, the marker animation length and the
     * camera animation length: 1000 at 1x, 500 at 2x and 333 at 3x through integer division.
     */
    var movementSpeed = 1000
    /**
     * Set by the pause button; the next playing tick clears it and skips its delay once.
     */
    var pauseed = false
    var vehicleType = ""
    var vehicleID = ""
    /**
     * Current stoppage filter sent as Mode: "0", "1" or "2", or empty when stoppages are hidden;
     * showStoppages offers the hide option only when it is non-empty.
     */
    var mode = ""
    val labels1: ArrayList<String> = arrayListOf()
    /**
     * These four maps hold bindData's text for each stoppage marker and are read by onMarkerClick,
     * which falls back to "" for a marker with no entry.
     */
    val markerDurations: HashMap<Marker, String> = HashMap()
    val markerStopage: HashMap<Marker, String> = HashMap()
    val markerStart: HashMap<Marker, String> = HashMap()
    val markerLocation: HashMap<Marker, String> = HashMap()
    /**
     * Route coordinates parsed from list, in the same order and of the same size; cleared and
     * refilled on every non-empty load.
     */
    var points: ArrayList<LatLng> = arrayListOf()
    val handler = Handler(Looper.getMainLooper())
    /**
     * Toggled by the play button; the playback loop advances only while it is true, and the seek
     * bar and chart animators make the camera follow the marker only then.
     */
    private var isPlaying = false
    /**
     * One shared marker animator; each of the three paths that create one cancels the running one
     * first, so a new step never competes with an old one.
     */
    var animator: ValueAnimator? = null
    /**
     * Index into list of the record the playback loop shows next; reset to 0 by every range or
     * vehicle change and when the loop reaches the end.
     */
    private var currentProgress = 0
    /**
     * Set by a chart tap; while true, playGraph keeps currentProgress instead of reading the seek
     * bar, and nothing in this class sets it back to false.
     */
    var isGraphselected = false
    var averagemileage = 0.0
    var avergeSpeed = 0.0
    var play = false
    /**
     * Coroutine of the current playback loop; cancelled on back, in onDestroy and before each
     * range or vehicle change, and replaced by each successful load.
     */
    private var playJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initViews()
    }

    private fun initViews() {
        binding.toolbar.ivBell.visibility = View.GONE
        binding.toolbar.ivMenu.visibility = View.GONE
        binding.toolbar.ivBack.visibility = View.VISIBLE
        binding.toolbar.tvTitle.visibility = View.VISIBLE
        binding.toolbar.vehOptions.visibility = View.VISIBLE
        binding.toolbar.tvTitle.text = "Can Data Graph"

        // The map is requested asynchronously; onMapReady assigns mMap and makes the first fetch,
        // so nothing else here may touch mMap before that callback.
        val mapFragment = supportFragmentManager.findFragmentById(binding.map.id) as SupportMapFragment
        mapFragment.getMapAsync(this)
        // The playback loop is stopped before finishing so it no longer updates views or the map.
        binding.toolbar.ivBack.setOnClickListener {
            playJob?.cancel()
            finish()
        }
        binding.toolbar.ivTime.setOnClickListener {
            showTime()
        }
        // The vehicle list is fetched once; later taps reuse vehicleList and vehicleModel, and
        // hitVehApi opens the picker itself when its request succeeds.
        binding.toolbar.ivVeh.setOnClickListener {
            if (vehicleList.isEmpty())
                hitVehApi()
            else
                showVehList()
        }
        binding.speedChangeLayout.setOnClickListener { showSpeedDialog() }

        binding.toolbar.ivSetting.setOnClickListener {
            showStoppages()
        }
        dateFilter()
    }

    /**
     * Sets today's defaults, then replaces all four range values with the intent extras, so the
     * first fetch uses the caller's range. A missing extra becomes the text "null" through
     * toString, not an empty string. Example of the default end time: at 09:30:15 it is
     * "%2009:30:15".
     */
    private fun dateFilter() {
        startDateParam = CommonUtil.getCurrentDate()
        endDateParam = CommonUtil.getCurrentDate()
        startTime = "%2000:00:00"
        val date = Calendar.getInstance().time
        val targetFormat = SimpleDateFormat("HH:mm:ss")
        endTime = ("%20" + targetFormat.format(date))
        binding.main.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        vehicleID = intent.getStringExtra("vehicleID").toString()
        vehicleName = intent.getStringExtra("vehicleName").toString()
        binding.tvVehName.text = vehicleName

        startDateParam = intent.getStringExtra("startDateParam").toString()
        endDateParam = intent.getStringExtra("endDateParam").toString()
        startTime = intent.getStringExtra("startTime").toString()
        endTime = intent.getStringExtra("endTime").toString()
    }

    /**
     * Handles the range panel's views. Every branch that fetches first clears the map, cancels the
     * playback loop and resets currentProgress and startlimit, so the old route, markers and loop
     * do not outlive the new request.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Today: from midnight up to the current time, in the same "%20HH:mm:ss" form as
            // dateFilter; only the chosen range button gets the black_cyrve_rect background.
            R.id.tvToday -> {
                startDateParam = CommonUtil.getCurrentDate()
                endDateParam = startDateParam
                startTime = "%2000:00:00"
                val date = Calendar.getInstance().time
                val targetFormat = SimpleDateFormat("HH:mm:ss")
                endTime = ("%20" + targetFormat.format(date))
                binding.tvYesterday.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.tvToday.background = ContextCompat.getDrawable(this, R.drawable.black_cyrve_rect)
                binding.tvWeek.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.tvCustom.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                // clear removes every map object, including the route, flags, car marker and
                // stoppage markers; hitApi then draws them anew.
                mMap.clear()
                currentProgress = 0
                playJob?.cancel()
                binding.time.visibility = View.GONE
                startlimit = 0
                hitApi(vehicleID, vehicleName)
            }

            // Yesterday: the whole day, ending at 23:59:00 rather than at the current time.
            R.id.tvYesterday -> {
                startDateParam = CommonUtil.getYesterdayDate()
                endDateParam = CommonUtil.getYesterdayDate()
                startTime = "%2000:00:00"
                endTime = "%2023:59:00"
                binding.tvYesterday.background = ContextCompat.getDrawable(this, R.drawable.black_cyrve_rect)
                binding.tvToday.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.tvWeek.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.tvCustom.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                mMap.clear()
                playJob?.cancel()
                currentProgress = 0
                binding.time.visibility = View.GONE
                startlimit = 0
                hitApi(vehicleID, vehicleName)
            }

            // Week: from CommonUtil.getWeekDate at midnight up to today at the current time.
            R.id.tvWeek -> {
                val endDate = CommonUtil.getCurrentDate()
                startDateParam = CommonUtil.getWeekDate()
                endDateParam = endDate

                startTime = "%2000:00:00"
                val date = Calendar.getInstance().time
                val targetFormat = SimpleDateFormat("HH:mm:ss")
                endTime = ("%20" + targetFormat.format(date))
                binding.tvYesterday.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.tvWeek.background = ContextCompat.getDrawable(this, R.drawable.black_cyrve_rect)
                binding.tvToday.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.tvCustom.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                mMap.clear()
                playJob?.cancel()
                currentProgress = 0
                binding.time.visibility = View.GONE
                startlimit = 0
                hitApi(vehicleID, vehicleName)
            }

            // Custom only highlights itself and shows the date and time fields; nothing is fetched
            // until btnAppy.
            R.id.tvCustom -> {
                binding.tvYesterday.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.tvCustom.background = ContextCompat.getDrawable(this, R.drawable.black_cyrve_rect)
                binding.tvToday.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.tvWeek.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.llCustomDateRange.visibility = View.VISIBLE
            }

            R.id.tvStartDate -> datepicker("1")
            R.id.tvEndDate -> datepicker("2")
            R.id.tvStartTime -> startTime()
            R.id.tvEndTime -> endTime()
            R.id.ivClose -> binding.time.visibility = View.GONE
            R.id.btnAppy -> {
                // Both custom dates must be chosen before fetching; times use the last custom
                // times picked, or the start and end of the day.
                if (customStartDateSelcted != "" && customEndDateSelcted != "") {
                    startDateParam = customStartDateSelcted
                    endDateParam = customEndDateSelcted
                    startTime = customStartTime
                    endTime = customEndTime
                    mMap.clear()
                    playJob?.cancel()
                    currentProgress = 0
                    startlimit = 0
                    binding.time.visibility = View.GONE
                    hitApi(vehicleID, vehicleName)
                } else {
                    Constants.alertDialog(this, "Please select both dates first")
                }
            }
        }
    }

    /**
     * Fetches the customer's vehicles using the ID from CommonData. The success lambda fills
     * vehicleList and vehicleModel in the same order, so a position in one names the same vehicle
     * in the other, and then opens the picker; the progress layout is hidden only by the other two
     * lambdas.
     */
    private fun hitVehApi() {
        binding.progressLayout.progressLayout.visibility = View.VISIBLE

        val apiService = RxJavaClient.getApiService()
        RxDisposableCall.callApi(compositeDisposable,
            apiService.graphVehiclelist(CommonData.getCustIdFromDB()),
            {
                // Each item's value becomes bbid, which is later sent as vehicleID, and its text
                // becomes the display name.
                for (i in it.indices) {
                    val model = AllVehicleModel()
                    model.bbid = it[i].value
                    model.vehname = it[i].text
                    vehicleList.add(it[i].text)
                    vehicleModel.add(model)
                }
                showVehList()
            },
            {
                binding.progressLayout.progressLayout.visibility = View.GONE
                Constants.alertDialog(this, "Something went wrong.")
            },
            {
                binding.progressLayout.progressLayout.visibility = View.GONE
            })
    }

    /**
     * Builds a full-screen dialog around a bottom sheet holding a list of all vehicles and a
     * searchable text field; both selection paths set vehicleID and vehicleName, clear the map,
     * stop playback and call hitApi.
     */
    private fun showVehList() {
        val dialog = Dialog(this)
        val dialogView = layoutInflater.inflate(R.layout.veh_selection_layout, null)
        val cancel = dialogView.findViewById<TextView>(R.id.cancel)
        val coordinatorLayout = dialogView.findViewById<CoordinatorLayout>(R.id.coordinator)
        val width = dialogView.context.resources.displayMetrics.widthPixels
        val height = dialogView.context.resources.displayMetrics.heightPixels
        val layoutParams = coordinatorLayout.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        coordinatorLayout.requestLayout()

        cancel.setOnClickListener { dialog.dismiss() }
        val list = dialogView.findViewById<RecyclerView>(R.id.list)
        val spVehicles = dialogView.findViewById<AutoCompleteTextView>(R.id.spVehicles)
        val bottomSheetLayout = coordinatorLayout.findViewById<View>(R.id.bottomSheetLayout)
        // Expanded and not draggable, the sheet stays fully open; with setCancelable(false) below,
        // neither the back key nor a tap outside closes the dialog, only Cancel or a selection
        // does.
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout)

        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.setDraggable(false)

        list.layoutManager = LinearLayoutManager(this)
        // The adapter receives vehicleModel itself, so onclick's pos indexes that list directly,
        // unlike the search field, whose positions must be mapped back.
        val adapter = VehicleListAdapter(this, vehicleModel, object : VehicleListAdapter.onClick {
            override fun onclick(pos: Int) {
                dialog.dismiss()
                MyApplication.setVehSelected(true)
                // pos indexes vehicleModel, the list the adapter shows.
                vehicleID = vehicleModel[pos].bbid
                vehicleName = vehicleModel[pos].vehname
                // A vehicle change clears the map and stops playback as a range change does.
                mMap.clear()
                playJob?.cancel()
                currentProgress = 0
                binding.tvVehName.text = vehicleName

                hitApi(vehicleID, vehicleName)
            }

        })
        list.adapter = adapter
        spinVehicles(spVehicles, dialog)
        dialog.setContentView(dialogView)
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun getStoppagesApi() {
        // The query is built by hand, so every part must already be URL-encoded; the times carry
        // their own "%20". mode is "0", "1" or "2", set by onOptionClicked just before this call.
        // Request code 130 comes back in onServiceResponse, which ignores it and handles every
        // response as a stoppage list.
        val params = "tableName=$vehicleID&fromDate=$startDateParam$startTime&toDate=$endDateParam$endTime&Mode=$mode"
        val retrofit2 = Retrofit2(this, this, 130, Constants.GET_ROUTE_STOPPAGES + params)
        retrofit2.callService(true)
    }

    /**
     * Opens a small top-anchored menu with map-style and stoppage sections that each expand or
     * collapse on tap; every option closes the dialog before acting.
     */
    private fun showStoppages() {
        val dialog = Dialog(this)
        val binding = SettingsViewBinding.inflate(layoutInflater)

        if (mode != "") {
            binding.hideStop.visibility = View.VISIBLE
        } else {
            binding.hideStop.visibility = View.GONE
        }

        binding.mapStyle.setOnClickListener {
            if (binding.mapStyleLayout.visibility == View.GONE) {
                binding.mapStyleLayout.visibility = View.VISIBLE
            } else {
                binding.mapStyleLayout.visibility = View.GONE
            }
        }
        binding.stops.setOnClickListener {
            if (binding.stoppagesLayout.visibility == View.GONE) {
                binding.stoppagesLayout.visibility = View.VISIBLE
            } else {
                binding.stoppagesLayout.visibility = View.GONE
            }
        }
        binding.allStop.setOnClickListener {
            dialog.dismiss()
            onOptionClicked(binding.allStop)
        }
        binding.normalStop.setOnClickListener {
            dialog.dismiss()
            onOptionClicked(binding.normalStop)
        }
        binding.idleStop.setOnClickListener {
            dialog.dismiss()
            onOptionClicked(binding.idleStop)
        }
        binding.hideStop.setOnClickListener {
            dialog.dismiss()
            onOptionClicked(binding.hideStop)
        }
        binding.normal.setOnClickListener {
            dialog.dismiss()
            setMapType("Normal")
        }
        binding.hybrid.setOnClickListener {
            dialog.dismiss()
            setMapType("Hybrid")
        }
        binding.satellite.setOnClickListener {
            dialog.dismiss()
            setMapType("Satellite")
        }
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val screenWidth = this.resources.displayMetrics.widthPixels
        val screenHeight = this.resources.displayMetrics.heightPixels
        dialog.window?.setLayout((screenWidth * 0.6).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // The final window attributes are copied from the current ones and then set to full screen
        // width, wrap-content height, top gravity and 180 pixels down, with dimming turned off so
        // the map behind is not darkened.
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window?.attributes)
        lp.width = screenWidth
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.TOP
        lp.y = 180
        dialog.window?.attributes = lp
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        dialog.setContentView(binding.root)
        dialog.show()
    }

    /**
     * Null or any other string leaves the map type unchanged.
     */
    private fun setMapType(mapType: String?) {
        mapType?.let {
            when (it) {
                "Normal" -> {
                    mMap.mapType = GoogleMap.MAP_TYPE_NORMAL
                }

                "Satellite" -> {
                    mMap.mapType = GoogleMap.MAP_TYPE_SATELLITE
                }

                "Hybrid" -> {
                    mMap.mapType = GoogleMap.MAP_TYPE_HYBRID
                }
            }
        }
    }

    /**
     * Bottom-anchored speed menu, placed 380 pixels up and without dimming. The new movementSpeed
     * is read at the next playback tick and by the next marker and camera animations; animations
     * already running keep their length.
     */
    private fun showSpeedDialog() {
        val dialog = Dialog(this)
        val binding = ChangeSpeedLayoutBinding.inflate(layoutInflater)
        binding.speed3.setOnClickListener {
            dialog.dismiss()
            this.binding.tvSpeed.text = "3x Speed"
            movementSpeed = 1000 / 3
        }
        binding.speed2.setOnClickListener {
            dialog.dismiss()
            this.binding.tvSpeed.text = "2x Speed"
            movementSpeed = 1000 / 2
        }
        binding.speed1.setOnClickListener {
            dialog.dismiss()
            this.binding.tvSpeed.text = "1x Speed"
            movementSpeed = 1000
        }
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val screenWidth = this.resources.displayMetrics.widthPixels
        val screenHeight = this.resources.displayMetrics.heightPixels
        dialog.window?.setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window?.attributes)
        lp.width = screenWidth
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        lp.y = 380
        dialog.window?.attributes = lp

        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        dialog.setContentView(binding.root)
        dialog.show()
    }

    /**
     * Shows the range panel, resets the time labels and rewires its listeners each time it opens.
     * The labels are display only; the values sent stay in startTime, endTime and the custom
     * fields until a picker or button changes them.
     */
    private fun showTime() {
        binding.time.visibility = View.VISIBLE
        binding.tvStartTime.text = "12:00 AM"
        binding.tvEndTime.text = "11:59 PM"
        binding.tvToday.setOnClickListener(this)
        binding.tvYesterday.setOnClickListener(this)
        binding.tvWeek.setOnClickListener(this)
        binding.tvCustom.setOnClickListener(this)
        val date = Calendar.getInstance().time
        val targetFormat = SimpleDateFormat("HH:mm:ss")
        val time: String = targetFormat.format(date)
        val timeParts: List<String> = time.split(":")
        val hour: Int = timeParts[0].toInt()
        val minute: Int = timeParts[1].toInt()

        // Midnight and noon show as 12, as in the time pickers.
        val hour12 =
            if (hour % 12 == 0) {
                12
            } else {
                hour % 12
            }

        val t = if (hour < 12) "AM" else "PM" // AM or PM
        // Example: at 14:05 hour is 14, hour12 is 2 and the label reads "02:05 PM"; at 00:30 it
        // reads "12:30 AM".
        val formattedTime: String = String.format("%02d:%02d %s", hour12, minute, t)
        binding.tvEndTime.text = formattedTime

        binding.tvStartDate.setOnClickListener(this)
        binding.tvEndDate.setOnClickListener(this)
        binding.tvStartTime.setOnClickListener(this)
        binding.tvEndTime.setOnClickListener(this)
        binding.btnAppy.setOnClickListener(this)
        binding.ivClose.setOnClickListener {
            binding.time.visibility = View.GONE
        }
    }

    /**
     * Loads the chosen range for one vehicle and rebuilds everything from it: the records in list
     * and points, the chart, averages, car marker, start and end flags, speed-coloured route,
     * camera bounds and seek bar, and finally a new playback loop. Range and vehicle callers clear
     * the map and cancel the old loop before calling.
     */
    private fun hitApi(vehicleID: String, vehicleName: String) {
        if (vehicleID.length == 0) {
            Constants.alertDialog(this, "Please select vehicle first.")
        } else {
            binding.progressLayout.progressLayout
                .visibility = View.VISIBLE

            val apiService = RxJavaClient.getApiService()
            RxDisposableCall.callApi(compositeDisposable,
                apiService.getGraphDataWithPlayback(vehicleID,
                    startDateParam + startTime,
                    endDateParam + endTime,
                    vehicleName),
                {
                    if (it.isNotEmpty()) {
                        binding.chart1.visibility = View.VISIBLE
                        avergeSpeed = 0.0
                        averagemileage = 0.0
                        val entries: ArrayList<Entry> = arrayListOf()
                        val entries1: ArrayList<Entry> = arrayListOf()
                        val entries2: ArrayList<Entry> = arrayListOf()
                        val entries3: ArrayList<Entry> = arrayListOf()
                        // Every buffer is cleared before the loop, so a new load replaces the
                        // previous records instead of appending to them; the averages are reset
                        // above for the same reason.
                        labels1.clear()
                        entries.clear()
                        entries1.clear()
                        entries2.clear()
                        entries3.clear()
                        points.clear()
                        list.clear()
                        // One pass fills the four chart series, labels1, list and points at the
                        // same index i, keeping them aligned record for record, and sums speed and
                        // mileage for the averages.
                        for (i in it.indices) {
                            val model = CanGraphDataModel()
                            model.lat = it[i].lat.toString()
                            model.long = it[i].long.toString()
                            model.consumption = it[i].consumption
                            model.datadate = it[i].datadate
                            model.distance = it[i].distance
                            model.speed = it[i].speed
                            model.datatype = it[i].datatype
                            model.overspeed = it[i].overspeed
                            model.location = it[i].location
                            model.milage = it[i].milage
                            model.type = it[i].type
                            entries.add(Entry(i.toFloat(), it[i].consumption.toFloat()))
                            entries1.add(Entry(i.toFloat(), it[i].distance.toFloat()))
                            entries2.add(Entry(i.toFloat(), it[i].milage.toFloat()))
                            entries3.add(Entry(i.toFloat(), it[i].speed.toFloat()))
                            labels1.add(it[i].datadate)
                            list.add(model)
                            // Coordinates are stored in list as strings and parsed back to doubles
                            // here and wherever a position is rebuilt from list.
                            points.add(LatLng(list[i].lat.toDouble(), list[i].long.toDouble()))

                            avergeSpeed += list[i].speed.toDouble()
                            averagemileage += list[i].milage.toDouble()
                        }

                        // The car marker starts at the first point, rotated by whatever bearing
                        // holds at this moment: 0 on the first load, otherwise the last heading
                        // computed.
                        val currentMarkerBearing = bearing
                        val car = mMap.addMarker(MarkerOptions()
                            .position(LatLng(points[0].latitude, points[0].longitude))
                            .flat(true)
                            .rotation(currentMarkerBearing))
                        carMarker = car!!

                        // The icon depends on the first record's type only. Car and RoadRoller get
                        // the car icon, Bus the bus icon, and every other value, "Other" included,
                        // the truck icon; matching ignores case. The same chain is repeated in the
                        // chart, seek bar and loop handlers, so a change here has to be made there
                        // as well.
                        vehicleType = list[0].type
                        if (vehicleType != "Other") {
                            if (vehicleType.equals("OilTanker", ignoreCase = true))
                                carMarker.setIcon(bitmapDescriptorFromVector(this, R.drawable.ic_green_truck_final))
                            else if (vehicleType.equals("Car", ignoreCase = true))
                                carMarker.setIcon(bitmapDescriptorFromVector(this, R.drawable.ic_car_green_with_shadow))
                            else if (vehicleType.equals("Bus", ignoreCase = true))
                                carMarker.setIcon(bitmapDescriptorFromVector(this, R.drawable.ic_new_bus_green))
                            else if (vehicleType.equals("Ambulance", ignoreCase = true))
                                carMarker.setIcon(bitmapDescriptorFromVector(this, R.drawable.ic_green_truck_final))
                            else if (vehicleType.equals("Truck", ignoreCase = true))
                                carMarker.setIcon(bitmapDescriptorFromVector(this, R.drawable.ic_green_truck_final))
                            else if (vehicleType.equals("RoadRoller", ignoreCase = true))
                                carMarker.setIcon(bitmapDescriptorFromVector(this, R.drawable.ic_car_green_with_shadow))
                            else
                                carMarker.setIcon(bitmapDescriptorFromVector(this, R.drawable.ic_green_truck_final))
                        } else
                            carMarker.setIcon(bitmapDescriptorFromVector(this, R.drawable.ic_green_truck_final))

                        // Anchoring at the centre and drawing flat make the icon turn about its
                        // middle and lie on the map as its rotation changes.
                        carMarker.isFlat = true
                        carMarker.setAnchor(0.5f, 0.5f)
                        // The initial heading needs two points. It is stored in bearing for
                        // the next marker creation and is not applied to this marker.
                        if (points.size > 1) {

                            val next = points[0]
                            val functionBearing = points[1]
                            bearingBetweenLocations(next, functionBearing)

                        }

                        // The averages divide the sums by the record count, which is never zero in
                        // this branch. Example: speeds 20, 40 and 60 give 120 / 3, shown as
                        // "40.00".
                        val avgSpeed2digit = String.format("%.2f", avergeSpeed / list.size)
                        val avgmileage2digit = String.format("%.2f", averagemileage / list.size)
                        binding.tvAverageSpeed.text = avgSpeed2digit
                        binding.tvAvgmileage.text = avgmileage2digit

                        val newlabels1 = arrayOfNulls<String>(labels1.size)
                        for (i in labels1.indices) {
                            newlabels1[i] = labels1[i]
                        }
                        // Four series share the record-index x axis: consumption in red, distance
                        // in green, mileage in purple and speed in blue, all drawn without point
                        // circles.
                        val dataSets: ArrayList<LineDataSet> = arrayListOf()
                        val dataSet = LineDataSet(entries, "Fuel Consumption")
                        dataSet.setDrawCircles(false)
                        dataSet.setColor(resources.getColor(R.color.red))
                        val dataSet1 = LineDataSet(entries1, "Distance")
                        dataSet1.setDrawCircles(false)
                        dataSet1.setColor(resources.getColor(R.color.green))
                        val dataSet2 = LineDataSet(entries2, "Milage")
                        dataSet2.setDrawCircles(false)
                        dataSet2.setColor(resources.getColor(R.color.purple))
                        val dataSet3 = LineDataSet(entries3, "Speed")
                        dataSet3.setDrawCircles(false)
                        dataSet3.setColor(resources.getColor(R.color.blue))
                        dataSets.add(dataSet)
                        dataSets.add(dataSet1)
                        dataSets.add(dataSet2)
                        dataSets.add(dataSet3)
                        binding.chart1.data = LineData(dataSets)
                        binding.chart1.legend.setTextColor(resources.getColor(R.color.white))
                        // Granularity 1 keeps x-axis steps at whole record indices; the legend and
                        // all axis labels are drawn in white.
                        val xAxis = binding.chart1.xAxis
                        xAxis.setTextColor(resources.getColor(R.color.white))
                        xAxis.granularity = 1f

                        binding.chart1.axisLeft.setTextColor(resources.getColor(R.color.white))
                        binding.chart1.axisLeft.setTextColor(resources.getColor(R.color.white))
                        binding.chart1.axisRight.textColor = resources.getColor(R.color.white)
                        binding.chart1.axisLeft.setDrawGridLines(false)
                        binding.chart1.xAxis.setDrawGridLines(false)
                        binding.chart1.invalidate()

                        // A chart tap jumps to that record: it moves the seek bar, sets
                        // currentProgress so playing resumes from there, and moves the car marker
                        // with the same steps as the seek bar handler.
                        binding.chart1.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                            override fun onValueSelected(e: Entry?, h: Highlight?) {
                                isGraphselected = true
                                // Entry x is the record index set when the entries were built, so
                                // it is a valid progress. When the value changes, setting progress
                                // also fires the seek bar listener below, which runs the same
                                // marker steps before this handler continues.
                                binding.seekBar1.progress = e!!.x.toInt()

                                // Play goes on from the selected point.
                                currentProgress = binding.seekBar1.progress
                                val index = binding.seekBar1.progress

                                if (vehicleType != "Other") {
                                    if (vehicleType.equals("OilTanker", ignoreCase = true))
                                        carMarker.setIcon(bitmapDescriptorFromVector(this@NewCanGraphActivity, R.drawable.ic_green_truck_final))
                                    else if (vehicleType.equals("Car", ignoreCase = true))
                                        carMarker.setIcon(bitmapDescriptorFromVector(this@NewCanGraphActivity, R.drawable.ic_car_green_with_shadow))
                                    else if (vehicleType.equals("Bus", ignoreCase = true))
                                        carMarker.setIcon(bitmapDescriptorFromVector(this@NewCanGraphActivity, R.drawable.ic_new_bus_green))
                                    else if (vehicleType.equals("Ambulance", ignoreCase = true))
                                        carMarker.setIcon(bitmapDescriptorFromVector(this@NewCanGraphActivity, R.drawable.ic_green_truck_final))
                                    else if (vehicleType.equals("Truck", ignoreCase = true))
                                        carMarker.setIcon(bitmapDescriptorFromVector(this@NewCanGraphActivity, R.drawable.ic_green_truck_final))
                                    else if (vehicleType.equals("RoadRoller", ignoreCase = true))
                                        carMarker.setIcon(bitmapDescriptorFromVector(this@NewCanGraphActivity, R.drawable.ic_car_green_with_shadow))
                                    else
                                        carMarker.setIcon(bitmapDescriptorFromVector(this@NewCanGraphActivity, R.drawable.ic_green_truck_final))
                                } else
                                    carMarker.setIcon(bitmapDescriptorFromVector(this@NewCanGraphActivity, R.drawable.ic_green_truck_final))

                                carMarker.setAnchor(.5f, .5f)
                                carMarker.isFlat = true
                                animator?.cancel()

                                // The touch listener returns false, so touches still reach the
                                // seek bar itself.
                                binding.seekBar1.setOnTouchListener { v, event -> false }

                                // points[index] stays in range because progress never exceeds
                                // seekBar1.max, which is list.size - 1.
                                val next = points[index]

                                // The camera animates to the record unless it is one of the last
                                // two. Example with 10 records: indices 0 to 7 move the camera, 8
                                // and 9 do not.
                                if (index < points.size - 2) {
                                    val position = CameraPosition.builder()
                                        .target(next)
                                        .zoom(13.5f)
                                        .build()
                                    mMap.animateCamera(CameraUpdateFactory.newCameraPosition(position), movementSpeed, null)
                                }

                                // The marker is animated only for indices 2 to size - 2, from the
                                // previous point to this one. Example with 10 records: 2 to 8
                                // animate; at 0, 1 and 9 the marker keeps its place and heading.
                                if (index > 1 && index < (points.size - 1)) {


                                    val prev = points[index - 1]

                                    val latLngInterpol = prev
                                    val functionBearing = next
                                    bearingBetweenLocations(latLngInterpol, functionBearing)
                                    val functionAngle = bearing
                                    // Rotation is skipped when the bearing is exactly 0, which a
                                    // repeated point always produces because both atan2 arguments
                                    // are 0; the marker then keeps its last heading.
                                    if (functionAngle.toString() != "0.0") {
                                        carMarker.setRotation(functionAngle)
                                    }

                                    val latLngInterpolator = LatLngInterpolator.Linear()

                                    // Animates the marker over movementSpeed milliseconds from the
                                    // previous point to this one, feeding a fraction from 0 to 1
                                    // to LatLngInterpolator.Linear and reapplying the rotation on
                                    // every frame.
                                    animator = ValueAnimator.ofFloat(0f, 1f)
                                    animator!!.setDuration(movementSpeed.toLong())
                                    animator!!.setInterpolator(LinearInterpolator())
                                    val finalLastRotation = functionAngle
                                    animator!!.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animator ->
                                        val fraction = animator.getAnimatedFraction()
                                        val finalPosition: LatLng = latLngInterpolator.interpolate(fraction, latLngInterpol, functionBearing)
                                        carMarker.setPosition(finalPosition)
                                        carMarker.isFlat = true
                                        carMarker.setAnchor(0.5f, 0.5f)
                                        carMarker.rotation = finalLastRotation
                                        // The camera follows each frame only during playback;
                                        // after a manual tap, only the camera animation above
                                        // moves the view.
                                        if (isPlaying) {
                                            val position1 = CameraPosition.Builder().target(finalPosition).zoom(13.5f).build()
                                            mMap.moveCamera(CameraUpdateFactory.newCameraPosition(position1))
                                        }
                                    })

                                    animator!!.start()

                                }
                            }

                            override fun onNothingSelected() {
                            }
                        })


                        // Handles every progress change, whether from the user or from code, with
                        // the same icon, camera and animation steps as the chart handler and the
                        // same limits for the last two indices and for indices below 2.
                        binding.seekBar1.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

                                // This runs for every progress change, including those set by the
                                // playback loop.
                                val index = binding.seekBar1.progress

                                if (vehicleType != "Other") {
                                    if (vehicleType.equals("OilTanker", ignoreCase = true))
                                        carMarker.setIcon(bitmapDescriptorFromVector(this@NewCanGraphActivity, R.drawable.ic_green_truck_final))
                                    else if (vehicleType.equals("Car", ignoreCase = true))
                                        carMarker.setIcon(bitmapDescriptorFromVector(this@NewCanGraphActivity, R.drawable.ic_car_green_with_shadow))
                                    else if (vehicleType.equals("Bus", ignoreCase = true))
                                        carMarker.setIcon(bitmapDescriptorFromVector(this@NewCanGraphActivity, R.drawable.ic_new_bus_green))
                                    else if (vehicleType.equals("Ambulance", ignoreCase = true))
                                        carMarker.setIcon(bitmapDescriptorFromVector(this@NewCanGraphActivity, R.drawable.ic_green_truck_final))
                                    else if (vehicleType.equals("Truck", ignoreCase = true))
                                        carMarker.setIcon(bitmapDescriptorFromVector(this@NewCanGraphActivity, R.drawable.ic_green_truck_final))
                                    else if (vehicleType.equals("RoadRoller", ignoreCase = true))
                                        carMarker.setIcon(bitmapDescriptorFromVector(this@NewCanGraphActivity, R.drawable.ic_car_green_with_shadow))
                                    else
                                        carMarker.setIcon(bitmapDescriptorFromVector(this@NewCanGraphActivity, R.drawable.ic_green_truck_final))
                                } else
                                    carMarker.setIcon(bitmapDescriptorFromVector(this@NewCanGraphActivity, R.drawable.ic_green_truck_final))

                                carMarker.setAnchor(.5f, .5f)
                                carMarker.isFlat = true
                                animator?.cancel()

                                binding.seekBar1.setOnTouchListener { v, event -> false }

                                val next = points[index]

                                if (index < points.size - 2) {
                                    val position = CameraPosition.builder()
                                        .target(next)
                                        .zoom(13.5f)
                                        .build()
                                    mMap.animateCamera(CameraUpdateFactory.newCameraPosition(position), movementSpeed, null)
                                }

                                if (index > 1 && index < (points.size - 1)) {


                                    val prev = points[index - 1]

                                    val latLngInterpol = prev
                                    val functionBearing = next
                                    bearingBetweenLocations(latLngInterpol, functionBearing)
                                    val functionAngle = bearing
                                    if (functionAngle.toString() != "0.0") {
                                        carMarker.setRotation(functionAngle)
                                    }

                                    val latLngInterpolator = LatLngInterpolator.Linear()

                                    animator = ValueAnimator.ofFloat(0f, 1f)
                                    animator!!.setDuration(movementSpeed.toLong())
                                    animator!!.setInterpolator(LinearInterpolator())
                                    val finalLastRotation = functionAngle
                                    animator!!.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animator ->
                                        val fraction = animator.getAnimatedFraction()
                                        val finalPosition: LatLng = latLngInterpolator.interpolate(fraction, latLngInterpol, functionBearing)
                                        carMarker.setPosition(finalPosition)
                                        carMarker.isFlat = true
                                        carMarker.setAnchor(0.5f, 0.5f)
                                        carMarker.rotation = finalLastRotation
                                        if (isPlaying) {
                                            val position1 = CameraPosition.Builder().target(finalPosition).zoom(13.5f).build()
                                            mMap.moveCamera(CameraUpdateFactory.newCameraPosition(position1))
                                        }
                                    })

                                    animator!!.start()

                                }
                            }

                            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                            }

                            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                            }
                        })
                        // Start and end flags come from the first and last records, and marker
                        // ends up holding the end flag. They are not titled "stoppage", so
                        // onMarkerClick returns false for them and the map shows its default
                        // window with title and snippet.
                        marker = mMap.addMarker(MarkerOptions()
                            .position(LatLng(points[0].latitude, points[0].longitude))
                            .title("Start Location :")
                            .snippet(list[0].location)
                            .icon(bitmapDescriptorFromVector(this, R.drawable.ic_bxs_flag)))!!

                        marker = mMap.addMarker(MarkerOptions()
                            .position(LatLng(points[points.size - 1].latitude, points[points.size - 1].longitude))
                            .title("End Location :")
                            .snippet(list[points.size - 1].location)
                            .icon(bitmapDescriptorFromVector(this, R.drawable.green_flag)))!!
                        // Each record becomes a point coloured red when its speed is strictly
                        // above its overspeed value and orange otherwise, so a speed equal to the
                        // limit stays orange; both values are parsed from strings.
                        val coloredPoints = ArrayList<ColouredPoint>()
                        for (i in list.indices) {
                            if (list[i].speed.toDouble() > list[i].overspeed.toDouble()) {
                                val latLng = LatLng(list[i].lat.toDouble(), list[i].long.toDouble())
                                val overspeedColor = ContextCompat.getColor(this, R.color.red)
                                coloredPoints.add(ColouredPoint(latLng, overspeedColor))
                            } else {
                                val latLng = LatLng(list[i].lat.toDouble(), list[i].long.toDouble())
                                val normalSpeedColor = ContextCompat.getColor(this, R.color.primary_orange)
                                coloredPoints.add(ColouredPoint(latLng, normalSpeedColor))
                            }
                        }

                        // The camera fits all route points with 300 pixels of padding; passing the
                        // screen size means the map view's own measured size is not needed.
                        val builder = LatLngBounds.Builder()
                        for (location in list) {
                            builder.include(LatLng(location.lat.toDouble(), location.long.toDouble()))
                        }
                        val bounds = builder.build()
                        val padding = 300
                        val width = resources.displayMetrics.widthPixels
                        val height = resources.displayMetrics.heightPixels
                        val cu = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding)
                        mMap.animateCamera(cu)

                        showPolyline(coloredPoints)
                        // A max of size - 1 lets progress run over exactly the record indices;
                        // with a single record it is 0.
                        binding.seekBar1.max = list.size - 1
                        // Starts a fresh playback loop; every load creates its own, which is why
                        // callers cancel the old playJob before hitApi.
                        moveGraphThroughDataPoints()
                    } else
                        Constants.alertWithIntentFinish(this, "No data available.", ConsolidateReportsActivity::class.java)
                },
                {
                    binding.progressLayout.progressLayout.visibility = View.GONE
                    Constants.alertDialog(this, "Something went wrong.")
                },
                {
                    binding.progressLayout.progressLayout.visibility = View.GONE
                })
        }
    }

    /**
     * Draws the route as runs of one colour. A colour change ends the current run at the first
     * point of the new colour, so neighbouring runs share that point and leave no gap. Example:
     * orange p0, p1, red p2, p3, orange p4 gives p0 to p2 in orange, p2 to p4 in red, and a final
     * one-point run p4 in orange.
     */
    private fun showPolyline(points: List<ColouredPoint>) {
        if (points.size < 2) {
            // Not enough points to form a polyline
            return
        }

        var currentColor = points[0].color
        val currentPolyline = mutableListOf<LatLng>()
        currentPolyline.add(points[0].coords)

        for (i in 1 until points.size) {
            val point = points[i]
            if (point.color == currentColor) {
                // Add the point of the same color to the current polyline segment
                currentPolyline.add(point.coords)
            } else {
                // Add the last point of this color and the next color
                currentPolyline.add(point.coords)
                // Draw the current polyline segment on the map
                mMap.addPolyline(PolylineOptions().addAll(currentPolyline).color(currentColor).width(8f))
                // Start a new polyline segment
                currentColor = point.color
                currentPolyline.clear()
                currentPolyline.add(point.coords)
            }
        }

        // Draw the final polyline segment on the map
        mMap.addPolyline(PolylineOptions().addAll(currentPolyline).color(currentColor).width(8f))
    }

    // Stores the bearing from latLng1 to latLng2 in bearing
    private fun bearingBetweenLocations(latLng1: LatLng, latLng2: LatLng) {
        // Converts degrees to radians with a pi of 3.14159, then applies the initial great-circle
        // bearing formula. Example: from (0, 0) to (0, 1), y is sin(dLon) and x is 0, so atan2
        // gives 90 degrees, east; from (0, 0) to (1, 0), y is 0 and x is positive, giving 0,
        // north.
        val PI = 3.14159
        val lat1 = latLng1.latitude * PI / 180
        val long1 = latLng1.longitude * PI / 180
        val lat2 = latLng2.latitude * PI / 180
        val long2 = latLng2.longitude * PI / 180
        val dLon = long2 - long1
        val y = sin(dLon) * cos(lat2)
        val x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(dLon)
        var brng = atan2(y, x)
        brng = Math.toDegrees(brng)
        // atan2 returns -180 to 180 degrees; adding 360 and taking the remainder maps that to 0 up
        // to 360, so -90 becomes 270.
        brng = (brng + 360) % 360
        // The result is written to the shared field bearing rather than returned. Callers read
        // bearing right after this call, so nothing may run between the two.
        bearing = brng.toFloat()
    }

    /**
     * Draws the drawable at its intrinsic size into a new ARGB_8888 bitmap on every call, because
     * map markers take their icons as bitmap descriptors; the !! throws if the resource yields no
     * drawable.
     */
    private fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor {
        val vectorDrawable = ContextCompat.getDrawable(context, vectorResId)
        vectorDrawable!!.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        vectorDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Wires the play button and launches the playback loop on the main thread. While paused the
     * loop polls every 20 ms; while playing it shows the record at currentProgress, moves the car
     * marker, waits movementSpeed milliseconds and steps on. It never ends by itself, even after
     * the last record, so it lives until playJob is cancelled or the lifecycle scope ends.
     */
    private fun moveGraphThroughDataPoints() {

        val dataEntries = list.size

        // Play sets isPlaying and lets playGraph choose the start index; pause clears isPlaying
        // and sets pauseed, so the first tick after resuming skips its wait.
        binding.PlayAndPause.setOnClickListener(View.OnClickListener {
            if (!isPlaying) {
                binding.PlayAndPause.setImageResource(R.drawable.ic_baseline_pause_24)
                isPlaying = true
                playGraph()
            } else {
                pauseed = true
                binding.PlayAndPause.setImageResource(R.drawable.ic_baseline_play_arrow_24)
                isPlaying = false
            }
        })
        // dataSize is the last valid index; both the loop condition and the end check use it.
        val dataSize = dataEntries - 1

        // Before anything plays, the loop shows record 0 on the seek bar, the chart highlight and
        // the labels, along with the total distance from the last record and the averages, and it
        // resets the speed to 1x for each new load.
        playJob = lifecycleScope.launch(Dispatchers.Main) {
            currentProgress = 0
            binding.chart1.highlightValue(currentProgress.toFloat(), 0, false)
            binding.seekBar1.setProgress(currentProgress, true)
            binding.tvSelectedFuel.setText(list[0].consumption + " Ltr.")
            binding.currentDistance.setText(list[0].distance + " Km")
            binding.tvCurrentSpeed.setText("--")
            binding.tvSelectedDateTime.setText(list[0].datadate)
            binding.tvSelectedLocation.setText(list[0].location)
            binding.totalDistance.setText(list[list.size - 1].distance + " Km")
            val avgSpeed2digit = String.format("%.2f", avergeSpeed / list.size)
            val avgmileage2digit = String.format("%.2f", averagemileage / list.size)
            binding.tvAverageSpeed.text = avgSpeed2digit
            binding.tvAvgmileage.text = avgmileage2digit
            binding.tvCurrentmileage.setText(list[0].milage)

            movementSpeed = 1000
            binding.tvSpeed.text = "1x Speed"
            while (currentProgress <= dataSize) // this will continue till all values are exhausted
            {
                if (isPlaying) {
                    this@NewCanGraphActivity.runOnUiThread {
                        // Setting the progress here also fires the seek bar listener, which starts
                        // its own animation; the steps below cancel that animator and start the
                        // loop's own, whose camera follows the marker on every frame.
                        binding.seekBar1.progress = currentProgress


                        binding.chart1.highlightValue(currentProgress.toFloat(), 0, false)
                        binding.tvSelectedFuel.setText(list[currentProgress].consumption + " Ltr.")
                        binding.currentDistance.setText(list[currentProgress].distance + " Km")
                        binding.tvSelectedDateTime.setText(list[currentProgress].datadate)
                        binding.tvSelectedLocation.setText(list[currentProgress].location
                        )
                        binding.totalDistance.setText(list[list.size - 1].distance + " Km")
                        binding.tvCurrentmileage.setText(list[currentProgress].milage)
                        binding.tvCurrentSpeed.text = list[currentProgress].speed + " Km"

                        if (vehicleType != "Other") {

                            if (vehicleType.equals("OilTanker", ignoreCase = true))
                                carMarker.setIcon(bitmapDescriptorFromVector(this@NewCanGraphActivity, R.drawable.ic_green_truck_final))
                            else if (vehicleType.equals("Car", ignoreCase = true))
                                carMarker.setIcon(bitmapDescriptorFromVector(this@NewCanGraphActivity, R.drawable.ic_car_green_with_shadow))
                            else if (vehicleType.equals("Bus", ignoreCase = true))
                                carMarker.setIcon(bitmapDescriptorFromVector(this@NewCanGraphActivity, R.drawable.ic_new_bus_green))
                            else if (vehicleType.equals("Ambulance", ignoreCase = true))
                                carMarker.setIcon(bitmapDescriptorFromVector(this@NewCanGraphActivity, R.drawable.ic_green_truck_final))
                            else if (vehicleType.equals("Truck", ignoreCase = true))
                                carMarker.setIcon(bitmapDescriptorFromVector(this@NewCanGraphActivity, R.drawable.ic_green_truck_final))
                            else if (vehicleType.equals("RoadRoller", ignoreCase = true))
                                carMarker.setIcon(bitmapDescriptorFromVector(this@NewCanGraphActivity, R.drawable.ic_car_green_with_shadow))
                            else
                                carMarker.setIcon(bitmapDescriptorFromVector(this@NewCanGraphActivity, R.drawable.ic_green_truck_final))
                        } else
                            carMarker.setIcon(bitmapDescriptorFromVector(this@NewCanGraphActivity, R.drawable.ic_green_truck_final))

                        carMarker.setAnchor(.5f, .5f)
                        carMarker.isFlat = true
                        animator?.cancel()

                        val next = LatLng(list[currentProgress].lat.toDouble(), list[currentProgress].long.toDouble())
                        // Same limits as the seek bar handler: no camera animation for the last
                        // two records, and marker animation only for indices 2 to size - 2.
                        if (currentProgress < (list.size - 1) - 1) {
                            val position = CameraPosition.builder()
                                .target(next)
                                .zoom(13.5f)
                                .build()
                            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(position), movementSpeed, null)
                        }
                        if (currentProgress > 1 && currentProgress < (list.size - 1)) {
                            val latLngInterpol = LatLng(list[currentProgress - 1].lat.toDouble(), list[currentProgress - 1].long.toDouble())
                            val functionBearing = next
                            bearingBetweenLocations(latLngInterpol, functionBearing)
                            val functionAngle = bearing

                            if (functionAngle.toString() != "0.0") {
                                carMarker.setRotation(functionAngle)
                            }

                            val latLngInterpolator = LatLngInterpolator.Linear()

                            animator = ValueAnimator.ofFloat(0f, 1f)
                            animator!!.setDuration(movementSpeed.toLong())
                            animator!!.setInterpolator(LinearInterpolator())
                            val finalLastRotation = functionAngle
                            animator!!.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animator ->
                                val fraction = animator.getAnimatedFraction()
                                val finalPosition: LatLng = latLngInterpolator.interpolate(fraction, latLngInterpol, functionBearing)
                                carMarker.setPosition(finalPosition)
                                carMarker.isFlat = true
                                carMarker.setAnchor(0.5f, 0.5f)
                                carMarker.rotation = finalLastRotation
                                val position1 = CameraPosition.Builder().target(finalPosition).zoom(13.5f).build()
                                mMap.moveCamera(CameraUpdateFactory.newCameraPosition(position1))
                            })

                            animator!!.start()

                        }

                    }
                    // After a pause the first tick skips the wait once and clears the flag;
                    // otherwise it waits one step of movementSpeed. delay suspends without
                    // blocking the main thread, and cancelling playJob ends the loop at this
                    // point.
                    if (pauseed) {
                        pauseed = false
                    } else

                        delay(movementSpeed.toLong())

                    // At the last record playback stops and currentProgress returns to 0 while the
                    // seek bar stays where it was; the while loop keeps running and goes back to
                    // polling.
                    if (currentProgress >= dataSize) {
                        isPlaying = false
                        currentProgress = 0
                        binding.PlayAndPause.setImageResource(R.drawable.ic_baseline_play_arrow_24)
                    } else {
                        currentProgress += 1

                    }

                } else {
                    // While paused the loop wakes every 20 ms to check isPlaying, leaving the
                    // record index unchanged.
                    delay(20)
                }
            }


        }
    }

    /**
     * Chooses where playing resumes: the seek bar's position, which the user may have dragged,
     * unless a chart tap has set isGraphselected, in which case currentProgress is kept as the
     * loop or the tap left it.
     */
    private fun playGraph() {
        isPlaying = true
        if (!isGraphselected) {
            currentProgress = binding.seekBar1.progress
        }


    }

    /**
     * Fills the search field with vehicleList; a picked suggestion is mapped back to its index in
     * the unfiltered list, so that vehicleModel yields the matching vehicle.
     */
    fun spinVehicles(spVehicles: AutoCompleteTextView, dialog: Dialog) {
        spVehicles.setThreshold(0)
        val adapter = SearchableAdapter(this, vehicleList)
        spVehicles.setAdapter(adapter)
        spVehicles.onItemClickListener = AdapterView.OnItemClickListener { adapterView, view, position, id ->

            val vehicleNumber: String = adapter.getOriginalData()[position]

            val originalPosition = adapter.getOriginalPosition(position) // Get original position using modified method

            // -1 means no original position was found; the dialog then stays open and nothing
            // changes.
            if (originalPosition != -1) {
                dialog.dismiss()
                MyApplication.setVehSelected(true)
                vehicleID = vehicleModel[originalPosition].bbid
                vehicleName = vehicleModel[originalPosition].vehname
                mMap.clear()
                playJob?.cancel()
                currentProgress = 0
                binding.tvVehName.text = vehicleName

                hitApi(vehicleID, vehicleName)
            }
        }
    }

    /**
     * Opens a date picker that starts at today and allows no later date. flag "1" sets the start
     * date and "2" the end date; each is stored as year-MM-dd for the request and shown as
     * dd-MM-year.
     */
    fun datepicker(flag: String) {
        val d = Calendar.getInstance()
        d.add(Calendar.YEAR, 0)
        val maxDate = d.time
        val newCalendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(this,
            { view, year, monthOfYear, dayOfMonth ->
                val dat: String
                val date: String
                val monthOfYr: Int = monthOfYear + 1
                // monthOfYear counts from 0, so values below 9 are months 1 to 9 and get a leading
                // zero. Example: monthOfYear 2 gives "03" and 9 gives "10"; day 5 gives "05".
                dat = if (monthOfYear < 9) {
                    "0$monthOfYr"
                } else {
                    java.lang.String.valueOf(monthOfYear + 1)
                }
                date = if (dayOfMonth < 10) {
                    "0$dayOfMonth"
                } else {
                    java.lang.String.valueOf(dayOfMonth)
                }
                if (flag == "1") {
                    customStartDateSelcted = "$year-$dat-$date"
                    startDateParam = customStartDateSelcted
                    binding.tvStartDate.setText("$date-$dat-$year")
                }

                // Picking an end date also resets endTime and customEndTime to 23:59, replacing an
                // earlier picked end time, so the end time has to be picked after the end date to
                // take effect.
                if (flag == "2") {
                    endTime = "%2023:59:00"
                    customEndTime = endTime
                    customEndDateSelcted = "$year-$dat-$date"
                    endDateParam = customEndDateSelcted
                    binding.tvEndDate.setText("$date-$dat-$year")

                }
            }, newCalendar.get(Calendar.YEAR),
            newCalendar.get(Calendar.MONTH),
            newCalendar.get(Calendar.DAY_OF_MONTH)
        )
        try {

            picker = datePickerDialog.datePicker
            // maxDate set to the current moment keeps future dates from being chosen; picker holds
            // the dialog's DatePicker in both branches.
            datePickerDialog.datePicker.maxDate = maxDate.time

        } catch (e: Exception) {


            picker = datePickerDialog.datePicker
        }

        datePickerDialog.show()
    }

    /**
     * Opens a 12-hour time picker at the current time; the choice updates the label and both
     * endTime and customEndTime, so btnAppy and a vehicle change both use it.
     */
    private fun endTime() {
        val calendar: Calendar = Calendar.getInstance()
        val hour: Int = calendar.get(Calendar.HOUR_OF_DAY)
        val minute: Int = calendar.get(Calendar.MINUTE)
        val timePickerDialog = TimePickerDialog(this,
            { view, hourOfDay, minute ->
                var hourOfDay = hourOfDay

                val selectedTime: String

                val t = if (hourOfDay < 12) "AM" else "PM" // AM or PM

                val hour12 = if (hourOfDay % 12 == 0) {
                    12
                } else {
                    hourOfDay % 12
                }


                val formattedTime: String = String.format("%02d:%02d %s", hour12, minute, t)
                binding.tvEndTime.text = formattedTime
                // "%%" writes a literal percent sign and the first %02d prints 20, giving the
                // encoded-space prefix. Example: 9:05 gives "%2009:05:00".
                selectedTime = String.format("%%%02d%02d:%02d:00", 20, hourOfDay, minute)
                endTime = selectedTime
                customEndTime = endTime

            },
            hour,
            minute,
            false
        )

        timePickerDialog.show()
    }

    /**
     * Works like endTime but starts the picker at 00:00 and writes startTime and customStartTime.
     */
    private fun startTime() {
        val timePickerDialog = TimePickerDialog(this,
            { view, hourOfDay, minute ->
                var hourOfDay = hourOfDay

                val selectedTime: String

                val t = if (hourOfDay < 12) "AM" else "PM" // AM or PM

                val hour12 = if (hourOfDay % 12 == 0) {
                    12
                } else {
                    hourOfDay % 12
                }
                val formattedTime: String = String.format("%02d:%02d %s", hour12, minute, t)
                binding.tvStartTime.text = formattedTime
                selectedTime = String.format("%%%02d%02d:%02d:00", 20, hourOfDay, minute)
                startTime = selectedTime
                customStartTime = startTime

            },
            0,
            0,
            false
        )

        timePickerDialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        playJob?.cancel()
    }


    /***************MAPS TASK*******************/

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mMap.mapType = GoogleMap.MAP_TYPE_HYBRID
        mMap.isTrafficEnabled = false
        mMap.isIndoorEnabled = false
        mMap.isBuildingsEnabled = false
        // A fixed starting view at zoom 15, replaced by hitApi's bounds animation once route data
        // arrives.
        mMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.Builder().target(LatLng(30.709588, 76.810326)).zoom(15f).build()))
        mMap.setOnMarkerClickListener(this)
        // The first fetch waits for the map because hitApi draws on mMap; the range comes from the
        // intent values read in dateFilter.
        hitApi(vehicleID, vehicleName)
    }

    /**
     * Treats every response as a stoppage list: the body is read as text and parsed as a JSON
     * array. JSON and IO failures are only logged, leaving the map as it is with any markers
     * bindData added before the failure.
     */
    override fun onServiceResponse(requestCode: Int, response: Response<ResponseBody>?) {
        try {
            val responseStr = response!!.body()!!.string()
            bindData(JSONArray(responseStr))
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Adds one flat stoppage marker per entry and files its duration, start, stop and location
     * text under that marker for onMarkerClick. An entry whose latitude or longitude is exactly
     * 0.0 is skipped.
     */
    private fun bindData(response: JSONArray) {
        val length = response.length()
        for (i in 0 until length) {
            val jsonObject = response.getJSONObject(i)
            val stopLat = jsonObject.getDouble("StopLatitude")
            val stopLng = jsonObject.getDouble("StopLongitude")
            if (stopLat != 0.0 && stopLng != 0.0) {
                // The title "stoppage" is what onMarkerClick checks to tell these markers apart
                // from the flags and the car marker.
                val markerOptions = MarkerOptions().title("stoppage").position(LatLng(stopLat, stopLng)).flat(true)
                markerOptions.icon(bitmapDescriptorFromVector(this, R.drawable.stop_marker))
                val marker = mMap.addMarker(markerOptions)
                if (marker != null) {
                    markerList.add(marker)
                    // getString throws JSONException for a missing key; that ends the loop and is
                    // caught in onServiceResponse, by which time this marker is already on the map
                    // and in markerList.
                    var duration = jsonObject.getString("Duration")
                    var start = jsonObject.getString("StartDate")
                    var stopage = jsonObject.getString("StopDate")
                    var location = jsonObject.getString("StopLocation")

                    val timeDura = duration ?: ""
                    markerDurations[marker] = timeDura

                    val timeofstart = start ?: ""
                    markerStart[marker] = timeofstart

                    val timeofstop = stopage ?: ""
                    markerStopage[marker] = timeofstop

                    val timeofloc = location ?: ""
                    markerLocation[marker] = timeofloc
                }
            }

        }
    }

    /**
     * Each stoppage filter removes the current stoppage markers before asking for its mode, so
     * results of different filters do not stack; hide only removes them and clears mode.
     */
    fun onOptionClicked(view: View) {
        when (view.id) {
            R.id.allStop -> {
                if (markerList.size > 0) {
                    for (m in markerList) {
                        m.remove()
                    }
                    markerList.clear()
                }
                mode = "0"
                getStoppagesApi()
            }
            R.id.normalStop -> {
                if (markerList.size > 0) {
                    for (m in markerList) {
                        m.remove()
                    }
                    markerList.clear()
                }
                mode = "1"
                getStoppagesApi()
            }
            R.id.idleStop -> {
                if (markerList.size > 0) {
                    for (m in markerList) {
                        m.remove()
                    }
                    markerList.clear()
                }
                mode = "2"
                getStoppagesApi()
            }
            R.id.hideStop -> {
                for (m in markerList) {
                    m.remove()
                }
                markerList.clear()
                mode = ""
            }
        }
    }

    /**
     * Stops the parents of mapViewContainer from intercepting the gesture so the map receives
     * drags; returning false lets the touch continue to the touched view.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        binding.mapViewContainer.requestDisallowInterceptTouchEvent(true)
        return false
    }

    /**
     * Turns a stoppage duration into words. The first two characters are the days and the text
     * from index 3 on is hours:minutes:seconds, so the input needs at least three characters. Any
     * day count other than "00" returns only the days, for example "02 05:00:00" gives "02
     * Days(s)".
     */
    private fun calculateTime(stoppageTime: String): String {
        val daysVal = stoppageTime.substring(0, 2)
        val dates: String
        var hrs = 0
        var mins = 0
        var secs = 0
        val timeValue = stoppageTime.substring(3)
        dates = if (daysVal == "00") {
            val time = timeValue.split(":").toTypedArray()
            hrs = time[0].toInt()
            mins = time[1].toInt()
            secs = time[2].toInt()
            // Overflowing seconds and minutes carry upward. Example: "00 01:75:30" starts as 1 h,
            // 75 min, 30 s, becomes 2 h 15 min and reads "2 Hr (s) 15 Min (s) 30 Sec (s)"; "00
            // 00:00:90" becomes "1 Min (s) 30 Sec (s)".
            if (secs >= 60) {
                val extraMins: Int = secs / 60
                val remainingSeconds: Int = secs % 60
                mins += extraMins
                secs = remainingSeconds
            }
            if (mins >= 60) {
                val extraHours: Int = mins / 60
                val remainingMinutes: Int = mins % 60
                hrs += extraHours
                mins = remainingMinutes
            }
            if (hrs == 0 && mins == 0 && secs == 0) {
                "0 Sec (s)"
            } else if (hrs == 0 && mins == 0) {
                "$secs Sec (s)"
            } else if (hrs == 0) {
                "$mins Min (s) $secs Sec (s)"
            } else {
                "$hrs Hr (s) $mins Min (s) $secs Sec (s)"
            }
        } else {
            "$daysVal Days(s)"
        }
        return dates
    }

    /**
     * Finds the record whose parsed position equals the marker's exactly, returning the first
     * match or null when none does.
     */
    private fun getCarMarkerData(marker: Marker): CanGraphDataModel? {
        for (carmarkerdata in list) {

            if (marker.position == LatLng(carmarkerdata.lat.toDouble(), carmarkerdata.long.toDouble())) {
                return carmarkerdata
            }


        }
        return null
    }

    /**
     * For stoppage markers, shows a dialog with the stored details and returns true, which keeps
     * the map from showing its default info window and moving the camera; every other marker
     * returns false and gets that default behaviour.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        if (marker.title == "stoppage") {
            val timeDura = markerDurations[marker] ?: ""
            val timeofstart = markerStart[marker] ?: ""
            val timeofstop = markerStopage[marker] ?: ""
            val timeofloc = markerLocation[marker] ?: ""

            val dialog = Dialog(this)
            dialog.setContentView(R.layout.marker_details_dialog)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            val valueViewDuration: TextView = dialog.findViewById<TextView>(R.id.valueViewDuration)
            val valueViewStartDate: TextView = dialog.findViewById<TextView>(R.id.valueViewStartDate)
            val valueViewStopDate: TextView = dialog.findViewById<TextView>(R.id.valueViewStopDate)
            val valueViewLocation: TextView = dialog.findViewById<TextView>(R.id.valueViewLocation)
            // Each non-empty value gets a leading space, and the duration is first converted by
            // calculateTime.
            valueViewDuration.text = if (timeDura.isEmpty()) "" else " " + calculateTime(timeDura)
            valueViewStartDate.text = if (timeofstart.isEmpty()) "" else " " + timeofstart
            valueViewStopDate.text = if (timeofstop.isEmpty()) "" else " " + timeofstop
            valueViewLocation.text = if (timeofloc.isEmpty()) "" else " " + timeofloc
            dialog.show()
            return true
        }

        return false
    }


}
