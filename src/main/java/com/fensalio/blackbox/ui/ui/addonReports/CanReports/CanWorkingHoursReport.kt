/*
 * Shows a paged report of engine working hours for the customer held in CommonData, filtered by a
 * date-time range and an optional search text. The quick filters (today, yesterday, week) and the
 * custom range panel write the shared fields startDateParam, endDateParam, startTime and endTime,
 * then call hitApi, which joins each date with its time and asks for one page of limit rows
 * starting at startlimit. freshQuery decides whether a response replaces or extends the list, so
 * any new query must reset startlimit to 0 and set freshQuery first. A custom range takes effect
 * only when Apply is pressed after both dates are picked.
 */
package com.fensalio.blackbox.ui.ui.addonReports.CanReports

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.DatePicker
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.ActivityCanWorkingHoursReportBinding
import com.fensalio.blackbox.ui.adapters.CanWorkingHourAdapter
import com.fensalio.blackbox.ui.data.db.CommonData
import com.fensalio.blackbox.ui.data.models.AADataCanWorkHour
import com.fensalio.blackbox.ui.retofit.RxDisposableCall
import com.fensalio.blackbox.ui.retofit.RxJavaClient
import com.fensalio.blackbox.ui.ui.BaseActivity
import com.fensalio.blackbox.ui.utils.CommonUtil
import com.fensalio.blackbox.ui.utils.Constants
import java.text.SimpleDateFormat
import java.util.Calendar

class CanWorkingHoursReport : BaseActivity(), View.OnClickListener {
    /**
     * Built on first use; onCreate sets its root as the content view before any other view access.
     */
    val binding: ActivityCanWorkingHoursReportBinding by lazy { ActivityCanWorkingHoursReportBinding.inflate(layoutInflater) }
    /**
     * Offset of the first row requested: 0 for a new query, the current list size for the next
     * page.
     */
    var startlimit = 0
    /**
     * Page size sent with every request.
     */
    var limit = 20
    /**
     * Rows gathered across pages; each response builds a new adapter over the whole list.
     */
    var list = ArrayList<AADataCanWorkHour>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.apply {
            ivBell.visibility = View.GONE
            ivMenu.visibility = View.GONE
            ivBack.visibility = View.VISIBLE
            tvTitle.visibility=View.VISIBLE
            tvTitle.text = "Engine Working Hours"
            ivBack.setOnClickListener { finish() }
        }

        binding.rvRecycler.setHasFixedSize(true)
        binding.rvRecycler.layoutManager = LinearLayoutManager(this)

        dateFilter()
        binding.etSearchBar.setOnEditorActionListener { v, actionId, event ->

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A search starts over at offset 0 and marks the query as fresh so old rows are
                // dropped; load more stays hidden until the response decides.
                startlimit = 0
                freshQuery = "a"
                binding.loadMore.visibility = View.GONE
                hitApi()
            }

            // Returning false leaves the action unconsumed, so the keyboard's default handling
            // still runs.
            false
        }
        // The list is still empty here, so the first load needs no clearing; it uses the today
        // range set by dateFilter.
        freshQuery = ""
        hitApi()

    }


    /**
     * Sets the default range to today from midnight to now, fills the custom panel's time labels
     * and wires every filter view to onClick.
     */
    private fun dateFilter() {

        startDateParam =  CommonUtil.getCurrentDate()
        endDateParam =  CommonUtil.getCurrentDate()
        // "%20" is a URL-encoded space, so after decoding the server sees the date, a space, then
        // the time.
        startTime = "%2000:00:00"

        val time = Calendar.getInstance().time
        val outputDateStr = SimpleDateFormat("HH:mm:ss").format(time)
        // The end label set next is a placeholder; it is replaced further down by the current
        // time.
        binding.llCustomDateRange.tvStartTime.text = "12:00 "+"AM"
        binding.llCustomDateRange.tvEndTime.text = "11:59 PM"
        // Today's range ends at the present moment, not at the end of the day.
        endTime = "%20" + outputDateStr

        binding.tvToday.setOnClickListener(this)
        binding.tvYesterday.setOnClickListener(this)
        binding.tvWeek.setOnClickListener(this)
        binding.tvCustom.setOnClickListener(this)

        val time1 = SimpleDateFormat("HH:mm:ss").format(time)
        val currentTimeSplit = time1.split(":")
        var hours = currentTimeSplit[0].toInt()
        val minutes = currentTimeSplit[1].toInt()
        val am_pm = if (hours < 12)  "AM" else  "PM"
        // Converts 24-hour to 12-hour form: 00:30 gives 12:30 AM, 12:10 gives 12:10 PM, 13:05
        // gives 01:05 PM.
        hours = if (hours % 12 == 0)  12 else hours  % 12
        binding.llCustomDateRange.tvEndTime.text = String.format("%02d:%02d %s", hours, minutes, am_pm)

        binding.llCustomDateRange.tvStartDate.setOnClickListener(this)
        binding.llCustomDateRange.tvEndDate.setOnClickListener(this)
        binding.llCustomDateRange.tvStartTime.setOnClickListener(this)
        binding.llCustomDateRange.tvEndTime.setOnClickListener(this)
        binding.llCustomDateRange.btnAppy.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        // Each quick filter gives its own tab the dark drawable, fades the other tabs, hides the
        // custom panel, resets paging and refetches.
        when (v?.id) {
            R.id.tvToday -> {
                startDateParam =  CommonUtil.getCurrentDate()
                endDateParam =  startDateParam
                startTime = "%2000:00:00"

                val time = Calendar.getInstance().time
                val outputDateStr = SimpleDateFormat("HH:mm:ss").format(time)
                endTime = "%20" + outputDateStr

                binding.tvYesterday.background = ContextCompat.getDrawable(
                    this,
                    R.color.primary_little_fade
                )
                binding.tvToday.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.black_cyrve_rect
                )
                binding.tvWeek.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.tvCustom.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.llCustomDateRange.customeDate.visibility=View.GONE
                startlimit = 0
                freshQuery = "a"
                hitApi()
            }
            R.id.tvYesterday -> {
                startDateParam =  CommonUtil.getYesterdayDate()
                endDateParam =  CommonUtil.getYesterdayDate()
                startTime = "%2000:00:00"
                // Yesterday covers the whole day up to 23:59:00.
                endTime = "%2023:59:00"
                binding.tvYesterday.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.black_cyrve_rect
                )
                binding.tvToday.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.tvWeek.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.tvCustom.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.llCustomDateRange.customeDate.visibility=View.GONE
                startlimit = 0
                freshQuery = "a"
                hitApi()
            }
            R.id.tvWeek -> {
                val endDate=CommonUtil.getCurrentDate()
                // The week range starts at CommonUtil.getWeekDate and ends now.
                startDateParam =  CommonUtil.getWeekDate()
                endDateParam = endDate
                startTime = "%2000:00:00"

                val time = Calendar.getInstance().time
                val outputDateStr = SimpleDateFormat("HH:mm:ss").format(time)
                endTime = "%20" + outputDateStr

                binding.tvYesterday.background = ContextCompat.getDrawable(
                    this,
                    R.color.primary_little_fade
                )
                binding.tvWeek.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.black_cyrve_rect
                )
                binding.tvToday.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.tvCustom.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.llCustomDateRange.customeDate.visibility=View.GONE
                startlimit = 0
                freshQuery = "a"
                hitApi()
            }
            // Custom only shows the range panel; nothing is requested until Apply.
            R.id.tvCustom -> {
                binding.tvYesterday.background = ContextCompat.getDrawable(
                    this,
                    R.color.primary_little_fade
                )
                binding.tvCustom.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.black_cyrve_rect
                )
                binding.tvToday.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.tvWeek.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)

                binding.llCustomDateRange.customeDate.visibility=View.VISIBLE
            }
            // The flag tells the shared picker which end of the range to fill: "1" start, "2" end.
            R.id.tvStartDate -> datepicker("1")
            R.id.tvEndDate -> datepicker("2")
            R.id.tvStartTime -> startTime()
            R.id.tvEndTime -> endTime()
            R.id.btnAppy -> {
                // Both custom dates must be picked first. The dates are those last picked and the
                // times are re-read here from the displayed labels.
                if (customStartDateSelcted != "" && customEndDateSelcted != "") {

                    startlimit = 0
                    startDateParam = customStartDateSelcted
                    endDateParam = customEndDateSelcted

                    binding.llCustomDateRange.customeDate.visibility=View.GONE

                    startTime =
                        Constants.convertTime(binding.llCustomDateRange.tvStartTime.text.toString())
                    endTime =
                        Constants.convertTime(binding.llCustomDateRange.tvEndTime.text.toString())
                    freshQuery = "a"

                    hitApi()

                } else {
                    Constants.alertDialog(this, "Please select both dates first")
                }
            }

        }
    }

    /**
     * Total row count reported by the server; compared with list.size to decide whether load more
     * is shown.
     */
    var totalRecords = 0
    var startDateParam=""
    var endDateParam=""
    var startTime=""
    var endTime=""
    /**
     * Requests one page for the current filters and search text, then merges it into list and
     * rebuilds the adapter.
     */
    private fun hitApi() {
        binding.progressLayout.progressLayout.visibility = View.VISIBLE
        // Date and time are concatenated per bound; the offset and page size go as strings, and
        // the search text is read from the bar at call time.
        RxDisposableCall.callApi(compositeDisposable, RxJavaClient.getApiService().getWorkingHourReport(
            (startDateParam+startTime), (endDateParam+ endTime ),
            CommonData.getCustIdFromDB(),"","","","1",startlimit.toString(), limit.toString(),binding.etSearchBar.text.toString(),"0","asc"
            ), { response ->

            // a non-empty marker means a fresh search, so earlier pages are dropped
            if (freshQuery.length > 0) {
                list.clear()
            }
            totalRecords = response.iTotalRecords
            list.addAll(response.aaData)

            // The selection callback is left empty, so tapping a row triggers nothing here.
            val adapter = CanWorkingHourAdapter(object : CanWorkingHourAdapter.WorkingIgnitionDetails {
                override fun onVehicleSelection(position: Int) {
                }
            }, list)
            binding.rvRecycler.adapter = adapter

            // Scrolls to the first row of the page just added; for a fresh query startlimit is 0,
            // so the list opens at the top.
            binding.rvRecycler.scrollToPosition(startlimit)
            binding.rvRecycler.scrollToPosition(startlimit)
            // With 45 records total, pages of 20 give sizes 20, 40 and 45; the button hides only
            // at 45.
            if (totalRecords==list.size){
                binding.loadMore.visibility = View.GONE
            }else{
                binding.loadMore.visibility = View.VISIBLE
            }

            // The listener is re-bound on each response, so only one handler is attached. The next
            // page starts after the rows already held, also after a failed load.
            binding.loadMore.setOnClickListener {
                if(list.size<totalRecords) {
                    binding.llCustomDateRange.customeDate.visibility=View.GONE
                    startlimit = list.size
                    freshQuery=""
                    hitApi()
                }
            }

        }, {
            // On failure the overlay is hidden and an alert shown; list and startlimit are left as
            // they were.
            binding.progressLayout.progressLayout.visibility = View.GONE

            Constants.alertDialog(this, "Something went wrong.")
        }, {
            // Hides the overlay shown at the start of hitApi; the success callback does not hide
            // it itself.
            binding.progressLayout.progressLayout.visibility = View.GONE

        })
    }

    /**
     * Non-empty means the next response replaces the list; empty means it is appended as a further
     * page.
     */
    var freshQuery = ""

    /**
     * Stay empty until a date is picked; Apply refuses to run while either is empty.
     */
    var customStartDateSelcted = ""
    var customEndDateSelcted = ""
    var picker: DatePicker? = null

    // on below line we are creating a method for date picker.
    fun datepicker(flag: String) {
        // Opens a date dialog on today's date and writes the chosen day into the start or end
        // fields per the flag.
        val c = Calendar.getInstance()
        c.add(Calendar.YEAR, 0)
        val maxDate = c.time
        val calendar = Calendar.getInstance()
        val dateSetListener =
          DatePickerDialog(
                this,
                { picker, year, month_ofYear, day_ofMonth ->
                    val month =
                        if ((month_ofYear < 9)) "0" + (month_ofYear + 1) else "" + (month_ofYear + 1)
                    // month_ofYear is zero-based, so 8 becomes "09" and 9 becomes "10"; days below
                    // 10 also get a leading zero.
                    val dayOfMonth = if ((day_ofMonth < 10)) "0$day_ofMonth" else "" + day_ofMonth
                    if (flag.equals("1")) {
                        // The API value is yyyy-MM-dd while the label shows dd-MM-yyyy;
                        // startDateParam is also changed at once, before Apply.
                        startDateParam = "$year-$month-$dayOfMonth"
                        customStartDateSelcted = startDateParam
                        binding.llCustomDateRange.tvStartDate.text =
                            dayOfMonth + "-" + month + "-" + year
                    }
                    if (flag.equals("2")) {
                        // Apply later replaces endTime with the value read from the end time
                        // label.
                        endTime = "%2011:59:00"
                        endDateParam = "$year-$month-$dayOfMonth"
                        customEndDateSelcted = endDateParam
                        binding.llCustomDateRange.tvEndDate.text =
                            dayOfMonth + "-" + month + "-" + year
                    }
                },
                calendar[Calendar.YEAR], calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
        try {
            // Caps the dialog at the current moment so future days cannot be chosen.
            dateSetListener.datePicker.maxDate = maxDate.time
            picker = dateSetListener.datePicker
        } catch (e: Exception) {
            picker = dateSetListener.datePicker
        }

        dateSetListener.show()
    }

    /**
     * Opens a 12-hour time dialog at the current time and writes the choice to the end label and
     * to endTime.
     */
    private fun endTime() {
        val c = Calendar.getInstance()
        val hour = c[Calendar.HOUR_OF_DAY]
        val minute = c[Calendar.MINUTE]
        val timePickerDialog = TimePickerDialog(
            this,
            { view, hourOfDay, minuteOfHour ->
                var hours = hourOfDay
                val minutes = minuteOfHour
                val am_pm = if (hours < 12) "AM" else "PM"
                hours = if (hours % 12 == 0) 12 else hours % 12
                binding.llCustomDateRange.tvEndTime.text =
                    String.format("%02d:%02d %s", hours, minutes, am_pm)
                // "%%" prints one percent sign followed by 20, so 14:05 gives "%2014:05:00" while
                // the label shows "02:05 PM".
                endTime = String.format(
                    "%%%02d%02d:%02d:00",
                    20,
                    hourOfDay,
                    minuteOfHour
                )
            },
            hour,
            minute,
            false
        )
        timePickerDialog.show()
    }

    /**
     * Same as endTime() but for the start bound, with the dialog opening at 00:00.
     */
    private fun startTime() {
        val timePickerDialog = TimePickerDialog(
            this,
            { view, hourOfDay, minuteOfHour ->
                var hours = hourOfDay
                val minutes = minuteOfHour
                val am_pm = if (hours < 12) "AM" else "PM"
                hours = if (hours % 12 == 0) 12 else hours % 12
                binding.llCustomDateRange.tvStartTime.text =
                    String.format("%02d:%02d %s", hours, minutes, am_pm)
                // Picking 09:30 gives "%2009:30:00" here and "09:30 AM" on the label.
                startTime = String.format("%%%02d%02d:%02d:00", 20, hourOfDay, minuteOfHour)
            },
            0,
            0,
            false
        )
        timePickerDialog.show()
    }



}
