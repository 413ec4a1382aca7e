/*
 * Shows a paged list of geofence violations for a chosen date and time window, with a search box
 * and a load-more button. The window comes from the today, yesterday, week or custom choices:
 * onClick sets the date fields and the time suffixes, then calls hitApi. hitApi sends those values
 * with startlimit, limit and search through Retrofit. Each response either replaces or extends the
 * shared list, depending on whether freshQuery is non-empty, then rebuilds the adapter over that
 * list and rewires the load-more button with the response's total count. Tapping a row hands its
 * geofence status list to MyApplication and opens the detail screen.
 */
package com.fensalio.blackbox.ui.ui.geofencing

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.DatePicker
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.ActivityGeoFenceVoilationReportBinding
import com.fensalio.blackbox.ui.Utility.LocaleHelper
import com.fensalio.blackbox.ui.MyApplication
import com.fensalio.blackbox.ui.adapters.GeoFenceVoilationAdapter
import com.fensalio.blackbox.ui.data.db.CommonData
import com.fensalio.blackbox.ui.data.models.GeoFenceViolationRow
import com.fensalio.blackbox.ui.data.models.GeoFenceStatu
import com.fensalio.blackbox.ui.data.models.GeoFenceVoilationModel
import com.fensalio.blackbox.ui.retofit.NetworkService
import com.fensalio.blackbox.ui.retofit.NewRetrofitClient
import com.fensalio.blackbox.ui.ui.BaseActivity
import com.fensalio.blackbox.ui.utils.CommonUtil
import com.fensalio.blackbox.ui.utils.Constants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * The activity is itself the click listener for the filter chips and the custom range controls, so
 * onClick dispatches on the view id.
 */
class GeoFenceVoilationReport : BaseActivity(), View.OnClickListener {
    val binding by lazy { ActivityGeoFenceVoilationReportBinding.inflate(layoutInflater) }
    var picker: DatePicker? = null
    /**
     * Row offset sent to the API. It is reset to 0 for every new filter or search and set to the
     * number of rows already held for load more.
     */
    var startlimit = 0
    /**
     * hitApi joins these dates with startTime and endTime. They are lateinit, so dateFilter must
     * run before the first hitApi.
     */
    private lateinit var startDateParam: String
    private lateinit var endDateParam: String
    /**
     * The time suffixes begin with "%20", the percent-encoded space, so
     * "$startDateParam$startTime" reads as date, space, time.
     */
    var startTime = ""
    var endTime = ""
    /**
     * Page size sent with every request.
     */
    var limit = 20
    /**
     * Rows shown so far. The adapter and the row click handler both read this same list.
     */
    var list = ArrayList<GeoFenceViolationRow>()
    var search = ""
    /**
     * When non-empty, the next response replaces list; when empty, it appends. Only whether the
     * value is empty is checked.
     */
    var freshQuery = ""
    /**
     * Set by the custom date picker in month-day-year form. Apply refuses to fetch while either of
     * these is empty.
     */
    var customStartDateSelcted = ""
    var customEndDateSelcted = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding!!.root)


        binding!!.toolbar.tvTitle.text = getString(R.string.fence_violation_report)
        binding!!.toolbar.ivMenu.visibility = View.GONE
        binding!!.toolbar.ivBack.visibility = View.VISIBLE
        binding!!.toolbar.ivBell.visibility = View.GONE
        binding!!.toolbar.ivSort.visibility = View.GONE
        binding!!.toolbar.ivDownload.visibility = View.GONE

        // Back opens the main geofence screen explicitly and then closes this one.
        binding!!.toolbar.ivBack.setOnClickListener {
            startActivity(
                Intent(
                    this,
                     GeoFenceMainScreenActivity::class.java
                )
            )
            finish()
        }

        // search button on key listener
        binding!!.etSearchBar.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                // A new search restarts from the first row and hides load more until the response
                // shows that more rows exist.
                startlimit = 0
                binding!!.loadMore.visibility = View.GONE
                // Uppercased with Locale.ROOT so the result does not depend on the device
                // language.
                search = textView.text.toString().uppercase(Locale.ROOT)
                freshQuery = "a"
                hitApi()
            }
            // Returning false leaves the action unconsumed, so the keyboard's default handling
            // also runs.
            false
        }

        // dateFilter must come first because it sets the lateinit dates that hitApi reads.
        // freshQuery can be empty here because the list starts empty anyway.
        dateFilter()
        freshQuery = ""
        hitApi()
    }

    /**
     * Sets the initial window to today, from midnight to the current second. It registers the
     * click listeners and fills the custom range labels with midnight and the current time.
     */
    private fun dateFilter() {
        startDateParam = CommonUtil.currentDate!!
        endDateParam = CommonUtil.currentDate!!

        startTime = "%2000:00:00"
        val c = Calendar.getInstance()
        val timeformat = SimpleDateFormat("HH:mm:ss")
        val currenttime = timeformat.format(c.time)
        // For example, at 14:05:30 this gives "%2014:05:30".
        endTime = "%20$currenttime"


        binding!!.tvToday.setOnClickListener(this)
        binding!!.tvYesterday.setOnClickListener(this)
        binding!!.tvWeek.setOnClickListener(this)
        binding!!.tvCustom.setOnClickListener(this)

        binding!!.llCustomDateRange.tvStartTime.text ="12:00 AM"
        val sdfetHour = SimpleDateFormat("HH:mm:ss")
        val newsttime = sdfetHour.format(c.time)
        // The "HH:mm:ss" text splits into hour, minute and second parts, so index 0 is the hour
        // and index 1 is the minute.
        val newTags = newsttime.split(":".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        // Hour 0 shows as 12 AM, 12 as 12 PM, 13 as 1 PM, and 9 stays 9 AM.
        val hour2Digits24 = newTags[0].toInt()
        var min = newTags[1].toInt()

        // Convert to 12-hour format
        val hour2Digits = when {
            hour2Digits24 % 12 == 0 -> 12  // Midnight (12:00 AM) or noon (12:00 PM)
            hour2Digits24 < 12 -> hour2Digits24  // AM hours
            else -> hour2Digits24 - 12  // PM hours
        }

        // AM/PM indicator
        val amPm = if (hour2Digits24 < 12) "AM" else "PM"

        // Format the time in 12-hour format
        binding!!.llCustomDateRange.tvEndTime.text = String.format("%02d:%02d %s", hour2Digits, min, amPm)

        binding!!.llCustomDateRange.tvStartDate.setOnClickListener(this)
        binding!!.llCustomDateRange.tvEndDate.setOnClickListener(this)

        binding!!.llCustomDateRange.tvStartTime.setOnClickListener(this)
        binding!!.llCustomDateRange.tvEndTime.setOnClickListener(this)
        binding!!.llCustomDateRange.btnAppy.setOnClickListener(this)


    }

    /**
     * Each preset chip sets both dates and both times, gives itself the dark background and the
     * other chips the faded color, hides the custom panel, and fetches from offset 0. freshQuery
     * is set so the list is replaced rather than extended.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvToday -> {
                startDateParam = CommonUtil.currentDate!!
                endDateParam = CommonUtil.currentDate!!

                startTime = "%2000:00:00"
                val c = Calendar.getInstance().time
                val sdf = SimpleDateFormat("HH:mm:ss")
                val ttime = sdf.format(c)
                endTime = "%20$ttime"

                binding!!.tvYesterday.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding!!.tvToday.background = ContextCompat.getDrawable(this, R.drawable.black_cyrve_rect)
                binding!!.tvWeek.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding!!.tvCustom.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding!!.llCustomDateRange.customeDate.visibility = View.GONE
                freshQuery = "a"
                startlimit = 0
                hitApi()
            }

            // Yesterday runs to 23:59:00 rather than to the current time.
            R.id.tvYesterday -> {
                startDateParam = CommonUtil.yesterdayDate!!
                endDateParam = CommonUtil.yesterdayDate!!

                startTime = "%2000:00:00"
                endTime = "%2023:59:00"
                binding!!.tvYesterday.background = ContextCompat.getDrawable(this, R.drawable.black_cyrve_rect)
                binding!!.tvToday.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding!!.tvWeek.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding!!.tvCustom.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding!!.llCustomDateRange.customeDate.visibility = View.GONE
                freshQuery = "a"
                startlimit = 0
                hitApi()
            }

            // Week starts at midnight on CommonUtil.weekDate and ends at the current time today.
            R.id.tvWeek -> {
                endDateParam = CommonUtil.currentDate!!
                startDateParam = CommonUtil.weekDate!!
                startTime = "%2000:00:00"
                val c = Calendar.getInstance().time
                val sdf = SimpleDateFormat("HH:mm:ss")
                val ttime = sdf.format(c)
                endTime = "%20$ttime"

                binding!!.tvYesterday.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding!!.tvWeek.background = ContextCompat.getDrawable(this, R.drawable.black_cyrve_rect)
                binding!!.tvToday.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding!!.tvCustom.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding!!.llCustomDateRange.customeDate.visibility = View.GONE
                freshQuery = "a"
                startlimit = 0
                hitApi()
            }

            // Custom only reveals the range panel; nothing is fetched until Apply is pressed.
            R.id.tvCustom -> {
                binding!!.tvYesterday.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding!!.tvCustom.background = ContextCompat.getDrawable(this, R.drawable.black_cyrve_rect)
                binding!!.tvToday.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding!!.tvWeek.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding!!.llCustomDateRange.customeDate.visibility = View.VISIBLE
            }

            // The flag string tells datepicker which end of the range to set: "1" for the start,
            // "2" for the end.
            R.id.tvStartDate -> datepicker("1")
            R.id.tvEndDate -> datepicker("2")
            R.id.tvStartTime -> startTime() // get the time of start date
            R.id.tvEndTime -> endTime() // get the time of end date
            R.id.btnAppy -> { // after selecting date and time all date will show of user
                // Both custom dates must be chosen before fetching; the times are the ones the
                // labels show.
                if (customStartDateSelcted != "" && customEndDateSelcted != "") { //if both dates are selected then we are hitting API
                    // Both times are recomputed from the label text through Constants.convertTime,
                    // so this replaces any values the time pickers wrote.
                    startTime = Constants.convertTime(binding!!.llCustomDateRange.tvStartTime.text.toString())
                    endTime = Constants.convertTime(binding!!.llCustomDateRange.tvEndTime.text.toString())
                    startlimit = 0
                    startDateParam = customStartDateSelcted
                    endDateParam = customEndDateSelcted
                    binding!!.llCustomDateRange.customeDate.visibility = View.GONE
                    freshQuery = "a"
                    hitApi()
                } else {
                    Constants.alertDialog(this, getString(R.string.please_select_both_dates_first))
                }
            }
        }
    }

    /**
     * Shows the progress overlay, then requests one page for the current window, the customer id
     * from CommonData, the offset, the page size and the search text.
     */
    private fun hitApi() {
        binding!!.progressLayout.progressLayout.visibility = View.VISIBLE
        val retrofit = NewRetrofitClient.instance!!.create(NetworkService::class.java)
        // The date-time strings are plain concatenations: a custom start of "03-05-<year>" at
        // midnight is sent as "03-05-<year>%2000:00:00".
        retrofit.viewVoilationReport(
            "$startDateParam$startTime",
            "$endDateParam$endTime",
            CommonData.getCustIdFromDB(),
            "",
            "",
            "",
            "1",
            startlimit.toString() + "",
            limit.toString() + "",
            search,
            "0",
            "asc"
        ).enqueue(object : Callback<GeoFenceVoilationModel> {
            override fun onResponse(call: Call<GeoFenceVoilationModel>, response: Response<GeoFenceVoilationModel>) {
                // The overlay is hidden first, so an unsuccessful status or an empty body leaves
                // the list and the load-more button as they were.
                binding!!.progressLayout.progressLayout.visibility = View.GONE
                if (response.isSuccessful) {
                    val dataModal = response.body()
                    if (dataModal != null) {
                        // The list is cleared only here, on success, so a failed refresh keeps the
                        // old rows on screen.
                        if (!freshQuery.isEmpty()) {
                            list.clear()
                        }
                        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this@GeoFenceVoilationReport)
                        // Total matching rows on the server. It is compared with list.size to
                        // decide whether more pages exist.
                        val totalRecords = dataModal.iTotalRecords


                        for (i in 0 until dataModal.aaData!!.size)
                        {


                            list.add(dataModal.aaData!![i])

                        }

                        // data set on addapter
                        binding!!.rvRecycler.layoutManager = mLayoutManager
                        // A new adapter over the same list is built on every response.
                        val mAdapter = GeoFenceVoilationAdapter(
                            this@GeoFenceVoilationReport,
                            list,
                            object : GeoFenceVoilationAdapter.Selection {

                                override fun onSelect(position: Int) {
                                    // Rows are read from list at tap time, so position indexes the
                                    // rows accumulated across all pages.
                                    val geoFenceStatus:List<GeoFenceStatu>? = list[position].geoFenceStatus
                                    // The status list is stored in MyApplication before the detail
                                    // screen starts, and the Intent carries no extras.
                                    MyApplication.setFenceData(
                                        geoFenceStatus as ArrayList<GeoFenceStatu>
                                    )
                                    startActivity(
                                        Intent(
                                            this@GeoFenceVoilationReport,
                                            GeaoFenceVoilationReportDetailActivity::class.java
                                        )
                                    )
                                }
                            }
                        )
                        binding!!.rvRecycler.adapter = mAdapter
                        // After load more, startlimit equals the old row count, so this scrolls to
                        // the first new row; on a fresh query it is 0, the top.
                        binding!!.rvRecycler.scrollToPosition(startlimit)



                        // here is logic of show load more button visible gone
                        if (totalRecords == list.size) {
                            // The button hides once held rows equal the total, as with 45 of 45;
                            // at 40 of 45 the else branch shows it.
                            binding!!.loadMore.visibility = View.GONE
                        } else {
                            binding!!.loadMore.visibility = View.VISIBLE
                        }
                        // The listener is rewired on every response, so it captures this
                        // response's totalRecords.
                        binding!!.loadMore.setOnClickListener(View.OnClickListener {
                            if (list.size < totalRecords) {
                                binding!!.llCustomDateRange.customeDate.visibility = View.GONE
                                // The next page starts after the rows already held, so the
                                // second page requests rows 20 to 39, and again after a failure.
                                startlimit = list.size
                                // An empty freshQuery makes the next response append to list
                                // instead of replacing it.
                                freshQuery = ""

                                hitApi()
                            }
                        })
                    }
                }
            }

            override fun onFailure(call: Call<GeoFenceVoilationModel>, t: Throwable) {
                binding!!.progressLayout.progressLayout.visibility = View.GONE
                var msg: String? = ""
                // Network I/O errors get the no-network text. Every other failure, cancellation
                // included, gets the generic text.
                msg = if (t is IOException) {
                    getString(R.string.no_network)
                } else if (t is CancellationException) {
                    getString(R.string.something_went_wrong)
                } else {
                    getString(R.string.something_went_wrong)
                }
                Constants.Toastmsg(this@GeoFenceVoilationReport, msg)
            }
        })
    }

    // select date
    fun datepicker(flag: String) {
        // Get Current Date
        val c1 = Calendar.getInstance()
        c1.add(Calendar.YEAR, 0)
        val todayTime = c1.time
        val c = Calendar.getInstance()
        val mYear = c[Calendar.YEAR]
        val mMonth = c[Calendar.MONTH]
        val mDay = c[Calendar.DAY_OF_MONTH]
        // Opens a date dialog on today's date. The chosen date is written zero-padded as
        // month-day-year into the range field and the matching custom field, while the label shows
        // day-month-year.
        val datePickerDialog = DatePickerDialog(this@GeoFenceVoilationReport,
            { view, year, monthOfYear, dayOfMonth ->
                var month = ""
                var days = ""
                // monthOfYear is zero-based, so index 2 becomes "03" and index 9 becomes "10".
                month = if (monthOfYear < 9) {
                    "0" + (monthOfYear + 1)
                } else {
                    "" + (monthOfYear + 1)
                }
                days = if (dayOfMonth < 10) {
                    "0$dayOfMonth"
                } else {
                    "" + dayOfMonth
                }
                if (flag == "1") {
                    // For example, month index 2 and day 5 give "03-05-<year>" here and
                    // "05-03-<year>" on the label.
                    startDateParam = "$month-$days-$year"
                    customStartDateSelcted = "$month-$days-$year"
                    binding!!.llCustomDateRange.tvStartDate.text = "$days-$month-$year"
                }
                if (flag == "2") {
                    endDateParam = "$month-$days-$year"
                    customEndDateSelcted = "$month-$days-$year"
                    binding!!.llCustomDateRange.tvEndDate.text = "$days-$month-$year"
                }
            },
            mYear,
            mMonth,
            mDay
        )
        // Setting maxDate to the current moment keeps future dates out of the picker; the catch
        // only reassigns picker.
        try {
            picker = datePickerDialog.datePicker
            picker!!.maxDate = todayTime.time
        } catch (e: Exception) {
            picker = datePickerDialog.datePicker
        }
        datePickerDialog.show()
    }

    // select endTime according to custom date selected
    private fun endTime() {
        // The end time dialog opens at the current hour and minute, in 12-hour mode.
        val c = Calendar.getInstance()
        val mHour = c[Calendar.HOUR_OF_DAY]
        val mMinute = c[Calendar.MINUTE]

        // Create a TimePickerDialog
        val timePickerDialog = TimePickerDialog(
            this@GeoFenceVoilationReport, { view, hourOfDay, minute ->
                // Convert to 12-hour format
                val hour2Digits = when {
                    hourOfDay % 12 == 0 -> 12  // Midnight (12:00 AM) or noon (12:00 PM)
                    hourOfDay < 12 -> hourOfDay  // AM hours
                    else -> hourOfDay - 12  // PM hours
                }

                // Determine if it's AM or PM
                val amPm = if (hourOfDay < 12) "AM" else "PM"

                // Format the time in 12-hour format
                binding!!.llCustomDateRange.tvEndTime.text = String.format("%02d:%02d %s", hour2Digits, minute, amPm)
                // "%%" prints a literal percent sign and 20 prints as "20", so hour 14 and minute
                // 5 give "%2014:05:00", next to the label "02:05 PM".
                endTime = String.format("%%%02d%02d:%02d:00", 20, hourOfDay, minute)// Note: This will be 24 hr time format


            }, mHour, mMinute, false
        )
        timePickerDialog.show()
    }

    // select startTime according to custom date selected
    private fun startTime() {


        // The start time dialog opens at midnight, matching the initial "12:00 AM" label.
        val timePickerDialog = TimePickerDialog(
            this, { timePicker, hourOfDay, minute ->
                // Convert to 12-hour format
                val hour2Digits = when {
                    hourOfDay % 12 == 0 -> 12  // Midnight (12:00 AM) or noon (12:00 PM)
                    hourOfDay < 12 -> hourOfDay  // AM hours
                    else -> hourOfDay - 12  // PM hours
                }

                // Determine if it's AM or PM
                val amPm = if (hourOfDay < 12) "AM" else "PM"

                // Format the time in 12-hour format
                binding!!.llCustomDateRange.tvStartTime.text = String.format("%02d:%02d %s", hour2Digits, minute, amPm)

                // Same encoding as in endTime: 9:30 gives "%2009:30:00".
                startTime = String.format("%%%02d%02d:%02d:00", 20, hourOfDay, minute)// Note: This will be 24 hr time format

            }, 0, 0, false
        )
        timePickerDialog.show()
    }

    /**
     * Reads the saved "language" setting, defaulting to "en", and passes super the context that
     * LocaleHelper.setLocale returns for it.
     */
    override fun attachBaseContext(newBase: Context) {
        val sharedPreferences = newBase.getSharedPreferences("settings", Context.MODE_PRIVATE)
        val lang = sharedPreferences.getString("language", "en")
        super.attachBaseContext(LocaleHelper.setLocale(newBase, lang ?: "en"))
    }
}
