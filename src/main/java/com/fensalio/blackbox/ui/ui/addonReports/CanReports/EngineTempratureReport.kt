/*
 * Shows an engine temperature report fetched page by page from the server, filtered by a date and
 * time range and by search text. onCreate sets up the toolbar and list, dateFilter seeds today's
 * range, and then hitApi loads the first page. The preset chips and the custom range panel rewrite
 * the shared range fields, set freshQuery and reset startlimit before calling hitApi again. hitApi
 * either replaces or extends list with the response rows, rebuilds the adapter, and shows load
 * more while fewer rows than totalRecords are held.
 */
package com.fensalio.blackbox.ui.ui.addonReports.CanReports

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.DatePicker
import android.widget.TextView.OnEditorActionListener
import androidx.core.content.ContextCompat.getDrawable
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.ActivityEngineTempratureReportBinding
import com.fensalio.blackbox.ui.MyApplication
import com.fensalio.blackbox.ui.adapters.EngineTemperatureAdapter
import com.fensalio.blackbox.ui.data.db.CommonData
import com.fensalio.blackbox.ui.data.models.EngineTemperatureRow
import com.fensalio.blackbox.ui.retofit.RxDisposableCall
import com.fensalio.blackbox.ui.retofit.RxJavaClient
import com.fensalio.blackbox.ui.ui.BaseActivity
import com.fensalio.blackbox.ui.utils.CommonUtil
import com.fensalio.blackbox.ui.utils.Constants
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Implements View.OnClickListener so that one onClick handles every filter chip and custom range
 * control that dateFilter registers.
 */
class EngineTempratureReport : BaseActivity(), View.OnClickListener {

    /**
     * Inflated on first access in onCreate, and every view in this class is reached through it.
     */
    val binding: ActivityEngineTempratureReportBinding by lazy {
        ActivityEngineTempratureReportBinding.inflate(layoutInflater)
    }

    /**
     * @property startlimit lower value for pagination
     * @property totalRecords the total number of records in the API
     * @property limit records per page
     */
    var startlimit:Int = 0
    /**
     * Taken from iTotalRecords on each response and compared with list.size to decide whether load
     * more stays visible.
     */
    var totalRecords:Int = 0
    /**
     * Sent as iDisplayLength, with startlimit as iDisplayStart; for example, once 20 rows are
     * held, the next page asks for start 20 and length 20.
     */
    var limit:Int = 20

    /**
     * [list] this is the list which we display in the recyclerview
     */
    var list = ArrayList<EngineTemperatureRow>()

    /**
     * Each date field is joined directly to its time field, as in yyyy-MM-dd followed by
     * %2000:00:00, where %20 is a URL-encoded space.
     */
    var startDateParam = ""
    var endDateParam = ""
    var startTime = ""
    var endTime = ""
    /**
     * Set only by the date picker, and btnAppy refuses to run until both custom dates are
     * non-empty.
     */
    var customStartDateSelcted = ""
    var customEndDateSelcted = ""
    /**
     * Holds the dialog's DatePicker so its maxDate can be capped at the current moment.
     */
    var picker: DatePicker? = null

    /**
     * [freshQuery] when not empty, the next response replaces the list instead of being appended to it.
     */
    var freshQuery = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
    }

    /**
     * dateFilter must run before the first hitApi so that the range fields are filled in;
     * freshQuery starts empty because list has no rows yet.
     */
    private fun initViews() {
        binding.toolbar.ivBell.isVisible = false
        binding.toolbar.ivMenu.isVisible = false
        binding.toolbar.ivBack.isVisible = true
        binding.toolbar.tvTitle.isVisible = true
        binding.toolbar.tvTitle.text = "Engine Temperature Report"
        binding.toolbar.ivBack.setOnClickListener {
            finish()
        }
        binding.rvRecycler.setHasFixedSize(true)
        binding.rvRecycler.layoutManager = LinearLayoutManager(this)

        dateFilter()

        // A search action resets to the first page and replaces the list; returning false leaves
        // the action unconsumed so the editor's default handling still runs.
        binding.etSearchBar.setOnEditorActionListener(OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                freshQuery = "a"
                startlimit = 0
                binding.loadMore.visibility = View.GONE
                hitApi()
            }
            false
        })

        freshQuery = ""
        hitApi()
    }

    /**
     * Sets the default range from midnight today to the current time, wires the range controls,
     * and writes the current time into the end label in 12-hour form, replacing the 11:59 PM set
     * just above.
     */
    private fun dateFilter() {
        startDateParam = CommonUtil.getCurrentDate()
        endDateParam = CommonUtil.getCurrentDate()
        startTime = "%2000:00:00"
        // d is read once, so endTime and the end label show the same moment.
        val d = Calendar.getInstance().time
        val dateFormat = SimpleDateFormat("HH:mm:ss")
        binding.llCustomDateRange.tvStartTime.text = "12:00 AM"
        binding.llCustomDateRange.tvEndTime.text = "11:59 PM"
        endTime = "%20" + dateFormat.format(d)

        binding.tvToday.setOnClickListener(this)
        binding.tvYesterday.setOnClickListener(this)
        binding.tvWeek.setOnClickListener(this)
        binding.tvCustom.setOnClickListener(this)

        val time = dateFormat.format(d)
        val timeList = time.split(":")
        // Converts 24-hour to 12-hour time; for example, 00:05 gives hour 0, then AM, then 12, so
        // "12:05 AM", and 13:30 gives PM and 1, so "01:30 PM".
        var hour = timeList[0].toInt()
        val min = timeList[1].toInt()
        val am_pm: String
        am_pm = if (hour < 12) {
            "AM"
        } else {
            "PM"
        }

        hour %= 12
        if (hour == 0) hour = 12

        binding.llCustomDateRange.tvEndTime.text = String.format("%02d:%02d %s", hour, min, am_pm)
        binding.llCustomDateRange.tvStartDate.setOnClickListener(this)
        binding.llCustomDateRange.tvEndDate.setOnClickListener(this)
        binding.llCustomDateRange.tvStartTime.setOnClickListener(this)
        binding.llCustomDateRange.tvEndTime.setOnClickListener(this)
        binding.llCustomDateRange.btnAppy.setOnClickListener(this)

    }

    /**
     * Shows the progress layout and requests one page for the current range, search text and
     * paging fields, leaving vehicle, rfid and route blank and sorting column 0 ascending.
     */
    private fun hitApi(){
        binding.progressLayout.progressLayout.isVisible = true
        val call = RxJavaClient.getApiService().getEngineTemperatureReport(
            startParts = "${startDateParam}${startTime}",
            endParts = endDateParam+ endTime,
            customerId = CommonData.getCustIdFromDB(),
            vehicleNimrc = "",
            rfid = "",
            route = "",
            firmType = "1",
            iDisplayStart = startlimit.toString(),
            iDisplayLength = limit.toString(),
            searchText = binding.etSearchBar.text.toString(),
            iSortingCols = "0",
            sSortDir_0 = "asc"
        )

        // The progress layout is hidden again on either an API error or completion, and an error
        // also shows an alert.
        RxDisposableCall.callApi(
            compositeDisposable = compositeDisposable,
            observer = call,
            onResponse = {
                if (freshQuery.isNotEmpty()){
                    // Only a new filter or range clears the list. Load more leaves freshQuery empty,
                    // so its pages are appended.
                    list.clear()
                }
                totalRecords = it.iTotalRecords
                list.addAll(it.aaData)
                val adapter = EngineTemperatureAdapter(this@EngineTempratureReport,
                    list, object : EngineTemperatureAdapter.onClick {
                        // The tapped row's child list is passed through MyApplication rather than
                        // in the Intent before the detail activity starts.
                        override fun onClick(position: Int) {
                            MyApplication.setEngineTempDetails(list[position].tempListChild)
                            startActivity(
                                Intent(
                                    this@EngineTempratureReport,
                                    EngineTempDetailActivity::class.java
                                )
                            )
                        }

                    })
                binding.rvRecycler.adapter = adapter
                binding.rvRecycler.scrollToPosition(startlimit)
                if (totalRecords == list.size) {
                    // All rows are loaded; for example, with totalRecords 45, this is reached once
                    // a third page brings list.size to 45.
                    binding.loadMore.visibility = View.GONE
                }else{
                    binding.loadMore.visibility = View.VISIBLE
                }
                binding.loadMore.setOnClickListener {
                    // Guards against a stale button tap after every record has already arrived.
                    if (list.size < totalRecords){
                        // Closes the custom range panel before paging, so that a half-edited range
                        // is not left open.
                        binding.llCustomDateRange.customeDate.isVisible = false
                        // The next page starts after the rows already held, also after a failed
                        // load.
                        startlimit = list.size
                        // An empty freshQuery makes onResponse append this page instead of
                        // clearing the list.
                        freshQuery =""
                        hitApi()
                    }
                }
            },
            onApiError = {
                binding.progressLayout.progressLayout.isVisible = false
                Constants.alertDialog(this, "Something went wrong.")
            },
            onCompletion = {
                binding.progressLayout.progressLayout.isVisible = false
            }
        )
    }

    /**
     * Preset chips and apply start a new first-page query, the custom chip only opens the panel,
     * and the panel fields open pickers.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            // Today runs from midnight to now, like dateFilter, but the custom panel labels are
            // left unchanged.
            R.id.tvToday -> {
                binding.llCustomDateRange.customeDate.isVisible = false
                startDateParam = CommonUtil.getCurrentDate()
                endDateParam = CommonUtil.getCurrentDate()
                startTime = "%2000:00:00"
                val d = Calendar.getInstance().time
                val dateFormat = SimpleDateFormat("HH:mm:ss")
                endTime = "%20" + dateFormat.format(d)
                binding.tvToday.background = getDrawable(this@EngineTempratureReport,R.drawable.black_cyrve_rect)
                // Only the selected chip gets the highlighted drawable, and the other three are
                // reset to the faded color.
                binding.tvYesterday.background = getDrawable(this,R.color.primary_little_fade)
                binding.tvWeek.background = getDrawable(this,R.color.primary_little_fade)
                binding.tvCustom.background = getDrawable(this,R.color.primary_little_fade)

                freshQuery = "a"
                startlimit = 0
                hitApi()
            }
            R.id.tvYesterday -> {
                binding.llCustomDateRange.customeDate.isVisible = false
                startDateParam = CommonUtil.getYesterdayDate()
                endDateParam = CommonUtil.getYesterdayDate()
                startTime = "%2000:00:00"
                // Yesterday covers the whole day, up to 23:59:00.
                endTime = "%2023:59:00"
                binding.tvYesterday.background = getDrawable(this@EngineTempratureReport,R.drawable.black_cyrve_rect)
                binding.tvToday.background = getDrawable(this,R.color.primary_little_fade)
                binding.tvWeek.background = getDrawable(this,R.color.primary_little_fade)
                binding.tvCustom.background = getDrawable(this,R.color.primary_little_fade)
                freshQuery = "a"
                startlimit = 0
                hitApi()
            }
            R.id.tvWeek -> {
                binding.llCustomDateRange.customeDate.isVisible = false
                endDateParam = CommonUtil.getCurrentDate()
                // The week range runs from getWeekDate at midnight to the current time today.
                startDateParam = CommonUtil.getWeekDate()
                startTime = "%2000:00:00"
                val d = Calendar.getInstance().time
                val dateFormat = SimpleDateFormat("HH:mm:ss")
                endTime = "%20" + dateFormat.format(d)

                binding.tvYesterday.background = getDrawable(this,R.color.primary_little_fade)
                binding.tvWeek.background = getDrawable(this@EngineTempratureReport,R.drawable.black_cyrve_rect)
                binding.tvToday.background = getDrawable(this,R.color.primary_little_fade)
                binding.tvCustom.background = getDrawable(this,R.color.primary_little_fade)

                freshQuery = "a"
                startlimit = 0
                hitApi()
            }
            // Only highlights the chip and shows the panel; no request is made until btnAppy.
            R.id.tvCustom -> {
                binding.tvYesterday.background = getDrawable(this,R.color.primary_little_fade)
                binding.tvCustom.background = getDrawable(this@EngineTempratureReport,R.drawable.black_cyrve_rect)
                binding.tvToday.background = getDrawable(this,R.color.primary_little_fade)
                binding.tvWeek.background = getDrawable(this,R.color.primary_little_fade)
                binding.llCustomDateRange.customeDate.isVisible = true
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
            R.id.btnAppy -> {
                if (customStartDateSelcted != "" && customEndDateSelcted != "") {
                    startlimit = 0
                    startDateParam = customStartDateSelcted
                    endDateParam = customEndDateSelcted
                    freshQuery = "a"
                    // Both times are rebuilt from the panel labels through Constants.convertTime,
                    // so the labels, and not the picker fields, decide the range that is sent.
                    startTime =
                        Constants.convertTime(binding.llCustomDateRange.tvStartTime.text.toString())
                    endTime =
                        Constants.convertTime(binding.llCustomDateRange.tvEndTime.text.toString())
                    binding.llCustomDateRange.customeDate.isVisible = false
                    hitApi()

                } else {
                    Constants.alertDialog(this, "Please select both dates first")
                }
            }
        }
    }

    /**
     * flag "1" sets the start date and flag "2" sets the end date; each is stored in its request
     * field and custom field, and its label is shown as dd-MM-yyyy.
     */
    fun datepicker(flag: String) {
        val cal = Calendar.getInstance()
        // Adding zero years leaves cal at now, so thisday becomes the latest date the picker will
        // accept.
        cal.add(Calendar.YEAR, 0)
        val thisday = cal.time
        val calender = Calendar.getInstance()
        val mDatePicker: DatePickerDialog

        mDatePicker = DatePickerDialog(this, DatePickerDialog.OnDateSetListener { datepicker, year, month, dat ->
                val mon = if (month < 9) "0" + (month + 1) else "" + (month + 1)
                val dd = if (dat < 10) "0$dat" else "" + dat

                when (flag) {
                    "1" -> {
                        startDateParam = "$year-$mon-$dd"
                        customStartDateSelcted = startDateParam
                        binding.llCustomDateRange.tvStartDate.text = "$dd-$mon-$year"
                    }
                    "2" -> {
                        // This endTime is replaced when btnAppy converts the end label.
                        endTime = "%2011:59:00"
                        endDateParam = "$year-$mon-$dd"
                        customEndDateSelcted = endDateParam
                        binding.llCustomDateRange.tvEndDate.text = "$dd-$mon-$year"
                    }
                }
            },
            calender.get(Calendar.YEAR), calender.get(Calendar.MONTH), calender.get(Calendar.DAY_OF_MONTH))

        // If setting maxDate throws, the picker is still stored and the dialog opens without that
        // limit.
        try {
            picker = mDatePicker.datePicker
            picker!!.maxDate = thisday.time
        } catch (e: Exception) {
            picker = mDatePicker.datePicker
        }
        mDatePicker.show()
    }

    /**
     * Opens a 12-hour time dialog at the current time, then updates the end label and endTime.
     */
    private fun endTime() {
        val mcurrentTime = Calendar.getInstance()
        val hour = mcurrentTime[Calendar.HOUR_OF_DAY]
        val minute = mcurrentTime[Calendar.MINUTE]
        val mTimePicker = TimePickerDialog(this, { timePicker, selectedHour, selectedMinute ->
            val am_pm: String
            am_pm = if (selectedHour < 12)
                "AM"
            else
                "PM"

            var selectedHour1 = selectedHour % 12

            if (selectedHour1 == 0) selectedHour1 = 12

            binding.llCustomDateRange.tvEndTime.text = String.format("%02d:%02d %s", selectedHour1, selectedMinute, am_pm)
            // "%%" prints a literal percent and 20 fills the first %02d, so 18:07 becomes
            // "%2018:07:00".
            endTime = String.format("%%%02d%02d:%02d:00", 20, selectedHour, selectedMinute)

        }, hour, minute, false)
        mTimePicker.show()
    }
    /**
     * Opens a 12-hour dialog at 00:00, then updates the start label and startTime.
     */
    private fun startTime() {
        val mTimePicker: TimePickerDialog = TimePickerDialog(this, { timePicker, selectedHour, selectedMinute ->
            val am_pm: String
            am_pm = if (selectedHour < 12)
                "AM"
            else
                "PM"

            var selectedHour1 = selectedHour % 12

            if (selectedHour1 == 0) selectedHour1 = 12

            binding.llCustomDateRange.tvStartTime.text = String.format("%02d:%02d %s", selectedHour1, selectedMinute, am_pm)
            // For example, 9:05 sets the label to "09:05 AM" and startTime to "%2009:05:00".
            startTime = String.format("%%%02d%02d:%02d:00", 20, selectedHour, selectedMinute)
        }, 0, 0, false)
        mTimePicker.show()
    }

}
