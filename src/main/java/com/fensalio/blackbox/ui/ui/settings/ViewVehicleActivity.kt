/*
 * Shows the details of one box, identified by the "bbid" extra. onCreate reads the extra, sets up
 * the toolbar and calls getDetails. getDetails sends the request through ApiCaller.makeApiCall and
 * fills each text view from the response body in the first callback. The last callback shows an
 * alert when it is given an error message. attachBaseContext applies the saved language before
 * onCreate runs.
 */
package com.fensalio.blackbox.ui.ui.settings

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.ActivityViewVehicleBinding
import com.fensalio.blackbox.ui.Utility.LocaleHelper
import com.fensalio.blackbox.ui.retofit.ApiCaller
import com.fensalio.blackbox.ui.retofit.NetworkService
import com.fensalio.blackbox.ui.retofit.NewRetrofitClient
import com.fensalio.blackbox.ui.ui.BaseActivity
import com.fensalio.blackbox.ui.utils.Constants

class ViewVehicleActivity: BaseActivity() {
    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    val binding by lazy { ActivityViewVehicleBinding.inflate(layoutInflater) }

    var bbid = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.tvTitle.text = getString(R.string.view_details)
        binding.toolbar.ivMenu.visibility = View.GONE
        binding.toolbar.ivBack.visibility = View.VISIBLE
        binding.toolbar.ivBell.visibility = View.GONE
        binding.toolbar.ivSort.visibility = View.GONE
        binding.toolbar.ivBack.setOnClickListener {
            finish()
        }
        // If the extra is missing, toString turns the null into the text "null", which is then
        // sent as the id.
        bbid= intent.getStringExtra("bbid").toString()

        getDetails()

    }

    fun getDetails(){
        val service = NewRetrofitClient.getInstance().create(NetworkService::class.java)

        // If the response or its body is null, every field keeps the text it got from the layout.
        // Each field is set independently from the same body.
        ApiCaller.makeApiCall( this,service.viewVehicleDetails(bbid),true,{
            it?.body()?.let{
                binding.tvVehName.text = it.vehicleName
            }
            it?.body()?.let {
                binding.bbid.text = it.bbid
            }

            it?.body()?.let {
                binding.instDate.text = it.installationDate
            }
            it?.body()?.let {
                binding.status.text = it.activate
            }
            it?.body()?.let {
                binding.alertMobile.text = it.mobileNo
            }

            it?.body()?.let {
                binding.batteryLevel.text = it.boxBatteryLevel
            }
            it?.body()?.let {
                binding.updatedDate.text = it.lastDate
            }
            it?.body()?.let {
                binding.tvLocation.text = it.location
            }
        },{},{
            // A null errorMessage shows no dialog. The message is matched against the names
            // "IOException" and "CancellationException", and any other value gets the generic
            // text.
            it.errorMessage?.let { errorMessage ->
                Log.e("Exception", errorMessage)
                when (errorMessage) {
                    "IOException" -> {
                        Constants.alertDialog(this,"Network issue detected.")
                    }
                    "CancellationException" ->{
                        Constants.alertDialog(this,"Something went wrong.")
                    }
                    else -> {
                        Constants.alertDialog(this,"Something went wrong.")
                    }
                }
            }
        })
    }

    /**
     * Same locale setup as the list screen. Without a stored "language", the strings resolve in
     * "en".
     */
    override fun attachBaseContext(newBase: Context) {
        val sharedPrefs = newBase.getSharedPreferences("settings", Context.MODE_PRIVATE)
        val lang = sharedPrefs.getString("language", "en") // Default to English
        val context = LocaleHelper.setLocale(newBase, lang ?: "en")
        super.attachBaseContext(context)
    }
}
