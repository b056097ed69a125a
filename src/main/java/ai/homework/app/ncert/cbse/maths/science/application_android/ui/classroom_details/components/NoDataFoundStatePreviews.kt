/*
 * Supplies an empty-state composable that shows NoDataFoundErrorState with a no-homework heading,
 * a hint and a drawable, plus a private wrapper that draws it on a lightPeach Surface.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/**
 * painterResource is composable, so the drawable lookup must stay inside the returned lambda
 * rather than run in the plain getter.
 */
val NoDataFoundIcon:@Composable ()->Unit
get() {
    return {
        // The \n splits the subheading onto two lines.
        NoDataFoundErrorState(headingText = "No active homework", subHeadingText = "Create new homework, publish it \nand share it with your entire class", painter = painterResource(id = R.drawable.ic_no_homework_found))
    }
}


private  val NoDataFoundSurface:@Composable ()->Unit
    get() {
        return {
            Surface(color = lightPeach) {
                NoDataFoundIcon()
            }

        }
    }
