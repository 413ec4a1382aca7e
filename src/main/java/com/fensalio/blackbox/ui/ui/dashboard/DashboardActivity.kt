package com.fensalio.blackbox.ui.ui.dashboard

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.fensalio.blackbox.BuildConfig
import com.fensalio.blackbox.LOcationOnMapmyIndia
import com.fensalio.blackbox.LiveStatusActivity
import com.fensalio.blackbox.NotificationHandlerActivity
import com.fensalio.blackbox.R
import com.fensalio.blackbox.RouteMapMyIndia
import com.fensalio.blackbox.databinding.SideNavigationBinding
import com.fensalio.blackbox.ui.MyApplication
import com.fensalio.blackbox.ui.Utility.WhatsNewDialogFragment
import com.fensalio.blackbox.ui.data.db.CommonData
import com.fensalio.blackbox.ui.retofit.NetworkService
import com.fensalio.blackbox.ui.retofit.NewRetrofitClient
import com.fensalio.blackbox.ui.retofit.Retrofit2
import com.fensalio.blackbox.ui.retofit.RetrofitResponse
import com.fensalio.blackbox.ui.ui.BaseActivity
import com.fensalio.blackbox.ui.ui.Rating.RatingActivity
import com.fensalio.blackbox.ui.ui.addonReports.AddOnReportActivity
import com.fensalio.blackbox.ui.ui.banner.BillBanner
import com.fensalio.blackbox.ui.ui.customerCare.CustomerCare
import com.fensalio.blackbox.ui.ui.dealsViews.DealsActivity
import com.fensalio.blackbox.ui.ui.geofencing.GeoFenceMainScreenActivity
import com.fensalio.blackbox.ui.ui.reports.FleetReportsDashboard
import com.fensalio.blackbox.ui.ui.settings.VehicleSettingsActivity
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

/**
 * The home screen and launcher: the app's side menu, open at start, with the signed-in customer.
 * Each menu entry opens its screen; the screens return here. Started from the launcher, it runs
 * the account check (request 141) and the AIS-140 check once, as the screens do.
 */
class DashboardActivity : BaseActivity(), RetrofitResponse {

    private lateinit var drawer: DrawerLayout
    lateinit var navigation: SideNavigationBinding
    /**
     * The network callback posts through this handler so the banner starts on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        drawer = findViewById(R.id.dlNavigation)
        // This binds the side menu already inflated inside activity_dashboard rather than
        // inflating a new one.
        navigation = SideNavigationBinding.bind(findViewById(R.id.navigation))

        navigation.tvUsername.text = CommonData.custNameFromDB
        navigation.tvCustId.text = getString(R.string.cust_id) + ": " + CommonData.custIdFromDB
        navigation.tvAppVersion.text = "Version " + BuildConfig.VERSION_NAME

        findViewById<View>(R.id.ivMenu).setOnClickListener { drawer.openDrawer(GravityCompat.START) }
        navigation.ivBackNavigation.setOnClickListener { drawer.closeDrawer(GravityCompat.START) }
        // The menu opens without animation, so it is already showing when the screen appears.
        drawer.openDrawer(GravityCompat.START, false)

        open(navigation.tvSettings, VehicleSettingsActivity::class.java)
        open(navigation.tvGeofencing, GeoFenceMainScreenActivity::class.java)
        open(navigation.tvCustomerCare, CustomerCare::class.java)
        open(navigation.tvMarketPlace, DealsActivity::class.java)
        open(navigation.tvRateUs, RatingActivity::class.java)
        open(navigation.tvReports, FleetReportsDashboard::class.java)
        open(navigation.tvLiveStatus, LiveStatusActivity::class.java)
        open(navigation.tvAlerts, NotificationHandlerActivity::class.java)
        open(navigation.tvAddOn, AddOnReportActivity::class.java)
        open(navigation.tvVehicleOnMap, LOcationOnMapmyIndia::class.java)
        open(navigation.tvRoutePlayBack, RouteMapMyIndia::class.java)

        // The screens that return here send request 141 themselves: only the launcher's start checks.
        if (savedInstanceState == null && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            // When offline the account check is skipped and no banner opens. The AIS check still
            // runs and reports its own errors.
            if (Network.isNetworkAvailable(this)) {
                // Code 141 is the only request code that onServiceResponse handles.
                Retrofit2(this, this, 141, Constants.EXPIRE_ACCOUNT_DETAILS + "custid=" + CommonData.custIdFromDB).callService(false)
            }
            getAisData()
        }
    }

    override fun onServiceResponse(requestCode: Int, response: Response<ResponseBody?>?) {
        // Responses to any other request code are ignored.
        if (requestCode != 141) return
        // The body is already read in full: it is parsed here, and the banner opened on the main thread.
        try {
            // A missing body parses as "" and throws a JSONException, which, like a missing
            // "Table", is caught and leaves no banner.
            val jsonArray = JSONObject(response?.body()?.string() ?: "").getJSONArray("Table")
            // An empty table leaves aisCount unchanged and opens no banner.
            if (jsonArray.length() == 0) return
            val jsonObject = jsonArray.getJSONObject(0)
            val getSoftBanner = jsonObject.getString("SoftBanner")
            val getHardBanner = jsonObject.getString("hardBanner")
            // aisCount is stored before the banner decision, whatever the banner fields hold.
            CommonData.aisCount = jsonObject.getString("Ais140Count")

            // The hard banner opens always, the soft one until the customer skips it; one banner.
            if (getHardBanner != "false" || (getSoftBanner != "false" && CommonData.skip != "yes")) {
                mainHandler.post {
                    // For example, with hard "false", soft set and skip "yes", nothing opens. With
                    // both set, BillBanner treats the banner as hard.
                    val intent = Intent(this, BillBanner::class.java)
                    intent.putExtra("SoftBanner", getSoftBanner)
                    intent.putExtra("hardBanner", getHardBanner)
                    startActivity(intent)
                }
            }
        } catch (ex: JSONException) {
        } catch (ex: IOException) {
        }
    }

    /** The vehicle whose AIS-140 runs out first decides the alert; an expired unpaid one sets cantSkip. */
    private fun getAisData() {
        val networkService = NewRetrofitClient.instance.create<NetworkService>(NetworkService::class.java)
        // This scope is not tied to the activity, so the coroutine can outlive the screen, hence
        // the finishing checks below.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = networkService.getAis140VehicleStatuses(CommonData.custIdFromDB)
                // A failed response, a missing body or an empty table ends quietly. Otherwise the
                // vehicle with the fewest days left is chosen; for example, 12 and -3 pick -3.
                val table = (if (response.isSuccessful) response.body()?.table else null)?.minByOrNull { it.expireIndays }
                    ?: return@launch
                // The ranges overlap at 9 and 4 and the first match wins, so 9 gives justAlert and
                // 4 gives attentionAlert. A paid vehicle, or one with 30 or more days left, gives
                // no dialog.
                val whatsNewType = when {
                    table.paymentStatus != "Not Paid" -> ""
                    table.expireIndays in 9..29 -> "justAlert"
                    table.expireIndays in 4..9 -> "attentionAlert"
                    table.expireIndays in 0..4 -> "expiringSoon"
                    table.expireIndays < 0 -> "expired"
                    else -> ""
                }
                withContext(Dispatchers.Main) {
                    // cantSkip is set even when the dialog cannot be shown.
                    if (whatsNewType == "expired") MyApplication.cantSkip = "yes"
                    // A banner opened above may have stopped this screen: a dialog can't be shown then.
                    if (whatsNewType.isNotEmpty() && !isFinishing && !isDestroyed && !supportFragmentManager.isStateSaved) {
                        WhatsNewDialogFragment(this@DashboardActivity, whatsNewType, table.commercialvalidity, table.vehname)
                            .show(supportFragmentManager, "WhatsNewDialog")
                    }
                }
            } catch (e: Exception) {
                // ConnectException is a subclass of SocketException, so it must stay ahead of the
                // SocketException branch or a lost connection would show nothing.
                val messageId = when (e) {
                    is ConnectException, is UnknownHostException -> R.string.no_network
                    is SocketException, is CancellationException -> null
                    is SocketTimeoutException -> R.string.time_out
                    else -> R.string.something_went_wrong
                }
                // A null id means the error is silent. Otherwise the toast is shown on the main
                // thread.
                messageId?.let { withContext(Dispatchers.Main) { Constants.Toastmsg(this@DashboardActivity, getString(it)) } }
            }
        }
    }

    private fun open(entry: View, screen: Class<*>) {
        entry.setOnClickListener {
            // The menu closes at once, so it is already shut when the opened screen returns here.
            drawer.closeDrawer(GravityCompat.START, false)
            startActivity(Intent(this, screen))
        }
    }
}
