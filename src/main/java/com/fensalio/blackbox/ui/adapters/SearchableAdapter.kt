package com.fensalio.blackbox.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

/**
 * Drop-down list of an AutoCompleteTextView: shows the entries of originalData that contain the
 * typed text, ignoring case. getOriginalPosition maps a shown row back to its index in
 * originalData, or -1 when there is no such row.
 */
class SearchableAdapter(private val context: Context, data: ArrayList<String>) : BaseAdapter(), Filterable {

    /**
     * The JvmName keeps this getter from clashing with getOriginalData below, which would have the
     * same JVM signature.
     */
    @get:JvmName("originalDataValue")
    val originalData: ArrayList<String> = data

    fun getOriginalData(): ArrayList<String> = originalData

    /** Indices into originalData of the rows shown, in order. */
    private var shown: List<Int> = originalData.indices.toList()

    /**
     * Returns -1 instead of throwing when position is past the shown rows.
     */
    fun getOriginalPosition(position: Int): Int = shown.getOrElse(position) { -1 }

    override fun getCount(): Int = shown.size

    override fun getItem(position: Int): String = originalData[shown[position]]

    /**
     * The id is the shown index, so it changes with every filter; getOriginalPosition gives the
     * lasting index.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(android.R.layout.simple_dropdown_item_1line, parent, false)
        (view as TextView).text = getItem(position)
        return view
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // A null constraint becomes "", which every entry contains, so clearing the text shows
            // all rows.
            val text = constraint?.toString().orEmpty()
            // Keeps indices rather than strings, so equal entries stay distinct. E.g. "ab" over
            // [Abc, x, cab] gives [0, 2].
            val matches = originalData.indices.filter { originalData[it].contains(text, ignoreCase = true) }
            return FilterResults().apply {
                values = matches
                count = matches.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // The cast holds because performFiltering always stores a List<Int>; publishResults
            // runs on the UI thread, so shown only changes there.
            shown = results.values as List<Int>
            notifyDataSetChanged()
        }
    }
}
