/*
 * Runs the screen where a teacher writes one question as text, an image or both, picks a topic
 * from server suggestions or types one, chooses MCQ or subjective, fills options, previews and
 * submits it. onCreate reads the saved user state and the intent extras into the analytics map
 * `fields`, asks for chapter suggestions and wires every listener. An image goes from the picker
 * or camera to onActivityResult, then to upload or uploadCamera, then to handle or handleCamera
 * for a signed URL, and finally to sendUploadRequest or its camera twin, which starts a service
 * and records the public URL. strQuestion, urlGenerated, topicText and list hold the draft;
 * checkAndEnableButton recolours Next from them. On success the returned question is written to
 * Paper under "added_question" and the activity finishes with RESULT_OK.
 */
package ai.homework.app.ncert.cbse.maths.science.add_question

import ai.homework.app.ncert.cbse.maths.science.HomeWorkApp
import ai.homework.app.ncert.cbse.maths.science.MaintenanceActivity
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.model.AddTeacherQuestion
import ai.homework.app.ncert.cbse.maths.science.model.AutoCompleteBooks
import ai.homework.app.ncert.cbse.maths.science.model.GetUrl
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.OprionsQuestions
import ai.homework.app.ncert.cbse.maths.science.model.QuestionModel
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.model.Suggestions
import ai.homework.app.ncert.cbse.maths.science.model.TeacherQuestion
import ai.homework.app.ncert.cbse.maths.science.networking.ServerConfig
import ai.homework.app.ncert.cbse.maths.science.networking.SignupApiConfig
import ai.homework.app.ncert.cbse.maths.science.service.UploadImageCamera
import ai.homework.app.ncert.cbse.maths.science.service.UploadImageOwnBook
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker
import ai.homework.app.ncert.cbse.maths.science.utility.LinearLayoutManagerWithSmoothScroller
import android.Manifest
import android.animation.Animator
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.ArrayMap
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE
import com.google.gson.JsonSyntaxException
import io.paperdb.Paper
import java.io.File
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.util.concurrent.TimeoutException
import kotlinx.android.synthetic.main.activity_adding_question.*
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements the callbacks that are handed as `this` to the two adapters and to the keyboard
 * listener: onItemClicked, onShowAdd, onImageClicked, onCheck and onVisibilityChanged.
 */
class AddingQuestionActivity : AppCompatActivity(), AddChatperClicked, ShowAddUi, ImageClicked, CheckForEnabled, OnKeyboardVisibilityListener {

    companion object {
        /**
         * 1000 and 1001 route a picked image to the question; 9999 and 9991 route it to the option
         * at currentPosititon. onActivityResult branches on these values. PERMISSION_CODE only
         * ever reaches onRequestPermissionsResult, which is a separate callback.
         */
        private val IMAGE_PICK_CODE = 1000
        private val IMAGE_PICK_CODE_CAMERA = 1001
        private val IMAGE_PICK_CODE1 = 9999
        private val IMAGE_PICK_CODE1_CAMERA = 9991
        private val PERMISSION_CODE = 1001
    }

    /**
     * Suggestion adapter for the topic field. It stays null until a suggestion request returns a
     * non-empty list, so the `adapter!!` uses in onItemClicked and onShowAdd throw until then, and
     * their try blocks end the work.
     */
    var adapter: AddQuestionAdapter? = null
    /**
     * Set once in setOptionAdapter from onCreate, before any method that reads
     * `addOptionsAdapter.array` can run.
     */
    lateinit var addOptionsAdapter: AddOptionsAdapter
    /**
     * When true, class and subject come from the "className" and "subject" extras, and the section
     * is empty, instead of being parsed from "header".
     */
    var fromNewFlow = false

    /**
     * Local URI of the question image. The preview reads it, while the submitted text uses
     * urlGenerated.
     */
    var strQuestionUri: Uri? = null
    /**
     * Suggestions last received from chapterSuggestions. It stays null when that request is never
     * made or fails.
     */
    var subTopics: MutableList<AutoCompleteBooks>? = null
    /**
     * Parameters sent with every analytics event from this screen. cancelIntent and onStop add
     * "exit_event" to the same map, so later events carry it too.
     */
    val fields = HashMap<String, String>()
    /**
     * Replaced in onCreate by the stored "user_state". Its user id, teacherId and server are used
     * in analytics, storage keys and every request.
     */
    private var state: State = InitState.state
    /**
     * Bound to the looper of the thread that builds the activity. All delayed UI work here
     * (scrolls, keyboard hiding, resetting the isCheck flag) is posted through it.
     */
    val handler = Handler(Looper.myLooper()!!)
    /**
     * Option rows being edited. Before validation, preview, adding a row or submitting, it is
     * reloaded from addOptionsAdapter.array, so edits made through the adapter are seen.
     */
    var list = mutableListOf<OprionsQuestions>()
    /**
     * Question text as last read from etQuestion. The TextWatcher updates it on every change, and
     * an empty string counts as no text.
     */
    var strQuestion = ""
    /**
     * Index of the option whose image is being picked. It is set by onImageClicked and used when
     * the option image results come back.
     */
    var currentPosititon = -1
    /**
     * The gallery and camera codes for the next pick. The question image button sets 1000/1001 and
     * option images set 9999/9991, before the permission check opens the sheet.
     */
    var requestCode = -1
    var requestCodeCam = -1
    /**
     * True from launching the gallery or camera until onActivityResult, so that onStop does not
     * log the screen as exited meanwhile.
     */
    private var pickingImage = false

    /**
     * Topic used in validation and sent as sub_topic_name. checkAndEnableButton refreshes it from
     * the autocomplete text, so typed text that matches no suggestion also counts.
     */
    var topicText = ""
    /**
     * Set only when a suggestion is chosen. Typing a free topic afterwards keeps the last chosen
     * chapter.
     */
    var chapterName = ""

    /**
     * Starts as MCQ. The radio listeners flip it, and it decides the validation rules, the preview
     * and the "type" sent.
     */
    var isMcq = true
    /**
     * Public URL of the question image. It is filled as soon as the upload service starts and
     * cleared by ivBin; an empty value means no question image.
     */
    var urlGenerated = ""

    /**
     * Raw extras used only in the new flow. A missing extra becomes the text "null" through the
     * template.
     */
    var className = ""
    var subject = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_adding_question)

        Paper.init(applicationContext)
        // Paper.init must run before this read. The default keeps a first run, with nothing stored
        // under "user_state", working.
        state = Paper.book().read("user_state", InitState.state)!!

        AnalyticsTracker.init(applicationContext)

        // Shared flag that is set true only while MCQ validation runs in handleNextButtonClicked
        // and reset 500 ms later.
        HomeWorkApp.isCheck = false

        val extras = intent.extras
        var strSubject = ""
        var strClasses = ""
        var section = ""
        // extras!! throws when the intent has no extras. Inside the template, a missing "header"
        // becomes the text "null".
        val header = "${extras!!.getString("header")}"

        // A missing "homeworkCta" extra becomes "null", so clicked_via is then "null_homework".
        val clickedVia = "${intent.getStringExtra("homeworkCta")}"

        // A missing extra yields "null", not "", so the check before ordinal_tag only skips an
        // extra that is present but empty.
        val ordinalTag = "${intent.getStringExtra("ordinalTag")}"

        fromNewFlow = intent.getBooleanExtra("fromNewFlow", false)

        className = "${intent.getStringExtra("className")}"
        subject = "${intent.getStringExtra("subject")}"

        try {
            // Example: header "8-A Maths Science" splits into "8" and "A Maths Science", then into
            // "A", "Maths", "Science", giving class "8", section "A" and subject "Maths Science".
            // A header without "-" fails at header1[1] before anything is assigned, so class,
            // section and subject stay empty.
            val header1 = header.split("-")
            val header2 = header1[1].split(" ")

            strClasses = header1[0]
            section = header2[0]
            for (i in 1 until header2.size) {
                strSubject = "$strSubject ${header2[i]}"
            }
            strSubject = strSubject.trim()
        } catch (e: Exception) {

        }

        // Overrides whatever the header parsing produced, including clearing the section.
        if(fromNewFlow) {
            strClasses = className
            strSubject = subject
            section = ""

        }


        // `fields` is filled before any listener is attached, so every event logged from this
        // screen carries user, class, section, subject and entry point.
        fields["number"] = state.user.id

        fields["class"] = strClasses
        fields["section"] = section
        fields["subject"] = strSubject
        fields["clicked_via"] ="${clickedVia}_homework"

        if(ordinalTag!="") {
            fields["ordinal_tag"] = ordinalTag
        }



        // The button stays clickable whatever its colour, so every tap runs the full validation in
        // handleNextButtonClicked.
        nextButton.setOnClickListener {

            AnalyticsTracker.logEvent("own_question_next_button", fields)

            handleNextButtonClicked(strSubject, strClasses)
        }

        // Closes without setResult, so the caller receives the default RESULT_CANCELED. exit_event
        // is not "Backpress" here, so onStop then logs the exit as "kill".
        ivCloseAddQuestion.setOnClickListener {

            AnalyticsTracker.logEvent("cross_clicked", fields)

            hideSoftKeyboard(this)
            finish()
        }






        // Suggestions are requested only when both values are known. Otherwise the autocomplete
        // gets no adapter and adapter stays null.
        if (strSubject != "" && strClasses != "")
            chapterSubTopicQuestions(strSubject, strClasses)

        ivUploadImagebtn.setOnClickListener {

            // Route the coming pick to the question image before asking for permission and opening
            // the sheet.
            requestCode = IMAGE_PICK_CODE
            requestCodeCam = IMAGE_PICK_CODE_CAMERA

            chekForPermissionAndPickImage()
        }

        // Seeds the option list with one blank row and attaches the options adapter;
        // handleAddingOfOptions adds more rows.
        setOptionAdapter()
        tvTypeAnotherOption.setOnClickListener { handleAddingOfOptions() }

        // A raw input type without the multi-line flag makes the keyboard offer the Done action
        // set here instead of a newline key.
        etQuestion.imeOptions = EditorInfo.IME_ACTION_DONE
        etQuestion.setRawInputType(InputType.TYPE_CLASS_TEXT)

        // Handles a hardware or soft Enter on key-up: the text is captured, and the keyboard is
        // hidden only when there is text. Key-up is consumed, while key-down returns false and
        // passes through.
        etQuestion.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                strQuestion = etQuestion.text.toString()
                if (strQuestion != "") {
                    hideSoftKeyboard(this)
                }

                true
            } else
                false
        }

        etQuestion.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The null check and catch guard against a text change arriving while the view is
                // unavailable.
                try {
                    if (etQuestion != null) {
                        strQuestion = etQuestion.text.toString()
                    }
                } catch (e: Exception) {

                }
            }

        })

        // Done always captures the text and hides the keyboard, and hiding also refreshes the
        // border and the Next colour.
        etQuestion.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                strQuestion = etQuestion.text.toString()
                hideSoftKeyboard(this)
                return@setOnEditorActionListener true
            }
            false
        }


        radioMcqQ.setOnClickListener {

            AnalyticsTracker.logEvent("mcq_checked", fields)

            // isMcq is set before the isChecked test, so it changes even when the visibility
            // update is skipped.
            isMcq = true
            if (radioMcqQ.isChecked)
                showSubjective(isMcq)
        }

        radioSubQ.setOnClickListener {

            AnalyticsTracker.logEvent("subjective_checked", fields)

            isMcq = false
            if (radioSubQ.isChecked)
                showSubjective(isMcq)
        }

        // Removing the question image brings the upload button back, restores the editor's 304
        // minimum height and clears urlGenerated. A question with no text then fails validation
        // again.
        ivBin.setOnClickListener {

            AnalyticsTracker.logEvent("question_image_removed", fields)


            ivUploadImagebtn.visibility = View.VISIBLE
            llImageAdded.visibility = View.GONE
            etQuestion.minHeight = 304
            etQuestion.minimumHeight = 304

            urlGenerated = ""

            setQuestionBorder()
        }

        // Removes any earlier "added_question" entry, so after this point the key only holds what
        // handleIntent writes in this session.
        Paper.book().delete("added_question")

        // Registers this activity for keyboard shown/hidden changes, which toggle the Next bar and
        // copy option text into list.
        setKeyboardVisibilityListener(this)


        tvCancel.setOnClickListener {

            AnalyticsTracker.logEvent("image_bottomsheet_cancelled", fields)

            hideImageSheet()
        }

        // Both sheet buttons depend on requestCode and requestCodeCam having been set by whichever
        // image button opened the sheet.
        ivGallery.setOnClickListener {

            AnalyticsTracker.logEvent("gallery_opened", fields)

            pickImageFromGallery()

        }

        ivCamera.setOnClickListener {

            AnalyticsTracker.logEvent("camera_opened", fields)

            pickImageFromCamera()

        }

    }


    /**
     * Watches every layout pass of the first content child to infer keyboard visibility. It
     * reports only changes, never the same state twice in a row.
     */
    private fun setKeyboardVisibilityListener(onKeyboardVisibilityListener: OnKeyboardVisibilityListener) {
        val parentView = (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        parentView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            private var alreadyOpen = false
            private val rect = Rect()

            override fun onGlobalLayout() {
                // the keyboard counts as shown once it hides a noticeable part of the root view
                val estimatedKeyboardHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    148F, parentView.resources.displayMetrics
                ).toInt()
                parentView.getWindowVisibleDisplayFrame(rect)
                // Example: root height 2000 px and visible frame 1200 px give a difference of 800.
                // At a density of 2.75 the 148 dp threshold is 407 px, so the keyboard counts as
                // shown.
                val heightDiff = parentView.rootView.height - (rect.bottom - rect.top)
                val isShown = heightDiff >= estimatedKeyboardHeight
                // alreadyOpen starts false, so the listener stays silent until the keyboard first
                // appears.
                if (isShown == alreadyOpen) {
                    return
                }
                alreadyOpen = isShown
                onKeyboardVisibilityListener.onVisibilityChanged(isShown)
            }
        })
    }

    /**
     * Loads topic and chapter suggestions for the subject and class. A 502 sends the user to the
     * maintenance screen and finishes this one. A successful, non-empty list becomes the
     * autocomplete adapter, while an empty list or other error codes leave it unset.
     */
    private fun chapterSubTopicQuestions(subject: String, className: String) {

        val retrofit = ServerConfig.retrofit

        val apiInterface = retrofit.create(SignupApiConfig::class.java)

        apiInterface.chapterSuggestions(state.server, subject, className)
            .enqueue(object : Callback<Suggestions> {
                override fun onResponse(
                    call: Call<Suggestions>,
                    response: Response<Suggestions>
                ) {

                    if(response.code()==502)
                    {
                        showMaintenancePage()
                        return
                    }

                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            try {
                                // Kept in subTopics even when empty. Only a non-empty list
                                // replaces the adapter.
                                subTopics = response.body()!!.suggestions.toMutableList()

                                if(subTopics!!.isNotEmpty()) {
                                    setAdapter(subTopics!!)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        Log.d("network", "failure response not successful")
                    }
                }

                override fun onFailure(call: Call<Suggestions>, t: Throwable) {

                    try {
                        // The order of the checks matters. ConnectException is a SocketException,
                        // which is an IOException, so the more specific type has to be tested
                        // first. The else branch reports the throwable's class name.
                        val exception = when (t) {
                            is java.net.ConnectException -> "ConnectException"
                            is java.net.SocketException -> "SocketException"
                            is JsonSyntaxException -> "JsonSyntaxException"
                            is IOException -> "IOException"
                            is TimeoutException -> "TimeoutException"
                            is android.accounts.NetworkErrorException -> "NetworkErrorException"
                            else -> {
                                t.printStackTrace()
                                t.javaClass.simpleName
                            }
                        }

                        // The full stack trace goes to analytics as text in its own try, so a
                        // failure there still lets the short failure event below be sent.
                        try {
                            val sw = StringWriter()
                            t.printStackTrace(PrintWriter(sw))
                            val exceptionAsString = sw.toString()

                            AnalyticsTracker.printStackTrace(
                                "chapterSuggestions", exception, exceptionAsString
                            )

                        }catch (e:Exception)
                        {

                        }

                        AnalyticsTracker.onFailure("chapterSuggestions", exception)

                        Log.d("network", "failure network")
                        t.printStackTrace()
                    } catch (e: Exception) {

                    }

                    // Runs after the try block as well, so a failure that reaches the catch is
                    // still logged.
                    Log.d("network", "failure network")
                    t.printStackTrace()
                }

            })

    }

    /**
     * Threshold 2 means the dropdown opens once two characters are typed.
     */
    private fun setAdapter(subTopics: MutableList<AutoCompleteBooks>) {
        adapter = AddQuestionAdapter(this, 0, subTopics, this, this)
        autoCompleteTextView.setAdapter(adapter)
        autoCompleteTextView.threshold = 2
    }

    /**
     * From API 23 only storage permission is tested. When it is missing, storage and camera are
     * requested together, and the sheet opens from onRequestPermissionsResult. On older versions
     * the sheet opens at once.
     */
    private fun chekForPermissionAndPickImage() {
        if (Build.VERSION.SDK_INT >= 23)
            when {
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED -> {


                    requestPermissions(
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        ), PERMISSION_CODE
                    )
                }

                else -> triggerImageSheet()
            }

        else {
            triggerImageSheet()
        }


    }


    /**
     * Validates the draft and opens the preview only when nothing blocks it. Despite its name,
     * okayImage set to true means submission is blocked. Missing text and image, or a missing
     * topic, shows the matching error. For an MCQ, any blank option, or no option marked correct,
     * also blocks. Exceptions end the method silently.
     */
    private fun handleNextButtonClicked(strSubject: String, strClasses: String) {

        try {

            var okayImage = false
            if (strQuestion == "" && urlGenerated == "") {
                tvErrorQuestion.visibility = View.VISIBLE
                okayImage = true
            } else {
                tvErrorQuestion.visibility = View.GONE
            }

            if (topicText == "") {
                tvError.visibility = View.VISIBLE
                okayImage = true
            } else {
                tvError.visibility = View.GONE
            }

            // question or topic missing: scroll back to the top after validation
            val invalidInput = okayImage

            // Example with three options, one blank: empty is 1, so checked stays 0, the rows are
            // redrawn with isCheck true and submission is blocked. The no-answer dialog does not
            // show, because it only appears when every option is filled.
            if (isMcq) {

                list = addOptionsAdapter.array
                var empty = 0
                HomeWorkApp.isCheck = true
                for (i in list.indices) {
                    if (list[i].urlGenerated == "" && list[i].optionsText == "")
                        empty++
                }

                var checked = 0

                if (empty == 0) {

                    for (i in list.indices) {
                        if (list[i].isChecked)
                            checked++
                    }

                    // The dialog is skipped when the question or topic is already missing, so only
                    // one kind of error shows at a time.
                    if (!okayImage && checked == 0) {

                        showDialog()


                    }


                } else {
                    okayImage = true
                    if (empty > 0) {
                        // All rows are redrawn in both branches; scrolling is stopped first when
                        // the list is mid-layout or still moving.
                        if (rvOptions.isComputingLayout || rvOptions.scrollState != SCROLL_STATE_IDLE) {
                            rvOptions.stopScroll()
                            addOptionsAdapter.notifyDataSetChanged()
                        } else {
                            addOptionsAdapter.notifyDataSetChanged()
                        }
                    }



                }

                // an MCQ needs one option marked as the correct answer
                if (checked == 0) {
                    okayImage = true
                }

                // isCheck returns to false 500 ms later, whether or not validation passed.
                handler.postDelayed(
                    {

                        try {
                            HomeWorkApp.isCheck = false

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }


                    }, 500
                )
            }


            // Only a draft with no blocking reason reaches the preview sheet.
            if (!okayImage) {

                triggerFinalQuestions(strSubject, strClasses)


            }

            // Set from the question and topic checks alone, so errors that come only from the
            // options do not scroll the page.
            if (invalidInput) {
                goToTop()
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Uses a custom layout on a transparent window background. Tapping outside or pressing OK
     * dismisses it.
     */
    private fun showDialog() {

        val view = LayoutInflater.from(this).inflate(R.layout.alert_error_dialog1, null)

        val dialog = AlertDialog.Builder(this).setView(view).create()

        dialog.setCancelable(true)

        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val okay = view.findViewById<TextView>(R.id.tvOkay)

        val tvHead = view.findViewById<TextView>(R.id.tvHead)
        val tvSubHead = view.findViewById<TextView>(R.id.tvSubHead)

        tvHead.text = "Please mark one of the\noptions as correct answer"
        tvSubHead.text = "This will be used to auto evaluate the hw"

        okay.setOnClickListener {
            dialog.dismiss()
        }





        dialog.show()

    }

    /**
     * The add-option text becomes INVISIBLE rather than GONE, so it keeps its space, while the
     * list and header collapse. The Next colour is then re-evaluated for the new type.
     */
    private fun showSubjective(isMcq: Boolean) {

        if (isMcq) {
            rvOptions.visibility = View.VISIBLE
            tvTypeAnotherOption.visibility = View.VISIBLE
            tvTypeAnotherOptionHeader.visibility = View.VISIBLE
        } else {
            rvOptions.visibility = View.GONE
            tvTypeAnotherOption.visibility = View.INVISIBLE
            tvTypeAnotherOptionHeader.visibility = View.GONE
        }

        checkAndEnableButton()


    }

    /**
     * Only recolours Next. Subjective: green when topic and question text are both present, or
     * whenever a question image exists, even without a topic. MCQ: count adds one each for a
     * missing topic, missing text and image, no option marked, and every blank option, and green
     * needs a count of 0. With neither radio checked nothing changes.
     */
    private fun checkAndEnableButton() {
        try {
            if (autoCompleteTextView != null) {
                // Copies the field text into topicText on every check, so typing after choosing a
                // suggestion replaces the chosen topic.
                topicText =
                    if (autoCompleteTextView.text.toString() != "") autoCompleteTextView.text.toString() else ""
            }



            if (radioSubQ.isChecked) {
                if ((topicText == "" || strQuestion == "") && urlGenerated == "") {
                    enableButton(false)
                } else {
                    enableButton(true)
                }
            } else if (radioMcqQ.isChecked) {

                var count = 0
                if (topicText == "")
                    count++
                if (strQuestion == "" && urlGenerated == "")
                    count++


                list = addOptionsAdapter.array

                // i counts unmarked options, so i equal to the size means no option is marked,
                // including when the list is empty.
                var i = 0
                for (j in list.indices) {
                    if (!list[j].isChecked) {
                        i++
                    }
                }

                if (list.size == i)
                    count++

                for (item in list) {
                    if (item.urlGenerated == "" && item.optionsText == "") {
                        count++
                    }
                }

                if (count == 0)
                    enableButton(true)
                else
                    enableButton(false)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Also refreshes the question border and Next colour, so every path that hides the keyboard
     * revalidates the draft.
     */
    private fun hideSoftKeyboard(activity: Activity) {
        val currentFocus = activity.currentFocus
        if (currentFocus != null) {
            val inputMethodManager = activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE
            ) as InputMethodManager

            inputMethodManager.hideSoftInputFromWindow(
                currentFocus.windowToken, 0
            )
        }

        setQuestionBorder()


    }

    /**
     * The highlighted border shows once text or an image exists, and the question error is hidden
     * then. An empty draft gets the plain border.
     */
    private fun setQuestionBorder() {
        try {
            if (strQuestion != "" || urlGenerated != "") {
                llQuestionBorder.setBackgroundResource(R.drawable.enter_number_bg_white_eggplant)
                tvErrorQuestion.visibility = View.GONE
            } else
                llQuestionBorder.setBackgroundResource(R.drawable.enter_number_bg_white)

            checkAndEnableButton()
        } catch (e: Exception) {

        }
    }

    /**
     * Appends a blank option only when the last one has text or an image, so blank rows never
     * stack. An empty list gets nothing. The new blank row makes the MCQ check fail until it is
     * filled.
     */
    private fun handleAddingOfOptions() {

        try {

            list = addOptionsAdapter.array
            if (list.isNotEmpty() && (list.last().optionsText != "" || list.last().urlGenerated != "")) {
                list.add(OprionsQuestions("", null, false, ""))

                if (rvOptions.isComputingLayout || rvOptions.scrollState != SCROLL_STATE_IDLE) {
                    rvOptions.stopScroll()
                    addOptionsAdapter.notifyDataSetChanged()
                } else {
                    addOptionsAdapter.notifyDataSetChanged()
                }

                goToLastPosition()
                checkAndEnableButton()
            }
        } catch (e: Exception) {

        }


    }

    /**
     * Waits 500 ms and then posts the scroll, so tvScroll.bottom is read when the scroll runs, not
     * when this is called.
     */
    private fun goToLastPosition() {

        handler.postDelayed(
            {

                try {
                    svScrollAddQ.post {
                        svScrollAddQ.scrollTo(
                            0,
                            tvScroll.bottom
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }, 500
        )


    }

    /**
     * Same delayed pattern as goToLastPosition, but it scrolls to the topic error label.
     */
    private fun goToTop() {

        handler.postDelayed(
            {

                try {
                    svScrollAddQ.post {
                        svScrollAddQ.scrollTo(
                            0,
                            tvError.top
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }, 500
        )


    }

    /**
     * The same list instance is given to the adapter. Fixed size and no nested scrolling leave
     * scrolling to the outer scroll view.
     */
    private fun setOptionAdapter() {

        list.add(OprionsQuestions("", null, false, ""))
        addOptionsAdapter = AddOptionsAdapter(list, this@AddingQuestionActivity, this, this)

        val mLayoutManager = LinearLayoutManagerWithSmoothScroller(this)
        rvOptions.layoutManager = mLayoutManager

        rvOptions.isNestedScrollingEnabled = false

        rvOptions.isNestedScrollingEnabled = false
        rvOptions.setHasFixedSize(true)

        rvOptions.adapter = addOptionsAdapter
    }

    /**
     * Uses the requestCode chosen by the button that opened the sheet, so the result lands on the
     * question or on an option.
     */
    private fun pickImageFromGallery() {
        //Intent to pick image

        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        pickingImage = true
        startActivityForResult(intent, requestCode)
        hideImageSheet()
    }

    /**
     * Launches MainActivity for the photo. onActivityResult expects it to return the image URI as
     * the string extra "comment".
     */
    private fun pickImageFromCamera() {
        pickingImage = true
        startActivityForResult(
            Intent(this, MainActivity::class.java),
            requestCodeCam
        )
        hideImageSheet()
    }

    //handle requestPermission result
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first result, storage, is checked. A denial leaves the sheet closed and shows
        // nothing.
        when (requestCode) {
            PERMISSION_CODE -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    triggerImageSheet()

                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cleared before any branch runs, so a cancelled pick also lets onStop log again.
        pickingImage = false

        try {
            // Any result other than RESULT_OK, and any unknown code, falls through every branch.
            // Missing extras throw and are swallowed, leaving the view unchanged.
            if (resultCode == Activity.RESULT_OK && requestCode == IMAGE_PICK_CODE_CAMERA) {

                val extras = data!!.extras
                val imageUri = extras!!.getString("comment")
                strQuestionUri = Uri.parse(imageUri)
                ivUploadImage.setImageURI(Uri.parse(imageUri))
                ivUploadImage.visibility = View.VISIBLE
                ivUploadImagebtn.visibility = View.GONE
                llImageAdded.visibility = View.VISIBLE
                // The question editor may shrink to zero height while the image is shown; ivBin
                // restores 304.
                etQuestion.minHeight = 0
                etQuestion.minimumHeight = 0

                setQuestionBorder()

                uploadCamera(Uri.parse(imageUri)!!, true)

            } else if (resultCode == Activity.RESULT_OK && requestCode == IMAGE_PICK_CODE) {
                strQuestionUri = data?.data
                ivUploadImage.setImageURI(strQuestionUri)

                ivUploadImagebtn.visibility = View.GONE
                llImageAdded.visibility = View.VISIBLE
                etQuestion.minHeight = 0
                etQuestion.minimumHeight = 0

                setQuestionBorder()

                tvErrorQuestion.visibility = View.GONE


                // Question images go through upload, which resolves the file name from the URI
                // scheme; camera images go through uploadCamera.
                upload(strQuestionUri, true)

            } else if (resultCode == Activity.RESULT_OK && requestCode == IMAGE_PICK_CODE1) {

                // The picked image is stored on that option row. The upload callback later finds
                // the row again by comparing this URI.
                list[currentPosititon].optionsImage = data?.data

                if (rvOptions.isComputingLayout || rvOptions.scrollState != SCROLL_STATE_IDLE) {
                    rvOptions.stopScroll()
                    addOptionsAdapter.notifyDataSetChanged()
                } else {
                    addOptionsAdapter.notifyDataSetChanged()
                }

                goToLastPosition()
                checkAndEnableButton()

                upload(list[currentPosititon].optionsImage, false)

            } else if (resultCode == Activity.RESULT_OK && requestCode == IMAGE_PICK_CODE1_CAMERA) {

                val extras = data!!.extras
                val imageUri = extras!!.getString("comment")

                // Parsed from the same string that uploadCamera parses, and Uri equality compares
                // string forms, so the later lookup in sendUploadRequestCamera matches this row.
                list[currentPosititon].optionsImage = Uri.parse(imageUri)

                if (rvOptions.isComputingLayout || rvOptions.scrollState != SCROLL_STATE_IDLE) {
                    rvOptions.stopScroll()
                    addOptionsAdapter.notifyDataSetChanged()
                } else {
                    addOptionsAdapter.notifyDataSetChanged()
                }

                goToLastPosition()
                checkAndEnableButton()

                uploadCamera(Uri.parse(imageUri)!!, false)


            }
        } catch (e: Exception) {

        }

    }

    /**
     * Takes the file name as the last non-empty path segment, for example ".../pics/IMG_1.jpg"
     * gives "IMG_1.jpg". A null URI or a path with no segments throws and is swallowed, so no
     * upload starts.
     */
    private fun uploadCamera(uri: Uri?, b: Boolean) {

        try {
            val path = uri!!.toString()

            val pathList = ArrayList<String>()
            pathList.addAll(
                path
                    .split("/".toRegex())
                    .dropLastWhile { it.isEmpty() })


            val filename = pathList[pathList.size - 1]

            handleCamera(uri, filename, b)
        } catch (e: Exception)
        {

        }


    }

    private fun handleCamera(
        bitmap: Uri,
        displayName: String,
        b: Boolean
    ) {

        var bucket = "homeworkcontent"

        val type = "prod"
        if (type == "test") {
            bucket = "testhomeworkcontent"
        }

        // Example: teacherId 42 and file "IMG_1.jpg" give
        // "teacher_questions/teacher_42/IMG_1.jpg". The same name from the same teacher yields the
        // same key.
        val key = "teacher_questions/teacher_${state.user.teacherId}/${displayName}"

        val map = ArrayMap<String, String>()
        map["bucket"] = bucket
        map["key"] = key


        val retrofit = ServerConfig.retrofit
        val apiInterface = retrofit.create(SignupApiConfig::class.java)


        apiInterface.getSignedUrlForUpload(
            state.server, JSONObject(
                map
            ).toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        ).enqueue(object : Callback<GetUrl> {
            override fun onFailure(call: Call<GetUrl>, t: Throwable) {

                try {
                    val exception = when (t) {
                        is java.net.ConnectException -> "ConnectException"
                        is java.net.SocketException -> "SocketException"
                        is JsonSyntaxException -> "JsonSyntaxException"
                        is IOException -> "IOException"
                        is TimeoutException -> "TimeoutException"
                        is android.accounts.NetworkErrorException -> "NetworkErrorException"
                        else -> {
                            t.printStackTrace()
                            t.javaClass.simpleName
                        }
                    }

                    try {
                        val sw = StringWriter()
                        t.printStackTrace(PrintWriter(sw))
                        val exceptionAsString = sw.toString()

                        AnalyticsTracker.printStackTrace(
                            "getSignedUrlForUpload", exception, exceptionAsString
                        )

                    }catch (e:Exception)
                    {

                    }

                    AnalyticsTracker.onFailure("getSignedUrlForUpload", exception)
                    Log.d("network", "failure network")

                    t.printStackTrace()
                } catch (e: Exception) {

                }

            }

            override fun onResponse(call: Call<GetUrl>, response: Response<GetUrl>) {

                if(response.code()==502)
                {
                    showMaintenancePage()
                    return
                }

                if (response.isSuccessful) {

                    // The signed URL is passed on together with the key, so the public URL can be
                    // built from the key, not from this response.
                    val queryUrl = response.body()!!.url

                    Log.d("url_generated1", "signed upload url received")
                    sendUploadRequestCamera(queryUrl, key, bitmap, displayName, bucket, b)

                }

            }

        }
        )
    }

    /**
     * SINGLE_TOP reuses a maintenance screen already on top. Every caller returns right after
     * this, so no response handling continues once this activity finishes.
     */
    fun showMaintenancePage()
    {
        val maintenanceIntent = Intent(this@AddingQuestionActivity, MaintenanceActivity::class.java)

        maintenanceIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP

        startActivity(maintenanceIntent)

        finish()
    }

    private fun upload(strQuestionUri: Uri?, b: Boolean) {


        try {
            val filePath = strQuestionUri.toString()
            val file = File(filePath)
            var cursor: Cursor? = null
            var filename: String? = null

            if (filePath.startsWith("content://")) {
                try {
                    cursor = contentResolver.query(strQuestionUri!!, null, null, null, null)
                    if (cursor != null && cursor.moveToFirst()) {
                        filename = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    }
                } finally {
                    // A null cursor from the query has nothing to close.
                    cursor?.close()
                }
            } else if (filePath.startsWith("file://")) {
                filename = file.name
            } else {


                val pathList = ArrayList<String>()
                pathList.addAll(
                    filePath
                        .split("/".toRegex())
                        .dropLastWhile { it.isEmpty() })


                filename = pathList[pathList.size - 1]
            }

            handle(strQuestionUri, filename, b)
        }catch (e:Exception)
        {
            Log.e("upload", "image name could not be resolved", e)
        }


    }

    override fun onItemClicked(
        position: Int,
        aCompleteObj: AutoCompleteBooks,
        isChapter: Boolean
    ) {

        // -1 means no suggestion position and is ignored.
        if (position != -1) {

            try {
                tvError.visibility = View.GONE

                // topicText and chapterName take the suggestion at once. After the delayed
                // setText, checkAndEnableButton copies the field text back into topicText, so when
                // isChapter is true topicText ends up as chapter_name.
                topicText = aCompleteObj.topic
                chapterName = aCompleteObj.chapter_name

                // Setting the text is delayed 500 ms. The keyboard hide below therefore runs its
                // check against the old field text first, and the delayed check corrects it.
                handler.postDelayed(
                    {

                        try {

                            if (isChapter) {
                                autoCompleteTextView.setText(aCompleteObj.chapter_name)
                            } else {
                                autoCompleteTextView.setText(aCompleteObj.topic)
                            }

                            autoCompleteTextView.setSelection(autoCompleteTextView.text.length)
                            autoCompleteTextView.dismissDropDown()

                            val list = adapter!!.array
                            // Visits every row, so only the rows equal to the chosen one in both
                            // topic and chapter stay selected and any earlier selection is
                            // cleared.
                            for (i in list.size - 1 downTo 0) {
                                list[i].isSelected =
                                    aCompleteObj.topic == list[i].topic && aCompleteObj.chapter_name == list[i].chapter_name
                            }

                            checkAndEnableButton()

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }


                    }, 500
                )

                hideSoftKeyboard(this)
            } catch (e: Exception) {

            }


        }
    }

    /**
     * Treats the typed text as a new topic. All suggestion selections are cleared and chapterName
     * is kept. Without a suggestion adapter, the `adapter!!` throws and nothing after it runs.
     */
    override fun onShowAdd() {

        try {
            val list = adapter!!.array
            if (list.size > 0) {
                for (i in 0 until list.size) {
                    list[i].isSelected = false
                }
            }

            tvError.visibility = View.GONE

            topicText = autoCompleteTextView.text.toString()

            autoCompleteTextView.dismissDropDown()

            checkAndEnableButton()

            hideSoftKeyboard(this)
        } catch (e: Exception) {

        }


    }

    /**
     * Only the background changes. The click listener stays active, so the gray state is a hint
     * and validation still happens on tap.
     */
    private fun enableButton(b: Boolean) {
        if (b)
            nextButton.setBackgroundResource(R.drawable.button_green_bg)
        else
            nextButton.setBackgroundResource(R.drawable.button_gray_bg)
    }


    /**
     * Routes the coming pick to option `position`, then follows the same permission and sheet path
     * as the question image.
     */
    override fun onImageClicked(position: Int) {
        try {
            currentPosititon = position
            requestCode = IMAGE_PICK_CODE1
            requestCodeCam = IMAGE_PICK_CODE1_CAMERA
            chekForPermissionAndPickImage()
        } catch (e: Exception) {

        }

    }

    /**
     * Called back when an option changes, so the Next colour follows option edits.
     */
    override fun onCheck() {
        checkAndEnableButton()
    }


    /**
     * Slides the preview 700 dp down over 500 ms. The listener hides it on end and resets its
     * offset.
     */
    private fun hideFinalQuestions() {
        val height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            700F, resources.displayMetrics
        )

        finalQuestions.animate().translationY(height)
            .setDuration(500)
            .setListener(FinalQuestionsAnimatorV2())
    }

    inner class FinalQuestionsAnimatorV2 : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {

        }

        override fun onAnimationEnd(animation: Animator?) {

            try {
                // Hiding and resetting translationY to 0 here leaves the sheet in a known place
                // for the next triggerFinalQuestions.
                finalQuestions.visibility = View.GONE
                finalQuestions.translationY = 0f

                finalQuestions.clearAnimation()

            }catch (e:Exception)
            {

            }


        }

        override fun onAnimationCancel(animation: Animator?) {

        }

        override fun onAnimationStart(animation: Animator?) {
            // Runs at the start of the slide, with its own 250 ms delay.
            hideSoftKeyboardHere()
        }
    }

    inner class FinalQuestionsFadeInAnimatorV2 : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {

        }

        override fun onAnimationEnd(animation: Animator?) {

            try {
                finalQuestions.clearAnimation()
            }catch (e:Exception)
            {

            }

        }

        override fun onAnimationCancel(animation: Animator?) {

        }

        override fun onAnimationStart(animation: Animator?) {

        }
    }

    /**
     * Fills the preview and makes it visible, then places it 700 dp below and slides it up in 250
     * ms. The close and submit listeners are replaced on every call, so only the latest strSubject
     * and strClasses are used.
     */
    private fun triggerFinalQuestions(strSubject: String, strClasses: String) {

        try {

            handleRenderingOfPreview()


            try {
                val height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    700F, resources.displayMetrics
                )

                finalQuestions.translationY = height
                finalQuestions.animate().translationY(0f).setDuration(250)
                    .setListener(FinalQuestionsFadeInAnimatorV2())
            }catch (e:Exception)
            {

            }



            ivCrossFQ.setOnClickListener {
                hideFinalQuestions()
            }

            // Each tap sends a new request; the sheet stays open until a response arrives.
            nextBtnFs.setOnClickListener {

                AnalyticsTracker.logEvent("add_question_clicked", fields)

                sendRequestAndUploadQuestions(strSubject, strClasses)
            }
        } catch (e: Exception) {

        }

    }

    /**
     * Builds the JSON body for the new question and posts it. A 502 opens maintenance, success
     * passes the returned question to handleIntent, and failure only logs. It reads list as last
     * refreshed by the preview.
     */
    private fun sendRequestAndUploadQuestions(strSubject: String, strClasses: String) {


        val map = ArrayMap<String, Any>()
        map["teacher_id"] = state.user.teacherId
        map["sub_topic_name"] = topicText

        // Example: image URL U and text Q give "<image=\"U\">\nQ". Text alone gives "\nQ", with a
        // leading newline, because the start is empty. An image alone gives just the tag.
        var strCombinedQuestion = ""
        if (urlGenerated != "") {
            strCombinedQuestion = "<image=\"${urlGenerated}\">"
        }

        if (strQuestion != "") {
            strCombinedQuestion = "$strCombinedQuestion\n$strQuestion"
        }

        map["text"] = strCombinedQuestion


        if (isMcq) {
            map["type"] = "MCQ"
            map["option_count"] = list.size

            // correct_option is 1-based and takes the first marked option only. With none marked
            // the key is absent, but validation blocks that case for MCQ.
            for (i in list.indices) {
                if (list[i].isChecked) {
                    map["correct_option"] = i + 1
                    break
                }
            }

            val options = ArrayList<String>()
            for (i in list.indices) {

                // Each option is encoded the same way as the question: an image tag, then a
                // newline and the text when present.
                var strOption = ""
                if (list[i].urlGenerated != "") {
                    strOption = "<image=\"${list[i].urlGenerated}\">"
                }

                if (list[i].optionsText != "")
                    strOption = "$strOption\n${list[i].optionsText}"

                options.add(strOption)
            }

            map["options"] = options.toList()

        } else {
            // Subjective questions still send option_count, correct_option and an empty options
            // list, so the body has the same keys in both cases.
            map["type"] = "SUBJECTIVE"
            map["option_count"] = 0
            map["correct_option"] = 0
            map["options"] = arrayListOf<String>()

        }

        map["chapter_name"] = chapterName
        map["class_name"] = strClasses
        map["subject"] = strSubject


        val retrofit = ServerConfig.retrofit
        val apiInterface = retrofit.create(SignupApiConfig::class.java)

        apiInterface.addTeacherQuestion(
            JSONObject(
                map
            ).toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()), state.server
        )
            .enqueue(object : Callback<AddTeacherQuestion> {

                override fun onResponse(
                    call: Call<AddTeacherQuestion>,
                    response: Response<AddTeacherQuestion>
                ) {


                    if(response.code()==502)
                    {
                        showMaintenancePage()
                        return
                    }

                    if (response.isSuccessful) {
                        handleIntent(response.body()!!.question)
                    }
                }

                override fun onFailure(call: Call<AddTeacherQuestion>, t: Throwable) {

                    try {
                        val exception = when (t) {
                            is java.net.ConnectException -> "ConnectException"
                            is java.net.SocketException -> "SocketException"
                            is JsonSyntaxException -> "JsonSyntaxException"
                            is IOException -> "IOException"
                            is TimeoutException -> "TimeoutException"
                            is android.accounts.NetworkErrorException -> "NetworkErrorException"
                            else -> {
                                t.printStackTrace()
                                t.javaClass.simpleName
                            }
                        }

                        try {
                            val sw = StringWriter()
                            t.printStackTrace(PrintWriter(sw))
                            val exceptionAsString = sw.toString()

                            AnalyticsTracker.printStackTrace(
                                "addTeacherQuestion", exception, exceptionAsString
                            )

                        }catch (e:Exception)
                        {

                        }

                        AnalyticsTracker.onFailure("addTeacherQuestion", exception)


                        Log.d("network", "failure network")

                        t.printStackTrace()
                    } catch (e: Exception) {

                    }

                }

            })


    }

    /**
     * A non-null question is turned into a QuestionModel from the server fields plus fixed
     * defaults, written to Paper under "added_question", and the activity finishes with RESULT_OK
     * and an empty Intent. A null question cancels instead. If building or writing throws, the
     * method returns and the screen stays open.
     */
    private fun handleIntent(question: TeacherQuestion?) {

        if (question != null) {
            var intent: Intent?
            try {

                val model = QuestionModel(
                    question.options,
                    arrayListOf(),
                    question.sub_topic_name,
                    question.text,
                    question.type,
                    question.option_count,
                    question.correct_option,
                    question.active,
                    false,
                    question.book_id,
                    question.chapter_id,
                    question.question_id, question.create_datetime, question.type, true,
                    "", "", "", "", true, 0.0, arrayListOf()
                )


                intent = Intent()

                Paper.book().write("added_question", model)


            } catch (e: Exception) {
                return
            }

            try {
                // The caller gets the question only through the Paper entry; the result Intent
                // carries no extras.
                setResult(Activity.RESULT_OK, intent)

                finish()
            } catch (e: Exception) {

            }

        } else {
            try {
                cancelIntent()
            } catch (e: Exception) {

            }

        }
    }

    /**
     * exit_event is set to "Backpress" before logging, so onStop, seeing the activity finishing
     * with that value, does not log a second exit.
     */
    private fun cancelIntent() {


        fields["exit_event"] = "Backpress"

        AnalyticsTracker.logEvent(
            AnalyticsTracker.EVENT_STOP_OQ, fields
        )

        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    /**
     * While the preview is showing, back only closes the preview; otherwise it cancels the whole
     * screen.
     */
    override fun onBackPressed() {

        if (finalQuestions.visibility == View.VISIBLE)
            hideFinalQuestions()
        else
            cancelIntent()

    }

    /**
     * Refreshes list from the adapter, builds a read-only option list for MCQ, and shows the text
     * and image only when present. The sheet is made visible here, before triggerFinalQuestions
     * starts its slide.
     */
    private fun handleRenderingOfPreview() {
        try {
            list = addOptionsAdapter.array

            if (isMcq) {

                type.text = "MCQ"

                val adapter = OwnQuestionAdapter(list)
                val mLayoutManager = LinearLayoutManagerWithSmoothScroller(this)
                rvOptionItem.layoutManager = mLayoutManager

                rvOptionItem.isNestedScrollingEnabled = false
                rvOptionItem.isNestedScrollingEnabled = false
                rvOptionItem.setHasFixedSize(true)

                rvOptionItem.adapter = adapter

                rvOptionItem.visibility = View.VISIBLE

            } else {
                rvOptionItem.visibility = View.GONE
                type.text = "SUBJECTIVE"
            }

            if (strQuestion != "") {
                tvQuestion.visibility = View.VISIBLE
                tvQuestion.text = strQuestion
            } else {
                tvQuestion.visibility = View.GONE
            }

            // Uses the local URI, not urlGenerated, so the preview does not wait for the upload.
            if (strQuestionUri != null) {
                ivImages.visibility = View.VISIBLE
                ivImages.setImageURI(strQuestionUri)
            } else
                ivImages.visibility = View.GONE


            finalQuestions.visibility = View.VISIBLE
        } catch (e: Exception) {

        }
    }

    /**
     * Waits 250 ms before hiding the keyboard, and does nothing when no view has focus then.
     */
    private fun hideSoftKeyboardHere() {
        handler.postDelayed({
            val view: View? = this.currentFocus
            view?.let { v ->
                val imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }, 250)

    }


    /**
     * Starts UploadImageOwnBook with the signed URL, the name and the local URI, then records the
     * public URL as the bucket host followed by the key. The Next colour is rechecked because an
     * image can now satisfy the question or option rule.
     */
    private fun sendUploadRequest(
        url: String?,
        key: String,
        imageUri: Uri?,
        displayName: String?,
        bucket: String,
        b: Boolean
    ) {

        try {
            val intent = Intent(
                this,
                UploadImageOwnBook::class.java
            )
            intent.putExtra("url", url)
            intent.putExtra("name", displayName)
            intent.putExtra("imageUri", imageUri.toString())
            startService(intent)

            val urlGeneratedFinal = "https://" + bucket + ".s3.ap-south-1.amazonaws.com/" + key

            // b true means the image belongs to the question, and false means it belongs to the
            // option whose picked image is imageUri, so a late reply still reaches that option.
            // The URL is stored as soon as the service starts, before the upload itself finishes.
            if (!b) {
                val index = list.indexOfFirst { it.optionsImage == imageUri }
                if (index != -1) list[index].urlGenerated = urlGeneratedFinal
            } else {
                urlGenerated = urlGeneratedFinal
            }

            checkAndEnableButton()


            Log.d("url_generated", urlGeneratedFinal)
        }catch (e:Exception)
        {

        }
    }

    /**
     * Same as sendUploadRequest, but it starts UploadImageCamera and does not pass the local URI
     * to the service.
     */
    private fun sendUploadRequestCamera(
        url: String?,
        key: String,
        imageUri: Uri?,
        displayName: String?,
        bucket: String,
        b: Boolean
    ) {

        try {
            val intent = Intent(
                this,
                UploadImageCamera::class.java
            )
            intent.putExtra("url", url)
            intent.putExtra("name", displayName)
            startService(intent)

            val urlGeneratedFinal = "https://" + bucket + ".s3.ap-south-1.amazonaws.com/" + key

            // Matches the option by the parsed camera URI that onActivityResult stored. No match
            // leaves every option unchanged.
            if (!b) {
                val index = list.indexOfFirst { it.optionsImage == imageUri }
                if (index != -1) list[index].urlGenerated = urlGeneratedFinal
            } else {
                urlGenerated = urlGeneratedFinal
            }

            checkAndEnableButton()


            Log.d("url_generated", urlGeneratedFinal)
        }catch (e:Exception)
        {

        }
    }

    /**
     * Gallery counterpart of handleCamera: same bucket, key pattern and request, but success goes
     * to sendUploadRequest with the original URI.
     */
    private fun handle(
        imageUri: Uri?, displayName: String?,
        b: Boolean
    ) {

        var bucket = "homeworkcontent"

        val type = "prod"
        if (type == "test") {
            bucket = "testhomeworkcontent"
        }

        val key = "teacher_questions/teacher_${state.user.teacherId}/${displayName}"

        val map = ArrayMap<String, String>()
        map["bucket"] = bucket
        map["key"] = key


        val retrofit = ServerConfig.retrofit
        val apiInterface = retrofit.create(SignupApiConfig::class.java)


        apiInterface.getSignedUrlForUpload(
            state.server, JSONObject(
                map
            ).toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        ).enqueue(object : Callback<GetUrl> {
            override fun onFailure(call: Call<GetUrl>, t: Throwable) {

                try {
                    val exception = when (t) {
                        is java.net.ConnectException -> "ConnectException"
                        is java.net.SocketException -> "SocketException"
                        is JsonSyntaxException -> "JsonSyntaxException"
                        is IOException -> "IOException"
                        is TimeoutException -> "TimeoutException"
                        is android.accounts.NetworkErrorException -> "NetworkErrorException"
                        else -> {
                            t.printStackTrace()
                            t.javaClass.simpleName
                        }
                    }

                    try {
                        val sw = StringWriter()
                        t.printStackTrace(PrintWriter(sw))
                        val exceptionAsString = sw.toString()

                        AnalyticsTracker.printStackTrace(
                            "getSignedUrlForUpload", exception, exceptionAsString
                        )

                    }catch (e:Exception)
                    {

                    }

                    AnalyticsTracker.onFailure("getSignedUrlForUpload", exception)

                    Log.d("network", "failure network")

                    t.printStackTrace()
                } catch (e: Exception) {

                }


            }

            override fun onResponse(call: Call<GetUrl>, response: Response<GetUrl>) {

                if(response.code()==502)
                {
                    showMaintenancePage()
                    return
                }


                if (response.isSuccessful) {

                    val queryUrl = response.body()!!.url

                    Log.d("url_generated1", "signed upload url received")
                    sendUploadRequest(queryUrl, key, imageUri, displayName, bucket, b)

                }

            }

        }
        )


    }

    /**
     * Keyboard hidden: refresh the border and colour, copy each option's text from its row view
     * into list, redraw, and show the Next bar. Keyboard shown: hide the Next bar.
     */
    override fun onVisibilityChanged(visible: Boolean) {

        try {
            if (!visible) {

                setQuestionBorder()

                val list = list

                if (list.size > 0) {

                    // Takes child i of the RecyclerView as option i. When fewer rows are attached
                    // than options, getChildAt returns null, the catch ends the method, and
                    // flNextButton stays hidden.
                    for (i in 0 until list.size) {
                        val rootItemLayout = rvOptions.getChildAt(i)
                        val editText = rootItemLayout.findViewById<View>(R.id.etOption) as EditText

                        val strEditText = editText.text.toString()

                        list[i].optionsText = strEditText

                    }
                }

                if (rvOptions.isComputingLayout || rvOptions.scrollState != SCROLL_STATE_IDLE) {
                    rvOptions.stopScroll()
                    addOptionsAdapter.notifyDataSetChanged()
                } else {
                    addOptionsAdapter.notifyDataSetChanged()
                }


                flNextButton.visibility = View.VISIBLE

            } else {

                flNextButton.visibility = View.GONE

            }
        }catch (e:Exception)
        {

        }
    }


    /**
     * Hides the keyboard 50 ms later, and meanwhile places the sheet 700 dp down and slides it up
     * over 250 ms. The listener makes it visible as the slide starts.
     */
    private fun triggerImageSheet() {

        handler.postDelayed({

            try {

                val view: View? = currentFocus
                view?.let { v ->
                    val imm =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 50)

        try {
            val height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                700F, resources.displayMetrics
            )

            bottomSheetImage.translationY = height
            bottomSheetImage.animate().translationY(0f).setDuration(250)
                .setListener(FBBottomSheetFadeInAnimatorV2())


        }catch (e:Exception)
        {

        }
    }

    /**
     * Slides the sheet 700 dp down over 500 ms. The fade-out listener hides it and resets the
     * offset on end.
     */
    private fun hideImageSheet() {
        val height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            700F, resources.displayMetrics
        )

        bottomSheetImage.animate().translationY(height)
            .setDuration(500)
            .setListener(FBBottomSheetFadeOutAnimator())
    }

    /**
     * Becoming visible at animation start avoids showing the sheet at its old offset before the
     * slide begins.
     */
    inner class FBBottomSheetFadeInAnimatorV2 : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {

        }

        override fun onAnimationEnd(animation: Animator?) {

            try {
                bottomSheetImage.clearAnimation()

            }catch (e:Exception)
            {

            }


        }

        override fun onAnimationCancel(animation: Animator?) {

        }

        override fun onAnimationStart(animation: Animator?) {

            try {
                bottomSheetImage.visibility = View.VISIBLE
            }catch (e:Exception)
            {
            }

        }
    }

    inner class FBBottomSheetFadeOutAnimator : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {

        }

        override fun onAnimationEnd(animation: Animator?) {

            try {
                // Resetting translationY to 0 after hiding lets triggerFinalQuestions-style show
                // logic start from a known offset next time.
                bottomSheetImage.visibility = View.GONE
                bottomSheetImage.translationY = 0f


                bottomSheetImage.clearAnimation()

                bottomSheetImage.visibility = View.GONE
            }catch (e:Exception)
            {

            }



        }

        override fun onAnimationCancel(animation: Animator?) {

        }

        override fun onAnimationStart(animation: Animator?) {

        }
    }

    /**
     * Lifecycle events carry an empty value; only the event name tells them apart.
     */
    override fun onDestroy() {
        super.onDestroy()
        AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_DESTROY_OQ, "")
    }

    override fun onStart() {
        super.onStart()
        AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_START_OQ, "")
    }

    override fun onStop() {
        super.onStop()

        try {
            // Skipped while an image picker is open and after cancelIntent has logged the exit.
            if (pickingImage || (isFinishing && fields["exit_event"] == "Backpress")) return
            // Every other stop, such as going to the background or closing with the cross,
            // overwrites exit_event with "kill" before logging.
            fields["exit_event"] = "kill"

            AnalyticsTracker.logEvent(
                AnalyticsTracker.EVENT_STOP_OQ, fields
            )
        }catch (e:Exception)
        {

        }

    }
}
