/*
 * Binds one subject card: it loads the image through ImageLoadingUtils, shows the subject name and
 * reports taps to the QuizClickListener.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.quizlisting.viewholder

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classes.Subject
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.quizlisting.listener.QuizClickListener
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.view.ImageLoadingUtils
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class QuizSubjectsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bindSubjects(subjectsData: Subject, standard : String?,quizClickListener : QuizClickListener) {
        ImageLoadingUtils.loadImage(
            itemView.findViewById<AspectImageView>(R.id.ivSubjectImage),
            subjectsData.subjectImage ?: "",
            itemView.context
        )
        itemView.findViewById<TextView>(R.id.tvSubjectName).text = subjectsData.subjectName
        // Setting the listener on each bind replaces the previous one, so a recycled card reports
        // its current standard and subject. Null names arrive as empty strings, for example
        // standard null and subject "Maths" gives ("", "Maths").
        itemView.setOnClickListener {
            quizClickListener.onQuizClickListener(standard ?: "",subjectsData.subjectName ?: "")
        }
    }
}
