/*
 * Lists engine temperature detail rows in a vertical RecyclerView and offers a back button that
 * closes the screen. The rows come from the shared MyApplication.engineTempDetails list, which has
 * to be filled before this activity starts, since nothing here loads it. onCreate sets the layout
 * and then calls setToolbar, which configures the toolbar and also wires up the list.
 */
package com.fensalio.blackbox.ui.ui.addonReports.CanReports

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.fensalio.blackbox.databinding.ActivityEngineTempDetailBinding
import com.fensalio.blackbox.ui.MyApplication
import com.fensalio.blackbox.ui.adapters.EngineTempDetailAdapter
import com.fensalio.blackbox.ui.data.models.TempChild

class EngineTempDetailActivity : AppCompatActivity() {
 private  lateinit var dataList:ArrayList<TempChild>
    val binding: ActivityEngineTempDetailBinding by lazy {
        ActivityEngineTempDetailBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setToolbar()
    }

    private fun setToolbar() {
        binding.toolbar.ivBack.visibility = View.VISIBLE
        binding.toolbar.ivMenu.visibility = View.GONE
        binding.toolbar.ivBell.visibility = View.GONE
        binding.toolbar.tvTitle.text = "Engine Temperature Report Details"
        // Takes the shared list by reference from application-wide state rather than from the
        // intent, so the adapter shows whatever that list holds at this moment.
        dataList = MyApplication.engineTempDetails
        binding.toolbar.ivBack.setOnClickListener {
            finish()
        }
        // Tells the RecyclerView that adapter changes won't alter its own size, so it can skip
        // some relayout work.
        binding.rvTemp.setHasFixedSize(true)
        binding.rvTemp.layoutManager = LinearLayoutManager(this)
        val adapter = EngineTempDetailAdapter(this, dataList)
        binding.rvTemp.adapter = adapter
    }
}
