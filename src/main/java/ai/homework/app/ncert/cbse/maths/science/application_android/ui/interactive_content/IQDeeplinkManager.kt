/*
 * Holds process-wide deep link state in a singleton: whether a deep link is pending, its kind, and
 * the set or student submission it carries. reset puts every field back to its empty default. The
 * two extension functions compare a kind against a single enum value.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveSet
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveSubmissionStudent

object IQDeeplinkManager{
    var isDeeplink:Boolean = false
    var type: IQDeeplinkTypes = IQDeeplinkTypes.NO_DEEPLINK
    var interactiveSet: InteractiveSet? = null
    var interactiveSubmissionStudent: InteractiveSubmissionStudent? = null

    fun reset(){
        isDeeplink = false
        type = IQDeeplinkTypes.NO_DEEPLINK
        interactiveSet = null
        interactiveSubmissionStudent = null
    }
}

fun IQDeeplinkTypes.isShowSetDetails(): Boolean {
    return this == IQDeeplinkTypes.SHOW_SETS_DETAILS
}

fun IQDeeplinkTypes.isNoDeeplink(): Boolean {
    return this == IQDeeplinkTypes.NO_DEEPLINK
}
