/*
 * Shows the class name and subject of a ClassesToBook entry in a row that has no book list, only
 * the two text fields.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.viewholder

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.ClassesToBook

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class EmptyBookViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Only the text views are set. No click handling is attached here.
     */
    fun bindData(classToBook: ClassesToBook) {
        itemView.findViewById<TextView>(R.id.tvClass).text = classToBook.className
        itemView.findViewById<TextView>(R.id.tvSubjectName).text = classToBook.subject
    }
}
