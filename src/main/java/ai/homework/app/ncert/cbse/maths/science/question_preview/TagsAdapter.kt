package ai.homework.app.ncert.cbse.maths.science.question_preview

import ai.homework.app.ncert.cbse.maths.science.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * answerList holds the tag strings shown. A null or empty marksToTagMap leaves every tag
 * unchanged.
 */
class TagsAdapter(private var answerList : List<String>,
                  private val marksToTagMap: HashMap<String, String>? = null
) : RecyclerView.Adapter<TagsAdapter.ViewHolder>() {

    /**
     * Each row inflates tags_layout, which must contain a TextView with id tvTag for ViewHolder to
     * bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.tags_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var tagText = answerList[position]

        // If we have a marks-to-tag mapping, try to map the marks to tag name
        if (marksToTagMap != null && marksToTagMap.isNotEmpty()) {
            try {
                // Extract numeric marks from the tag text (e.g., "1 mark" -> "1", "2 marks" -> "2")
                val marksText = tagText.filter { it.isDigit() }

                // Check if we have a mapping for this marks value
                val mappedTag = marksToTagMap[marksText]
                // A tag whose digits have no entry in the map keeps its original text. For
                // example, "10 marks" looks up key "10".
                if (mappedTag != null) {
                    tagText = mappedTag
                }
            } catch (e: Exception) {
                // If mapping fails, use original text
                tagText = answerList[position]
            }
        }

        holder.tvTag.text = tagText
    }

    override fun getItemCount(): Int {
        return answerList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTag: TextView = itemView.findViewById(R.id.tvTag)

    }
}
