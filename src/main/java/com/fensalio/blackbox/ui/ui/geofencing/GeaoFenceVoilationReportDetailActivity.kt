/*
 * Shows a list of geofence violation details taken from MyApplication.fenceData, without making
 * any request of its own. The toolbar offers only a back button. The list is bound once in
 * onCreate, so it reflects fenceData as it stands when the activity is created.
 */
package com.fensalio.blackbox.ui.ui.geofencing

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fensalio.blackbox.databinding.ActivityGeaoFenceVoilationReportDetailBinding
import com.fensalio.blackbox.ui.MyApplication
import com.fensalio.blackbox.ui.adapters.GeoFenceDetailAdapter
import com.fensalio.blackbox.ui.data.models.GeoFenceStatu
import com.fensalio.blackbox.ui.ui.BaseActivity

class GeaoFenceVoilationReportDetailActivity : BaseActivity() {
    val binding: ActivityGeaoFenceVoilationReportDetailBinding by lazy {
        ActivityGeaoFenceVoilationReportDetailBinding.inflate(layoutInflater)
    }
    val list: ArrayList<GeoFenceStatu> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)



        binding.toolbar.tvTitle.text = "Geofence Voilation Details"
        binding.toolbar.ivMenu.visibility = View.GONE
        binding.toolbar.ivBack.visibility = View.VISIBLE
        binding.toolbar.ivBell.visibility = View.GONE
        binding.toolbar.ivSort.visibility = View.GONE
        binding.toolbar.ivDownload.visibility = View.GONE
        binding.toolbar.ivBack.setOnClickListener { finish() }
        binding.geofenceDetailslist.setHasFixedSize(true)
        binding.geofenceDetailslist.layoutManager = LinearLayoutManager(this)
        // Rows come from the shared MyApplication.fenceData, handed to the adapter in one step; a
        // fixed size suits a list that is set only once.
        binding.geofenceDetailslist.adapter = GeoFenceDetailAdapter(this, MyApplication.fenceData)




    }
}
