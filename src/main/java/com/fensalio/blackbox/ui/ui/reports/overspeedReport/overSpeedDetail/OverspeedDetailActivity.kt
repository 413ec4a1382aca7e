package com.fensalio.blackbox.ui.ui.reports.overspeedReport.overSpeedDetail

import android.os.Bundle
import android.view.View

import com.fensalio.blackbox.databinding.ActivityOverspeedDetailBinding
import com.fensalio.blackbox.ui.MyApplication
import com.fensalio.blackbox.ui.ui.BaseActivity

/**
 * The overspeed events of the report row that was tapped (MyApplication.overSpeedDetailList), under
 * the vehicle's name from the "VehicleName" extra.
 */
class OverspeedDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityOverspeedDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOverspeedDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.tvTitle.text = intent.getStringExtra("VehicleName")
        binding.toolbar.ivMenu.visibility = View.GONE
        binding.toolbar.ivBack.setOnClickListener { finish() }
        // This reads the shared list, which must be filled before the screen opens; an empty list
        // leaves the text blank. Each event takes three lines, for example "start - end", "80
        // km/h, duration" and the location, with a blank line between events.
        binding.tvDetails.text = MyApplication.overSpeedDetailList.joinToString("\n\n") {
            it.startTime + " - " + it.endTime + "\n" + it.maxSpeed + " km/h, " + it.duration + "\n" + it.location
        }
    }
}
