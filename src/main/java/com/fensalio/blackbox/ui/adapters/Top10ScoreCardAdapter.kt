/*
 * Shows a list of AaData entries as score cards in a RecyclerView, one card per entry.
 * onBindViewHolder hands the whole list to the holder, which picks its own entry by its position
 * and fills in the serial number, driver name, score, remarks and star rating. The star rating
 * comes from bucketScore, which rounds the score into steps of ten before it is scaled to stars.
 */
package com.fensalio.blackbox.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.NewScoreCardLayoutBinding
import com.fensalio.blackbox.ui.data.models.AaData

class Top10ScoreCardAdapter(val context: Context, val listData: List<AaData>) :
    RecyclerView.Adapter<Top10ScoreCardAdapter.MyHolder>() {

    class MyHolder(view: View) : RecyclerView.ViewHolder(view) {
        // bind data to the ui
        fun bind(context: Context, list: List<AaData>) {
            // Wraps the view already inflated in onCreateViewHolder, so no new views are created
            // here.
            val binding = NewScoreCardLayoutBinding.bind(itemView)

            binding.tvSNo.text = list[position].sNo.toString()
            binding.tvDriverName.text = list[position].driverName
            binding.tvAS.text = "Score: " + list[position].avgScr

            // The distance is truncated to an Int first, so any distance under 1 shows N/A instead
            // of a score band.
            if (list[position].distance.toInt() == 0) {
                binding.tvRamarks.text = "Remarks: N/A"
            } else {
                if (list[position].avgScr >= 0.00 && list[position].avgScr <= 40.00) {
                    binding.tvRamarks.text = "Remarks: Risky"
                } else if (list[position].avgScr > 40.00 && list[position].avgScr <= 60.00) {
                    binding.tvRamarks.text = "Remarks: Moderate"
                } else if (list[position].avgScr > 60.00 && list[position].avgScr <= 100.00) {
                    binding.tvRamarks.text = "Remarks: Safe"
                }
            }

            // Example: 43.5 rounds up to 50, and 50 / 20 gives 2.5 stars, so scores from 0 to 100
            // map to ratings from 0 to 5.
            val score = bucketScore(list[position].avgScr.toFloat())
            binding.ratingBar.rating = score?.div(20)!!
        }

        private fun bucketScore(score: Float): Float? {
            return when {
                // Rounds up to the next multiple of ten, except that scores under 10 drop to 0 and
                // exactly 10 stays 10, while anything above 90 becomes 100.
                score >= 0f && score < 10f -> 0f
                score == 10f -> 10f
                score > 10f && score <= 20f -> 20f
                score > 20f && score <= 30f -> 30f
                score > 30f && score <= 40f -> 40f
                score > 40f && score <= 50f -> 50f
                score > 50f && score <= 60f -> 60f
                score > 60f && score <= 70f -> 70f
                score > 70f && score <= 80f -> 80f
                score > 80f && score <= 90f -> 90f
                score > 90f -> 100f
                else -> null // for negative scores
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.new_score_card_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.bind(context, listData)
    }

    override fun getItemCount(): Int {
        return listData.size
    }
}
