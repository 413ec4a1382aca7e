/*
 * Shows a day-wise fuel consumption report for one vehicle, for one of three recent months, and
 * lets the user download it as Excel or PDF. onCreate calls dateFilter, which reads the vehicle
 * extras, sets up the toolbar and month tabs, selects the current month and calls hitApi. Tapping
 * a month tab runs onClick, which updates the shared month and year fields and calls hitApi again;
 * hitApi refills list and shows summed totals. The download button builds its file URL from the
 * same month and year fields, so the file follows the tab last selected.
 */
package com.fensalio.blackbox.ui.ui.addonReports.CanReports

import android.Manifest
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.ActivityFuelConsumptionDayWiseReportBinding
import com.fensalio.blackbox.ui.adapters.FuelDayWiseAdapter
import com.fensalio.blackbox.ui.data.db.CommonData
import com.fensalio.blackbox.ui.data.models.FuelDayWiseRow
import com.fensalio.blackbox.ui.retofit.RxDisposableCall
import com.fensalio.blackbox.ui.retofit.RxJavaClient
import com.fensalio.blackbox.ui.ui.BaseActivity
import com.fensalio.blackbox.ui.utils.CommonUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements View.OnClickListener so that all three month tabs are handled by the single onClick
 * below.
 */
class FuelConsumptionDayWiseReport : BaseActivity(),View.OnClickListener {

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate; every view
     * reference goes through this binding.
     */
    val binding:ActivityFuelConsumptionDayWiseReportBinding by lazy { ActivityFuelConsumptionDayWiseReportBinding.inflate(layoutInflater) }
    /**
     * month and year hold the selected month as strings taken from CommonUtil's comma-separated
     * values; hitApi and initiateFileDownload both read them, so they must be set before either
     * runs.
     */
    var month = ""
    var year = ""
    /**
     * The same list instance is handed to the adapter, and hitApi clears and refills it in place.
     */
    var list = ArrayList<FuelDayWiseRow>()
    /**
     * Filled from the "vehicleID" extra; if that extra is absent, calling toString() on null
     * yields the text "null".
     */
    var bbid = ""
    var vehName = ""
    var adapter: FuelDayWiseAdapter? = null
    var totalRecords = 0
    private var isUpdating = false
    /**
     * Assigned at the start of dateFilter, before any code reads it.
     */
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Set in dateFilter to the current time as HH:mm:ss, prefixed with %20, the URL-encoded space.
     */
    var endtime = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        dateFilter()
    }


    /**
     * One-time screen setup run from onCreate: recycler layout, extras, toolbar buttons, month tab
     * labels and listeners, then the first fetch.
     */
    private fun dateFilter() {
        layoutManager = LinearLayoutManager(this)
        binding.rvRecycler.layoutManager = layoutManager

        bbid = intent.getStringExtra("vehicleID").toString()
        vehName = intent.getStringExtra("vehicleName").toString()

        binding.tvVehicleName.text = vehName

        binding.toolbar.ivBell.visibility = View.GONE
        binding.toolbar.ivMenu.visibility = View.GONE
        binding.toolbar.ivBack.visibility = View.VISIBLE
        binding.toolbar.tvTitle.visibility = View.VISIBLE
        binding.toolbar.ivDownload.visibility = View.VISIBLE
        binding.toolbar.tvTitle.text = "Day Wise Fuel Consumption Report"
        // Back starts ConsolidateReportsActivity explicitly and finishes this screen, rather than
        // only popping it.
        binding.toolbar.ivBack.setOnClickListener {
            startActivity(Intent(this,ConsolidateReportsActivity::class.java))
            finish()
        }

        binding.toolbar.ivDownload.setOnClickListener {
            val options = arrayOf("Excel", "PDF")
            val builder = AlertDialog.Builder(this)
            // The item index maps to the download type: 0 is "Excel" and 1 is "PDF". That string
            // goes into the URL and also picks the file extension.
            builder.setItems(options) { dialog, which ->
                when (which) {
                    0 -> {   // Excel
                        dialog.dismiss()  // Close the dialog properly
                        initiateFileDownload("Excel")
                    }
                    1 -> {   // PDF
                        dialog.dismiss()  // Close the dialog properly
                        initiateFileDownload("PDF")
                    }
                }
            }
            builder.setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()  // Close the dialog properly
            }
            val dialog = builder.create()
            dialog.show()
        }
        // Each CommonUtil month value is split on the comma: index 0 is the month number and index
        // 1 is the year. A value without a comma would throw at index 1.
        val currentMonth = CommonUtil.currentMonth.split(",")
        val currentMonthName = currentMonth[0].trim()
        val currentMonthYear = currentMonth[1].trim()
        val previousMonth = CommonUtil.previousMonth.split(",")
        val previousMonthName = previousMonth[0].trim()
        val previousMonthYear = previousMonth[1].trim()
        val beforePreviousMonth = CommonUtil.beforePreviousMonth.split(",")
        val beforePreviousMonthName = beforePreviousMonth[0].trim()
        val beforePreviousMonthYear = beforePreviousMonth[1].trim()

        // The month number is parsed to Int for getMonthName. For example, "7" becomes the
        // abbreviated July name in the default locale, followed by ", " and the year.
        binding.tvCurrent.text = getMonthName(currentMonthName.toInt())+", "+currentMonthYear
        binding.tvPrevious.text = getMonthName(previousMonthName.toInt())+", "+previousMonthYear
        binding.tvBeforePrevious.text = getMonthName(beforePreviousMonthName.toInt())+", "+beforePreviousMonthYear

        // Starts on the current month, which matches the first tab's label.
        month = currentMonth[0].trim()
        year = currentMonth[1].trim()

        binding.tvCurrent.setOnClickListener(this)
        binding.tvPrevious.setOnClickListener(this)
        binding.tvBeforePrevious.setOnClickListener(this)

        // endtime is computed from the device clock at setup time and is not refreshed on tab
        // changes.
        val currentDate: Date = Calendar.getInstance().time
        val df = SimpleDateFormat("HH:mm:ss")
        val fromt = df.format(currentDate)
        endtime = "%20$fromt"

        hitApi()

    }
    /**
     * startlimit is reset to 0 whenever a month tab is tapped.
     */
    var startlimit = 0
    var limit = 20
    /**
     * Each branch re-reads its month from CommonUtil, stores month and year, marks the tapped tab
     * with black_cyrve_rect and the other two with primary_little_fade, then refetches.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvCurrent -> {
                val currentMonth = CommonUtil.currentMonth.split(",")
                month = currentMonth[0].trim()
                year = currentMonth[1].trim()
                binding.tvCurrent.background = ContextCompat.getDrawable(this, R.drawable.black_cyrve_rect)
                binding.tvPrevious.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.tvBeforePrevious.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                startlimit = 0
                hitApi()
            }

            R.id.tvPrevious -> {
                val previousMonth = CommonUtil.previousMonth.split(",")
                month = previousMonth[0].trim()
                year = previousMonth[1].trim()
                binding.tvCurrent.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.tvPrevious.background = ContextCompat.getDrawable(this, R.drawable.black_cyrve_rect)
                binding.tvBeforePrevious.background =
                    ContextCompat.getDrawable(this, R.color.primary_little_fade)
                startlimit = 0
                hitApi()
            }

            R.id.tvBeforePrevious -> {
                val beforePreviousMonth = CommonUtil.beforePreviousMonth.split(",")
                month = beforePreviousMonth[0].trim()
                year = beforePreviousMonth[1].trim()
                binding.tvCurrent.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                binding.tvBeforePrevious.background =
                    ContextCompat.getDrawable(this, R.drawable.black_cyrve_rect)
                binding.tvPrevious.background = ContextCompat.getDrawable(this, R.color.primary_little_fade)
                startlimit = 0
                hitApi()
            }
        }
    }

    /**
     * Returns the abbreviated name for a 1-based month number. The calendar otherwise keeps the
     * current year and time, which do not affect the "MMM" output.
     */
    private fun getMonthName(month: Int): String {
        val calendar = Calendar.getInstance()
        // Calendar months are 0-based, so the 1-based month is shifted down by one. The day of
        // month is set to the 1st first, so a shorter month never rolls over into the next one.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, month - 1)
        val dateFormat = SimpleDateFormat("MMM", Locale.getDefault()) // "MMM" for abbreviated month name (e.g., Jan), "MMMM" for full month name (e.g., January)
        return dateFormat.format(calendar.time)
    }
    /**
     * Shows the progress overlay and fetches rows for month, year, the stored customer id and
     * bbid. The success and error lambdas both hide the overlay again; the third lambda does
     * nothing.
     */
    private fun hitApi(){
        binding.progressLayout.progressLayout.visibility = View.VISIBLE
        RxDisposableCall.callApi(
            compositeDisposable,
            RxJavaClient.getApiService().getFuelDayWiseReport(month,year, CommonData.custIdFromDB,bbid,"",""),{
                // A month with no data shows no rows and zero totals.
                if (it.aaData.isNotEmpty()) {
                    binding.progressLayout.progressLayout.visibility = View.GONE
                    list.clear()
                    list.addAll(it.aaData)

                    // Totals are sums over all rows. For example, distances 10.5 and 20 with fuel
                    // 2 and 3 give 30.50 Km and 5.00 L, and mileage is 30.5 / 5 = 6.10 Km/L.
                    // Mileage is total distance over total fuel, not an average of the daily
                    // mileages.
                    binding.totalDistance.text = String.format("%.2f Km", it.aaData.sumOf { it.totalDistance.toDouble() })
                    binding.totalFuelConsumption.text = String.format("%.2f L", it.aaData.sumOf { it.totalFuelConsumed.toDouble() })
                    binding.totalMilaege.text = String.format("%.2f Km/L", it.aaData.sumOf { it.totalDistance.toDouble() }/it.aaData.sumOf { it.totalFuelConsumed.toDouble() })


                    // Each non-empty response creates a new adapter over the refilled list instead
                    // of notifying the old one.
                    adapter = FuelDayWiseAdapter(this,list)
                    binding.rvRecycler.adapter = adapter
                }else{
                    binding.progressLayout.progressLayout.visibility = View.GONE
                    list.clear()
                    // The adapter is null if no non-empty response has arrived yet, so the safe
                    // call skips the notify.
                    adapter?.notifyDataSetChanged()
                    binding.totalDistance.text = "0.00 Km"
                    binding.totalFuelConsumption.text = "0.00 L"
                    binding.totalMilaege.text = "0.00 Km/L"
                }
            },{
                // On error, only the overlay is hidden; the rows and totals from the last success
                // stay on screen.
                it.printStackTrace()
                binding.progressLayout.progressLayout.visibility = View.GONE
            },{

            }
        )
    }
    /**
     * Builds the report URL from month, year, customer id, bbid and the chosen type. Below Android
     * 11, the WRITE_EXTERNAL_STORAGE permission must already be granted; otherwise it is requested
     * and no download starts in this call.
     */
    private fun initiateFileDownload(downloadType: String) {

        val url = "https://api.fleet-reports.example/api/ReportsApi/MonthlyReportCan?month=" +
                month + "&Year=" + year + "&custid=" +
                CommonData.custIdFromDB + "&bbid=" +
                bbid + "&downloadType=" + downloadType + "&reportName=" + "Day Wise Monthly Fuel Consumption Report"

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
                // Request permission
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    PERMISSION_REQUEST_CODE
                )
            } else {
                // Permission already granted, proceed with download
                downloadFile(url, downloadType)
            }
        } else {
            // Permission not needed from Android 11 and above
            downloadFile(url, downloadType)
        }
    }

    /**
     * Queues the download with DownloadManager, which fetches the file in the background and shows
     * a notification on completion.
     */
    private fun downloadFile(url: String, downloadType: String) {
        Log.e("TAG-->", url)
        Toast.makeText(this, "Your file is downloading in the status bar.", Toast.LENGTH_SHORT).show()
        val request = DownloadManager.Request(Uri.parse(url))
        request.setDescription("")
        // downloadType "Excel" is saved as .xlsx and "PDF" as .pdf, as the other reports' files are.
        val extension = if (downloadType == "Excel") "xlsx" else "pdf"
        // The title uses a yyyyMMdd_HHmmss timestamp, while the saved file name below uses
        // milliseconds. The two names therefore differ, but each download still gets a distinct
        // file name.
        request.setTitle("DayWiseMonthlyFuelConsumptionReport"  + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
            .format(Calendar.getInstance().time) + "." + extension)
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setVisibleInDownloadsUi(true)
        // Files go to a "BlackBox Reports" folder inside the public Downloads directory, which is
        // created first if it is missing.
        val dir = "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}/BlackBox Reports"
        val file = File(dir)
        if (!file.exists()) {
            file.mkdirs()
        }

        request.setDestinationUri(
            Uri.parse(
                "file://$dir" + "/DayWiseMonthlyFuelConsumptionReport" +
                        System.currentTimeMillis() + "." + extension
            )
        )
        val downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        // The id returned by enqueue is not kept, so this screen does not track the download
        // afterwards.
        downloadManager.enqueue(request)
    }
    companion object {
        /**
         * Identifies this screen's storage permission request in the permission result callback.
         */
        private const val PERMISSION_REQUEST_CODE = 2
    }
}
