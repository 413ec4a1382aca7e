/*
 * Shows a customer's over-speed report as a paged, searchable list filtered by a date range, and
 * can download the same report as Excel or PDF through the system DownloadManager. The filter is
 * held as strings: startDateParam and endDateParam in MM-dd-yyyy, and startTime and endTime as
 * "%20HH:mm:ss" fragments, where "%20" is a URL-encoded space, so joining a date and a time gives
 * one "date time" query value. hitApi joins these and hands them to the presenter, and each page
 * comes back through getOverSpeedResponseData. There, freshQuery and startlimit together decide
 * whether the rows replace the list or are appended as the next page. Separately, getAisData may
 * show a subscription-expiry dialog, and the back button sends an account-expiry request whose
 * reply in onServiceResponse may open BillBanner.
 */
package com.fensalio.blackbox.ui.ui.reports.overspeedReport

import android.Manifest
import android.app.AlertDialog
import android.app.DatePickerDialog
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
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.DatePicker
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.ActivityOverspeedReportBinding
import com.fensalio.blackbox.ui.MyApplication
import com.fensalio.blackbox.ui.Utility.LocaleHelper
import com.fensalio.blackbox.ui.Utility.WhatsNewDialogFragment
import com.fensalio.blackbox.ui.adapters.OverspeedAdapter
import com.fensalio.blackbox.ui.data.AisModel
import com.fensalio.blackbox.ui.data.DataManagerImpl
import com.fensalio.blackbox.ui.data.db.CommonData
import com.fensalio.blackbox.ui.data.models.OverSpeedData
import com.fensalio.blackbox.ui.data.models.Overspeed
import com.fensalio.blackbox.ui.data.models.OverspeedResponseModel
import com.fensalio.blackbox.ui.data.network.RestClient
import com.fensalio.blackbox.ui.retofit.NetworkService
import com.fensalio.blackbox.ui.retofit.NewRetrofitClient
import com.fensalio.blackbox.ui.retofit.Retrofit2
import com.fensalio.blackbox.ui.retofit.RetrofitResponse
import com.fensalio.blackbox.ui.ui.BaseActivity
import com.fensalio.blackbox.ui.ui.banner.BillBanner
import com.fensalio.blackbox.ui.ui.dashboard.DashboardActivity
import com.fensalio.blackbox.ui.ui.reports.FleetReportsDashboard
import com.fensalio.blackbox.ui.ui.reports.overspeedReport.overSpeedDetail.OverspeedDetailActivity
import com.fensalio.blackbox.ui.utils.CommonUtil
import com.fensalio.blackbox.ui.utils.Constants
import com.fensalio.blackbox.ui.utils.ExplicitIntentUtil
import com.fensalio.blackbox.ui.utils.Network

import java.io.File
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

/**
 * Serves as the presenter's view through OverspeedReportView, as the click handler for every
 * filter control through View.OnClickListener, and as the receiver of the Retrofit2 account-expiry
 * call through RetrofitResponse.
 */
class OverspeedReportActivity : BaseActivity(), OverspeedReportView, View.OnClickListener,RetrofitResponse {

    private lateinit var binding: ActivityOverspeedReportBinding
    private lateinit var mPresenter: OverSpeedReportPresenter
    private lateinit var adapter: OverspeedAdapter
    /**
     * Both dates are lateinit and are read by hitApi and downloadFile, so dateFilter must assign
     * them first; onCreate calls dateFilter before its first hitApi.
     */
    private lateinit var startDateParam: String
    private lateinit var endDateParam: String
    /**
     * Each time is appended directly to a date string, for example "MM-dd-yyyy" + "%2000:00:00"
     * gives "MM-dd-yyyy%2000:00:00".
     */
    var startTime:String = ""
    var endTime:String = ""
    /**
     * startlimit is the row offset sent to the API and also the adapter position scrolled to after
     * a page arrives; limit is the page size, 20 rows.
     */
    var startlimit = 0
    var picker: DatePicker? = null
    var limit = 20
    var freshQuery:String=""
    /**
     * Rows accumulate here across pages, and each new adapter is built over this same list, so the
     * detail click handler indexes into it.
     */
    var list:ArrayList<Overspeed> = ArrayList()
    /**
     * These are set only by the date picker and stay empty until a date is chosen; btnAppy refuses
     * to run the query while either one is empty.
     */
    var customStartDateSelcted = ""
    var customEndDateSelcted = ""
    /**
     * The single-thread executor parses the account-expiry reply off the main thread, and
     * mainHandler posts UI work from there, and from handleAisDataResponse, back onto the main
     * looper.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())


    /**
     * Setup order matters: binding is inflated before any view is touched, and dateFilter sets the
     * default range before the first hitApi. That call runs with freshQuery "", so the empty list
     * is filled by appending.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOverspeedReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mPresenter = OverspeedReportPresenterImpl(this, DataManagerImpl(RestClient.retrofitBuilderForTrackMaster))
        // The subscription check runs only when MyApplication.cantSkip is "yes";
        // handleAisDataResponse sets that same flag when the earliest-expiring vehicle is already
        // expired and unpaid.
        if(MyApplication.cantSkip=="yes") {
            getAisData()
        }
        binding.toolbar.tvTitle.text = getString(R.string.over_speed)
        binding.toolbar.ivMenu.visibility = View.GONE
        binding.toolbar.ivBack.visibility = View.VISIBLE
        binding.toolbar.ivBell.visibility = View.GONE
        binding.toolbar.ivSort.visibility = View.GONE
        binding.toolbar.ivDownload.visibility = View.VISIBLE
        // Back goes to DashboardActivity when the screen was opened with a "back" extra, otherwise
        // to FleetReportsDashboard, and finishes this screen either way. It then sends request 141
        // for account-expiry details if a network is available, and the reply is handled in
        // onServiceResponse.
        binding.toolbar.ivBack.setOnClickListener {
            if(intent.hasExtra("back")) {
                startActivity(Intent(this, DashboardActivity::class.java))
                finish()
            }else{
                startActivity(Intent(this,FleetReportsDashboard::class.java))
                finish()
            }
            if(Network.isNetworkAvailable(this)){
                Retrofit2(this,this,141,Constants.EXPIRE_ACCOUNT_DETAILS + "custid=" + CommonData.custIdFromDB).callService(
                    false
                )
            }
        }
        binding.etSearchBar.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A search restarts paging from offset 0 and sets freshQuery so the response replaces
                // the current list.
                startlimit = 0
                binding.loadMore.visibility = View.GONE
                freshQuery ="a"
                hitApi()
            }
            // Returning false leaves the editor's default action handling in place after the
            // search has been started.
            false
        })

        // The dialog items map by index, 0 to Excel and 1 to PDF. The chosen string is sent as the
        // downloadtype query value and also picks the file extension in downloadAssignment.
        binding.toolbar.ivDownload.setOnClickListener {
            val options = arrayOf<CharSequence>(getString(R.string.excel), getString(R.string.pdf))
            val builder = AlertDialog.Builder(this)
            builder.setItems(options, DialogInterface.OnClickListener { dialog, which ->
                if (which == 0) {
                    dialog.dismiss()
                    downloadFile("Excel")

                } else if (which == 1) {
                    dialog.dismiss()
                    downloadFile("PDF")

                }
            })
            builder.setNegativeButton(
                getString(R.string.cancel),
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                })
            builder.create().show()

        }



        dateFilter()
        freshQuery =""
        hitApi()
    }

    /**
     * The download URL uses the same dates, times, customer id and trimmed, uppercased search text
     * as hitApi, so the file matches the list on screen. It asks for iDisplayStart=0 and
     * iDisplayLength=10000 so that one request covers up to 10000 rows instead of one page. The
     * dates are reparsed from MM-dd-yyyy into "dd MMM yyyy" only to build the reportName label.
     */
    private fun downloadFile(extention: String) {
        val inputFormat = SimpleDateFormat("MM-dd-yyyy", Locale.getDefault())
        val date1: Date? = inputFormat.parse(startDateParam)
        val date2: Date? = inputFormat.parse(endDateParam)
        val outputFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        val date = if (date1 != null) outputFormat.format(date1) else null
        val date3 = if (date2 != null) outputFormat.format(date2) else null
        val downloadUrl =
            "https://api1.reports.example/api/Reportsapi/GetOverSpeedReport?beginDate=" + startDateParam + startTime + "&" +
                    "endDate=" +endDateParam + endTime + "&bbid=&mode=over&custid=" +
                    CommonData.custIdFromDB + "&downloadtype=" + extention + "&sEcho=1&iDisplayStart=0&iDisplayLength=10000&sSearch=${binding.etSearchBar.text.toString().trim().uppercase(Locale.ROOT)}" + "&iSortCol_0=1&sSortDir_0=&reportName=Over-speed Report" + " ( " + date + " to " + date3 + ")"
        // From Android 11 (API 30) the download is enqueued without checking storage permission.
        // Below that, WRITE_EXTERNAL_STORAGE must already be granted; otherwise a permission
        // request with code 2 is made and no download starts in this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            downloadAssignment(downloadUrl, extention)
        } else {
            val permissions: ArrayList<String> = ArrayList()
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            if (permissions.size != 0) {
                ActivityCompat.requestPermissions(
                    this, permissions.toTypedArray(),
                    2
                )
            } else {
                downloadAssignment(downloadUrl, extention)
            }
        }
    }

    /**
     * The file is named "Over-speed Report" plus a yyyyMMdd_HHmmss timestamp, so downloads made in
     * different seconds get different names. Any extension value other than "Excel" gets ".pdf".
     */
    private fun downloadAssignment(downloadUrl: String, extension: String) {
        Log.e("TAG-->", downloadUrl)
        Toast.makeText(this,"Your file is downloading in status bar.",Toast.LENGTH_SHORT).show()
        val request = DownloadManager.Request(Uri.parse(downloadUrl))
        request.setDescription("")
        val instance = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
        val currentDateand = sdf.format(instance.time)
        val custom: String
        if (extension == "Excel") {
            custom = "Over-speed Report" + currentDateand + ".xlsx"
        } else {
            custom = "Over-speed Report" + currentDateand + ".pdf"
        }
        request.setTitle(custom)
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setVisibleInDownloadsUi(true)
        val path = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        ).absolutePath + File.separator + "BlackBox Reports"
        val folder = File(path)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        val filePath = path + File.separator + custom

        request.setDestinationUri(Uri.parse("file://$filePath"))
        val manager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        manager.enqueue(request)
    }

    /**
     * The request runs on a new IO coroutine scope that is not tied to the activity lifecycle. On
     * failure, connection and unknown-host errors show the no-network toast and timeouts show the
     * time-out toast. Cancellation and socket errors show nothing, and any other error shows the
     * generic message. The exception is then rethrown after the toast has been posted.
     */
    private fun getAisData(){
        val networkService = NewRetrofitClient.instance.create(NetworkService::class.java)
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {
            try {
                val call = networkService.getAis140VehicleStatuses(CommonData.custIdFromDB)
                handleAisDataResponse(call)
            } catch (e: Exception) {
                coroutineScope.coroutineContext.cancelChildren()
                val message : Int? = when (e) {
                    is ConnectException, is UnknownHostException -> R.string.no_network
                    is SocketTimeoutException -> R.string.time_out
                    is CancellationException, is SocketException -> null
                    else -> R.string.something_went_wrong
                }
                if (message != null) {
                    withContext(Dispatchers.Main) {
                        Constants.Toastmsg(this@OverspeedReportActivity, getString(message))
                    }
                }
                throw e
            }
        }
    }

    /**
     * Only a non-null, successful response is handled, and the vehicle with the smallest
     * expireIndays is picked. The branches are tested in order, so shared boundaries go to the
     * earlier one: 9 gives justAlert, 4 gives attentionAlert and 0 gives expiringSoon. Any
     * negative value gives expired and also sets cantSkip. At 30 or more days, or when
     * paymentStatus is not "Not Paid", status stays "". For example, unpaid vehicles at 12 and 6
     * days give min 6 and attentionAlert.
     */
    internal fun handleAisDataResponse(call: Response<AisModel>?) {
        if(call!=null && call!!.isSuccessful){
            mainHandler.post {
                val response = call.body()
                val firstExpiredData = response?.table?.minByOrNull {
                    it.expireIndays
                }
                var status = ""
                when {
                    firstExpiredData!=null && firstExpiredData.expireIndays in 9..29 && firstExpiredData.paymentStatus.equals("Not Paid") -> {
                        status = "justAlert" }
                    firstExpiredData!=null && firstExpiredData.expireIndays in 4..9 && firstExpiredData.paymentStatus.equals("Not Paid") -> {
                        status = "attentionAlert" }
                    firstExpiredData!=null && firstExpiredData.expireIndays in 0..4 && firstExpiredData.paymentStatus.equals("Not Paid") -> {
                        status = "expiringSoon" }
                    firstExpiredData!=null && firstExpiredData.expireIndays < 0 && firstExpiredData.paymentStatus.equals("Not Paid")-> {
                        status = "expired"
                        MyApplication.cantSkip = "yes"
                    }
                    else -> { }
                }
                // The dialog is shown only while the activity is neither finishing nor destroyed,
                // and only when the chosen vehicle has both commercialvalidity and vehname. It is
                // shown even when status is "".
                if(!this.isFinishing && !isDestroyed) {
                    val dialog =
                        if(firstExpiredData!=null && firstExpiredData!!.commercialvalidity!=null && firstExpiredData!!.vehname!=null) {
                            WhatsNewDialogFragment(
                                this,
                                status,
                                firstExpiredData!!.commercialvalidity,
                                firstExpiredData!!.vehname
                            )
                        } else null
                    dialog?.show(supportFragmentManager, "WhatsNewDialog")
                }
            }
        }
    }
    /**
     * Sets the default filter, today from midnight until the current time, and registers this
     * activity as click listener for the range tabs and the custom-range controls. The end label
     * turns the current 24-hour time into 12-hour text, for example 15:07:42 becomes "03:07 PM".
     */
    private fun dateFilter() {
        startDateParam = CommonUtil.currentDate
        endDateParam = CommonUtil.currentDate
        startTime = "%2000:00:00"
        var instance = Calendar.getInstance()
        var date = instance.time
        var sdf = SimpleDateFormat("HH:mm:ss")
        binding.llCustomDateRange.tvStartTime.text = "12:00 AM"
        binding.llCustomDateRange.tvEndTime.text = "11:59 PM"
        endTime = "%20" + sdf.format(date)
        binding.tvToday.setOnClickListener(this)
        binding.tvYesterday.setOnClickListener(this)
        binding.tvWeek.setOnClickListener(this)
        binding.tvCustom.setOnClickListener(this)
        binding.llCustomDateRange.tvStartTime.text = "12:00 AM"
        val formattedTime = sdf.format(date)
        val (hourStr, minuteStr) = formattedTime.split(":")
        val hour = hourStr.toInt()
        val minute = minuteStr.toInt()
        val amPm = if (hour < 12) "AM" else "PM"
        // 24-hour to 12-hour: 0 → 12, 13 → 1, and 12 stays 12 because a remainder of 0 is shown
        // as 12.
        val formattedHour = if (hour % 12 == 0) 12 else hour % 12
        binding.llCustomDateRange.tvEndTime.text = String.format("%02d:%02d %s", formattedHour, minute, amPm)
        binding.llCustomDateRange.tvStartDate.setOnClickListener(this)
        binding.llCustomDateRange.tvEndDate.setOnClickListener(this)
        binding.llCustomDateRange.tvStartTime.setOnClickListener(this)
        binding.llCustomDateRange.tvEndTime.setOnClickListener(this)
        binding.llCustomDateRange.btnAppy.setOnClickListener(this)
    }
    /**
     * Shows the progress overlay and sends the joined date-time strings, the customer id, the
     * uppercased search text, the offset startlimit and the page size limit to the presenter. The
     * resulting page is delivered to getOverSpeedResponseData.
     */
    private fun hitApi(){

        binding.progressLayout.progressLayout.visibility = View.VISIBLE
        var stDate=startDateParam+startTime
        var edDate=endDateParam+endTime
        val custmrId = CommonData.custIdFromDB
        var searchText = binding.etSearchBar.text.toString().trim().uppercase(Locale.ROOT)
        mPresenter.hitOverSpeedReportApi(stDate,edDate,"","over",custmrId,"",1,startlimit,limit,searchText,"1","","")

    }

    /**
     * Every page rebuilds the layout manager and adapter over the whole list and then scrolls to
     * startlimit, so an appended page starts in view. For example, with 20 rows held, load-more
     * sets startlimit to 20, the next 20 rows are appended, and the view scrolls to row 20.
     */
    override fun getOverSpeedResponseData(overSpeedResponseModel: OverspeedResponseModel) {


        // A non-empty freshQuery marks a fresh query (new filter or search), so the list is cleared;
        // "" means load-more, which appends the next page.
        if(freshQuery.length>0) {
            list.clear()
        }

            val layoutManager = LinearLayoutManager(this@OverspeedReportActivity)
            val totalRecords = overSpeedResponseModel.iTotalRecords

            for (i in 0 until overSpeedResponseModel.aaData.size) {
                list.add(overSpeedResponseModel.aaData[i])
            }

            binding.rvRecycler.layoutManager = layoutManager
            adapter =
                OverspeedAdapter(
                    this,
                    object : OverspeedAdapter.OverSpeedDetails {

                        override fun onVehicleSelection(position: Int) {

                            // The detail screen reads its rows from the static
                            // MyApplication.overSpeedDetailList, and the bundle carries only the
                            // vehicle name.
                            MyApplication.overSpeedDetailList = list[position].overSpeedData as ArrayList<OverSpeedData>
                            val bundle = Bundle()
                            bundle.putString("VehicleName", list[position].vehname)
                            ExplicitIntentUtil.startActivity(
                                this@OverspeedReportActivity,
                                OverspeedDetailActivity::class.java,
                                bundle
                            )

                        }
                    },
                    list
                )
            binding.rvRecycler.adapter = adapter
            binding.rvRecycler.scrollToPosition(startlimit)

        // When the server total equals rows held, there is nothing more to fetch and the load-more
        // control is hidden; otherwise it is shown again, also after a new search.
        binding.loadMore.visibility = if (totalRecords == list.size) View.GONE else View.VISIBLE
            // The listener is replaced with every response and captures that response's
            // totalRecords, so the check always uses the latest server total.
            binding.loadMore.setOnClickListener {
                if (list.size < totalRecords) {
                    binding.llCustomDateRange.customeDate.visibility = View.GONE
                    // The next page starts after the rows held; freshQuery is reset so the response
                    // appends instead of clearing.
                    startlimit = list.size
                    freshQuery = ""
                    hitApi()
                }
            }
    }



    /**
     * This is the presenter's connectivity check, and it uses the same Network helper as the
     * back-button request.
     */
    override fun isNetworkConnected(): Boolean {
        return Network.isNetworkAvailable(this)
    }

    /**
     * Both loading callbacks only toggle the shared progress overlay and always return true.
     */
    override fun isShowLoading(): Boolean {
        binding.progressLayout.progressLayout.visibility = View.VISIBLE
        return true
    }

    override fun isHideLoading(): Boolean {
        binding.progressLayout.progressLayout.visibility = View.GONE
        return true
    }

    /**
     * Errors from the presenter appear in a modal dialog with only an OK button, titled "Error".
     */
    override fun showErrorMessage(string: String) {
        CommonUtil.alertDialogWithOkOnly(this,"Error",string)
    }

    /**
     * Today, Yesterday and Week each set both dates and both times, highlight their own tab, hide
     * the custom-range panel, reset the offset to 0 and set freshQuery so the list is replaced.
     * Custom only highlights its tab and shows the panel; no request is sent until btnAppy.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tvToday ->{
                startDateParam = CommonUtil.currentDate
                endDateParam = CommonUtil.currentDate
                startTime = "%2000:00:00"
                var instance = Calendar.getInstance()
                var date = instance.time
                var sdf = SimpleDateFormat("HH:mm:ss")
                endTime = "%20" + sdf.format(date)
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
                binding.tvCustom.setBackground(ContextCompat.getDrawable(this, R.color.primary_little_fade))
                binding.llCustomDateRange.customeDate.visibility = View.GONE
                startlimit=0
                freshQuery = "a"
                hitApi()
            }
            // Yesterday runs from 00:00:00 to 23:59:00 of that day, while Today and Week end at
            // the current time.
            R.id.tvYesterday ->{
                startDateParam = CommonUtil.yesterdayDate
                endDateParam = CommonUtil.yesterdayDate
                startTime = "%2000:00:00"
                endTime = "%2023:59:00"
                binding.tvYesterday.setBackground(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.black_cyrve_rect
                    )
                )
                binding.tvToday.setBackground(ContextCompat.getDrawable(this, R.color.primary_little_fade))
                binding.tvWeek.setBackground(ContextCompat.getDrawable(this, R.color.primary_little_fade))
                binding.tvCustom.setBackground(ContextCompat.getDrawable(this, R.color.primary_little_fade))
                binding.llCustomDateRange.customeDate.visibility = View.GONE
                startlimit=0
                freshQuery = "a"
                hitApi()
            }
            R.id.tvWeek ->{
                // Week runs from CommonUtil.weekDate to today at the current time.
                startDateParam = CommonUtil.weekDate
                endDateParam = CommonUtil.currentDate
                startTime = "%2000:00:00"
                var instance = Calendar.getInstance()
                var date = instance.time
                var sdf = SimpleDateFormat("HH:mm:ss")
                endTime = "%20" + sdf.format(date)
                binding.tvYesterday.setBackground(
                    ContextCompat.getDrawable(
                        this,
                        R.color.primary_little_fade
                    )
                )
                binding.tvWeek.setBackground(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.black_cyrve_rect
                    )
                )
                binding.tvToday.setBackground(ContextCompat.getDrawable(this, R.color.primary_little_fade))
                binding.tvCustom.setBackground(ContextCompat.getDrawable(this, R.color.primary_little_fade))
                binding.llCustomDateRange.customeDate.visibility = View.GONE
                startlimit=0
                freshQuery = "a"
                hitApi()
            }
            R.id.tvCustom ->{
                binding.tvYesterday.setBackground(
                    ContextCompat.getDrawable(
                        this,
                        R.color.primary_little_fade
                    )
                )
                binding.tvCustom.setBackground(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.black_cyrve_rect
                    )
                )
                binding.tvToday.setBackground(ContextCompat.getDrawable(this, R.color.primary_little_fade))
                binding.tvWeek.setBackground(ContextCompat.getDrawable(this, R.color.primary_little_fade))
                binding.llCustomDateRange.customeDate.visibility = View.VISIBLE

            }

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
            // Apply turns the 12-hour labels shown in the panel back into time fragments with
            // Constants.convertTime. Those values replace any startTime or endTime set earlier by
            // the pickers or the end-date picker.
            R.id.btnAppy ->{
                if(customStartDateSelcted!="" && customEndDateSelcted !="") {
                    startlimit = 0
                    startDateParam = customStartDateSelcted
                    endDateParam = customEndDateSelcted
                    binding.llCustomDateRange.customeDate.visibility = View.GONE
                    freshQuery = "a"
                    startTime  = Constants.convertTime(binding.llCustomDateRange.tvStartTime.text.toString())
                    endTime  = Constants.convertTime(binding.llCustomDateRange.tvEndTime.text.toString())
                    hitApi()
                }else Constants.alertDialog(this,"Please select both dates first")
            }
        }
    }
    /**
     * Flag "1" sets the start date and flag "2" sets the end date. monthOfYear is zero-based, so 1
     * is added and both parts are zero-padded: monthOfYear 8 and day 5 store "09-05-yyyy" and
     * display "05-09-yyyy". Because startDateParam and endDateParam are also written here, any
     * later hitApi uses the chosen date even before Apply.
     */
    fun datepicker(flag: String) {
        val today = Calendar.getInstance()
        // Adding 0 years leaves today unchanged, so the maximum selectable date is the current
        // moment.
        today.add(Calendar.YEAR, 0)
        val maxdate = today.time
        val c = Calendar.getInstance()
        val dpd = DatePickerDialog(
            this,
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                var month = (monthOfYear + 1).toString()
                var day = dayOfMonth.toString()
                if (monthOfYear < 9) month = "0$month"
                if (dayOfMonth < 10) day = "0$day"
                if (flag.equals("1")) {
                    customStartDateSelcted = "$month-$day-$year"
                    startDateParam = "$month-$day-$year"
                    binding.llCustomDateRange.tvStartDate.text = "$day-$month-$year"
                }
                if (flag.equals("2")) {
                    endTime  = "%2011:59:00"
                    customEndDateSelcted = "$month-$day-$year"
                    endDateParam = "$month-$day-$year"
                    binding.llCustomDateRange.tvEndDate.text = "$day-$month-$year"

                }
            },
            c[Calendar.YEAR],
            c[Calendar.MONTH],
            c[Calendar.DAY_OF_MONTH]
        )
        // If setting the maximum date throws, the picker is still shown, only without that limit.
        try {
            picker = dpd.getDatePicker()
            picker!!.setMaxDate(maxdate.time)
        } catch (e: Exception) {
            picker = dpd.getDatePicker()
        }
        dpd.show()
    }

    /**
     * The picker opens at the current time in 12-hour mode and writes both the label and the query
     * fragment. The format "%%%02d" with 20 produces "%20", so 21:05 gives the label "09:05 PM"
     * and endTime "%2021:05:00".
     */
    private fun endTime() {
        val calendar: Calendar = Calendar.getInstance()
        val hour: Int = calendar.get(Calendar.HOUR_OF_DAY)
        val minute: Int = calendar.get(Calendar.MINUTE)
        val picker =
            TimePickerDialog(
                this,
                TimePickerDialog.OnTimeSetListener { tp, sHour, sMinute ->
                    val chour = if (sHour % 12 == 0) 12 else sHour % 12
                    binding.llCustomDateRange.tvEndTime.text = String.format(
                        "%02d:%02d %s",
                        chour, sMinute, if (sHour < 12) "AM" else "PM"
                    )
                    endTime =
                        String.format("%%%02d" + "%02d:%02d:00", 20, sHour, sMinute)
                },
                hour,
                minute,
                false
            )
        picker.show()
    }

    /**
     * Works the same way as endTime, but the picker opens at 00:00 and the result goes to the
     * start label and startTime.
     */
    private fun startTime() {
        val hour: Int = 0
        val minute: Int = 0
        val picker =
            TimePickerDialog(
                this,
                TimePickerDialog.OnTimeSetListener { tp, sHour, sMinute ->
                    val chour = if (sHour % 12 == 0) 12 else sHour % 12
                    binding.llCustomDateRange.tvStartTime.text = String.format(
                        "%02d:%02d %s",
                        chour, sMinute, if (sHour < 12) "AM" else "PM"
                    )
                    startTime = String.format("%%%02d" + "%02d:%02d:00", 20, sHour, sMinute)
                },
                hour,
                minute,
                false
            )
        picker.show()
    }

    /**
     * Only request code 141, the one sent by the back button, is handled, and its body is parsed
     * on the executor. JSON and IO errors are swallowed, so in that case no banner opens and
     * aisCount keeps its previous value.
     */
    override fun onServiceResponse(requestCode: Int, response: Response<ResponseBody>) {
        when (requestCode) {
            // Account expiry details requested from the back button
            141 -> {
                executor.execute {
                    try {
                        var softBanner = ""
                        var hardBanner = ""
                        var count = 0
                        val jsonObj = JSONObject("" + response.body()!!.string())
                        val jArray = jsonObj.getJSONArray("Table")
                        for (i in 0 until jArray.length()) {
                            val jresp = jArray.getJSONObject(0)
                            softBanner = jresp.getString("SoftBanner")
                            hardBanner = jresp.getString("hardBanner")
                            count = jresp.getString("Ais140Count").toInt()
                        }
                        // If the Table array is empty, count stays 0 and both banner strings stay
                        // "".
                        CommonData.aisCount = count.toString()
                        // The soft banner is skipped when CommonData.skip is "yes", while the hard
                        // banner below opens whenever hardBanner is not "false", whatever the skip
                        // flag says. Each opens BillBanner with both values and finishes this
                        // screen.
                        if (CommonData.skip != "yes" && softBanner != "false") {
                            mainHandler.post {
                                val intent = Intent(this, BillBanner::class.java)
                                intent.putExtra("SoftBanner", softBanner)
                                intent.putExtra("hardBanner", hardBanner)
                                startActivity(intent)
                                finish()
                            }
                        }
                        if (hardBanner != "false") {
                            mainHandler.post {
                                val intent = Intent(this, BillBanner::class.java)
                                intent.putExtra("SoftBanner", softBanner)
                                intent.putExtra("hardBanner", hardBanner)
                                startActivity(intent)
                                finish()
                            }
                        }
                    } catch (e: JSONException) {

                    } catch(e: IOException){

                    }
                }
            }
        }
    }

    /**
     * The language is read from the "settings" preferences under "language", with "en" as the
     * default, and is applied before super.attachBaseContext so that resources load in that
     * locale.
     */
    override fun attachBaseContext(newBase: Context) {
        val languageToLoad =
            newBase.getSharedPreferences("settings", MODE_PRIVATE).getString("language", "en")
        // Set the desired locale
        val context = LocaleHelper.setLocale(newBase, languageToLoad ?: "en")
        super.attachBaseContext(context)
    }

}
