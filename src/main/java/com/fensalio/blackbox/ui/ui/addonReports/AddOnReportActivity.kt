/*
 * Shows a menu of add-on report screens and asks the server for account and sensor details. Those
 * details decide which menu entries open and whether a billing banner replaces the screen.
 * getUserData sends request 141 through Retrofit2, and the reply comes back to onServiceResponse,
 * which parses it on the single-thread executor, stores flags in CommonData and posts any banner
 * launch through mainHandler. When MyApplication.cantSkip is "yes", getAisData also fetches
 * vehicle statuses on an IO coroutine, and handleAisDataResponse shows a WhatsNewDialogFragment
 * for the vehicle whose expiry is nearest. The fuel and temperature entries read flags saved by
 * earlier replies, so they use stored values until the current 141 reply is processed.
 */
package com.fensalio.blackbox.ui.ui.addonReports

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.ActivityAddOnReportBinding
import com.fensalio.blackbox.ui.MyApplication
import com.fensalio.blackbox.ui.Utility.LocaleHelper
import com.fensalio.blackbox.ui.Utility.WhatsNewDialogFragment
import com.fensalio.blackbox.ui.data.AisModel
import com.fensalio.blackbox.ui.data.db.CommonData
import com.fensalio.blackbox.ui.retofit.NetworkService
import com.fensalio.blackbox.ui.retofit.NewRetrofitClient
import com.fensalio.blackbox.ui.retofit.Retrofit2
import com.fensalio.blackbox.ui.retofit.RetrofitResponse
import com.fensalio.blackbox.ui.ui.BaseActivity
import com.fensalio.blackbox.ui.ui.addonReports.CanReports.CanReportsActivity
import com.fensalio.blackbox.ui.ui.addonReports.fuel.FuelReportActivity
import com.fensalio.blackbox.ui.ui.addonReports.immobalize.ImmobilizeActivity
import com.fensalio.blackbox.ui.ui.addonReports.temperature.TemperatureSensorReport
import com.fensalio.blackbox.ui.ui.addonReports.workingHour.WorkingHourReportActivity
import com.fensalio.blackbox.ui.ui.banner.BillBanner
import com.fensalio.blackbox.ui.ui.dashboard.DashboardActivity
import com.fensalio.blackbox.ui.utils.CommonUtil
import com.fensalio.blackbox.ui.utils.Constants
import com.fensalio.blackbox.ui.utils.Network

import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

/**
 * Implements RetrofitResponse so that Retrofit2 requests made with this activity as listener
 * deliver their replies, tagged with a request code, to onServiceResponse.
 */
class AddOnReportActivity : BaseActivity(), RetrofitResponse {

    private lateinit var binding: ActivityAddOnReportBinding

    /**
     * A single worker thread, so each 141 reply is parsed off the main thread and replies are
     * handled one after another in arrival order.
     */
    var executor = Executors.newSingleThreadExecutor()
    /**
     * Bound to the main looper so that work finishing on the executor or the IO coroutine can
     * start activities and show dialogs on the UI thread.
     */
    var mainHandler: Handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddOnReportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // handleAisDataResponse sets cantSkip to "yes" once a vehicle is expired and unpaid, so
        // later openings of this screen fetch vehicle statuses.
        if (MyApplication.cantSkip == "yes"){
            getAisData()
        }

        binding.toolbar.ivBell.visibility = View.GONE
        binding.toolbar.ivMenu.visibility = View.GONE
        binding.toolbar.ivBack.visibility = View.VISIBLE
        binding.toolbar.tvTitle.visibility = View.VISIBLE
        binding.toolbar.tvTitle.text = getString(R.string.add_on_report)

        val activity = this

        // Returns to the dashboard and, when a network is available, sends request 141 again with
        // callService(false). The reply is still routed to this instance's onServiceResponse.
        binding.toolbar.ivBack.setOnClickListener {
            startActivity(Intent(activity, DashboardActivity::class.java))
            finish()
            // API Handling
            if (Network.isNetworkAvailable(activity)) {
                Retrofit2(
                    activity,
                    activity,
                    141,
                    Constants.EXPIRE_ACCOUNT_DETAILS + "custid=" + CommonData.getCustIdFromDB() + ""
                )
                    .callService(false)
            }

        }
        // Runs on every creation, whatever the value of cantSkip, so the sensor flags and banner
        // fields are refreshed each time the screen opens.
        getUserData()

        binding.cvFuel.setOnClickListener {

            // Reads the flag that onServiceResponse stored. When it is false, an OK-only alert
            // appears and the report does not open.
            if (CommonData.getFuelRodStatus()) {
                startActivity(Intent(activity, FuelReportActivity::class.java))
                finish()
            } else {
                CommonUtil.alertDialogWithOkOnly(
                    activity,
                    getString(R.string.black_box_fms),
                    getString(R.string.no_fuel_rod_attached)
                )
            }
        }

        binding.cvTemperature.setOnClickListener {
            if (CommonData.getTempRodStatus()) {
                startActivity(Intent(activity, TemperatureSensorReport::class.java))
                finish()
            } else {
                CommonUtil.alertDialogWithOkOnly(
                    activity,
                    getString(R.string.black_box_fms),
                    getString(R.string.no_temperature_sensor_attached)
                )
            }
        }

        // Working hour, immobilize and CAN reports open without any stored-flag check.
        binding.cvWorkingHour.setOnClickListener {
            startActivity(Intent(activity, WorkingHourReportActivity::class.java))
            finish()
        }

        binding.cvImmobalize.setOnClickListener {
            startActivity(Intent(activity, ImmobilizeActivity::class.java))
            finish()
        }

        binding.cvCanData.setOnClickListener {
            startActivity(Intent(activity, CanReportsActivity::class.java))
            finish()
        }

    }



    /**
     * The request runs on a CoroutineScope created for this call on the IO dispatcher, and the
     * response is passed straight to handleAisDataResponse.
     */
    private fun getAisData() {
        val apiService = NewRetrofitClient.getInstance().create(NetworkService::class.java)


        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {
            try {
                val response = apiService.getAis140VehicleStatuses(CommonData.getCustIdFromDB())
                handleAisDataResponse(response)

            }catch (e:Exception){
                // Maps failures to messages: connection refused or unknown host gives no_network,
                // a timeout gives time_out, cancellation or a socket error gives null so no toast
                // appears, and anything else gives something_went_wrong.
                val errorMessageResId = when (e) {
                    is ConnectException, is UnknownHostException -> R.string.no_network
                    is SocketTimeoutException -> R.string.time_out
                    is CancellationException, is SocketException -> null
                    else -> R.string.something_went_wrong
                }

                errorMessageResId?.let {
                    // The toast is shown on the main thread, so the code switches there from the
                    // IO dispatcher.
                    withContext(Dispatchers.Main) {
                        Constants.Toastmsg(this@AddOnReportActivity,getString(it))
                    }
                }
            }
        }



    }

    /**
     * Returns silently on a null or unsuccessful response. Otherwise all body handling is posted
     * to the main thread because it may show a dialog.
     */
    fun handleAisDataResponse(response: Response<AisModel>?) {
        if (!(response!=null && response.isSuccessful)) {
            return
        }
        mainHandler.post {
            val body = response.body()
            var ann =""
            val table = body?.table
            val mt = if (body != null && table != null) {
                // Picks the row with the smallest expireIndays, meaning the vehicle closest to
                // expiry or longest expired. The result is null when the table is empty or absent.
                table.minByOrNull { it.expireIndays }
            } else {
                null
            }

            if (mt != null){
                val expireIndays = mt.expireIndays
                val paymentStatus = mt.paymentStatus

                // Branch order matters because the ranges share endpoints: 9 gives justAlert, 4
                // gives attentionAlert, 0 gives expiringSoon and -1 gives expired. A value of 30
                // or more, or any status other than "Not Paid", leaves ann as it was initialised.
                if (expireIndays in 9..29 && paymentStatus=="Not Paid") {
                    ann = "justAlert"
                } else if (expireIndays in 4..9 && paymentStatus=="Not Paid") {
                    ann = "attentionAlert"
                } else if ( expireIndays in 0..4 && paymentStatus=="Not Paid") {
                    ann = "expiringSoon"
                } else if(expireIndays < 0 && paymentStatus=="Not Paid"){
                    ann = "expired"
                    // Makes later creations of this activity call getAisData.
                    MyApplication.cantSkip = "yes"
                }
            }

            // The posted block can run after the activity has started closing, so the dialog is
            // shown only while the activity is neither finishing nor destroyed.
            if (!isFinishing && !isDestroyed) {
                var dialogFragment: WhatsNewDialogFragment? = null
                if (mt != null) {
                    val cv = mt.commercialvalidity
                    val vname = mt.vehname

                    // Both commercialvalidity and vehname must be non-null. If either is missing,
                    // no dialog appears even when an alert label was chosen.
                    if (cv != null && vname != null) {
                        dialogFragment = WhatsNewDialogFragment(this, ann,cv, vname)

                    }
                }

                if (dialogFragment != null) {
                    dialogFragment.show(supportFragmentManager, "WhatsNewDialog")
                }
            }
        }
    }

    // API Handling
    private fun getUserData() {

        val activity = this

        // Request code 141 is the value onServiceResponse matches. The URL ends with the customer
        // id taken from CommonData.
        Retrofit2(
            activity,
            this@AddOnReportActivity,
            141,
            Constants.EXPIRE_ACCOUNT_DETAILS + "custid=" + CommonData.getCustIdFromDB() + ""
        )
            .callService(true)

    }

    /**
     * Ignores every request code other than 141. The body is read and parsed on the executor,
     * never on the main thread.
     */
    override fun onServiceResponse(request: Int, response: Response<ResponseBody>?) {
        if (request == 141) {

            executor.execute {
                try {

                    var ais003 = ""
                    var ais007 = ""

                    var aisCount = 0

                    var canActive =""
                    var fuelStatus  = false
                    var tempRodStatus  = false
                    var CanTrialExpiry  = false

                    // A null response or body throws NullPointerException, which neither catch
                    // block handles, so the failure ends the executor task.
                    val _ais140Response = response!!.body()!!.string()
                    // Expects a top-level object holding a "Table" array. A missing key or a wrong
                    // type throws JSONException, which is swallowed, so none of the CommonData
                    // setters after the loop run.
                    val rootObject = JSONObject(_ais140Response)
                    val jsonArray: JSONArray = rootObject.getJSONArray("Table")

                    for (x in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(0)

                        ais003 = jsonObject.getString("SoftBanner")
                        ais007 = jsonObject.getString("hardBanner")
                        aisCount = jsonObject.getString("Ais140Count").toInt()
                        fuelStatus = jsonObject.getBoolean("FuelRodActive")
                        tempRodStatus = jsonObject.getBoolean("tepsensor")
                        canActive = jsonObject.getString("CanActive")
                        CanTrialExpiry = jsonObject.getBoolean("CanTrialExpiry")
                        CommonData.setCanContactNumber(jsonObject.getString("canSupportMob"))
                        CommonData.CanTrialExpiry(CanTrialExpiry)
                    }
                    // Stored after the loop. If the array is empty, the initial values set above
                    // are stored: false for both rod flags and 0 for the count.
                    CommonData.setIsCanActive(canActive)
                    CommonData.setFuelRodStatus(fuelStatus)
                    CommonData.setTempRodStatus(tempRodStatus)
                    CommonData.setAisCount(aisCount.toString())

                    // The soft banner opens only when the stored skip setting is not "yes" and
                    // SoftBanner is not the string "false".
                    if (CommonData.getSkip() != "yes" && ais003 != "false") {

                        mainHandler.post {
                            val i = Intent(this, BillBanner::class.java)
                            i.putExtra("SoftBanner", ais003)
                            i.putExtra("hardBanner", ais007)
                            startActivity(i)
                            finish()
                        }
                    }


                    // The hard banner is checked without regard to the skip setting. When both
                    // conditions hold, two BillBanner launches are posted, one after the other.
                    if (ais007 != "false") {

                        mainHandler.post {
                            val i = Intent(this, BillBanner::class.java)
                            i.putExtra("SoftBanner", ais003)
                            i.putExtra("hardBanner", ais007)
                            startActivity(i)
                            finish()
                        }
                    }

                } catch (e: JSONException) {
                } catch (e: IOException) {
                }
            }
        }
    }

    /**
     * Reads "language" from the "settings" preferences, defaulting to "en", and wraps the context
     * before resources are resolved, so getString in onCreate uses the chosen locale.
     */
    override fun attachBaseContext(newBase: Context) {
        val lang =
            newBase.getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getString("language", "en")
        super.attachBaseContext(LocaleHelper.setLocale(newBase, lang ?: "en"))
    }

    /**
     * The empty body swallows the system back action. The screen can only be left through the
     * toolbar back icon or one of the report cards.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {

    }
}
