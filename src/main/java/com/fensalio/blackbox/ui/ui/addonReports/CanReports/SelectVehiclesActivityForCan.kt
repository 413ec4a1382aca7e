/*
 * Lets the customer tick vehicles, pick a vehicle make for each, and then request a CAN trial,
 * register interest, or pay for a subscription. The vehicle list comes either from a cached
 * application list or from a dashboard API call. It is shown through getPage in pages of 100, and
 * more rows are appended as the user scrolls. Each tick opens a make picker, which records the
 * pair in copyList (purchase or trial) or in interestedList (interest only), and counter times
 * Amount drives the price panel. Subscribing posts an interest request; Pay now then fetches
 * billing details under request code 126 and opens the payment web view, while a trial request is
 * followed by an account-details refresh under code 141.
 */
package com.fensalio.blackbox.ui.ui.addonReports.CanReports

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.ActivitySelectVehiclesForCanBinding
import com.fensalio.blackbox.databinding.SelectVehInfoLayoutBinding
import com.fensalio.blackbox.databinding.SubscriptionCanAlyoutBinding
import com.fensalio.blackbox.ui.MyApplication
import com.fensalio.blackbox.ui.Utility.getPage
import com.fensalio.blackbox.ui.Utility.ServiceUtility
import com.fensalio.blackbox.ui.Utility.WebViewActivity
import com.fensalio.blackbox.ui.adapters.ExpiryVehAdapter
import com.fensalio.blackbox.ui.adapters.MakeSelectionAdapter
import com.fensalio.blackbox.ui.adapters.WithoutCanVehiclesAdapter
import com.fensalio.blackbox.ui.data.db.CommonData
import com.fensalio.blackbox.ui.data.models.ShowInterestInCanRequestModel
import com.fensalio.blackbox.ui.data.models.UpdateEmailModel
import com.fensalio.blackbox.ui.data.models.VehMakeModelItem
import com.fensalio.blackbox.ui.data.models.VehicleMakeModel
import com.fensalio.blackbox.ui.data.models.WithoutCanVehicle
import com.fensalio.blackbox.ui.retofit.NetworkService
import com.fensalio.blackbox.ui.retofit.NewRetrofitClient
import com.fensalio.blackbox.ui.retofit.Retrofit2
import com.fensalio.blackbox.ui.retofit.RetrofitResponse
import com.fensalio.blackbox.ui.retofit.RxDisposableCall
import com.fensalio.blackbox.ui.retofit.RxJavaClient
import com.fensalio.blackbox.ui.ui.BaseActivity
import com.fensalio.blackbox.ui.ui.banner.BillBanner
import com.fensalio.blackbox.ui.utils.Constants
import com.fensalio.blackbox.ui.utils.Network

import java.io.IOException
import java.net.SocketTimeoutException
import java.util.Calendar
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements RetrofitResponse so that Retrofit2 calls made with this activity as listener arrive
 * in onServiceResponse, where the request code picks the handler. Selection state lives in the
 * fields below and is shared by every adapter callback and dialog. selectedBBID must therefore be
 * set before the make picker reports a make.
 */
class SelectVehiclesActivityForCan : BaseActivity(), RetrofitResponse {
    val binding by lazy { ActivitySelectVehiclesForCanBinding.inflate(layoutInflater) }
    /**
     * Number of ticked AIS-enabled vehicles. It is raised before the make picker opens and lowered
     * on untick, so it can run one ahead of copyList while the picker is open. Multiplied by
     * Amount to give total.
     */
    var counter = 0
    /**
     * Per-vehicle price, set only by the subscription option buttons (1200 or 600). It stays 0
     * until an option is chosen, so totals computed before that show 0.
     */
    var Amount = 0
    /**
     * total is counter * Amount and gst is 18% of it. Example: 3 vehicles at 1200 give total 3600,
     * gst 648.0 and grand total 4248.0.
     */
    var total = 0
    var gst:Double = 0.0
    /**
     * True when the launching intent carries the extra "data". While CAN is inactive, this makes
     * the submit button offer the trial dialog.
     */
    var trail:Boolean = false
    /**
     * Flag sent with showInterestInCan: 1 on the trial path, 0 for plain interest.
     * showCustomDialog has a parameter with the same name that hides this field inside it.
     */
    var isTrail:Int = 0
    /**
     * Full vehicle list. The onSelect callbacks look up list[position], which relies on adapter
     * row positions following this list's order.
     */
    var list = ArrayList<WithoutCanVehicle>()
    lateinit var  layoutManager: LinearLayoutManager
    /**
     * Keeps the scroll listener from starting another page load while one is running or while the
     * first page is being installed.
     */
    var isDataLoading = false
    /**
     * Makes from the dashboard response, offered in the make picker when viewAllData supplied the
     * data; the cached path uses MyApplication.getMakeList() instead.
     */
    val makeList = ArrayList<VehMakeModelItem>()
    var adapter: WithoutCanVehiclesAdapter? = null
    /**
     * Vehicle/make pairs chosen for purchase or trial, with vehicleName holding the BBID. Ticking
     * a BBID that is already present returns early, so each BBID appears at most once. The pairs
     * are serialized as BBID-make into interest requests and merchant_param3.
     */
    val copyList = ArrayList<VehicleMakeModel>()
    /**
     * Pairs for vehicles without AIS support. The Yes button of showCustomDialog sends them, and
     * the list is cleared on Yes success or on No.
     */
    val interestedList = ArrayList<VehicleMakeModel>()
    var fenceId = ""
    /**
     * Email from the last billing-details response, shown as the old address in the update-email
     * dialog.
     */
    var cust_email = ""
    /**
     * Passed as merchant_param4 to the payment page; the option buttons set it to "12" or "6".
     */
    var param4 = "12"
    /**
     * BBID waiting for a make. The make picker records a pair only when both this and selectedMake
     * are non-empty.
     */
    var selectedBBID = ""
    var selectedMake = ""
    /**
     * Last page of 100 rows loaded into the adapter. It starts at 1 and grows only after a
     * successful loadMoreData.
     */
    var pageNumber = 1
    val scope = CoroutineScope(Dispatchers.Main)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.tvTitle.text = "Select Vehicle"
        binding.toolbar.ivMenu.visibility = View.GONE
        binding.toolbar.ivBack.visibility = View.VISIBLE
        binding.toolbar.ivBell.visibility = View.GONE
        binding.toolbar.ivAdd.visibility = View.GONE
        binding.toolbar.ivInfoDialog.visibility = View.GONE


        // Extra "data" turns on the trial flow.
        if(intent.hasExtra("data")){
            trail = true
        }
        // Extra "data1" hides the submit button, so no trial, subscription or payment can start
        // from this screen.
        if (intent.hasExtra("data1")){
            binding.tvSubmit.visibility = View.GONE
        }

        binding.toolbar.ivInfoDialog.setOnClickListener {
            showDialog()
        }

        binding.toolbar.ivBack.setOnClickListener {
            // isCanActive() is compared with the string "1"; any other value returns to
            // CanReportsActivity. finish() removes this screen from the back stack.
            if (CommonData.isCanActive().equals("1")){
                startActivity(Intent(this, CanFuelDashBoard::class.java))
                finish()
            }else{
                startActivity(Intent(this, CanReportsActivity::class.java))
                finish()
            }
        }

        // The paging check below reads its item count and last visible position from this layout
        // manager.
        layoutManager  = LinearLayoutManager(this)
        binding.vehicleList.layoutManager = layoutManager
        binding.vehicleList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val totalItemCount = layoutManager.itemCount
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                Log.d(
                    "EndlessScrolling",
                    "Total item count: $totalItemCount, Last visible item: $lastVisibleItem, Is loading: $isDataLoading"
                )

                // A load starts only when no load is running, the last adapter row is visible, and
                // the adapter shows fewer rows than list holds. Example: with 250 vehicles and 100
                // rows shown, reaching row 99 asks getPage for page 2.
                if (!isDataLoading && lastVisibleItem == totalItemCount - 1 && totalItemCount < list.size) {
                    Log.d("EndlessScrolling", "Attempting to load more data")
                    loadMoreData()

                    // Set after the call because loadMoreData only launches a coroutine. The flag
                    // blocks further triggers until that coroutine's finally block clears it.
                    isDataLoading = true
                }
            }
        })

        // If the cached list is empty the vehicles are fetched; otherwise the cached vehicles and
        // makes are used with no network call.
        if (MyApplication.getWithoutCanList().isEmpty()){
            viewAllData()
        }else {
            // The dashboard's expired-devices entry (extra "expired") shows ExpiryVehAdapter in
            // place of the paged vehicle list.
            if (MyApplication.getVehExpiryList().isEmpty() || !intent.hasExtra("expired")){
                // Held true while the adapter is being replaced, so scroll events in the meantime
                // do not start a page load.
                isDataLoading = true
                list.clear()
                // From here on, list is whatever getWithoutCanList() returned, and both page
                // slices and onSelect lookups index into it.
                list = MyApplication.getWithoutCanList()

                adapter = WithoutCanVehiclesAdapter(this@SelectVehiclesActivityForCan,
                    getPage(list, pageNumber,100),
                    selection = object : WithoutCanVehiclesAdapter.Selection {
                        // The adapter calls this on each check change; position indexes into list.
                        override fun onSelect(position: Int, isChecked: Boolean) {
                            val bbid = list[position].BBID
                            // AIS-enabled vehicles count toward the price and reach copyList after
                            // a make is picked. Other vehicles leave counter alone and reach
                            // interestedList through the make picker with aisaviable false.
                            if (list[position].isAisEnabled){
                                list[position].isAisEnabled

                                if (isChecked) {

                                    // If copyList already holds the BBID, the method returns
                                    // before counter changes, so re-ticking a vehicle whose make
                                    // is recorded does not count it twice.
                                    if (copyList.size != 0 && copyList.any { it.vehicleName == bbid })
                                    {
                                        // Vehicle exists in the list
                                        Log.e("Vehicles", copyList.joinToString(","))
                                        Log.e("COUNTER", counter.toString())
                                        return
                                    }
                                    counter += 1
                                    selectedBBID = bbid
                                    showVehMakeCustomDialog(
                                        context = this@SelectVehiclesActivityForCan,
                                        list = MyApplication.getMakeList(),
                                        true
                                    )

                                } else {
                                    // counter is lowered first so that removeFromCopyList
                                    // recomputes totals for the vehicles that remain.
                                    counter -= 1
                                    removeFromCopyList(bbid)
                                }
                            }else{
                                selectedBBID = bbid
                                showVehMakeCustomDialog(
                                    context = this@SelectVehiclesActivityForCan,
                                    list = MyApplication.getMakeList(),
                                    false)

                            }
                            Log.e("Vehicles", copyList.joinToString(","))
                            Log.e("COUNTER", counter.toString())
                        }
                    })
                binding.vehicleList.adapter = adapter
                isDataLoading = false
            }else{
                // Every expired-device tick takes the AIS-enabled path: it counts toward the price
                // and leads to copyList, with no interest-only branch.
                val adapter = ExpiryVehAdapter(this, MyApplication.getVehExpiryList(),
                    object : ExpiryVehAdapter.Selection {
                        override fun onSelect(position: Int, isChecked: Boolean) {
                            val bbid = MyApplication.getVehExpiryList()[position].BBID
                                if (isChecked) {

                                    if (copyList.size != 0 && copyList.any { it.vehicleName == bbid }) {
                                        // Vehicle exists in the list
                                        Log.e("Vehicles", copyList.joinToString(","))
                                        Log.e("COUNTER", counter.toString())
                                        return
                                    }
                                    counter += 1
                                    selectedBBID = bbid
                                    showVehMakeCustomDialog(
                                        context = this@SelectVehiclesActivityForCan,
                                        list = MyApplication.getMakeList(),
                                        true
                                    )

                                } else {
                                    counter -= 1
                                    removeFromCopyList(bbid)
                                }

                            Log.e("Vehicles", copyList.joinToString(","))
                            Log.e("COUNTER", counter.toString())
                        }
                    })
                binding.vehicleList.adapter = adapter
            }

        }

        // At least one counted vehicle is needed. Without the trial extra the subscription options
        // open directly. With it, an inactive CAN ("0") gets the trial dialog with isTrail 1, and
        // any other state gets the subscription options.
        binding.tvSubmit.setOnClickListener {
            if (counter>0) {
               if (!trail){
                   SubscriptionOptionLayout()
               }else{
                   if (CommonData.isCanActive()=="0"){
                       isTrail = 1
                       showCustomDialog(this,"Do you want trial for 15 days?",isTrail)
                   }else{
                       SubscriptionOptionLayout()
                   }
               }
            }else{
                // Also shown after every ticked vehicle has been unticked again, since counter is
                // then 0.
                Constants.alertDialog(this,"Please select vehicle first.")
            }
        }
    }

    /**
     * Shows the info layout full-width on a transparent window. Cancelling is disabled, so only
     * its OK button closes it.
     */
    private fun showDialog() {
        val dialog = Dialog(this)
        val dialogBinding = SelectVehInfoLayoutBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)


        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.show()

        dialogBinding.btnOk.setOnClickListener{
            dialog.dismiss()
        }
    }


    /**
     * Recomputes the price from the already-lowered counter, then drops the first copyList entry
     * whose vehicleName equals the BBID. At counter 0 it resets total and hides the pay panel but
     * leaves gst and the amount texts unchanged. It returns true, and clears the pending BBID and
     * make, only when an entry matched.
     */
    private fun removeFromCopyList(vehicleName: String): Boolean {

        if (counter==0){
            total = 0

            binding.payLayout.visibility=View.GONE
        }else {
            total = counter * Amount
            // Example: after unticking one of 3 vehicles at 600, total is 1200 and gst 216.0.
            gst = calculatePercentage(total.toDouble(), 18.0)
            binding.totalAMount.text = "₹ $total"
            binding.gstAmount.text = "₹ $gst"
            binding.grandTotal.text = "₹ ${total + gst}"
        }
            // Removing through the iterator avoids a ConcurrentModificationException. Stopping at
            // the first match is enough because copyList holds one entry per BBID.
            val iterator = copyList.iterator()
            while (iterator.hasNext()) {
                val vehiclePair = iterator.next()
                if (vehiclePair.vehicleName == vehicleName) {
                    iterator.remove()
                    selectedBBID = ""
                    selectedMake = ""
                    return true  // Vehicle name found and removed
                }
            }
        return false  // Vehicle name not found
    }



    /**
     * Requests billing details with the customer id, amount and bill number as query parameters;
     * the reply arrives in onServiceResponse under code 126. amt is the grand total as Double
     * text, such as "4248.0", and bill is the tap time in milliseconds.
     */
    private fun getBillingDetails(amt:String,bill:String) {
        Retrofit2(this
            , this, 126
            , Constants.GET_BILLING_DETAILS +
                    "custid=" + CommonData.getCustIdFromDB() +
                    "&amount=" + amt +
                    "&billno=" + bill).callService(true)
    }


    /**
     * Fetches the customer's dashboard vehicles and makes, refills list and makeList, and installs
     * the first page of 100 rows. On error it hides the overlay and shows a toast: the no-network
     * text for IOException or CancellationException, a generic text otherwise.
     */
    private fun viewAllData() {
        isDataLoading = true
        binding.progress.progressLayout.visibility = View.VISIBLE
        RxDisposableCall.callApi(
            compositeDisposable = compositeDisposable,
            observable = RxJavaClient.getApiService()
                .getDashboardVehicles(CommonData.getCustIdFromDB()),
            onSuccess = {
                list.clear()
                makeList.clear()
                binding.progress.progressLayout.visibility = View.GONE
                for (i in 0 until it.withoutCanVehicleList.size) {
                    list.add(it.withoutCanVehicleList[i])
                }

                for (i in 0 until it.vehmakeList.size) {
                    makeList.add(it.vehmakeList[i])
                }


                adapter = WithoutCanVehiclesAdapter(this, getPage(list, pageNumber,100),
                    selection = object : WithoutCanVehiclesAdapter.Selection {
                        override fun onSelect(position: Int, isChecked: Boolean) {
                            // Uses the same selection rules as the cached-list callback, but the
                            // make picker receives makeList from this response.
                            val bbid = list[position].BBID
                            if (list[position].isAisEnabled){
                                list[position].isAisEnabled

                                if (isChecked) {
                                    if (copyList.size != 0 && copyList.any { it.vehicleName == bbid })
                                    {
                                        // Vehicle exists in the list
                                        Log.e("Vehicles", copyList.joinToString(","))
                                        return
                                    }
                                    counter += 1
                                    selectedBBID = bbid
                                    showVehMakeCustomDialog(this@SelectVehiclesActivityForCan, makeList, true)

                                } else {
                                    counter -= 1
                                    removeFromCopyList(bbid)
                                }

                                Log.e("Vehicles", copyList.joinToString(","))
                            }else{
                                selectedBBID = bbid
                                showVehMakeCustomDialog(this@SelectVehiclesActivityForCan, makeList, false)

                            }
                        }
                    })
                binding.vehicleList.adapter = adapter
                isDataLoading = false
            },
            onError = {
                binding.progress.progressLayout.visibility = View.GONE
                Constants.Toastmsg(
                    this@SelectVehiclesActivityForCan,
                    if (it is IOException || it is CancellationException) getString(R.string.no_network) else getString(
                        R.string.something_went_wrong
                    )
                )
            }
        )
    }

    /**
     * Appends the next page to the adapter. getPage runs on the IO dispatcher and the adapter
     * update runs on Main; an empty page means the list is exhausted and nothing changes. The
     * finally block clears isDataLoading on every exit, including the empty-page return and any
     * exception, so scrolling can trigger a load again.
     */
    private fun loadMoreData() {
        lifecycleScope.launch {
            try {
                val newItems = ArrayList<WithoutCanVehicle>()

                withContext(Dispatchers.IO) {
                    newItems.addAll(getPage(list, pageNumber + 1,100))  // Data fetching in background thread
                }

                if (newItems.isEmpty()) {
                    Log.d("loadMoreData", "No more items to load")
                    return@launch
                }


                withContext(Dispatchers.Main) {
                    adapter?.let {
                        it.addItems(newItems)  // Ensure adapter method handles UI updates
                        // The insert position is the number of rows before the new page. Example:
                        // with pageNumber 1 and 100 new items, rows 100 to 199 are announced and
                        // pageNumber then becomes 2.
                        it.notifyItemRangeInserted(pageNumber * 100, newItems.size)
                    } ?: run {
                        Log.e("loadMoreData", "Adapter not initialized")
                    }
                    // Advanced only after the adapter update, so an empty or failed load asks for
                    // the same page next time.
                    pageNumber++
                }
            } catch (e: Exception) {
                // Log detailed error message along with stack trace
                e.printStackTrace()
                Log.e("loadMoreData", "Failed to load data: ${e.message}")

            } finally {
                isDataLoading = false
            }
        }
    }



    /**
     * Dispatches on the request code given to Retrofit2 and ignores other codes. Both branches
     * dereference response with !!, so a null response throws before any message is shown.
     */
    override fun onServiceResponse(requestCode: Int, response: Response<ResponseBody>?) {

        when{

            requestCode == 126 ->{
                if (response!!.isSuccessful) {
                    try {
                        // The body is read once as text. Every field below uses getString, which
                        // throws JSONException if a key is missing; the catch below only prints
                        // it, so the user sees nothing.
                        val respo = response.body()!!.string()
                         val `object` = JSONObject(respo)
                          val cust_name = `object`.getString("Billname")
                          val cust_add1 = `object`.getString("address")
                          val cust_city = `object`.getString("city")
                          val cust_state = `object`.getString("state")
                          val cust_zipcode = `object`.getString("PostalCode")
                          val cust_mobile = `object`.getString("mobile")
                          val cust_country = `object`.getString("Country")
                          cust_email = `object`.getString("email")
                          val cust_phone = `object`.getString("phone")
                          val status = `object`.getString("success")
                          val amt = `object`.getString("Amount")
                          val billno = `object`.getString("BillNo")
                        val errorTxt = `object`.getString("Error_code")
                        val access_code = "ACCESS_CODE_PLACEHOLDER"
                        val merchant_id = "MERCHANT_ID_PLACEHOLDER"
                        val cust_currency = "INR"

                        val amountt = amt

                            // Error_code decides whether payment can start. An email problem opens
                            // the update-email dialog, while a phone problem, or both problems,
                            // offers a call to customer care. Each of these returns before the
                            // payment intent is built, and matching ignores case but is otherwise
                            // exact.
                            if (errorTxt.equals("Incorrect email", ignoreCase = true)) {
                                showUpdateEmailDialog()
                                return
                            } else if (errorTxt.equals("Incorrect phone", ignoreCase = true)) {
                                val alertDialogBuilder = AlertDialog.Builder(this@SelectVehiclesActivityForCan)
                                alertDialogBuilder.setMessage(
                                    "We do not have your updated phone number." +
                                            "Please contact customer care(0123-4567890)."
                                )
                                alertDialogBuilder.setCancelable(true)
                                // ACTION_CALL dials directly and needs CALL_PHONE. Without that
                                // permission the button returns and no call is placed, because no
                                // permission request is made here.
                                alertDialogBuilder.setPositiveButton(
                                    Html.fromHtml("<font color='#ffffff'>Call</font>")
                                ) { _, _ ->
                                    val uri: Uri = Uri.parse("tel:0123-4567890")
                                    val intent = Intent(Intent.ACTION_CALL, uri)
                                    // NEW_TASK starts the call outside this activity's task.
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_USER_ACTION
                                    // Check for call permission
                                    if (ActivityCompat.checkSelfPermission(
                                            this@SelectVehiclesActivityForCan,
                                            Manifest.permission.CALL_PHONE
                                        )
                                        != PackageManager.PERMISSION_GRANTED
                                    ) {
                                        return@setPositiveButton
                                    }
                                    startActivity(intent)
                                }


                                alertDialogBuilder.setNegativeButton(
                                    Html.fromHtml("<font color='#ffffff'>Cancel</font>")
                                ) { dialog, _ -> dialog.cancel() }
                                val dialog = alertDialogBuilder.create()
                                dialog.show()
                                return
                            } else if (errorTxt.equals(
                                    "Incorrect email&Incorrect phone",
                                    ignoreCase = true
                                )
                            ) {
                                val alertDialogBuilder = AlertDialog.Builder(this@SelectVehiclesActivityForCan)
                                alertDialogBuilder.setMessage(
                                    "We do not have your updated email id and phone number." +
                                            "Please contact customer care(0123-4567890)."
                                )
                                alertDialogBuilder.setCancelable(true)
                                alertDialogBuilder.setPositiveButton(
                                    Html.fromHtml("<font color='#ffffff'>Call</font>")
                                ) { _, _ ->
                                    val uri: Uri = Uri.parse("tel:0123-4567890")
                                    val intent = Intent(Intent.ACTION_CALL, uri)
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_USER_ACTION
                                    // Check for call permission
                                    if (ActivityCompat.checkSelfPermission(
                                            this@SelectVehiclesActivityForCan,
                                            Manifest.permission.CALL_PHONE
                                        )
                                        != PackageManager.PERMISSION_GRANTED
                                    ) {

                                        return@setPositiveButton
                                    }
                                    startActivity(intent)
                                }
                                alertDialogBuilder.setNegativeButton(
                                    Html.fromHtml("<font color='#ffffff'>Cancel</font>")
                                ) { dialog, _ -> dialog.cancel() }
                                val dialog = alertDialogBuilder.create()
                                dialog.show()
                                return
                            }

                        // Payment opens only when none of the four values is empty. The amount
                        // comes from the server's Amount field, not from the total shown on
                        // screen.
                        if (access_code != "" && merchant_id != "" && cust_currency != "" && amountt != "") {
                            // Construct the intent for the payment activity
                            val intent = Intent(this, WebViewActivity::class.java)
                            intent.putExtra(
                                "access_code",
                                ServiceUtility.chkNull(access_code).toString() + ""
                            )
                            intent.putExtra(
                                "merchant_id",
                                ServiceUtility.chkNull(merchant_id).toString() + ""
                            )
                            intent.putExtra(
                                "order_id",
                                ServiceUtility.chkNull(billno).toString()
                            )
                            intent.putExtra(
                                "currency",
                                ServiceUtility.chkNull(cust_currency).toString() + ""
                            )
                            intent.putExtra(
                                "amount",
                                ServiceUtility.chkNull(amountt).toString() + ""
                            )

                            intent.putExtra(
                                "redirect_url",
                                ServiceUtility.chkNull("https://payments.example/AspxPages/ccavResponseHandler.aspx")
                                    .toString() + ""
                            )
                            intent.putExtra(
                                "cancel_url",
                                ServiceUtility.chkNull("https://payments.example/AspxPages/ccavResponseHandler.aspx")
                                    .toString() + ""
                            )
                            intent.putExtra(
                                "rsa_key_url",
                                ServiceUtility.chkNull("https://payments.example/AspxPages/GetRSA.aspx")
                                    .toString() + ""
                            )

                            intent.putExtra(
                                "billing_name",
                                ServiceUtility.chkNull(cust_name).toString() + ""
                            )
                            intent.putExtra(
                                "billing_address",
                                ServiceUtility.chkNull(cust_add1).toString() + ""
                            )
                            intent.putExtra(
                                "billing_city",
                                ServiceUtility.chkNull(cust_city).toString() + ""
                            )
                            intent.putExtra(
                                "billing_zip",
                                ServiceUtility.chkNull(cust_zipcode).toString() + ""
                            )
                            intent.putExtra(
                                "billing_state",
                                ServiceUtility.chkNull(cust_state).toString() + ""
                            )
                            intent.putExtra(
                                "billing_country",
                                ServiceUtility.chkNull(cust_country).toString() + ""
                            )
                            intent.putExtra(
                                "billing_tel",
                                ServiceUtility.chkNull(cust_mobile).toString() + ""
                            )
                            intent.putExtra(
                                "billing_email",
                                ServiceUtility.chkNull(cust_email).toString() + ""
                            )

                            // Additional merchant parameters
                            intent.putExtra(
                                "merchant_param1",
                                ServiceUtility.chkNull("can").toString() + ""
                            )
                            // merchant_param1 is the fixed tag "can" and merchant_param2 is the
                            // customer id from CommonData.
                            intent.putExtra(
                                "merchant_param2",
                                ServiceUtility.chkNull(CommonData.getCustIdFromDB()).toString() + ""
                            )

                                // merchant_param3 lists every chosen vehicle as BBID-make, joined
                                // by commas. Two vehicles give "B1-M1,B2-M2" and one gives
                                // "B1-M1"; the size-1 branch yields the same text joinToString
                                // would.
                                val postDataList = ArrayList<String>()
                                for (elements in copyList) {
                                    postDataList.add("${elements.vehicleName}-${elements.make}")
                                }

                            if (postDataList.size != 1){
                                intent.putExtra(
                                    "merchant_param3",
                                    ServiceUtility.chkNull(postDataList.joinToString(",")).toString() + ""
                                )
                            }else{
                                intent.putExtra(
                                    "merchant_param3",
                                    ServiceUtility.chkNull(postDataList.get(0)).toString() + ""
                                )
                            }

                            // Carries param4 from the chosen option, "12" or "6", which defaults
                            // to "12".
                            intent.putExtra(
                                "merchant_param4",
                                ServiceUtility.chkNull(param4).toString() + ""
                            )

                            startActivity(intent)

                        } else {
                            // Shown when any of the four required values is empty.
                            Toast.makeText(this@SelectVehiclesActivityForCan, "All parameters are mandatory.", Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                } else {
                    // Any non-2xx billing response ends here with a generic toast.
                    Toast.makeText(this@SelectVehiclesActivityForCan, "Oops! Something went wrong, Please try later.", Toast.LENGTH_SHORT).show()
                }

            }

            // Handles the account-details reply requested after a trial request. It saves the CAN
            // state, fuel-rod and temperature flags, AIS count and support number into CommonData,
            // then routes to banners or the confirmation.
            requestCode == 141 ->{
                try {
                    val respo = response!!.body()!!.string()
                    val obj = JSONObject(respo)
                    val jsonArray: JSONArray = obj.getJSONArray("Table")
                    val arrayLength = jsonArray.length()

                    var status:String = ""
                    var ais = 0
                    var tepblock = false
                    var fuelRod = false
                    var softbanner = "";var hardbanner = ""
                    // Each pass reads element 0, so the saved values come from the first row. With
                    // an empty Table, status stays empty, ais stays 0 and both flags stay false.
                    for (i in 0 until arrayLength) {
                        val `object` = jsonArray.getJSONObject(0)
                        softbanner = `object`.getString("SoftBanner")
                        hardbanner = `object`.getString("hardBanner")
                        status = `object`.getString("CanActive")
                        // A non-numeric Ais140Count makes parseInt throw NumberFormatException,
                        // which is not one of the exceptions caught below.
                        ais = Integer.parseInt(`object`.getString("Ais140Count"))
                        fuelRod = `object`.getBoolean("FuelRodActive")
                        tepblock = `object`.getBoolean("tepsensor")
                       CommonData.setCanContactNumber(`object`.getString("canSupportMob"))
                    }
                    CommonData.setIsCanActive(status)
                    CommonData.setFuelRodStatus(fuelRod)
                    CommonData.setTempRodStatus(tepblock)
                    CommonData.setAisCount(ais.toString())
                    // The soft banner is skipped when getSkip() is "yes", but the hard banner
                    // below ignores that setting. A banner value of "false" means there is no
                    // banner.
                    if (CommonData.getSkip() != "yes") {
                        if (softbanner!="false"){
                            val intent = Intent(this, BillBanner::class.java)
                            intent.putExtra("SoftBanner",softbanner)
                            intent.putExtra("hardBanner",hardbanner)
                            startActivity(intent)
                            finish()
                        }
                    }
                    if (hardbanner!="false"){
                        val intent = Intent(this, BillBanner::class.java)
                        intent.putExtra("SoftBanner",softbanner)
                        intent.putExtra("hardBanner",hardbanner)
                        startActivity(intent)
                        finish()
                    }

                    Constants.alertWithIntentFinish(this, "Thank you for opting CAN trial.", CanFuelDashBoard::class.java)

                } catch (e: JSONException) {
                } catch (e: IOException) {
                }

            }
        }

    }


    /**
     * Returns percentage per cent of value; for example, 3600.0 at 18.0 gives 648.0. The result is
     * not rounded before display.
     */
    private fun calculatePercentage(value: Double, percentage: Double): Double {
        return value * (percentage / 100)
    }

    /**
     * Lets the user replace the email the billing service rejected. The entry must be non-empty
     * and match Patterns.EMAIL_ADDRESS before the trimmed value is sent with the customer id.
     * Success is reported only when the reply's data is "1"; any other reply just hides the
     * progress overlay.
     */
    private fun showUpdateEmailDialog() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle("Update Email")

        // Inflate the layout for the dialog
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.update_email, null)
        alertDialogBuilder.setView(dialogView)
        alertDialogBuilder.setCancelable(false)

        // Get reference to the old email TextView and set the text
        val oldEmailTextView = dialogView.findViewById<TextView>(R.id.oldEmailTextView)
        // cust_email was filled by the billing response that reported the bad email.
        oldEmailTextView.text = "Old Email: $cust_email"

        alertDialogBuilder.setPositiveButton("Update") { dialog, _ ->
            val newEmailEditText = dialogView.findViewById<EditText>(R.id.newEmailEditText)
            val newRetrofitClient = NewRetrofitClient.getInstance(). create(NetworkService::class.java)
            if (newEmailEditText.text.isNullOrEmpty()){
                Constants.alertDialog(this,"Email Id can't be null")
            }
            else if(!isValidEmail(newEmailEditText.text.toString())){
                Constants.alertDialog(this,"Please enter valid email id")
            }
            else {
                val newEmail = newEmailEditText.text.toString().trim()
                // Send the new email to the API and handle the response
                binding.progress.progressLayout.visibility = View.VISIBLE
                newRetrofitClient.updateEmail(CommonData.getCustIdFromDB(), newEmail)
                    .enqueue(object : Callback<UpdateEmailModel> {
                        override fun onResponse(
                            call: Call<UpdateEmailModel>,
                            response: Response<UpdateEmailModel>
                        ) {
                            binding.progress.progressLayout.visibility = View.GONE
                            val body = response.body()
                            if (body != null) {
                                if (body.data == "1") {
                                    dialog.dismiss()
                                    Constants.alertDialog(
                                        this@SelectVehiclesActivityForCan,
                                        "Email Id update successfully, now you can pay now"
                                    )
                                }
                            }
                        }

                        override fun onFailure(call: Call<UpdateEmailModel>, t: Throwable) {
                            binding.progress.progressLayout.visibility = View.GONE
                            // A timeout gets its own message; every other failure gets a generic
                            // one.
                            if (t is SocketTimeoutException) {
                                Constants.alertDialog(
                                    this@SelectVehiclesActivityForCan,
                                    getString(R.string.time_out)
                                )
                            } else {
                                Constants.alertDialog(
                                    this@SelectVehiclesActivityForCan,
                                    "Something went wrong"
                                )
                            }
                        }
                    })
            }
        }

        alertDialogBuilder.setNegativeButton("Cancel") { dialog, _ ->
            dialog.cancel()
        }

        alertDialogBuilder.show()
    }

    /**
     * Asks whether the user wants CAN; Yes sends the vehicles in interestedList with the isTrail
     * flag, and the list is cleared once the server accepts the request.
     */
    fun showCustomDialog(context: Context?, msg:String,isTrail:Int) {
        val dialogBuilder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.can_inteterest_layout, null)
        dialogBuilder.setView(dialogView)
        val textView = dialogView.findViewById<TextView>(R.id.textViewInterest)
        textView.text = "Are you interested in CAN?"
        val textMsg = dialogView.findViewById<TextView>(R.id.msg)
        textMsg.text = msg
        val alertDialog = dialogBuilder.create()
        alertDialog.setCancelable(false)
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog.show()

        val buttonYes = dialogView.findViewById<Button>(R.id.buttonYes)
        val buttonNo = dialogView.findViewById<Button>(R.id.buttonNo)
        val callUs = dialogView.findViewById<TextView>(R.id.callUs).apply {
            text = CommonData.getCanContactNumber()  }

        // Builds the BBID-make string from interestedList and posts it with the isTrail parameter,
        // not the field.
        buttonYes.setOnClickListener {
            val postDataList = ArrayList<String>()
            for (elements in interestedList) {
                postDataList.add("${elements.vehicleName}-${elements.make}")
            }
            var postData ="";
            if (postDataList.size != 1){
                postData = postDataList.joinToString(",")
            }else{
                postData = postDataList.get(0)
            }
            val postObject = ShowInterestInCanRequestModel(postData,CommonData.getCustIdFromDB(),isTrail)
            RxDisposableCall.callApi(
                compositeDisposable,
                RxJavaClient.getApiService().showInterestInCan(postObject),
                onSuccess = {
                    interestedList.clear()
                    if (trail){
                        // Here isTrail is the parameter. In the trial flow, 1 shows the trial
                        // confirmation and 0 the sales-contact message; outside the trial flow the
                        // sales-contact message is always shown.
                        if (isTrail == 1){
                            Constants.alertWithIntentFinish(this, "Thank you for opting CAN trial.", CanFuelDashBoard::class.java)
                        }else{
                            Constants.alertDialog(
                                this,
                                "Thank you for showing interest in CAN, our sales executive will contact you soon."
                            )
                        }
                    }else{
                        Constants.alertDialog(
                            this,
                            "Thank you for showing interest in CAN, our sales executive will contact you soon."
                        )
                    }
                },
                onError = {

                }
            )
            // The dialog closes as soon as the request is sent, before the reply arrives, and a
            // failure shows nothing.
            alertDialog.dismiss()
        }

        buttonNo.setOnClickListener {
            // No sends nothing: the vehicles asked about are dropped.
            interestedList.clear()
            alertDialog.dismiss()
        }

        // Opens the dialer with the stored CAN support number, trimmed; nothing happens when
        // context is null.
        callUs.setOnClickListener {
            val phoneNumber = CommonData.getCanContactNumber().trim()
            if (context != null) {
                openDialer(context,phoneNumber)
            }
        }
    }





    /**
     * Shows two price options. Each one sets param4 and Amount, recomputes totals from counter,
     * shows the pay panel and posts a non-trial interest request for copyList. Pay now is wired to
     * getBillingDetails only after that request succeeds. The local binding hides the activity's
     * binding, so this.binding inside the listeners refers to the activity layout.
     */
    private fun SubscriptionOptionLayout(){
        val dialog = AlertDialog.Builder(this)
        val binding by lazy { SubscriptionCanAlyoutBinding.inflate(layoutInflater) }
        dialog.setView(binding.root)
        val alert = dialog.create()
        alert.window?.setBackgroundDrawableResource(android.R.color.transparent)
        alert.setCancelable(false)
        alert.show()

        binding.option1Button.setOnClickListener {
            param4 = "12"
            Amount = 1200
            // Example: 2 vehicles give total 2400, gst 432.0 and grand total 2832.0.
            total = counter * 1200
            gst = calculatePercentage(total.toDouble(),18.0)
            this.binding.totalAMount.text ="₹ $total"
            this.binding.gstAmount.text ="₹ $gst"
            this.binding.grandTotal.text ="₹ ${total + gst}"
            this.binding.payLayout.visibility=View.VISIBLE
            // Cancel only hides the pay panel; copyList, counter and the interest already posted
            // stay as they are.
            this.binding.cancel.setOnClickListener {
                this.binding.payLayout.visibility=View.GONE
            }
            var postData = ""
                val postDataList = ArrayList<String>()
                for (elements in copyList) {
                    postDataList.add("${elements.vehicleName}-${elements.make}")
                }
                if (postDataList.size != 1){
                  postData = postDataList.joinToString(",")
                }else{
                    postData = postDataList.get(0)
                }

            val postObject = ShowInterestInCanRequestModel(postData, CommonData.getCustIdFromDB(), 0)
            Log.e("post Data", postData)
            RxDisposableCall.callApi(
                compositeDisposable,
                RxJavaClient.getApiService().showInterestInCan(postObject),
                onSuccess = {
                    this.binding.payNow.setOnClickListener {
                        getBillingDetails(
                            total.plus(gst).toString(),
                            Calendar.getInstance().timeInMillis.toString()
                        )
                    }
                },
                onError = {

                }
            )
            // The options dialog closes right after the request is sent, without waiting for the
            // reply.
            alert.dismiss()
        }

        binding.option2Button.setOnClickListener {
            param4 = "6"
            Amount = 600
            // Example: 2 vehicles give total 1200, gst 216.0 and grand total 1416.0.
            total = counter * 600
            gst = calculatePercentage(total.toDouble(),18.0)
            this.binding.totalAMount.text ="₹ ${total.toString()}"
            this.binding.gstAmount.text ="₹ ${gst.toString()}"
            this.binding.grandTotal.text ="₹ ${total + gst}"
            this.binding.payLayout.visibility=View.VISIBLE
            this.binding.cancel.setOnClickListener {
                this.binding.payLayout.visibility=View.GONE
            }
            var postData = ""
            val postDataList = ArrayList<String>()
            for (elements in copyList) {
                postDataList.add("${elements.vehicleName}-${elements.make}")
            }
            if (postDataList.size != 1){
                postData = postDataList.joinToString(",")
            }else{
                postData = postDataList.get(0)
            }
            Log.e("post Data", postData)
            val postObject = ShowInterestInCanRequestModel(postData, CommonData.getCustIdFromDB(), 0)
            RxDisposableCall.callApi(
                compositeDisposable,
                RxJavaClient.getApiService().showInterestInCan(postObject),
                onSuccess = {
                    this.binding.payNow.setOnClickListener {
                        getBillingDetails(
                            total.plus(gst).toString(),
                            Calendar.getInstance().timeInMillis.toString()
                        )
                    }
                },
                onError = {

                }
            )
            alert.dismiss()
        }
        // Closing leaves the selection state and any totals already shown unchanged.
        binding.icClose.setOnClickListener {
            alert.dismiss()
        }
    }


    /**
     * Shows the make list for the pending BBID; picking a make records the pair and closes the
     * dialog, which cannot be cancelled any other way. With aisaviable false the pair goes to
     * interestedList, followed by the CAN-unsupported interest dialog. With true it goes to
     * copyList, the totals are refreshed, and if CAN is inactive ("0") a trial request with flag 1
     * is sent at once. The list parameter hides the activity's vehicle list, so list[position]
     * here is a make.
     */
    fun showVehMakeCustomDialog(context: Context?, list: ArrayList<VehMakeModelItem>,aisaviable:Boolean) {
        val dialogBuilder =  AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.veh_make_list_demo, null)
        dialogBuilder.setView(dialogView)

        val vehMakeListView = dialogView.findViewById<RecyclerView>(R.id.vehMakeListView).apply {
            setLayoutManager(LinearLayoutManager(this@SelectVehiclesActivityForCan))
        }

        val alertDialog = dialogBuilder.create()
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog.setCancelable(false)
        vehMakeListView.adapter = MakeSelectionAdapter(
            this@SelectVehiclesActivityForCan, list,aisaviable,
            object : MakeSelectionAdapter.Selection {
                override fun onSelect(position: Int, isChecked: Boolean) {
                    val veh = list[position].vehmake
                    selectedMake = veh
                    // A pair is recorded only when a BBID is pending and the chosen make is
                    // non-empty.
                    if (selectedBBID.isNotEmpty()&&selectedMake.isNotEmpty()){
                        if (!aisaviable){
                            interestedList.add(VehicleMakeModel(selectedBBID,selectedMake))
                            isTrail=0
                            showCustomDialog(this@SelectVehiclesActivityForCan,"Dear customer, your device doesn't support CAN data.",isTrail)

                        }else {
                            copyList.add(VehicleMakeModel(selectedBBID, selectedMake))
                            // Amount is 0 until a subscription option has been chosen, so before
                            // that these totals show 0.
                            total = counter * Amount
                            gst = calculatePercentage(total.toDouble(), 18.0)
                            binding.totalAMount.text = "₹ $total"
                            binding.gstAmount.text = "₹ $gst"
                            binding.grandTotal.text = "₹ ${total + gst}"
                            // With CAN inactive, the trial request goes out on each make pick and
                            // carries all of copyList. On success both lists are cleared and, when
                            // a network is available, account details are requested under code
                            // 141. Their handler saves the new state and shows the trial message.
                            if (CommonData.isCanActive()=="0") {

                                            val postDataList = ArrayList<String>()
                                            for (elements in copyList) {
                                                postDataList.add("${elements.vehicleName}-${elements.make}")
                                            }
                                            var postData = "";
                                            if (postDataList.size != 1) {
                                                postData = postDataList.joinToString(",")
                                            } else {
                                                postData = postDataList.get(0)
                                            }
                                            val postObject = ShowInterestInCanRequestModel(
                                                postData,
                                                CommonData.getCustIdFromDB(),
                                                1
                                            )
                                            RxDisposableCall.callApi(
                                                compositeDisposable,
                                                RxJavaClient.getApiService()
                                                    .showInterestInCan(postObject),
                                                onSuccess = {
                                                    interestedList.clear()
                                                    copyList.clear()

                                                    if (Network.isNetworkAvailable(this@SelectVehiclesActivityForCan)) {
                                                        Retrofit2(
                                                            this@SelectVehiclesActivityForCan,
                                                            this@SelectVehiclesActivityForCan,
                                                            141, Constants.EXPIRE_ACCOUNT_DETAILS + "custid=" + CommonData.getCustIdFromDB()
                                                        ).callService(false)
                                                    }

                                                },
                                                onError = {

                                                }
                                            )



                            }


                        }

                    }
                    Log.e("Vehicles", copyList.joinToString(","))
                    // Dismissed after every pick, whether or not a pair was recorded.
                    alertDialog.dismiss()
                }
            }
        )

        alertDialog.show()
    }


    /**
     * ACTION_DIAL only fills in the dialer, so unlike the ACTION_CALL buttons it needs no
     * CALL_PHONE permission.
     */
    private fun openDialer(context:Context,phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phoneNumber")
        context.startActivity(intent)
    }


    /**
     * Requires the whole string to match Android's built-in email pattern; a partial match fails.
     */
    private fun isValidEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }


}
