/*
 * Lets the user pick an SMS recharge plan, shows the customer's consumed and remaining SMS counts,
 * and starts a payment for the chosen plan. Selecting a plan in the list stores its total in
 * amount, and the submit button sends a billing-details request tagged with request code 126.
 * onServiceResponse reads the reply and does one of three things. It opens an email-update dialog,
 * shows a call-customer-care dialog, or builds an Intent full of payment and billing extras for
 * WebViewActivity. The activity's resources follow the language saved in the "settings"
 * preferences, which attachBaseContext applies before anything else runs.
 */
package com.fensalio.blackbox.ui.ui.settings

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.ActivitySmsrechargeBinding
import com.fensalio.blackbox.ui.Utility.LocaleHelper
import com.fensalio.blackbox.ui.Utility.ServiceUtility
import com.fensalio.blackbox.ui.Utility.WebViewActivity
import com.fensalio.blackbox.ui.adapters.SubscriptionAdapter
import com.fensalio.blackbox.ui.data.db.CommonData
import com.fensalio.blackbox.ui.data.models.SubscriptionModel
import com.fensalio.blackbox.ui.data.models.UpdateEmailModel
import com.fensalio.blackbox.ui.retofit.NetworkService
import com.fensalio.blackbox.ui.retofit.NewRetrofitClient
import com.fensalio.blackbox.ui.retofit.Retrofit2
import com.fensalio.blackbox.ui.retofit.RetrofitResponse
import com.fensalio.blackbox.ui.retofit.RxDisposableCall
import com.fensalio.blackbox.ui.retofit.RxJavaClient
import com.fensalio.blackbox.ui.ui.BaseActivity
import com.fensalio.blackbox.ui.utils.Constants
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.Calendar

class SMSRechargeActivity : BaseActivity(), RetrofitResponse {

    /**
     * Inflated on first access, which happens in onCreate's setContentView, so every later binding
     * use shares that one view tree.
     */
    val binding by lazy { ActivitySmsrechargeBinding.inflate(layoutInflater) }
    /**
     * Holds the four fixed plans built in initViews. The adapter and the onSelect callback both
     * index into this same list by position.
     */
    var list:ArrayList<SubscriptionModel> = ArrayList()
    /**
     * Filled from the billing response before showUpdateEmailDialog runs, so that dialog can show
     * the address the server returned.
     */
    var cust_email = ""
    /**
     * Stays empty until a plan is selected, and the submit listener ignores taps while it is
     * empty.
     */
    var amount = ""
    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
        binding.submit.setOnClickListener{
            // Guards against a submit that happens before any plan has set amount.
            if (amount.isNotEmpty()) {
                // The bill number is the current time in epoch milliseconds as a string, so each
                // tap sends a new billno value.
                getBillingDetails(amount, Calendar.getInstance().timeInMillis.toString())
            }
        }
    }

    /**
     * Wires the toolbar, fills the plan list and starts the message-count request, in that order.
     */
    private fun initViews() {
        binding.toolbar.setOnClickListener {
            // Going to VehicleSettingsActivity and then calling finish removes this screen from
            // the back stack, so Back does not return here.
            val intent = Intent(this,VehicleSettingsActivity::class.java)
            startActivity(intent)
            finish()
        }

        // Each SubscriptionModel's fourth string is the GST-inclusive total, which onSelect strips
        // down to a bare number for amount.
        list.add(SubscriptionModel("BASIC","Charges : ₹250","1000 SMS @ ₹250","GST 18% ₹295"))
        list.add(SubscriptionModel("STANDARD","Charges : ₹250","2000 SMS @ ₹480","GST 18% ₹566.40"))
        list.add(SubscriptionModel("PREMIUM","Charges : ₹250","5000 SMS @ ₹1100","GST 18% ₹1298"))
        list.add(SubscriptionModel("GOLD","Charges : ₹250","10000 SMS @ ₹2000","GST 18% ₹2360"))
        binding.plansList.layoutManager = LinearLayoutManager(this)
        binding.plansList.adapter = SubscriptionAdapter(this, list,object :
            SubscriptionAdapter.select{
            // Derives amount from the selected plan's total text. For the STANDARD plan, "GST 18%
            // ₹566.40" becomes "₹566.40" and then "566.40", and that string is sent as the amount
            // query parameter.
            override fun onSelect(position: Int, plan: String) {
                // Enabling submit here means the button becomes usable once a plan has been
                // chosen.
                binding.submit.isEnabled = true
                var amt = list[position].total.replace("GST 18% ","")
                amt = amt.replace("₹","")
                amount = amt
            }
        })
        // Runs on every initViews call, so the consumed and remaining counts are fetched each time
        // the activity is created.
        getMessageCountApi()
    }

    /**
     * Builds the query string by plain concatenation of custid, amount and billno. The activity
     * passes itself as the RetrofitResponse receiver and tags the call with 126, the code
     * onServiceResponse filters on.
     */
    private fun getBillingDetails(amount: String, billno: String) {
        Retrofit2(this, this, 126, Constants.GET_BILLING_DETAILS+"custid="+ CommonData.getCustIdFromDB()+
                "&amount="+amount+"&billno="+billno)
            .callService(true)
    }

    /**
     * Shows the progress overlay, then asks the Rx API service for this customer's SMS counts,
     * with the call tracked in the base activity's composite disposable.
     */
    private fun getMessageCountApi() {
        val service = RxJavaClient.getApiService()
        binding.progress.progressLayout.visibility = View.VISIBLE
        RxDisposableCall.callApi(getCompositeDisposable(), service.getMsgCount(CommonData.getCustIdFromDB()),
            { modelItems -> // Success action
                if (modelItems.isNotEmpty()) {
                    binding.ConsumedMsgs.text = modelItems[0].consumedSms
                    binding.RemainingMsgs.text = modelItems[0].remainingsms
                } else {
                    binding.ConsumedMsgs.text = "NA"
                    binding.RemainingMsgs.text = "NA"
                }
            },
            {// Error action
                // The overlay is hidden in the error and completion callbacks, not in the success
                // callback.
                binding.progress.progressLayout.visibility = View.GONE
            },
            {// Completion action
                binding.progress.progressLayout.visibility = View.GONE
            }
        )
    }


    /**
     * Handles only request code 126, and any other code is ignored. Every key read below uses
     * getString, so a reply missing any one of them throws JSONException. That exception is caught
     * and printed, and the user sees nothing.
     */
    override fun onServiceResponse(requestCode: Int, response: Response<ResponseBody>?) {
        if(requestCode == 126) {
            if (response!!.isSuccessful) {
                try {
                    val s = response.body()!!.string()
                    val json = JSONObject(s)

                    // All values are pulled out before Error_code is checked, so a reply must
                    // carry the billing fields even when it only reports an error.
                    val Biilname = json.getString("Billname")
                    val address = json.getString("address")
                    val city = json.getString("city")
                    val state = json.getString("state")
                    val PostalCode = json.getString("PostalCode")
                    val mobile = json.getString("mobile")
                    val Country = json.getString("Country")
                    // Stored on the field, not in a local, because showUpdateEmailDialog reads
                    // cust_email to show the old address.
                    cust_email = json.getString("email")
                    val phoneno = json.getString("phone")
                    val success = json.getString("success")
                    val Amount = json.getString("Amount")
                    val BillNo = json.getString("BillNo")
                    val Error_code = json.getString("Error_code")
                    // The three error strings are compared whole and ignoring case, not by
                    // substring. The combined "Incorrect email&Incorrect phone" value therefore
                    // reaches only its own branch, and any other value, including an empty one,
                    // falls through to the payment launch.
                    if (Error_code.equals("Incorrect email", ignoreCase = true)) {
                        showUpdateEmailDialog()
                    } else if (Error_code.equals("Incorrect phone", ignoreCase = true)) {
                        // Phone-only error: offers a Call button that dials customer care, plus a
                        // Cancel button.
                        val builder = AlertDialog.Builder(this)
                        builder.setMessage("We do not have your updated phone number." +
                                "Please contact customer care(0100-0000000).")
                        builder.setCancelable(true)
                        builder.setPositiveButton(
                            Html.fromHtml("<font color='#ffffff'>Call</font>"),
                            DialogInterface.OnClickListener { dialog, id ->
                                val phone_call = Uri.parse("tel:" + "0100-0000000")
                                val intent = Intent(Intent.ACTION_CALL, phone_call)
                                intent.setFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION or Intent.FLAG_ACTIVITY_NEW_TASK)

                                // Without the CALL_PHONE permission the click just returns, so no
                                // call is placed and no message is shown.
                                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    return@OnClickListener
                                }
                                startActivity(intent)
                            })
                        builder.setNegativeButton(
                            Html.fromHtml("<font color='#ffffff'>Cancel</font>"),
                            DialogInterface.OnClickListener { dialog, id -> dialog.cancel() })
                        val alertDialog = builder.create()
                        alertDialog.show()

                    } else if (Error_code.equals(
                            "Incorrect email&Incorrect phone",
                            ignoreCase = true
                        )
                    ) {
                        // Same dialog as the phone-only case, with wording that covers both the
                        // email and the phone.
                        val builder = AlertDialog.Builder(this)
                        builder.setMessage("We do not have your updated email id and phone number." + "Please contact customer care(0100-0000000).")
                        builder.setCancelable(true)
                        builder.setPositiveButton(
                            Html.fromHtml("<font color='#ffffff'>Call</font>"),
                            DialogInterface.OnClickListener { dialog, id ->
                                val phone_call = Uri.parse("tel:" + "0100-0000000")
                                val intent = Intent(Intent.ACTION_CALL, phone_call)
                                intent.setFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION or Intent.FLAG_ACTIVITY_NEW_TASK)

                                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    return@OnClickListener
                                }
                                startActivity(intent)
                            })
                        builder.setNegativeButton(
                            Html.fromHtml("<font color='#ffffff'>Cancel</font>"),
                            DialogInterface.OnClickListener { dialog, id -> dialog.cancel() })
                        val alertDialog = builder.create()
                        alertDialog.show()

                    } else {
                        // Gates the launch of the payment screen. When the check fails, the else
                        // branch shows a toast and nothing is started.
                        if ("YOUR_ACCESS_CODE" != "" && "YOUR_MERCHANT_ID" != "" &&
                            "INR" != "" && Amount != ""
                        ) {
                            // Every value passes through ServiceUtility.chkNull and toString
                            // before it goes into an extra, so WebViewActivity receives string
                            // extras under these keys.
                            val intent = Intent(this, WebViewActivity::class.java)
                            intent.putExtra(
                                "access_code",
                                ServiceUtility.chkNull("YOUR_ACCESS_CODE").toString()
                            )
                            intent.putExtra(
                                "merchant_id",
                                ServiceUtility.chkNull("YOUR_MERCHANT_ID").toString()
                            )
                            // The server's BillNo becomes the order id, not the millisecond billno
                            // sent in the request.
                            intent.putExtra(
                                "order_id",
                                ServiceUtility.chkNull(BillNo).toString()
                            )
                            intent.putExtra(
                                "currency",
                                ServiceUtility.chkNull("INR").toString()
                            )
                            // Amount is taken from the server reply, not from the amount field
                            // chosen in the plan list.
                            intent.putExtra(
                                "amount",
                                ServiceUtility.chkNull(Amount).toString()
                            )
                            // The redirect and cancel URLs point to the same response handler
                            // page.
                            intent.putExtra(
                                "redirect_url",
                                ServiceUtility.chkNull("https://billing.example/AspxPages/ccavResponseHandler.aspx").toString()
                            )
                            intent.putExtra(
                                "cancel_url",
                                ServiceUtility.chkNull("https://billing.example/AspxPages/ccavResponseHandler.aspx").toString()
                            )
                            intent.putExtra(
	                            "rsa_key_url",
	                            ServiceUtility.chkNull("https://billing.example/AspxPages/GetRSA.aspx")
		                            .toString()
                            )
                            intent.putExtra(
                                "billing_name",
                                ServiceUtility.chkNull(Biilname).toString()
                            )
                            intent.putExtra(
                                "billing_address",
                                ServiceUtility.chkNull(address).toString()
                            )
                            intent.putExtra(
                                "billing_city",
                                ServiceUtility.chkNull(city).toString()
                            )
                            intent.putExtra(
                                "billing_zip",
                                ServiceUtility.chkNull(PostalCode).toString()
                            )
                            intent.putExtra(
                                "billing_state",
                                ServiceUtility.chkNull(state).toString()
                            )
                            intent.putExtra(
                                "billing_country",
                                ServiceUtility.chkNull(Country).toString()
                            )
                            intent.putExtra(
                                "billing_tel",
                                ServiceUtility.chkNull(mobile).toString()
                            )
                            intent.putExtra(
                                "billing_email",
                                ServiceUtility.chkNull(cust_email).toString()
                            )
                            // merchant_param1 marks this payment as an SMS recharge, and
                            // merchant_param2 carries the customer id read from CommonData.
                            intent.putExtra(
                                "merchant_param1",
                                ServiceUtility.chkNull("sms").toString()
                            )
                            intent.putExtra(
                                "merchant_param2",
                                ServiceUtility.chkNull(CommonData.getCustIdFromDB()).toString()
                            )
                            startActivity(intent)
                        } else {
                            Toast.makeText(
                                this,
                                "All parameters are mandatory.",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            } else {
                // Any non-successful HTTP status gets this generic toast, and the body is not
                // read.
                Toast.makeText(this, "Oops! Something went wrong, Please try later.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Reached only when the billing reply reports "Incorrect email". The dialog cannot be
     * cancelled by tapping outside or pressing Back, so it is left through Update or Cancel.
     */
    private fun showUpdateEmailDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Update Email")

        // Inflate the layout for the dialog
        val view = layoutInflater.inflate(R.layout.update_email, null)
        builder.setView(view)
        builder.setCancelable(false)

        val oldEmailTextView = view.findViewById<TextView>(R.id.oldEmailTextView)
        oldEmailTextView.text = "Old Email: $cust_email"

        // Checks the new address before calling the API. Empty text and text that fails the
        // pattern each raise their own alert and send no request.
        builder.setPositiveButton("Update") { dialog, _ ->
            val newEmailEditText = view.findViewById<EditText>(R.id.newEmailEditText)
            val apiInterface: NetworkService =
                NewRetrofitClient.getInstance().create(NetworkService::class.java)
            if (newEmailEditText.text.isEmpty()){
                Constants.alertDialog(this, "Email Id can't be null")
            }else if(!isValidEmail(newEmailEditText.text.toString())){
                Constants.alertDialog(this, "Please enter valid email id")
            } else {
                val emailId =
                    newEmailEditText.text.trim().toString()
                // The overlay is shown before the request is queued and hidden in both onResponse
                // and onFailure.
                binding.progress.progressLayout.visibility = View.VISIBLE
                apiInterface.updateEmail(CommonData.getCustIdFromDB(), emailId)
                    .enqueue(object : Callback<UpdateEmailModel?> {
                        override fun onResponse(
                            call: Call<UpdateEmailModel?>,
                            response: Response<UpdateEmailModel?>
                        ) {
                            binding.progress.progressLayout.visibility = View.GONE
                            val res = response.body()
                            // Success requires a non-null body with data equal to "1". Any other
                            // reply, including an HTTP error with a null body, only hides the
                            // overlay and shows no message.
                            if (res != null && res.data == "1") {
                                dialog.dismiss()
                                Constants.alertDialog(
                                    this@SMSRechargeActivity,
                                    "Email Id update successfully, now you can pay now"
                                )
                            }
                        }

                        override fun onFailure(call: Call<UpdateEmailModel?>, t: Throwable) {
                            binding.progress.progressLayout.visibility = View.GONE
                            // A timeout gets the localized time_out string, and every other
                            // failure gets a generic message.
                            if (t is SocketTimeoutException) {
                                Constants.alertDialog(
                                    this@SMSRechargeActivity,
                                    getString(R.string.time_out)
                                )
                            } else {
                                Constants.alertDialog(
                                    this@SMSRechargeActivity,
                                    "Something went wrong"
                                )
                            }
                        }
                    })
            }
        }

        builder.setNegativeButton("Cancel") { dialog, _ ->
            dialog.cancel()
        }

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Uses Android's built-in email pattern with matches(), so the whole string has to match, not
     * just part of it.
     */
    private fun isValidEmail(email: String): Boolean {
        val emailPattern = Patterns.EMAIL_ADDRESS
        return emailPattern.matcher(email).matches()
    }

    /**
     * Runs before onCreate, so the wrapped context makes every resource and string lookup in this
     * activity use the saved language.
     */
    override fun attachBaseContext(newBase: Context) {
        val sharedPreferences = newBase.getSharedPreferences("settings", MODE_PRIVATE)
        val language = sharedPreferences.getString("language", "en") // Default to "en" if not found
        // The elvis fallback covers a stored null, because getString with a default can still
        // return null when null was saved under the key.
        super.attachBaseContext(LocaleHelper.setLocale(newBase, language ?: "en"))

    }
}
