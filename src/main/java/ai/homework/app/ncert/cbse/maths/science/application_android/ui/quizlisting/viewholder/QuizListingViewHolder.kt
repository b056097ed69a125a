/*
 * Binds one class row by setting the class label. It then fills the row's inner RecyclerView with
 * a horizontal list of that class's subjects and hands the click listener down to every subject
 * card.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.quizlisting.viewholder

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classes.Classes
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.quizlisting.adapter.QuizSubjectsAdapter
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.quizlisting.listener.QuizClickListener
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class QuizListingViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {

    fun bindClassData(classData : Classes,quizClickListener : QuizClickListener) {
        itemView.findViewById<TextView>(R.id.tvClass).text = classData.standard
        itemView.findViewById<RecyclerView>(R.id.rvSubjects).apply {
            // A new adapter and layout manager are made on every bind, so a recycled row never
            // keeps the subjects of the class it showed before.
            adapter = QuizSubjectsAdapter(classData.subjects,classData.standard,quizClickListener)
            layoutManager = LinearLayoutManager(itemView.context,RecyclerView.HORIZONTAL,false)
        }
    }
}
