package com.fensalio.blackbox.ui.ui.banner

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import com.fensalio.blackbox.databinding.ActivityBillBannerBinding
import com.fensalio.blackbox.ui.data.db.CommonData
import com.fensalio.blackbox.ui.retofit.RxDisposableCall
import com.fensalio.blackbox.ui.retofit.RxJavaClient
import com.fensalio.blackbox.ui.ui.BaseActivity

/**
 * The billing banner the account check (request 141) opens. Its extras "SoftBanner" and
 * "hardBanner" hold the bill's payment link, or "false" when that banner is not in force. A soft
 * banner can be skipped ("No thanks" sets CommonData.skip to "yes"); a hard one cannot: it only
 * offers payment, the collection contacts and logout.
 */
class BillBanner : BaseActivity() {

    lateinit var binding: ActivityBillBannerBinding
    private var hard = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBillBannerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra counts as "false", so a banner started without extras is treated as
        // soft.
        val softBanner = intent.getStringExtra("SoftBanner") ?: "false"
        val hardBanner = intent.getStringExtra("hardBanner") ?: "false"
        // Any value other than "false" makes the banner hard, and the hard link then wins over the
        // soft one.
        hard = hardBanner != "false"
        val payLink = if (hard) hardBanner else softBanner

        // Hiding "No thanks" here, together with onBackPressed, is what makes a hard banner
        // impossible to skip.
        binding.tvNothanks.visibility = if (hard) View.GONE else View.VISIBLE
        binding.tvNothanks.setOnClickListener {
            // Setting skip to "yes" is what makes the account check stop reopening a soft banner.
            // A hard banner still opens.
            CommonData.skip = "yes"
            finish()
        }
        binding.tvPay.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(payLink))) }
        binding.tvLogout.setOnClickListener {
            // Logout clears every default preference, then finishes this screen and the activities
            // below it in the task.
            PreferenceManager.getDefaultSharedPreferences(this).edit().clear().apply()
            finishAffinity()
        }
        binding.tvNum1.setOnClickListener { dial(binding.tvNum1.text) }
        binding.tvNum2.setOnClickListener { dial(binding.tvNum2.text) }

        // The loader hides whether the call succeeds or fails. On failure the contact rows keep
        // what the layout gives them.
        RxDisposableCall.callApi(compositeDisposable,
            RxJavaClient.getApiService().getCustomerCareDetails(CommonData.custIdFromDB),
            onSuccess = {
                binding.progress.progressLayout.visibility = View.GONE
                binding.tvName1.text = it.Collectioname
                binding.tvNum1.text = it.Collection
                binding.tvName2.text = it.Servicename
                binding.tvNum2.text = it.Service
            },
            onError = { binding.progress.progressLayout.visibility = View.GONE })
    }

    private fun dial(number: CharSequence) {
        // An empty number opens no dialer, which covers details that are not loaded yet.
        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
        if (number.isNotEmpty()) startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }

    /** Back leaves a soft banner; a hard banner stays. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back is swallowed only while hard is true, which the extras set in onCreate.
        if (!hard) super.onBackPressed()
    }
}
