/*
 * Backs a teacher profile screen and its referral section, keeping form fields as Compose state,
 * validating them and sending them to the repository. resetFieldValues fills the fields from the
 * locally stored "user_state" record, and a successful updateTeacherAccount writes the server's
 * reply back into that same record. Referral data is split into a remote configuration, used for
 * the share text and creative, and a list of referred users held as a UIState. getImageUri
 * downloads the configured creative into fileURI in the background, and shareAppClick then shares
 * either that file or plain text.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.profile.component

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.referral_users.ReferralUser
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.referral_users.rc.ReferralDataConfigRC
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.update_teacher.TeacherUpdateRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.UIState
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.download.DownloadManager
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.whatsapp.FileShareHelper
import ai.homework.app.ncert.cbse.maths.science.login.mappingPlaces.PlacesModel
import ai.homework.app.ncert.cbse.maths.science.model.InitState

import android.content.Context
import android.net.Uri
import android.os.Build

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import io.paperdb.Paper

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * The repository is the only data source; this class observes its flows in viewModelScope, so
 * those collections stop when the view model is cleared.
 */
class ProfileViewModel(private val oldRepository: OldRepository) :
    BaseViewModel() {

        /**
         * These plain fields are not assigned in this class and start empty, so callers must set
         * them before update or referral calls use them.
         */
        var teacherId: String = ""
        var phoneNumber: String = ""
        var schoolId: String = ""
        var deeplink: Boolean = false
        var teachingPlace: String = ""
        /**
         * Each form field is a mutableStateOf value, so a write here recomposes any composable
         * that reads it.
         */
        var isWhatsappConsent = mutableStateOf(false)
        var name = mutableStateOf("")
        var schoolName = mutableStateOf<PlacesModel?>(null)
        var city = mutableStateOf("")
        var nameErrorState = mutableStateOf(false)
        var gender = mutableStateOf("")
        /**
         * Fixed option lists for the gender, board and medium pickers; the chosen text, not an
         * index, is stored in the matching state.
         */
        var genderData = listOf("Female", "Male" , "Other")
        var schoolNameErrorState = mutableStateOf(false)
        var cityErrorState = mutableStateOf(false)
        var board = mutableStateOf("")
        var boardData = listOf("ICSE", "CBSE", "State")
        var medium = mutableStateOf("")
        var mediumData = listOf("English","Hindi")



        /**
         * Opens the onboarding screen in its organisation-search flow, passing the current phone
         * number.
         */
        fun onSearchFieldClick(context: Context) {
            ActivityLauncher.launchScreen(
                "onBoardingPhaseScreen",
                context,
                BundleProvider.getForOnBoardingScreen(
                    phoneNumber,
                    "flowTypeOrganisationSearch"
                )
            )
        }

        /**
         * Discards unsaved edits by reloading every form field from the stored state, falling back
         * to InitState.state when nothing has been saved yet.
         */
        fun resetFieldValues() {
            val settings =
                Paper.book().read<ai.homework.app.ncert.cbse.maths.science.model.State>("user_state", InitState.state)

            isWhatsappConsent.value = settings.user.isWhatsappConsent
            name.value = settings.user.firstName
            // Only the saved school name is kept; the other three PlacesModel arguments are empty
            // strings.
            schoolName.value = PlacesModel("", "", "" , settings.user.schoolName)
            city.value = settings.user.city
            gender.value = settings.user.gender
            board.value = settings.user.board
            medium.value = settings.user.medium
        }

        /**
         * Builds the request from the current field values, and a null school selection turns into
         * empty strings for every school-related field.
         */
        fun updateTeacherAccount() {

            oldRepository.updateTeacherAccount(
                TeacherUpdateRequestBody(

                    name = name.value,
                    schoolName = schoolName.value?.primaryText ?: "",
                    teachingPlaceId = schoolName.value?.id?:"",
                    teachingPlacePrimaryText = schoolName.value?.primaryText?:"",
                    teachingPlaceSecondaryText = schoolName.value?.secondaryText?: "",
                    teacherId = teacherId,
                    teachingPlace = teachingPlace,
                    city = city.value,
                    gender = gender.value,
                    board = board.value,
                    medium = medium.value,
                    whatsappConsent = isWhatsappConsent.value

                )
            ).onEach { result ->
                when (result.status) {
                    // On success the server's reply, not the local form, becomes the new source of
                    // truth.
                    Status.SUCCESS -> {

                        // The stored state is read again rather than reused, so fields not listed
                        // here keep their saved values.
                        result.data?.let {
                            val settings =
                                Paper.book().read<ai.homework.app.ncert.cbse.maths.science.model.State>("user_state", InitState.state)
                            settings.user.id = it.phoneNumber
                            settings.user.teacherId = it.teacherId
                            settings.user.isWhatsappConsent = it.whatsappConsent
                            settings.user.firstName = it.name
                            settings.user.gender = it.gender
                            settings.user.schoolName = it.schoolInstitute
                            settings.user.board = it.board
                            settings.user.medium = it.medium
                            settings.user.city = it.city

                            // Saves before calling updateTeacherProfile, so the stored record
                            // already holds the new values when that call runs.
                            Paper.book().write("user_state", settings)
                            oldRepository.updateTeacherProfile(
                                name = it.name,
                                gender = it.gender,
                                school = it.schoolInstitute,
                                whatsappConsent = it.whatsappConsent,
                                schoolMedium = it.medium,
                                cityTown = it.city,
                                board = it.board
                            )
                        }
                    }

                    // Only the error is surfaced; a loading status falls into the empty branch and
                    // changes nothing.
                    Status.ERROR -> {
                        showErrorSnackBarDialog()
                    }


                    else -> {
                        }
                }
            }.launchIn(viewModelScope)
        }

        /**
         * Works as a counter rather than a flag: each error adds one, so two errors in a row still
         * change the value, for example -1 becomes 0 and then 1.
         */
        var showErrorSnackbarId: MutableState<Int> = mutableStateOf(-1)
        var lastShownErrorSnackbarId: Int = -1

        private fun showErrorSnackBarDialog() {
            viewModelScope.launch {
                showErrorSnackbarId.value += 1
            }
        }

        /**
         * Checks the fields in order and stops at the first failure, so only one error flag is
         * raised per call; flags that were already set are never cleared here.
         */
        fun validateInputs(): Boolean {
            if (name.value.isBlank()) {
                nameErrorState.value = true
                return false
            }
            // A null school selection passes this check because the safe call gives null, which is
            // not equal to true; only a present but blank primary text fails.
            if(schoolName.value?.primaryText?.isBlank() == true && schoolName.value?.primaryText!="own")
            {
                schoolNameErrorState.value=true
                return false
            }
            if (city.value.isBlank()) {
                cityErrorState.value = true
                return false
            }
            return true
        }

        /**
         * A public mutable holder behind a read-only State view; it is not assigned in this class,
         * so its value must come from outside before the share methods can use it.
         */
        var _referralDataConfiguration: MutableState<ReferralDataConfigRC?> =
            mutableStateOf(null)

        val referralDataConfiguration: State<ReferralDataConfigRC?>
            get() = _referralDataConfiguration

        /**
         * Kept private so only getReferralUsers changes it, and screens read it through the
         * referralUser view.
         */
        private var _referralUser = mutableStateOf(UIState<List<ReferralUser>>())
        val referralUser: State<UIState<List<ReferralUser>>>
            get() = _referralUser

        /**
         * Hands back the repository's LiveData as is, so the caller observes it and decides what
         * to store in the configuration state.
         */
        fun getReferralRCConfig(context: Context): MutableLiveData<Resource<ReferralDataConfigRC>> {
            return oldRepository.getReferralRC(context)
        }

        /**
         * Each status replaces the whole UIState, so data from an earlier success is dropped while
         * loading or after an error.
         */
        fun getReferralUsers() {
            oldRepository.getReferralUsers(phoneNumber = phoneNumber)
                .onEach {

                    when (it.status) {

                        Status.SUCCESS -> {

                            it.data?.let { data ->

                                _referralUser.value = UIState(
                                    isLoading = false,
                                    data = data
                                )
                            }

                        }

                        // A success whose data is null leaves this loading state in place.
                        Status.LOADING -> {
                            _referralUser.value = UIState(
                                isLoading = true
                            )
                        }

                        // When no network error message is present, the fixed fallback text is
                        // shown instead.
                        Status.ERROR -> {

                            val errorMessage = it.networkError?.message ?: "Something Went wrong."
                            _referralUser.value = UIState(
                                error = errorMessage
                            )

                        }

                        else -> {}
                    }

                }.launchIn(viewModelScope)
        }

        /**
         * Set only by getImageUri and read by shareAppClick, so sharing before the download
         * finishes sends text only.
         */
        private var fileURI: Uri? = null

        fun getImageUri(context: Context) {
            // Runs on the IO dispatcher because the download does network and disk work. Any
            // exception is swallowed, so a failed download is not reported; fileURI is set only
            // when the file is there.
            CoroutineScope(Dispatchers.IO).launch {


                // The image takes priority: the video is downloaded only when the image URL is
                // missing or empty.
                val imageUrl =
                    referralDataConfiguration.value?.creativesToShare?.image ?: ""
                val videoUrl =
                    referralDataConfiguration.value?.creativesToShare?.video ?: ""
                if (imageUrl.isNotEmpty()) {
                    try {
                        fileURI = DownloadManager.checkAndDownloadFile(imageUrl, context = context).takeIf { File(it.path!!).exists() }
                    } catch (_: Exception) {
                    }
                } else if (videoUrl.isNotEmpty()) {
                    try {
                        fileURI = DownloadManager.checkAndDownloadFile(videoUrl, context = context).takeIf { File(it.path!!).exists() }
                    } catch (_: Exception) {
                    }
                }

            }
        }

        /**
         * Fallback share text; the phone number is added to the link's referrer parameter so the
         * referral can be tied to this user.
         */
        private fun defaultMessageToSend() : String = " *Check this app out!*\n\n" +
                "It has-\n\n *Pre-typed questions* from the best reference books like RD Sharma, RS Agarwal, Oswaal, S chand & many more\n\n" +
                "⌚ You can *prepare homework in less than 10 minutes* from here\n\n" +
                " It is very *easy & fun for the students* to submit the homework using this app\n\n" +
                "You can download it here - \n\n" +
                "link: https://play.google.com/store/apps/details?id=ai.homework.app.ncert.cbse.maths.science&referrer=trf:$phoneNumber"

        /**
         * Records the share through the repository before any share screen opens.
         */
        fun shareAppClick(context: Context) {

            // Uses the remote message if one is set, otherwise the built-in text.
            val message = referralDataConfiguration.value?.message ?: defaultMessageToSend()
            oldRepository.trackReferralOnWhatsapp(
                message = message,
                userNumber = phoneNumber
            )
            val fileShareHelper = FileShareHelper()

            // The file is attached only on SDK 28 or lower; for example, with a downloaded file on
            // SDK 29 the text path is taken and the file is ignored.
            if(fileURI !=null && Build.VERSION.SDK_INT <= 28)
            {
               fileShareHelper.shareFileFromURI(
                   messageToSend = referralDataConfiguration.value?.message ?: defaultMessageToSend(),
                   title = referralDataConfiguration.value?.title ?: "",
                   fileURI = fileURI,
                   context = context

               )
            }
            else
            {
               // Text-only path, used when no file was downloaded or on newer SDK levels.
               fileShareHelper.shareMessageOnWhatsAppOrOthers(
                   textMessage = message, context = context)
            }

        }

        /**
         * Passes a named event and optional parameters straight to the repository; the two methods
         * below send fixed names with no parameters.
         */
        fun trackGenericEvent(event : String , params : JSONObject?)
        {
            oldRepository.trackGenericEvent(event = event, params = params)
        }

        fun trackEditProfileScreenEvent()
        {
            oldRepository.trackGenericEvent("profile_edit_screen", null)
        }

        fun trackProfileReferralScreenEvent()
        {
            oldRepository.trackGenericEvent("profile_referral_screen", null)
        }
        /**
         * Picker state for the medium list: the index starts at the first entry and the menu
         * starts closed.
         */
        var selectedMediumIndex: MutableState<Int> = mutableStateOf(0)
        var mediumExpandedState= mutableStateOf(false)

    }
