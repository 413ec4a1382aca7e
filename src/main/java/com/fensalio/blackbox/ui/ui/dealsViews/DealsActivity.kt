/*
 * Shows the deals list in a RecyclerView under a toolbar that has only a back button and a fixed
 * title. Pressing back opens the dashboard and finishes this screen. When a network is available,
 * it then sends a request tagged 141 through Retrofit2 with the stored customer id. The reply
 * arrives at onServiceResponse, which parses it on a single background thread, stores Ais140Count
 * and posts any BillBanner launch back to the main thread.
 */
package com.fensalio.blackbox.ui.ui.dealsViews

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.fensalio.blackbox.databinding.ActivityDealsBinding
import com.fensalio.blackbox.ui.adapters.DealsAdapter
import com.fensalio.blackbox.ui.data.db.CommonData
import com.fensalio.blackbox.ui.retofit.Retrofit2
import com.fensalio.blackbox.ui.retofit.RetrofitResponse
import com.fensalio.blackbox.ui.ui.banner.BillBanner
import com.fensalio.blackbox.ui.ui.dashboard.DashboardActivity
import com.fensalio.blackbox.ui.utils.Constants
import com.fensalio.blackbox.ui.utils.Network
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException
import java.util.concurrent.Executors

class DealsActivity : AppCompatActivity(), RetrofitResponse {

    /**
     * Inflated on first access; onCreate passes it to setContentView, so every later toolbar and
     * list access reuses the same views.
     */
    val binding: ActivityDealsBinding by lazy {
        ActivityDealsBinding.inflate(layoutInflater)
    }

    /**
     * One worker thread, so replies are parsed one at a time in submission order, off the main
     * thread.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Carries activity starts and finish() from the worker back onto the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {
        binding.toolbar.tvTitle.text = "Market Place"
        binding.toolbar.ivMenu.visibility = View.GONE
        binding.toolbar.ivBack.visibility = View.VISIBLE
        binding.toolbar.ivBell.visibility = View.GONE
        binding.toolbar.ivSort.visibility = View.GONE
        // The request below is sent after finish(), so its reply is handled while this activity is
        // already finishing.
        binding.toolbar.ivBack.setOnClickListener {
            val intent = Intent(this, DashboardActivity::class.java)
            startActivity(intent)
            finish()
            // Offline, no request is made, but the dashboard is still opened.
            if (Network.isNetworkAvailable(this)) {
                // 141 tags this call; onServiceResponse ignores every other request code. The URL
                // ends with "custid=" plus the customer id from CommonData.
                Retrofit2(
                    this,
                    this@DealsActivity,
                    141,
                    Constants.EXPIRE_ACCOUNT_DETAILS + "custid=" + CommonData.getCustIdFromDB()
                ).callService(false)
            }
        }

        binding.dealsRecyclerView.layoutManager = LinearLayoutManager(this)
        // DealsAdapter receives only the context; no list data is passed from here.
        binding.dealsRecyclerView.adapter = DealsAdapter(this)

    }

    /**
     * Acts only on request code 141 and takes the banner flags and Ais140Count from the "Table"
     * array of the JSON body.
     */
    override fun onServiceResponse(requestCode: Int, response: Response<ResponseBody>?) {
        if (requestCode == 141) {
            executor.execute {
                try {
                    val myResponse = response!!.body()!!.string()
                    val rjson = JSONObject(myResponse)
                    val jsonArray = rjson.getJSONArray("Table")
                    val size = jsonArray.length()
                    // With an empty Table these stay "" and 0, and "" is not "false", so both
                    // banner checks below pass.
                    var ob: String? = ""
                    var hb: String? = ""
                    var count = 0
                    for (i in 0 until size) {
                        val rs = jsonArray.getJSONObject(0)
                        ob = rs.getString("SoftBanner")
                        hb = rs.getString("hardBanner")
                        val aisC = rs.getString("Ais140Count")
                        count = aisC.toInt()
                    }

                    // Stored as a string; for example, a count of 3 becomes "3".
                    CommonData.setAisCount("" + count)
                    // The soft banner opens unless the skip flag is "yes" or SoftBanner is exactly
                    // "false"; for example, SoftBanner "true" with skip "no" launches BillBanner.
                    if(CommonData.getSkip()!="yes"&&"false"!=ob){
                        // Starting an activity and finishing must run on the main thread, so they
                        // are posted from the worker.
                        mainHandler.post {
                            val intent =
                                Intent(this@DealsActivity, BillBanner::class.java)
                            intent.putExtra("SoftBanner", ob)
                            intent.putExtra("hardBanner", hb)
                            startActivity(intent)
                            finish()
                        }
                    }


                    // This check ignores the skip flag, so any hardBanner other than "false"
                    // launches BillBanner even after a skip.
                    if("false"!=hb){
                        mainHandler.post {
                            val intent =
                                Intent(this@DealsActivity, BillBanner::class.java)
                            intent.putExtra("SoftBanner", ob)
                            intent.putExtra("hardBanner", hb)
                            startActivity(intent)
                            finish()
                        }
                    }
                }
                catch (jsonException: JSONException) {
                }
                catch (ioException: IOException) {
                }
            }
        }
    }
}
