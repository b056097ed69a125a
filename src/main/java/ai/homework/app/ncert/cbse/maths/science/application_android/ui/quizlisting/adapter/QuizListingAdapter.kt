/*
 * Turns a list of Classes into RecyclerView rows, one per entry, each inflated from
 * row_quiz_listing_shelf. QuizListingViewHolder fills each row and receives the shared
 * QuizClickListener, which it passes down to that class's subject cards.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.quizlisting.adapter

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classes.Classes
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.quizlisting.listener.QuizClickListener
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.quizlisting.viewholder.QuizListingViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The list is held by reference and no notify call is made here, so changes to it appear only
 * after the adapter is notified.
 */
class QuizListingAdapter(private val listOfClass : ArrayList<Classes>,private val quizClickListener : QuizClickListener) : RecyclerView.Adapter<QuizListingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizListingViewHolder {
        return QuizListingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_quiz_listing_shelf,parent,false))
    }

    override fun onBindViewHolder(holder: QuizListingViewHolder, position: Int) {
        // position indexes listOfClass directly, so the list must not shrink between getItemCount
        // and binding.
        holder.bindClassData(listOfClass[position],quizClickListener)
    }

    override fun getItemCount()
    = listOfClass.size
}
