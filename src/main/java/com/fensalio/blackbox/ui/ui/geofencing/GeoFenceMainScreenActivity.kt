/*
 * Shows the geofence menu, whose three cards open the manage, add and violation-report screens,
 * and runs billing checks around it. When MyApplication.cantSkip is "yes" at setup, it fetches
 * AIS140 vehicle statuses on an IO coroutine. It then posts to the main thread to pick the record
 * with the fewest days left and show a dialog graded by days remaining and payment status. Tapping
 * back opens the dashboard and, if online, requests account-expiry details under request code 141.
 * onServiceResponse parses that reply on a single-thread executor and may open BillBanner.
 */
package com.fensalio.blackbox.ui.ui.geofencing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.ActivityGeoFenceMainScreenBinding
import com.fensalio.blackbox.ui.MyApplication
import com.fensalio.blackbox.ui.Utility.LocaleHelper
import com.fensalio.blackbox.ui.Utility.WhatsNewDialogFragment
import com.fensalio.blackbox.ui.data.AisModel
import com.fensalio.blackbox.ui.data.Table
import com.fensalio.blackbox.ui.data.db.CommonData
import com.fensalio.blackbox.ui.retofit.NetworkService
import com.fensalio.blackbox.ui.retofit.NewRetrofitClient
import com.fensalio.blackbox.ui.retofit.Retrofit2
import com.fensalio.blackbox.ui.retofit.RetrofitResponse
import com.fensalio.blackbox.ui.ui.BaseActivity
import com.fensalio.blackbox.ui.ui.banner.BillBanner
import com.fensalio.blackbox.ui.ui.dashboard.DashboardActivity
import com.fensalio.blackbox.ui.ui.geofencing.addFence.AddGeofenceActivity
import com.fensalio.blackbox.ui.utils.Constants
import com.fensalio.blackbox.ui.utils.Network
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors

class GeoFenceMainScreenActivity : BaseActivity(), RetrofitResponse {

    val binding by lazy { ActivityGeoFenceMainScreenBinding.inflate(layoutInflater) }
    /**
     * JSON parsing of the request-141 reply runs on this one background thread, and mainHandler
     * carries every resulting UI step back to the main thread.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        toolBar()
        views()
    }

    private fun views() {
        binding.cvManage.setOnClickListener {
            startActivity(Intent(this, ManageGeofenceActivity::class.java))
        }
        binding.cvSetFence.setOnClickListener {
            startActivity(Intent(this, AddGeofenceActivity::class.java))
        }
        binding.cvVoilationReport.setOnClickListener {
            startActivity(Intent(this, GeoFenceVoilationReport::class.java))
        }
    }

    private fun toolBar() {
        binding.toolbar.tvTitle.text = getString(R.string.geofence)
        binding.toolbar.ivMenu.visibility = View.GONE
        binding.toolbar.ivBack.visibility = View.VISIBLE
        binding.toolbar.ivBell.visibility = View.GONE
        binding.toolbar.ivAdd.visibility = View.GONE

        // handleAisDataResponse sets cantSkip to "yes" when the closest record is expired and
        // unpaid, so the AIS check can run again when this screen opens later.
        if (MyApplication.cantSkip == "yes") {
            getAisData()
        }
        binding.toolbar.ivBack.setOnClickListener {
            val context = this
            startActivity(Intent(context, DashboardActivity::class.java))
            finish()
            // Request code 141 routes the reply to the matching branch in onServiceResponse, and
            // the query carries the customer id held in CommonData.
            if (Network.isNetworkAvailable(context)) {
                Retrofit2(context,this,141,Constants.EXPIRE_ACCOUNT_DETAILS + "custid=" + CommonData.custIdFromDB).callService(false)
            }
        }
    }

    private fun getAisData() {
        val apiService = NewRetrofitClient.getInstance().create(NetworkService::class.java)
        // The request runs on the IO dispatcher; results reach the UI through mainHandler, and
        // errors reach it through withContext(Dispatchers.Main).
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            try {
                val response: Response<AisModel> =
                    apiService.getAis140VehicleStatuses(CommonData.custIdFromDB)

                handleAisDataResponse(response)
            } catch (e: Exception) {
                // Connect and unknown-host failures show no_network, timeouts show time_out, and
                // cancellation and socket errors stay silent. Any other exception shows
                // something_went_wrong. SocketTimeoutException does not extend SocketException, so
                // it reaches its own branch.
                when (e) {
                    is ConnectException, is UnknownHostException -> {
                        // Network issue
                        withContext(Dispatchers.Main) {
                            Constants.Toastmsg(
                                this@GeoFenceMainScreenActivity,
                                getString(R.string.no_network)
                            )
                        }
                    }

                    is CancellationException -> {
                        // Coroutine was cancelled, don't show any error message
                    }

                    is SocketException -> {
                        // No error message for socket errors
                    }

                    is SocketTimeoutException -> {
                        withContext(Dispatchers.Main) {
                            Constants.Toastmsg(
                                this@GeoFenceMainScreenActivity,
                                getString(R.string.time_out)
                            )
                        }
                    }

                    else -> {
                        withContext(Dispatchers.Main) {
                            Constants.Toastmsg(
                                this@GeoFenceMainScreenActivity,
                                getString(R.string.something_went_wrong)
                            )
                        }
                    }
                }
            }
        }
    }

    internal fun handleAisDataResponse(response: Response<AisModel>?) {
        // A null or unsuccessful response does nothing, so no dialog appears.
        if (response != null && response.isSuccessful) {
            mainHandler.post {
                val aisData = response.body()
                // A missing or empty table gives null, and no dialog follows. For entries with 12
                // and 3 days left, the entry with 3 is chosen.
                val minTable: Table? = aisData?.table?.minByOrNull { it.expireIndays }

                // Determine dialog type based on alert filter criteria in minTable
                val expiringSoon = minTable?.let {
                    val expireInDays = it.expireIndays
                    val paymentStatus = it.paymentStatus
                    // The ranges share their ends, and the first match wins, so 9 days gives
                    // justAlert and 4 gives attentionAlert. For example, 7 days "Not Paid" gives
                    // attentionAlert, and -2 gives expired. Any other payment status gives an
                    // empty string.
                    when {
                        (29 downTo 9).contains(expireInDays) && paymentStatus == "Not Paid" -> "justAlert"
                        (9 downTo 4).contains(expireInDays) && paymentStatus == "Not Paid" -> "attentionAlert"
                        (4 downTo 0).contains(expireInDays) && paymentStatus == "Not Paid" -> "expiringSoon"
                        expireInDays < 0 && paymentStatus == "Not Paid" -> { MyApplication.cantSkip = "yes";"expired" }
                        else -> ""
                    }
                } ?: ""

                // The posted block runs later, so the activity may already be finishing or
                // destroyed. Showing a fragment then is skipped.
                if (!isFinishing && !isDestroyed && !isDestroyed) {
                    val commercialValidity = minTable?.commercialvalidity
                    val vehicleName = minTable?.vehname
                    // The dialog needs both the commercial validity and the vehicle name. It is
                    // still shown when the alert type is an empty string.
                    val whatsNewDialogFragment = if (commercialValidity != null && vehicleName != null) {
                        WhatsNewDialogFragment(this@GeoFenceMainScreenActivity, expiringSoon, commercialValidity, vehicleName)
                    } else {
                        null
                    }
                    whatsNewDialogFragment?.show(supportFragmentManager, "WhatsNewDialog")
                }
            }
        }
    }


    override fun onServiceResponse(requestCode: Int, response: Response<ResponseBody>?) {
        // Only the expiry-details request issued from the back button is handled here; other
        // request codes are ignored.
        if (requestCode == 141) {
            executor.execute {
                try {
                    var SoftBanner = ""
                    var hardBanner = ""
                        var dashboardDetail: String? = null
                        dashboardDetail = response!!.body()!!.string()
                        // The body is expected to be a JSON object holding a "Table" array whose
                        // entries carry SoftBanner, hardBanner and Ais140Count as strings.
                        val jsonObject = JSONObject(dashboardDetail)
                        val jsonArray3 = jsonObject.getJSONArray("Table")
                        val jsonArrayLength3 = jsonArray3.length()
                        var aisCount = 0
                        // Each pass reads the element at index 0. With an empty array, both banner
                        // strings stay empty and aisCount stays 0.
                        for (i in 0 until jsonArrayLength3) {
                            val jsonObject3 = jsonArray3.getJSONObject(0)
                            SoftBanner = jsonObject3.getString("SoftBanner")
                            hardBanner = jsonObject3.getString("hardBanner")
                            aisCount = jsonObject3.getString("Ais140Count").toInt()

                        }
                        // The count is stored as text in CommonData for other screens to read.
                        CommonData.aisCount = aisCount.toString()
                        // The soft banner opens only when the user has not chosen to skip. Any
                        // value other than the exact string "false", including an empty one,
                        // counts as on.
                        if (CommonData.skip != "yes") {
                            if (SoftBanner != "false") {
                                mainHandler.post {
                                    val intent = Intent(this@GeoFenceMainScreenActivity, BillBanner::class.java)
                                    intent.putExtra("SoftBanner", SoftBanner)
                                    intent.putExtra("hardBanner", hardBanner)
                                    startActivity(intent)
                                    // Finishing after launching the banner takes this screen off
                                    // the back stack.
                                    finish()
                                }
                            }
                        }

                    // The hard banner ignores CommonData.skip and opens whenever its value is not
                    // "false".
                    if (hardBanner != "false") {
                        mainHandler.post {
                            val intent = Intent(this@GeoFenceMainScreenActivity, BillBanner::class.java)
                            intent.putExtra("SoftBanner", SoftBanner)
                            intent.putExtra("hardBanner", hardBanner)
                            startActivity(intent)
                            finish()
                        }
                    }


                } catch (e: JSONException) {
                    // A bad response skips the banner check
                } catch (e: IOException) {
                    // A bad response skips the banner check
                }
            }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // The saved language code from the "settings" preferences defaults to "en" when it is
        // absent. Wrapping the base context before attachment makes getString in this activity
        // return text in that language.
        val prefs = newBase.getSharedPreferences("settings", Context.MODE_PRIVATE)
        val languageCode = prefs.getString("language", "en")
        super.attachBaseContext(LocaleHelper.setLocale(newBase, languageCode ?: "en"))
    }
}
