/*
 * Shows a fixed number of deal rows from the deals layout, with no backing data list. Each row's
 * button toggles that row's coupon code between GONE and VISIBLE and switches its label between
 * "Show Coupon Code" and "Hide Coupon Code".
 */
package com.fensalio.blackbox.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.DealsBinding

class DealsAdapter(val context: Context) : RecyclerView.Adapter<DealsAdapter.MyHolder>() {


    class MyHolder(v: View):RecyclerView.ViewHolder(v)
    {
        fun bind(context: Context)
        {
            val binding=DealsBinding.bind(itemView)
            // The toggle reads the view's current visibility, so the first tap shows the code only
            // if the layout starts it as GONE.
            binding.btnShowCoupon.setOnClickListener {
                if(binding.textCouponCode.visibility== View.GONE)
                {
                    binding.textCouponCode.visibility= View.VISIBLE
                    binding.btnShowCoupon.setText("Hide Coupon Code")
                }else
                {
                    binding.textCouponCode.visibility= View.GONE
                    binding.btnShowCoupon.setText("Show Coupon Code")

                }
            }
        }

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
       return MyHolder(LayoutInflater.from(parent.context).inflate(R.layout.deals,parent,false))
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.bind(context)
    }

    /**
     * The count is fixed and does not depend on any data.
     */
    override fun getItemCount(): Int {
        return 10
    }
}
