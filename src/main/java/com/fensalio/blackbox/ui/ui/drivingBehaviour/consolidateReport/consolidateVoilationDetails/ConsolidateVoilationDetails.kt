package com.fensalio.blackbox.ui.ui.drivingBehaviour.consolidateReport.consolidateVoilationDetails

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.fensalio.blackbox.databinding.ActivityConsolidateVoilationDetailsBinding
import com.fensalio.blackbox.ui.adapters.ConsolidateVoilationDetailAdapter
import com.fensalio.blackbox.ui.data.models.ConsolidatedViolationSub
import com.fensalio.blackbox.ui.ui.BaseActivity

/**
 * The violations of the report row that was tapped ("VoilationDetail" extra), under the vehicle's
 * name ("VehicleName").
 */
class ConsolidateVoilationDetails : BaseActivity() {

    private lateinit var binding: ActivityConsolidateVoilationDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConsolidateVoilationDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing name leaves the title empty.
        binding.toolbar.tvTitle.text = intent.getStringExtra("VehicleName")
        binding.toolbar.ivMenu.visibility = View.GONE
        binding.toolbar.ivBack.setOnClickListener { finish() }
        // Without the extra the list is empty rather than failing. The items must come as
        // parcelled ConsolidatedViolationSub.
        val violations =
            intent.getParcelableArrayListExtra<ConsolidatedViolationSub>("VoilationDetail") ?: ArrayList()
        binding.rvRecycler.layoutManager = LinearLayoutManager(this)
        binding.rvRecycler.adapter = ConsolidateVoilationDetailAdapter(this, violations)
    }
}
