/*
 * Binds one classroom row: the class name, subject tag, school, subject-coloured backgrounds, and
 * a horizontal nested list of sections. bind reads the saved user state before anything else,
 * because the school fallback and setList's teacherId fallback both need it. setList adds a
 * Classroom with classroomId EMPTY_CLASS_ID to the given list unless one is already there, so the
 * row shows one such card. It then installs a fresh SectionRVAdapter. scrollRVTo relies on that
 * adapter, so it must run only after bind.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_screen.viewholders

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classroom.Classroom
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom.ClassroomWithSection
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_screen.adapters.SectionRVAdapter
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_screen.interfaces.OnSectionCardClickListener
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.CenterLayoutManager
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import io.paperdb.Paper

class ClassroomRowViewHolder(
    itemView: View,
    private val onSectionCardClickListener: OnSectionCardClickListener
) : RecyclerView.ViewHolder(itemView) {

    private val tvClassName: TextView = itemView.findViewById(R.id.tvClassName)
    private val tvSubject: TextView = itemView.findViewById(R.id.tvSubjectTag)
    private val tvSchoolName: TextView = itemView.findViewById(R.id.tv_school)
    private val ivBackground: AppCompatImageView = itemView.findViewById(R.id.ivBackground)
    private val recyclerView: RecyclerView = itemView.findViewById(R.id.rvSections)
    /**
     * Replaced on every bind. If scrollRVTo runs before any bind, the delayed animation step
     * throws, because this lateinit is still unset.
     */
    private lateinit var rvAdapter: SectionRVAdapter
    private lateinit var state: State

    fun bind(classroomWithSection: ClassroomWithSection) {
        // Reads the user state stored under "user_state", or InitState.state if nothing is stored.
        // This must happen before setList, whose catch branch reads state.user.teacherId.
        state = Paper.book().read("user_state", InitState.state)
        tvClassName.text = classroomWithSection.className
        // The first section's school is used only when it is real data. If the list is empty, or
        // if it starts with the EMPTY_CLASS_ID card, the user's own school is shown instead. For
        // example, a list holding only that card falls back to state.user.schoolName.
        tvSchoolName.text = if (classroomWithSection.sections.isNotEmpty() &&
            classroomWithSection.sections[0].classroomId != EMPTY_CLASS_ID
        ) {
            classroomWithSection.sections[0].school
        } else {
            state.user.schoolName
        }
        tvSubject.text = classroomWithSection.subject
        addBackground(classroomWithSection.subject)
        // The sections list is changed in place, so the ClassroomWithSection passed to bind keeps
        // the added card afterwards.
        setList(
            classroomWithSection.sections,
            classroomWithSection.subject,
            classroomWithSection.className
        )
    }

    /**
     * The work is posted on the calling thread's Looper, and the !! throws if that thread has
     * none. The scroll starts after 200 ms. The highlight follows 200 ms later, about 400 ms after
     * the call.
     */
    fun scrollRVTo(position: Int) {
        Handler(Looper.myLooper()!!).postDelayed({
            recyclerView.smoothScrollToPosition(position)
            animateAtPosition(position)
        }, 200)
    }

    /**
     * The second delay lets the smooth scroll begin before the adapter is asked to animate that
     * position.
     */
    private fun animateAtPosition(position: Int) {
        Handler(Looper.myLooper()!!).postDelayed({
            rvAdapter.animateAtPosition(position)
        }, 200)
    }

    private fun setList(
        list: MutableList<Classroom>,
        subject: String,
        className: String
    ) {

        // On an empty list, list[0] throws IndexOutOfBoundsException. The catch then builds the
        // same card using the teacherId from the stored user state. A non-empty list takes its
        // teacherId from the first section.
        val emptyClass: Classroom = try {
            Classroom(
                teacherId = list[0].teacherId,
                classroomId = EMPTY_CLASS_ID,
                className = className,
                subject = subject
            )
        } catch (e: Exception) {
            Classroom(
                teacherId = state.user.teacherId,
                classroomId = EMPTY_CLASS_ID,
                className = className,
                subject = subject
            )
        }

        // This check stops repeated binds of the same list from adding a second EMPTY_CLASS_ID
        // card. After the first bind, the list already holds one.
        var emptyClassPresent = false
        list.forEach {
            if (it.classroomId == EMPTY_CLASS_ID) emptyClassPresent = true
        }
        if (!emptyClassPresent) list.add(emptyClass)

        // A new adapter and a new layout manager are created on every bind, so no section state
        // from a previously bound row survives recycling.
        rvAdapter = SectionRVAdapter(list, onSectionCardClickListener)
        recyclerView.adapter = rvAdapter
        recyclerView.layoutManager = CenterLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.setHasFixedSize(true)
    }

    private fun addBackground(subject: String) {
        // Matches the exact subject string against the companion keys. Any other value, including
        // a different case such as "maths" or an empty string, gets the grey pair.
        when (subject) {
            COLOR_CONST_MATHS -> {
                tvClassName.background = ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.bg_rounded_dark_yellow_8dp
                )
                ivBackground.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.bg_rounded_light_yellow_8dp
                    )
                )
            }
            COLOR_CONST_SCIENCE -> {
                tvClassName.background = ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.bg_rounded_dark_blue_8dp
                )
                ivBackground.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.bg_rounded_light_blue_8dp
                    )
                )
            }
            COLOR_CONST_ENGLISH -> {
                tvClassName.background = ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.bg_rounded_dark_red_8dp
                )
                ivBackground.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.bg_rounded_light_red_8dp
                    )
                )
            }
            COLOR_CONST_SOCIAL_SCIENCE -> {
                tvClassName.background = ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.bg_rounded_green_8dp
                )
                ivBackground.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.bg_rounded_light_green_8dp
                    )
                )
            }
            else -> {
                tvClassName.background = ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.bg_rounded_grey_8dp
                )
                ivBackground.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.bg_rounded_light_grey_8dp
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Marks the extra card that setList adds. bind's school check and setList's duplicate
         * check both compare against it.
         */
        const val EMPTY_CLASS_ID = "emptyClass"

        /**
         * These keys are also matched by EmptySectionViewHolder and SectionViewHolder.
         */
        const val COLOR_CONST_ENGLISH = "English"
        const val COLOR_CONST_SCIENCE = "Science"
        const val COLOR_CONST_MATHS = "Maths"
        const val COLOR_CONST_SOCIAL_SCIENCE = "Social Studies"

    }
}
