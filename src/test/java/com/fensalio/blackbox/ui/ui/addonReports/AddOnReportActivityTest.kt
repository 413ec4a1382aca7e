package com.fensalio.blackbox.ui.ui.addonReports

import android.view.View
import com.fensalio.blackbox.R
import com.fensalio.blackbox.idleUntil
import com.fensalio.blackbox.ui.data.db.CommonData
import com.fensalio.blackbox.ui.ui.addonReports.CanReports.CanReportsActivity
import com.fensalio.blackbox.ui.ui.addonReports.fuel.FuelReportActivity
import com.fensalio.blackbox.ui.ui.addonReports.immobalize.ImmobilizeActivity
import com.fensalio.blackbox.ui.ui.addonReports.workingHour.WorkingHourReportActivity
import com.fensalio.blackbox.ui.ui.banner.BillBanner
import com.fensalio.blackbox.ui.ui.dashboard.startWithAnExpiredAis140
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import stubs.server.FleetServerRule
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class AddOnReportActivityTest {

    @get:Rule
    val server = FleetServerRule()

    /**
     * A new flow per test resets the app's statics before each test.
     */
    private val flow = AddOnFlow(server)

    @Test
    fun theMenuEntryOpensTheHubWhoseAccountCheckOpensTheBillingBanner() {
        val hub = flow.hub()

        // The hub finishes itself once it has opened the banner.
        idleUntil { hub.isFinishing }
        val banner = started(hub)
        assertEquals(BillBanner::class.java.name, banner.component!!.className)
        // The soft banner gets the pay-bill address with the customer id. The hard banner flag is
        // the string "false".
        assertEquals("https://billing.example/AspxPages/PayBill.aspx?custid=13001", banner.getStringExtra("SoftBanner"))
        assertEquals("false", banner.getStringExtra("hardBanner"))
    }

    @Test
    fun thePaidUpHubOpensItsScreensByTheFittedSensorsAndShowsTheAis140Alert() {
        // Without a temperature sensor on 352003, the temperature card shows an alert instead of a
        // screen.
        server.fleet.vehicle("352003")!!.addProperty("tempSensor", false)
        startWithAnExpiredAis140(server)
        val hub = flow.hub()
        // The wait covers both the fuel-rod flag and the AIS-140 alert, since either may come
        // first.
        idleUntil { CommonData.fuelRodStatus && ShadowAlertDialog.getLatestAlertDialog() != null }

        // The vehicle whose AIS-140 ran out first: MH12AB1002, 5 days ago, unpaid.
        val ais = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(org.robolectric.Shadows.shadowOf(ais).message.startsWith("MH12AB1002: AIS-140 valid till "))
        // Dismissing this alert lets the next latest-alert read see the temperature message.
        ais.dismiss()

        hub.findViewById<View>(R.id.cvTemperature).performClick()
        assertEquals(hub.getString(R.string.no_temperature_sensor_attached),
            org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        for ((card, screen) in listOf(R.id.cvFuel to FuelReportActivity::class.java,
            R.id.cvWorkingHour to WorkingHourReportActivity::class.java, R.id.cvImmobalize to ImmobilizeActivity::class.java,
            R.id.cvCanData to CanReportsActivity::class.java)) {
            hub.findViewById<View>(card).performClick()
            assertEquals(screen.name, started(hub).component!!.className)
        }
    }

    @Test
    fun anAccountCheckThatCannotBeReadIsNotAskedAgain() {
        server.server.shutdown()
        // The app's requests reach this server, as the request count below shows.
        val garbled = MockWebServer()
        garbled.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            // Every answer is cut-off JSON that cannot be parsed.
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) = MockResponse().setBody("{\"Table\": [")
        }
        garbled.start(InetAddress.getByName("127.0.0.1"), 80)
        // Collecting starts before the activity, so a thread that dies while parsing is recorded.
        val crashes = uncaughtExceptions()
        try {
            Robolectric.buildActivity(AddOnReportActivity::class.java).setup()
            idleUntil { garbled.requestCount > 0 }
            // This gives a retry time to arrive before the count is checked.
            Thread.sleep(500)
            idleUntil { true }
            // The unreadable check is asked only once.
            assertEquals(1, garbled.requestCount)
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            garbled.shutdown()
        }
    }
}
