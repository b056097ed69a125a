/*
 * Renders one editable row per classroom for bulk enrolment and writes the user's edits straight
 * back into the Classroom objects held in classes. Each row has a section spinner, a subject
 * spinner and a student-count field. Rows whose classroomId is non-empty are read-only, with their
 * saved section and subject selected and no delete icon. The delete icon removes nothing here: it
 * publishes the row's current index on the event bus, and the row disappears only when removeClass
 * is called with that index. addClass and removeClass change the list and notify the RecyclerView
 * of just the one affected position.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.test_series.adapter

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classroom.Classroom
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.ConsumableEvent
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * The row listeners edit these same objects, so a caller holding this list reads the user's input
 * from it.
 */
class BulkClassesAdapter(val classes: MutableList<Classroom>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutView =
            LayoutInflater.from(parent.context).inflate(R.layout.row_class_bulk_enrol, parent, false)
        return BulkClassViewHolder(layoutView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BulkClassViewHolder).bindClassData(classes[position], position)
    }

    override fun getItemCount(): Int {
        return classes.size
    }

    /**
     * Holders are recycled across positions, so each bind replaces every listener so that it
     * points at the newly bound classroom.
     */
    inner class BulkClassViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Kept so the next bind can detach it; without that, a recycled row would keep writing
         * into the classroom it showed before.
         */
        private var studentsWatcher: TextWatcher? = null

        fun bindClassData(classroom: Classroom, position: Int) {
            // The old watcher must come off before setText below, or filling in the new count
            // would fire it and overwrite the previous classroom's numberOfStudents with this
            // one's value.
            studentsWatcher?.let {
                itemView.findViewById<EditText>(R.id.et_number_of_students)
                    .removeTextChangedListener(it)
            }


            buildSections(classroom)

            buildSubjects(classroom)

            // No watcher is attached at this point, so filling in the field does not write back
            // into the classroom.
            itemView.findViewById<EditText>(R.id.et_number_of_students)
                .setText(classroom.numberOfStudents.toString())

            // The index is looked up at click time because the bound position can go stale. For
            // example, with rows 0 to 2, removing row 0 does not rebind the others, so the last
            // row still holds position 2 while classes.indexOf now gives 1.
            itemView.findViewById<AppCompatImageView>(R.id.iv_delete)
                .setOnClickListener { onClickRemoveClass(classes.indexOf(classroom)) }

            // A non-empty classroomId marks a class that already exists, and its row is locked.
            // Both branches set every flag because a recycled view may carry the other state.
            if (classroom.classroomId.isNotEmpty()) {
                itemView.findViewById<AppCompatImageView>(R.id.iv_delete).visibility = View.GONE
                itemView.findViewById<EditText>(R.id.et_number_of_students).isEnabled = false
                itemView.findViewById<Spinner>(R.id.sl_section).isEnabled = false
                itemView.findViewById<Spinner>(R.id.sl_subject).isEnabled = false
            } else {
                itemView.findViewById<AppCompatImageView>(R.id.iv_delete).visibility = View.VISIBLE
                itemView.findViewById<EditText>(R.id.et_number_of_students).isEnabled = true
                itemView.findViewById<Spinner>(R.id.sl_section).isEnabled = true
                itemView.findViewById<Spinner>(R.id.sl_subject).isEnabled = true
            }

            // Attached last, after the field already shows the bound value.
            itemView.findViewById<EditText>(R.id.et_number_of_students)
                .addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {

                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Clearing the field leaves the last parsed count in place. For example,
                        // backspacing "25" stores 2, and the then-empty text stores nothing, so
                        // the count stays 2.
                        if (s.toString().isNotEmpty()) {  // String cannot be empty
                            classroom.numberOfStudents = s.toString().toInt()
                        }
                    }
                }.also { studentsWatcher = it })
        }

        private fun buildSections(classroom: Classroom) {
            // The spinner position equals the list index, so the listener maps a position straight
            // to its text, with "-" at position 0 when nothing is chosen.
            val sections =
                arrayListOf(
                    "-",
                    "A",
                    "B",
                    "C",
                    "D",
                    "E",
                    "F",
                    "G",
                    "H",
                    "I",
                    "J",
                    "K",
                    "L",
                    "M",
                    "N",
                    "O",
                    "P",
                    "Q",
                    "R",
                    "S",
                    "T",
                    "U",
                    "V",
                    "W",
                    "X",
                    "Y",
                    "Z"
                )
            val sectionsAdapter =
                ArrayAdapter(itemView.context, R.layout.sections_spinner_row, sections)
            // A fresh adapter on every bind resets a recycled spinner before any saved section is
            // restored.
            itemView.findViewById<Spinner>(R.id.sl_section).adapter = sectionsAdapter

            // select existing classroom section
            if (classroom.classroomId.isNotEmpty()) {
                // Only existing classes restore a saved section; new rows start on "-".
                itemView.findViewById<Spinner>(R.id.sl_section)
                    .setSelection(sections.indexOf(classroom.section))
            }

            itemView.findViewById<Spinner>(R.id.sl_section).onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(parent: AdapterView<*>?) {

                    }

                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Stores the chosen text rather than the index; for example, position 2
                        // stores "B".
                        classroom.section = sections[position]
                    }
                }
        }

        private fun buildSubjects(classroom: Classroom) {
            // "Subject" at position 0 is the placeholder, in the same way as "-" for sections.
            val subjects =
                arrayListOf(
                    "Subject",
                    "Maths",
                    "Science",
                    "English",
                    "Social Studies",
                    "Environmental Studies"
                )
            val subjectsAdapter =
                ArrayAdapter(itemView.context, R.layout.sections_spinner_row, subjects)
            itemView.findViewById<Spinner>(R.id.sl_subject).adapter = subjectsAdapter

            // select existing classroom subject
            if (classroom.classroomId.isNotEmpty()) {
                itemView.findViewById<Spinner>(R.id.sl_subject)
                    .setSelection(subjects.indexOf(classroom.subject))
            }

            itemView.findViewById<Spinner>(R.id.sl_subject).onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(parent: AdapterView<*>?) {

                    }

                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // For example, position 3 stores "English" on the bound classroom.
                        classroom.subject = subjects[position]
                    }
                }
        }

        private fun onClickRemoveClass(position: Int) {
            // The published index comes from classes.indexOf at click time; whatever receives it
            // has to call removeClass for the row to go.
            EventBus.publish("class_remove", ConsumableEvent(false, position))
        }

    }

    fun addClass(classroom: Classroom) {
        classes.add(classroom)
        // The new item is always last. For example, with 3 rows the list size becomes 4 and index
        // 3 is reported as inserted.
        notifyItemInserted(classes.size - 1)
    }

    fun removeClass(position: Int) {
        // position must lie in 0 until classes.size, or removeAt throws IndexOutOfBoundsException.
        // The list shrinks before the notify call, so the RecyclerView reads the new count.
        classes.removeAt(position)
        notifyItemRemoved(position)
    }

}
