/*
 * Binds each ConsolidateVoilationData to a row of counts and opens a details screen from that row.
 * onBindViewHolder passes the whole list, and MyHolder.bind picks its item by adapterPosition.
 * When the item's sub-list is non-empty, tapping tvDetails bundles that sub-list with the decoded
 * vehicle name and starts ConsolidateVoilationDetails.
 */
package com.fensalio.blackbox.ui.adapters

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.ConsolidateVoilationAdapterBinding
import com.fensalio.blackbox.ui.data.models.ConsolidateVoilationData
import com.fensalio.blackbox.ui.ui.drivingBehaviour.consolidateReport.consolidateVoilationDetails.ConsolidateVoilationDetails
import com.fensalio.blackbox.ui.utils.ExplicitIntentUtil

class ConsolidateVoilationAdapter(
    val context: Context,
    val listData: ArrayList<ConsolidateVoilationData>
) :
    RecyclerView.Adapter<ConsolidateVoilationAdapter.MyHolder>() {
    class MyHolder(v: View) : RecyclerView.ViewHolder(v) {
        fun bind(context: Context, listData: List<ConsolidateVoilationData>) {
            val binding = ConsolidateVoilationAdapterBinding.bind(itemView)
            // The name is HTML-decoded twice, so text that arrives entity-escaped once more, such
            // as "&amp;amp;", still ends up as a plain "&".
            binding.tvVehicleName.setText(
                Html.fromHtml(
                    Html.fromHtml(listData[adapterPosition].vehicleName.toString()).toString()
                )
            )
            binding.tvHA.setText(listData[adapterPosition].hACount.toString())
            binding.tvHB.setText(listData[adapterPosition].hBCount.toString())
            binding.tvRT.setText(listData[adapterPosition].rTCount.toString())
            binding.tvOS.setText(listData[adapterPosition].oSCount.toString())
            binding.tvTotalVoilations.setText(listData[adapterPosition].totViolation.toString())
            // The sub-list must not be null, because the !! throws NullPointerException on null.
            // An empty list hides tvDetails, and setting GONE or VISIBLE in both branches stops a
            // recycled row from keeping the previous item's state.
            if (listData[adapterPosition].consolidatedViolationSubList!!.isEmpty()) {
                binding.tvDetails.visibility = View.GONE
            } else {
                binding.tvDetails.visibility = View.VISIBLE
                // The listener reads adapterPosition when it is tapped, not when it is bound, so
                // it uses the row's position at click time.
                binding.tvDetails.setOnClickListener {
                    var b = Bundle()
                    // putParcelableArrayList needs an ArrayList, so the sub-list is copied into
                    // one under the key "VoilationDetail".
                    b.putParcelableArrayList(
                        "VoilationDetail",
                        ArrayList(listData[adapterPosition].consolidatedViolationSubList)
                    )
                    // The name gets the same double decode as tvVehicleName, and the final
                    // toString drops any spans so that putString receives a plain String.
                    b.putString(
                        "VehicleName",
                        Html.fromHtml(
                            Html.fromHtml(
                                listData[adapterPosition].vehicleName.toString()
                            ).toString()
                        ).toString()
                    )
                    // The cast throws ClassCastException if the adapter was built with a Context
                    // that is not an Activity.
                    ExplicitIntentUtil.startActivity(
                        context as Activity,
                        ConsolidateVoilationDetails::class.java,
                        b
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.consolidate_voilation_adapter, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.bind(context, listData)
    }

    override fun getItemCount(): Int {
        return listData.size
    }
}
