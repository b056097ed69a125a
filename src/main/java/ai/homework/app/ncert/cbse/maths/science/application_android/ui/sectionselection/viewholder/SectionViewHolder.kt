/*
 * Renders one classroom section card and can flash a highlight on request. bindClassData fills the
 * labels, applies the selected or unselected style and sends taps to the SectionListener.
 * clickedCard and unClickedCard each set the same background, text colours and icon tint, so a
 * recycled view never keeps the previous row's look. animateAtPosition is independent of binding
 * and only animates the background of animationImageView.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.sectionselection.viewholder

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classes.Classroom
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.sectionselection.listener.SectionListener
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import androidx.recyclerview.widget.RecyclerView

class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Looked up once, at construction. It is the only view whose colour the flash changes.
     */
    private val animationImageView: View = itemView.findViewById(R.id.animationImageView)

    fun bindClassData(className: String, classroom: Classroom, sectionListener: SectionListener) {
        // The lookbehind removes an ordinal suffix that follows a digit before the section is
        // appended, e.g. "10th" with "B" gives "10B". Names without such a suffix pass through
        // unchanged.
        itemView.findViewById<TextView>(R.id.tvClassSection).text = "${className.replace("(?<=\\d)(rd|st|nd|th)\\b".toRegex(), "")}${classroom.classroomSection}"
        itemView.findViewById<TextView>(R.id.tvClassSession).text = classroom.academicYear
        itemView.findViewById<TextView>(R.id.tvClassCode).text = "${className.replace("(?<=\\d)(rd|st|nd|th)\\b".toRegex(), "")}${classroom.classroomSection}"
        itemView.findViewById<TextView>(R.id.tvNoOfStudent).text = classroom.noOfStudents.toString()

        // Only isSelected equal to 1 highlights the card. Any other value, including 0, gets the
        // plain style.
        if (classroom.isSelected == 1){
            clickedCard()
        } else {
            unClickedCard()
        }

        // classRoomId and classroomSection are asserted non-null with !!, so a null in either one
        // throws only when the card is tapped.
        itemView.setOnClickListener {
            sectionListener.onSectionClicked(
                classroom.classRoomId!!, classroom.classroomSection!!, classroom
            )
        }
    }

    private fun clickedCard(){
        itemView.findViewById<ConstraintLayout>(R.id.clGroup).background = getDrawable(itemView.context, R.drawable.bg_clicked_card)
        itemView.findViewById<TextView>(R.id.tvClassSection).setTextColor(Color.parseColor("#FB7D7D"))
        itemView.findViewById<TextView>(R.id.tvClassSession).setTextColor(Color.parseColor("#FB7D7D"))
        itemView.findViewById<TextView>(R.id.tvNoOfStudent).setTextColor(Color.parseColor("#FB7D7D"))
        itemView.findViewById<AppCompatImageView>(R.id.appCompatImageView).setColorFilter(getColor(itemView.context,R.color.dark_peach), PorterDuff.Mode.SRC_IN)
    }
    private fun unClickedCard(){
        itemView.findViewById<ConstraintLayout>(R.id.clGroup).background = null
        itemView.findViewById<TextView>(R.id.tvClassSection).setTextColor(Color.parseColor("#270F36"))
        itemView.findViewById<TextView>(R.id.tvClassSession).setTextColor(Color.parseColor("#270F36"))
        itemView.findViewById<TextView>(R.id.tvNoOfStudent).setTextColor(Color.parseColor("#270F36"))
        itemView.findViewById<AppCompatImageView>(R.id.appCompatImageView).setColorFilter(getColor(itemView.context, R.color.eggplant_transparent), PorterDuff.Mode.SRC_IN)
    }


    fun animateAtPosition(){
        val colorFrom = getColor(itemView.context, R.color.dark_peach)
        val colorTo = getColor(itemView.context, R.color.white)
        val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
        // With repeatCount 10 the animation runs 11 times at 300 ms each, about 3.3 s. REVERSE
        // alternates the direction, so the 11th run goes forward and ends on white.
        colorAnimation.duration = 300L // milliseconds
        colorAnimation.addUpdateListener { animator  -> animationImageView.setBackgroundColor(animator.animatedValue as Int) }
        colorAnimation.repeatCount = 10
        colorAnimation.repeatMode = ValueAnimator.REVERSE
        colorAnimation.start()
    }

}
