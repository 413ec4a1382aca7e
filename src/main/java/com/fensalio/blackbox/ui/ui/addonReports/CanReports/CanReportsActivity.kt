/*
 * Shows either the CAN reports menu or a buy/trial screen, chosen once in onCreate from
 * CommonData.isCanActive. On the reports menu, when MyApplication.cantSkip is "yes", AIS140
 * vehicle statuses are fetched on an IO coroutine and posted back through mainHandler to show an
 * expiry dialog for the vehicle closest to expiry. Both screens' exit buttons navigate away and
 * then send a Retrofit2 request with code 141 for account expiry details. onServiceResponse parses
 * that reply on the single-thread executor, writes the flags into CommonData and may open
 * BillBanner on the main thread.
 */
package com.fensalio.blackbox.ui.ui.addonReports.CanReports

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.ActivityCanReportsBinding
import com.fensalio.blackbox.databinding.BuyCanLayoutBinding
import com.fensalio.blackbox.ui.MyApplication
import com.fensalio.blackbox.ui.Utility.LocaleHelper
import com.fensalio.blackbox.ui.Utility.WhatsNewDialogFragment
import com.fensalio.blackbox.ui.data.AisModel
import com.fensalio.blackbox.ui.data.db.CommonData
import com.fensalio.blackbox.ui.retofit.NetworkService
import com.fensalio.blackbox.ui.retofit.NewRetrofitClient
import com.fensalio.blackbox.ui.retofit.Retrofit2
import com.fensalio.blackbox.ui.retofit.RetrofitResponse
import com.fensalio.blackbox.ui.ui.addonReports.AddOnReportActivity
import com.fensalio.blackbox.ui.ui.banner.BillBanner
import com.fensalio.blackbox.ui.ui.dashboard.DashboardActivity
import com.fensalio.blackbox.ui.utils.Constants
import com.fensalio.blackbox.ui.utils.Network
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

/**
 * Implementing RetrofitResponse lets the Retrofit2 calls made here deliver their replies to
 * onServiceResponse.
 */
class CanReportsActivity : AppCompatActivity(), RetrofitResponse {
    /**
     * Each binding is inflated on first access; onCreate sets only one of the two roots as the
     * content view.
     */
    val binding by lazy { ActivityCanReportsBinding.inflate(layoutInflater) }
    val binding1 by lazy { BuyCanLayoutBinding.inflate(layoutInflater) }
    /**
     * One worker thread parses service replies off the main thread, and mainHandler carries any UI
     * work from there back to the main looper.
     */
    var executor = Executors.newSingleThreadExecutor()
    var mainHandler: Handler = Handler(Looper.getMainLooper())
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // "1" and "2" open the reports menu; "0", "3" and any other value open the buy layout,
        // drawn with FLAG_LAYOUT_NO_LIMITS so it can extend past the system bar insets.
        when (CommonData.isCanActive) {
                "0" -> {
                    window.setFlags(
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    )
                    setContentView(binding1.root)
                    initViews1()
                }
                "1" -> {
                    setContentView(binding.root)
                    initViews()
                }
                "2" -> {
                    setContentView(binding.root)
                    initViews()
                }
                "3" -> {
                    window.setFlags(
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    )
                    setContentView(binding1.root)
                    initViews1()
                }
            else -> {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                )
                setContentView(binding1.root)
                initViews1()
            }
        }
    }

    private fun initViews1() {
        binding1.close.setOnClickListener {
            MyApplication.withoutCanList.clear()
            MyApplication.makeList.clear()
            MyApplication.vehExpiryList.clear()
            startActivity(Intent(this, DashboardActivity::class.java))
            finish()

            // The expiry-details request goes out only when a network is available; its reply
            // comes back as request code 141 and can redirect to BillBanner.
            if (Network.isNetworkAvailable(this)) {
                Retrofit2(
                    this,
                    this,
                    141,
                    Constants.EXPIRE_ACCOUNT_DETAILS + "custid=" + CommonData.custIdFromDB
                ).callService(false)
            }
        }
        // "3" is the expired-trial state: the trial button is hidden, vehicle selection is offered
        // instead, and a pay-now dialog is shown. Every other value reaching this screen keeps the
        // trial button.
        if (CommonData.isCanActive == "3") {
            binding1.startTrail.visibility = View.GONE
            binding1.selectVeh.visibility = View.VISIBLE
            Constants.alertDialogPayNow(
                this,
                "Free trial is over, to view CAN fuel reports. Start with subscription plan."
            )
        } else {
            binding1.startTrail.visibility = View.VISIBLE
            binding1.selectVeh.visibility = View.GONE
        }

        // The trial path passes empty "data" and "data1" extras, while selectVeh starts the same
        // activity without any extras.
        binding1.startTrail.setOnClickListener {
            val intent = Intent(this, SelectVehiclesActivityForCan::class.java)
            intent.putExtra("data", "")
            intent.putExtra("data1", "")
            startActivity(intent)
        }
        binding1.selectVeh.setOnClickListener {
            startActivity(Intent(this, SelectVehiclesActivityForCan::class.java))
        }
        binding1.view.setOnClickListener {
            startActivity(Intent(this, DemoCanActivty::class.java))
        }
    }

    private fun initViews() {
        // handleAisDataResponse sets cantSkip to "yes" when the soonest-expiring vehicle is
        // expired and unpaid, so later openings of this screen run the status check again.
        if (MyApplication.cantSkip == "yes") {
            getAisData()
        }
        binding.toolbar.ivBell.visibility = View.GONE
        binding.toolbar.ivMenu.visibility = View.GONE
        binding.toolbar.ivBack.visibility = View.VISIBLE
        binding.toolbar.tvTitle.visibility = View.VISIBLE
        binding.toolbar.tvTitle.text = "Can Add Reports"
        binding1.startTrail.visibility = View.GONE
        binding1.selectVeh.visibility = View.VISIBLE
        // The toolbar back button returns to AddOnReportActivity and sends the same code-141
        // expiry request as the buy layout's close button.
        binding.toolbar.ivBack.setOnClickListener {
            startActivity(Intent(this, AddOnReportActivity::class.java))
            finish()
            if (Network.isNetworkAvailable(this)){
                Retrofit2(
                    this,
                    this,
                    141,
                    Constants.EXPIRE_ACCOUNT_DETAILS + "custid=" + CommonData.custIdFromDB
                ).callService(false)}
        }

        binding.cvConsolidateReport.setOnClickListener {
            startActivity(Intent(this, CanFuelDashBoard::class.java))
        }
        binding.cvEngTemp.setOnClickListener {
            startActivity(Intent(this, EngineTempratureReport::class.java))
        }
        binding.cvEngWorkingHours.setOnClickListener {
            startActivity(Intent(this, CanWorkingHoursReport::class.java))
        }
    }

    private fun getAisData() {
        val service =
            NewRetrofitClient.getInstance().create(NetworkService::class.java)
        // The suspend call runs on the IO dispatcher. In the catch, each exception is mapped to a
        // string resource and toasted on Main. ConnectException or UnknownHostException gives
        // no_network, and a timeout gives time_out. Cancellation and socket errors map to null, so
        // no toast is shown.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            try {
                val response = service.getAis140VehicleStatuses(CommonData.custIdFromDB)
                handleAisDataResponse(response)

            } catch (e: Exception) {
                val msgRes = when (e) {
                    is ConnectException,
                    is UnknownHostException,
                    -> R.string.no_network
                    is SocketTimeoutException -> R.string.time_out
                    is CancellationException,
                    is SocketException,
                    -> null // coroutine cancelled
                    else -> R.string.something_went_wrong // internal error
                }
                msgRes?.let {
                    withContext(Dispatchers.Main) {
                        Constants.Toastmsg(this@CanReportsActivity, getString(msgRes))
                    }
                }
            }
        }
    }

    /**
     * A null or unsuccessful response does nothing. Otherwise the table row with the smallest
     * expireIndays is chosen; a null or empty table leaves it null, the result becomes "", and no
     * dialog is built.
     */
    private fun handleAisDataResponse(response: Response<AisModel>?) {
        if (response != null && response.isSuccessful) {
            mainHandler.post {
                val aisModel = response.body()
                val table = aisModel?.table?.minByOrNull { it.expireIndays }
                // The branches are tested in order, so values shared by two ranges take the first
                // match. For an unpaid row, 9 gives "justAlert", 4 gives "attentionAlert", 0 gives
                // "expiringSoon" and -1 gives "expired". A value of 30, or a paid row, gives "".
                val result = when {
                    table?.let { it.expireIndays in 29 downTo 9 && it.paymentStatus == "Not Paid" } == true -> "justAlert"
                    table?.let { it.expireIndays in 9 downTo 4 && it.paymentStatus == "Not Paid" } == true -> "attentionAlert"
                    table?.let { it.expireIndays in 4 downTo 0 && it.paymentStatus == "Not Paid" } == true -> "expiringSoon"
                    table?.let { it.expireIndays < 0 && it.paymentStatus == "Not Paid" } == true -> {
                        MyApplication.cantSkip = "yes"
                        "expired"
                    }
                    else -> ""
                }
                // The post can run after the activity has finished, so showing a fragment then is
                // skipped. The dialog is also skipped when commercialvalidity or vehname is null.
                if (!isFinishing && !isDestroyed) {
                    val whatsNewDialogFragment = table?.let {
                        it.commercialvalidity?.let { it1 ->
                            it.vehname?.let { it2 ->
                                WhatsNewDialogFragment(
                                    this,
                                    result,
                                    it1, it2
                                )
                            }
                        }
                    }
                    whatsNewDialogFragment?.show(supportFragmentManager, "WhatsNewDialog")
                }
            }
        }
    }

    /**
     * Only request code 141 is handled here. A JSONException or IOException is swallowed, and
     * CommonData is then left unchanged.
     */
    override fun onServiceResponse(requestCode: Int, response: Response<ResponseBody>?) {
        if (requestCode == 141) {
            executor.execute {
                try {
                    var flag = false
                    var rodFlag = false
                    var count = 0
                    val jsonString = response!!.body()!!.string()

                    val jsonObject = JSONObject(jsonString)
                    val array = jsonObject.getJSONArray("Table")
                    // These defaults survive an empty "Table". isCanActive then becomes "", and
                    // since "" is not "false", BillBanner is opened.
                    var softurl = ""
                    var hardurl = ""
                    var animationTime = ""
                    for (i in 0 until array.length()) {
                        val `object` = array.getJSONObject(0)
                        softurl = `object`.getString("SoftBanner")
                        hardurl = `object`.getString("hardBanner")
                        val aisCount = `object`.getString("Ais140Count")
                        count = aisCount.toInt()
                        flag = `object`.getBoolean("FuelRodActive")
                        rodFlag = `object`.getBoolean("tepsensor")
                        animationTime = `object`.getString("CanActive")
                    }
                    // The "CanActive" value stored here is what onCreate reads the next time it
                    // chooses between the reports menu and the buy layout.
                    CommonData.isCanActive = animationTime
                    CommonData.fuelRodStatus = flag
                    CommonData.tempRodStatus = rodFlag
                    CommonData.aisCount = "$count"
                    // The soft banner is suppressed when CommonData.skip is "yes"; the hard banner
                    // below opens whenever its URL is not "false". Both receive the two URLs.
                    if (CommonData.skip != "yes") {
                        if (softurl != "false") {
                            mainHandler.post {
                                val intent = Intent(this, BillBanner::class.java)
                                intent.putExtra("SoftBanner", softurl)
                                intent.putExtra("hardBanner", hardurl)
                                startActivity(intent)
                                finish()
                            }
                        }
                    }
                    if (hardurl != "false") {
                        mainHandler.post {
                            val intent = Intent(this, BillBanner::class.java)
                            intent.putExtra("SoftBanner", softurl)
                            intent.putExtra("hardBanner", hardurl)
                            startActivity(intent)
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
     * This only calls the default, so system back closes the screen without the expiry request
     * that the toolbar back button sends.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * The language is read from the "settings" preferences key "language", defaulting to "en" when
     * it is absent. It is applied before the activity's resources are created.
     */
    override fun attachBaseContext(newBase: Context) {
        val newLocale =
            newBase.getSharedPreferences("settings", MODE_PRIVATE).getString("language", "en")
        super.attachBaseContext(LocaleHelper.setLocale(newBase, newLocale ?: "en"))
    }

}
