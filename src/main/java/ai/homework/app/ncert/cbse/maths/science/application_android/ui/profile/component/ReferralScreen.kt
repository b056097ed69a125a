/*
 * Shows the referral screen: a header with a back arrow, a title and a referral-count card, then
 * either the list of referred users or an empty-state image, with a share button pinned to the
 * bottom. It reads the user's saved state once from Paper storage, and takes the referral users
 * and configurable text from ProfileViewModel, with built-in fallback strings whenever the
 * configuration is null. Both system back and the arrow clear whichever SessionManager flag led
 * here and rebuild the profile route; if neither flag is set, they just pop the back stack.
 * ReferralUserCard draws one row for each referred user.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.profile.component

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.referral_users.ReferralUser
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addnewsection.SessionManager
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.home.HomeConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.atribution.AttributionUtil
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.rememberImagePainter
import coil.size.OriginalSize
import coil.size.Scale
import io.paperdb.Paper

@Composable
fun ReferralScreen(
    profileViewModel: ProfileViewModel,
    navController: NavController
) {
    // Keying on Unit runs the screen tag once when the composable enters composition, not again on
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        AttributionUtil.tagScreenOnWebengage("referral_screen")
    }
    val context = LocalContext.current
    // The read is cached by remember, so Paper is read once per entry into composition, and later
    // writes to "user_state" do not show until the screen is recreated. InitState.state is
    // returned when nothing is stored under that key.
    val state = remember {
        Paper.book().read<State>("user_state", InitState.state)
    }
    // A null data field becomes an empty list, which selects the empty-state layout below.
    val referralUsersList = profileViewModel.referralUser.value.data ?: listOf()

    // The flags are checked in order, deeplink first and referral card second, and only the first
    // true one is cleared. Navigating to ProfileScreen with popUpTo inclusive removes the existing
    // profile entry and everything above it, leaving one fresh profile screen. hideBottomBar is
    // posted true in all three branches.
    BackHandler {
        HomeConstants.hideBottomBar.postValue(true)
        // For example, if both flags are true, only isFlowHandledByDeeplink is reset, and
        // FROM_REFERRAL_CARD stays true, so it decides the next back press from this screen.
        if (SessionManager.isFlowHandledByDeeplink) {
            SessionManager.isFlowHandledByDeeplink = false
            navController.navigate(ProfileScreens.ProfileScreen.route) {
                popUpTo(ProfileScreens.ProfileScreen.route) {
                    inclusive = true
                }
            }
        } else if (SessionManager.FROM_REFERRAL_CARD) {
            SessionManager.FROM_REFERRAL_CARD = false
            navController.navigate(ProfileScreens.ProfileScreen.route) {
                popUpTo(ProfileScreens.ProfileScreen.route) {
                    inclusive = true
                }
            }
        }
        else {
            navController.popBackStack()
        }
    }
    // The Box lets the share-button column sit on top of the bottom of the scrolling content.
    Box() {
        // Vertical scrolling is added only when there are referral users. With an empty list, the
        // column keeps a bounded height, so its children can split the space by weight.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .then(if (referralUsersList.isNotEmpty()) Modifier.verticalScroll(rememberScrollState()) else Modifier),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With no users, this header takes weight 0.4 and the image box takes 0.7, which is
            // about 4/11 and 7/11 of the height. With users, no weight is set, because the
            // scrolled column gives its children unbounded height.
            Column(
                modifier = if (referralUsersList.isNotEmpty()) Modifier else Modifier.weight(0.4f)
            ) {
                // This makes the same three-way choice as the BackHandler above, so the arrow and
                // system back lead to the same place. A change to one should be copied to the
                // other.
                IconButton(
                    onClick = {
                        HomeConstants.hideBottomBar.postValue(true)
                        if (SessionManager.isFlowHandledByDeeplink) {
                            SessionManager.isFlowHandledByDeeplink = false
                            navController.navigate(ProfileScreens.ProfileScreen.route) {
                                popUpTo(ProfileScreens.ProfileScreen.route) {
                                    inclusive = true
                                }
                            }
                        } else if (SessionManager.FROM_REFERRAL_CARD) {
                            SessionManager.FROM_REFERRAL_CARD = false
                            navController.navigate(ProfileScreens.ProfileScreen.route) {
                                popUpTo(ProfileScreens.ProfileScreen.route) {
                                    inclusive = true
                                }
                            }
                        }
                        else {
                            navController.popBackStack()
                        }
                    }
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.baseline_arrow_back_24),
                        contentDescription = "Back button"
                    )
                }
                Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                    // The fallback title is used when either the configuration or its helpTitle is
                    // null.
                    val helpTitle = profileViewModel.referralDataConfiguration.value?.helpTitle
                        ?: "Help more teachers save time"
                    Text(
                        text = helpTitle,
                        color = eggplant,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(top = 12.dp, bottom = 6.dp)
                    )
                    // The count comes from the state cached at the top of this screen, not from
                    // the view model, so it can differ from the number of cards listed below.
                    ReferralCountCard(
                        state.user.referralCount
                    )
                }
            }
            if (referralUsersList.isNotEmpty()) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .fillMaxHeight()
                ) {
                    Text(
                        text = "Teachers who have joined using your referral link",
                        color = Color.Unspecified,
                        fontSize = 22.sp,
                        lineHeight = 28.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(top = 24.dp)
                    )
                    // The list is not lazy, so every ReferralUserCard is composed at once inside
                    // the scrolled column.
                    referralUsersList.forEach { referralUser ->
                        ReferralUserCard(referralUser)
                    }
                    // The 50 dp spacer at the end lets the last card scroll up clear of the pinned
                    // share button.
                    Spacer(modifier = Modifier.height(50.dp))
                }
            } else {
                // The extra 80 dp bottom padding keeps the empty-state image above the share
                // button.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(0.7f)
                        .padding(16.dp)
                        .padding(bottom = 80.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Coil loads the configured image, or a built-in address when that value is
                    // null. With OriginalSize and Scale.FIT, the image is requested at its own
                    // pixel size and then fitted to the available width.
                    Image(
                        painter = rememberImagePainter(
                            data = profileViewModel.referralDataConfiguration.value?.displayEmptyImage
                                ?: "https://assets.example/android/profile/teacher_referral.png"
                        ) {
                            size(OriginalSize)
                            scale(Scale.FIT)
                        },
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp)
                    )
                }
            }
        }
        // Aligning this column to BottomEnd of the outer Box keeps the button fixed at the bottom,
        // whatever the scroll position.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 12.dp)
                .align(Alignment.BottomEnd)
        ) {
            // The context captured from LocalContext at the top of the screen is passed to
            // shareAppClick.
            Button(
                onClick = {
                    profileViewModel.shareAppClick(context)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .heightIn(min = 64.dp),
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 8.dp, disabledElevation = 8.dp
                ),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = eggplant,
                    contentColor = Color.White
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                // The button label falls back to fixed text when the configuration or its cta is
                // null.
                Text(
                    text = profileViewModel.referralDataConfiguration.value?.cta
                        ?: "Share app link on Whatsapp",
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 21.sp,
                )
            }
        }
    }
}

@Composable
fun ReferralUserCard(referralUser: ReferralUser) {
    // Each card shows one ReferralUser, with a fixed avatar, name and joining date on the left and
    // an arrow on the right.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        shape = RoundedCornerShape(8.dp),
        elevation = 4.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.add_profile_image),
                    contentDescription = "Back button",
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .size(45.dp)
                )
                Column {
                    // A null name is shown as empty text rather than being skipped.
                    Text(
                        text = referralUser.name ?: "",
                        color = Color.Unspecified,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // joiningDate goes into the string template without formatting, so a null
                    // value would appear as the word null.
                    Text(
                        text = "Joined on ${referralUser.joiningDate}",
                        color = Color.Unspecified,
                        fontSize = 12.sp,
                    )
                }
            }
            // The trailing arrow has no click handler, and the card itself has none either.
            Image(
                painter = painterResource(id = R.drawable.ic_right_arrow_blue),
                contentDescription = "Back button",
                modifier = Modifier
                    .padding(horizontal = 18.dp)
                    .size(20.dp)
            )
        }
    }
}
