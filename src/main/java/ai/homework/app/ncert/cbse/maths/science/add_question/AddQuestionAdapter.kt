/*
 * Backs a dropdown with a filtered view of array that is always one row longer than the matches.
 * The Filter builds the matching list off the main thread, and publishResults swaps it into shown,
 * which getCount, getItem and getView all read. The extra last position has no item and is drawn
 * as the add row.
 */
package ai.homework.app.ncert.cbse.maths.science.add_question

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.model.AutoCompleteBooks
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView

/**
 * The chapter and topic suggestions of the add-question screen. The typed text keeps the suggestions
 * whose topic or chapter holds it; tapping one reports it, and the add row under the last one takes the
 * typed text as a topic of its own.
 */
class AddQuestionAdapter(
    context: Context,
    resource: Int,
    val array: MutableList<AutoCompleteBooks>,
    private val chapterClicked: AddChatperClicked,
    private val showAddUi: ShowAddUi
) : ArrayAdapter<AutoCompleteBooks>(context, resource) {

    /**
     * Starts as array itself, so every entry is shown until the first filtering.
     */
    private var shown: List<AutoCompleteBooks> = array

    override fun getCount() = shown.size + 1

    override fun getItem(position: Int): AutoCompleteBooks? = shown.getOrNull(position)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.custom_chapter_item, parent, false)
        val item = getItem(position)
        // getItem returns null only at the trailing position (index shown.size), which is the add
        // row; for example, three matches give a count of 4, and position 3 shows llAdd.
        view.findViewById<View>(R.id.llCheckChapter).visibility = if (item == null) View.GONE else View.VISIBLE
        view.findViewById<View>(R.id.llAdd).visibility = if (item == null) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.llAdd).setOnClickListener { showAddUi.onShowAdd() }
        if (item != null) {
            view.findViewById<TextView>(R.id.tvChapterName).text = item.chapter_name
            view.findViewById<TextView>(R.id.tvSubTopic).text = item.topic
            view.findViewById<View>(R.id.ivCheck).visibility = if (item.isSelected) View.VISIBLE else View.GONE
            view.findViewById<View>(R.id.llCheckChapter).setOnClickListener {
                // Reports the entry's index in the full array, not its filtered position, and
                // indexOf gives the index of the first equal entry.
                chapterClicked.onItemClicked(array.indexOf(item), item, item.isChapter)
            }
        }
        return view
    }

    override fun getFilter() = object : Filter() {
        override fun performFiltering(constraint: CharSequence?) = FilterResults().apply {
            val typed = constraint?.toString()?.trim().orEmpty()
            // After trimming, a blank text keeps every entry, and the matching ignores case.
            val list = array.filter { typed.isEmpty() || it.topic.contains(typed, true) || it.chapter_name.contains(typed, true) }
            values = list
            // The add row is counted as well, so the count is never zero, even when nothing
            // matches.
            count = list.size + 1
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            shown = results.values as List<AutoCompleteBooks>
            notifyDataSetChanged()
        }

        override fun convertResultToString(resultValue: Any?) = (resultValue as? AutoCompleteBooks)?.topic.orEmpty()
    }
}
