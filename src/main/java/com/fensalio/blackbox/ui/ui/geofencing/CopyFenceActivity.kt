/*
 * Lets the user tick vehicles and assign them all to one fence. onCreate reads the fence id, sets
 * up the toolbar and list, and calls viewAllData. viewAllData fetches the customer's vehicles into
 * list and attaches an adapter whose selection callback keeps copyList in step with the ticks. The
 * submit button then sends copyList and fenceId in a single assignFence request. Both requests run
 * asynchronously through Retrofit, showing the shared progress overlay before each call and hiding
 * it in every callback.
 */
package com.fensalio.blackbox.ui.ui.geofencing

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.ActivityCopyFenceBinding
import com.fensalio.blackbox.ui.adapters.AllVehiclesAdapter
import com.fensalio.blackbox.ui.data.db.CommonData
import com.fensalio.blackbox.ui.data.models.AllFencedVehicles
import com.fensalio.blackbox.ui.data.models.AllFencedVehiclesItem
import com.fensalio.blackbox.ui.retofit.NetworkService
import com.fensalio.blackbox.ui.retofit.NewRetrofitClient
import com.fensalio.blackbox.ui.ui.BaseActivity
import com.fensalio.blackbox.ui.utils.Constants
import android.content.Intent
import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CopyFenceActivity : BaseActivity() {


    /**
     * Lazy, so inflation happens at first use in onCreate, once layoutInflater is available.
     */
    val binding: ActivityCopyFenceBinding by lazy {
        ActivityCopyFenceBinding.inflate(layoutInflater)
    }
    /**
     * Vehicles in the order the server returned them, which is also adapter order; onSelect
     * indexes into it by adapter position.
     */
    val list = ArrayList<AllFencedVehiclesItem>()
    /**
     * BBIDs of ticked vehicles, without duplicates, in tick order, joined with commas for
     * assignFence; ticking "A1" then "B2" sends "A1,B2".
     */
    val copyList = ArrayList<String>()
    /**
     * The fence the ticked vehicles are assigned to, from the "fenceId" extra.
     */
    var fenceId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The extra is read as an Int and stored as text, so an extra of 42 becomes "42"; without
        // the extra fenceId stays empty.
        if (intent.hasExtra("fenceId")) fenceId = intent.getIntExtra("fenceId", 0).toString()

        binding.toolbar.tvTitle.text = "Copy Fence"
        binding.toolbar.ivMenu.visibility = View.GONE
        binding.toolbar.ivBack.visibility = View.VISIBLE
        binding.toolbar.ivBell.visibility = View.GONE
        binding.toolbar.ivAdd.visibility = View.GONE

        binding.toolbar.ivBack.setOnClickListener {
            finish()
        }

        binding.vehicleList.setHasFixedSize(true)
        binding.vehicleList.layoutManager = LinearLayoutManager(this)
       // Called only here, so the list is filled once per activity instance.
       viewAllData()

        binding.tvSubmit.setOnClickListener {
            // The request is sent only when at least one vehicle is ticked.
            if (copyList.size<1){
                Constants.alertDialog(this,"No vehicle selected.")
            }else{

                binding.progress.progressLayout.visibility = View.VISIBLE
                val apiService = NewRetrofitClient.instance.create(NetworkService::class.java)
                apiService.assignFence(copyList.joinToString(","),fenceId).enqueue(object :
                    Callback<Void?> {
                    override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                        binding.progress.progressLayout.visibility = View.GONE
                        // Only status 200 counts as success; any other code, including other 2xx
                        // such as 204, shows the already-assigned message.
                        if (response.isSuccessful && response.code() == 200){
                            Constants.Toastmsg(this@CopyFenceActivity,"Successfully updated.")
                            // Opens the manage screen and closes this one, so back does not return
                            // to the submitted selection.
                            val intent = Intent(this@CopyFenceActivity, ManageGeofenceActivity::class.java)
                            startActivity(intent)
                            finish()

                        }else{
                            Constants.alertDialog(this@CopyFenceActivity,"Some of selected vehicles already assigned to this fence.")
                        }
                    }

                    override fun onFailure(call: Call<Void?>, t: Throwable) {
                        binding.progress.progressLayout.visibility = View.GONE
                        // IOException and CancellationException are reported as a network problem;
                        // any other throwable gets the generic message.
                        Constants.Toastmsg(this@CopyFenceActivity,
                            getString(
                                if (t is IOException || t is CancellationException) {
                                    R.string.no_network
                                } else {
                                    R.string.something_went_wrong
                                }
                            )
                        )
                    }
                })
            }

        }



    }

    private fun viewAllData() {
        binding.progress.progressLayout.visibility = View.VISIBLE
        val apiService = NewRetrofitClient.instance.create(NetworkService::class.java)
        // Vehicles are requested for the customer id held in CommonData.custIdFromDB.
        apiService.getAllFencedVehicles(CommonData.custIdFromDB).enqueue(object :
            Callback<AllFencedVehicles> {
            override fun onResponse(
                call: Call<AllFencedVehicles>, response: Response<AllFencedVehicles>
            ) {
                binding.progress.progressLayout.visibility = View.GONE
                // A failed status or a null body only hides the progress overlay: no message is
                // shown and no adapter is attached.
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        val data: AllFencedVehicles = response.body()!!
                        // Copies the response element by element, using its size and get.
                        for (i in 0 until data.size) {
                            list.add(data.get(i))
                        }
                        binding.vehicleList.adapter = AllVehiclesAdapter(this@CopyFenceActivity, list, object :
                            AllVehiclesAdapter.Selection{
                            // Keeps the BBIDs of the checked vehicles in copyList
                            override fun onSelect(position: Int, selected: Boolean) {
                                val item = list[position].BBID
                                if (selected){
                                    // The contains check keeps a repeated tick from adding the
                                    // same BBID twice, so remove has only one copy to drop.
                                    if (!copyList.contains(item)){
                                        copyList.add(item)
                                    }
                                }else{
                                    copyList.remove(item)
                                }
                               Log.e("Vehicles",copyList.joinToString(","))
                            }

                        })
                    }
                }
            }

            override fun onFailure(call: Call<AllFencedVehicles>, t: Throwable) {
                binding.progress.progressLayout.visibility = View.GONE
                Constants.Toastmsg(this@CopyFenceActivity,
                    getString(
                        if (t is IOException || t is CancellationException) {
                            R.string.no_network
                        } else {
                            R.string.something_went_wrong
                        }
                    )
                )
            }
        })
    }

}
