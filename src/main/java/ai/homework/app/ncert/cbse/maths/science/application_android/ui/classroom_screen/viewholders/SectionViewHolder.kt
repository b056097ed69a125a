/*
 * Binds one section card: the class label, archived badge, new-submission count, academic year and
 * student count. A tap sends the whole Classroom to onSectionCardClick. bind also stores the
 * subject, which animateAtPosition later uses to flash imageView between the subject's dark tint
 * and white.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_screen.viewholders

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classroom.Classroom
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_screen.interfaces.OnSectionCardClickListener
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_screen.viewholders.ClassroomRowViewHolder.Companion.COLOR_CONST_ENGLISH
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_screen.viewholders.ClassroomRowViewHolder.Companion.COLOR_CONST_MATHS
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_screen.viewholders.ClassroomRowViewHolder.Companion.COLOR_CONST_SCIENCE
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_screen.viewholders.ClassroomRowViewHolder.Companion.COLOR_CONST_SOCIAL_SCIENCE

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class SectionViewHolder(
    itemView: View,
    private val onSectionCardClickListener: OnSectionCardClickListener
) : RecyclerView.ViewHolder(itemView) {

    private val tvClassName: TextView = itemView.findViewById(R.id.tvClassSection)
    private val tvClassNameFaded: TextView = itemView.findViewById(R.id.tvClassSectionFaded)
    private val tvNewSubmissions: TextView = itemView.findViewById(R.id.tvNoOfNewSubmissions)
    private val clNewSubmission: ConstraintLayout = itemView.findViewById(R.id.clNewSubmission)
    private val tvAcademicYear: TextView = itemView.findViewById(R.id.tvAcademicSession)
    private val tvNoOfStudents: TextView = itemView.findViewById(R.id.tvNoOfStudent)
    private val tvClassroomStatus: TextView = itemView.findViewById(R.id.tvClassroomStatus)
    private val imageView: View = itemView.findViewById(R.id.imageView)
    /**
     * Kept from the last bind so that animateAtPosition, called later, can pick the matching
     * colour.
     */
    private var subject: String = ""

    fun bind(classroom: Classroom) {
        subject = classroom.subject
        // Only the exact status "archived" shows the badge. Every other value, in any case, hides
        // it with GONE.
        if (classroom.classroomStatus == "archived") {
            tvClassroomStatus.visibility = View.VISIBLE
        } else {
            tvClassroomStatus.visibility = View.GONE
        }
        // The same label is computed twice so that the normal and faded text views always agree.
        tvClassName.text = getClassName(classroom.className, classroom.section)
        tvClassNameFaded.text = getClassName(classroom.className, classroom.section)
        // A count of zero or less hides the whole submission badge rather than showing "0".
        if (classroom.newSubmission > 0) {
            clNewSubmission.visibility = View.VISIBLE
            tvNewSubmissions.text = classroom.newSubmission.toString()
        } else {
            clNewSubmission.visibility = View.GONE
        }
        tvAcademicYear.text = classroom.academic_year
        tvNoOfStudents.text = classroom.numberOfStudents.toString()
        itemView.setOnClickListener {
            onSectionCardClickListener.onSectionCardClick(classroom)
        }
    }

    /**
     * Removes every occurrence of "st", "nd", "rd" and "th" anywhere in className, not just at the
     * end, then appends section. For example, "10th" with "A" becomes "10A", and "1st" with "B"
     * becomes "1B".
     */
    private fun getClassName(className: String, section: String): String {
        return className.replace("st", "")
            .replace("nd", "")
            .replace("rd", "")
            .replace("th", "") + section
    }

    /**
     * Each pass takes 300 ms, and repeatCount 10 gives 11 passes that alternate direction under
     * REVERSE, about 3.3 s in total. Because the pass count is odd, the final pass runs forward
     * and ends on white. Each call starts a new animator without stopping an earlier one.
     */
    fun animateAtPosition() {
        val startColor: Int = getSubjectColor()
        val endColor: Int = ContextCompat.getColor(itemView.context, R.color.white)
        val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor)
        colorAnimation.duration = 300 // milliseconds
        // ArgbEvaluator produces packed ARGB Ints, hence the cast before setting the background
        // colour.
        colorAnimation.addUpdateListener { animator -> imageView.setBackgroundColor(animator.animatedValue as Int) }
        colorAnimation.repeatCount = 10
        colorAnimation.repeatMode = ValueAnimator.REVERSE
        colorAnimation.start()
    }

    /**
     * Before the first bind, subject is empty, so the colour is grey.
     */
    private fun getSubjectColor(): Int {
        // Exact match on the stored subject. The English key maps to tint_dark_pink here, and
        // anything unmatched maps to tint_dark_grey.
        return when (subject) {
            COLOR_CONST_MATHS -> ContextCompat.getColor(itemView.context, R.color.tint_dark_yellow)
            COLOR_CONST_SCIENCE -> ContextCompat.getColor(itemView.context, R.color.tint_dark_blue)
            COLOR_CONST_ENGLISH -> ContextCompat.getColor(itemView.context, R.color.tint_dark_pink)
            COLOR_CONST_SOCIAL_SCIENCE -> ContextCompat.getColor(itemView.context, R.color.tint_dark_green)
            else -> ContextCompat.getColor(itemView.context, R.color.tint_dark_grey)
        }
    }
}
