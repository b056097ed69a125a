/*
 * Renders a scrollable teacher profile edit form whose fields read from and write back to mutable
 * state held on ProfileViewModel, with a submit button and snackbar host placed in a separate box
 * after the form. ProfileEditComponent builds the form from the three reusable composables below:
 * TextFieldComponent for free text, SchoolSelectFieldComponent for a read-only school row with an
 * edit action, and SelectFieldComponent for single-choice cards. Each field takes its current
 * value from the view model and writes edits back through a callback, so recomposition shows the
 * new value. Leaving by the close icon or by system back resets the field values and pops the back
 * stack. Submitting runs validation first and only then updates the account and pops.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.profile.component

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.HeaderWithDropDown
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.gray
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.smokeGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.smokePeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.home.HomeConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.atribution.AttributionUtil
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import io.paperdb.Paper

/**
 * Screen-level composable that wires every form field to ProfileViewModel state and chooses
 * between the discard paths (close icon, back) and the save path (submit). It also observes the
 * view model's error counter to show a generic error snackbar.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProfileEditComponent(
    profileViewModel: ProfileViewModel,
    navController: NavController
) {
    // Keyed on Unit, so the screen tag is sent once when this composable enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        AttributionUtil.tagScreenOnWebengage("profile_edit_screen")
    }

    val context = LocalContext.current
    // Reads the persisted user state from Paper's default book under "user_state", falling back to
    // InitState.state when nothing is stored. It is not remembered, so the read runs again on each
    // recomposition.
    val state: State = Paper.book().read("user_state", InitState.state)
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState()
    // Only the state holder reference is remembered. Reading its value as the LaunchedEffect key
    // below restarts the effect whenever the id changes.
    val errorSnackbarId = remember {
        profileViewModel.showErrorSnackbarId
    }
    // Runs on every recomposition, so medium is the value that decides which index is selected.
    // For example, with mediumData [A, B] and medium B, the index becomes 1. indexOf gives -1 when
    // medium is not in the list, and that value is passed to HeaderWithDropDown as it is.
    profileViewModel.selectedMediumIndex.value =
        profileViewModel.mediumData.indexOf(profileViewModel.medium.value)

    ///We are observing errorSnackbarId and if the observedErrorSnackbarId becomes greater than
    ///lastShownErrorSnackbarId, We are showing a snackbar with a message
    ///"Something went wrong. Please try again later."
    LaunchedEffect(errorSnackbarId.value) {
        // The last shown id is stored before the suspending showSnackbar call, so a restart with
        // the same id does not show the message a second time. For example, id 3 with last shown 2
        // shows the snackbar and records 3, and a later pass with id 3 shows nothing.
        if (errorSnackbarId.value > profileViewModel.lastShownErrorSnackbarId) {
            profileViewModel.lastShownErrorSnackbarId = errorSnackbarId.value
            bottomSheetScaffoldState.snackbarHostState.showSnackbar(
                message = "Something went wrong. Please try again later.",
            )
        }
    }

    // The whole form scrolls inside this box. The submit box further down is emitted as a separate
    // sibling after it, not inside the scroll.
    Box(
        Modifier
            .fillMaxWidth()
            .verticalScroll(
                rememberScrollState()
            ),
        contentAlignment = Alignment.TopStart
    ) {

        Column(Modifier.fillMaxWidth()) {
            Row(
                Modifier.fillMaxWidth(),
                Arrangement.SpaceBetween,
                Alignment.Top
            ) {

                Column {
                    // Close path: posts true to hideBottomBar, discards unsaved edits through
                    // resetFieldValues, then pops. It is the same sequence as the BackHandler
                    // below, so both ways out leave the view model in the same state.
                    IconButton(
                        onClick = {
                            HomeConstants.hideBottomBar.postValue(true)
                            profileViewModel.resetFieldValues()
                            navController.popBackStack()
                        },
                        content = {
                            Image(
                                painter = painterResource(id = R.drawable.ic_cross),
                                contentDescription = null
                            )
                        })
                    Spacer(modifier = Modifier.height(20.dp))
                    Text(
                        text = "Teacher Profile",
                        modifier = Modifier.padding(start = 24.dp),
                        color = eggplant,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Text(
                        text = "Edit your details",
                        modifier = Modifier.padding(start = 24.dp),
                        color = eggplant,
                        fontSize = 30.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                // Decorative image on the right of the header row, opposite the close icon and
                // titles.
                Column {
                    Image(
                        painter = painterResource(
                            id = R.drawable.ic_profile_edit_bg,
                        ), contentDescription = "background"
                    )
                }
            }

            Spacer(modifier = Modifier.height(18.dp))

            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
            ) {
                Text(
                    text = "Phone number",
                    color = eggplant,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Shows the stored user id with a fixed +91 prefix. It is display only, and
                // nothing on this screen edits it.
                Text(
                    text = "+91 ${state.user.id}",
                    modifier = Modifier.height(32.dp),
                    color = eggplant,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.SemiBold
                )

                // The consent row appears only while the stored state has no consent. The checkbox
                // itself reflects and edits the view model's isWhatsappConsent, not the stored
                // value.
                if (!state.user.isWhatsappConsent) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Checkbox(
                            checked = profileViewModel.isWhatsappConsent.value,
                            onCheckedChange = {
                                profileViewModel.isWhatsappConsent.value = it
                            },
                            modifier = Modifier.width(36.dp),
                            colors = CheckboxDefaults.colors(
                                checkedColor = eggplant,
                                uncheckedColor = gray
                            )
                        )
                        Text(
                            text = "You can send Whatsapp messages to me ",
                            modifier = Modifier.align(
                                Alignment.CenterVertically
                            ), fontSize = 14.sp
                        )
                    }
                }

                Spacer(modifier = Modifier.height(8.dp))

                //Enter Name field
                TextFieldComponent(
                    value = profileViewModel.name.value,
                    title = "Your name",
                    textColor = eggplant,
                    placeholder = "Enter Your name",
                    onValueChange = {
                        profileViewModel.name.value = it
                        if (profileViewModel.name.value.isNotEmpty()) {
                            // The error flag is cleared only once the text becomes non-empty.
                            // Clearing the field again does not raise the flag here.
                            profileViewModel.nameErrorState.value = false
                        }
                    },
                    showError = profileViewModel.nameErrorState.value
                )
                //gender field
                SelectFieldComponent(
                    modifier = Modifier,
                    title = "Your gender",
                    value = profileViewModel.gender.value,
                    data = profileViewModel.genderData,
                    onSelect = {
                        profileViewModel.gender.value = it
                    }
                )
                Spacer(modifier = Modifier.height(20.dp))
                //School name field, hidden when empty or entered manually
                val currentSchoolName = profileViewModel.schoolName.value?.primaryText
                // Null, empty or "own" primaryText hides the whole row, so no school error marker
                // can be shown in those cases either.
                if (!currentSchoolName.isNullOrEmpty() && currentSchoolName != "own"
                ) {
                    SchoolSelectFieldComponent(
                        value = currentSchoolName,
                        title = "Your school / institute",
                        textColor = eggplant,
                        showError = profileViewModel.schoolNameErrorState.value,
                        onClick = {
                            profileViewModel.onSearchFieldClick(context)
                        },
                        schoolId = profileViewModel.schoolId
                    )
                }

                //City Name field
                TextFieldComponent(
                    value = profileViewModel.city.value,
                    title = "City / Town",
                    textColor = eggplant,
                    placeholder = "Enter City / Town",
                    onValueChange = {
                        profileViewModel.city.value = it
                        if (profileViewModel.city.value.isNotEmpty()) {
                            // Same clearing rule as the name field: the error goes away on the
                            // first non-empty value and is not set again here.
                            profileViewModel.cityErrorState.value = false
                        }
                    },
                    showError = profileViewModel.cityErrorState.value
                )

                //board field
                SelectFieldComponent(
                    modifier = Modifier,
                    title = "Board",
                    value = profileViewModel.board.value,
                    data = profileViewModel.boardData,
                    onSelect = {
                        profileViewModel.board.value = it
                    }
                )
                // Medium uses a dropdown, and its open or closed state lives in
                // mediumExpandedState on the view model.
                Spacer(modifier = Modifier.height(20.dp))
                //medium field
                HeaderWithDropDown(
                    title = "Medium",
                    selectedIndex = profileViewModel.selectedMediumIndex.value,
                    isExpanded = profileViewModel.mediumExpandedState.value,
                    list = profileViewModel.mediumData,
                    updateExpandedState = {
                        profileViewModel.mediumExpandedState.value = true
                    },
                    onDismissMenuView = {
                        profileViewModel.mediumExpandedState.value = false
                    },
                    onMenuItemClick = { selIndex ->
                        if (selIndex in 0..(profileViewModel.mediumData.size - 1)) {
                            // The guard ignores indices outside the list; for example, with three
                            // media only 0 to 2 are accepted. Writing medium from the list keeps
                            // the recomputation near the top of this function returning the same
                            // index on the next pass.
                            profileViewModel.selectedMediumIndex.value = selIndex
                            profileViewModel.mediumExpandedState.value = false
                            profileViewModel.medium.value =
                                profileViewModel.mediumData[profileViewModel.selectedMediumIndex.value]
                        }
                    }
                )

                Spacer(modifier = Modifier.height(20.dp))
            }
            // Adds 70dp of extra scrollable space after the last field.
            Spacer(Modifier.height(70.dp))
            // Intercepts system back while this screen is composed and runs the same
            // discard-and-pop sequence as the close icon.
            BackHandler {
                HomeConstants.hideBottomBar.postValue(true)
                profileViewModel.resetFieldValues()
                navController.popBackStack()
            }
        }
    }

    //submit Button
    Box(
        Modifier
            .absoluteOffset(y = (-10).dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(), contentAlignment = Alignment.BottomCenter
    ) {
        // Navigation happens only when validateInputs returns true; otherwise the tap does nothing
        // here and the screen stays. After a passing check, updateTeacherAccount is called and the
        // pop follows straight away, without checking a result.
        Button(
            onClick = {
                if (profileViewModel.validateInputs()) {
                    profileViewModel.updateTeacherAccount()
                    HomeConstants.hideBottomBar.postValue(true)
                    navController.popBackStack()
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .height(64.dp),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 8.dp,
                disabledElevation = 8.dp
            ),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = eggplant,
                contentColor = Color.White
            ),
            contentPadding = PaddingValues(0.dp),
            content = {
                Text(
                    text = stringResource(R.string.sumbit).uppercase(),
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }
        )
        // The host uses the snackbar state from rememberBottomSheetScaffoldState, and this is the
        // only place that state is displayed. It sits in the BottomCenter-aligned box, so messages
        // appear over the button area.
        SnackbarHost(hostState = bottomSheetScaffoldState.snackbarHostState)
    }
}


/**
 * Stateless labelled single-line text field: the caller owns value and applies every change
 * through onValueChange. When showError is true, a red "[Can't be empty]" marker appears beside
 * the title. The Done keyboard action hides the software keyboard.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TextFieldComponent(
    modifier: Modifier = Modifier,
    value: String,
    title: String,
    textColor: Color,
    placeholder: String,
    onValueChange: (String) -> Unit,
    showError: Boolean,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // The caller's modifier is applied only to this outer column, together with full width and
    // 22dp of vertical padding.
    Column(modifier.fillMaxWidth().padding(vertical = 22.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                color = textColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 14.sp
            )

            if (showError) {
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = "[Can't be empty]",
                    color = Color.Red,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Light
                )
            }
        }

        Spacer(modifier = Modifier.height(12.dp))
        // heightIn(60.dp) sets only a minimum height, so the field can grow taller. The extra
        // clickable runs onClick, which does nothing unless the caller passes an action.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(60.dp)
                .clickable(
                    onClick = onClick
                ),
            enabled = enabled,
            textStyle = TextStyle(
                color = darkGrey,
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 14.sp
            ),
            placeholder = {
                Text(
                    text = placeholder,
                    color = Color.Gray,
                    fontWeight = FontWeight.Light
                )
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                },
            ),
            maxLines = 1,
            shape = RoundedCornerShape(8.dp),
            colors = TextFieldDefaults.textFieldColors(
                textColor = darkGrey,
                backgroundColor = smokeGrey,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )
    }
}


/**
 * Shows the school name as plain text with a school icon and an edit button, plus the same empty
 * marker as the text field when showError is set. The edit action works only while schoolId is
 * empty.
 */
@Composable
fun SchoolSelectFieldComponent(
    modifier: Modifier = Modifier,
    value: String,
    title: String,
    textColor: Color,
    showError: Boolean,
    onClick: () -> Unit = {},
    schoolId: String = ""
) {
    Column(
        modifier = modifier.padding(
            vertical = 10.dp
        )
    ) {
        // The same caller modifier is reused on this row and on several nested children below, so
        // anything passed in is applied at each of those places, not only to the outer column.
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                color = textColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 14.sp
            )

            if (showError) {
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = "[Can't be empty]",
                    color = Color.Red,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Light
                )
            }
        }

        Spacer(modifier = modifier.height(12.dp))
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This is the only weighted child of the parent row, so it takes all the width left
            // after the edit button row is measured; the school name then fills that space.
            Row(
                Modifier.weight(100f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = modifier.width(4.dp))
                Image(
                    painter = painterResource(id = R.drawable.school_icon),
                    contentDescription = null,
                    modifier = modifier.size(22.dp)
                )

                Spacer(modifier = modifier.width(12.dp))
                Text(
                    text = value,
                    modifier = modifier.fillMaxWidth(),
                    color = darkGrey,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 14.sp
                )
            }

            // The enabled flag, the click guard and the chosen drawable all test
            // schoolId.isEmpty(), so the button's look and behaviour always agree.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Editing is only possible while no school id is assigned
                IconButton(
                    onClick = { if (schoolId.isEmpty()) onClick() },
                    enabled = schoolId.isEmpty(),
                    content = {
                        Image(
                            painter = painterResource(
                                id = if (schoolId.isEmpty()) R.drawable.ic_edit_grey else R.drawable.ic_edit_disable
                            ),
                            contentDescription = null,
                            modifier = modifier.size(22.dp)
                        )
                    }
                )
            }

        }

    }
}

/**
 * Renders one card for each option, side by side in a single row. The card whose text equals value
 * is shown in smokePeach and the others in smokeGrey. Tapping any card, including the one already
 * selected, calls onSelect with that card's text.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SelectFieldComponent(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    data: List<String>,
    onSelect: (String) -> Unit
) {
    Column(
        modifier
            .fillMaxWidth()
            .padding(vertical = 22.dp)
    ) {
        Text(
            text = title,
            color = darkGrey,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 14.sp
        )
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Every card has the same weight, so the cards share the row width evenly whatever the
            // count; three options each get a third of the width left after the spacers. An empty
            // list gives an empty row.
            data.forEachIndexed { index, item ->
                Card(
                    onClick = { onSelect(item) },
                    modifier = Modifier.weight(0.3f),
                    shape = RoundedCornerShape(8.dp),
                    backgroundColor = if (item == value) smokePeach else smokeGrey
                ) {
                    Text(
                        text = item,
                        modifier = Modifier
                            .padding(
                                vertical = 18.dp
                            ),
                        textAlign = TextAlign.Center
                    )
                }
                // Spacers go only between cards, so three items get two 12dp gaps, 24dp in all.
                if (index != data.lastIndex) {
                    Spacer(modifier = Modifier.width(12.dp))
                }
            }
        }
    }
}
