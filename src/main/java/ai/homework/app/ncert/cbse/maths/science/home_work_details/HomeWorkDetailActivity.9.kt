package ai.homework.app.ncert.cbse.maths.science.home_work_details

import ai.homework.app.ncert.cbse.maths.science.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.DateSelected
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.model.Homework
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.ShareValues
import ai.homework.app.ncert.cbse.maths.science.model.ShareValues1
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.setup_class.ClassSelected
import android.content.Intent
import android.os.Handler
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import io.paperdb.Paper

class HomeWorkDetailActivity : BaseActivity(), DateSelected, ClassSelected {
    private var homework: Homework? = null
    /**
     * Holds the ShareValues1 type despite its name. While it is null, handleMessage uses the
     * built-in texts and the default share URL.
     */
    private var shareValues: ShareValues1? = null
    private var shareValues1: ShareValues? = null
    private var state: State? = null

    private lateinit var remoteConfig: FirebaseRemoteConfig
    private var isQuiz: Boolean = false
    private var isWorkSheet: Boolean = false

    private var strSsubject: String = ""
    private var strClasses: String = ""
    private var initTime: String = ""
    private var title: String = ""
    private var parsedDate: String = ""
    private var classroomId: String = ""
    private var classCode: String = ""
    private var section: String = ""
    private var type: String = ""
    private var subject: String = ""
    private var flowType: String = ""
    /**
     * Created together with the activity on the main thread, so the delayed callbacks posted to it
     * run on that thread.
     */
    private val handler = Handler()

    // Builds the share or deadline-extension text; remote config templates are used when loaded,
    // built-in texts otherwise.
    private fun handleMessage(): String {
        // Uppercased with the default locale, so "10:30 am" becomes "10:30 AM" for the "<time>"
        // placeholder and the built-in texts.
        val time = initTime.toUpperCase()
        var message = ""
        // Any exception below, including a failed cast of the stored user state, lands in the
        // empty catch. The caller then gets whatever message held at that point, which is often an
        // empty string.
        try {
            val readTheBook = Paper.book().read("user_state", InitState.state)
            val initState = readTheBook as State
            var shareUrl = "https://student.classroom.example/home/$classroomId/"
            if ("prod" == "test") {
                shareUrl = "https://test-student.classroom.example/home/$classroomId/"
            }
            // Branch order sets priority. An exact "interactive_quiz" flow wins over other
            // interactive quiz flows, and any flowType match wins over the isQuiz and isWorkSheet
            // flags. If both flags are set, the quiz texts are used.
            if (flowType == "interactive_quiz") {
                if (shareValues != null) {
                    shareUrl = shareValues!!.url
                    // The template URL carries a "<classroomId>" placeholder. Every occurrence is
                    // replaced, matching case exactly.
                    shareUrl = shareUrl.replace("<classroomId>", classroomId, false)
                    // Any type other than "share" gives the deadline-extension text.
                    if (type == "share") {
                        message = shareValues!!.interactive_quiz_sharing
                    } else {
                        message = shareValues!!.interactive_quiz_extension
                    }
                    // The replacements run in this order over the whole text. A value inserted
                    // earlier, such as a title containing "<class_code>", is itself rewritten by a
                    // later step. The other branches use the same order.
                    message = message.replace("<teacher_name>", initState.user.firstName, false)
                    message = message.replace("<link>", shareUrl, false)
                    message = message.replace("<time>", time, false)
                    message = message.replace("<name>", title, false)
                    message = message.replace("<parsed_date>", parsedDate, false)
                    message = message.replace("<class_code>", classCode, false)
                    // Class and section are joined by one space, so "8" and "A" give "8 A". An
                    // empty section leaves a trailing space.
                    message = message.replace("<class_name>", "$strClasses $section", false)
                    message = message.replace("<subject>", strSsubject, false)
                } else {
                    if (type == "share") {
                        // Asterisks and underscores mark bold and italic in chat apps that support
                        // that formatting. Elsewhere they appear literally.
                        message = "Hello Students!! " + "\n" +
                                "Please find your Interactive quiz" + "\n" +
                                "🏫 Class: *$strClasses $section* " + "\n" +
                                "📖 Subject: *$strSsubject* " + "\n" +
                                "📝 Name: *$title* " + "\n" +
                                "🕓 Deadline: *$parsedDate, $time* " + "\n" +
                                "🌐 Link to the quiz: 👇 " + "\n" +
                                shareUrl + "\n\n" +
                                "*Classroom Code:* $classCode" + "\n " + "\n\n" +
                                "Happy Learning 🙂🙂" + "\n" +
                                "_~" + initState.user.firstName + "_"
                    } else {
                        message = "Hello Students!! " + "\n" +
                                "Your Interactive Quiz deadline date has been extended.\n" + "Students who have not submitted earlier can now submit their quiz.\n" +
                                "Please find details below " + "\n" +
                                "🏫 Class: *$strClasses $section* " + "\n" +
                                "📖 Subject: *$subject*" + "\n" +
                                "📝 Name: *$title* " + "\n" +
                                "🕓 Deadline: *$parsedDate, $time* " + "\n" +
                                "🌐 Link to the quiz: 👇 " + "\n" +
                                shareUrl + "\n\n" +
                                "*Classroom Code:* $classCode" + "\n\n" +
                                "Happy Learning 🙂🙂" + "\n" +
                                "_~" + initState.user.firstName + "~_"
                    }
                }
            } else if (QuestionBankConstants.isInteractiveQuizFlow(flowType)) {
                if (shareValues != null) {
                    shareUrl = shareValues!!.url
                    shareUrl = shareUrl.replace("<classroomId>", classroomId, false)
                    if (type == "share") {
                        message = shareValues!!.interactive_rapid_quiz_sharing
                    } else {
                        message = shareValues!!.interactive_rapid_quiz_extension
                    }
                    message = message.replace("<teacher_name>", initState.user.firstName, false)
                    message = message.replace("<link>", shareUrl, false)
                    message = message.replace("<time>", time, false)
                    message = message.replace("<name>", title, false)
                    message = message.replace("<parsed_date>", parsedDate, false)
                    message = message.replace("<class_code>", classCode, false)
                    message = message.replace("<class_name>", "$strClasses $section", false)
                    message = message.replace("<subject>", strSsubject, false)
                } else {
                    if (type == "share") {
                        message = "Hello Students!! " + "\n" +
                                "Please find your Interactive quiz" + "\n" +
                                "🏫 Class: *$strClasses $section* " + "\n" +
                                "📖 Subject: *$strSsubject* " + "\n" +
                                "📝 Name: *$title* " + "\n" +
                                "🕓 Deadline: *$parsedDate, $time* " + "\n" +
                                "🌐 Link to the quiz: 👇 " + "\n" +
                                shareUrl + "\n\n" +
                                "*Classroom Code:* $classCode" + "\n " + "\n\n" +
                                "Happy Learning 🙂🙂" + "\n" +
                                "_~" + initState.user.firstName + "_"
                    } else {
                        message = "Hello Students!! " + "\n" +
                                "Your Interactive Quiz deadline date has been extended.\n" + "Students who have not submitted earlier can now submit their quiz.\n" +
                                "Please find details below " + "\n" +
                                "🏫 Class: *$strClasses $section* " + "\n" +
                                "📖 Subject: *$subject*" + "\n" +
                                "📝 Name: *$title* " + "\n" +
                                "🕓 Deadline: *$parsedDate, $time* " + "\n" +
                                "🌐 Link to the quiz: 👇 " + "\n" +
                                shareUrl + "\n\n" +
                                "*Classroom Code:* $classCode" + "\n\n" +
                                "Happy Learning 🙂🙂" + "\n" +
                                "_~" + initState.user.firstName + "~_"
                    }
                }
            } else if (isQuiz) {
                if (shareValues != null) {
                    shareUrl = shareValues!!.url
                    shareUrl = shareUrl.replace("<classroomId>", classroomId, false)
                    if (type == "share") {
                        message = shareValues!!.quiz_sharing
                    } else {
                        message = shareValues!!.quiz_extension
                    }
                    message = message.replace("<teacher_name>", initState.user.firstName, false)
                    message = message.replace("<link>", shareUrl, false)
                    message = message.replace("<time>", time, false)
                    message = message.replace("<name>", title, false)
                    message = message.replace("<parsed_date>", parsedDate, false)
                    message = message.replace("<class_code>", classCode, false)
                    message = message.replace("<class_name>", "$strClasses $section", false)
                    message = message.replace("<subject>", strSsubject, false)
                } else {
                    if (type == "share") {
                        message = "Hello Students!! " + "\n" +
                                "Please find your quiz" + "\n" +
                                "🏫 Class: *$strClasses $section* " + "\n" +
                                "📖 Subject: *$strSsubject* " + "\n" +
                                "📝 Name: *$title* " + "\n" +
                                "🕓 Start: *$parsedDate, $time* " + "\n" +
                                "🌐 Link to the quiz: 👇 " + "\n" +
                                shareUrl + "\n\n" +
                                "*Classroom Code:* $classCode" + "\n " + "\n\n" +
                                "Happy Learning 🙂🙂" + "\n" +
                                "_~" + initState.user.firstName + "_"
                    } else {
                        message = "Hello Students!! " + "\n" +
                                "Your Quiz deadline has been extended.\n" + "Students who have not submitted earlier can now submit their homework. \n" +
                                "🏫 Class: *$strClasses $section* " + "\n" +
                                "📖 Subject: *$strSsubject* " + "\n" +
                                "📝 Name: *$title* " + "\n" +
                                "🕓 Start: *$parsedDate, $time* " + "\n" +
                                "🌐 Link to the homework: 👇 " + "\n" +
                                shareUrl + "\n\n" +
                                "*Classroom Code:* $classCode" + "\n\n\n" +
                                "Happy Learning 🙂🙂" + "\n" +
                                "_~" + initState.user.firstName + "_"
                    }
                }
            } else if (isWorkSheet) {
                if (shareValues != null) {
                    shareUrl = shareValues!!.url
                    shareUrl = shareUrl.replace("<classroomId>", classroomId, false)
                    message = if (type == "share") {
                        shareValues!!.worksheet_sharing
                    } else {
                        shareValues!!.worksheet_extension
                    }
                    message = message.replace("<teacher_name>", initState.user.firstName, false)
                    message = message.replace("<link>", shareUrl, false)
                    message = message.replace("<time>", time, false)
                    message = message.replace("<name>", title, false)
                    message = message.replace("<parsed_date>", parsedDate, false)
                    message = message.replace("<class_code>", classCode, false)
                    message = message.replace("<class_name>", "$strClasses $section", false)
                    message = message.replace("<subject>", strSsubject, false)
                } else {
                    if (type == "share") {
                        message = "Hello Students!! " + "\n" +
                                "Please find your worksheet" + "\n" +
                                "🏫 Class: *$strClasses $section* " + "\n" +
                                "📖 Subject: *$strSsubject* " + "\n" +
                                "📝 Name: *$title* " + "\n" +
                                "🕓 Deadline: *$parsedDate, $time* " + "\n" +
                                "🌐 Link to the worksheet: 👇 " + "\n" +
                                shareUrl + "\n\n" +
                                "*Classroom Code:* $classCode" + "\n\n\n" +
                                "Happy Learning 🙂🙂" + "\n" +
                                "_~" + initState.user.firstName + "_"
                    } else {
                        message = "Hello Students!! " + "\n" +
                                "Your Worksheet deadline has been extended.\n" + "Students who have not submitted earlier can now submit their worksheet. \n" +
                                "🏫 Class: *$strClasses $section* " + "\n" +
                                "📖 Subject: *$strSsubject* " + "\n" +
                                "📝 Name: *$title* " + "\n" +
                                "🕓 Deadline: *$parsedDate, $time* " + "\n" +
                                "🌐 Link to the worksheet: 👇 " + "\n" +
                                shareUrl + "\n\n" +
                                "*Classroom Code:* $classCode" + "\n\n\n" +
                                "Happy Learning 🙂🙂" + "\n" +
                                "_~" + initState.user.firstName + "_"
                    }
                }
            } else {
                if (shareValues != null) {
                    shareUrl = shareValues!!.url
                    shareUrl = shareUrl.replace("<classroomId>", classroomId, false)
                    message = if (type == "share") {
                        shareValues!!.hw_sharing
                    } else {
                        shareValues!!.hw_extension
                    }
                    message = message.replace("<teacher_name>", initState.user.firstName, false)
                    message = message.replace("<link>", shareUrl, false)
                    message = message.replace("<time>", time, false)
                    message = message.replace("<name>", title, false)
                    message = message.replace("<parsed_date>", parsedDate, false)
                    message = message.replace("<class_code>", classCode, false)
                    message = message.replace("<class_name>", "$strClasses $section", false)
                    message = message.replace("<subject>", strSsubject, false)
                } else {
                    if (type == "share") {
                        message = "Hello Students!! " + "\n" +
                                "Please find your homework" + "\n" +
                                "🏫 Class: *$strClasses $section* " + "\n" +
                                "📖 Subject: *$strSsubject* " + "\n" +
                                "📝 Name: *$title* " + "\n" +
                                "🕓 Deadline: *$parsedDate, $time* " + "\n" +
                                "🌐 Link to the homework: 👇 " + "\n" +
                                shareUrl + "\n\n" +
                                "*Classroom Code:* $classCode" + "\n\n\n" +
                                "Happy Learning 🙂🙂" + "\n" +
                                "_~" + initState.user.firstName + "_"
                    } else {
                        message = "Hello Students!! " + "\n" +
                                "Your Homework deadline has been extended.\n" + "Students who have not submitted earlier can now submit their homework. \n" +
                                "🏫 Class: *$strClasses $section* " + "\n" +
                                "📖 Subject: *$strSsubject* " + "\n" +
                                "📝 Name: *$title* " + "\n" +
                                "🕓 Deadline: *$parsedDate, $time* " + "\n" +
                                "🌐 Link to the homework: 👇 " + "\n" +
                                shareUrl + "\n\n" +
                                "*Classroom Code:* $classCode" + "\n\n\n" +
                                "Happy Learning 🙂🙂" + "\n" +
                                "_~" + initState.user.firstName + "_"
                    }
                }
            }
        } catch (e: Exception) {
        }
        return message
    }

    /**
     * Only delegates, so the share templates are reloaded through getResponse.
     */
    private fun handleRemoteConfig() {
        getResponse()
    }

    fun setupRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(36L)
            .build()
        // The settings are applied asynchronously, and the next call does not wait for them to
        // take effect.
        remoteConfig.setConfigSettingsAsync(configSettings)
        getResponse1()

        val lifecycleOwner: LifecycleOwner = this


        oldRepository.getLatexSymbolRc(this)
            .observe(lifecycleOwner, Observer {
                val data = it.data
                // A null payload is skipped, so symbols set earlier are not overwritten.
                if (data != null)
                    QuestionBankConstants.setLatexSymbolRc(data)
            })
    }

    private fun getResponse() {
        // This try only guards registering the listener. Anything thrown later inside the
        // completion callback, such as a parse error, is not caught here.
        try {
            // Passing the activity scopes the listener, so it is removed when the activity stops
            // and a late result is dropped. On a failed fetch, the share values keep whatever they
            // held before.
            remoteConfig.fetchAndActivate().addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    setShareValues(
                        Gson().fromJson(
                            remoteConfig.getString("extend_deadline_sharing_info_v3"),
                            ShareValues1::class.java
                        )
                    )
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun shareWithOthers(shareBody: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        // Wrapping the intent in a chooser shows the app picker every time, even when the user has
        // set a default app for plain text.
        startActivity(Intent.createChooser(shareIntent, ""))
    }

    private fun showErrorAnimation() {
        try {
            // The animation view may be absent from the current layout, so each delayed step looks
            // it up again and checks for null. The success animation starts after 500 ms and is
            // cleared at 1000 ms.
            handler.postDelayed({
                if (findViewById<LottieAnimationView>(R.id.animWhatsapp) != null) {
                    findViewById<LottieAnimationView>(R.id.animWhatsapp).setAnimation("success.json")
                    findViewById<LottieAnimationView>(R.id.animWhatsapp).playAnimation()
                }
            }, 500)

            handler.postDelayed({
                if (findViewById<LottieAnimationView>(R.id.animWhatsapp) != null) {
                    findViewById<LottieAnimationView>(R.id.animWhatsapp).clearAnimation()
                }
            }, 1000)
        } catch (ignored: java.lang.Exception) {
        }
    }

}
