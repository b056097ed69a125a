/*
 * Shows one section of a bulk class-enrolment form in a sectioned list, titled by `header`. The
 * section lists the classrooms in `classes` and ends with an add-class row. Each classroom row
 * writes its section, subject and student count straight back into its `Classroom` as the user
 * edits them. Rows whose `classroomId` is non-empty are locked. Add and delete taps are not
 * applied here: they are published on the `EventBus` tagged with `header`, and `addClass` and
 * `removeClass` are the calls that change the list and notify the view.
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
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat

import com.cruxlab.sectionedrecyclerview.lib.BaseSectionAdapter
import com.cruxlab.sectionedrecyclerview.lib.SectionAdapter

class BulkClassesSectionAdapter(
    private var classes: MutableList<Classroom>,
    private val header: String,
    private val subjectsLaunched: ArrayList<String>,
) :
    SectionAdapter<BulkClassesSectionAdapter.ItemViewHolder, BulkClassesSectionAdapter.BulkClassSectionHeaderViewHolder>(
        true,
        true
    ) {

    /**
     * One row per classroom plus the trailing add-class row, so 3 classes give 4 rows with the
     * button at position 3.
     */
    override fun getItemCount(): Int {
        return classes.size+1
    }

    override fun onCreateItemViewHolder(parent: ViewGroup?, type: Short): ItemViewHolder {
        // The add-class row is the only one typed `ACTION_TYPE_ADD_CLASS`. Every other type falls
        // through to the editable classroom layout.
        return if (type.toInt() == BulkClassesSectionAdapter.ACTION_TYPE_ADD_CLASS.toInt()) {
            AddClassViewHolder(
                LayoutInflater.from(parent?.context)
                    .inflate(R.layout.row_add_new_class_revision_series, parent, false)
            )
        } else {
            BulkClassSectionViewHolder(
                LayoutInflater.from(parent?.context)
                    .inflate(R.layout.row_class_bulk_enrol, parent, false)
            )
        }
    }

    override fun getItemViewType(position: Int): Short {
        // The position equal to `classes.size` is the slot just past the last classroom, which is
        // the add-class button.
        return if(position == classes.size){
            BulkClassesSectionAdapter.ACTION_TYPE_ADD_CLASS
        }else{
            super.getItemViewType(position)
        }
    }

    override fun onBindItemViewHolder(
        holder: BulkClassesSectionAdapter. ItemViewHolder,
        position: Int
    ) {
        // This must pick the same row as `getItemViewType`, or the cast below fails. That holds
        // only while the section position matches the list index.
        if(holder.getSectionAdapterPosition() == classes.size){
            //load add class button
            val addClassViewHolder = holder as AddClassViewHolder
            addClassViewHolder.bind()
        }else{
            //load added class
            val bulkClassSectionViewHolder = holder as BulkClassSectionViewHolder
            bulkClassSectionViewHolder.bind(classes[position], position);
        }
    }


    override fun onCreateHeaderViewHolder(parent: ViewGroup?): BulkClassSectionHeaderViewHolder {
        return BulkClassSectionHeaderViewHolder(
            LayoutInflater.from(parent?.context)
                .inflate(R.layout.header_bulk_class_section, parent, false)
        )
    }

    override fun onBindHeaderViewHolder(holder: BulkClassSectionHeaderViewHolder?) {
        if (holder != null) {
            holder.bind(header)
        };
    }

    /**
     * Returns the live list, not a copy, so callers see the edits the row listeners make.
     */
    fun getClasses(): MutableList<Classroom> = classes

    fun addClass(classroom: Classroom){
        classes.add(classroom)
        // The new item is appended, so it lands at the old size. With 2 classes it goes to index
        // 2, and the add button moves to 3.
        notifyItemInserted(classes.size-1)
    }

    /**
     * `position` must be a valid index into `classes`. The row listeners publish `indexOf` for
     * this purpose.
     */
    fun removeClass(position: Int){
        classes.removeAt(position)
        notifyItemRemoved(position)
    }


    /**
     * A common base so that `onCreateItemViewHolder` can return either of the two row kinds.
     */
    open inner class ItemViewHolder(itemView: View) :
        BaseSectionAdapter.ItemViewHolder(itemView)

    /**
     * Holders are recycled across classrooms, so `bind` resets every view and listener for the new
     * classroom.
     */
    inner class BulkClassSectionViewHolder(itemView: View) : ItemViewHolder(itemView) {

        /**
         * Keeps the watcher added by the previous `bind` so that it can be detached before this
         * holder shows another classroom.
         */
        private var studentsWatcher: TextWatcher? = null

        fun bind(classroom: Classroom, position: Int) {

            buildSections(classroom)
            buildSubjects(classroom)

            // The old watcher is removed before `setText`. Otherwise the programmatic text change
            // would be parsed into the classroom this holder showed before.
            studentsWatcher?.let {
                itemView.findViewById<EditText>(R.id.et_number_of_students).removeTextChangedListener(it)
            }
            itemView.findViewById<EditText>(R.id.et_number_of_students).
                setText(classroom.numberOfStudents.toString())

            itemView.findViewById<AppCompatImageView>(R.id.iv_delete).
                setOnClickListener { onClickRemoveClass(getClasses().indexOf(classroom)) }

            // A non-empty `classroomId` marks a saved classroom, so delete is hidden and every
            // input is disabled. Both branches set all four views, so a recycled row never keeps
            // the other state.
            if(classroom.classroomId.isNotEmpty()){
                itemView.findViewById<AppCompatImageView>(R.id.iv_delete).visibility = View.GONE
                itemView.findViewById<EditText>(R.id.et_number_of_students).isEnabled = false
                itemView.findViewById<Spinner>(R.id.sl_section).isEnabled = false
                itemView.findViewById<Spinner>(R.id.sl_subject).isEnabled = false
            }else{
                itemView.findViewById<AppCompatImageView>(R.id.iv_delete).visibility = View.VISIBLE
                itemView.findViewById<EditText>(R.id.et_number_of_students).isEnabled = true
                itemView.findViewById<Spinner>(R.id.sl_section).isEnabled = true
                itemView.findViewById<Spinner>(R.id.sl_subject).isEnabled = true
            }

            val watcher = object : TextWatcher{
                override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(s: CharSequence, p1: Int, p2: Int, p3: Int) {
                    // Empty text (a cleared field) leaves the previous count unchanged. Any other
                    // text is parsed as an integer.
                    if(s.toString().isNotEmpty()){
                        classroom.numberOfStudents = Integer.parseInt(s.toString())
                    }
                }

                override fun afterTextChanged(p0: Editable?) {

                }
            }
            itemView.findViewById<EditText>(R.id.et_number_of_students).addTextChangedListener(watcher)
            studentsWatcher = watcher
        }


        private fun buildSections(classroom: Classroom){
            // Index 0 is the "-" placeholder. Letters follow, so "A" sits at 1 and "C" at 3.
            val sectionNames = arrayListOf("-","A", "B", "C", "D", "E", "F", "G", "H", "I",
                "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z")

            val sections = ArrayAdapter(itemView.context, R.layout.sections_spinner_row, sectionNames)
            itemView.findViewById<Spinner>(R.id.sl_section).adapter = sections

            // Only saved classrooms restore their stored section. New ones keep the adapter's
            // default selection.
            if(classroom.classroomId.isNotEmpty()){
                itemView.findViewById<Spinner>(R.id.sl_section).setSelection(sectionNames.indexOf(classroom.section))
            }

            itemView.findViewById<Spinner>(R.id.sl_section).onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The position maps back through the same `sectionNames` list the spinner
                    // shows.
                    classroom.section = sectionNames[position]
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {

                }

            }

        }

        private fun buildSubjects(classroom: Classroom){
            // This is the shared `subjectsLaunched` list itself, so the insertion below changes it
            // for every row and for the caller.
            var subjectNames = subjectsLaunched

            // The check keeps "Subject" from being inserted once per bind. After the first row it
            // is already at index 0, and real subjects start at 1.
            if(subjectNames[0] != "Subject"){
                subjectNames.add(0,"Subject")
            }

            val subjects = ArrayAdapter(itemView.context, R.layout.sections_spinner_row, subjectNames)
            itemView.findViewById<Spinner>(R.id.sl_subject).adapter = subjects

            if(classroom.classroomId.isNotEmpty()){
                itemView.findViewById<Spinner>(R.id.sl_subject).setSelection(subjectNames.indexOf(classroom.subject))
            }

            itemView.findViewById<Spinner>(R.id.sl_subject).onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // This can store the "Subject" placeholder if position 0 is chosen.
                    classroom.subject = subjectNames[position]
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {

                }

            }

        }


        private fun onClickRemoveClass(position: Int){
            // The payload pairs this section's `header` with the row index, so one listener can
            // tell which section to remove from.
            EventBus.publish(
                "class_remove",
                ConsumableEvent(false, listOf(header, position))
            )
        }

    }

    inner class AddClassViewHolder(itemView: View) : ItemViewHolder(itemView) {

        fun bind() {

            itemView.findViewById<LinearLayoutCompat>(R.id.ll_add_class).setOnClickListener {
                onClickAddClass()
            }
        }

        private fun onClickAddClass(){
            // Only the section `header` is sent, telling the listener which section should get a
            // new class.
            EventBus.publish(
                "class_add",
                ConsumableEvent(false, header)
            )
        }

    }

    inner class BulkClassSectionHeaderViewHolder(itemView: View) :
        BaseSectionAdapter.HeaderViewHolder(itemView) {

        fun bind(header: String) {
            itemView.findViewById<TextView>(R.id.tv_header).text = header
        }

    }

    companion object {
        /**
         * The row type of the trailing add-class row, checked in both `getItemViewType` and
         * `onCreateItemViewHolder`.
         */
        const val ACTION_TYPE_ADD_CLASS: Short = 1
    }
}
