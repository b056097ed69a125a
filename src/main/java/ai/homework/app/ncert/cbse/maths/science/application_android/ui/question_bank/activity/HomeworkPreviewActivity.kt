/*
 * Hosts the Flutter homework preview screen and passes it the user's credentials from the
 * launching intent. onCreate asks the application for a warmed engine under a fixed id, loads the
 * saved user state with Paper and runs Dagger injection. configureFlutterEngine reads the extras,
 * builds a one-student AppUser as JSON and sends it over the saveAuthDataAndNavigate method
 * channel. Back presses go to Flutter as a channel call, and onStop logs a closing event through
 * the repository.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.activity

import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.student.Student
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.DaggerFlutterActivityComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FlutterActivityModule
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.utility.AppUser
import ai.homework.app.ncert.cbse.maths.science.utility.ExtraData
import ai.homework.app.ncert.cbse.maths.science.utility.invokeMethodChannel

import android.content.Context
import android.os.Bundle

import com.google.gson.Gson

import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugins.GeneratedPluginRegistrant
import io.paperdb.Paper

import javax.inject.Inject

class HomeworkPreviewActivity : FlutterActivity() {

    /**
     * Starts as InitState.state so state.user can be read before Paper is loaded; onCreate and
     * configureFlutterEngine both reload it.
     */
    private var state: State = InitState.state
    var studentId: String = ""
    var phoneNumber: String = ""
    var accessToken: String = ""
    var refreshToken: String = ""
    var className: String = ""
    var section: String = ""
    var subject: String = ""
    var flowType: String = ""
    var fromNewFlow: Boolean = false
    var clickedVia: String = ""
    var route: String = ""

    @Inject
    lateinit var oldRepository: OldRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as HomeworkApplication).createAndWarmupFlutterEngine("homework_preview_flutter_engine")
        // The engine is requested before super.onCreate because FlutterActivity sets up its engine
        // inside super.onCreate, which calls provideFlutterEngine.
        super.onCreate(savedInstanceState)
        // Paper must be initialised before the read, which returns InitState.state when no
        // user_state is stored.
        Paper.init(this)
        state = Paper.book().read("user_state", InitState.state)
        // Injection runs last in onCreate, so oldRepository is only usable afterwards, as onStop
        // requires.
        setDependencies()
    }

    override fun provideFlutterEngine(context: Context): FlutterEngine? {
        var flutterEngine = FlutterEngineCache.getInstance().get("homework_preview_flutter_engine")
        // On a cache miss the engine is created again, and the application's flutterEngine
        // property is returned instead of a cache entry.
        if (flutterEngine == null) {
            (application as HomeworkApplication).createAndWarmupFlutterEngine("homework_preview_flutter_engine")
            flutterEngine = (application as HomeworkApplication).flutterEngine
        }
        return flutterEngine
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        // Missing extras become empty strings and fromNewFlow defaults to false, so every value
        // sent to Flutter and to tracking is non-null.
        studentId = intent.getStringExtra("studentId") ?: ""
        phoneNumber = intent.getStringExtra("phoneNumber") ?: ""
        accessToken = intent.getStringExtra("accessToken") ?: ""
        refreshToken = intent.getStringExtra("refreshToken") ?: ""
        className = intent.getStringExtra("className") ?: ""
        section = intent.getStringExtra("section") ?: ""
        subject = intent.getStringExtra("subject") ?: ""
        flowType = intent.getStringExtra("flowType") ?: ""
        clickedVia = intent.getStringExtra("clickedVia") ?: ""
        fromNewFlow = intent.getBooleanExtra("fromNewFlow", false)
        route = intent.getStringExtra("route") ?: ""
        val studentList = arrayListOf<Student>()
        state = Paper.book().read("user_state", InitState.state)
        // Exactly one student is sent, built from the intent's id and phone number and the stored
        // first name.
        studentList.add(
            Student(
                studentId = studentId,
                phoneNumber = phoneNumber,
                name = state.user.firstName
            )
        )
        // The Flutter side receives these credentials as a Gson JSON string.
        val appUser = Gson().toJson(
            AppUser(
                phoneNumber = phoneNumber, refreshToken = refreshToken, accessToken = accessToken,
                students = studentList, route = route, extraData = ExtraData(215)
            )
        )
        // Registration and the method call both target the application's flutterEngine property,
        // not the flutterEngine parameter.
        GeneratedPluginRegistrant.registerWith((application as HomeworkApplication).flutterEngine)
        (application as HomeworkApplication).flutterEngine.invokeMethodChannel("saveAuthDataAndNavigate", appUser)
    }

    /**
     * super is not called, so the activity does not finish here; the back press is only passed to
     * Flutter as a backPress call with an empty argument.
     */
    override fun onBackPressed() {
        (application as HomeworkApplication).flutterEngine.invokeMethodChannel("backPress", "")
    }

    override fun onStop() {
        super.onStop()
        // This runs on every stop, including moves to the background, and reuses the values read
        // in configureFlutterEngine.
        oldRepository.trackHomeworkPreview(
            className, subject, section, flowType,
            fromNewFlow, "", clickedVia,
            userId = state.user.id,
            eventName = "homework_preview_closed"
        )
    }

    private fun setDependencies() {
        DaggerFlutterActivityComponent.builder()
            .applicationComponent((application as HomeworkApplication).applicationComponent)
            .flutterActivityModule(FlutterActivityModule(this))
            .build()
            .inject(this)
    }
}
