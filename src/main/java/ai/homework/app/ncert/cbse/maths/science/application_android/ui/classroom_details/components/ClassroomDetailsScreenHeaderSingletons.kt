/*
 * Keeps three composable lambdas as fixed values on one object, each filled with sample data. They
 * are a full classroom header, a back-button image, and the class info block inside a padded box.
 * Every callback passed in is a no-op, so these render but react to nothing.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components

import ai.homework.app.ncert.cbse.maths.science.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal object ClassroomDetailsScreenHeaderSingletons {

    @Suppress("ObjectPropertyName")
    val `classroomHeaderPreview`: @Composable () -> Unit = @Composable {
        // Error, reminder and create-new flags are all on while the classroom is not archived, so
        // every optional part of the header shows at once.
        ClassroomDetailsScreenHeader(
            grade = "10",
            instituteName = "Random School Name",
            subjectName = "Science",
            session = "2021-22",
            section = "A",
            instituteInfoError = true,
            instituteInfoErrorList = listOf("Edit", "Delete"),
            shouldShowReminder = true,
            reminderText = "\uD83D\uDD14 Reminder: Create new classroom for new academic session 2022-23",
            createNewClassroomText = "\u2795 Create new",
            archiveClassroomText = "\u2B07\uFE0F Archive this classroom",
            isClassroomArchived = false,
            showCreateNewClassroom = true,
            onCreateNewClassroomClick = {},
            onMenuItemClick = {},
            onBackClick = {},
            onReminderClick = {},
            onArchiveClassroomClick = {},
            onNewSessionClick = {},
        )
    }

    @Suppress("ObjectPropertyName")
    val `backButtonIcon`: @Composable () -> Unit = @Composable {
        // The fixed content description gives screen readers a label; the image has no click
        // handling of its own.
        Image(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = "Back button",
        )
    }

    @Suppress("ObjectPropertyName")
    val `classInfoPreview`: @Composable () -> Unit = @Composable {
        // The box fills the width with 20dp padding on every side. Unlike the header sample, this
        // classroom is marked archived.
        Box(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
            ClassInfo(
                grade = "8",
                section = "A",
                subjectName = "Mathematics",
                instituteName = "Random School Name",
                session = "2021-22",
                instituteInfoError = true,
                isClassroomArchived = true,
                onInstituteSelection = {},
                onSessionSelection = {},
                shouldShowReminder = true,
            )
        }
    }
}
