/*
 * Builds a composable lambda that draws one HomeworkCard filled with fixed sample values, centred
 * in a full-width box with 10 dp padding on every side.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private val homeworkCardPreview:@Composable ()->Unit
    get() {
        return {
            Box(modifier = Modifier.fillMaxWidth().padding(10.dp), contentAlignment = Alignment.Center){
                // The sample passes graded 22 out of all 23 and a time_stamp of 0L, and it hands
                // over the deadline as a plain string.
                HomeworkCard(title = "Homework", homework_name = "Homewok Name Here", deadline = "12/22/32", full_marks = 23, graded = 22, all = 23, classroom_code = "12324", time_stamp = 0L)
            }
        }
    }
