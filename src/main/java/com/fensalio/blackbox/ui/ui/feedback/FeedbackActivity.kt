/*
 * Shows a feedback screen where the user picks a star rating, sees a grid of improvement topics
 * and can type a comment. onCreate inflates the layout binding, then setViews configures the
 * toolbar, topic grid and submit button, and navigateToBackScreen wires the back arrow. Both
 * helpers read binding, so they must run after it is assigned.
 */
package com.fensalio.blackbox.ui.ui.feedback

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.ActivityFeedbackBinding
import com.fensalio.blackbox.ui.adapters.FeedbackAdapter
import com.fensalio.blackbox.ui.ui.dashboard.DashboardActivity

class FeedbackActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFeedbackBinding
    /**
     * Five fixed labels; in the three-column grid below they fill one row of three and one of two.
     */
    val items = listOf("Customer Support", "Repair Quality","Pickup Service", "Transparency", "Speed & Efficiency")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setViews()
        navigateToBackScreen()
    }

    private fun setViews() {

        binding.toolBar.ivBack.visibility = View.VISIBLE
        binding.toolBar.ivMenu.visibility = View.GONE
        binding.toolBar.notificationLayout.visibility = View.GONE
        binding.toolBar.tvTitle.text = getString(R.string.feedback)

        val adapter = FeedbackAdapter(items)
        binding.rvImproveReason.layoutManager = GridLayoutManager(this, 3)
        binding.rvImproveReason.adapter = adapter

        binding.btnSubmit.setOnClickListener {
            val rating = binding.ratingBar.rating
            val feedback = binding.etFeedback.text.toString()
            // rating is a Float, so the toast reads like "Thanks for 4.5 stars!".
            Toast.makeText(this, "Thanks for $rating stars!", Toast.LENGTH_SHORT).show()
        }
    }

    private fun navigateToBackScreen(){
        binding.toolBar.ivBack.setOnClickListener {
            // Opens the dashboard and finishes this activity so it leaves the back stack.
            startActivity(Intent(this, DashboardActivity::class.java))
            finish()
        }
    }

}
