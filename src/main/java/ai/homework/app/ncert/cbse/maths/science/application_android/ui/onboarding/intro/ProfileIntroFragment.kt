/*
 * Collects the first onboarding profile details for a user and sends them to the next onboarding
 * screen. For profile type 3 it shows Compose drop-downs for class and section, and it can
 * preselect them from a deep-link classroom. For the other types it asks for a name and a gender.
 * Taps on the gender tiles and Continue all go through one onClick, which validates the input and
 * navigates by profile type. It then writes the choices into OnBoardingPhaseSharedViewModel so
 * later fragments can read them. The fields genderType, className and section are shared by the
 * Compose callbacks, the click handler and the validation code, and an empty string in them means
 * nothing has been chosen.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.intro

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.FragmentComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.ComposeDropDownMenu
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.AppandroidTheme
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.mediumDarkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.red
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.phase.OnBoardingPhaseSharedViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom.toDeeplinkClassroomData
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants.AppConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.absolutePadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation

import javax.inject.Inject

/**
 * The fragment is its own View.OnClickListener, so every view registered in setOnClickListener
 * lands in the single onClick below, which branches on the view id.
 */
class ProfileIntroFragment : BaseFragment<ProfileIntroViewModel>(), View.OnClickListener {

    /**
     * Assigned in setupView, and every navigate call goes through ?., so a tap on Continue before
     * setupView runs navigates nowhere.
     */
    var navController: NavController? = null

    /**
     * Injected in injectDependencies; as a lateinit it throws UninitializedPropertyAccessException
     * if it is read before injection, for example from observeChanges.
     */
    @Inject
    lateinit var onBoardingPhaseSharedViewModel: OnBoardingPhaseSharedViewModel

    /**
     * Stays empty until a gender tile is tapped, then holds the resource string for that gender.
     * Validation and the name watcher test it for emptiness, and observeChanges compares against
     * the same resource strings.
     */
    var genderType: String = ""
    /**
     * An empty value means no class is chosen. Picking "None" in the drop-down also stores an
     * empty string, so validation treats it as no choice.
     */
    var className: String = ""
    /**
     * Compose state, so when showValidationError sets it the class error text under the drop-down
     * recomposes.
     */
    private val showClassnameError = mutableStateOf(false)
    /**
     * Uses the same empty-means-unchosen rule as className; "None" is stored as an empty string.
     */
    var section: String = ""
    /**
     * Compose state read by the section column, so changing it shows or hides the section error
     * text.
     */
    private val showSectionError = mutableStateOf(false)
    override fun injectDependencies(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun provideLayoutId(): Int {
        return R.layout.fragment_profile_intro
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated here so that its ComposeView can receive the class and section
        // pickers before the view is returned.
        val view = inflater.inflate(R.layout.fragment_profile_intro, container, false)
        view.findViewById<ComposeView>(R.id.composeView).setContent {
            // The remember calls keep the open state and the selected index across recompositions;
            // index 0 is "None" in both lists.
            val classnameExpanded = remember { mutableStateOf(false) }
            val selectedClassnameIndex = remember { mutableStateOf(0) }
            // There are 15 entries, and the drop-down selection is an index into this list, so
            // reordering it changes which class an index stands for. For example, index 2 is
            // "9th".
            val classnameOptions = listOf("None", "10th", "9th", "8th", "7th", "6th","5th", "4th", "3rd", "2nd","1st", "LKG", "UKG", "11th", "12th")
            val sectionExpanded = remember { mutableStateOf(false) }
            val selectedSectionIndex = remember { mutableStateOf(0) }
            // There are 27 entries: "None" followed by the letters A to Z, so the letter at index
            // i is the i-th letter of the alphabet.
            val sectionOptions = listOf("None", "A", "B", "C", "D", "E", "F", "G", "H", "I","J", "K", "L", "M", "N","O", "P", "Q", "R", "S","T", "U", "V", "W", "X","Y", "Z")

            // get classname and sectionname for deeplink
            if (AppConstants.DeepLinkStudentVariables.classroomID.isNotEmpty()) {
                // This runs only when a deep-link classroom id is present. The result is observed
                // with the view lifecycle, so updates stop when the view is destroyed.
                val classroomData = viewModel.getClassroomById(AppConstants.DeepLinkStudentVariables.classroomID)
                classroomData.observe(viewLifecycleOwner) { result ->
                    when (result.status) {
                        Status.SUCCESS -> {
                            val classroomResponse = result.data
                            val classroomData = classroomResponse?.toDeeplinkClassroomData()
                            // indexOf returns -1 when the class name is null or not in the list,
                            // and that -1 becomes the selected index. The className field still
                            // receives the raw name, or an empty string when it is null.
                            selectedClassnameIndex.value = classnameOptions.indexOf(classroomData?.className)
                            className = classroomData?.className.orEmpty()
                            selectedSectionIndex.value = sectionOptions.indexOf(classroomData?.section)
                            section = classroomData?.section.orEmpty()
                        }
                        else -> {}
                    }
                }
            }
            // All the Compose content is inside this check, so for any profile type other than 3
            // the ComposeView stays empty and only the XML name and gender inputs apply.
            AppandroidTheme {
                if (viewModel.getProfileType() == 3) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .absolutePadding(bottom = 5.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The class and section columns each get weight 0.3, so they are equally
                        // wide and together take only part of the row.
                        Column(
                            modifier = Modifier
                                .weight(.3f)
                        ) {
                            Text(
                                text = "Class",
                                modifier = Modifier
                                    .padding(vertical = 8.dp),
                                color = darkGrey,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                            )
                            Spacer(modifier = Modifier.height(4.dp))
                            Card(
                                elevation = 0.dp,
                                shape = RoundedCornerShape(CornerSize(8.dp))
                            ) {
                                // The arguments are the options, the open flag, the selected
                                // index, then callbacks to open the menu, dismiss it and pick an
                                // index.
                                ComposeDropDownMenu(
                                    classnameOptions,
                                    classnameExpanded.value,
                                    selectedClassnameIndex.value,
                                    {
                                        classnameExpanded.value = true
                                    },
                                    {
                                        classnameExpanded.value = false
                                    },
                                    { index ->
                                        if (index in 0..classnameOptions.size - 1) {
                                            // This runs only for an index inside the list. It
                                            // closes the menu and updates className, so picking
                                            // index 3 stores "8th".
                                            selectedClassnameIndex.value = index
                                            classnameExpanded.value = false
                                            // "None" is mapped to an empty string so that
                                            // validateFields sees no class chosen and shows the
                                            // error again.
                                            className = if (classnameOptions[index] != "None") classnameOptions[index] else ""
                                        }
                                    },
                                    textColor = mediumDarkGrey
                                )
                            }
                            // The flag starts false and is set only in showValidationError, so
                            // this text appears only after a failed Continue.
                            if (showClassnameError.value) {
                                Spacer(modifier = Modifier.height(4.dp))
                                Text(
                                    text = "Please select class",
                                    modifier = Modifier
                                        .padding(vertical = 8.dp),
                                    color = red,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Light,
                                )
                            }
                        }
                        Spacer(modifier = Modifier.width(16.dp))
                        Column(
                            modifier = Modifier
                                .weight(.3f)
                        ) {
                            Text(
                                text = "Section",
                                modifier = Modifier
                                    .padding(vertical = 8.dp),
                                color = darkGrey,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                lineHeight = 14.sp,
                            )
                            Spacer(modifier = Modifier.height(4.dp))
                            Card(
                                elevation = 0.dp,
                                shape = RoundedCornerShape(CornerSize(8.dp))
                            ) {
                                ComposeDropDownMenu(
                                    sectionOptions,
                                    sectionExpanded.value,
                                    selectedSectionIndex.value,
                                    {
                                        sectionExpanded.value = true
                                    },
                                    {
                                        sectionExpanded.value = false
                                    },
                                    { index ->
                                        if (index in 0..sectionOptions.size - 1) {
                                            // The index is checked against 0..26 before it is
                                            // used, so it cannot go outside sectionOptions.
                                            selectedSectionIndex.value = index
                                            sectionExpanded.value = false
                                            // As with classes, "None" becomes an empty section;
                                            // picking index 1 stores "A".
                                            section = if (sectionOptions[index] != "None") sectionOptions[index] else ""
                                        }
                                    },
                                    textColor = mediumDarkGrey
                                )
                            }
                            // This is the section counterpart of the class error, driven by
                            // showSectionError.
                            if (showSectionError.value) {
                                Spacer(modifier = Modifier.height(4.dp))
                                Text(
                                    text = "Please select section",
                                    modifier = Modifier
                                        .padding(vertical = 8.dp),
                                    color = red,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Light,
                                )
                            }
                        }
                    }
                }
            }

        }
        return view
    }

    /**
     * rootView is set first because every later helper looks views up through rootView?; before
     * that assignment those lookups do nothing. Then the header is filled, the listeners are
     * attached, the shared gender is observed and an open event is tracked.
     */
    override fun setupView(view: View) {
        rootView = view
        navController = Navigation.findNavController(view)
        setProfileData(view)
        setOnClickListener(view)
        setTextWatcher(view)
        observeChanges()
        viewModel.trackOpenIntroScreen()
    }

    /**
     * Keeps the gender tiles in step with the shared userGenderLiveData, for example after
     * Continue posts it. The observer changes only tile backgrounds, not genderType, and it is
     * tied to the fragment's lifecycle rather than the view's.
     */
    private fun observeChanges() {
        onBoardingPhaseSharedViewModel.userGenderLiveData.observe(this) {
            // The value is matched against the localized male, female and others strings. Any
            // other value, including an empty one, leaves the backgrounds as they are.
            if (it == getString(R.string.male_text)) {
                rootView?.findViewById<AppCompatTextView>(R.id.tvFemale)?.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.bg_editext_mobile)
                rootView?.findViewById<AppCompatTextView>(R.id.tvMale)?.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.bg_editext_filled)
                rootView?.findViewById<AppCompatTextView>(R.id.tvOther)?.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.bg_editext_mobile)
            } else if (it == getString(R.string.female_text)) {
                rootView?.findViewById<AppCompatTextView>(R.id.tvFemale)?.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.bg_editext_filled)
                rootView?.findViewById<AppCompatTextView>(R.id.tvMale)?.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.bg_editext_mobile)
                rootView?.findViewById<AppCompatTextView>(R.id.tvOther)?.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.bg_editext_mobile)
            } else if (it == getString(R.string.others_text)) {
                rootView?.findViewById<AppCompatTextView>(R.id.tvFemale)?.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.bg_editext_mobile)
                rootView?.findViewById<AppCompatTextView>(R.id.tvMale)?.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.bg_editext_mobile)
                rootView?.findViewById<AppCompatTextView>(R.id.tvOther)?.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.bg_editext_filled)
            }

        }
    }

    /**
     * The name field re-evaluates the Continue button look on every change, using the same rule as
     * checkEditText but also requiring a gender.
     */
    private fun setTextWatcher(view: View) {
        view.findViewById<EditText>(R.id.edYourName).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The button looks enabled only when the name is non-empty and a gender is chosen.
                // Typing "a" before any gender tap keeps the disabled background.
                if (s!!.isNotEmpty()) {
                    if (genderType.isNotEmpty()) {
                        enableDisableButton(true)
                    } else {
                        enableDisableButton(false)
                    }
                } else {
                    enableDisableButton(false)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(p0: Editable?) {}

        })
    }

    /**
     * Only the background drawable of btnContinue changes, so the listener stays attached and
     * onClick still runs validateFields on every tap.
     */
    private fun enableDisableButton(toEnable: Boolean) {
        if (toEnable) {
            rootView?.findViewById<Button>(R.id.btnContinue)?.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.button_primary_bg)
        } else {
            rootView?.findViewById<Button>(R.id.btnContinue)?.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.button_primary_disabled_bg)
        }
    }

    /**
     * The three gender tiles, Continue and the back icon all share this fragment as their
     * listener.
     */
    private fun setOnClickListener(view: View) {
        view.findViewById<AppCompatTextView>(R.id.tvFemale).setOnClickListener(this)
        view.findViewById<AppCompatTextView>(R.id.tvMale).setOnClickListener(this)
        view.findViewById<AppCompatTextView>(R.id.tvOther).setOnClickListener(this)
        view.findViewById<Button>(R.id.btnContinue)?.setOnClickListener(this)
        view.findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener(this)
    }

    // 1-teacher 2-tutor 3-student 4-parent 5-school
    private fun setProfileData(view: View) {
        // Picks the header title and illustration from the profile type code described above. Any
        // code outside 1 to 5 leaves the layout's defaults in place.
        when (viewModel.getProfileType()) {
            1 -> {
                view.findViewById<TextView>(R.id.tvProfileType).text =
                    getString(R.string.teacher_profile)
                view.findViewById<AspectImageView>(R.id.ivUserTypeImage)
                    .setImageResource(R.drawable.ic_onboarding_teacher_reg)
            }

            2 -> {
                view.findViewById<TextView>(R.id.tvProfileType).text =
                    getString(R.string.tutor_profile)
                view.findViewById<AspectImageView>(R.id.ivUserTypeImage)
                    .setImageResource(R.drawable.ic_onboarding_tutor_reg)
            }

            3 -> {
                view.findViewById<TextView>(R.id.tvProfileType).text =
                    getString(R.string.student_profile)
                view.findViewById<AspectImageView>(R.id.ivUserTypeImage)
                    .setImageResource(R.drawable.ic_onboarding_student_reg)
            }

            4 -> {
                view.findViewById<TextView>(R.id.tvProfileType).text =
                    getString(R.string.parent_profile)
                view.findViewById<AspectImageView>(R.id.ivUserTypeImage)
                    .setImageResource(R.drawable.ic_onboarding_parent_reg)
            }

            5 -> {
                view.findViewById<TextView>(R.id.tvProfileType).text =
                    getString(R.string.school_profile)
                view.findViewById<AspectImageView>(R.id.ivUserTypeImage)
                    .setImageResource(R.drawable.ic_onboarding_school_reg)
            }
        }
    }

    /**
     * v?.id is null for a null view, so nothing in the when matches and the tap is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnContinue -> {
                // The Continue tap is tracked before validation, so failed attempts are counted
                // too.
                viewModel.trackContinueButton()
                // On failure, validateFields has already shown the errors, and nothing is posted,
                // navigated or stored.
                if (validateFields()) {
                    //For sharing name and gender with other fragments
                    onBoardingPhaseSharedViewModel.userGenderLiveData.postValue(genderType)
                    // The shared live data gets the shortened name from getTrimmedNameText, while
                    // setDataForRequest later stores the full text.
                    onBoardingPhaseSharedViewModel.userNameLiveData.postValue(
                        getTrimmedNameText(
                            rootView?.findViewById<EditText>(R.id.edYourName)?.text.toString()
                        )
                    )

                    // Codes 1 and 5 share one destination. Any other code navigates nowhere, but
                    // setDataForRequest still runs afterwards.
                    when (viewModel.getProfileType()) {
                        1 ->{
                            navController?.navigate(R.id.action_profileIntroFragment_to_teacherOnBoardingFragment)
                        }

                        2 -> {
                            navController?.navigate(R.id.action_profileIntroFragment_to_tutorOnBoardingFragment)
                        }

                        3 -> {
                            navController?.navigate(R.id.action_profileIntroFragment_to_teacherConsentFragment)
                        }

                        4 -> {
                            navController?.navigate(R.id.action_profileIntroFragment_to_teacherSchoolDetailsFragment)
                        }

                        5 -> {
                            navController?.navigate(R.id.action_profileIntroFragment_to_teacherOnBoardingFragment)
                        }
                    }
                    // This stores the name, gender, class and section into the shared view model
                    // after the navigate call has been issued.
                    setDataForRequest()
                }
            }

            R.id.tvFemale -> {
                // The chosen gender is saved, tracked and highlighted, leaving the other two tiles
                // unhighlighted. The button state is then refreshed because a gender may have just
                // completed the input.
                genderType = getString(R.string.female_text)
                viewModel.trackGender(genderType)
                rootView?.findViewById<AppCompatTextView>(R.id.tvFemale)?.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.bg_editext_filled)
                rootView?.findViewById<AppCompatTextView>(R.id.tvMale)?.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.bg_editext_mobile)
                rootView?.findViewById<AppCompatTextView>(R.id.tvOther)?.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.bg_editext_mobile)
                // checkEditText tests only the name, which is enough here because a gender was
                // just set.
                checkEditText()
            }

            R.id.tvMale -> {
                // This is the same sequence as the female branch, with only the male tile
                // highlighted.
                genderType = getString(R.string.male_text)
                viewModel.trackGender(genderType)
                rootView?.findViewById<AppCompatTextView>(R.id.tvFemale)?.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.bg_editext_mobile)
                rootView?.findViewById<AppCompatTextView>(R.id.tvMale)?.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.bg_editext_filled)
                rootView?.findViewById<AppCompatTextView>(R.id.tvOther)?.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.bg_editext_mobile)
                checkEditText()
            }

            R.id.tvOther -> {
                // This is the same sequence again, with only the other tile highlighted.
                genderType = getString(R.string.others_text)
                viewModel.trackGender(genderType)
                rootView?.findViewById<AppCompatTextView>(R.id.tvFemale)?.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.bg_editext_mobile)
                rootView?.findViewById<AppCompatTextView>(R.id.tvMale)?.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.bg_editext_mobile)
                rootView?.findViewById<AppCompatTextView>(R.id.tvOther)?.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.bg_editext_filled)
                checkEditText()
            }
            R.id.ivBack ->{
                // Back closes the whole host activity instead of popping the navigation stack.
                requireActivity().finish()
            }
        }
    }

    /**
     * Profile type 3 needs a class and a section and ignores the name and gender. All other types
     * need a name and a gender and ignore class and section. For example, a student with class
     * "9th" and section empty fails.
     */
    private fun validateFields(): Boolean {
        val userName = rootView?.findViewById<EditText>(R.id.edYourName)?.text.toString()
        if (viewModel.getProfileType() == 3){
            if (className.isEmpty() || section.isEmpty())
            {
                showValidationError()
                return false
            }
            return true
        } else {
            if (userName.isEmpty() || genderType.isEmpty()) {
                showValidationError()
                return false
            }
            return true
        }
    }

    /**
     * Both the name/gender errors and the class/section errors are recomputed on every call,
     * whatever the profile type, so each error view shows the current state.
     */
    private fun showValidationError() {
        val isNameEmpty =
            rootView?.findViewById<EditText>(R.id.edYourName)?.text.toString().isEmpty()
        // isGenderMissing is true when no gender was chosen, as isNameEmpty above is when the
        // name is empty.
        val isGenderMissing = genderType.isEmpty()
        // The four branches cover every combination of the two flags, so each error view ends up
        // either visible or gone.
        if (isNameEmpty && !isGenderMissing) {
            rootView?.findViewById<TextView>(R.id.tvErrorViewName)?.visibility = View.VISIBLE
            rootView?.findViewById<TextView>(R.id.tvErrorViewGender)?.visibility = View.GONE
        } else if (!isNameEmpty && isGenderMissing) {
            rootView?.findViewById<TextView>(R.id.tvErrorViewGender)?.visibility = View.VISIBLE
            rootView?.findViewById<TextView>(R.id.tvErrorViewName)?.visibility = View.GONE
        } else if (!isNameEmpty && !isGenderMissing) {
            rootView?.findViewById<TextView>(R.id.tvErrorViewName)?.visibility = View.GONE
            rootView?.findViewById<TextView>(R.id.tvErrorViewGender)?.visibility = View.GONE
        } else if (isNameEmpty && isGenderMissing) {
            rootView?.findViewById<TextView>(R.id.tvErrorViewName)?.visibility = View.VISIBLE
            rootView?.findViewById<TextView>(R.id.tvErrorViewGender)?.visibility = View.VISIBLE
        }

        // These values are written for every profile type, but the Compose error texts exist only
        // when the type is 3.
        if (className.isEmpty() && section.isNotEmpty()) {
            showClassnameError.value = true
            showSectionError.value = false
        } else if (className.isNotEmpty() && section.isEmpty()) {
            showClassnameError.value = false
            showSectionError.value = true
        } else if (className.isNotEmpty() && section.isNotEmpty()) {
            showClassnameError.value = false
            showSectionError.value = false
        } else if (className.isEmpty() && section.isEmpty()) {
            showClassnameError.value = true
            showSectionError.value = true
        }
    }

    /* Holds data in a common shared viewmodel for other fragments*/
    private fun setDataForRequest() {
        // The raw, untrimmed name text is stored, unlike the value posted to userNameLiveData.
        onBoardingPhaseSharedViewModel.name = rootView?.findViewById<EditText>(R.id.edYourName)?.text.toString()
        onBoardingPhaseSharedViewModel.gender = genderType
        onBoardingPhaseSharedViewModel.class_name = className
        onBoardingPhaseSharedViewModel.section = section
    }

    // Long names with a space are cut before their last word
    private fun getTrimmedNameText(nameText: String): String {
        // For example, "abcd efgh" has 9 characters and a space at index 4, so it becomes "abcd".
        // "ab cd", with 5 characters, and "abcdefghij", with no space, are returned unchanged.
        var validatedNameText = nameText
        if (nameText.length > 8 && nameText.contains(" ")) {
            val lastSpaceIndex = nameText.lastIndexOf(' ')
            require(lastSpaceIndex != -1) { "Only a single name: $nameText" }
            // Only the text after the last space is removed, so "ab cd efgh" becomes "ab cd".
            validatedNameText = nameText.substring(0, lastSpaceIndex)
        }
        return validatedNameText
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun checkEditText() {
        // Sets the button look from the name field alone and tracks the name only when it is
        // non-empty.
        val isEmpty = rootView!!.findViewById<EditText>(R.id.edYourName).text!!.isEmpty()
        if (!isEmpty) {
            enableDisableButton(true)
            viewModel.trackName(rootView?.findViewById<EditText>(R.id.edYourName)?.text.toString())
        } else {
            enableDisableButton(false)
        }
    }
}
