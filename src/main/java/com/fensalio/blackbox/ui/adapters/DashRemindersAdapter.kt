/*
 * Lists DashReminderModel items as reminder rows, each with a type label, an icon and the
 * remaining days. bind picks its item by adapterPosition, chooses the icon from reminderType and
 * writes remDays with a singular or plural unit.
 */
package com.fensalio.blackbox.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fensalio.blackbox.R
import com.fensalio.blackbox.databinding.DashReminderLayoutBinding
import com.fensalio.blackbox.ui.data.models.DashReminderModel

class DashRemindersAdapter(val context: Context, val list: List<DashReminderModel>) :
    RecyclerView.Adapter<DashRemindersAdapter.MyHolder>() {
    class MyHolder(v: View) : RecyclerView.ViewHolder(v) {
        fun bind(context: Context, list: List<DashReminderModel>) {
            var binding = DashReminderLayoutBinding.bind(itemView)

            binding.reminderType.setText(list.get(adapterPosition).reminderType)

            // Only the exact string "National Permit" gets the permit icon. Any other type,
            // including a different case or a null type, gets document_reminders. Both branches
            // set an image, so a recycled row's icon is always replaced.
            if (list.get(adapterPosition).reminderType == "National Permit") {
                binding.reminderIcon.setImageResource(com.fensalio.blackbox.R.drawable.permit)
            } else
                binding.reminderIcon.setImageResource(R.drawable.document_reminders)


            // A null remDays clears the text. Because views are recycled, the row would otherwise
            // still show the previous item's day count.
            if (list.get(adapterPosition).remDays != null) {
                // Values below 2 take the singular, so 1 gives "1 day" and 0 gives "0 day". Values
                // of 2 and above give the plural, for example "5 days".
                if (list.get(adapterPosition).remDays!! < 2) {
                    binding.remainingDays.setText(list.get(adapterPosition).remDays.toString() + " day")
                } else {
                    binding.remainingDays.setText(list.get(adapterPosition).remDays.toString() + " days")
                }
            } else {
                binding.remainingDays.setText("")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.dash_reminder_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.bind(context, list)
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
