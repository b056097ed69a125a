package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.Screens
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_details.toFABOption
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.Ui
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.activity.ClassDetailComposeActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.components.fab.ExpandableFABState
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.screen.ClassDetailsFabCreateHomework
import ai.homework.app.ncert.cbse.maths.science.poll
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Class 8A (Maths) of the signed-in teacher, opened from its card in the Classes tab; its create button's option [title],
 * as the class screen offers it, picked with the button's own action. Gives the screen that the pick starts.
 * (The class screen is started, not shown: once shown, its frames never settle under Robolectric.)
 */
fun createFromClass(title: String): Intent {
    val home = Screens.home()
    home.findViewById<BottomNavigationView>(R.id.bottom_nav_home).selectedItemId = R.id.class_menu
    Ui.tap(poll { home.findViewById<RecyclerView>(R.id.rvClassrooms).takeIf { "8A" in Ui.texts(it) } }, "8A")
    val details = Robolectric.buildActivity(ClassDetailComposeActivity::class.java, shadowOf(home).nextStartedActivity).create().start().get()
    val vm = details.viewModel
    val option = poll { vm.availableHomeworkTypes.value.takeIf { it.isNotEmpty() } }.singleOrNull { it.title == title }
        ?: throw AssertionError("\"$title\" not offered: ${vm.availableHomeworkTypes.value.map { it.title }}")
    ClassDetailsFabCreateHomework(vm, details, mutableStateOf(ExpandableFABState.EXPANDED)).invoke(option.toFABOption())
    return poll { shadowOf(details).nextStartedActivity }
}
