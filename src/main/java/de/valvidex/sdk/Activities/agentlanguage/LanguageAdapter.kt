/*
 * Shows languages as RecyclerView rows, each displaying the language's display name and reporting
 * taps to one click listener. Rows come from the adapter's own mutable list, which addLanguages
 * fills and clear empties, each sending the matching range notification. The ListAdapter diff
 * callback compares both language fields.
 */
package de.valvidex.sdk.Activities.agentlanguage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.valvidex.sdk.R

class LanguageAdapter :
    ListAdapter<AgentLanguageViewModel.Language, LanguageAdapter.LanguageViewHolder>(LanguageDiffCallback()) {

    /**
     * Handed to each view holder when it is created, so setItemClickListener must be called before
     * rows are created for those rows to report clicks.
     */
    private var itemClickListener: ((AgentLanguageViewModel.Language) -> Unit)? = null
    private var languages = mutableListOf<AgentLanguageViewModel.Language>()

    fun clear() {
        // The size is taken before clearing, so the removal range covers every former row; an
        // empty list notifies a range of zero.
        val count = languages.size
        languages.clear()
        notifyItemRangeRemoved(0, count)
    }

    fun addLanguages(languages: List<AgentLanguageViewModel.Language>) {
        // New rows go after the existing ones: with 3 rows and 2 added, start is 3 and positions 3
        // and 4 are announced.
        val start = this.languages.size
        this.languages.addAll(languages)
        // Here languages is the parameter, so the count is the number of rows just added, not the
        // new total.
        notifyItemRangeInserted(start, languages.size)
    }

    fun setItemClickListener(listener: (AgentLanguageViewModel.Language) -> Unit) {
        itemClickListener = listener
    }

    class LanguageViewHolder(itemView: View, private var clickListener: ((AgentLanguageViewModel.Language) -> Unit)? = null) : RecyclerView.ViewHolder(itemView) {
        fun getClickListener() = clickListener
        fun setClickListener(listener: ((AgentLanguageViewModel.Language) -> Unit)?) {
            clickListener = listener
        }

        fun bind(item: AgentLanguageViewModel.Language) {
            itemView.findViewById<TextView>(R.id.countryName).text = item.getDisplayName()

            // The lambda reads clickListener at tap time, so calling setClickListener on a bound
            // holder takes effect without rebinding.
            itemView.setOnClickListener {
                clickListener?.invoke(item)
            }
        }
    }

    class LanguageDiffCallback : DiffUtil.ItemCallback<AgentLanguageViewModel.Language>() {
        override fun areItemsTheSame(oldItem: AgentLanguageViewModel.Language, newItem: AgentLanguageViewModel.Language): Boolean {
            // Data class equality compares both code and name, so a language whose name changes
            // counts as a different item.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: AgentLanguageViewModel.Language, newItem: AgentLanguageViewModel.Language): Boolean {
            return oldItem.getDisplayName() == newItem.getDisplayName() && oldItem.getLanguageCode() == newItem.getLanguageCode()
        }
    }

    override fun getItemCount(): Int {
        return languages.size
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.bind(languages[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_language, parent, false)
        return LanguageViewHolder(itemView, itemClickListener)
    }
}
