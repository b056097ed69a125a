/*
 * Shows the subjects of one class as cards in a nested RecyclerView, inflating
 * row_quiz_subject_shelf for each card. QuizSubjectsViewHolder binds each Subject together with
 * the class's standard, so a tap can report both names.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.quizlisting.adapter

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classes.Subject
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.quizlisting.listener.QuizClickListener
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.quizlisting.viewholder.QuizSubjectsViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * standard is the same for every card and is passed along unchanged, even when null; each holder
 * turns a null into an empty string on click.
 */
class QuizSubjectsAdapter(private val listOfSubjects : ArrayList<Subject>, private val standard : String?,private val quizClickListener : QuizClickListener) : RecyclerView.Adapter<QuizSubjectsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizSubjectsViewHolder
    = QuizSubjectsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_quiz_subject_shelf,parent,false))

    override fun onBindViewHolder(holder: QuizSubjectsViewHolder, position: Int)
    = holder.bindSubjects(listOfSubjects[position],standard,quizClickListener)

    override fun getItemCount()
    = listOfSubjects.size
}
