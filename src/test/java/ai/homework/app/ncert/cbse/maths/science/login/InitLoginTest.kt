package ai.homework.app.ncert.cbse.maths.science.login

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.TestBackend
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.Ui
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.poll
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.paperdb.Paper
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The old sign-up wizard takes a new teacher from the phone number and its OTP through every step to the account on the server. */
@RunWith(RobolectricTestRunner::class)
class InitLoginTest {
    @Test
    fun newTeacherSignsUpThroughEveryStep() {
        TestBackend.server
        // a fresh install: tests before this one in the JVM leave a signed-in user in Paper and in its default state
        Paper.init(RuntimeEnvironment.getApplication())
        Paper.book().destroy()
        InitState.state.user.entity = ""
        val activity = Robolectric.buildActivity(InitLogin::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.llTeacher).performClick()
        activity.findViewById<View>(R.id.nextProfession).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<EditText>(R.id.etPhoneNumber).setText("9000000002")
        activity.findViewById<View>(R.id.nextNumber).performClick()

        // the code the server sent, typed as the SMS gives it; the last digit again until the app holds the code it was sent
        val code = poll { TestBackend.server.log().lastOrNull { it.startsWith("OTP for 9000000002: ") }?.substringAfterLast(' ') }
        listOf(R.id.etFirst, R.id.etSecond, R.id.etThird).forEachIndexed { i, id -> activity.findViewById<EditText>(id).setText(code.substring(i, i + 1)) }
        val fourth = activity.findViewById<EditText>(R.id.etFourth)
        poll(Duration.ofMillis(50)) {
            fourth.setText(code.substring(3))
            (activity.findViewById<View>(R.id.tvOTPError).visibility == View.GONE).takeIf { it } ?: null.also { fourth.setText("") }
        }

        // name and e-mail (the step takes either form), gender, who the teacher is, where they teach, the school
        poll { activity.findViewById<EditText>(R.id.et_name) }.setText("Kavya Iyer")
        activity.findViewById<EditText>(R.id.et_email_id).setText("kavya@school.example")
        tap(activity, R.id.next_btn_name)
        tap(activity, R.id.llFemale)
        tap(activity, R.id.nextBtn)
        pick(poll { activity.findViewById<Spinner>(R.id.spinnerClass)?.takeIf { it.adapter != null } }, "Teacher")
        tap(activity, R.id.tvNextB)
        tap(activity, R.id.llSchool)
        tap(activity, R.id.nextTeachingPlace)
        activity.findViewById<EditText>(R.id.etName).setText("Green Valley School")
        tap(activity, R.id.buttonNext)

        // the grades, then each grade's subjects
        val grades = laidOut(poll { activity.findViewById<RecyclerView>(R.id.rvClassGrid)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } })
        (0 until grades.adapter!!.itemCount).map { grades.findViewHolderForAdapterPosition(it)!!.itemView }
            .single { it.findViewById<TextView>(R.id.tvGrades).text == "8" }.findViewById<View>(R.id.llGrade).performClick()
        tap(activity, R.id.gradesNextButton)
        val rows = laidOut(poll { activity.findViewById<RecyclerView>(R.id.rvRecyclerSubjects)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } })
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("8", row.findViewById<TextView>(R.id.tvTitleGrades).text.toString())
        pick(row.findViewById(R.id.spinnerSubjects), "Maths")
        assertEquals("Maths", row.findViewById<TextView>(R.id.tvSpinnerDefault).text.toString())
        tap(activity, R.id.nextSubjects)

        // signed up: the server holds what every step asked, and the wizard goes on to the first class
        poll { activity.supportFragmentManager.findFragmentById(R.id.login) as? AddClassFragment }
        val account = JSONObject(Ui.call("root2/checkTeacherAccount?phone_number=9000000002")).getJSONObject("teacher_account")
        assertEquals(listOf("Kavya Iyer", "kavya@school.example", "Female", "teacher", "school", "Green Valley School", "[\"8\"]", "[\"Maths\"]"),
            listOf("name", "email", "gender", "entity", "teaching_place", "school_institute", "classes", "subjects").map { account.get(it).toString() })
    }

    /** A subjects row that scrolling gives to another grade shows that grade's choice, not the last one's. */
    @Test
    fun aRecycledSubjectsRowShowsItsOwnGradesChoice() {
        TestBackend.server
        Paper.init(RuntimeEnvironment.getApplication())
        Paper.book().destroy()
        Paper.book().write("user_state", InitState.state.copy(user = InitState.state.user.copy(id = "9000000002", otp = "otp_entered",
            firstName = "Kavya Iyer", gender = "Female", entity = "teacher", teachingPlace = "own", grades = "6, 7, 8, 9, 10")))
        val activity = Robolectric.buildActivity(InitLogin::class.java).setup().get()
        val rows = poll { activity.findViewById<RecyclerView>(R.id.rvRecyclerSubjects)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        rows.setItemViewCacheSize(0)
        rows.measure(0, 0); rows.layout(0, 0, 1080, 100)
        pick(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.spinnerSubjects), "Maths")
        for (p in 1..4) {
            rows.scrollToPosition(p)
            rows.measure(0, 0); rows.layout(0, 0, 1080, 100)
            assertEquals(activity.getString(R.string.subject), rows.findViewHolderForAdapterPosition(p)!!.itemView.findViewById<TextView>(R.id.tvSpinnerDefault).text.toString())
        }
    }

    private fun tap(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the dropdown row that shows the text. */
    private fun pick(spinner: Spinner, text: String) {
        (0 until spinner.adapter.count).map { spinner.adapter.getDropDownView(it, null, spinner) }
            .single { it.findViewById<TextView>(R.id.vCheckItem).text == text }.findViewById<View>(R.id.llCheckSubject).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun laidOut(list: RecyclerView) = list.apply { measure(0, 0); layout(0, 0, 1080, 4000) }
}
