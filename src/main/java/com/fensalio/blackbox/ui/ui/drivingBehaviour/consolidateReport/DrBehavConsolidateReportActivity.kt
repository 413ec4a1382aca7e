/*
 * Shows a paged list of consolidated driving violations, filtered by a date range and by search
 * text. The date tabs, the custom-range panel and the search bar fill the start and end date and
 * time fields, reset the paging offset and set the freshQuery marker. hitAPI then passes those
 * fields, the offset and the page size to the presenter. The presenter answers through
 * getConsolidationViolationData, which replaces or extends the shared list depending on the
 * marker, rebuilds the adapter and decides whether "load more" is shown. dateFilter must run
 * before the first hitAPI so that the lateinit date fields are set.
 */
package com.fensalio.blackbox.ui.ui.drivingBehaviour.consolidateReport

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.DatePicker

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.ActivityDrBehavConsolidateReportBinding
import com.fensalio.blackbox.ui.Utility.LocaleHelper
import com.fensalio.blackbox.ui.adapters.ConsolidateVoilationAdapter
import com.fensalio.blackbox.ui.data.DataManagerImpl
import com.fensalio.blackbox.ui.data.db.CommonData
import com.fensalio.blackbox.ui.data.models.ConsolidateVoilationData
import com.fensalio.blackbox.ui.data.models.ConsolidateVoilationModel
import com.fensalio.blackbox.ui.data.network.RestClient
import com.fensalio.blackbox.ui.ui.BaseActivity
import com.fensalio.blackbox.ui.utils.CommonUtil
import com.fensalio.blackbox.ui.utils.Constants
import com.fensalio.blackbox.ui.utils.Network

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

/**
 * Acts as the presenter's view, through the ConsolidateViolationView callbacks, and as the single
 * click listener for every date tab and custom-range control.
 */
class DrBehavConsolidateReportActivity : BaseActivity(), ConsolidateViolationView,
    View.OnClickListener {
    /**
     * Created in onCreate with this activity as its view; every request goes through it and
     * returns through the overridden view methods.
     */
    private lateinit var mPresenter: ConsolidateViolationPresenter
    private lateinit var binding: ActivityDrBehavConsolidateReportBinding
    private lateinit var adapter: ConsolidateVoilationAdapter
    /**
     * Paging offset sent with each request; new queries reset it to 0 and "load more" sets it to
     * the number of rows already held.
     */
    var startlimit = 0
    /**
     * Total row count the server reports for the current query; it is compared with list.size to
     * decide whether more pages exist.
     */
    var totalRecords = 0
    /**
     * Page size sent with every request.
     */
    var limit = 20
    /**
     * Rows held across pages; one response appends to it unless freshQuery marks a new query.
     */
    var list = ArrayList<ConsolidateVoilationData>()
    var picker: DatePicker? = null
    /**
     * Time suffixes appended to the date params, already prefixed with a URL-encoded space, for
     * example "%2000:00:00".
     */
    var startTime: String = ""
    var endTime: String = ""
    /**
     * Request dates; lateinit, so reading them before dateFilter or a tab handler assigns them
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var startDateParam: String
    private lateinit var endDateParam: String
    /**
     * Non-empty means the next response belongs to a new query and replaces the list; empty means
     * it is an appended page.
     */
    var freshQuery = ""
    /**
     * Custom dates in "yyyy-MM-dd" form, filled by datepicker; an empty value means that end of
     * the range has not been picked, and Apply refuses to run.
     */
    var customStartDateSelcted = ""
    var customEndDateSelcted = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDrBehavConsolidateReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbar()
        // The presenter holds this activity as its view so that results and errors come back to
        // the overrides below.
        mPresenter =
            ConsolidateViolationPresenterImpl(this, DataManagerImpl(RestClient.retrofitBuilderForTrackMaster))
        freshQuery = ""
        // The first load is the range dateFilter sets and the highlighted "Today" shows.
        dateFilter()
        // dateFilter must come first, because hitAPI reads the lateinit date params and would
        // throw if they were not yet assigned.
        hitAPI()

        // A search restarts paging from offset 0, hides "load more" until the response decides,
        // and marks the query fresh so that the old rows are dropped.
        binding.etSearchBar.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                startlimit = 0
                binding.loadMore.visibility = View.GONE
                freshQuery = "a"
                hitAPI()
            }
            // Returning false leaves the editor action unconsumed, so the keyboard's default
            // handling still runs.
            false
        }
    }

    /**
     * Shows the spinner and sends one request; the range is the date param joined to its encoded
     * time, so the start date followed by "%2000:00:00" yields "<date> 00:00:00" once decoded. The
     * search text is read live from the bar.
     */
    private fun hitAPI() {
        binding.progress.progressLayout.visibility = View.VISIBLE
        mPresenter.hitConsolidationViolationApi(
            startDateParam + startTime,
            endDateParam + endTime,
            CommonData.getCustIdFromDB(), "null", "", 1,
            startlimit,
            limit,
            binding.etSearchBar.text.toString(), "", "asc"
        )
    }

    /**
     * Sets the initial range to today from midnight to the current time, fills the custom-panel
     * labels and registers every date and time control with onClick.
     */
    private fun dateFilter() {
        startDateParam = CommonUtil.getCurrentDate()
        endDateParam = CommonUtil.getCurrentDate()
        // times are appended to the date with a URL-encoded space (%20)
        startTime = "%2000:00:00"

        val calander = Calendar.getInstance().time
        val sdf = SimpleDateFormat("HH:mm:ss")
        binding.llCustomDateRange.tvStartTime.text = "12:00 AM"
        binding.llCustomDateRange.tvEndTime.setText("11:59 PM")
        // The end of the default range is the current wall-clock time, not the end of the day.
        endTime = "%20" + sdf.format(calander)
        binding.tvToday.setOnClickListener(this)
        binding.tvYesterday.setOnClickListener(this)
        binding.tvWeek.setOnClickListener(this)
        binding.tvCustom.setOnClickListener(this)
        // Converts the current 24-hour time into the 12-hour end label: 14:05 becomes hours 2 and
        // "PM", 00:30 becomes 12 and "AM", 12:15 stays 12 and "PM", and 09:40 stays 9 and "AM".
        var sTtime: String = sdf.format(calander)
        var list: List<String> = sTtime.split(":")
        var hours: Int = list[0].toInt()
        val minutes: Int = list[1].toInt()
        val timeSet = if (hours > 12) {
            hours -= 12
            "PM"
        } else if (hours == 0) {
            hours += 12
            "AM"
        } else if (hours == 12) {
            "PM"
        } else {
            "AM"
        }
        // Zero-pads both fields, so hours 2 with minutes 5 gives "02:05 PM".
        val formattedTime: String = String.format("%02d:%02d %s", hours, minutes, timeSet)

        // Replaces the "11:59 PM" placeholder with the current time, matching the endTime sent on
        // the first load.
        binding.llCustomDateRange.tvEndTime.setText(formattedTime)
        binding.llCustomDateRange.tvStartDate.setOnClickListener(this)
        binding.llCustomDateRange.tvEndDate.setOnClickListener(this)
        binding.llCustomDateRange.tvStartTime.setOnClickListener(this)
        binding.llCustomDateRange.tvEndTime.setOnClickListener(this)
        binding.llCustomDateRange.btnAppy.setOnClickListener(this)
    }

    private fun setToolbar() {
        binding.toolbar.tvTitle.setText(getString(R.string.consolidation_vilolation))
        binding.toolbar.ivMenu.visibility = View.GONE
        binding.toolbar.ivBack.visibility = View.VISIBLE
        binding.toolbar.ivBell.visibility = View.GONE
        binding.toolbar.ivSort.visibility = View.GONE
        binding.toolbar.ivBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Presenter callback for a successful response; the list is cleared first on a new query and
     * then receives every row of aaData.
     */
    override fun getConsolidationViolationData(consolidateVoilationModel: ConsolidateVoilationModel) {
        // a non-empty marker means a new query, so earlier results are dropped
        if (freshQuery.length > 0) {
            list.clear()
        }
        binding.progress.progressLayout.visibility = View.GONE
        // A new layout manager and adapter are built on every response over the whole accumulated
        // list, rather than notifying the existing adapter.
        val manager = LinearLayoutManager(this@DrBehavConsolidateReportActivity)
        totalRecords = consolidateVoilationModel.iTotalDisplayRecords
        for (i in 0 until consolidateVoilationModel.aaData.size) {
            list.add(consolidateVoilationModel.aaData[i])
        }
        binding.rvRecycler.layoutManager = manager
        adapter = ConsolidateVoilationAdapter(this@DrBehavConsolidateReportActivity, list)
        binding.rvRecycler.adapter = adapter
        // Scrolls to the first row of the page just loaded: after a second page of 20, startlimit
        // is 20 and the view lands on the 21st row.
        binding.rvRecycler.scrollToPosition(startlimit)
        // Load-more is hidden only when every record is loaded, and shown again while a new query
        // has more pages.
        binding.loadMore.visibility = if (list.size == totalRecords) View.GONE else View.VISIBLE

        // Re-registered on each response; with 45 total records, pages of 20 move startlimit to 20
        // and then to 40, and after the last 5 rows list.size equals 45 and the button hides.
        binding.loadMore.setOnClickListener {
            if (list.size < totalRecords) {
                binding.llCustomDateRange.customeDate.visibility = View.GONE
                // The next page starts after the rows already held, also after a failed load.
                startlimit = list.size
                freshQuery = ""
                hitAPI()
            }
        }
    }

    /**
     * Delegates the connectivity check to Network.isNetworkAvailable.
     */
    override fun isNetworkConnected(): Boolean {
        return if (Network.isNetworkAvailable(this)) {
            true
        } else {
            false
        }
    }

    /**
     * Reports true without touching the UI; the spinner itself is shown by hitAPI.
     */
    override fun isShowLoading(): Boolean = true
    /**
     * Hides the spinner and reports true, which lets the presenter clear loading state after a
     * failure.
     */
    override fun isHideLoading(): Boolean {
        binding.progress.progressLayout.visibility = View.GONE
        return true
    }
    override fun showErrorMessage(string: String) {
        CommonUtil.alertDialogWithOkOnly(this, "Error", string)
    }

    /**
     * Each preset tab sets its own range, highlights itself with black_cyrve_rect, fades the other
     * three tabs, hides the custom panel, resets paging, marks the query fresh and reloads.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Today runs from midnight to the current time, the same range dateFilter sets.
            R.id.tvToday -> {
                startDateParam = CommonUtil.getCurrentDate()
                endDateParam = startDateParam
                startTime = "%2000:00:00"
                val calander = Calendar.getInstance().time
                val sdf = SimpleDateFormat("HH:mm:ss")
                endTime = "%20" + sdf.format(calander)
                binding.tvYesterday.background = ContextCompat.getDrawable(
                    this@DrBehavConsolidateReportActivity,
                    R.color.primary_little_fade
                )
                binding.tvToday.background = ContextCompat.getDrawable(
                    this@DrBehavConsolidateReportActivity,
                    R.drawable.black_cyrve_rect
                )
                binding.tvWeek.background = ContextCompat.getDrawable(
                    this@DrBehavConsolidateReportActivity,
                    R.color.primary_little_fade
                )
                binding.tvCustom.background = ContextCompat.getDrawable(
                    this@DrBehavConsolidateReportActivity,
                    R.color.primary_little_fade
                )
                binding.llCustomDateRange.customeDate.visibility = View.GONE
                startlimit = 0
                freshQuery = "a"
                hitAPI()
            }
            R.id.tvStartDate -> {
                datepicker("1")
            }
            R.id.tvEndDate -> {
                datepicker("2")
            }
            // Yesterday covers the whole previous day with a fixed end of 23:59:00.
            R.id.tvYesterday -> {
                startDateParam = CommonUtil.getYesterdayDate()
                endDateParam = CommonUtil.getYesterdayDate()
                startTime = "%2000:00:00"
                endTime = "%2023:59:00"
                binding.tvYesterday.background = ContextCompat.getDrawable(
                    this@DrBehavConsolidateReportActivity,
                    R.drawable.black_cyrve_rect
                )
                binding.tvToday.background = ContextCompat.getDrawable(
                    this@DrBehavConsolidateReportActivity,
                    R.color.primary_little_fade
                )
                binding.tvWeek.background = ContextCompat.getDrawable(
                    this@DrBehavConsolidateReportActivity,
                    R.color.primary_little_fade
                )
                binding.tvCustom.background = ContextCompat.getDrawable(
                    this@DrBehavConsolidateReportActivity,
                    R.color.primary_little_fade
                )
                binding.llCustomDateRange.customeDate.visibility = View.GONE
                startlimit = 0
                freshQuery = "a"
                hitAPI()
            }
            // The week range runs from CommonUtil.getWeekDate to today, ending at the current
            // time.
            R.id.tvWeek -> {
                endDateParam = CommonUtil.getCurrentDate()
                startDateParam = CommonUtil.getWeekDate()
                startTime = "%2000:00:00"

                val calander = Calendar.getInstance().time
                val sdf = SimpleDateFormat("HH:mm:ss")
                endTime = "%20" + sdf.format(calander)
                binding.tvYesterday.background = ContextCompat.getDrawable(
                    this@DrBehavConsolidateReportActivity,
                    R.color.primary_little_fade
                )
                binding.tvWeek.background = ContextCompat.getDrawable(
                    this@DrBehavConsolidateReportActivity,
                    R.drawable.black_cyrve_rect
                )
                binding.tvToday.background = ContextCompat.getDrawable(
                    this@DrBehavConsolidateReportActivity,
                    R.color.primary_little_fade
                )
                binding.tvCustom.background = ContextCompat.getDrawable(
                    this@DrBehavConsolidateReportActivity,
                    R.color.primary_little_fade
                )
                binding.llCustomDateRange.customeDate.visibility = View.GONE
                startlimit = 0
                freshQuery = "a"
                hitAPI()
            }
            // Custom only sets default times, highlights the tab and opens the panel; nothing is
            // requested until Apply.
            R.id.tvCustom -> {
                startTime = "%2000:00:00"
                endTime = "%2023:59:00"
                binding.tvYesterday.background = ContextCompat.getDrawable(
                    this@DrBehavConsolidateReportActivity,
                    R.color.primary_little_fade
                )
                binding.tvCustom.background = ContextCompat.getDrawable(
                    this@DrBehavConsolidateReportActivity,
                    R.drawable.black_cyrve_rect
                )
                binding.tvToday.background = ContextCompat.getDrawable(
                    this@DrBehavConsolidateReportActivity,
                    R.color.primary_little_fade
                )
                binding.tvWeek.background = ContextCompat.getDrawable(
                    this@DrBehavConsolidateReportActivity,
                    R.color.primary_little_fade
                )
                binding.llCustomDateRange.customeDate.visibility = View.VISIBLE


            }
            // Apply needs both custom dates; otherwise it shows an alert and keeps the current
            // range and list.
            R.id.btnAppy -> {
                if (customStartDateSelcted.equals("") || customEndDateSelcted.equals("")) {
                    Constants.alertDialog(
                        this@DrBehavConsolidateReportActivity,
                        getString(R.string.please_select_both_dates_first)
                    )
                } else {
                    startlimit = 0
                    binding.llCustomDateRange.customeDate.visibility = View.GONE
                    freshQuery = "a"
                    // Reorders "yyyy-MM-dd" into "MM-dd-yyyy" by moving the year part from first
                    // to last.
                    startDateParam = customStartDateSelcted.split("-").let { "${it[1]}-${it[2]}-${it[0]}" }
                    endDateParam = customEndDateSelcted.split("-").let { "${it[1]}-${it[2]}-${it[0]}" }
                    // The times come from the panel labels, so either the values picked in the
                    // time dialogs or the defaults that dateFilter wrote are used.
                    startTime =
                        Constants.convertTime(binding.llCustomDateRange.tvStartTime.text.toString())
                    endTime =
                        Constants.convertTime(binding.llCustomDateRange.tvEndTime.text.toString())
                    hitAPI()
                }
            }
            R.id.tvStartTime -> {
                startTime()
            }
            R.id.tvEndTime -> endTime()
        }
    }

    /**
     * Opens a date dialog on today; flag "1" fills the start of the custom range and "2" fills the
     * end.
     */
    fun datepicker(flag: String) {
        val today = Calendar.getInstance()
        today.add(Calendar.YEAR, 0)
        // Used as the picker's maximum, so no future day can be chosen.
        val maxDate = today.time

        val calendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
            this, { view, year, monthOfYear, dayOfMonth ->
                var monthOnYear = ""
                var dayOfMont = ""
                // The month from the dialog is zero-based, so it is padded and shifted:
                // monthOfYear 2 becomes "03" and monthOfYear 10 becomes "11".
                if (monthOfYear < 9) {
                    val check = monthOfYear + 1
                    monthOnYear = "0" + check
                } else {
                    monthOnYear = (monthOfYear + 1).toString()
                }
                if (dayOfMonth < 10) {
                    dayOfMont = "0" + dayOfMonth
                } else {
                    dayOfMont = dayOfMonth.toString()
                }

                // Each choice is stored in three forms: the request param, the "yyyy-MM-dd" value
                // Apply checks and reorders, and the visible label.
                if (flag.equals("1")) {
                    // The request uses "MM-dd-yyyy" like the other paths, while the label shows
                    // "dd-MM-yyyy".
                    startDateParam = "$monthOnYear-$dayOfMont-$year"
                    customStartDateSelcted = "$year-$monthOnYear-$dayOfMont"
                    binding.llCustomDateRange.tvStartDate.text =
                        dayOfMont + "-" + monthOnYear + "-" + year
                }
                if (flag.equals("2")) {
                    endTime = "%2011:59:00"
                    endDateParam = "$monthOnYear-$dayOfMont-$year"
                    customEndDateSelcted = "$year-$monthOnYear-$dayOfMont"
                    binding.llCustomDateRange.tvEndDate.text =
                        dayOfMont + "-" + monthOnYear + "-" + year
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(
                Calendar.DAY_OF_MONTH
            )
        )

        try {
            picker = datePickerDialog.datePicker
            picker!!.maxDate = maxDate.time
        } catch (e: Exception) {
            picker = datePickerDialog.datePicker
        }
        datePickerDialog.show()

    }

    /**
     * Opens a 12-hour time dialog at the current time and writes both the end label and the
     * encoded endTime.
     */
    private fun endTime() {
        // Get Current Time
        val c = Calendar.getInstance()
        val mHour = c[Calendar.HOUR_OF_DAY]
        val mMinute = c[Calendar.MINUTE]

        // Launch Time Picker Dialog
        val timePickerDialog = TimePickerDialog(
            this, { view, hourOfDay, minute ->
                val hours: Int = hourOfDay % 12
                val timeSet: String = if (hourOfDay < 12) "AM" else "PM"

                val formattedTime: String = String.format(
                    "%02d:%02d %s",
                    if (hours == 0) 12 else hours,
                    minute, // Minutes
                    timeSet // AM/PM
                )
                binding.llCustomDateRange.tvEndTime.setText(
                    formattedTime
                )
                // "%%" emits a literal percent sign and 20 fills "%02d", giving the encoded space;
                // hourOfDay 9 with minute 5 yields "%2009:05:00".
                val formattedTimeGiven: String = String.format(
                    "%%%02d" // Encoded space
                            + "%02d" // Hours
                            + ":%02d:00", // Minutes
                    20,
                    hourOfDay, // Hours
                    minute // Minutes
                )
                endTime = formattedTimeGiven
            }, mHour, mMinute, false
        )
        timePickerDialog.show()
    }

    /**
     * Same as endTime, but the dialog opens at midnight and it updates the start label and
     * startTime.
     */
    private fun startTime() {
        val mHour = 0
        val mMinute = 0

        // Launch Time Picker Dialog
        val timePickerDialog = TimePickerDialog(
            this, { view, hourOfDay, minute ->
                val hours: Int = hourOfDay % 12
                val timeSet: String = if (hourOfDay < 12) "AM" else "PM"

                val formattedTime: String = String.format(
                    "%02d:%02d %s",
                    if (hours == 0) 12 else hours,
                    minute, // Minutes
                    timeSet // AM/PM
                )
                binding.llCustomDateRange.tvStartTime.setText(
                    formattedTime
                )
                val formattedTimeGiven: String = String.format(
                    "%%%02d" // Encoded space
                            + "%02d" // Hours
                            + ":%02d:00", // Minutes
                    20,
                    hourOfDay, // Hours
                    minute // Minutes
                )
                startTime = formattedTimeGiven
            }, mHour, mMinute, false
        )
        timePickerDialog.show()
    }

    /**
     * Runs before onCreate; wraps the base context in the language saved under "language" in the
     * "settings" preferences, which defaults to "en", so strings resolve in that locale.
     */
    override fun attachBaseContext(newBase: Context) {
        val sharedPreferences = newBase.getSharedPreferences("settings", MODE_PRIVATE)
        val language = sharedPreferences.getString("language", "en")
        super.attachBaseContext(LocaleHelper.setLocale(newBase, language!!))
    }
}
