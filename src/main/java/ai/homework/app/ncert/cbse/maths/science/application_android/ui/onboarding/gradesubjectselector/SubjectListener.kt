/*
 * Callback that a subject row calls when tapped. It receives the subject's name, its owning class,
 * the Subject itself and the class's standard name, which may be null.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.gradesubjectselector

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classes.Classes
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classes.Subject

interface SubjectListener {
    fun onSubjectClicked(subjectName: String,classes: Classes,subject: Subject,standardName :String?)
}
