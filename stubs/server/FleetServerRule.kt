// Part of the fleet server stand-in (FleetServer.kt): the JUnit rule that gives each test a fresh
// server on 127.0.0.1:80 with the fleet of stubs/fleet.json, and signs its customer in.
package stubs.server

import android.preference.PreferenceManager
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import payment.gateway.PaymentGateway

/** `@get:Rule val server = FleetServerRule()`; then `server.fleet` is the data it answers from. */
class FleetServerRule : ExternalResource() {
    lateinit var server: FleetServer
    val fleet: Fleet get() = server.fleet

    override fun before() {
        server = FleetServer().start()
        // The gateway's answer is a static of the shared JVM: every test starts unpaid.
        PaymentGateway.answerPaid(false)
        // As a sign-in would: the keys CommonData reads.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("customer_id", fleet.customerId)
            .putString("customer_name", fleet.customer.str("name"))
            .commit()
    }

    override fun after() = server.shutdown()
}
