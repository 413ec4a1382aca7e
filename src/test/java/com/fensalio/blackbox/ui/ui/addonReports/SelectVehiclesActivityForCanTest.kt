/*
 * Covers the CAN purchase screen: trial requests, paid orders, fixing an e-mail before payment,
 * vehicles without CAN, a failed load and paging. purchase() first goes through the AddOnFlow gate
 * for a CAN state, then builds the screen from the intent the gate started, and waits until the
 * vehicle list has an adapter. Most tests then tick a row and pick a make in the dialog that
 * opens. They check the requests FleetServerRule recorded, the latest dialog's message, or the
 * activity started next. Some tests bypass the gate and instead seed static lists on
 * MyApplication, which the screen reads when opened without a gate intent.
 */
package com.fensalio.blackbox.ui.ui.addonReports

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.fensalio.blackbox.R
import com.fensalio.blackbox.idleUntil
import com.fensalio.blackbox.ui.MyApplication
import com.fensalio.blackbox.ui.Utility.WebViewActivity
import com.fensalio.blackbox.ui.adapters.ExpiryVehAdapter
import com.fensalio.blackbox.ui.adapters.MakeSelectionAdapter
import com.fensalio.blackbox.ui.data.db.CommonData
import com.fensalio.blackbox.ui.data.models.CanVehicleListExpiry
import com.fensalio.blackbox.ui.data.models.WithoutCanVehicle
import com.fensalio.blackbox.ui.ui.addonReports.CanReports.SelectVehiclesActivityForCan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.FleetServerRule
import stubs.server.canRequests
import stubs.server.str

@RunWith(RobolectricTestRunner::class)
class SelectVehiclesActivityForCanTest {

    @get:Rule
    val server = FleetServerRule()

    /**
     * AddOnFlow shares this test's server rule, so requests made through the gate and through the
     * screen land in the same recorded data.
     */
    private val flow = AddOnFlow(server)

    /** The purchase screen as the gate opens it for CAN state [state], its vehicles loaded. */
    private fun purchase(state: String): SelectVehiclesActivityForCan {
        val gate = flow.gate(state)
        (if (state == "0") gate.binding1.startTrail else gate.binding1.selectVeh).performClick()
        // Built from the intent the gate started, so the screen receives whatever extras the gate
        // put in for that state.
        val screen = Robolectric.buildActivity(SelectVehiclesActivityForCan::class.java, started(gate)).setup().get()
        // The vehicle list is fetched asynchronously; a set adapter marks that the rows exist and
        // can be tapped.
        idleUntil { screen.binding.vehicleList.adapter != null }
        return screen
    }

    private fun dialog() = ShadowAlertDialog.getLatestAlertDialog()

    private fun message() = shadowOf(dialog()).message.toString()

    /** Ticks vehicle row [row] and picks make [make] (the makes are listed A to Z) in the dialog it opens. */
    private fun pick(screen: SelectVehiclesActivityForCan, row: Int, make: Int) {
        // Ticking a row opens the make dialog, so the second tap goes into that dialog's list.
        tapRow(screen.binding.vehicleList, row)
        tapRow(dialog().findViewById(R.id.vehMakeListView), make)
    }

    /**
     * Reads which drawable the row's tick image was created from, which shows whether the make is
     * drawn as selected.
     */
    private fun makeIcon(makes: RecyclerView, row: Int) = shadowOf(makes.findViewHolderForAdapterPosition(row)!!
        .itemView.findViewById<ImageView>(R.id.checkedImageMake).drawable).createdFromResId

    @Test
    fun aTrialIsAskedForTheTickedVehicleAndGrantsNothing() {
        val screen = purchase("0")
        // In trial state "0" the submit button stays hidden, so the trial is asked for straight
        // from the make pick.
        assertEquals(View.GONE, screen.binding.tvSubmit.visibility)

        // Row 0 is vehicle 352001, and make index 3 gives the make name joined to its id in the
        // Bbid sent below.
        pick(screen, 0, 3)
        idleUntil { dialog()?.isShowing == true && message() == "Thank you for opting CAN trial." }

        val request = server.fleet.canRequests.single().asJsonObject
        assertEquals("352001-Tata", request.str("Bbid"))
        assertEquals("1", request.str("IsCanTrial"))
        // A trial request leaves CommonData.isCanActive at "0", so the app is not switched to
        // active CAN by asking.
        assertEquals("0", CommonData.isCanActive)
    }

    @Test
    fun buyingTwelveMonthsOpensThePaymentPageWithTheOrder() {
        val screen = purchase("3")
        pick(screen, 0, 3)
        // The picked make shows ticked, and so does one ticked from outside.
        val makes = dialog().findViewById<RecyclerView>(R.id.vehMakeListView)
        assertEquals(R.drawable.selected, makeIcon(makes, 3))
        (makes.adapter as MakeSelectionAdapter).setVehicleSelection(1, true)
        // The adapter change only shows after the list lays out again and rebinds row 1.
        layOut(makes)
        assertEquals(R.drawable.selected, makeIcon(makes, 1))
        screen.binding.tvSubmit.performClick()
        // The first option is the twelve-month plan, as merchant_param4 "12" on the payment intent
        // confirms.
        dialog().findViewById<View>(R.id.option1_button).performClick()

        // GST is 18%: 1200 × 0.18 = 216.0, and 1200 + 216.0 = 1416.0 is the grand total passed as
        // the amount.
        assertEquals("₹ 1200", screen.binding.totalAMount.text.toString())
        assertEquals("₹ 216.0", screen.binding.gstAmount.text.toString())
        assertEquals("₹ 1416.0", screen.binding.grandTotal.text.toString())
        idleUntil { server.fleet.canRequests.size() == 1 }
        assertEquals("0", server.fleet.canRequests[0].asJsonObject.str("IsCanTrial"))
        // Pay now only gets its click listener once the order request has been answered.
        idleUntil { screen.binding.payNow.hasOnClickListeners() }
        screen.binding.payNow.performClick()

        var payment: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null one is kept for
        // the checks below.
        idleUntil { shadowOf(screen).nextStartedActivity?.also { payment = it } != null }
        assertEquals(WebViewActivity::class.java.name, payment!!.component!!.className)
        assertEquals("1416.0", payment!!.getStringExtra("amount"))
        assertEquals("352001-Tata", payment!!.getStringExtra("merchant_param3"))
        assertEquals("12", payment!!.getStringExtra("merchant_param4"))
    }

    @Test
    fun aRejectedEMailIsFixedBeforePaying() {
        // An empty customer e-mail makes the pay step ask for a new address before payment.
        server.fleet.customer.addProperty("email", "")
        val screen = purchase("3")
        pick(screen, 0, 3)
        screen.binding.tvSubmit.performClick()
        dialog().findViewById<View>(R.id.option2_button).performClick()
        idleUntil { screen.binding.payNow.hasOnClickListeners() }

        screen.binding.payNow.performClick()
        idleUntil { dialog()?.findViewById<View>(R.id.newEmailEditText) != null }
        // Confirming with the field left empty must be refused with a message, not sent to the
        // server.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // An always-true condition just lets pending main-looper work run before the message is
        // read.
        idleUntil { true }
        assertEquals("Email Id can't be null", message())

        screen.binding.payNow.performClick()
        idleUntil { dialog()?.findViewById<View>(R.id.newEmailEditText) != null }
        val update = dialog()
        update.findViewById<EditText>(R.id.newEmailEditText).setText("fleet@asha.example")
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { message() == "Email Id update successfully, now you can pay now" }
        assertEquals("fleet@asha.example", server.fleet.customer.str("email"))
    }

    @Test
    fun submitWithNoVehicleTickedAsksForOne() {
        val screen = purchase("3")
        screen.binding.tvSubmit.performClick()
        assertEquals("Please select vehicle first.", message())
    }

    @Test
    fun interestInCanForAVehicleWithoutItIsSentOnYesOnly() {
        val screen = purchase("3")
        pick(screen, 3, 2)
        // Row 3 is vehicle 352004, which has no CAN support, so an interest dialog opens instead
        // of a purchase.
        assertEquals("Dear customer, your device doesn't support CAN data.",
            (dialog().findViewById<android.widget.TextView>(R.id.msg)).text.toString())
        dialog().findViewById<View>(R.id.buttonNo).performClick()
        // The short sleep gives any request triggered by No time to arrive before the count is
        // checked.
        Thread.sleep(300)
        idleUntil { true }
        assertEquals(0, server.fleet.canRequests.size())

        pick(screen, 3, 2)
        dialog().findViewById<View>(R.id.buttonYes).performClick()
        idleUntil { server.fleet.canRequests.size() == 1 }
        assertEquals("352004-Mahindra", server.fleet.canRequests[0].asJsonObject.str("Bbid"))
        idleUntil { message().startsWith("Thank you for showing interest in CAN") }
    }

    @Test
    fun aVehicleListThatCannotBeFetchedShowsAToastAndThrowsNothing() {
        val gate = flow.gate("0")
        // Shutting the server down after the gate opens makes only the screen's own vehicle fetch
        // fail.
        server.server.shutdown()
        val crashes = uncaughtExceptions()
        gate.binding1.startTrail.performClick()
        val screen = Robolectric.buildActivity(SelectVehiclesActivityForCan::class.java, started(gate)).setup().get()

        idleUntil { ShadowToast.getLatestToast() != null }
        assertEquals(screen.getString(R.string.no_network), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, screen.binding.progress.progressLayout.visibility)
        // Any exception thrown on another thread during the failed load would be collected here
        // and fail the test.
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun theDashboardsWithoutCanEntryListsTheVehiclesWithoutCanAndItsExpiredEntryTheExpired() {
        MyApplication.withoutCanList = arrayListOf(WithoutCanVehicle("352004", "MH14CD2004", false))
        MyApplication.vehExpiryList = arrayListOf(CanVehicleListExpiry("352001", "13-12-2026", false, "MH12AB1001"))
        val context = RuntimeEnvironment.getApplication()

        val withoutCan = Robolectric.buildActivity(SelectVehiclesActivityForCan::class.java,
            Intent(context, SelectVehiclesActivityForCan::class.java)).setup().get()
        assertEquals(1, withoutCan.binding.vehicleList.adapter!!.itemCount)
        // Without the "expired" extra the screen lists MyApplication.withoutCanList; with it, it
        // lists vehExpiryList through ExpiryVehAdapter.
        assertTrue(withoutCan.binding.vehicleList.adapter !is ExpiryVehAdapter)

        val expired = Robolectric.buildActivity(SelectVehiclesActivityForCan::class.java,
            Intent(context, SelectVehiclesActivityForCan::class.java).putExtra("expired", true)).setup().get()
        assertTrue(expired.binding.vehicleList.adapter is ExpiryVehAdapter)
    }

    @Test
    fun scrollingToTheEndAddsTheNextHundredVehiclesOnce() {
        MyApplication.withoutCanList = ArrayList((1..150).map { WithoutCanVehicle("B$it", "V$it", true) })
        val screen = Robolectric.buildActivity(SelectVehiclesActivityForCan::class.java).setup().get()
        val list = screen.binding.vehicleList
        // Of 150 vehicles the first page shows 100.
        assertEquals(100, list.adapter!!.itemCount)

        list.scrollToPosition(99)
        layOut(list)
        // Scrolling to the last shown row loads the next batch; the remaining 50 make 150 in
        // total.
        idleUntil { list.adapter!!.itemCount > 100 }
        list.scrollToPosition(149)
        layOut(list)
        // After a second scroll to the end, the count must stay 150 and row 100 must be V101, with
        // nothing appended twice.
        Thread.sleep(200)
        idleUntil { true }
        assertEquals("V101", (list.adapter as com.fensalio.blackbox.ui.adapters.WithoutCanVehiclesAdapter).list[100].VehicleName)
        assertEquals(150, list.adapter!!.itemCount)
    }
}
