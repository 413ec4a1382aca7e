/*
 * Shows a CAN fuel dashboard: vehicle counts from one request, and fuel, distance and mileage
 * figures for a chosen date range from a second request. initViews clears the shared MyApplication
 * lists, starts the vehicle request, sets the default range, and then requests fuel data. The
 * range lives in startDateParam, endDateParam, startTime and endTime. The Yesterday and Week
 * buttons, the date and time pickers, and the Apply button rewrite these fields, and
 * hitFuelDataApi joins each date with its time part. Each time part begins with a URL-encoded
 * space ("%20"), so the joined value reads as date, space, time.
 */
package com.fensalio.blackbox.ui.ui.addonReports.CanReports

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import androidx.core.content.ContextCompat
import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.ActivityCanFuelDashBoardBinding
import com.fensalio.blackbox.ui.MyApplication
import com.fensalio.blackbox.ui.data.db.CommonData
import com.fensalio.blackbox.ui.data.models.CanDashboardFuelDataModel
import com.fensalio.blackbox.ui.data.models.FuelDashboardModel
import com.fensalio.blackbox.ui.retofit.NetworkService
import com.fensalio.blackbox.ui.retofit.RxDisposableCall
import com.fensalio.blackbox.ui.retofit.RxJavaClient
import com.fensalio.blackbox.ui.ui.BaseActivity
import com.fensalio.blackbox.ui.utils.CommonUtil
import com.fensalio.blackbox.ui.utils.Constants
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Implements View.OnClickListener so that one onClick handles the range buttons and the
 * custom-range controls.
 */
class CanFuelDashBoard : BaseActivity(), View.OnClickListener {

    val binding: ActivityCanFuelDashBoardBinding by lazy {
        ActivityCanFuelDashBoardBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Not read or written anywhere in this class.
     */
    var totalRecords: Int = 0
    /**
     * Holds the DatePicker of the most recently opened date dialog.
     */
    var picker: DatePicker? = null
    val service: NetworkService = RxJavaClient.getApiService()

    /**
     * These six fields hold the last formatted fuel figures, with units, as copied into the views
     * by handleFuelDataResponse.
     */
    var fuelConsumption = ""
    var distance = ""
    var mieage = ""
    var totalFuelConsumption = ""
    var totalDistance = ""
    var totalMieage = ""
    /**
     * The four range fields below start empty and are concatenated as date+time in the fuel
     * request, so dateFilter must fill them before the first request.
     */
    var startDateParam = ""
    var endDateParam = ""
    var startTime = ""
    var endTime = ""
    /**
     * These stay empty until a date is picked; the Apply button refuses to run while either one is
     * empty.
     */
    var customStartDateSelcted = ""
    var customEndDateSelcted = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {
        binding.toolbar.tvTitle.text = "CAN Dashboard"
        binding.toolbar.ivMenu.visibility = View.GONE
        binding.toolbar.ivBack.visibility = View.VISIBLE
        binding.toolbar.ivBell.visibility = View.GONE
        binding.toolbar.ivSort.visibility = View.GONE

        // Clearing these lists matters because handleResponse replaces vehExpiryList only when the
        // response has expired entries. Without the clear, a list from an earlier visit could
        // remain.
        MyApplication.withoutCanList.clear()
        MyApplication.makeList.clear()
        MyApplication.vehExpiryList.clear()

        // Back opens CanReportsActivity explicitly and finishes this screen, rather than relying
        // on the back stack.
        binding.toolbar.ivBack.setOnClickListener {
            startActivity(Intent(this, CanReportsActivity::class.java))
            finish()
        }
        binding.withoutCanLayout.setOnClickListener {
            startActivity(Intent(this, SelectVehiclesActivityForCan::class.java))
        }

        binding.viewDetails.setOnClickListener {
            startActivity(Intent(this, ConsolidateReportsActivity::class.java))
        }

        binding.viewExpiredDevices.setOnClickListener {
            startActivity(Intent(this, SelectVehiclesActivityForCan::class.java).putExtra("expired", true))
        }

        // The vehicle request does not depend on the range. dateFilter must run before
        // hitFuelDataApi, because the fuel request reads the range fields it sets.
        hitApi()

        dateFilter()

        hitFuelDataApi()

    }

    private fun dateFilter() {

        startDateParam = CommonUtil.getYesterdayDate()
        endDateParam = CommonUtil.getYesterdayDate()

        // Time parts are appended to the date with a URL-encoded space ("%20")
        startTime = "%2000:00:00"

        // The current time is used below only to build the end-time label.
        val now = Calendar.getInstance().time
        val timeFormat = SimpleDateFormat("HH:mm:ss")
        binding.llCustomDateRange.tvStartTime.text = "12:00 AM"
        binding.llCustomDateRange.tvEndTime.text = "11:59 PM"
        // The default range is the whole of yesterday, as the highlighted "Yesterday" button sends.
        endTime = "%2023:59:00"

        // The range buttons and the custom-range controls all go to onClick.
        binding.tvYesterday.setOnClickListener(this)
        binding.tvWeek.setOnClickListener(this)
        binding.tvCustom.setOnClickListener(this)

        // The end-time label ends up showing the current clock time rather than "11:59 PM", while
        // endTime keeps 23:59. For example, 14:05 gives hour12 2 and "PM", so the label reads
        // "02:05 PM".
        val currentTime = timeFormat.format(now)
        val splitTime = currentTime.split(":")
        val hr = splitTime[0].toInt()
        val min = splitTime[1].toInt()

        // hr 0 maps to 12 AM, hr 12 to 12 PM, and hr 13 to 1 PM.
        val hour12 = if (hr % 12 == 0) 12 else hr % 12
        val amPm = if (hr < 12) "AM" else "PM"
        binding.llCustomDateRange.tvEndTime.text = String.format("%02d:%02d %s", hour12, min, amPm)

        binding.llCustomDateRange.tvStartDate.setOnClickListener(this)
        binding.llCustomDateRange.tvEndDate.setOnClickListener(this)
        binding.llCustomDateRange.tvStartTime.setOnClickListener(this)
        binding.llCustomDateRange.tvEndTime.setOnClickListener(this)
        binding.llCustomDateRange.btnAppy.setOnClickListener(this)

    }


    /**
     * Fetches the vehicle summary for the customer ID stored in CommonData, with the progress
     * layout shown until the error or completion callback runs.
     */
    fun hitApi(){

        binding.vehProgress.progressLayout.visibility = View.VISIBLE
        RxDisposableCall.callApi(compositeDisposable,
            service.getDashboardVehicles(CommonData. custIdFromDB),
            this::handleResponse, this::handleError, this::handleOnComplete)

    }

    private fun handleResponse(response: FuelDashboardModel) {

        binding.totalVehicles.text = response.totalVehicle.toString()
        binding.canConnectedVehicles.text = response.canVehicles.toString()
        binding.withoutCanVehicles.text = response.withoutCanVehicles.toString()

        // The expired-devices link is shown only when the response lists expired vehicles.
        if (response.canVehicleListExpiry.size>0){
            binding.viewExpiredDevices.visibility = View.VISIBLE
            MyApplication.vehExpiryList = response.canVehicleListExpiry as ArrayList
        }else{
            binding.viewExpiredDevices.visibility = View.GONE
        }

        MyApplication.withoutCanList = response.withoutCanVehicleList as ArrayList
        MyApplication.makeList = response.vehmakeList as ArrayList

    }

    /**
     * Hides the progress layout only; vehDetailsLayout stays hidden after an error.
     */
    private fun handleError(error: Throwable) {
        binding.vehProgress.progressLayout.visibility = View.GONE
    }

    /**
     * The details layout is revealed only on completion.
     */
    private fun handleOnComplete() {
        binding.vehProgress.progressLayout.visibility = View.GONE
        binding.vehDetailsLayout.visibility = View.VISIBLE
    }


    /**
     * The Yesterday and Week buttons reset the range and request data at once. The Custom button
     * only opens the panel, and the request waits for Apply.
     */
    override fun onClick(p0: View?) {
        when (p0?.id){
            R.id.tvYesterday -> {
                startDateParam = CommonUtil.getYesterdayDate()
                endDateParam = CommonUtil.getYesterdayDate()
                startTime = "%2000:00:00"
                endTime = "%2023:59:00"
                binding.tvYesterday.background = ContextCompat.getDrawable(this, R.drawable.blue_rect_bonx)
                // Unselected buttons get the faded color as their background, and the selected one
                // gets the blue rectangle.
                binding.tvWeek.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.tvCustom.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.llCustomDateRange.customeDate.visibility = View.GONE
                hitFuelDataApi()
            }
            R.id.tvWeek -> {
                startDateParam = CommonUtil.getWeekDate()
                endDateParam = CommonUtil.getCurrentDate()
                startTime = "%2000:00:00"
                // The week range runs from CommonUtil.getWeekDate at midnight to the current date
                // at the current time, for example "%2014:05:09".
                val now = Calendar.getInstance().time
                val timeFormat = SimpleDateFormat("HH:mm:ss")
                endTime = "%20" + timeFormat.format(now)
                binding.tvYesterday.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.tvWeek.background = ContextCompat.getDrawable(this, R.drawable.blue_rect_bonx)
                binding.tvCustom.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.llCustomDateRange.customeDate.visibility = View.GONE
                hitFuelDataApi()
            }
            R.id.tvCustom -> {
                binding.tvYesterday.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.tvCustom.background = ContextCompat.getDrawable(this, R.drawable.blue_rect_bonx)
                binding.tvWeek.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.llCustomDateRange.customeDate.visibility = View.VISIBLE
            }
            // The flag "1" marks a start-date pick and "2" an end-date pick; datepicker compares
            // these exact strings.
            R.id.tvStartDate ->{
                datepicker("1")
            }
            R.id.tvEndDate ->{
                datepicker("2")
            }
            R.id.tvStartTime ->{
                startTime()
            }
            R.id.tvEndTime ->{
                endTime()
            }
            R.id.btnAppy ->{
                // Both custom dates must be picked. The time labels always hold a value, either
                // the defaults from dateFilter or a pick from a dialog.
                if (customStartDateSelcted == "" || customEndDateSelcted == ""){
                    Constants.alertDialog(this,"Please select both dates first")
                }else{
                    binding.llCustomDateRange.customeDate.visibility = View.GONE
                    startDateParam = customStartDateSelcted
                    endDateParam = customEndDateSelcted
                    // The time parts are rebuilt from the label text through
                    // Constants.convertTime, not from the values the time dialogs stored.
                    startTime = Constants.convertTime(binding.llCustomDateRange.tvStartTime.text.toString())
                    endTime = Constants.convertTime(binding.llCustomDateRange.tvEndTime.text.toString())
                    hitFuelDataApi()
                }
            }
        }
    }

    /**
     * Sends the current range as two strings, each made of a date followed by its "%20"-prefixed
     * time part.
     */
    private fun hitFuelDataApi() {

        binding.fuelDataProgress.progressLayout.visibility = View.VISIBLE

        RxDisposableCall.callApi(compositeDisposable,
            service.getDashboardFuelData(CommonData. custIdFromDB,startDateParam+startTime,endDateParam+endTime),
            this::handleFuelDataResponse, this::handleFuelDataError, this::handleFuelDataOnComplete)

    }

    private fun handleFuelDataResponse(response: CanDashboardFuelDataModel) {

        // Values are shown only when both lists have at least one entry; otherwise the texts are
        // cleared.
        if (response.normallist.isNotEmpty() && response.customlist.isNotEmpty()){

            // Only the first entry of each list is used; "normallist" fills the plain figures and
            // "customlist" fills the "Selected" figures.
            fuelConsumption = response.normallist[0].fuelConsumption+" L"
            distance = response.normallist[0].distance+" Km"
            mieage = response.normallist[0].fuelMilage+" Km/L"
            totalFuelConsumption = response.customlist[0].customConsumption+" L"
            totalDistance = response.customlist[0].customDistance+" Km"
            totalMieage = response.customlist[0].customMilage+" Km/L"

            binding.fuelConsumption.text = fuelConsumption
            binding.distance.text = distance
            binding.mileage.text = mieage

            binding.fuelConsumptionSelected.text = totalFuelConsumption
            binding.distanceSelected.text = totalDistance
            binding.mileageSelected.text = totalMieage

        } else {
            binding.fuelConsumption.text = ""
            binding.distance.text = ""
            binding.mileage.text = ""
            binding.fuelConsumptionSelected.text = ""
            binding.distanceSelected.text = ""
            binding.mileageSelected.text = ""
        }

    }

    /**
     * As with the vehicle request, barLayout is shown only by the completion callback.
     */
    private fun handleFuelDataError(error: Throwable) {
        binding.fuelDataProgress.progressLayout.visibility = View.GONE
    }

    private fun handleFuelDataOnComplete() {
        binding.fuelDataProgress.progressLayout.visibility = View.GONE
        binding.barLayout.visibility = View.VISIBLE
    }

    /**
     * Opens a date dialog on today's date and stores the pick as year-month-day, with zero-padded
     * month and day.
     */
    fun datepicker(flag: String) {

        val curDate = Calendar.getInstance()
        curDate.add(Calendar.YEAR, 0)
        val maxDate = curDate.time
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // The dialog's parameters shadow the outer year, month and day values.
        val dpd = DatePickerDialog(this, { _, year, mon, day ->
            var mon = mon
            var months: String? = null
            var dys: String? = null
            // DatePicker months start at zero. A pick with month index 2 and day 7 gives months
            // "03" and dys "07", so the param becomes "year-03-07" and the label "07-03-year".
            mon = mon + 1
            months = if (mon < 10) {
                "0$mon"
            } else {
                mon.toString() + ""
            }
            if (day < 10) {
                dys = "0$day"
            } else {
                dys = day.toString() + ""
            }

            // A start-date pick updates startDateParam immediately, but no request is sent until
            // Apply.
            if (flag == "1"){
                customStartDateSelcted = "$year-$months-$dys"
                startDateParam = customStartDateSelcted
                binding.llCustomDateRange.tvStartDate.text = dys + "-$months-$year"
            }
            if (flag == "2"){
                endTime = "%2011:59:00"
                customEndDateSelcted = "$year-$months-$dys"
                endDateParam = customEndDateSelcted
                binding.llCustomDateRange.tvEndDate.text = dys + "-$months-$year"
            }

        }, year, month, day)
        try {
            picker = dpd.datePicker
            // Sets the maximum to the present moment, so no future date can be picked.
            picker!!.maxDate = maxDate.time
        } catch (e: Exception){
            picker = dpd.datePicker
        }

        dpd.show()
    }

    /**
     * Opens a 12-hour time dialog that starts at the current time, and writes both the end-time
     * label and endTime.
     */
    private fun endTime() {

        val c = Calendar.getInstance()

        val hour = c.get(Calendar.HOUR_OF_DAY)
        val minute = c.get(Calendar.MINUTE)

        val mTimePicker =  TimePickerDialog(this, TimePickerDialog.OnTimeSetListener { timePicker, h, i ->

                val hour12 = (if (h % 12 == 0) 12 else h % 12)
                val amPm = if (h < 12) "AM" else "PM"
                binding.llCustomDateRange.tvEndTime.text = String.format("%02d:%02d %s", hour12, i, amPm)

                // "%%" writes a literal percent sign and 20 is padded as "20", so h 9 and i 5 give
                // "%2009:05:00".
                endTime = String.format("%%%02d%02d:%02d:00", 20,h, i)

        },
        hour,
        minute,
        false
        )

        mTimePicker.show()

    }

    /**
     * Works like endTime, but the dialog starts at midnight and writes the start label and
     * startTime.
     */
    private fun startTime() {

        val mTimePicker =  TimePickerDialog(this, TimePickerDialog.OnTimeSetListener { timePicker, h, i ->

            val hour12 = (if (h % 12 == 0) 12 else h % 12)
            val amPm = if (h < 12) "AM" else "PM"
            binding.llCustomDateRange.tvStartTime.text = String.format("%02d:%02d %s", hour12, i, amPm)

            // For example, h 0 and i 30 give "%2000:30:00", while the label reads "12:30 AM".
            startTime = String.format("%%%02d%02d:%02d:00", 20,h, i)

          },
            0,
            0,
            false
        )

        mTimePicker.show()

    }


}
