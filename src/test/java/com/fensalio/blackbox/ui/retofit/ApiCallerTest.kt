package com.fensalio.blackbox.ui.retofit

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import com.fensalio.blackbox.idleUntil
import com.fensalio.blackbox.ui.MyApplication
import com.fensalio.blackbox.ui.data.models.UpdateEmailModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkInfo
import retrofit2.Response
import stubs.server.FleetServerRule
import stubs.server.str

@RunWith(RobolectricTestRunner::class)
class ApiCallerTest {

    @get:Rule
    val server = FleetServerRule()

    /**
     * The service is built from the app's own client, so calls use its base URL and converters.
     */
    private val service = NewRetrofitClient.getInstance().create(NetworkService::class.java)

    private fun activity() = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun aGoodAnswerReachesOnResponseAndACallMadeMeanwhileIsDropped() {
        val activity = activity()
        val answers = ArrayList<Response<UpdateEmailModel>>()

        ApiCaller.makeApiCall(activity, service.updateEmail(server.fleet.customerId, "fleet@asha.example"), true,
            { answers.add(it) }, { fail("onFailure: $it") }, { fail("onApiException: ${it.errorCode}") })
        // This second call is made before the first has answered. Only one request and one answer
        // come through, so it is dropped.
        ApiCaller.makeApiCall(activity, service.updateEmail(server.fleet.customerId, "other@asha.example"), true,
            { answers.add(it) }, { fail("onFailure: $it") }, { fail("onApiException: ${it.errorCode}") })
        idleUntil { answers.isNotEmpty() }

        // The update answers with data "1", and the server now holds the new address.
        assertEquals("1", answers.single().body()!!.data)
        assertEquals("fleet@asha.example", server.fleet.customer.str("email"))
        assertEquals(1, server.server.requestCount)
        // The busy flag is cleared after the answer, so later calls are not dropped.
        assertFalse(MyApplication.apiCalling)
    }

    @Test
    fun anHttpErrorReachesOnApiExceptionWithItsCode() {
        var error: ApiCallerRx.ApiException? = null

        // The unknown customer gets a 404. It reaches the third callback with the HTTP status, not
        // onFailure.
        ApiCaller.makeApiCall(activity(), service.updateEmail("99999", "fleet@asha.example"), false,
            { fail("onResponse: ${it.code()}") }, { fail("onFailure: $it") }, { error = it })
        idleUntil { error != null }

        assertEquals(404, error!!.errorCode)
        // The busy flag is cleared on an error too.
        assertFalse(MyApplication.apiCalling)
    }

    @Test
    fun withNoNetworkOnlyTheAlertShows() {
        val activity = activity()
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED))

        // No callback runs when the network is down. The user only sees the alert.
        ApiCaller.makeApiCall(activity, service.updateEmail(server.fleet.customerId, "fleet@asha.example"), true,
            { fail("onResponse") }, { fail("onFailure") }, { fail("onApiException") })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Please connect to working internet first.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertEquals(0, server.server.requestCount)
        assertFalse(MyApplication.apiCalling)
    }
}
