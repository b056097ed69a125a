/*
 * Binds a card that uses only a Classroom's teacherId, subject and className. It tints the card by
 * subject and reports taps through onEmptyClassClick with those three values. The subject keys are
 * imported from ClassroomRowViewHolder's companion, so the same exact strings pick a colour family
 * here: yellow, blue, red or green, and grey for anything else.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_screen.viewholders

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classroom.Classroom
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_screen.interfaces.OnSectionCardClickListener
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_screen.viewholders.ClassroomRowViewHolder.Companion.COLOR_CONST_ENGLISH
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_screen.viewholders.ClassroomRowViewHolder.Companion.COLOR_CONST_MATHS
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_screen.viewholders.ClassroomRowViewHolder.Companion.COLOR_CONST_SCIENCE
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_screen.viewholders.ClassroomRowViewHolder.Companion.COLOR_CONST_SOCIAL_SCIENCE
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class EmptySectionViewHolder(
    itemView: View,
    private val onSectionCardClickListener: OnSectionCardClickListener
) : RecyclerView.ViewHolder(itemView) {

    private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
    /**
     * Only this view's background tint changes per subject. The image it shows is left as laid
     * out.
     */
    private val ivAdd: ImageView = itemView.findViewById(R.id.tvClassSection)
    /**
     * Receives the subject's rounded card background drawable in addBackground.
     */
    private val ivBackground: AspectImageView = itemView.findViewById(R.id.ivBackground)
    /**
     * A new click listener is set on each bind and captures this classroom. A recycled holder
     * therefore reports the values from its latest bind, not an earlier one.
     */
    fun bind(classroom: Classroom) {
        addBackground(classroom.subject)
        itemView.setOnClickListener {
            // Named arguments keep the three String parameters from being passed in the wrong
            // order.
            onSectionCardClickListener.onEmptyClassClick(
                teacherId = classroom.teacherId,
                subject = classroom.subject,
                className = classroom.className
            )
        }
    }

    private fun addBackground(subject: String) {
        // Exact string match, so an unknown, differently cased or empty subject falls through to
        // the grey branch.
        when (subject) {
            COLOR_CONST_MATHS -> {
                // The icon tint and the title colour read the same colour resource, so they always
                // match within a branch.
                ivAdd.backgroundTintList = ContextCompat.getColorStateList(
                    itemView.context,
                    R.color.tint_yellow
                )
                tvTitle.setTextColor(ContextCompat.getColor(itemView.context, R.color.tint_yellow))
                ivBackground.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context, R.drawable.bg_empty_class_card_rounded_yellow
                    )
                )
            }
            COLOR_CONST_SCIENCE -> {
                ivAdd.backgroundTintList = ContextCompat.getColorStateList(
                    itemView.context,
                    R.color.tint_blue
                )
                tvTitle.setTextColor(ContextCompat.getColor(itemView.context, R.color.tint_blue))
                ivBackground.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context, R.drawable.bg_empty_class_card_rounded_blue
                    )
                )
            }
            COLOR_CONST_ENGLISH -> {
                ivAdd.backgroundTintList = ContextCompat.getColorStateList(
                    itemView.context,
                    R.color.tint_red
                )
                tvTitle.setTextColor(ContextCompat.getColor(itemView.context, R.color.tint_red))
                ivBackground.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context, R.drawable.bg_empty_class_card_rounded_red
                    )
                )
            }
            COLOR_CONST_SOCIAL_SCIENCE -> {
                ivAdd.backgroundTintList = ContextCompat.getColorStateList(
                    itemView.context,
                    R.color.tint_green
                )
                tvTitle.setTextColor(ContextCompat.getColor(itemView.context, R.color.tint_green))
                ivBackground.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context, R.drawable.bg_empty_class_card_rounded_green
                    )
                )
            }
            else -> {
                // Grey is the default for every subject that is not one of the four companion
                // keys.
                ivAdd.backgroundTintList = ContextCompat.getColorStateList(
                    itemView.context,
                    R.color.tint_grey
                )
                tvTitle.setTextColor(ContextCompat.getColor(itemView.context, R.color.tint_grey))
                ivBackground.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context, R.drawable.bg_empty_class_card_rounded_grey
                    )
                )
            }
        }
    }
}
