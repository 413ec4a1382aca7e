/*
 * Shows a line chart of fuel consumption, distance, mileage and speed readings for one vehicle
 * over a chosen time window, with a detail panel for the reading the user taps. On start, the
 * window defaults to today from midnight to the current time, and the vehicle list is fetched into
 * a searchable dropdown. Picking a vehicle stores its id and requests the readings at once. Preset
 * buttons (today, yesterday, week) and a custom panel with date and time pickers rewrite the
 * shared date and time fields. Each request joins each date with its time suffix, and nothing is
 * requested while the vehicle id is empty.
 */
package com.fensalio.blackbox.ui.ui.addonReports.CanReports

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.DatePicker
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.ActivityCanGraphBinding
import com.fensalio.blackbox.ui.adapters.SearchableAdapter
import com.fensalio.blackbox.ui.data.db.CommonData
import com.fensalio.blackbox.ui.data.models.AllVehicleModel
import com.fensalio.blackbox.ui.data.models.CanGraphDataModel
import com.fensalio.blackbox.ui.retofit.RxDisposableCall
import com.fensalio.blackbox.ui.retofit.RxJavaClient
import com.fensalio.blackbox.ui.ui.BaseActivity
import com.fensalio.blackbox.ui.utils.CommonUtil
import com.fensalio.blackbox.ui.utils.Constants
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class CanGraphActivity : BaseActivity(), View.OnClickListener {

    val binding by lazy { ActivityCanGraphBinding.inflate(layoutInflater) }
    /**
     * Holds the picker of the most recently opened date dialog; datepicker reassigns it on every
     * call.
     */
    var picker: DatePicker? = null
    var startlimit = 0
    var limit = 20
    var totalRecords = 0
    var vehicleModel: ArrayList<AllVehicleModel> = ArrayList()
    var vehicleList: ArrayList<String> = ArrayList()
    var list: ArrayList<CanGraphDataModel> = ArrayList()
    /**
     * Date halves of the request window; hitApi appends startTime and endTime to these, so each
     * date and its time must be updated together.
     */
    var startDateParam = ""
    var endDateParam = ""
    /**
     * Time halves, each carrying a %20 prefix (a percent-encoded space), so date plus time forms
     * one query value such as YYYY-MM-DD followed by %2000:00:00.
     */
    var startTime = ""
    var endTime = ""
    /**
     * Empty until the custom date pickers set them; Apply refuses to run while either is empty,
     * and they keep their values after later preset taps.
     */
    var customStartDateSelcted = ""
    var customEndDateSelcted = ""
    /**
     * Custom-panel times, defaulting to the whole day; only the time pickers and the end-date
     * picker change them, and only Apply copies them into startTime and endTime.
     */
    private var customStartTime = "%2000:00:00"
    private var customEndTime = "%2023:59:00"
    /**
     * Id (bbid) of the selected vehicle, empty until a dropdown pick; every preset and Apply
     * request passes it to hitApi.
     */
    var vehicleID = ""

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
        binding.toolbar.tvTitle.text = "Can Data Graph"

        binding.toolbar.ivBack.setOnClickListener {
            finish()
        }

        // Runs before the vehicle request, so the default window is in place before any vehicle
        // pick can call hitApi.
        dateFilter()

        hitVehApi()

    }

    private fun dateFilter() {
        startDateParam = CommonUtil.getCurrentDate()
        endDateParam = CommonUtil.getCurrentDate()
        startTime = "%2000:00:00"
        val currentTime = Calendar.getInstance().time
        val formatter = SimpleDateFormat("HH:mm:ss")
        // The end label set here is replaced below with the current time; the start label matches
        // the midnight startTime.
        binding.llCustomDateRange.tvStartTime.text = "12:00 AM"
        binding.llCustomDateRange.tvEndTime.text = "11:59 PM"
        // Today's window ends at the moment the screen opens, e.g. 14:05:09 gives %2014:05:09.
        endTime = "%20" + formatter.format(currentTime)


        binding.tvToday.setOnClickListener(this)
        binding.tvYesterday.setOnClickListener(this)
        binding.tvWeek.setOnClickListener(this)
        binding.tvCustom.setOnClickListener(this)

        // Converts the current 24-hour time to the 12-hour label: 14:05 gives hours 2 and PM, so
        // 02:05 PM; 00:30 gives hour 0 and AM, then 12, so 12:30 AM; 12:10 keeps 12 with PM.
        val strTime: String = formatter.format(currentTime)
        val time: List<String> = strTime.split(":")
        val hour = time[0].toInt()
        val min = time[1].toInt()
        var timeSet = ""
        if (hour >= 12) {
            timeSet = "PM"
        } else {
            timeSet = "AM"
        }
        var hours = if (hour > 12) hour - 12 else hour
        if (hours == 0) {
            hours = 12
        }
        binding.llCustomDateRange.tvEndTime.text = String.format("%02d:%02d %s", hours, min, timeSet)

        binding.llCustomDateRange.tvStartDate.setOnClickListener(this)
        binding.llCustomDateRange.tvEndDate.setOnClickListener(this)
        binding.llCustomDateRange.tvStartTime.setOnClickListener(this)
        binding.llCustomDateRange.tvEndTime.setOnClickListener(this)
        binding.llCustomDateRange.btnAppy.setOnClickListener(this)
    }

    /**
     * Preset buttons rewrite the window, highlight themselves, hide the custom panel and request
     * at once; the custom button only reveals the panel, and its pickers change fields without
     * requesting.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvToday -> {
                // Midnight to the moment of the tap, so tapping Today again later extends the end
                // time.
                startDateParam = CommonUtil.getCurrentDate()
                endDateParam = startDateParam
                startTime = "%2000:00:00"
                val currentTime = Calendar.getInstance().time
                val formatter = SimpleDateFormat("HH:mm:ss")
                endTime = "%20" + formatter.format(currentTime)

                binding.tvYesterday.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.tvToday.background = ContextCompat.getDrawable(this, R.drawable.black_cyrve_rect)
                binding.tvWeek.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.tvCustom.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)

                binding.llCustomDateRange.customeDate.visibility = View.GONE

                startlimit = 0

                hitApi(vehicleID)
            }
            R.id.tvYesterday -> {
                startDateParam = CommonUtil.getYesterdayDate()
                endDateParam = CommonUtil.getYesterdayDate()
                startTime = "%2000:00:00"
                // The whole of yesterday, but the window stops at 23:59:00 rather than at the end
                // of that last minute.
                endTime = "%2023:59:00"

                binding.tvYesterday.background = ContextCompat.getDrawable(this, R.drawable.black_cyrve_rect)
                binding.tvToday.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.tvWeek.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.tvCustom.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)

                binding.llCustomDateRange.customeDate.visibility = View.GONE

                startlimit = 0
                hitApi(vehicleID)
            }
            R.id.tvWeek -> {
                // The start date comes from CommonUtil.getWeekDate and the end is the current date
                // and time.
                startDateParam = CommonUtil.getWeekDate()
                endDateParam = CommonUtil.getCurrentDate()
                startTime = "%2000:00:00"
                val currentTime = Calendar.getInstance().time
                val formatter = SimpleDateFormat("HH:mm:ss")
                endTime = "%20" + formatter.format(currentTime)

                binding.tvYesterday.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.tvWeek.background = ContextCompat.getDrawable(this, R.drawable.black_cyrve_rect)
                binding.tvToday.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.tvCustom.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)

                binding.llCustomDateRange.customeDate.visibility = View.GONE

                startlimit = 0
                hitApi(vehicleID)
            }
            R.id.tvCustom -> {
                binding.tvYesterday.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.tvCustom.background = ContextCompat.getDrawable(this, R.drawable.black_cyrve_rect)
                binding.tvToday.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.tvWeek.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)

                // No request here; the panel waits for its pickers and the Apply button.
                binding.llCustomDateRange.customeDate.visibility = View.VISIBLE
            }

            R.id.tvStartDate -> {
                // The flag tells the date dialog whether to fill the start date ("1") or the end
                // date ("2").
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
                // Both dates must be picked; times use the last custom times picked, or the
                // start and end of the day.
                if (customStartDateSelcted != "" && customEndDateSelcted != "") {
                    startlimit = 0
                    startDateParam = customStartDateSelcted
                    endDateParam = customEndDateSelcted
                    startTime = customStartTime
                    endTime = customEndTime

                    binding.llCustomDateRange.customeDate.visibility = View.GONE
                    hitApi(vehicleID)
                } else {
                    Constants.alertDialog(this, "Please select both dates first")
                }
            }

        }
    }

    /**
     * Fetches the vehicles for the customer id stored in CommonData and fills the dropdown; the
     * second block alerts on failure, and the third hides the progress overlay.
     */
    private fun hitVehApi() {
        binding.progressLayout.progressLayout.visibility = View.VISIBLE
        RxDisposableCall.callApi(compositeDisposable, RxJavaClient.getApiService().graphVehiclelist(CommonData.custIdFromDB)
            , {
                // Fills vehicleList and vehicleModel in the same order, so a position in the names
                // list is also the index of that vehicle's model and bbid.
                for (i in 0 until it.size) {
                    var models = AllVehicleModel()
                    models.bbid = it[i].value
                    models.vehname = it[i].text
                    vehicleList.add(it[i].text)
                    vehicleModel.add(models)
                }
                // Built only after both lists are filled, so the adapter and the selection handler
                // see the full list.
                spinVehicles()
            }, {
                binding.progressLayout.progressLayout.visibility = View.GONE
                Constants.alertDialog(this, "Something went wrong.")
            }, {
                binding.progressLayout.progressLayout.visibility = View.GONE
            })
    }

    /**
     * Binds the vehicle names to the searchable field and shows the dropdown on focus and on
     * touch, so the list appears before anything is typed.
     */
    fun spinVehicles() {
        binding.spVehicles.threshold = 0
        val adapter = SearchableAdapter(this, vehicleList)
        binding.spVehicles.setAdapter(adapter)
        var selectedvehicle: String = ""
        binding.spVehicles.onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->

            // Handle the selection of a filtered item
            val selectedItem = adapter.originalData[position]
            // Maps the position in the filtered dropdown back to the index in vehicleList, which
            // is also the index in vehicleModel; -1 means no match, and the pick is then ignored.
            val originalPosition = adapter.getOriginalPosition(position)
            if (originalPosition != -1) {
                selectedvehicle = vehicleModel.get(originalPosition).bbid
                vehicleID = selectedvehicle
                // Requests immediately with whatever window the fields hold, including a date
                // already chosen in the custom panel but not yet applied.
                hitApi(selectedvehicle)
            }
        }

        binding.spVehicles.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // When the EditText gains focus, show the dropdown.
                binding.spVehicles.showDropDown()
            }
        }

        // Show the dropdown on touch
        binding.spVehicles.setOnTouchListener { v, event ->
            binding.spVehicles.showDropDown()
            false // Return false so the EditText can still gain focus
        }

    }

    /**
     * Fetches the readings for one vehicle in the current window and rebuilds the chart, the list
     * of readings and the selection handler; with an empty id it only shows an alert.
     */
    private fun hitApi(vehId: String) {
        if (vehId.length == 0) {
            Constants.alertDialog(this, "Please select vehicle first.")
        } else {
            binding.progressLayout.progressLayout.visibility = View.VISIBLE
            // Each bound is the date followed by its time suffix, e.g. YYYY-MM-DD%2000:00:00 to
            // YYYY-MM-DD%2023:59:00 for yesterday.
            RxDisposableCall.callApi(compositeDisposable, RxJavaClient.getApiService().getGraphData(vehId, startDateParam + startTime, endDateParam + endTime)
                , {
                    binding.chart1.visibility = View.VISIBLE
                    val fuelConsumtion = ArrayList<Entry>()
                    val distance = ArrayList<Entry>()
                    val milage = ArrayList<Entry>()
                    val speed = ArrayList<Entry>()
                    val date = ArrayList<String>()
                    date.clear()
                    fuelConsumtion.clear()
                    distance.clear()
                    milage.clear()
                    speed.clear()
                    // Cleared so the rows of this response start at index 0, matching the x values
                    // of the chart entries built in the same loop.
                    list.clear()
                    for (i in 0 until it.size) {
                        val can = CanGraphDataModel()
                        can.consumption = it.get(i).consumption
                        can.datadate = it.get(i).dataDate
                        can.distance = it.get(i).distance
                        can.speed = it.get(i).speed
                        can.location = it.get(i).location
                        can.milage= it.get(i).milage
                        can.index= i

                        // The x value is the row index, not the reading time, so readings are
                        // plotted evenly spaced in response order, and x also indexes into list.
                        fuelConsumtion.add(Entry(i.toFloat(), it.get(i).consumption.toFloat()))
                        distance.add(Entry(i.toFloat(), it.get(i).distance.toFloat()))
                        milage.add(Entry(i.toFloat(), it.get(i).milage.toFloat()))
                        speed.add(Entry(i.toFloat(), it.get(i).speed.toFloat()))
                        date.add(it.get(i).dataDate)
                        list.add(can)
                    }
                    val arrayDate = date.toTypedArray()
                    val dataSets = ArrayList<ILineDataSet>()
                    // One line per measure, each in its own color and without point circles; all
                    // four share the same x values.
                    val data1 = LineDataSet(fuelConsumtion, "Fuel Consumption")
                    data1.setDrawCircles(false)
                    data1.color = resources.getColor(R.color.red)

                    val data2 = LineDataSet(distance, "Distance")
                    data2.setDrawCircles(false)
                    data2.color = resources.getColor(R.color.green)

                    val data3 = LineDataSet(milage, "Milage")
                    data3.setDrawCircles(false)
                    data3.color = resources.getColor(R.color.purple)

                    val data4 = LineDataSet(speed, "Speed")
                    data4.setDrawCircles(false)
                    data4.color = resources.getColor(R.color.blue)

                    dataSets.add(data1)
                    dataSets.add(data2)
                    dataSets.add(data3)
                    dataSets.add(data4)

                    val lineData = LineData(dataSets)
                    binding.chart1.setData(lineData)
                    binding.chart1.getLegend().setTextColor(resources.getColor(R.color.white));

                    val xAxis = binding.chart1.getXAxis()
                    xAxis.setTextColor(resources.getColor(R.color.white))
                    // A granularity of 1 keeps the x-axis labels on whole row indexes.
                    xAxis.setGranularity(1f) // interval 1

                    binding.chart1.getAxisLeft().setTextColor(resources.getColor(R.color.white))


                    binding.chart1.getAxisLeft().setTextColor(resources.getColor(R.color.white));
                    binding.chart1.getAxisRight().setTextColor(resources.getColor(R.color.white));
                    binding.chart1.getAxisLeft().setDrawGridLines(false)
                    binding.chart1.getXAxis().setDrawGridLines(false)


                    // Redraws the chart with the new data.
                    binding.chart1.invalidate()
                    // Shows the last row; an empty response leaves the texts as they were.
                    if (list.isNotEmpty()) {
                        // Fills the detail panel from the last row, the most recent in response
                        // order, until the user taps a point.
                        binding.tvSelectedFuel.text = list[list.size - 1].consumption + " Ltr."
                        binding.tvSelectedSpeed.text = list[list.size - 1].speed + " Km/h"
                        binding.tvSelectedMilage.text = list[list.size - 1].milage + " Km/L"
                        binding.tvSelectedDistance.text = list[list.size - 1].distance + " Km"
                        binding.tvSelectedDateTime.text = list[list.size - 1].datadate
                        binding.tvSelectedLocation.text = list[list.size - 1].location
                    }

                    // Set again on each response; the handler reads the list field, so it always
                    // sees the rows of the latest response.
                    binding.chart1.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                        override fun onValueSelected(e: Entry?, h: Highlight?) {
                            // One highlight slot per dataset, so all four lines can be marked at
                            // once.
                            val highlights = arrayOfNulls<Highlight>(binding.chart1.data!!.dataSets.size)
                            for (i in 0 until binding.chart1.data!!.dataSets.size) {
                                val currentDataSet = binding.chart1.data!!.dataSets[i] as LineDataSet
                                for (j in 0 until currentDataSet.values.size) {
                                    // All four datasets share x values 0 to n-1, so the matching j
                                    // equals the row index: tapping x = 3 fills the panel from
                                    // list[3].
                                    if (currentDataSet.values[j].x == e!!.x) {
                                        highlights[i] = Highlight(e.x, e.y, i)
                                        Log.e("fuel",list.get(j).consumption)
                                        Log.e("distance",list.get(j).distance)
                                        Log.e("milage",list.get(j).milage)
                                        Log.e("speed",list.get(j).speed)

                                        binding.tvSelectedFuel.text = list[j].consumption + " Ltr."
                                        binding.tvSelectedSpeed.text = list[j].speed + " Km/h"
                                        binding.tvSelectedMilage.text = list[j].milage + " Km/L"
                                        binding.tvSelectedDistance.text = list[j].distance + " Km"
                                        binding.tvSelectedDateTime.text = list[j].datadate
                                        binding.tvSelectedLocation.text = list[j].location

                                    }
                                }
                            }
                            // Marks the selected x on every line, not just the one tapped.
                            binding.chart1.highlightValues(highlights);
                        }

                        override fun onNothingSelected() {
                        }
                    })

                }, {
                    binding.progressLayout.progressLayout.visibility = View.GONE
                    Constants.alertDialog(this, "Something went wrong.")
                }, {
                    binding.progressLayout.progressLayout.visibility = View.GONE
                })
        }


    }

    /**
     * Opens a date dialog starting at today that can't go past today, and stores the pick in the
     * start or end date fields chosen by the flag.
     */
    fun datepicker(flag: String) {
        val c = Calendar.getInstance()
        c.add(Calendar.YEAR, 0)
        // The current moment becomes the dialog's maximum date, so future days can't be picked.
        val maxdate: Date = c.time
        val mCalendar = Calendar.getInstance()


        // Launch Date Picker Dialog
        val mDatePicker = DatePickerDialog(
            this,
            { view, year, monthOfYear, dayOfMonth ->
                var monthOfYear = monthOfYear
                var month = ""
                // The dialog's month is zero-based, so March comes in as 2, becomes 3 and is
                // padded to "03"; days below 10 are padded the same way.
                monthOfYear = monthOfYear + 1;
                if (monthOfYear < 10) {
                    month = "0" + monthOfYear.toString()
                } else {
                    month = monthOfYear.toString()
                }
                var day = "";
                if (dayOfMonth < 10) {
                    day = "0" + dayOfMonth.toString()
                } else {
                    day = dayOfMonth.toString()
                }
                if (flag.equals("1")) {
                    // Stored as year-month-day for the request but shown as day-month-year;
                    // startDateParam changes at once, before Apply.
                    customStartDateSelcted = year.toString() + "-" + month + "-" + day;
                    startDateParam = customStartDateSelcted
                    binding.llCustomDateRange.tvStartDate.text = day + "-" + month + "-" + year.toString()
                }
                if (flag.equals("2")) {
                    // Choosing an end date resets the end time to the end of that day, replacing
                    // any end time picked earlier, so the time must be chosen after the date to
                    // take effect.
                    endTime = "%2023:59:00"
                    customEndTime = endTime
                    customEndDateSelcted = year.toString() + "-" + month + "-" + day
                    endDateParam = customEndDateSelcted
                    binding.llCustomDateRange.tvEndDate.text = day + "-" + month + "-" + year.toString()
                }

            }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
            mCalendar.get(Calendar.DAY_OF_MONTH)
        )
        // If setting the maximum date throws, the dialog still opens, just without the limit.
        try {
            picker = mDatePicker.getDatePicker()
            picker!!.maxDate = maxdate.time
        } catch (e: Exception) {
            picker = mDatePicker.getDatePicker()
        }
        mDatePicker.show()
    }

    /**
     * Opens a 12-hour time dialog starting at the current time, and stores the pick as the end of
     * the window and as the custom end time.
     */
    private fun endTime() {
        val mcurrentTime = Calendar.getInstance()
        val hour = mcurrentTime[Calendar.HOUR_OF_DAY]
        val minute = mcurrentTime[Calendar.MINUTE]
        val mTimePicker: TimePickerDialog
        mTimePicker = TimePickerDialog(
            this,
            { timePicker, selectedHour, selectedMinute ->
                val hour = if (selectedHour % 12 == 0) 12 else selectedHour % 12
                binding.llCustomDateRange.tvEndTime.text = String.format(
                    "%02d:%02d %s", hour, selectedMinute,
                    if (selectedHour < 12) "AM" else "PM"
                )
                // %% writes a literal % before the padded 20, so 14:05 becomes %2014:05:00, the
                // same form as the preset times.
                endTime = String.format("%%%02d%02d:%02d:00", 20, selectedHour, selectedMinute);
                customEndTime = endTime
            }, hour, minute, false
        )

        mTimePicker.show()
    }

    /**
     * Same as endTime but for the start of the window; the dialog opens at midnight rather than at
     * the current time.
     */
    private fun startTime() {
        val mTimePicker: TimePickerDialog
        mTimePicker = TimePickerDialog(this,
            { timePicker, selectedHour, selectedMinute ->
                val hour = if (selectedHour % 12 == 0) 12 else selectedHour % 12
                binding.llCustomDateRange.tvStartTime.text = String.format(
                    "%02d:%02d %s", hour, selectedMinute,
                    if (selectedHour < 12) "AM" else "PM"
                )
                startTime = String.format("%%%02d%02d:%02d:00", 20, selectedHour, selectedMinute);
                customStartTime = startTime
            }, 0, 0, false)
        mTimePicker.show()
    }
}
