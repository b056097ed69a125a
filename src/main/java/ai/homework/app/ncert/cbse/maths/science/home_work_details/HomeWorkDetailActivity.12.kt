package ai.homework.app.ncert.cbse.maths.science.home_work_details

import ai.homework.app.ncert.cbse.maths.science.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.DateSelected
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.ExploreSectionAccordionChildCard
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.model.Classroom
import ai.homework.app.ncert.cbse.maths.science.model.CreateHomeWork
import ai.homework.app.ncert.cbse.maths.science.model.Homework
import ai.homework.app.ncert.cbse.maths.science.model.QuestionModel
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.model.StudentSubmissionModel1
import ai.homework.app.ncert.cbse.maths.science.networking.ServerConfig
import ai.homework.app.ncert.cbse.maths.science.networking.SignupApiConfig
import ai.homework.app.ncert.cbse.maths.science.setup_class.ClassSelected
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker
import android.os.Handler
import android.util.ArrayMap
import android.util.Log
import android.util.TypedValue
import android.view.View
import com.google.gson.JsonSyntaxException
import io.paperdb.Paper
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketException
import java.util.concurrent.TimeoutException
import kotlinx.android.synthetic.main.activity_home_work_detail.*
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Screen for one homework, quiz or worksheet. It drives two bottom sheets: one deletes the item
 * and the other duplicates it into another section of the same class.
 */
class HomeWorkDetailActivity : BaseActivity(), DateSelected, ClassSelected {
    private var homework: Homework? = null

    lateinit var questions: List<QuestionModel>

    var isQuiz = false
    var isWorkSheet = false

    //handler
    private val handler: Handler = Handler()

    //state
    private lateinit var state: State

    //bottom sheet (Deleting)
    private fun animateDelSheet() {
        // The sheet starts 500dp below its place and slides up over 1000ms. Any failure here is
        // swallowed, so the sheet simply does not appear.
        try {
            bottomSheetContainer.visibility = View.VISIBLE
            val translationY: Float =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 500F, resources.displayMetrics)
            bottomSheetDelete.translationY = translationY
            bottomSheetDelete.animate().translationY(0.toFloat()).setDuration(1000)
                .setListener(FBBottomSheetFadeDel())
        } catch (e: Exception) {
        }
    }

    //bottom sheet (Deleting)
    fun hideDelBottomSheet() {
        // Slides 700dp down, past the 500dp start offset. At density 2.0 that is 1400px.
        val translationY: Float = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            700F, resources.displayMetrics
        )
        bottomSheetDelete.animate().translationY(translationY).setDuration(500)
            .setListener(FBBottomSheetFadeOutDel())
    }

    fun setClickListeners() {
        tvYesDelete.setOnClickListener {
            // Deletes the homework this screen was opened for, not one chosen in the sheet.
            sendRequestAndDelete(homeworkId)
        }
        tvCancelDelete.setOnClickListener {
            hideDelBottomSheet()
        }
    }

    private fun sendRequestAndDelete(homeworkId: String) {
        val url = ServerConfig.retrofit.create(SignupApiConfig::class.java)
        val ansHashMap: ArrayMap<String, String> = ArrayMap()

        ansHashMap["homework_id"] = homeworkId

        // The body is {"homework_id": "<id>"}.
        val json = JSONObject(ansHashMap as Map<*, *>?)
        val body: RequestBody =
            json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        url.deleteHomeworkHandler(body, state.server)
            .enqueue(object : Callback<CreateHomeWork?> {
                override fun onResponse(
                    call: Call<CreateHomeWork?>,
                    response: Response<CreateHomeWork?>
                ) {
                    // 502 is checked before isSuccessful and means maintenance. Any other failed
                    // code does nothing, and the sheet stays open.
                    if (response.code() == 502) {
                        showMaintenancePage()
                        return
                    }
                    if (response.isSuccessful) {
                        // Published before finishing so the classroom details screen reloads
                        // without the deleted item.
                        EventBus.publish("refreshClassroomDetailsScreen")
                        finishActivity()
                    }
                }

                override fun onFailure(call: Call<CreateHomeWork?>, t: Throwable) {
                    try {
                        // The order matters. ConnectException is a SocketException, and both are
                        // IOExceptions, so a broader case placed first would hide the narrower
                        // ones. An unmatched throwable falls to else, which yields Unit, so the
                        // reason sent is "kotlin.Unit".
                        val reason = when (t) {
                            is ConnectException -> "ConnectException"
                            is SocketException -> "SocketException"
                            is JsonSyntaxException -> "JsonSyntaxException"
                            is IOException -> "IOException"
                            is TimeoutException -> "TimeoutException"
                            is android.accounts.NetworkErrorException -> "NetworkErrorException"
                            else -> {
                                t.printStackTrace()

                            }
                        }
                        // Kept in its own try so that a failure while capturing the trace still
                        // lets the failure event below be sent.
                        try {
                            val sw = StringWriter()
                            t.printStackTrace(PrintWriter(sw))
                            val exceptionAsString = sw.toString()
                            AnalyticsTracker.printStackTrace(
                                "homeworkClassroom",
                                reason.toString(),
                                exceptionAsString
                            )
                        } catch (e: Exception) {

                        }
                        AnalyticsTracker.onFailure(
                            "homeworkClassroom",
                            reason.toString()
                        )
                        Log.d("network", "failure network")
                        t.printStackTrace()
                    } catch (e: Exception) {

                    }
                }
            })
    }

    //bottom sheet (Duplicating)
    private fun triggerDuplicateSheet(array: List<Classroom>, strClasses: String) {
        // Shown 250ms later. Every view call runs inside the try, so errors are swallowed.
        handler.postDelayed({
            try {
                bottomSheetContainer.visibility = View.VISIBLE
                val translationY: Float =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        500F, resources.displayMetrics
                    )
                bottomSheetDuplicate.translationY = translationY
                bottomSheetDuplicate.animate().translationY(0.toFloat()).setDuration(1000)
                    .setListener(FBBottomSheetFadeDup(array))
                // Listeners are rebound each time the sheet opens, so they use the latest list and
                // class name.
                setClickListeners1(array, strClasses)

                if (isQuiz) {
                    duplicate.text = "Create duplicate quiz"
                } else {
                    if (isWorkSheet) {
                        duplicate.text = "Create duplicate worksheet"

                    } else {
                        duplicate.text = "Create duplicate homework"

                    }
                }

                // Hides any progress left over from an earlier "Duplicating" tap.
                progressDuplicating.visibility = View.GONE
                tvClass.text = strClasses
            } catch (e: Exception) {
            }
        }, 250)
    }

    //bottom sheet (Duplicating)
    fun hideDuplicateBottomSheet() {
        val translationY: Float = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            700F, resources.displayMetrics
        )
        bottomSheetDuplicate.animate().translationY(translationY).setDuration(500)
            .setListener(FBBottomSheetFadeOutDup())
    }

    /**
     * The error animation starts at 500ms and clearAnimation runs at 1000ms. Both are posted, so
     * they fire even if the sheet has already closed.
     */
    private fun showAnimation() {
        try {
            handler.postDelayed({
                // Checked when the post fires, not when it was scheduled.
                if (animError5 != null) {
                    animError5.setAnimation("failed.json")
                    animError5.loop(true)
                    animError5.playAnimation()
                }
            }, 500)

            handler.postDelayed({
                if (animError5 != null) {
                    animError5.clearAnimation()
                }
            }, 1000)
        } catch (e: Exception) {

        }
    }

    private var listSection1: List<Classroom> = ArrayList()
    private fun setClickListeners1(array1: List<Classroom>, strClasses: String) {
        listSection1 = array1
        // Zero or one section takes this branch. The else branch reads index 0 only when there are
        // at least two entries.
        if (array1.size < 2) {
            //no other section to duplicate into
            if (isQuiz) {
                tvErrorDuplicate.text = "Sorry for $strClasses class no other\nsection exist to duplicate quiz"
            } else {
                if (isWorkSheet) {
                    tvErrorDuplicate.text = "Sorry for $strClasses class no other\nsection exist to duplicate worksheet"
                } else {
                    tvErrorDuplicate.text = "Sorry for $strClasses class no other\nsection exist to duplicate hw"
                }
            }
            tvErrorDuplicate1.text = "Please set-up new $strClasses class section"
            llError.visibility = View.VISIBLE
            llSelectClass.visibility = View.GONE
            // Replaced on every call, so one tap closes the sheet only once.
            tvOkayThanks.setOnClickListener {
                hideDuplicateBottomSheet()
            }
            showAnimation()
        } else {
            //show list of school class
            llBackgroundSectin.setOnClickListener {
                llBackgroundSectin.setBackgroundResource(R.drawable.enter_number_red_bg)
                ivImageDropDownsec.setImageResource(R.drawable.octo_up_arrow)
                spinnerSec.performClick()
            }
            llError.visibility = View.GONE
            llSelectClass.visibility = View.VISIBLE
            // Shows the first section as the default, to match the spinner's initial position.
            tvSpinnerSec.text = listSection1[0].section
            // The activity is passed both as the context and as the selection callback.
            val adapters = DropDownSecAdapters(this, 0, listSection1, this, "section")
            adapters.setDropDownViewResource(R.layout.checkedtextview)
            spinnerSec.adapter = adapters

            duplicate.setOnClickListener {
                ivDuplicate.visibility = View.GONE
                duplicate.text = "Duplicating"
                progressDuplicating.visibility = View.VISIBLE
                // Duplicating starts by fetching the full homework again. The result goes through
                // the same paths as a normal detail load.
                getHomeworkDetail1(homeworkId)
            }
        }
    }

    private fun getHomeworkDetail1(
        homework_id: String,
    ) {
        val url = ServerConfig.retrofit.create(SignupApiConfig::class.java)
        // Both callbacks hide this first, so the spinner clears on success, on error and on 502.
        progressBar.visibility = View.VISIBLE
        url.getHomeworkDetail1(
            state.server,
            homework_id)
            .enqueue(object : Callback<StudentSubmissionModel1?> {
                override fun onFailure(call: Call<StudentSubmissionModel1?>, t: Throwable) {
                    progressBar.visibility = View.GONE
                    try {
                        val reason = when (t) {
                            is ConnectException -> "ConnectException"
                            is SocketException -> "SocketException"
                            is JsonSyntaxException -> "JsonSyntaxException"
                            is IOException -> "IOException"
                            is TimeoutException -> "TimeoutException"
                            is android.accounts.NetworkErrorException -> "NetworkErrorException"
                            else -> {
                                t.printStackTrace()

                            }
                        }
                        try {
                            val sw = StringWriter()
                            t.printStackTrace(PrintWriter(sw))
                            val exceptionAsString = sw.toString()
                            AnalyticsTracker.printStackTrace(
                                "getHomeworkDetail",
                                reason.toString(),
                                exceptionAsString
                            )
                        } catch (e: Exception) {

                        }
                        AnalyticsTracker.onFailure(
                            "getHomeworkDetail",
                            reason.toString()
                        )
                        Log.d("network", "failure network")
                        t.printStackTrace()
                    } catch (e: Exception) {

                    }

                    Log.d("network", "failure network")
                    t.printStackTrace()
                }

                override fun onResponse(
                    call: Call<StudentSubmissionModel1?>,
                    response: Response<StudentSubmissionModel1?>
                ) {
                    progressBar.visibility = View.GONE
                    // A 502 shows the maintenance page and stops before the body is read.
                    if (response.code() == 502) {
                        showMaintenancePage()
                        return
                    }
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            val arrayList = response.body()!!.questions
                            // A missing question_count becomes 0 on the card.
                            val worksheets = response.body()!!.worksheets.map {
                                ExploreSectionAccordionChildCard(
                                    it.id,
                                    it.banner,
                                    it.cta,
                                    it.child_type,
                                    it.parent_type,
                                    it.parent_title,
                                    it.title,
                                    it.sub_title,
                                    it.question_count ?: 0
                                )
                            }
                            // The worksheet path needs both worksheets and questions. If either is
                            // empty, a worksheet homework falls through to the general question
                            // path below.
                            if (homeworkType == "worksheet_homework" && worksheets.isNotEmpty() && arrayList.isNotEmpty()) {
                                // Questions are stored as received, without marking them checked,
                                // before the worksheet review opens.
                                Paper.book().write("selected_array_q", arrayList)
                                Log.d("TAG", "onResponse: "+ pdfType)
                                // An empty pdfType means navigate. Any other value exports the
                                // questions with docType instead.
                                if (pdfType == "") {
                                    goToWorksheetReviewScreen(worksheets)
                                } else {
                                    generateQuestionsToPdf(pdfType, docType, arrayList)
                                }
                            }
                            else if (!arrayList.isNullOrEmpty()) {
                                // Every question is marked checked and newType is copied from type
                                // before saving, so the next screen starts with all of them
                                // selected.
                                for (i in arrayList.indices) {
                                    arrayList[i].checked = true
                                    arrayList[i].newType = arrayList[i].type
                                }
                                Paper.book().write("selected_array_q", arrayList)
                                if (pdfType == "") {
                                    goToNestedBook()
                                } else {
                                    generateQuestionsToPdf(pdfType, docType, arrayList)
                                }
                            }
                        }
                    } else {
                        // Only logged. The progress bar is already hidden and no message is shown.
                        Log.d("network", "failure response not successful")

                    }
                }
            })
    }
}
