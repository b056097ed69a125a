/*
 * Binds a list of answer options to rows inflated from the final_option layout, with one row per
 * list item. Each row gets a letter label from its position. It also gets an optional image and
 * optional text, and each of these is shown or hidden per item.
 */
package ai.homework.app.ncert.cbse.maths.science.add_question

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.model.OprionsQuestions
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class OwnQuestionAdapter(
    private var subModuleList : List<OprionsQuestions>
) : RecyclerView.Adapter<OwnQuestionAdapter.ViewHolder>(){

    /**
     * The view is inflated without attaching it to the parent, because RecyclerView attaches the
     * view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.final_option, parent, false)

        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
       val pos : Int = position
      try {
          // Position is zero-based, so it is shifted by one before lettering: position 2 becomes
          // 3, which getLetter turns into 'C'.
          val number = getLetter(pos.plus(1))
          holder.tvAlphabet.text = number.toString()
          // Both branches set visibility because holders are recycled. Without the GONE branch, a
          // row with no image could still show a previous item's picture.
          if (subModuleList[position].optionsImage != null && subModuleList[position].optionsImage != Uri.EMPTY) {
              holder.ivImages.setImageURI(subModuleList[position].optionsImage)
              holder.ivImages.visibility = View.VISIBLE
          } else {
              holder.ivImages.visibility = View.GONE
          }
          // Null or empty text hides the view instead of leaving a blank line in the row.
          if (subModuleList[position].optionsText == null || subModuleList[position].optionsText == "") {
              holder.tvOption.visibility = View.GONE
          } else {
              holder.tvOption.text = subModuleList[position].optionsText
              holder.tvOption.visibility = View.VISIBLE
          }
      }catch (e: Exception){
      }

    }

    override fun getItemCount(): Int {
        return subModuleList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvAlphabet : TextView = itemView.findViewById(R.id.tvAlphabets)
        val tvOption : TextView = itemView.findViewById(R.id.tvOption)
        val ivImages : ImageView = itemView.findViewById(R.id.ivImages)
    }

    // 1 -> 'A', 2 -> 'B', ...
    private fun getLetter(number: Int): Char {
        // Adds the code of the character just before 'A' (64), so only the numbers 1 to 26 map to
        // letters.
        return number.plus(64).toChar()
    }

}
