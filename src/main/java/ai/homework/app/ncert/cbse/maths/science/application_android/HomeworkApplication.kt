/*
 * Sets up the app when the process starts: it builds the Dagger component, loads saved user state
 * from Paper, registers WebEngage lifecycle callbacks and starts Firebase. The messaging token
 * path is asynchronous. When the token arrives, the listener stores it in shared preferences and
 * passes it to WebEngage as the registration ID. The class also creates a Flutter engine on
 * request and keeps it in FlutterEngineCache under an ID, so later screens can reuse an engine
 * that is already running.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android

import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.ApplicationComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.DaggerApplicationComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ApplicationModule
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.sharedpref.HomeworkSharedPreferences
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State
import android.app.Application
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.webengage.sdk.android.WebEngage
import com.webengage.sdk.android.WebEngageActivityLifeCycleCallbacks
import com.webengage.sdk.android.WebEngageConfig
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import io.paperdb.Paper
import javax.inject.Inject

class HomeworkApplication @Inject constructor() : Application() {

    lateinit var flutterEngine: FlutterEngine

    companion object {
        const val HOMEWORK_PREVIEW_FLUTTER_ENGINE_ID = "homework_preview_flutter_engine"
        const val FLUTTER_ENGINE_ID = "student_flutter_engine"
        const val FLUTTER_INITIAL_ROUTE = "/profiles"
    }
    // a field to keep user state locally
    private var state: State = InitState.state

    @Inject
    lateinit var homeworkSharedPreferences: HomeworkSharedPreferences

    /**
     * getDependencies must run before initFirebase, because the token callback uses
     * homeworkSharedPreferences, which is only injected there.
     */
    override fun onCreate() {
        super.onCreate()
        initTimber()
        getDependencies()
        initPaperDb()
        initWebEngage()
        initFirebase()
    }

    private fun initFirebase() {
        FirebaseApp.initializeApp(this)
        // Fetching the token completes later. A failed task or a null result is ignored, so
        // nothing is saved in either case.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(
            OnCompleteListener { task ->
                if (task.isSuccessful) task.result?.let { saveFirebaseToken(it) }
            })
    }

    private fun saveFirebaseToken(token: String) {
        homeworkSharedPreferences.saveFirebaseToken(token)
        saveTokenToWebEngage(token)
    }

    private fun initPaperDb() {
        Paper.init(this)
        // Falls back to InitState.state when no user_state entry has been written yet.
        state = Paper.book().read("user_state", InitState.state)
    }

    private fun initWebEngage() {
        val webengageConfig = WebEngageConfig.Builder()
            .setWebEngageKey("YOUR_WEBENGAGE_LICENSE_CODE")
            .setDebugMode(true)
            .build()
        registerActivityLifecycleCallbacks(
            WebEngageActivityLifeCycleCallbacks(this, webengageConfig)
        )
    }

    private fun saveTokenToWebEngage(token: String) {
        WebEngage.get().setRegistrationID(token)
    }

    private fun initTimber() {
    }

    private fun getDependencies() {
        applicationComponent = DaggerApplicationComponent.builder()
            .applicationModule(ApplicationModule(this))
            .build()
        // Fills the @Inject fields of this instance, such as homeworkSharedPreferences.
        applicationComponent.inject(this)
    }

    fun createAndWarmupFlutterEngine(
        engineID: String = FLUTTER_ENGINE_ID
    ) {
        // A second call with an ID that is already cached does nothing. So flutterEngine is only
        // assigned on the call that actually creates that engine.
        if (!FlutterEngineCache.getInstance().contains(engineID)) {
            flutterEngine = FlutterEngine(this)

            // Starts the default Dart entrypoint right away, so the engine is already running
            // before any screen attaches to it.
            flutterEngine.dartExecutor.executeDartEntrypoint(
                DartExecutor.DartEntrypoint.createDefault()
            )

            FlutterEngineCache.getInstance().put(engineID, flutterEngine)
        }
    }

    lateinit var applicationComponent: ApplicationComponent
}
