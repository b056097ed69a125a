/*
 * Callbacks from the section cards: choosing an existing classroom, or asking to add a new
 * section.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.sectionselection.listener

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classes.Classroom

interface SectionListener{
    fun onSectionClicked(classRoomCode: String, classSection: String, classroom: Classroom)
    fun onAddNewSectionClicked()
}
