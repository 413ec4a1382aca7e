/*
 * Shows the customer care screen. On creation it sets up the toolbar and buttons, then asks a
 * presenter for the customer care number. That reply, through getCustomerCareNumberResponse,
 * reveals the AIS section and stores the number used by the dial button. When
 * MyApplication.cantSkip is "yes", it fetches AIS vehicle statuses in a coroutine on
 * Dispatchers.IO and may show an expiry dialog on the main thread. Leaving through the toolbar
 * back icon opens the dashboard and sends request 141. The reply to that request is parsed on a
 * single-thread executor and can open BillBanner.
 */
package com.fensalio.blackbox.ui.ui.customerCare

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.ActivityCustomerCareBinding
import com.fensalio.blackbox.ui.MyApplication
import com.fensalio.blackbox.ui.Utility.LocaleHelper
import com.fensalio.blackbox.ui.Utility.WhatsNewDialogFragment
import com.fensalio.blackbox.ui.data.AisModel
import com.fensalio.blackbox.ui.data.DataManagerImpl
import com.fensalio.blackbox.ui.data.db.CommonData
import com.fensalio.blackbox.ui.data.models.CustomerCareDataModel
import com.fensalio.blackbox.ui.data.network.RestClient
import com.fensalio.blackbox.ui.retofit.NetworkService
import com.fensalio.blackbox.ui.retofit.NewRetrofitClient
import com.fensalio.blackbox.ui.retofit.Retrofit2
import com.fensalio.blackbox.ui.retofit.RetrofitResponse
import com.fensalio.blackbox.ui.ui.BaseActivity
import com.fensalio.blackbox.ui.ui.banner.BillBanner
import com.fensalio.blackbox.ui.ui.customerCare.callus.CallUsActivity
import com.fensalio.blackbox.ui.ui.customerCare.callus.CallUsPresenter
import com.fensalio.blackbox.ui.ui.customerCare.callus.CallUsPresenterImpl
import com.fensalio.blackbox.ui.ui.customerCare.callus.CallUsView
import com.fensalio.blackbox.ui.ui.dashboard.DashboardActivity
import com.fensalio.blackbox.ui.utils.CommonUtil
import com.fensalio.blackbox.ui.utils.Constants
import com.fensalio.blackbox.ui.utils.Network
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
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
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CustomerCare : BaseActivity(),RetrofitResponse, CallUsView {

    private lateinit var binding : ActivityCustomerCareBinding
    private lateinit var presenter : CallUsPresenter
    /**
     * Runs the JSON parsing for request 141 off the main thread; with one thread, submitted tasks
     * run one at a time in order.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Lets the executor and coroutine code post UI work back onto the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Stays empty until the presenter replies, and calling() ignores an empty number, so the AIS
     * dial button does nothing before then.
     */
    var aisNumber : String =""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomerCareBinding.inflate(layoutInflater)
        setContentView(binding.root)


        setToolbarDetails()
        clicksOnButtons()

        // The presenter gets this activity as its view, so its results come back through
        // getCustomerCareNumberResponse, the loading callbacks and showErrorMessage.
        presenter = CallUsPresenterImpl(this,DataManagerImpl(RestClient.retrofitBuilderForTrackMaster))
        presenter.hitCustomerCareComplaintApi(CommonData.custIdFromDB)

    }

    private fun getAisData() {
        val networkService = NewRetrofitClient.instance.create<NetworkService>(NetworkService::class.java)

        // This scope is not tied to the activity lifecycle, so the request keeps running after the
        // screen closes.
        val apiCoroutineScope = CoroutineScope(Dispatchers.IO)
        apiCoroutineScope.launch {
            try {
                val response = networkService.getAis140VehicleStatuses(CommonData.custIdFromDB)
                handleAisDataResponse(response)
            } catch (e: Exception) {
                // Socket errors and the imported CancellationException map to null, so those
                // failures end quietly without a toast.
                val messageId = when (e) {
                    is ConnectException, is UnknownHostException -> R.string.no_network
                    is SocketException, is CancellationException -> null
                    is SocketTimeoutException -> R.string.time_out
                    else -> R.string.something_went_wrong
                }
                // show error message on main thread
                messageId?.let {
                    // The catch block runs on the IO dispatcher, so the toast is switched to Main.
                    withContext(Dispatchers.Main) {
                        Constants.Toastmsg(this@CustomerCare, getString(it))
                    }
                }
            }
        }
    }

    /**
     * A null or unsuccessful response is ignored, with no message shown.
     */
    internal fun handleAisDataResponse(response: Response<AisModel>?) {
        if (response != null) {
            if (response.isSuccessful) {
                mainHandler.post {
                    val body = response.body()

                    // Picks the entry with the fewest days left; this is null when the table is
                    // null or empty.
                    val tempTable = body?.table?.minByOrNull { item -> item.expireIndays }

                    // The branches overlap at their ends and are checked in order, so 9 days gives
                    // "justAlert" and 4 gives "attentionAlert". For example, 0 gives
                    // "expiringSoon" and -2 gives "expired"; a paid entry or 30 days or more gives
                    // "".
                    val whatsNewType = tempTable?.let { table ->
                        return@let when {
                            table.expireIndays in 9..29 && table.paymentStatus == "Not Paid" -> "justAlert"
                            table.expireIndays in 4..9 && table.paymentStatus == "Not Paid" -> "attentionAlert"
                            table.expireIndays in 0..4 && table.paymentStatus == "Not Paid" -> "expiringSoon"
                            table.expireIndays < 0 && table.paymentStatus == "Not Paid" -> {
                                // Sets the same flag that setToolbarDetails checks before calling
                                // getAisData.
                                MyApplication.cantSkip = "yes"
                                "expired"
                            }
                            else -> ""
                        }
                    } ?: ""

                    // The posted block can run after the activity has started finishing, so the
                    // dialog is skipped in that case.
                    if (!isFinishing && !isDestroyed) {
                        val expiryDate = tempTable?.commercialvalidity
                        val lastRechargedPlan = tempTable?.vehname

                        // The dialog needs both the validity and the vehicle name; it is still
                        // shown when whatsNewType is "".
                        val whatsNewDialog = if (expiryDate != null && lastRechargedPlan != null)
                            WhatsNewDialogFragment(this@CustomerCare, whatsNewType, expiryDate, lastRechargedPlan)
                        else null

                        whatsNewDialog?.show(supportFragmentManager, "WhatsNewDialog")

                    }
                }
            }
        }
    }

    private fun setToolbarDetails() {
        binding.toolbar.ivBell.visibility = View.GONE
        binding.toolbar.ivMenu.visibility = View.GONE
        binding.toolbar.ivBack.visibility = View.VISIBLE
        binding.toolbar.tvTitle.visibility = View.VISIBLE
        binding.toolbar.tvTitle.text = "Customer Care"


        // The AIS status fetch and expiry dialog happen only while this global flag is "yes".
        if (MyApplication.cantSkip == "yes") {
            getAisData()

        }

        // Opens the dashboard and finishes this screen. When the network is available, it then
        // sends request 141 with a custid query, passing this activity for both context and
        // callback.
        binding.toolbar.ivBack.setOnClickListener {
            this.startActivity(Intent(this, DashboardActivity::class.java))
            finish()
            if (Network.isNetworkAvailable(this)) {
                Retrofit2(this, this, 141, Constants.EXPIRE_ACCOUNT_DETAILS + "custid=" + CommonData.custIdFromDB).callService(false)
            }
        }
    }

    private fun clicksOnButtons() {

        binding.tvCallAisUs.setOnClickListener { calling(aisNumber) }

        binding.tvCallUs.setOnClickListener { startActivity(Intent(this, CallUsActivity::class.java)) }

        binding.tvServiceRequest.setOnClickListener { startActivity(Intent(this, AddServiceRequestActivity::class.java)) }
    }

    /**
     * Only request code 141 is handled; any other code is ignored.
     */
    override fun onServiceResponse(requestCode: Int, response: Response<ResponseBody?>?) {

        when (requestCode) {

            141 -> {


                executor.execute{

                    try {
                        val jsonData = response!!.body()!!.string()
                        val jsonObj = JSONObject(jsonData)
                        val jsonArray = jsonObj.getJSONArray("Table")
                        var getSoftBanner ="";
                        var getHardBanner ="";

                        var getAis140Count = 0

                        // Each pass of the outer loop reads element 0, so the values always come
                        // from the first element of Table. An empty array leaves the defaults ""
                        // and 0.
                        for (loop1 in 0 until jsonArray.length()) {

                            for (loop in 0..0) {

                                val jsonObject = jsonArray.getJSONObject(loop);
                                getSoftBanner = jsonObject.getString("SoftBanner");
                                getHardBanner = jsonObject.getString("hardBanner");
                                getAis140Count = jsonObject.getString("Ais140Count").toInt()

                            }
                        }

                        // Stored as text in shared CommonData for other screens.
                        CommonData.aisCount = getAis140Count.toString()

                        // open Soft banner if, banner is not skip and Soft banner showing

                        if (!(CommonData.skip.equals("yes")) && getSoftBanner != "false") {
                            // Posted because this code runs on the executor thread. Both banner
                            // values are passed, and this screen closes once the banner opens.
                            mainHandler.post {
                                val intent = Intent(this, BillBanner::class.java)
                                intent.putExtra("SoftBanner", getSoftBanner)
                                intent.putExtra("hardBanner", getHardBanner)
                                startActivity(intent)
                                finish()

                            } }

                        // open hard banner if hard banner showing.

                        if (getHardBanner != "false") {
                            // A hard banner opens whatever the skip flag says.
                            mainHandler.post {
                                val intent = Intent(this, BillBanner::class.java)
                                intent.putExtra("SoftBanner", getSoftBanner)
                                intent.putExtra("hardBanner", getHardBanner)
                                startActivity(intent)
                                finish()
                            } }

                    } catch (ex: JSONException) {
                    } catch (ex: IOException) {
                    }

                }

            }
        }
    }


    //showing AIS customer care number
    override fun getCustomerCareNumberResponse(customerCareDataModel: CustomerCareDataModel) {
        // Makes the AIS call section visible and stores the number that the dial button uses.
        binding.aisLayout.visibility = View.VISIBLE
        aisNumber = customerCareDataModel.aismobile
    }

    override fun isNetworkConnected(): Boolean {
        // The availability result is not used; this method returns true every time.
        CommonUtil.isNetworkAvailable(this)
        return true
    }

    //open Call
    private fun calling(phNumber: String) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        if (phNumber.isNotEmpty()){
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$phNumber")
            startActivity(intent)
        }
    }

    override fun isShowLoading(): Boolean {
        // Both loading callbacks only toggle the shared progress layout and return true.
        binding.llProgressLayout.progressLayout.visibility=View.VISIBLE
        return true
    }

    override fun isHideLoading(): Boolean {
        binding.llProgressLayout.progressLayout.visibility=View.GONE
        return true
    }

    override fun showErrorMessage(string: String) {
        // Shows presenter errors in an OK-only alert titled "Error".
        CommonUtil.alertDialogWithOkOnly(this,"Error",string)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun attachBaseContext(newBase: Context) {
        // The language comes from the "language" key in the "settings" preferences and defaults to
        // "en" when it is missing. It is applied before the base context is attached so that
        // resources load in that locale.
        val sharedPreferences = newBase.getSharedPreferences("settings", Context.MODE_PRIVATE)
        val languageCode = sharedPreferences.getString("language", "en")
        val locale = LocaleHelper.setLocale(newBase, languageCode ?: "en")
        super.attachBaseContext(locale)
    }
}
