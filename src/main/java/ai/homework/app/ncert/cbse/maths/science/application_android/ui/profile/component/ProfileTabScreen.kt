/*
 * Builds the profile tab as a scrolling column: a header card with an edit button, avatar, name
 * and phone number, then an information card, a referral count card and a referral button. Profile
 * fields come from ProfileViewModel values. The referral count comes from a State object read from
 * the Paper store under "user_state". Both buttons post false to HomeConstants.hideBottomBar, call
 * a tracking method on the view model and then navigate to a ProfileScreens route. Negative
 * absoluteOffset values pull later pieces upward so they overlap the header card.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.profile.component

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.whiteSmoke
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.home.HomeConstants
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import io.paperdb.Paper

@Composable
fun ProfileTabScreen(profileViewModel: ProfileViewModel, navController: NavController) {
    // remember has no keys, so the Paper read happens once when the screen enters composition, and
    // later writes to "user_state" are not seen until it re-enters. If the key is absent,
    // InitState.state is used, and the result is cast to State.
    val state = remember { Paper.book().read("user_state", InitState.state) as State }
    // This flag is also remembered without keys, so it reflects schoolName only as it was at first
    // composition. For example, a primaryText of "own", "" or null gives false, and any other text
    // gives true.
    val isSchoolPresent = remember {
        val schoolName = profileViewModel.schoolName.value?.primaryText
        schoolName != null && schoolName.isNotEmpty() && schoolName != "own"
    }
    // The outer column owns the vertical scroll, so the header, information card and referral rows
    // scroll together.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The clip rounds only the bottom corners, so the header sits flush with the top edge.
            Card(
                modifier = Modifier.clip(
                    RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomEnd = 20.dp,
                        bottomStart = 20.dp
                    )
                ),
                backgroundColor = eggplant
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(15.dp),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The bottom bar flag is posted and the tracking event sent before
                        // navigating, so both happen while this screen is still current.
                        IconButton(
                            onClick = {
                                HomeConstants.hideBottomBar.postValue(false)
                                profileViewModel.trackEditProfileScreenEvent()
                                navController.navigate(
                                    ProfileScreens.ProfileEditScreen.route
                                )
                            },
                            content = {
                                Image(
                                    painter = painterResource(id = R.mipmap.edit_profile),
                                    contentDescription = null,
                                    contentScale = ContentScale.Crop,
                                    modifier = Modifier.size(24.dp)
                                )
                            }
                        )

                    }
                    // Only the exact string "Female" selects teacher_2; any other value, including
                    // null or "female", falls through to teacher_3.
                    Image(
                        painter = painterResource(id = if (profileViewModel.gender.value == "Female") R.mipmap.teacher_2 else R.mipmap.teacher_3),
                        contentDescription = null,
                        modifier = Modifier
                            .size(70.dp)
                    )
                    Text(
                        text = profileViewModel.name.value,
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 10.dp),
                        fontWeight = FontWeight.Bold,
                        fontSize = 22.sp,
                        color = Color.White
                    )
                    // The "+91 " prefix is fixed text, and phoneNumber is placed into the string
                    // template as it stands.
                    Text(
                        text = "+91 ${profileViewModel.phoneNumber}",
                        modifier = Modifier.padding(
                            horizontal = 16.dp
                        ),
                        fontWeight = FontWeight.Normal,
                        fontSize = 18.sp,
                        color = Color.White
                    )
                    // This spacer sets how far the header extends below the phone number, which
                    // the information card then overlaps through its -70 dp offset. The header is
                    // 30 dp shorter when the school row is shown (90 dp instead of 120 dp).
                    Spacer(modifier = Modifier.height(if (isSchoolPresent) 90.dp else 120.dp))
                }
            }
            // A null school name becomes "-", and city becomes "-" when it is null or empty;
            // medium and board are passed through unchanged.
            InformationCard(
                isSchoolPresent = isSchoolPresent,
                schoolName = profileViewModel.schoolName.value?.primaryText ?: "-",
                city = profileViewModel.city.value.let { if (it.isNullOrEmpty()) "-" else it },
                medium = profileViewModel.medium.value,
                board = profileViewModel.board.value,
            )
        }

        // absoluteOffset only moves where the row is drawn; the layout still reserves the row's
        // original space. Shifting it up 50 dp tucks the referral card under the information
        // card's region.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .absoluteOffset(y = (-50).dp)
                .heightIn(min = 50.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            ReferralCountCard(state.user.referralCount)
        }
        // This fixed 30 dp gap is measured from the referral row's un-offset position, because
        // offsets do not change layout.
        Spacer(modifier = Modifier.height(30.dp))
        // heightIn comes before the -60 dp offset, so the 50 dp minimum applies to the laid-out
        // row, and the button is drawn 60 dp higher.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .heightIn(min = 50.dp)
                .absoluteOffset(y = (-60).dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // In onClick, getReferralUsers is called before navigating, so loading the referral
            // list starts before the ReferralScreen route opens.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(CornerSize(8.dp)))
                    .heightIn(min = 64.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = eggplant,
                    contentColor = Color.White
                ),
                contentPadding = PaddingValues(0.dp),
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 8.dp, disabledElevation = 8.dp
                ),
                onClick = {
                    HomeConstants.hideBottomBar.postValue(false)
                    profileViewModel.getReferralUsers()
                    profileViewModel.trackProfileReferralScreenEvent()
                    navController.navigate(ProfileScreens.ReferralScreen.route)
                }
            ) {
                // The label depends on the remembered count: 0 or any negative value shows "Start
                // helping teachers", while 1 or more shows "Help more teachers".
                Text(
                    text =
                    if (state.user.referralCount < 1) "Start helping teachers"
                    else "Help more teachers",
                    fontSize = 14.sp
                )
            }
        }
    }
}

/**
 * The information card draws the profile details inside an elevated card. The Box is shifted up 70
 * dp so the card overlaps the bottom of the header card.
 */
@Composable
private fun InformationCard(
    isSchoolPresent: Boolean,
    schoolName: String,
    city: String,
    medium: String,
    board: String,
) {
    Box(
        modifier = Modifier
            .absoluteOffset(y = (-70).dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),

        ) {
        Card(
            elevation = 6.dp,
            shape = RoundedCornerShape(8.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 26.dp, vertical = 10.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Only the title has its own 5 dp spacers; each CardInfo row adds a 20 dp spacer
                // above itself.
                Spacer(modifier = Modifier.height(5.dp))
                Text(text = "School Information", fontWeight = FontWeight.SemiBold)
                Spacer(modifier = Modifier.height(5.dp))
                // The school row appears only when isSchoolPresent is true. City, medium and board
                // rows are always shown, with the fallback "-" where the caller supplied it.
                if (isSchoolPresent) CardInfo(R.drawable.school_icon, schoolName)
                CardInfo(R.drawable.location_icon, city)
                CardInfo(R.drawable.message_icon, medium)
                CardInfo(R.drawable.book_icon, board)
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}

/**
 * CardInfo emits a Spacer and a Row directly into the caller's Column with no wrapper. Each call
 * therefore adds 20 dp of vertical space followed by an icon and text pair.
 */
@Composable
private fun CardInfo(image: Int, value: String) {
    Spacer(modifier = Modifier.height(20.dp))
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The icon is fixed at 22 dp. The Row's Top alignment lines the text up with the icon's
        // top edge rather than its centre.
        Image(
            painter = painterResource(id = image),
            contentDescription = null,
            modifier = Modifier.size(22.dp)
        )
        Text(
            text = value, modifier = Modifier.padding(start = 12.dp), fontWeight = FontWeight.Normal
        )
    }
}

/**
 * ReferralCountCard shows referralCount twice, as a large number and inside a sentence. Both texts
 * print the integer as it is, so 0 shows "0" and "You have helped 0 teachers so far".
 */
@Composable
fun ReferralCountCard(referralCount: Int) {
    // The shape is kept in a local and passed to the Card, which gives the card its rounded 8 dp
    // corners.
    val roundedCornerShape = RoundedCornerShape(8.dp)
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        shape = roundedCornerShape,
        backgroundColor = whiteSmoke,
        elevation = 4.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = referralCount.toString(),
                fontSize = 50.sp,
                modifier = Modifier.padding(bottom = 16.dp),
                fontWeight = FontWeight.Bold
            )
            Text(
                text = "You have helped $referralCount teachers so far",
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
