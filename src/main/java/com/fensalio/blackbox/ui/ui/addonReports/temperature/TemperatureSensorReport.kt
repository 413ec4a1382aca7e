/*
 * Shows a paged, searchable list of temperature readings for a chosen date and time range. The
 * activity is the presenter's view: `hitApi` sends the current range, search text, offset and page
 * size, and the presenter answers through `getTempReportData`, the loading toggles and
 * `showErrorMessage`. The preset buttons, the custom range panel, the search action and load-more
 * all work through shared fields. These are the date and time parts, `startlimit`, `freshQuery`
 * and the accumulated `list`. Each path sets those fields before calling `hitApi`, and
 * `freshQuery` tells the response handler whether to replace rows or append them.
 */
package com.fensalio.blackbox.ui.ui.addonReports.temperature

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.DatePicker
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.ActivityTemperatureSensorReportBinding
import com.fensalio.blackbox.ui.adapters.TemperatureReportAdapter
import com.fensalio.blackbox.ui.data.DataManagerImpl
import com.fensalio.blackbox.ui.data.db.CommonData
import com.fensalio.blackbox.ui.data.models.TemperatureReportResponse
import com.fensalio.blackbox.ui.data.models.TempratureData
import com.fensalio.blackbox.ui.data.network.RestClient
import com.fensalio.blackbox.ui.ui.BaseActivity
import com.fensalio.blackbox.ui.ui.addonReports.AddOnReportActivity
import com.fensalio.blackbox.ui.utils.CommonUtil
import com.fensalio.blackbox.ui.utils.Constants
import com.fensalio.blackbox.ui.utils.Network
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Serves as its own click listener, so every button, label and picker trigger set up in
 * `setToolbarDetails` is routed through `onClick` by view id.
 */
class TemperatureSensorReport : BaseActivity(), TempSensorView, View.OnClickListener {

    /**
     * Built in `onCreate` before the first `hitApi`, because `hitApi` dereferences it and the
     * lateinit would throw if it were still unset.
     */
    private lateinit var mPresenter: TempSensorPresenter
    private lateinit var binding: ActivityTemperatureSensorReportBinding
    /**
     * Date parts of the range; `hitApi` concatenates each with `startTime` or `endTime` to form
     * the two range arguments.
     */
    private lateinit var startDateParam: String
    private lateinit var endDateParam: String
    var picker: DatePicker? = null

    /**
     * Offset of the first row requested. It is 0 for a fresh query and the count of rows already
     * held for load-more, and `getTempReportData` also uses it as the scroll target.
     */
    var startlimit: Int = 0
    /**
     * Server-reported row count for the whole query; `list.size` is compared against it to decide
     * whether more pages exist.
     */
    var totalRecords: Int = 0
    /**
     * Page size sent with every request.
     */
    var limit: Int = 20
    /**
     * Time suffixes appended to the date parts; each starts with an encoded space, e.g.
     * "%2000:00:00" for midnight.
     */
    var startTime: String = ""
    var endTime: String = ""
    /**
     * Any non-empty value ("a" is used) means the next response replaces the list; "" means it is
     * appended.
     */
    var freshQuery: String = ""

    /**
     * Rows accumulated across pages. The same instance is handed to each new adapter, so clearing
     * or appending here changes what is displayed.
     */
    var list = ArrayList<TempratureData>()
    /**
     * Stay empty until a date is picked in the matching dialog; Apply refuses to run while either
     * is empty.
     */
    var customStartDateSelcted: String = ""
    var customEndDateSelcted: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTemperatureSensorReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mPresenter = TempSensorPresenterImpl(
            this,
            DataManagerImpl(RestClient.retrofitBuilderForTrackMaster)
        )
        // Initial range is the current day for both ends, with '-' replaced by '/' in the returned
        // date text.
        startDateParam = CommonUtil.getCurrentDate().replace("-", "/")
        endDateParam = CommonUtil.getCurrentDate().replace("-", "/")
        setToolbarDetails()
        freshQuery = ""
        // Must follow `setToolbarDetails`, which fills `startTime` and `endTime`; before it both
        // are empty and the range would carry no time part.
        hitApi()

        // Only the search IME action triggers a request. The listener returns false in every case,
        // so the event is reported as unhandled.
        binding.etSearchBar.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                // A search restarts paging from offset 0 and replaces the rows, keeping the
                // current date range.
                startlimit = 0
                freshQuery = "a"
                binding.loadMore.visibility = View.GONE
                hitApi()
            }
            false
        }
    }

    /**
     * Sends one page request built from the current shared state, with the search box text read at
     * call time. Fixed positional values are passed as given, and the reply arrives through the
     * view callbacks.
     */
    private fun hitApi() {
        mPresenter.hitTemperatureReportApi(
            startDateParam + startTime,
            endDateParam + endTime,
            "",
            CommonData.getCustIdFromDB(),
            1,
            startlimit,
            "",
            "",
            "A",
            limit,
            binding.etSearchBar.text.toString(),
            0,
            ""
        )
    }

    private fun setToolbarDetails() {
        binding.toolbar.ivBell.visibility = View.GONE
        binding.toolbar.ivMenu.visibility = View.GONE
        binding.toolbar.ivBack.visibility = View.VISIBLE
        binding.toolbar.tvTitle.visibility = View.VISIBLE
        binding.toolbar.tvTitle.text = "Temperature Report"
        binding.toolbar.ivBack.setOnClickListener {
            val intent = Intent(this, AddOnReportActivity::class.java)
            startActivity(intent)
            finish()
        }
        // Default range runs from midnight to the moment the screen opened; the end suffix is
        // built from the same `HH:mm:ss` format.
        startTime = "%2000:00:00"
        val dTime = Calendar.getInstance().time
        val tme = SimpleDateFormat("HH:mm:ss")
        // The "11:59 PM" label is overwritten a few lines below with the current time.
        binding.llCustomDateRange.tvStartTime.text = "12:00 AM"
        binding.llCustomDateRange.tvEndTime.text = "11:59 PM"
        endTime = "%20" + tme.format(dTime)

        binding.tvToday.setOnClickListener(this)
        binding.tvYesterday.setOnClickListener(this)
        binding.tvWeek.setOnClickListener(this)
        binding.tvCustom.setOnClickListener(this)

        // Reuses `dTime`, so the end label shows the same moment that was put into `endTime`.
        val time = tme.format(dTime)
        val timearray = time.split(":")
        val hour = timearray[0].toInt()
        val minute = timearray[1].toInt()
        // Converts 24-hour to 12-hour display: hour 0 gives 12 AM, hour 13 gives 01 PM, hour 12
        // gives 12 PM because a remainder of 0 is shown as 12.
        val hrs = if (hour % 12 == 0) 12 else hour % 12
        // Minutes are kept as-is and padded to two digits by the format, e.g. 14:05 becomes "02:05
        // PM".
        val min = minute
        val timeSet = if (hour < 12) "AM" else "PM"
        binding.llCustomDateRange.tvEndTime.text = String.format("%02d:%02d %s", hrs, min, timeSet)

        binding.llCustomDateRange.tvStartDate.setOnClickListener(this)
        binding.llCustomDateRange.tvEndDate.setOnClickListener(this)
        binding.llCustomDateRange.tvStartTime.setOnClickListener(this)
        binding.llCustomDateRange.tvEndTime.setOnClickListener(this)
        binding.llCustomDateRange.btnAppy.setOnClickListener(this)
    }

    /**
     * Merges a page of rows into `list`, rebuilds the adapter and decides on the load-more button.
     * A replacement query empties the list first, and load-more keeps the earlier rows.
     */
    override fun getTempReportData(temperatureReportResponse: TemperatureReportResponse) {
        // A non-empty freshQuery marks a fresh query (search, preset range or custom apply), so the
        // old rows are dropped; load-more clears it first so new rows are appended to the existing
        // list instead.
        if (freshQuery.length > 0) {
            list.clear()
        }

        // A new layout manager and adapter are attached on every response rather than updating the
        // existing adapter.
        binding.rvTemperature.layoutManager = LinearLayoutManager(this)
        // Copies every returned row in order; an empty `aaData` adds nothing, and `totalRecords`
        // is still updated.
        val kk = temperatureReportResponse.aaData.size
        for (i in 0 until kk) {
            list.add(temperatureReportResponse.aaData[i])
        }

        totalRecords = temperatureReportResponse.iTotalRecords
        var adapter = TemperatureReportAdapter(object : TemperatureReportAdapter.TemperatureDetails {
            override fun onVehicleSelection(position: Int) {
            }
        },
            list
        )
        binding.rvTemperature.adapter = adapter

        // After load-more, `startlimit` equals the old list size, so this jumps to the first new
        // row. For example, with 20 rows held the view lands on position 20, and a fresh query
        // lands on position 0.
        binding.rvTemperature.scrollToPosition(startlimit)
        // Search hides the button; each answer shows it again unless every row is held.
        if (totalRecords == list.size) {
            binding.loadMore.visibility = View.GONE
        } else {
            binding.loadMore.visibility = View.VISIBLE
        }
        // Re-registered on each response, so the click always reads the latest `list` and
        // `totalRecords`.
        binding.loadMore.setOnClickListener {
            if (list.size < totalRecords) {
                // The next page starts after the rows already held, also after a failed load.
                startlimit = list.size
                freshQuery = ""
                hitApi()
            }
        }
    }

    override fun isNetworkConnected(): Boolean {
        return Network.isNetworkAvailable(this)
    }

    /**
     * Shows the overlay and always reports true; `isHideLoading` mirrors it.
     */
    override fun isShowLoading(): Boolean {
        binding.llCustomProgress.progressLayout.visibility = View.VISIBLE
        return true
    }

    override fun isHideLoading(): Boolean {
        binding.llCustomProgress.progressLayout.visibility = View.GONE
        return true
    }

    override fun showErrorMessage(string: String) {
        CommonUtil.alertDialogWithOkOnly(this, "Error", string)
    }

    /**
     * Preset buttons set the whole range, highlight themselves, fade the other three, hide the
     * custom panel and request page 0 as a fresh query. Custom only opens the panel, and Apply
     * sends the request.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.tvToday -> {
                // These calls use the current date text without the '/' substitution done in
                // `onCreate`.
                startDateParam = CommonUtil.getCurrentDate()
                endDateParam = CommonUtil.getCurrentDate()
                startTime = "%2000:00:00"
                val dTime = Calendar.getInstance().time
                val tme = SimpleDateFormat("HH:mm:ss")
                endTime = "%20" + tme.format(dTime)
                binding.tvYesterday.setBackground(
                    ContextCompat.getDrawable(
                        this,
                        R.color.primary_little_fade
                    )
                )
                binding.tvToday.setBackground(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.black_cyrve_rect
                    )
                )
                binding.tvWeek.setBackground(ContextCompat.getDrawable(this, R.color.primary_little_fade))
                binding.tvCustom.setBackground(
                    ContextCompat.getDrawable(
                        this,
                        R.color.primary_little_fade
                    )
                )
                binding.llCustomDateRange.customeDate.visibility = View.GONE
                startlimit = 0
                freshQuery = "a"
                hitApi()
            }
            R.id.tvYesterday -> {
                startDateParam = CommonUtil.getYesterdayDate()
                endDateParam = CommonUtil.getYesterdayDate()
                startTime = "%2000:00:00"
                // Yesterday is queried as a whole day, from midnight through 23:59.
                endTime = "%2023:59:00"
                binding.tvYesterday.setBackground(ContextCompat.getDrawable(this, R.drawable.black_cyrve_rect))
                binding.tvToday.setBackground(
                    ContextCompat.getDrawable(
                        this,
                        R.color.primary_little_fade
                    )
                )
                binding.tvWeek.setBackground(ContextCompat.getDrawable(this, R.color.primary_little_fade))
                binding.tvCustom.setBackground(
                    ContextCompat.getDrawable(
                        this,
                        R.color.primary_little_fade
                    )
                )
                binding.llCustomDateRange.customeDate.visibility = View.GONE
                startlimit = 0
                freshQuery = "a"
                hitApi()
            }
            R.id.tvWeek -> {
                // Week runs from `CommonUtil.getWeekDate()` at midnight to the current date and
                // time.
                startDateParam = CommonUtil.getWeekDate()
                endDateParam = CommonUtil.getCurrentDate()
                startTime = "%2000:00:00"
                val dTime = Calendar.getInstance().time
                val tme = SimpleDateFormat("HH:mm:ss")
                endTime = "%20" + tme.format(dTime)
                binding.tvYesterday.setBackground(
                    ContextCompat.getDrawable(
                        this,
                        R.color.primary_little_fade
                    )
                )
                binding.tvWeek.setBackground(ContextCompat.getDrawable(this, R.drawable.black_cyrve_rect))
                binding.tvToday.setBackground(
                    ContextCompat.getDrawable(
                        this,
                        R.color.primary_little_fade
                    )
                )
                binding.tvCustom.setBackground(
                    ContextCompat.getDrawable(
                        this,
                        R.color.primary_little_fade
                    )
                )
                binding.llCustomDateRange.customeDate.visibility = View.GONE
                startlimit = 0
                freshQuery = "a"
                hitApi()
            }
            R.id.tvCustom -> {
                // Default times for a custom range; the time dialogs can overwrite them before
                // Apply.
                startTime = "%2000:00:00"
                endTime = "%2023:59:00"
                binding.tvYesterday.setBackground(
                    ContextCompat.getDrawable(
                        this,
                        R.color.primary_little_fade
                    )
                )
                binding.tvCustom.setBackground(ContextCompat.getDrawable(this, R.drawable.black_cyrve_rect))
                binding.tvToday.setBackground(
                    ContextCompat.getDrawable(
                        this,
                        R.color.primary_little_fade
                    )
                )
                binding.tvWeek.setBackground(ContextCompat.getDrawable(this, R.color.primary_little_fade))
                // No request is sent here; the query waits for Apply.
                binding.llCustomDateRange.customeDate.visibility = View.VISIBLE
            }
            R.id.tvStartDate -> {
                // "1" writes the start date and "2" writes the end date in the date picker
                // callback.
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
                // Both dates must have been picked in this screen; a preset button does not fill
                // these fields.
                if (customStartDateSelcted != "" && customEndDateSelcted != "") {
                    startlimit = 0
                    startDateParam = customStartDateSelcted
                    endDateParam = customEndDateSelcted
                    binding.llCustomDateRange.customeDate.visibility = View.GONE
                    // Times are re-derived from the visible labels through
                    // `Constants.convertTime`, so the labels, not earlier suffixes, decide the
                    // sent times.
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
     * Opens a date dialog starting at today, with the newest selectable date set to now so later
     * days cannot be picked. The picked date is written both to the query field and to the
     * matching custom-selection field.
     */
    fun datepicker(flag: String) {
        var calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, 0)
        var maxDate = calendar.time
        var calendar1 = Calendar.getInstance()
        val datepicker = DatePickerDialog(
            this, { view, mYear, mMonth, mDay ->
                val monthFinal: String
                // The dialog's month is zero-based, so 1 is added before padding: month index 2
                // gives "03" and index 9 gives "10".
                monthFinal = if (mMonth < 9) {
                    "0" + (mMonth + 1)
                } else {
                    (mMonth + 1).toString()
                }
                val dayFinal: String
                // Days below 10 get a leading zero, e.g. 7 gives "07".
                dayFinal = if (mDay < 10) {
                    "0$mDay"
                } else {
                    mDay.toString()
                }
                if (flag.equals("1", ignoreCase = true)) {
                    startDateParam = mYear.toString() + "-" + monthFinal + "-" + dayFinal
                    customStartDateSelcted =
                        mYear.toString() + "-" + monthFinal + "-" + dayFinal
                    // The label shows day-month-year, while the stored value is year-month-day.
                    binding.llCustomDateRange.tvStartDate.text =
                        "$dayFinal-$monthFinal-$mYear"
                }
                if (flag.equals("2", ignoreCase = true)) {
                    // Picking an end date also resets `endTime`, before the end time label is read
                    // again by Apply.
                    endTime = "%2011:59:00"
                    endDateParam = mYear.toString() + "-" + monthFinal + "-" + dayFinal
                    customEndDateSelcted =
                        mYear.toString() + "-" + monthFinal + "-" + dayFinal
                    binding.llCustomDateRange.tvEndDate.text = "$dayFinal-$monthFinal-$mYear"
                }
            },
            calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH),
            calendar1.get(Calendar.DAY_OF_MONTH)
        )
        try {
            picker = datepicker.datePicker
            picker?.maxDate = maxDate.time
        } catch (e: Exception) {
            picker = datepicker.datePicker
        }
        datepicker.show()
    }

    /**
     * Time dialog for the range end, opened at the current hour and minute in 12-hour mode. It
     * updates the label and `endTime` together.
     */
    private fun endTime() {
        val c = Calendar.getInstance()
        var mHour = c[Calendar.HOUR_OF_DAY]
        var mMinute = c[Calendar.MINUTE]
        val timePickerDialog =
            TimePickerDialog(
                this,
                { view, hourOfDay, minute ->
                    var hours = hourOfDay
                    var minutes = minute
                    // 12-hour display keeps `hourOfDay` for the AM/PM test and the encoded time,
                    // so 13:30 shows "01:30 PM" but is stored as 13:30.
                    hours = hours % 12
                    binding.llCustomDateRange.tvEndTime.text = String.format(
                        "%02d:%02d %s",
                        if (hours == 0) 12 else hours,
                        minutes, if (hourOfDay < 12) "AM" else "PM"
                    )
                    // URL-encoded space followed by HH:mm:00
                    val min = String.format("%%%02d%02d:%02d:00", 20, hourOfDay, minutes)
                    // For example, hour 9 and minute 5 give "%2009:05:00", and hour 21 gives
                    // "%2021:05:00".
                    endTime = min
                }, mHour, mMinute, false
            )
        timePickerDialog.show()
    }

    /**
     * Time dialog for the range start, opened at midnight instead of the current time. It writes
     * the start label and `startTime` in the same way as `endTime()`.
     */
    private fun startTime() {
        var mHour = 0
        var mMinute = 0
        val timePickerDialog =
            TimePickerDialog(
                this,
                { view, hourOfDay, minute ->
                    var hours = hourOfDay
                    var minutes = minute
                    hours = hours % 12
                    binding.llCustomDateRange.tvStartTime.text = String.format(
                        "%02d:%02d %s",
                        if (hours == 0) 12 else hours,
                        minutes, if (hourOfDay < 12) "AM" else "PM"
                    )
                    // URL-encoded space followed by HH:mm:00
                    val min = String.format("%%%02d%02d:%02d:00", 20, hourOfDay, minutes)
                    startTime = min

                }, mHour, mMinute, false
            )
        timePickerDialog.show()
    }

}
