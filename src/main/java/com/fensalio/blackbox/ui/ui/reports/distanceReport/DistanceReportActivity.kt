/*
 * Shows a paged distance report for the customer id held in CommonData, letting the user pick a
 * preset or custom date-time range, search, load more rows, and download the same report as an
 * Excel or PDF file. The filter lives in mutable fields: the date strings, the time suffixes
 * appended to them, the startlimit offset, the search text and the freshQuery flag. Click handlers
 * update these fields and call hitApi, which passes them to DistanceReportPresenter. The presenter
 * answers through the DistanceReportView callbacks, and getDistanceReport either replaces or
 * extends the shown list depending on freshQuery.
 */
package com.fensalio.blackbox.ui.ui.reports.distanceReport

import android.Manifest
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
import android.app.DownloadManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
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
import com.fensalio.blackbox.databinding.ActivityDistanceReportBinding
import com.fensalio.blackbox.ui.Utility.LocaleHelper
import com.fensalio.blackbox.ui.adapters.DistanceReportAdapter
import com.fensalio.blackbox.ui.data.DataManagerImpl
import com.fensalio.blackbox.ui.data.db.CommonData
import com.fensalio.blackbox.ui.data.models.DistanceReportItemData
import com.fensalio.blackbox.ui.data.models.DistanceReportResponseModel
import com.fensalio.blackbox.ui.data.network.RestClient
import com.fensalio.blackbox.ui.ui.BaseActivity
import com.fensalio.blackbox.ui.ui.reports.FleetReportsDashboard
import com.fensalio.blackbox.ui.utils.CommonUtil
import com.fensalio.blackbox.ui.utils.Constants
import com.fensalio.blackbox.ui.utils.Network
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Acts as the view for DistanceReportPresenter and as the single click listener for the range tabs
 * and the custom-range panel, dispatching on view id in onClick.
 */
class DistanceReportActivity : BaseActivity(), DistanceReportView, View.OnClickListener {

    var picker: DatePicker? = null
    private lateinit var binding: ActivityDistanceReportBinding
    /**
     * Dates are kept as MM-dd-yyyy strings; they stay uninitialized until dateFilter runs, so any
     * read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var startDateParam: String
    private lateinit var endDateParam: String
    /**
     * Time suffixes are concatenated directly after the date strings, starting with "%20" (a
     * percent-encoded space), so "%2000:00:00" turns a date into that date at midnight in the
     * request.
     */
    var startTime = ""
    var endTime = ""
    /**
     * startlimit is the row offset sent to the API; it is reset to 0 for every fresh query and set
     * to list.size for Load More, with limit rows requested per page.
     */
    var startlimit = 0
    var limit = 20
    var list = ArrayList<DistanceReportItemData>()
    var search = ""
    /**
     * Stays empty until the user picks a date in the custom panel; Apply refuses to run while
     * either this or customEndDateSelcted is empty.
     */
    var customStartDateSelcted: String = ""
    /**
     * Any non-empty value marks the next response as a new query that replaces the list; an empty
     * value makes the response append to it.
     */
    var freshQuery: String = ""

    private lateinit var adapter: DistanceReportAdapter
    var customEndDateSelcted: String = ""
    private lateinit var mPresenter: DistanceReportPresenter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDistanceReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The presenter holds this activity as its view, so its callbacks land in
        // getDistanceReport, the loading toggles and showErrorMessage.
        mPresenter = DistanceReportPresenterImpl(
            this,
            DataManagerImpl(RestClient.retrofitBuilderForTrackMaster)
        )

        binding.toolbar.tvTitle.text = getString(R.string.distances_report)
        binding.toolbar.ivMenu.visibility = View.GONE
        binding.toolbar.ivBack.visibility = View.VISIBLE
        binding.toolbar.ivBell.visibility = View.GONE
        binding.toolbar.ivSort.visibility = View.GONE
        binding.toolbar.ivDownload.visibility = View.VISIBLE

        // Back opens the reports dashboard explicitly and finishes this screen instead of relying
        // on the back stack.
        binding.toolbar.ivBack.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    FleetReportsDashboard::class.java
                )
            )
            finish()
        }

        // On the keyboard search action the search restarts from offset 0 with uppercased text,
        // and the list is marked for replacement. Returning false leaves the event unconsumed, so
        // default handling still runs.
        binding.etSearchBar.setOnEditorActionListener({ textView, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                startlimit = 0
                binding.loadMore.visibility = View.GONE
                search = textView.text.toString().uppercase()
                freshQuery = "a"
                hitApi()
            }
            return@setOnEditorActionListener false
        })
        // dateFilter must run before hitApi and before any download, because it assigns the
        // lateinit date fields those calls read.
        dateFilter()
        // The first load appends to the still-empty list, so clearing it is not needed.
        freshQuery = ""

        binding.toolbar.ivDownload.setOnClickListener {
            val items = arrayOf<CharSequence>(
                getString(R.string.excel),
                getString(R.string.pdf)
            )

            val dialog = AlertDialog.Builder(this)

            // The item index maps to the report type string: 0 selects Excel and 1 selects PDF, in
            // the same order as items.
            dialog.setItems(items) { dialog, which ->
                when (which) {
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
            dialog.setNegativeButton(
                getString(R.string.cancel),
                DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
            dialog.create().show()
        }
        hitApi()

    }

    /**
     * Reformats the MM-dd-yyyy filter dates to dd MMM yyyy for the report title.
     * SimpleDateFormat.parse throws ParseException on text it cannot read, so the dates must keep
     * that format. The URL reuses the current dates, time suffixes, customer id and search, with
     * iDisplayLength 10000 so one file holds up to that many rows.
     */
    private fun downloadFile(type: String) {
        val sdf = SimpleDateFormat("MM-dd-yyyy", Locale.getDefault())
        val date: Date? = sdf.parse(startDateParam)
        val date2: Date? = sdf.parse(endDateParam)
        val sdfs = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        val startDate: String? = date?.let { sdfs.format(it) }
        val endDate: String? = date2?.let { sdfs.format(it) }

        val url =
            "http://api1.reports-host.example/api/AddOnAPI/DistanceReport?beginDate=$startDateParam$startTime&endDate=$endDateParam$endTime&bbid=&custid=${CommonData.custIdFromDB}&downloadtype=$type&sEcho=1&iDisplayStart=0&iDisplayLength=10000&sSearch=$search&iSortCol_0=1&sSortDir_0=&reportName=Distance Report ( $startDate to $endDate)"

        // From Android 11 (API 30) the download is enqueued directly. Below that,
        // WRITE_EXTERNAL_STORAGE is checked first, and if it is missing it is requested with
        // request code 2 and nothing is downloaded in this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            downloadAssignment(url, type)
        } else {
            val permission =
                java.util.ArrayList<String>()


            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (permission.isNotEmpty()) ActivityCompat.requestPermissions(
                this,
                permission.toTypedArray(),
                2
            ) else  //Download
                downloadAssignment(
                    url, type
                )

        }
    }

    /**
     * Hands the URL to the system DownloadManager, which fetches it in the background and shows a
     * notification that stays after completion. The file name combines a yyyyMMdd_HHmmss timestamp
     * with an extension chosen by type, for example a PDF started at 14:30:05 ends in
     * "_143005.pdf", so repeated downloads do not share a name.
     */
    private fun downloadAssignment(url: String, type: String) {
        Log.e("TAG-->", url)
        Toast.makeText(
            this,
            "Your file is downloading in status bar.",
            Toast.LENGTH_SHORT
        ).show()
        val request = DownloadManager.Request(Uri.parse(url))
        request.setDescription("")
        val c = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
        val formattedDate = sdf.format(c.time)
        val fileName: String
        if (type == "Excel") {
            fileName = "DistanceReport$formattedDate.xlsx"
        } else {
            fileName = "DistanceReport$formattedDate.pdf"
        }
        request.setTitle(fileName)
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setVisibleInDownloadsUi(true)
        var dir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        ).absolutePath
        dir = (dir + File.separator + "BlackBox Reports")
        val f = File(dir)
        if (!f.exists()) {
            f.mkdirs()
        }
        request.setDestinationUri(Uri.parse("file://" + dir + File.separator + fileName))
        val downloadManager =
            getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        downloadManager.enqueue(request)
    }

    /**
     * Sends the current filter state to the presenter: the date plus time strings, customer id,
     * offset, page size and search. The other arguments are fixed literals.
     */
    private fun hitApi() {
        mPresenter.hitDistanceReportApi(
            startDateParam + startTime,
            endDateParam + endTime,
            "",
            CommonData.custIdFromDB,
            "",
            "",
            startlimit,
            limit,
            search,
            "1",
            "",
            ""
        )
    }

    /**
     * Sets the initial range to today from midnight up to the current time, wires every tab and
     * custom-panel control to onClick, and fills the custom panel's time labels with 12:00 AM and
     * the current time.
     */
    private fun dateFilter() {
        startDateParam = CommonUtil.getCurrentDate()
        endDateParam = CommonUtil.getCurrentDate()
        startTime = "%2000:00:00"
        val c: Date = Calendar.getInstance().getTime()
        val df = SimpleDateFormat("HH:mm:ss")
        endTime = "%20" + df.format(c)

        binding.tvToday.setOnClickListener(this)
        binding.tvYesterday.setOnClickListener(this)
        binding.tvWeek.setOnClickListener(this)
        binding.tvCustom.setOnClickListener(this)
        binding.llCustomDateRange.tvStartTime.text = "12:00 AM"

        // Converts the 24-hour clock to a 12-hour label, for example 00:15 becomes 12:15 AM, 12:30
        // stays 12:30 PM, and 13:05 becomes 01:05 PM.
        val time = df.format(c)
        val hour: Int = time.split(":")[0].toInt()
        val min: Int = time.split(":")[1].toInt()

        var hour1: Int = hour
        val min1: Int = min
        val format: String
        if (hour1 == 0) {
            hour1 += 12
            format = "AM"
        } else if (hour1 == 12) {
            format = "PM"
        } else if (hour1 > 12) {
            hour1 -= 12
            format = "PM"
        } else {
            format = "AM"
        }
        binding.llCustomDateRange.tvEndTime.text = "${String.format("%02d", hour1)}:${
            String.format(
                "%02d",
                min1
            )
        } $format"
        binding.llCustomDateRange.tvStartDate.setOnClickListener(this)
        binding.llCustomDateRange.tvEndDate.setOnClickListener(this)
        binding.llCustomDateRange.tvStartTime.setOnClickListener(this)
        binding.llCustomDateRange.tvEndTime.setOnClickListener(this)
        binding.llCustomDateRange.btnAppy.setOnClickListener(this)
    }

    /**
     * A fresh query clears the list before the page is added, while Load More appends to the rows
     * already shown. A new adapter is then built over the whole list, and
     * scrollToPosition(startlimit) brings the first row of the new page into view.
     */
    override fun getDistanceReport(distanceReportResponse: DistanceReportResponseModel) {
        if (freshQuery.length > 0) {
            list.clear()
        }
        val mLayoutManager = LinearLayoutManager(this)
        val reportTotalPages = distanceReportResponse.iTotalRecords

        val dataList = distanceReportResponse.aaData.size

        for (index in 0..dataList - 1) {
            list.add(distanceReportResponse.aaData[index])
        }
        binding.rvRecycler.layoutManager = mLayoutManager
        adapter = DistanceReportAdapter(this, list, startDateParam, endDateParam)
        binding.rvRecycler.adapter = adapter
        binding.rvRecycler.scrollToPosition(startlimit)
        // Load More is hidden only when the list size equals iTotalRecords. For example, 45 total
        // records with 20 rows shown keeps it visible, and the next click requests offset 20.
        binding.loadMore.visibility = if (reportTotalPages == list.size) View.GONE else View.VISIBLE
        binding.loadMore.setOnClickListener {
            // The guard stops further requests once every record has been loaded. freshQuery is
            // cleared so the next response is appended rather than replacing the list.
            if (list.size < reportTotalPages) {
                binding.llCustomDateRange.customeDate.visibility = View.GONE
                startlimit = list.size
                freshQuery = ""
                hitApi()
            }
        }

    }

    override fun isNetworkConnected(): Boolean {
        return if (Network.isNetworkAvailable(this)) {
            true
        } else {
            false
        }
    }

    /**
     * Both loading callbacks only toggle the shared progress overlay and always report true.
     */
    override fun isShowLoading(): Boolean {
        binding.progressLayout.progressLayout.visibility = View.VISIBLE
        return true
    }

    override fun isHideLoading(): Boolean {
        binding.progressLayout.progressLayout.visibility = View.GONE
        return true
    }

    override fun showErrorMessage(message: String) {
        CommonUtil.alertDialogWithOkOnly(this, "Error", message)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Today covers midnight up to the current time, and Week runs from
            // CommonUtil.getWeekDate up to the current time today. Each preset highlights its own
            // tab, fades the others, hides the custom panel and reloads from offset 0 as a fresh
            // query.
            R.id.tvToday -> {
                startDateParam = CommonUtil.getCurrentDate()
                endDateParam = startDateParam
                startTime = "%2000:00:00"
                val c: Date = Calendar.getInstance().getTime()
                val df = SimpleDateFormat("HH:mm:ss")
                endTime = "%20" + df.format(c)

                binding.tvYesterday.background =
                    ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.tvToday.background = ContextCompat.getDrawable(this, R.drawable.black_cyrve_rect)
                binding.tvWeek.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.tvCustom.background =
                    ContextCompat.getDrawable(this, R.color.primary_little_fade)


                binding.llCustomDateRange.customeDate.visibility = View.GONE
                startlimit = 0
                freshQuery = "a"
                hitApi()
            }


            // Yesterday uses fixed bounds of 00:00 to 23:59 on yesterday's date.
            R.id.tvYesterday -> {
                startDateParam = CommonUtil.getYesterdayDate()
                endDateParam = CommonUtil.getYesterdayDate()
                startTime = "%2000:00:00"
                endTime = "%2023:59:00"

                binding.tvYesterday.background =
                    ContextCompat.getDrawable(this, R.drawable.black_cyrve_rect)
                binding.tvToday.background =
                    ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.tvWeek.background =
                    ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.tvCustom.background =
                    ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.llCustomDateRange.customeDate.visibility = View.GONE
                startlimit = 0
                freshQuery = "a"
                hitApi()
            }

            R.id.tvWeek -> {
                val currentDate = CommonUtil.getCurrentDate()
                startDateParam = CommonUtil.getWeekDate()
                endDateParam = currentDate
                startTime = "%2000:00:00"
                val c: Date = Calendar.getInstance().getTime()
                val df = SimpleDateFormat("HH:mm:ss")
                endTime = "%20" + df.format(c)

                binding.tvYesterday.background =
                    ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.tvWeek.background =
                    ContextCompat.getDrawable(this, R.drawable.black_cyrve_rect)
                binding.tvToday.background =
                    ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.tvCustom.background =
                    ContextCompat.getDrawable(this, R.color.primary_little_fade)

                binding.llCustomDateRange.customeDate.visibility = View.GONE
                startlimit = 0
                freshQuery = "a"
                hitApi()
            }

            // Custom only highlights its tab and shows the panel; no request is made until Apply
            // is pressed.
            R.id.tvCustom -> {
                binding.tvYesterday.background =
                    ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.tvCustom.background = ContextCompat.getDrawable(this, R.drawable.black_cyrve_rect)
                binding.tvToday.background =
                    ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.tvWeek.background =
                    ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.llCustomDateRange.customeDate.visibility = View.VISIBLE
            }

            R.id.tvStartDate -> {
                datepicker("1")
            }
            R.id.tvEndDate -> {
                datepicker("2")
            }

            R.id.tvStartTime -> {
                startTime()
            }

            R.id.tvEndTime -> {
                endTime()
            }

            // Apply copies the picked dates into the filter and rebuilds both time suffixes from
            // the panel labels through Constants.convertTime, so the labels, not the last picker
            // values, decide the times sent.
            R.id.btnAppy -> {
                if (customStartDateSelcted.equals("") || customEndDateSelcted.equals("")) {
                    Constants.alertDialog(this,
                        getString(R.string.please_select_both_dates_first))
                } else {
                    startlimit = 0
                    startDateParam = customStartDateSelcted
                    endDateParam = customEndDateSelcted
                    binding.llCustomDateRange.customeDate.visibility = View.GONE
                    freshQuery = "a"

                    startTime = Constants.convertTime(binding.llCustomDateRange.tvStartTime.text.toString())
                    endTime = Constants.convertTime(binding.llCustomDateRange.tvEndTime.text.toString())

                    hitApi()
                }
            }
        }
    }


    /**
     * Flag "1" fills the start date and flag "2" fills the end date. A picked date is written
     * straight into startDateParam or endDateParam as well as the custom fields, so Load More or a
     * download made before Apply already uses it.
     */
    fun datepicker(flag: String) {
        val future = Calendar.getInstance()
        future.add(Calendar.YEAR, 0)
        val futureDate = future.time

        // The dialog opens on today's date, and maxDate, taken from the same current time, stops
        // future dates from being chosen.
        val mydate = Calendar.getInstance()
        val year = mydate[Calendar.YEAR]
        val month = mydate[Calendar.MONTH]
        val day = mydate[Calendar.DAY_OF_MONTH]

        val datePickerDialog = DatePickerDialog(this,
            OnDateSetListener { view, year1, month1, day1 ->
                var mn = ""
                var dt = ""
                // DatePicker months are 0-based, so month index 2 with day 5 gives mn "03" and dt
                // "05". The API value is then "03-05-" plus the year, while the label shows
                // "05-03-" plus the year.
                mn = if (month1 + 1 < 10) "0" + (month1 + 1).toString() else (month1 + 1).toString()
                dt = if (day1 < 10) "0$day1" else day1.toString()
                val myDate = "$mn-$dt-$year1"

                if (flag.equals("1")) {
                    startDateParam = myDate
                    customStartDateSelcted = myDate
                    binding.llCustomDateRange.tvStartDate.text = "$dt-$mn-$year1"
                }
                if (flag.equals("2")) {
                    endTime = "%2011:59:00"
                    endDateParam = myDate
                    customEndDateSelcted = myDate
                    binding.llCustomDateRange.tvEndDate.text = "$dt-$mn-$year1"
                }

            },
            year,
            month,
            day)
        try {
            picker = datePickerDialog.datePicker
            picker!!.maxDate = futureDate.time
        } catch (e: Exception) {
            picker = datePickerDialog.datePicker
        }
        datePickerDialog.show()
    }

    /**
     * Opens a 12-hour picker at the current time; the label gets the 12-hour form and endTime gets
     * the 24-hour suffix.
     */
    private fun endTime() {

        // Initialize a Calendar instance
        val calendar: Calendar = Calendar.getInstance()

        // Initialize a new TimePicker dialog
        val timePicker = TimePickerDialog(
            this,
            TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                val hour = if (hourOfDay % 12 == 0) 12 else hourOfDay % 12
                // The label uses 12-hour form, for example hour 0 becomes "12 AM" and hour 14
                // becomes "02 PM".
                binding.llCustomDateRange.tvEndTime.text = "${String.format("%02d", hour)}:${
                    String.format(
                        "%02d",
                        minute
                    )
                } ${if (hourOfDay < 12) "AM" else "PM"}"

                // The 24-hour suffix, for example hour 14 and minute 30, gives "%2014:30:00".
                endTime = "%20" + String.format("%02d:%02d:00", hourOfDay, minute)

            },
            calendar[Calendar.HOUR_OF_DAY],
            calendar[Calendar.MINUTE],
            // Whether to show in 24 hour format
            false
        )

        // Finally show the time picker dialog
        timePicker.show()
    }

    /**
     * Works the same way as endTime, but the picker opens at 00:00 and the result goes to the
     * start label and the startTime suffix.
     */
    private fun startTime() {

        // Initialize a new TimePicker dialog
        val timePickerDialog = TimePickerDialog(
            this,
            TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                val hour = if (hourOfDay % 12 == 0) 12 else hourOfDay % 12
                binding.llCustomDateRange.tvStartTime.text = "${String.format("%02d", hour)}:${
                    String.format(
                        "%02d",
                        minute
                    )
                } ${if (hourOfDay < 12) "AM" else "PM"}"
                startTime = "%20" + String.format("%02d:%02d:00", hourOfDay, minute)

            },
            0,
            0,
            // Whether to show in 24 hour format
            false
        )

        // Finally show the time picker dialog
        timePickerDialog.show()
    }

    /**
     * Wraps the base context in the language saved under "language" in the "settings" preferences,
     * falling back to "en", so resources and strings load in that locale.
     */
    override fun attachBaseContext(newBase: Context) {
        val sharedPreferences = newBase.getSharedPreferences("settings", Context.MODE_PRIVATE)
        val lang = sharedPreferences.getString("language", "en")

        super.attachBaseContext(LocaleHelper.setLocale(newBase, lang ?: "en"))
    }

}
