package com.fensalio.blackbox.ui.Utility

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fensalio.blackbox.R
import com.fensalio.blackbox.ui.data.models.demoData

/**
 * The pages of a ViewPager2: each shows a demo item's picture, title and description, and hands
 * its page layout to [change] when it is bound.
 */
class ImagePagerAdapter(
    val context: Context,
    val items: List<demoData>,
    val change: Change
) : RecyclerView.Adapter<ImagePagerAdapter.PageHolder>() {

    interface Change {
        fun onChange(page: RelativeLayout)
    }

    class PageHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * The parent gives the page match_parent params, which ViewPager2 requires. RecyclerView
     * attaches the page itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val item = items[position]
        /**
         * item.image must be a drawable resource id.
         */
        holder.itemView.findViewById<ImageView>(R.id.imageView).setImageResource(item.image)
        holder.itemView.findViewById<TextView>(R.id.title).text = item.title
        holder.itemView.findViewById<TextView>(R.id.description).text = item.description
        /**
         * The page layout's root must be a RelativeLayout. onChange runs on every bind, including
         * rebinds of recycled pages.
         */
        change.onChange(holder.itemView as RelativeLayout)
    }

    override fun getItemCount(): Int = items.size
}
