/*
 * Shows a paged stoppage report for a chosen date range and lets the user download the same report
 * as Excel or PDF. The Today, Yesterday and Week buttons, or a custom range of pickers plus Apply,
 * set the date and time strings. hitApi sends those strings to the presenter, together with the
 * paging offset and the search text. The presenter answers through getStoppageReportResponse,
 * which replaces the rows for a fresh query or appends them for load-more. dateFilter must run
 * before the first hitApi because it initializes the lateinit date fields.
 */
package com.fensalio.blackbox.ui.ui.reports.stoppagereport

import android.Manifest
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.DownloadManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.DatePicker
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.ActivityStoppageReportBinding
import com.fensalio.blackbox.ui.MyApplication
import com.fensalio.blackbox.ui.Utility.LocaleHelper
import com.fensalio.blackbox.ui.adapters.StoppageReportAdapter
import com.fensalio.blackbox.ui.adapters.StoppageReportDetailAdapter
import com.fensalio.blackbox.ui.data.DataManagerImpl
import com.fensalio.blackbox.ui.data.db.CommonData
import com.fensalio.blackbox.ui.data.models.StoppageReportRow
import com.fensalio.blackbox.ui.data.models.ObjStoppageReport
import com.fensalio.blackbox.ui.data.models.StoppageReportResponse
import com.fensalio.blackbox.ui.data.network.RestClient
import com.fensalio.blackbox.ui.ui.BaseActivity
import com.fensalio.blackbox.ui.ui.reports.FleetReportsDashboard
import com.fensalio.blackbox.ui.ui.reports.stoppagereport.stoppagesdetails.StoppagesDetailActivity
import com.fensalio.blackbox.ui.utils.CommonUtil
import com.fensalio.blackbox.ui.utils.Constants
import com.fensalio.blackbox.ui.utils.Network
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Serves as the presenter's view, receiving the loading, error and response callbacks. It is also
 * the single click listener for the filter buttons and the custom range controls, and onClick
 * dispatches each click by view id.
 */
class StoppageReportActivity : BaseActivity(), StoppageReportView, View.OnClickListener {
    private var adapterDetail: StoppageReportDetailAdapter? = null
    private lateinit var mPresenter: StoppageReportPresenter
    private lateinit var binding: ActivityStoppageReportBinding
    private lateinit var adapter: StoppageReportAdapter
    /**
     * Holds dates in MM-dd-yyyy form. Because the field is lateinit, hitApi or downloadFile throws
     * if it runs before dateFilter has set it.
     */
    private lateinit var startDateParam: String
    private lateinit var endDateParam: String

    /**
     * Holds the offset of the first row to request: 0 for any fresh query, and the current row
     * count for load-more. It is also the position the list scrolls to after a response.
     */
    var startlimit = 0
    /**
     * Holds the total reported by the last response, which is compared with list.size to decide
     * whether load-more is offered.
     */
    var totalRecords = 0
    /**
     * Each time part starts with "%20", the percent-encoded space, so that date plus time forms
     * one query value. For example, "%2000:00:00" stands for midnight.
     */
    var startTime = ""
    var endTime = ""
    /**
     * Sets the page size sent with every request.
     */
    var limit = 20
    /**
     * Holds the rows on screen. Each new adapter gets this same list object, so clearing or
     * appending here changes what the adapter shows.
     */
    var list: ArrayList<StoppageReportRow> = ArrayList<StoppageReportRow>()
    var freshQuery = ""
    /**
     * Holds the custom range dates written by the date pickers in MM-dd-yyyy form. Apply refuses
     * to run while either one is still empty.
     */
    var customStartDateSelcted = ""
    var customEndDateSelcted = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStoppageReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The presenter must exist before hitApi is first called at the end of onCreate.
        mPresenter = StoppageReportPresenterImpl(this, DataManagerImpl(RestClient.retrofitBuilderForTrackMaster))

        binding.toolbar.tvTitle.text = getString(R.string.stoppage_report)

        binding.toolbar.ivMenu.visibility = View.GONE
        binding.toolbar.ivBack.visibility = View.VISIBLE
        binding.toolbar.ivBell.visibility = View.GONE
        binding.toolbar.ivSort.visibility = View.GONE
        binding.toolbar.ivDownload.visibility = View.VISIBLE
        // Back opens the dashboard explicitly and finishes this screen, instead of returning to
        // whatever screen was below it.
        binding.toolbar.ivBack.setOnClickListener {
            val intent = Intent(this, FleetReportsDashboard::class.java)
            startActivity(intent)
            finish()
        }
        binding.etSearchBar!!.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A new search restarts paging at the first page. The non-empty freshQuery makes the
                // response replace the list instead of appending to it.
                startlimit = 0
                binding.loadMore.visibility = View.GONE
                freshQuery = "a"
                hitApi()
            }
            // Returning false leaves the editor action to its default handling, even after a
            // search has been started.
            false
        }
        //click listener for download PDF and Excel in toolbar
        binding.toolbar.ivDownload!!.setOnClickListener {
            val items: Array<CharSequence> = arrayOf(getString(R.string.excel), getString(R.string.pdf))

            val builder = AlertDialog.Builder(this)
            // The item index follows the order of items: 0 is Excel and 1 is PDF. The format
            // string passed on goes into the URL and also picks the file extension.
            builder.setItems(items) { dialog, item ->
                when (item) {
                    0 -> {
                        dialog.dismiss()
                        downloadFile("Excel")

                    }

                    1 -> {
                        dialog.dismiss()
                        downloadFile("PDF")

                    }
                }
            }
            builder.setNegativeButton(getString(R.string.cancel)) {dialog, _ -> dialog.dismiss() }
            builder.create().show()
        }
        // dateFilter sets the default range of today from midnight until now. The list is still
        // empty here, so the empty freshQuery has nothing to keep.
        dateFilter()
        freshQuery = ""
        hitApi()
    }
    private fun downloadFile(format: String) {
        // The MM-dd-yyyy parameters are parsed again and formatted as "dd MMM yyyy" only for the
        // reportName shown in the file. A parse that yields null leaves "null" in that name.
        val inputFormat = SimpleDateFormat("MM-dd-yyyy", Locale.getDefault())
        val date = inputFormat.parse(startDateParam)
        val date1 = inputFormat.parse(endDateParam)
        val outputFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        val startDate = date?.let { outputFormat.format(it) }
        val endDate = date1?.let { outputFormat.format(it) }
        // The dates, times, customer id and uppercased search text match what hitApi sends, so the
        // file covers the filtered list. The display length of 10000 asks for the rows in one
        // response rather than one page.
        val URL = "https://api1.reports.example/api/Reportsapi/GetallstoppageReport?beginDate=$startDateParam$startTime&endDate=$endDateParam$endTime&bbid=&custid=${CommonData.custIdFromDB}&interval=0-20&downloadtype=$format&sEcho=1&iDisplayStart=0&iDisplayLength=10000&sSearch=${binding.etSearchBar!!.text.toString().trim().uppercase(Locale.ROOT)}&iSortCol_0=1&sSortDir_0=&reportName=Stoppage Report ( $startDate to $endDate)"

        // Below Android R the download starts only if write storage access is already granted.
        // Otherwise the permission is requested with request code 2, and this call starts nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { //Permissions are not required with Android R
            downloadAssignment(URL, format)
        } else {
            val permissions = ArrayList<String>()
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            )
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)

            if (!permissions.isEmpty()) {
                ActivityCompat.requestPermissions(this, permissions.toTypedArray(), 2)
            } else {
                downloadAssignment(URL, format)
            }
        }

    }

    /**
     * Hands the URL to the system DownloadManager, which fetches the file in the background and
     * shows a notification when it finishes. Nothing here waits for the result or checks it.
     */
    private fun downloadAssignment(doc_url: String, format: String) {
        Log.e("TAG-->", doc_url)
        Toast.makeText(this, "Your file is downloading in status bar.", Toast.LENGTH_SHORT).show()
        val request = DownloadManager.Request(Uri.parse(doc_url))
        request.setDescription("")

        val calendar = Calendar.getInstance()
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
        // The yyyyMMdd_HHmmss timestamp keeps the names distinct for downloads started in
        // different seconds.
        val date = simpleDateFormat.format(calendar.time)

        val fileName: String = if (format == "Excel") {
            "Stoppage Report$date.xlsx"
        } else {
            "Stoppage Report$date.pdf"
        }

        request.setTitle(fileName)

        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setVisibleInDownloadsUi(true)

        // Saves into a "BlackBox Reports" folder under the public Downloads directory, creating
        // the folder first if it does not exist yet.
        val dir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        ).absolutePath + File.separator + "BlackBox Reports"
        val folder = File(dir)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        val path = dir + File.separator + fileName
        request.setDestinationUri(Uri.parse("file://$path"))

        val downloadManager = this.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadManager.enqueue(request)
    }

    /**
     * Shows the progress overlay, then joins each date with its time part. For example, today plus
     * "%2000:00:00" gives "<today>%2000:00:00". The trimmed, uppercased search text, startlimit
     * and limit are passed along with the fixed arguments.
     */
    private fun hitApi() {
        binding.progressLayout!!.progressLayout.visibility = View.VISIBLE
        var startDateTime = startDateParam + startTime
        var endDateTime = endDateParam + endTime
        val custId = CommonData.custIdFromDB
        var searchBar = binding!!.etSearchBar.text.toString().trim().uppercase(Locale.ROOT)
        mPresenter.hitStoppageReportApi(
            startDateTime,
            endDateTime,
            "",
            custId,
            "0-20",
            "", "1",
            startlimit,
            limit, searchBar, "1", "", ""
        )
    }

    /**
     * Sets the default range to today from 00:00:00 until the current time, and fills the custom
     * range labels to match. It registers this activity as the click listener for every filter
     * button and picker label, plus Apply.
     */
    private fun dateFilter() {
        startDateParam = CommonUtil.currentDate
        endDateParam = CommonUtil.currentDate
        startTime = "%2000:00:00"
        val c = Calendar.getInstance().time
        val df = SimpleDateFormat("HH:mm:ss")
        binding!!.llCustomDateRange.tvStartTime.text = "12:00 AM"
        binding!!.llCustomDateRange.tvEndTime.text = "11:59 PM"
        endTime = "%20" + df.format(c)
        binding!!.tvYesterday.setOnClickListener(this)
        binding!!.tvToday.setOnClickListener(this)
        binding!!.tvWeek.setOnClickListener(this)
        binding!!.tvCustom.setOnClickListener(this)
        binding!!.llCustomDateRange.tvStartTime.text = "12:00 AM"
        val currentTime = df.format(c)
        val calendar = currentTime.split(":")
        val hour = calendar[0].toInt()
        val minute = calendar[1].toInt()
        // Converts the 24-hour clock for the label. For example, hour 0 gives "12:xx AM", hour 12
        // gives "12:xx PM", and hour 13 gives "01:xx PM".
        val displaytHour = if (hour % 12 == 0) 12 else hour % 12
        val displaytMinute = minute
        val amPm = if (hour < 12) "AM" else "PM"
        val timeSpan =
            String.format("%02d:%02d %s", displaytHour, displaytMinute, amPm)
        binding!!.llCustomDateRange.tvEndTime.text = timeSpan
        binding!!.llCustomDateRange.tvStartDate.setOnClickListener(this)
        binding!!.llCustomDateRange.tvEndDate.setOnClickListener(this)
        binding!!.llCustomDateRange.tvStartTime.setOnClickListener(this)
        binding!!.llCustomDateRange.tvEndTime.setOnClickListener(this)
        //Click to apply custom Dates
        binding!!.llCustomDateRange.btnAppy.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Today runs from midnight up to the current second, so tapping it again later widens
            // the range.
            R.id.tvToday -> {
                endDateParam = CommonUtil.currentDate
                startDateParam = CommonUtil.currentDate
                startTime = "%2000:00:00"
                val c = Calendar.getInstance().time
                val df = SimpleDateFormat("HH:mm:ss")
                val currentTime = df.format(c)
                endTime = "%20$currentTime"
                // Each filter button marks itself with black_cyrve_rect and resets the other three
                // to primary_little_fade, so exactly one of them looks selected.
                binding!!.tvYesterday.background =
                    ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding!!.tvToday.background =
                    ContextCompat.getDrawable(this, R.drawable.black_cyrve_rect)
                binding!!.tvWeek.background =
                    ContextCompat.getDrawable(this, R.color.primary_little_fade)

                binding!!.tvCustom.background =
                    ContextCompat.getDrawable(this, R.color.primary_little_fade)

                binding!!.llCustomDateRange.customeDate.visibility = View.GONE
                // Every preset resets the offset and sets freshQuery, so its response replaces the
                // rows instead of being appended to them.
                startlimit = 0
                freshQuery = "a"

                hitApi()
            }
            // Yesterday covers the whole previous day up to 23:59:00, with fixed times rather than
            // the current time.
            R.id.tvYesterday -> {
                startDateParam = CommonUtil.yesterdayDate
                endDateParam = CommonUtil.yesterdayDate
                startTime = "%2000:00:00"
                endTime = "%2023:59:00"
                binding!!.tvYesterday.background =
                    ContextCompat.getDrawable(this, R.drawable.black_cyrve_rect)
                binding!!.tvToday.background =
                    ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding!!.tvWeek.background =
                    ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding!!.tvCustom.background =
                    ContextCompat.getDrawable(this, R.color.primary_little_fade)

                binding!!.llCustomDateRange.customeDate.visibility = View.GONE

                startlimit = 0
                freshQuery = "a"
                hitApi()

            }
            R.id.tvWeek -> {
                endDateParam = CommonUtil.currentDate
                // The week range starts at CommonUtil.weekDate and ends now.
                startDateParam = CommonUtil.weekDate
                startTime = "%2000:00:00"
                val c = Calendar.getInstance().time
                val df = SimpleDateFormat("HH:mm:ss")
                val currentTime = df.format(c)
                endTime = "%20$currentTime"
                binding!!.tvYesterday.background =
                    ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding!!.tvWeek.background =
                    ContextCompat.getDrawable(this, R.drawable.black_cyrve_rect)
                binding!!.tvToday.background =
                    ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding!!.tvCustom.background =
                    ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding!!.llCustomDateRange.customeDate.visibility = View.GONE
                startlimit = 0
                freshQuery = "a"

                hitApi()
            }
            // Custom only highlights itself and opens the range panel. No request is sent until
            // Apply is tapped.
            R.id.tvCustom -> {
                binding!!.tvYesterday.background =
                    ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding!!.tvCustom.background =
                    ContextCompat.getDrawable(this, R.drawable.black_cyrve_rect)
                binding!!.tvToday.background =
                    ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding!!.tvWeek.background =
                    ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding!!.llCustomDateRange.customeDate.visibility = View.VISIBLE
            }
            R.id.tvStartDate -> datepicker("1")
            R.id.tvEndDate -> datepicker("2")
            R.id.tvStartTime -> startTime()
            R.id.tvEndTime -> endTime()
            // Apply needs both custom dates to be picked; otherwise it shows an alert and leaves
            // the current list unchanged.
            R.id.btnAppy -> if ((customStartDateSelcted == "") || (customEndDateSelcted == "")) Constants.alertDialog(
                this,
                getString(R.string.please_select_both_dates_first)
            ) else {
                startlimit = 0
                startDateParam = customStartDateSelcted
                endDateParam = customEndDateSelcted
                binding!!.llCustomDateRange.customeDate.visibility = View.GONE
                freshQuery = "a"
                // The times come from the label text, which holds either the defaults set in
                // dateFilter or the value a time picker wrote there.
                startTime = Constants.convertTime(binding!!.llCustomDateRange.tvStartTime.text.toString())
                endTime = Constants.convertTime(binding!!.llCustomDateRange.tvEndTime.text.toString())

                hitApi()
            }
        }
    }



    var picker: DatePicker? = null
    /**
     * A flag of "1" edits the range start and "2" edits the range end. The dialog opens on today's
     * date.
     */
    fun datepicker(flag: String) {
        val cMax = Calendar.getInstance()
        cMax.add(Calendar.YEAR, 0)
        val maxcalendar = cMax.time
        val c = Calendar.getInstance()
                val mYear = c.get(Calendar.YEAR)
                val mMonth = c.get(Calendar.MONTH)
                val mDay = c.get(Calendar.DAY_OF_MONTH)
                val datePickerDialog = DatePickerDialog(
                        this,
                        { view, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                    var monthOfYear = monthOfYear
                    // DatePicker months are 0-based, so they are shifted and zero-padded. For
                    // example, day 5 of the third month gives the parameter "03-05-<year>" but the
                    // label "05-03-<year>".
                    monthOfYear = monthOfYear + 1
                    var monthString = if (monthOfYear < 10) "0$monthOfYear" else monthOfYear.toString()
                    val date = if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()
                    if (flag == "1") {
                        val strDate = "$monthString-$date-$year"
                        startDateParam = strDate
                        customStartDateSelcted = strDate
                        binding!!.llCustomDateRange.tvStartDate.text = "$date-$monthString-$year"
                    }
                    if (flag == "2" )
                    {
                        endTime = "%2011:59:00"
                        val strDate = "$monthString-$date-$year"
                        endDateParam = strDate
                        customEndDateSelcted = strDate
                        binding!!.llCustomDateRange.tvEndDate.text = "$date-$monthString-$year"
                    }
                }, mYear, mMonth, mDay)
        //Max date validation
        try {
            // The maximum date is now, so future days cannot be picked. If setting it throws, the
            // dialog is still stored and shown without that limit.
            datePickerDialog.getDatePicker().setMaxDate(maxcalendar.time)
            picker = datePickerDialog.getDatePicker()

        } catch (e: Exception) {
            picker = datePickerDialog.getDatePicker()

        }
        datePickerDialog.show()
    }
    /**
     * Opens a 12-hour time picker preset to the current time, then updates the end label and
     * endTime together.
     */
    private fun endTime() {
        val c = Calendar.getInstance()

        //Current time
        val hour = c[Calendar.HOUR_OF_DAY]
        val minute = c[Calendar.MINUTE]

        val timePickerDialog =
                TimePickerDialog(
                        this,
                        { view, hourOfDay: Int, minute: Int ->
                    val hour = hourOfDay % 12
                    val timeSpan =
                            String.format("%02d:%02d %s", if (hour == 0) 12 else hour, minute, if (hourOfDay < 12) "AM" else "PM")
                    binding!!.llCustomDateRange.tvEndTime.text=timeSpan
                    // "%%" prints a literal percent sign, followed by 20 and the time. For
                    // example, 14:05 gives "%2014:05:00", while the label shows "02:05 PM".
                    endTime = String.format("%%%02d%02d:%02d:00", 20, hourOfDay, minute)
                }, hour, minute, false
                )
        timePickerDialog.show()
    }
    /**
     * Works like endTime but opens at 00:00. Its output, such as 00:30, becomes "12:30 AM" on the
     * label and "%2000:30:00" in startTime.
     */
    private fun startTime() {
        val timePickerDialog =
                TimePickerDialog(
                        this,
                        { view, hourOfDay: Int, minute: Int ->
                    val hour = hourOfDay % 12
                    val timeSpan =
                            String.format("%02d:%02d %s", if (hour == 0) 12 else hour, minute, if (hourOfDay < 12) "AM" else "PM")
                    binding!!.llCustomDateRange.tvStartTime.text = timeSpan
                    startTime = String.format("%%%02d%02d:%02d:00", 20, hourOfDay, minute)
                }, 0, 0, false
                )
        timePickerDialog.show()
    }

    /**
     * Copies the page's rows into list, stores the server's total, and rebuilds the adapter and
     * layout manager on every response.
     */
    override fun getStoppageReportResponse(stoppageReportResponseModel: StoppageReportResponse) {
        // A non-empty freshQuery marks a fresh query (date filter, search or apply), so the old rows
        // are dropped; load-more sets it to "" so the new page is appended to the rows already
        // shown.
        if (freshQuery.isNotEmpty()) {
            list.clear()
        }
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        totalRecords = stoppageReportResponseModel.iTotalRecords
        val length = stoppageReportResponseModel.aaData.size
        for (i in 0 until length) {
            list.add(stoppageReportResponseModel.aaData[i])
        }
        binding.rvRecycler.layoutManager = linearLayoutManager
        adapter = StoppageReportAdapter(object : StoppageReportAdapter.VehicleDetailsUpdate {
            override fun onVehicleSelection(position: Int) {
                // Rows with no stoppages ignore taps. Otherwise the row's stoppages are placed in
                // MyApplication.stoppageList before the detail screen is started.
                if (list[position].objStoppageReport.isNotEmpty()) {
                    MyApplication.stoppageList = list[position].objStoppageReport as ArrayList<ObjStoppageReport>
                    val intent = Intent(this@StoppageReportActivity, StoppagesDetailActivity::class.java)
                    startActivity(intent)
                }
            }
        }, list)
        binding.rvRecycler.adapter = adapter
        // After load-more, startlimit equals the old row count, so the list scrolls to the first
        // new row. A fresh query scrolls to the top.
        binding.rvRecycler.scrollToPosition(startlimit)
        // Load-more is hidden once every record is in memory, and shown again while a query has
        // more pages.
        binding.loadMore.visibility = if (totalRecords == list.size) View.GONE else View.VISIBLE
        // The click handler is replaced on every response and reads startlimit from list.size each
        // time it fires.
        binding.loadMore.setOnClickListener(View.OnClickListener {
            if (list.size < totalRecords) {
                binding.llCustomDateRange.customeDate.visibility = View.GONE
                // The next page starts after the rows held, so pages neither overlap nor skip
                // rows, also after a failed load.
                startlimit = list.size
                freshQuery = ""
                hitApi()
            }
        })
    }

    override fun isNetworkConnected(): Boolean {
        return Network.isNetworkAvailable(this)
    }

    /**
     * Shows the same progress overlay that hitApi shows, and always returns true.
     */
    override fun isShowLoading(): Boolean {
        binding!!.progressLayout.progressLayout.visibility = View.VISIBLE
        return true
    }

    /**
     * Hides the overlay and always returns true.
     */
    override fun isHideLoading(): Boolean {
        binding.progressLayout.progressLayout.visibility = View.GONE
        return true
    }

    override fun showErrorMessage(string: String) {
        CommonUtil.alertDialogWithOkOnly(this, "Error", string)
    }
    /**
     * Runs before onCreate and wraps the context in the language saved under "language" in the
     * "settings" preferences, falling back to "en". This way getString and the layouts resolve in
     * that language.
     */
    override fun attachBaseContext(newBase: Context) {
        val sharedPref = newBase.getSharedPreferences("settings", Context.MODE_PRIVATE)
        val lang = sharedPref.getString("language", "en")
        super.attachBaseContext(LocaleHelper.setLocale(newBase, lang ?: "en"))
    }
}
