package ai.homework.app.ncert.cbse.maths.science.application_android.ui

import ai.homework.app.ncert.cbse.maths.science.TestBackend
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Reading and tapping what a screen shows, and asking the stand-in server. */
object Ui {
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the shown text, as a finger does: the nearest clickable view that holds it. */
    fun tap(root: View, text: String) {
        var v: View = find(root, text) ?: throw AssertionError("no \"$text\" in ${texts(root)}")
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun find(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Publishes [value] under the Remote Config [key], in place of the stand-in's stored values, until the property is cleared. */
    fun publishConfig(key: String, value: String) {
        System.setProperty("remote.config.values", File.createTempFile("remote-config", ".json").apply {
            writeText(JSONObject().put(key, value).toString())
        }.path)
    }

    /** What the stand-in server answers: a GET, or a POST of the JSON given, with the app's Authorization header if given. */
    fun call(path: String, auth: String? = null, json: String? = null): String {
        val c = java.net.URL(TestBackend.server.baseUrl() + path).openConnection() as java.net.HttpURLConnection
        auth?.let { c.setRequestProperty("Authorization", it) }
        json?.let { body ->
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return c.inputStream.reader().readText()
    }

    /** The signed-in teacher's classrooms that the stand-in server keeps. */
    fun classrooms(): List<JSONObject> = JSONObject(call("ts/prod/teacherClassroom?teacher_id=1")).getJSONArray("classrooms")
        .let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
}
