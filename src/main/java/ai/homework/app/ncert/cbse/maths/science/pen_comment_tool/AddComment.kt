/*
 * Collects the text for one comment pinned at a point on a page and returns it to the caller with
 * that point's coordinates. The caller passes position, xs, ys, via and, when an existing comment
 * is reopened, its text; all of these except via go back unchanged in the OK result, so the caller
 * can find the matching marker. The tick button, keyboard Done and back all go through
 * handleIntent, which returns RESULT_OK while there is new or previous text and cancels otherwise.
 * The cross button returns result code 963 when a comment is reopened, which leaves that comment
 * unchanged, and RESULT_CANCELED for a new one.
 */
package ai.homework.app.ncert.cbse.maths.science.pen_comment_tool

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import io.paperdb.Paper
import java.util.Locale

class AddComment : AppCompatActivity() {

    var position = 0
    var xs = 0
    var ys = 0
    private var state: State = InitState.state
    var comment: String = ""
    var via = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_comment)
        Paper.init(applicationContext)

        AnalyticsTracker.init(applicationContext)
        state = Paper.book().read("user_state", InitState.state)!!

        // via is required, and the !! throws if the extra is absent. It is attached to every
        // analytics event on this screen.
        via = intent.getStringExtra("via")!!

        position = intent.getIntExtra("position", 0)
        xs = intent.getIntExtra("xs", 0)
        ys = intent.getIntExtra("ys", 0)

        // Prefilling puts the old text in the box with the cursor at its end. A comment extra that
        // is present but empty acts like a new comment, except that no screen event is logged.
        if (intent.hasExtra("comment")) {
            comment = intent.getStringExtra("comment").toString()
            if (comment != "") {
                findViewById<EditText>(R.id.etEditText)?.setText(comment)
                findViewById<EditText>(R.id.etEditText)?.setSelection(comment.length)

                AnalyticsTracker.multipleEvent4("add_comment_screen", "x-coordinate", xs.toString(), "y-coordinate", ys.toString(), "comment", comment, "via", via)
            }
        } else {
            AnalyticsTracker.multipleEvent4("add_comment_screen", "x-coordinate", xs.toString(), "y-coordinate", ys.toString(), "comment", "", "via", via)

        }


        findViewById<ImageView>(R.id.ivTickMark)?.setOnClickListener {
            AnalyticsTracker.multipleEvent1("clicked_tick_button", "via", via)
            handleIntent()
        }
        findViewById<ImageView>(R.id.ivCrossMark)?.setOnClickListener {

            AnalyticsTracker.multipleEvent1("clicked_cross_button", "via", via)
            // An existing comment is left as it was through result 963, which the caller matches
            // neither as OK nor as cancel. A new comment is cancelled so the caller removes its
            // empty marker.
            if (comment != null && comment != "") {
                doNothingIntent()
            } else {
                cancelIntent()
            }
        }



        // The avatar shows the first letter of the user's first name in upper case, or "O" when
        // the name is empty.
        if (state.user.firstName != "") {
            findViewById<TextView>(R.id.tvInitial)?.text =
                state.user.firstName.toCharArray()[0].toString().uppercase(Locale.getDefault())
            findViewById<TextView>(R.id.tvInitialName)!!.text = state.user.firstName
        } else {
            findViewById<TextView>(R.id.tvInitial)!!.text =
                "O"
        }

        // Focus and the soft keyboard are requested 250 ms after creation; any failure there is
        // printed and ignored.
        Handler(Looper.myLooper()!!).postDelayed({
            try {
                findViewById<EditText>(R.id.etEditText)!!.requestFocus()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm!!.showSoftInput(findViewById<EditText>(R.id.etEditText), 1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 250)

        findViewById<EditText>(R.id.etEditText)?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                handleIntent()
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /**
     * Returns RESULT_OK when the box has text or a comment was passed in. Clearing an existing
     * comment therefore returns an empty string, which the caller stores as that comment's text.
     * Example: the comment "ok" is reopened and the box emptied, so the result carries "". The
     * screen cancels only when both are empty.
     */
    private fun handleIntent() {
        val data: String = findViewById<EditText>(R.id.etEditText)!!.text.toString()
        if (data != "" || comment != "") {
            AnalyticsTracker.multipleEvent4("comment_added", "x-coordinate", xs.toString(), "y-coordinate", ys.toString(), "comment", data, "via", via)
            val data_send = Intent()
            data_send.putExtra("comment", data)
            data_send.putExtra("xs", xs)
            data_send.putExtra("ys", ys)
            data_send.putExtra("position", position)
            setResult(RESULT_OK, data_send)
            finish()
        } else {
            cancelIntent()
        }
    }

    private fun cancelIntent() {

        AnalyticsTracker.lifeCycle("stop_comment_screen", "Backpress")

        val data_send = Intent()
        setResult(RESULT_CANCELED, data_send)
        finish()
    }

    private fun doNothingIntent() {

        AnalyticsTracker.lifeCycle("stop_comment_screen", "Backpress")

        val data_send = Intent()
        setResult(963, data_send)
        finish()
    }


    /**
     * Back behaves like the tick button, so pressing back keeps what was typed.
     */
    override fun onBackPressed() {
        handleIntent()
    }

    /**
     * Any exception thrown by the tracker while logging the stop is ignored.
     */
    override fun onStop() {
        super.onStop()

        try {
            AnalyticsTracker.lifeCycle("stop_comment_screen", "kill")
        } catch (e:Exception){

        }
    }

    override fun onDestroy() {
        super.onDestroy()

        AnalyticsTracker.lifeCycle("destroy_comment_screen", "")
    }
}
