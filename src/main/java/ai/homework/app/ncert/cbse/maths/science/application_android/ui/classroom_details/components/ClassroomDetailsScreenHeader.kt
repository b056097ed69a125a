/*
 * Draws the top of a classroom details screen with Jetpack Compose: a toolbar with back, report
 * and overflow-menu buttons, then a block of class facts that can show a session-passed alert.
 * ClassroomDetailsScreenHeader keeps no state of its own; it takes every value and callback from
 * its caller and splits them between ClassDetailToolBar and ClassInfo. The overflow menu is
 * controlled from outside. expandState decides whether the menu shows, and both the three-dots
 * button and a dismissal call onExpandedStateChange, so the caller must flip that flag for the
 * menu to open or close. Picking an option only reports its string through onOptionClicked and
 * does not close the menu here.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.HeadingSubHeadingTextView
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.SquareTextView
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.orangePink
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.skyBlue

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Stacks the toolbar above the class information, with a 10dp gap between them. The caller owns
 * the menu flag, the archive state and whether the alert shows, and receives every click through
 * the callbacks.
 */
@Composable
fun ClassroomDetailsScreenHeader(
    className: String, schoolName: String,
    subjectName: String,
    academicSession: String,
    section: String,
    expandState: Boolean,
    options: List<String>,
    isArchived: Boolean,
    alertTitle: String,
    alertCreateBtnCTA: String,
    alertArchiveBtnCta: String,
    enableArchiveButton: Boolean,
    showSessionPassedAlertView: Boolean,
    onCreateTextButtonClicked: () -> Unit,
    onArchiveTextButtonClicked: () -> Unit,
    onReportButtonClick: () -> Unit,
    onOptionClicked: (String) -> Unit,
    onBackButtonClicked: () -> Unit,
    onExpandedStateChange: () -> Unit,
    modifier: Modifier = Modifier,
) {

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The arguments are passed by position, so their order must follow ClassDetailToolBar's
        // parameters. Swapping two of the () -> Unit callbacks would still compile but would wire
        // the wrong buttons.
        ClassDetailToolBar(
            expandState,
            options,
            onReportButtonClick,
            onOptionClicked,
            onExpandedStateChange,
            onBackButtonClicked
        )
        Spacer(modifier = Modifier.height(10.dp))
        // The first nine arguments are positional and the rest are named.
        // showSessionPassedAlertView becomes showSessionPassedAlert. Only this block gets 24dp
        // side padding, so the toolbar buttons sit closer to the screen edges than the class
        // details do.
        ClassInfo(
            className,
            section,
            subjectName,
            schoolName,
            academicSession,
            isArchived,
            showSessionPassedAlertView,
            onCreateTextButtonClicked,
            onArchiveTextButtonClicked,
            enableArchive = enableArchiveButton,
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(bottom = 15.dp),
            alertArchiveBtnCta = alertArchiveBtnCta,
            alertCreateBtnCTA = alertCreateBtnCTA,
            alertTitle = alertTitle
        )

    }
}

/**
 * Sample data for the design preview. Because the class name has a trailing space, the badge reads
 * "10 A,B,C". isArchived and showSessionPassedAlertView are both true, so the preview shows the
 * Archived tag and the alert card.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    Surface(color = lightPeach) {
        ClassroomDetailsScreenHeader(
            "10 ",
            "Greenfield Public School",
            "Science",
            "2022-23",
            "A,B,C",
            expandState = false,
            options = listOf("Preference", "Share", "Delete"),
            isArchived = true,
            alertTitle = "\uD83D\uDD14 Reminder: Create new classroom for new academic session 2022-23",
            alertCreateBtnCTA = "➕ Create new",
            alertArchiveBtnCta = "⬇️ Archive this classroom" ,
            enableArchiveButton = true,
            showSessionPassedAlertView = true,
            onCreateTextButtonClicked = { },
            onArchiveTextButtonClicked = { },
            onReportButtonClick = { },
            onOptionClicked = { },
            onBackButtonClicked = { },
            onExpandedStateChange = { })
    }
}

/**
 * Draws a back button on the left and, on the right, the report button, the overflow button and
 * the dropdown menu they anchor. The menu is open only while menuExpandedState is true.
 */
@Composable
fun ClassDetailToolBar(menuExpandedState: Boolean,
                       options: List<String>,
                       onReportButtonClick: () -> Unit,
                       onOptionClicked: (String) -> Unit,
                       onExpandedStateChange: () -> Unit,
                       onBackButtonClicked: () -> Unit,
                       modifier: Modifier = Modifier) {

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        // SpaceBetween places the back button at the start and the group of action buttons at the
        // end, whatever the screen width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,

        ) {
            IconButton(
                onClick = onBackButtonClicked
            ) {
                Icon(
                    imageVector = Icons.Default.ArrowBackIosNew,
                    contentDescription = "back button",
                    tint = darkGrey
                )
            }

            Row(
                modifier = Modifier
                    .padding(end = 2.dp),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Tapping the bar-graph icon only forwards to onReportButtonClick.
                CustomIconButton(
                    painter = painterResource(id = R.drawable.ic_bar_graph),
                    onClick = {
                        onReportButtonClick()
                    }
                )

                // Asks the caller to toggle the menu flag and does not open the menu itself. The
                // dismiss handler below calls the same callback, so the caller must treat it as a
                // flip, not a plain "open".
                CustomIconButton(
                    painter = painterResource(id = R.drawable.ic_3dots_eggplant),
                    onClick = {
                        onExpandedStateChange()
                    }
                )

                // Placed inside the action Row, so the popup is positioned relative to that group
                // of icons. Tapping outside the menu calls onDismissRequest, which triggers the
                // same toggle.
                DropdownMenu(
                    expanded = menuExpandedState,
                    onDismissRequest = {
                        onExpandedStateChange()
                    }) {
                    Column(

                        horizontalAlignment = Alignment.End,
                        verticalArrangement = Arrangement.Top
                    ) {

                        // Builds one menu item for each string, in list order. An empty list opens
                        // an empty menu. If the list holds the same string twice, both items send
                        // that same string, so the caller cannot tell them apart.
                        options.forEach { option ->
                            DropdownMenuItem(
                                onClick = {
                                    onOptionClicked(option)
                                },
                                modifier = Modifier.align(
                                    Alignment.End,
                                )
                            ) {
                                // Each option's string is used directly as its label, so the text
                                // shown and the value sent to onOptionClicked are always the same.
                                Text(
                                    text = option,
                                    fontSize = 14.sp,
                                    color = darkGrey,
                                    textAlign = TextAlign.Start,
                                    fontWeight = FontWeight.Normal,
                                    modifier = Modifier
                                )

                            }
                        }


                    }
                }
            }
        }
    }
}

/**
 * Relies on the default alert texts and modifier. enableArchive is false here, so the preview
 * shows the alert with archiving turned off.
 */
@Preview(showBackground = true)
@Composable
fun ClassInfoPreview() {
    Surface(color = lightPeach) {
        ClassInfo(
            className = "10",
            section = "A1,B1",
            subjectName = "Science",
            schoolName = "Greenfield Public School",
            academicSession = "2022-23",
            isArchived = true,
            showSessionPassedAlert = true,
            onCreateTextButtonClicked = { },
            onArchiveTextButtonClicked = { },
            enableArchive = false
        )
    }
}
/**
 * Lays out, from top to bottom: an optional alert card, a row with an optional Archived tag and
 * the session tag, and a row with the class badge next to the subject and school names. The three
 * alert strings have built-in defaults, so callers can leave them out.
 */
@Composable
fun ClassInfo(
    className: String,
    section: String,
    subjectName: String,
    schoolName: String,
    academicSession: String,
    isArchived: Boolean,
    showSessionPassedAlert: Boolean,
    onCreateTextButtonClicked: () -> Unit,
    onArchiveTextButtonClicked: () -> Unit,
    enableArchive: Boolean,
    modifier: Modifier = Modifier,
    alertArchiveBtnCta: String = "⬇️ Archive this classroom" ,
    alertCreateBtnCTA: String = "➕ Create new",
    alertTitle: String = "\uD83D\uDD14 Reminder: Create new classroom for new academic session 2022-23",

    ) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Animates the alert in and out when showSessionPassedAlert changes. The 20dp spacer is
        // inside the animated block, so the gap below the alert also disappears when the alert is
        // hidden.
        AnimatedVisibility(visible = showSessionPassedAlert) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Card(
                    modifier = Modifier
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(8.dp),
                    backgroundColor = skyBlue
                ) {
                    // The six arguments are passed by position, so their order decides which text
                    // and callback ClassInfoAlertContent gets in each slot. enableArchive is
                    // handed on to that content.
                    ClassInfoAlertContent(
                        alertTitle, enableArchive, onArchiveTextButtonClicked,
                        onCreateTextButtonClicked, alertArchiveBtnCta, alertCreateBtnCTA
                    )

                }
                Spacer(modifier = Modifier.height(20.dp))
            }
        }

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The Archived tag and the 8dp spacer after it are added together, so an unarchived
            // class has no leading gap before the session tag.
            if (isArchived) {
                Text(
                    text = "Archived",
                    modifier = Modifier
                        .background(
                            color = skyBlue,
                            shape = RoundedCornerShape(4.dp)
                        )
                        .padding(horizontal = 6.dp, vertical = 4.dp),
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
                Spacer(modifier = Modifier.width(8.dp))
            }
            // The session tag is always shown, even when academicSession is empty, in which case
            // only the padded coloured background appears.
            Text(
                text = academicSession,
                modifier = Modifier
                    .background(
                        color = eggplant,
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(horizontal = 6.dp, vertical = 4.dp),
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )

        }

        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Joins the class name and section with no separator, so className "10" with section
            // "A1,B1" gives "10A1,B1". Callers that want a space must put it in one of the
            // strings, as the header preview does with "10 ".
            SquareTextView(
                text = className + section,
                backgroundColor = orangePink,
                maxTextViewWidth = 50.dp,
                textSize = 24.sp,
                shape = RoundedCornerShape(8.dp),
                textPadding = 8.dp
            )
            Spacer(modifier = Modifier.width(10.dp))

            // Modifier.align(Alignment.Top) overrides the Row's CenterVertically setting for this
            // child only. The badge stays centred while the subject and school names line up with
            // the top of the row.
            HeadingSubHeadingTextView(
                heading = subjectName,
                subHeading = schoolName,
                headingFonSize = 24.sp,
                subheadingFonSize = 12.sp,
                headingLineHeight = 28.sp,
                subheadingLineHeight = 14.sp,
                subheadingFontColor = darkGrey,
                headingFontColor = darkGrey,
                spacerHeight = 0.dp,
                modifier = Modifier.align(Alignment.Top)
            )
        }
    }

}
