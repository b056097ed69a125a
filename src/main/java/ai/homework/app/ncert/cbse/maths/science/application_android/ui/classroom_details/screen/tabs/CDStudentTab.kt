/*
 * Shows the students tab of a classroom details screen, using state held by ClassDetailsViewModel.
 * When the tab first enters composition it asks the view model to fetch the class's students. It
 * then shows one of three states: a spinner while the loading flag is set, an empty state when the
 * list is empty, or a scrolling list with a count header and one StudentsCard per student. In an
 * empty classroom that is not archived, a button asks the view model to open the share bottom
 * sheet.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen.tabs

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components.NoDataFoundErrorState
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components.StudentsCard
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.viewmodel.ClassDetailsViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun CDStudentTab(viewModel: ClassDetailsViewModel) {
    val context = LocalContext.current
    // remember keeps the same holder object across recompositions, and the branches below read its
    // value each time the tab is composed.
    val classStudents = remember { viewModel.classStudents }
    var isLoading = remember { viewModel.getStudentApiLoading }
    // getClassroomArchiveState() is called only on the first composition and its holder is kept.
    // The archive flag picks the empty-state text and decides whether the invite button appears.
    var isClassroomArchived = remember { viewModel.getClassroomArchiveState() }

    // The key true never changes, so the fetch runs once when the tab enters composition, not on
    // each recomposition. Leaving the tab and coming back runs it again.
    LaunchedEffect(true) {
        viewModel.fetchClassStudents()
    }

    Surface(color = lightPeach) {

        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Loading is checked before emptiness, so a list that is still empty during a fetch
            // shows the spinner rather than the empty state.
            if (isLoading.value)
                CircularProgressIndicator(
                    color = eggplant,
                )
            else if (classStudents.value.isEmpty()) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Archived classrooms show a plain empty state; active ones invite students to join
                    NoDataFoundErrorState(
                        headingText = if (isClassroomArchived.value) "No Student Found" else "Invite students",
                        subHeadingText = if (isClassroomArchived.value)
                            "No student have joined this Classroom."
                        else
                            "Students will join the class as they \nget homework link & attempt it",
                        painter = painterResource(id = R.drawable.ic_students)
                    )
                    // Only classrooms that are not archived get the invite button, and tapping it
                    // calls toggleShareBottomSheet(true).
                    if (!isClassroomArchived.value)
                        Button(
                            onClick = {
                                viewModel.toggleShareBottomSheet(true)
                            },
                            shape = RoundedCornerShape(CornerSize(8.dp))
                        ) {
                            Text(
                                text = stringResource(id = R.string.invite_students),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium,
                                lineHeight = 20.sp
                            )
                        }
                }
            } else {
                // The first item is a header with the student count, and each student then gets
                // its own card.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 20.dp)
                ) {
                    item {
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = "${classStudents.value.size} Students",
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 28.sp,
                            color = darkGrey
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                    }

                    // Rows are created by index count, and each one looks up its student by index
                    // in the same list. For example, three students give a "3 Students" header and
                    // three cards, each followed by an 8dp spacer.
                    items(classStudents.value.size) { index ->
                        val student = classStudents.value[index]
                        // The card receives the view model and the student id, so any action a
                        // card offers for a student is handled through the same view model.
                        StudentsCard(
                            studentName = student.name,
                            dateTime = student.addedOn,
                            viewModel = viewModel,
                            studentId = student.studentId
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }
            }
        }
    }
}
