/*
 * Holds the survey state shared with the fragment: the loaded response, the shuffled options and
 * the chosen answer. On submit it passes the question and sub-question, joined by a space,
 * together with the answer to appRepository twice, once as a user property and once as a tracked
 * submission. onBoardingSurveyResponse must be assigned before submission, or the lateinit read
 * throws.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.survey

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.onboarding.OnBoardingSurveyRCResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel

import android.content.Context

class OnBoardingSurveyViewModel(private val appRepository: AppRepository,
                                private val oldRepository: OldRepository) : BaseViewModel() {

        /**
         * Assigned by the fragment only when the load returns SUCCESS with data.
         */
        lateinit var onBoardingSurveyResponse: OnBoardingSurveyRCResponse

        /**
         * Written only with non-empty values from the fragment's selection observer.
         */
        var selectedOption: String = ""

        lateinit var options: List<String>

        /**
         * The fragment observes the returned value and reads its status and data fields.
         */
        fun getOnBoardingSurveyQuestionsFromRC(context:Context)=appRepository.getOnBoardingQuestion(context)

        fun saveSurveyResponseOnMixpanel(){
                // Question "Q" and sub-question "S" give the key "Q S", with selectedOption as its
                // value.
                appRepository.setMixpanelUserProperty(
                        onBoardingSurveyResponse.question +" " + onBoardingSurveyResponse.subQuestion, selectedOption)
                trackOnBoardingSurveySubmission()


        }

        /**
         * Uses the same joined key and answer as the user property, so both records match.
         */
        private fun trackOnBoardingSurveySubmission(){
                appRepository.trackOnBoardingSurveySubmission(
                        onBoardingSurveyResponse.question +" " + onBoardingSurveyResponse.subQuestion, selectedOption)
        }

}
