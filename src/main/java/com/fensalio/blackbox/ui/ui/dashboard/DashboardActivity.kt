package com.fensalio.blackbox.ui.ui.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.fensalio.blackbox.BuildConfig
import com.fensalio.blackbox.LOcationOnMapmyIndia
import com.fensalio.blackbox.LiveStatusActivity
import com.fensalio.blackbox.MapmyIndiaSingleVehicle
import com.fensalio.blackbox.NotificationHandlerActivity
import com.fensalio.blackbox.R
import com.fensalio.blackbox.RouteMapMyIndia
import com.fensalio.blackbox.databinding.SideNavigationBinding
import com.fensalio.blackbox.ui.data.db.CommonData
import com.fensalio.blackbox.ui.ui.BaseActivity
import com.fensalio.blackbox.ui.ui.Rating.RatingActivity
import com.fensalio.blackbox.ui.ui.addonReports.AddOnReportActivity
import com.fensalio.blackbox.ui.ui.customerCare.CustomerCare
import com.fensalio.blackbox.ui.ui.dealsViews.DealsActivity
import com.fensalio.blackbox.ui.ui.geofencing.GeoFenceMainScreenActivity
import com.fensalio.blackbox.ui.ui.reports.FleetReportsDashboard
import com.fensalio.blackbox.ui.ui.settings.VehicleSettingsActivity

/**
 * The home screen and launcher: the app's side menu, open at start, with the signed-in customer.
 * Each menu entry opens its screen; the screens return here.
 */
class DashboardActivity : BaseActivity() {

    private lateinit var drawer: DrawerLayout
    lateinit var navigation: SideNavigationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        drawer = findViewById(R.id.dlNavigation)
        navigation = SideNavigationBinding.bind(findViewById(R.id.navigation))

        navigation.tvUsername.text = CommonData.custNameFromDB
        navigation.tvCustId.text = getString(R.string.cust_id) + ": " + CommonData.custIdFromDB
        navigation.tvAppVersion.text = "Version " + BuildConfig.VERSION_NAME

        findViewById<View>(R.id.ivMenu).setOnClickListener { drawer.openDrawer(GravityCompat.START) }
        navigation.ivBackNavigation.setOnClickListener { drawer.closeDrawer(GravityCompat.START) }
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
        open(navigation.tvLocateMyVehicle, MapmyIndiaSingleVehicle::class.java)
        open(navigation.tvRoutePlayBack, RouteMapMyIndia::class.java)
    }

    private fun open(entry: View, screen: Class<*>) {
        entry.setOnClickListener {
            drawer.closeDrawer(GravityCompat.START, false)
            startActivity(Intent(this, screen))
        }
    }
}
