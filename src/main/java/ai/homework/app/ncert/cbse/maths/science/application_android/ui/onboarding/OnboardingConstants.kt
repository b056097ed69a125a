/*
 * Holds app-wide LiveData holders for onboarding choices: medium, number of students, places,
 * phone number, phone-field enablement and policy consent. Because this is a singleton object,
 * every observer reads and writes the same values.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding

import ai.homework.app.ncert.cbse.maths.science.login.mappingPlaces.PlacesModel

import androidx.lifecycle.MutableLiveData

object OnboardingConstants {

    val selectedMedium = MutableLiveData<String>()
    val selectedNoOfStudent = MutableLiveData<String>()
    val placesLiveData = MutableLiveData<PlacesModel>()
    val userPhoneNumber = MutableLiveData<String>()
    val toEnablePhoneNumberEd = MutableLiveData<Boolean>()
    val policyConsentLiveData = MutableLiveData<Boolean>()
}
