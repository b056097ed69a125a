/*
 * Process-wide LiveData holders shared between screens. BottomSheetSelector posts class, subject
 * and survey choices here for observers elsewhere, and AddNewClassroomActivity empties class and
 * subject on destroy.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.policy_consent.AndroidPolicyConsentData

import androidx.lifecycle.MutableLiveData

import java.util.TreeMap

object PatchManager {
    val patchUpdate: MutableLiveData<Boolean> = MutableLiveData()
    val treeMapClassSubjectsForToast: MutableLiveData<TreeMap<Any, Any>> =
        MutableLiveData<TreeMap<Any, Any>>()
    val subjectSelected: MutableLiveData<String> = MutableLiveData<String>()
    val classSelected: MutableLiveData<String> = MutableLiveData<String>()
    val onBoardingSurveyOptionSelected: MutableLiveData<String> = MutableLiveData<String>()
    val selectAnswerKey: MutableLiveData<String> = MutableLiveData<String>()
    /**
     * Because this is a var, reassigning it swaps the holder and leaves earlier observers on the
     * old one.
     */
    var policyConsentConfigData =
        MutableLiveData<AndroidPolicyConsentData>()
}
