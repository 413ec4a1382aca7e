package com.fensalio.blackbox.ui.Utility

import android.content.Intent
import android.os.Bundle
import com.fensalio.blackbox.testotpappnew.StatusActivity
import com.fensalio.blackbox.ui.ui.BaseActivity
import payment.gateway.PaymentGateway

/**
 * The payment page that the SMS recharge and CAN purchase screens open: hands the order in its
 * extras to the payment gateway and shows the gateway's answer on the payment result screen.
 */
class WebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Either extra may be null if the opener omitted it; both are passed on unchecked.
        val paid = PaymentGateway.pay(intent.getStringExtra("order_id"), intent.getStringExtra("amount"))
        val status = if (paid) "Transaction Successful!" else "Transaction Declined!"
        startActivity(Intent(this, StatusActivity::class.java).putExtra("transStatus", status))
        // Leaves the back stack so Back from the result skips the payment page.
        finish()
    }
}
