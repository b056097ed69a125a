/*
 * Calling an instance passes its HomeworkTypeConfig's type string to the supplied callback, so
 * each instance binds one option to its click.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen.tabs

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_details.HomeworkTypeConfig

class FirstHomeworkCreateOptionClick (
    val onItemClicked: (String) -> Unit,
    val hwType: HomeworkTypeConfig
) {

    operator fun invoke() {
        onItemClicked(hwType.type)
    }
}
