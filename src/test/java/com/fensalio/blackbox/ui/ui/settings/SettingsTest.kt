package com.fensalio.blackbox.ui.ui.settings

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fensalio.blackbox.R
import com.fensalio.blackbox.idleUntil
import com.fensalio.blackbox.testotpappnew.StatusActivity
import com.fensalio.blackbox.ui.MyApplication
import com.fensalio.blackbox.ui.Utility.WebViewActivity
import com.fensalio.blackbox.ui.ui.dashboard.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.FixMethodOrder
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import payment.gateway.PaymentGateway
import stubs.server.FleetServerRule
import stubs.server.str

/**
 * Tests run in name order. The payment tests rely on it; see the note on
 * aPaymentTheGatewayAnswersPaidIsSuccessful.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class SettingsTest {

    /**
     * Kotlin puts this annotation on the getter, because JUnit needs a rule on a public field or
     * method.
     */
    @get:Rule
    val server = FleetServerRule()

    /**
     * Takes the next activity that from started, which also removes it from the queue. It checks
     * that activity's class and builds it from the same intent, so the extras carry over. Fails if
     * from started nothing.
     */
    private fun <T : Activity> started(from: Activity, screen: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    private fun settingsFromDashboard(): VehicleSettingsActivity {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        dashboard.navigation.tvSettings.performClick()
        return loaded(started(dashboard, VehicleSettingsActivity::class.java))
    }

    private fun loaded(screen: VehicleSettingsActivity): VehicleSettingsActivity {
        // The progress overlay goes away only when the list request has answered.
        idleUntil { screen.binding.progress.progressLayout.visibility == View.GONE }
        return screen
    }

    private fun search(screen: VehicleSettingsActivity, text: String) {
        screen.binding.etSearchBar.setText(text)
        // Typing alone does not search; the keyboard's search action does.
        screen.binding.etSearchBar.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        loaded(screen)
    }

    private fun row(list: RecyclerView, position: Int): View {
        // Without a measure and a layout the list has no view holders, and the lookup below gives
        // null. The 1000 by 2000 pixel bounds decide which positions get one.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** 20 more vehicles, so that the customer's 25 take two pages. */
    private fun twentyMoreVehicles() {
        val vehicles = server.fleet.data.getAsJsonArray("vehicles")
        // deepCopy keeps the new entries from sharing the first vehicle's object. For i = 3 the
        // copy gets bbid 360003, name KA01X03 and order 13.
        repeat(20) { i ->
            vehicles.add(vehicles[0].deepCopy().asJsonObject.apply {
                addProperty("bbid", "36%04d".format(i))
                addProperty("vehname", "KA01X%02d".format(i))
                addProperty("order", 10 + i)
            })
        }
    }

    private fun alertMessage() = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()

    @Test
    fun theSettingsEntryListsTheVehiclesAPageAtATime() {
        twentyMoreVehicles()
        val screen = settingsFromDashboard()
        // A page holds 20 vehicles, so the 25 leave one more page to load.
        assertEquals(20, screen.list.size)
        assertEquals("MH12AB1001", screen.list[0].vehicleName)
        assertEquals(View.VISIBLE, screen.binding.loadMore.visibility)

        screen.binding.loadMore.performClick()
        loaded(screen)

        // The second page adds the last 5. With none left, Load more hides.
        assertEquals(25, screen.binding.vehicleList.adapter!!.itemCount)
        assertEquals("KA01X19", screen.list[24].vehicleName)
        assertEquals(View.GONE, screen.binding.loadMore.visibility)
    }

    @Test
    fun aSearchNarrowsTheListAndANewSearchShowsLoadMoreAgain() {
        twentyMoreVehicles()
        val screen = settingsFromDashboard()

        // A lower-case search still matches. The three MH12 vehicles are fewer than a page, so
        // Load more stays hidden.
        search(screen, "mh12")
        assertEquals(listOf("MH12AB1001", "MH12AB1002", "MH12EF3005"), screen.list.map { it.vehicleName })
        assertEquals(View.GONE, screen.binding.loadMore.visibility)

        search(screen, "ZZ99")
        assertEquals(0, screen.binding.vehicleList.adapter!!.itemCount)
        assertEquals(View.GONE, screen.binding.loadMore.visibility)

        // An empty search goes back to the first page of the full list.
        search(screen, "")
        assertEquals(20, screen.list.size)
        assertEquals(View.VISIBLE, screen.binding.loadMore.visibility)
    }

    @Test
    fun viewShowsTheVehiclesDetails() {
        val screen = settingsFromDashboard()
        // Position 2 is the third row, and row() lays the list out so that it exists.
        row(screen.binding.vehicleList, 2).findViewById<View>(R.id.tvView).performClick()
        val view = started(screen, ViewVehicleActivity::class.java)
        idleUntil { view.binding.tvVehName.text.isNotEmpty() }

        assertEquals("MH14CD2003", view.binding.tvVehName.text.toString())
        assertEquals("352003", view.binding.bbid.text.toString())
        assertEquals("9800000203", view.binding.alertMobile.text.toString())
        assertEquals("74%", view.binding.batteryLevel.text.toString())
        assertEquals("Active", view.binding.status.text.toString())
    }

    @Test
    fun aVehicleTheServerDoesNotKnowShowsAnError() {
        // The server knows no vehicle 999999.
        val view = Robolectric.buildActivity(ViewVehicleActivity::class.java,
            Intent().putExtra("bbid", "999999")).setup().get()
        idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }

        assertEquals("Something went wrong.", alertMessage())
        assertEquals("", view.binding.tvVehName.text.toString())
    }

    @Test
    fun aChangeIsSavedAndTheListShowsIt() {
        val screen = settingsFromDashboard()
        val edit = row(screen.binding.vehicleList, 0).findViewById<View>(R.id.tvSubmit)
        edit.performClick()
        // Drops the screen the first click started, so started() below checks the one from the
        // second click.
        shadowOf(screen).nextStartedActivity
        edit.performClick()
        assertEquals(5, MyApplication.vehicleTypeList.size)
        val change = started(screen, ChnageVehicleDetailsActivity::class.java)
        assertEquals("Truck", change.binding.spVehicles.hint.toString())

        change.binding.etVehName.setText("MH12AB1001 Pune")
        change.binding.etAlertMobile.setText("9811122233")
        change.binding.spVehicles.setText("bu")
        // The dropdown filters asynchronously. Wait until "bu" leaves one type, then pick it.
        idleUntil { change.binding.spVehicles.adapter.count == 1 }
        change.binding.spVehicles.onItemClickListener.onItemClick(null, null, 0, 0)
        change.binding.tvSubmit.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("Updated successfully.", ShadowToast.getTextOfLatestToast())
        val vehicle = server.fleet.vehicle("352001")!!
        assertEquals("Bus", vehicle.str("vehicleType"))
        assertEquals("9811122233", vehicle.str("alertMobile"))
        // Saving opens a fresh settings list, which must show the new name and type.
        val list = loaded(started(change, VehicleSettingsActivity::class.java))
        val first = row(list.binding.vehicleList, 0)
        assertEquals("MH12AB1001 Pune", first.findViewById<TextView>(R.id.vehName).text.toString())
        // The type is shown with a leading space.
        assertEquals(" Bus", first.findViewById<TextView>(R.id.vehType).text.toString())
    }

    @Test
    fun anEmptyFormIsRefusedAndTheMobileTakesTenDigitsOnly() {
        val change = Robolectric.buildActivity(ChnageVehicleDetailsActivity::class.java, Intent()
            .putExtra("vehicleType", "2").putExtra("vehicleName", "MH12AB1001").putExtra("bbid", "352001")
        ).setup().get()

        // No field differs from the extras, so the form is refused before any request is sent.
        change.binding.tvSubmit.performClick()
        assertEquals("Please select at least one field.", alertMessage())
        assertEquals(0, server.server.requestCount)

        // Only digits are kept, and only the first ten: "98-1112a2233445" becomes 9811122233.
        change.binding.etAlertMobile.setText("98-1112a2233445")
        assertEquals("9811122233", change.binding.etAlertMobile.text.toString())
    }

    private fun smsRecharge(): SMSRechargeActivity {
        val screen = Robolectric.buildActivity(SMSRechargeActivity::class.java).setup().get()
        idleUntil { screen.binding.progress.progressLayout.visibility == View.GONE }
        return screen
    }

    private fun payForPack(screen: SMSRechargeActivity, position: Int) {
        row(screen.binding.plansList, position).findViewById<View>(R.id.ll).performClick()
        screen.binding.submit.performClick()
        // Either the payment page starts or a dialog appears, such as the billing email one.
        idleUntil { shadowOf(screen).peekNextStartedActivity() != null || ShadowAlertDialog.getLatestAlertDialog() != null }
    }

    @Test
    fun theRechargeShowsTheCountsAndAPaymentAnsweredUnpaid() {
        val screen = smsRecharge()
        assertEquals("412", screen.binding.ConsumedMsgs.text.toString())
        assertEquals("88", screen.binding.RemainingMsgs.text.toString())
        assertEquals(4, screen.binding.plansList.adapter!!.itemCount)
        // Paying stays disabled until a pack is chosen.
        assertEquals(false, screen.binding.submit.isEnabled)

        payForPack(screen, 1)

        val page = started(screen, WebViewActivity::class.java)
        assertEquals("566.40", page.intent.getStringExtra("amount"))
        assertEquals(server.fleet.customer.str("email"), page.intent.getStringExtra("billing_email"))
        // With no paid answer set, the gateway answers unpaid and the status reads declined.
        val status = started(page, StatusActivity::class.java)
        assertEquals("Transaction Declined!", status.findViewById<TextView>(R.id.textView1).text.toString())

        // The toolbar goes back to the settings screen.
        screen.binding.toolbar.performClick()
        loaded(started(screen, VehicleSettingsActivity::class.java))
    }

    /** Runs, by name, before the test above, which a paid answer left over would turn paid. */
    @Test
    fun aPaymentTheGatewayAnswersPaidIsSuccessful() {
        // Makes the gateway answer paid.
        PaymentGateway.answerPaid(true)
        val screen = smsRecharge()
        payForPack(screen, 0)
        val status = started(started(screen, WebViewActivity::class.java), StatusActivity::class.java)
        assertEquals("Transaction Successful!", status.findViewById<TextView>(R.id.textView1).text.toString())
    }

    @Test
    fun aBillingEmailTheGatewayWouldRejectIsFixedBeforePaying() {
        // An address with no @ makes paying ask for a new billing email first.
        server.fleet.customer.addProperty("email", "accounts")
        val screen = smsRecharge()
        payForPack(screen, 0)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Old Email: accounts", dialog.findViewById<TextView>(R.id.oldEmailTextView).text.toString())

        dialog.findViewById<EditText>(R.id.newEmailEditText).setText("accounts@asha.example")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The new email is saved on the server before paying is allowed again.
        idleUntil { alertMessage() == "Email Id update successfully, now you can pay now" }
        assertEquals("accounts@asha.example", server.fleet.customer.str("email"))

        // Paying again now goes through with the saved email.
        screen.binding.submit.performClick()
        idleUntil { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals("accounts@asha.example", started(screen, WebViewActivity::class.java).intent.getStringExtra("billing_email"))
    }
}
