/*
 * Shows a paged, searchable list of the customer's boxes and opens a detail or edit screen for a
 * chosen row. onCreate sets up the toolbar, the search action and the list, then calls getBoxInfo,
 * which starts the request from a single background thread and posts the result back to the main
 * looper. Rows build up in list across pages, with startLimit as the offset of the next page and
 * Limit as its size, so a new search must reset both the offset and list before fetching. Each
 * response rebuilds the adapter over the whole list and rewires the "load more" button, which
 * fetches the next page starting at list.size.
 */
package com.fensalio.blackbox.ui.ui.settings

import android.content.Context
import android.content.Intent
import android.net.DnsResolver
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.ActivitySettingsBinding
import com.fensalio.blackbox.ui.Utility.LocaleHelper
import com.fensalio.blackbox.ui.adapters.BoxInfoAdapter
import com.fensalio.blackbox.ui.data.db.CommonData
import com.fensalio.blackbox.ui.data.models.BoxInfoModel
import com.fensalio.blackbox.ui.data.models.SettingsData
import com.fensalio.blackbox.ui.data.models.VehicleType
import com.fensalio.blackbox.ui.MyApplication
import com.fensalio.blackbox.ui.retofit.NetworkService
import com.fensalio.blackbox.ui.retofit.NewRetrofitClient
import com.fensalio.blackbox.ui.ui.BaseActivity
import com.fensalio.blackbox.ui.utils.Constants
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.Executors
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VehicleSettingsActivity : BaseActivity() {
    lateinit var binding: ActivitySettingsBinding
    /**
     * Offset of the first row to fetch. It is 0 for a fresh search, then list.size when loading
     * more, e.g. 20 after a first page of 20 rows.
     */
    var startLimit = 0
    /**
     * One worker thread, so request calls are started one at a time, in the order getBoxInfo is
     * called.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Retrofit callbacks post every view update through this handler onto the main thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Page size sent with every request.
     */
    var Limit: Int = 20
    var vehicleList: ArrayList<VehicleType> = ArrayList()
    /**
     * Every row received so far for the current search. Pages are appended, and the list is
     * cleared only when a new search is submitted.
     */
    var list: ArrayList<SettingsData> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.tvTitle.text = getString(R.string.vehicle_settings)
        binding.toolbar.ivMenu.visibility = View.GONE
        binding.toolbar.ivBack.visibility = View.VISIBLE
        binding.toolbar.ivBell.visibility = View.GONE
        binding.toolbar.ivSort.visibility = View.GONE
        binding.toolbar.ivBack.setOnClickListener {
            finish()
        }
        // On the keyboard's search action, drops the held rows and restarts paging at offset 0
        // with the typed text. Returning false does not consume the action.
        binding.etSearchBar.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                startLimit = 0
                binding.loadMore.visibility = View.GONE
                list.clear()
                getBoxInfo()
            }
            false
        }
        binding.vehicleList.setHasFixedSize(true)
        binding.vehicleList.layoutManager=LinearLayoutManager(this)
        // The first page loads with whatever text the search bar holds at this point.
        getBoxInfo()
    }

    fun getBoxInfo(){
        // The spinner stays visible until one of the two callbacks hides it.
        binding.progress.progressLayout.visibility=View.VISIBLE
        val service = NewRetrofitClient.getInstance().create(NetworkService::class.java)
        // Sort column and direction are fixed, so every request sorts by column "1" ascending.
        var sortColNo = "1"
        var sortType = "asc"
        executor.execute {
            // The search text is read from the view on the worker thread when the request is
            // built, not when the search was submitted.
            service.boxInfo(CommonData.getCustIdFromDB(),sortColNo,startLimit,Limit,"","",binding.etSearchBar.text.toString(),"0",
                sortType).enqueue(object :
                Callback<BoxInfoModel> {
                override fun onResponse(
                    call: Call<BoxInfoModel>,
                    response: Response<BoxInfoModel>
                ) {
                    mainHandler.post {
                        binding.progress.progressLayout.visibility=View.GONE
                        // A null body, as Retrofit gives for an error status, leaves the list and
                        // the "load more" button unchanged, and only the spinner is hidden.
                        val boxInfoModel = response.body()
                        boxInfoModel?.let {
                            val iTotalRecords=it.iTotalRecords
                            val len=it.aaData.size
                            // Appends this page's rows after those already held. An empty aaData
                            // adds nothing.
                            for (i in 0.. len-1){
                                list.add(it.aaData[i])
                            }
                            // A new adapter is built over the whole accumulated list for every
                            // page, so a position indexes into list across all pages.
                            val adapter = BoxInfoAdapter(this@VehicleSettingsActivity, list, object : BoxInfoAdapter.onSelect {
                                override fun onSelect(position: Int) {
                                    val intent= Intent(this@VehicleSettingsActivity,ViewVehicleActivity::class.java)
                                    // Only the row's BBID is passed on, and the detail screen
                                    // fetches the rest itself.
                                    intent.putExtra("bbid",list[position].BBID)
                                    startActivity(intent)
                                }
                                override fun editSelected(position: Int) {
                                    // Copies this vehicle's type list into shared app state for
                                    // the edit screen to read, in place of the previous one.
                                    MyApplication.vehicleTypeList.clear()
                                    val len=list[position].vehicleTypeList.size
                                    for (item in 0.. len-1){
                                        MyApplication.vehicleTypeList.add(list[position].vehicleTypeList[item])
                                    }
                                    // The edit screen gets the row's fields as extras, with
                                    // vehOrder converted to a string.
                                    val intent= Intent(this@VehicleSettingsActivity,ChnageVehicleDetailsActivity::class.java)
                                    intent.putExtra("vehicleType",list[position].typeId)
                                    intent.putExtra("vehicleName",list[position].vehicleName)
                                    intent.putExtra("mobNumberForAlert",list[position].mobNumForAlert)
                                    intent.putExtra("vehOrder",list[position].vehOrder.toString())
                                    intent.putExtra("bbid",list[position].BBID)
                                    startActivity(intent)
                                }
                            })
                            binding.vehicleList.setAdapter(adapter)
                            // Scrolls to the first row of the page just added, e.g. row 20 after a
                            // second page of 20. For a fresh search this is row 0.
                            binding.vehicleList.scrollToPosition(startLimit)
                            // Hides "load more" once every row is held and shows it while more
                            // remain, also after a new search hid it.
                            binding.loadMore.visibility = if (iTotalRecords == list.size) View.GONE else View.VISIBLE
                            // The listener is replaced on each response so it captures the latest
                            // total; startLimit moves to the number of rows already held.
                            binding.loadMore.setOnClickListener{
                                // With 45 total and 40 held, the next request starts at 40. Once
                                // all 45 are held, a click does nothing.
                                if(list.size<iTotalRecords){
                                    startLimit = list.size
                                    getBoxInfo()
                                }
                            }
                        }
                    }
                }
                // Retrofit calls this for transport failures, while HTTP error statuses arrive in
                // onResponse. The held rows stay as they are, and only an alert is shown.
                override fun onFailure(call: Call<BoxInfoModel>, t: Throwable) {
                    mainHandler.post {
                        binding.progress.progressLayout.visibility=View.GONE
                        when (t) {
                            is SocketTimeoutException -> {
                                Constants.alertDialog(this@VehicleSettingsActivity,getString(R.string.time_out))
                            }
                            is UnknownHostException -> {
                                Constants.alertDialog(this@VehicleSettingsActivity,getString(R.string.no_network))
                            }
                            else -> {
                                // DnsResolver.DnsException exists only from API 29, so the version
                                // check comes before the type test.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && t is DnsResolver.DnsException) {
                                    Constants.alertDialog(this@VehicleSettingsActivity,getString(R.string.dns_error))
                                } else {
                                    Constants.alertDialog(this@VehicleSettingsActivity,getString(R.string.something_went_wrong))
                                }
                            }
                        }
                    }
                }
            })
        }
    }
    /**
     * Wraps the base context with the language stored under "language" in the "settings"
     * preferences, so getString resolves in that language. Falls back to "en" when nothing is
     * stored.
     */
    override fun attachBaseContext(newBase: Context) {
        val sharedPrefs = newBase.getSharedPreferences("settings", Context.MODE_PRIVATE)
        val lang = sharedPrefs.getString("language", "en") // Default to English
        val context = LocaleHelper.setLocale(newBase, lang ?: "en")
        super.attachBaseContext(context)
    }
}
