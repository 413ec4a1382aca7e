package com.fensalio.blackbox.ui.ui.reports.stoppagereport.stoppagesdetails

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.ActivityStoppagesDetailBinding
import com.fensalio.blackbox.ui.MyApplication
import com.fensalio.blackbox.ui.adapters.StoppageReportDetailAdapter
import com.fensalio.blackbox.ui.ui.BaseActivity

/**
 * The stoppages of the report row that was tapped (MyApplication.stoppageList).
 */
class StoppagesDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityStoppagesDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStoppagesDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The title is the fixed report name, not the vehicle, unlike the other detail screens.
        binding.toolbar.tvTitle.text = getString(R.string.stoppage_report)
        binding.toolbar.ivMenu.visibility = View.GONE
        binding.toolbar.ivBack.setOnClickListener { finish() }
        binding.rvRecycler.layoutManager = LinearLayoutManager(this)
        // This shows MyApplication.stoppageList, which must be filled before the screen starts. An
        // empty list shows no rows.
        binding.rvRecycler.adapter = StoppageReportDetailAdapter(MyApplication.stoppageList)
    }
}
