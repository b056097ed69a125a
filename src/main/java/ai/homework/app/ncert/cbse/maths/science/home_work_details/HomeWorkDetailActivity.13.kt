package ai.homework.app.ncert.cbse.maths.science.home_work_details

import ai.homework.app.ncert.cbse.maths.science.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.DateSelected
import ai.homework.app.ncert.cbse.maths.science.HomeWorkApp
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow.ExploreSectionAccordionChildCard
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import ai.homework.app.ncert.cbse.maths.science.model.ClassRooms
import ai.homework.app.ncert.cbse.maths.science.model.Classroom
import ai.homework.app.ncert.cbse.maths.science.model.Homework
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.networking.ServerConfig
import ai.homework.app.ncert.cbse.maths.science.networking.SignupApiConfig
import ai.homework.app.ncert.cbse.maths.science.question_bank.NestedExpandableActivity
import ai.homework.app.ncert.cbse.maths.science.setup_class.ClassSelected
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker
import android.accounts.NetworkErrorException
import android.animation.Animator
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.google.gson.JsonSyntaxException
import io.paperdb.Paper
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketException
import java.util.UUID
import java.util.concurrent.TimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeWorkDetailActivity : BaseActivity(), DateSelected,
    ClassSelected {
    private var homework: Homework? = null
    private var selectedPos = 0
    private var listSection1: MutableList<Classroom> = mutableListOf()
    private var title: String? = null
    private var state: State? = null
    private var homeworkType: String? = null
    private var bookId: String? = null
    private var section: String? = null



    private fun goToWorksheetReviewScreen(worksheets: List<ExploreSectionAccordionChildCard>) {
        // An empty selection returns here, so nothing is launched and the duplicate sheet stays
        // open.
        if (worksheets.isEmpty()) return

        // selectedPos must index an entry of listSection1, or every lookup below throws.
        val bundle = bundleOf(
            "childId" to bookId,
            "className" to listSection1[selectedPos].class_name,
            "subject" to listSection1[selectedPos].subject,
            "section" to listSection1[selectedPos].section,
            "classroom_id" to listSection1[selectedPos].classroom_id,
            "academicYear" to listSection1[selectedPos].academic_year,
            "classCode" to listSection1[selectedPos].classroom_code,
            "ordinal_tags" to listSection1[selectedPos].ordinal_tag,
            "is_worksheet" to "true",
            "flow" to "duplicate-worksheet-homework",
            "flowType" to "worksheet_homework",
            "childType" to "book",
            "selected_worksheet" to worksheets
        )
        // The duplicate icon is shown again and the sheet hidden only after the launch call.
        ActivityLauncher.launchScreen("GradeSubjectActivity", this, bundle)
        findViewById<ImageView>(R.id.ivDuplicate).visibility = View.VISIBLE
        hideDuplicateBottomSheet()
    }

    private fun goToNestedBook() {
        val intent = Intent(this, NestedExpandableActivity::class.java)
        intent.putExtra(
            "header", (listSection1[selectedPos].class_name + "-"
                    + listSection1[selectedPos].section + " "
                    + listSection1[selectedPos].subject)
        )
        intent.putExtra("classroom_id", listSection1[selectedPos].classroom_id)
        intent.putExtra("book_id", "")
        intent.putExtra("isHwDetails", true)
        intent.putExtra("title", title)
        // A fresh random id is generated on every launch, so two opens of the same classroom never
        // share one.
        intent.putExtra("uniqueId", UUID.randomUUID().toString())
        intent.putExtra("school", listSection1[selectedPos].school)
        intent.putExtra("noOfStudents", listSection1[selectedPos].no_of_students)
        //send is worksheet bool value
        intent.putExtra("isWorksheet", false)
        intent.putExtra("board", listSection1[selectedPos].board)
        intent.putExtra("firsthwdate", listSection1[selectedPos].first_homework_date)
        intent.putExtra("noOfStudents", listSection1[selectedPos].no_of_students)

        // The ordinalTag extra is added only for a non-null, non-empty tag. Otherwise the key is
        // absent, not blank.
        if (listSection1[selectedPos].ordinal_tag != null && listSection1[selectedPos].ordinal_tag != "") {
            intent.putExtra("ordinalTag", listSection1[selectedPos].ordinal_tag)
        }
        intent.putExtra("isWorksheet", homeworkType)
        startActivity(intent)
        findViewById<ImageView>(R.id.ivDuplicate).visibility = View.VISIBLE
        hideDuplicateBottomSheet()
    }

    private fun getClassRoom() {
        // The token stored in Paper is used first. The repository's Firebase token is used only
        // when none is stored.
        val token = Paper.book().read<String>("token") ?: oldRepository.firebaseToken
        val call = ServerConfig.retrofit.create(SignupApiConfig::class.java)
            .getTeacherClassroom(state!!.server, state!!.user.teacherId, token)
        call.enqueue(object : Callback<ClassRooms?> {
            override fun onResponse(
                call: Call<ClassRooms?>,
                response: Response<ClassRooms?>
            ) {
                // Checked before isSuccessful, so a 502 opens the maintenance page instead of
                // falling through to the unsuccessful-response log.
                if (response.code() == 502) {
                    showMaintenancePage()
                    return
                }
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        var className = ""
                        var subject = ""
                        try {
                            // The header has the form "class-section subject", the same shape
                            // goToNestedBook builds. For "7-A Maths Science" this gives className
                            // "7" and subject "Maths Science", and the section token "A" is
                            // skipped. With no "-", index 1 throws and both stay "".
                            val strClasses = header.split("-")
                            val sClass = strClasses[1].split(" ")
                            className = strClasses[0]

                            try {
                                for (i in 1 until sClass.size) {
                                    subject = "$subject ${sClass[i]}"
                                }
                                subject = subject.trim()
                            } catch (e: Exception) {
                            }
                        } catch (e: Exception) {
                        }
                        try {
                            val array = response.body()!!.classrooms
                            val strClasses = ArrayList<Classroom>()
                            for (i in array.indices) {
                                // Keeps every classroom with the same class name and subject,
                                // whatever its section, so the duplicate sheet offers the sibling
                                // sections of this class.
                                if (array[i].class_name == className && array[i].subject == subject) strClasses.add(
                                    array[i]
                                )
                            }
                            triggerDuplicateSheet(strClasses, className)
                        } catch (e: Exception) {
                        }
                    }
                } else Log.d("network", "failure response not successful")
            }

            override fun onFailure(call: Call<ClassRooms?>, t: Throwable) {
                try {
                    // Order matters. ConnectException is a SocketException and both are
                    // IOExceptions, so the narrower types must come first or they would be
                    // labelled "IOException".
                    val errorType = when (t) {
                        is ConnectException -> "ConnectException"
                        is SocketException -> "SocketException"
                        is JsonSyntaxException -> "JsonSyntaxException"
                        is IOException -> "IOException"
                        is TimeoutException -> "TimeoutException"
                        is NetworkErrorException -> "NetworkErrorException"
                        else -> t.printStackTrace().toString()
                    }
                    try {
                        // The full stack trace is rendered into a string so it can be sent to
                        // analytics along with the short error label.
                        val sw = StringWriter()
                        t.printStackTrace(PrintWriter(sw))
                        AnalyticsTracker.printStackTrace("teacherClassroom", errorType, sw.toString())
                    } catch (ignored: Exception) {
                    }
                    AnalyticsTracker.onFailure("teacherClassroom", errorType)
                    Log.d("network", "failure network")
                    t.printStackTrace()
                } catch (ignored: Exception) {
                }
                Log.d("network", "failure network")
                t.printStackTrace()
            }
        })
    }

    override fun onClassSelected(text: String, value: String, pos: Int) {
        findViewById<TextView>(R.id.tvSpinnerSec).text = text

        findViewById<TextView>(R.id.tvSpinnerSec).setTextColor(
            ContextCompat.getColor(this, R.color.text_spinner)
        )

        // section and selectedPos are updated at once, before the delayed close, so the navigation
        // methods read the new choice. pos must be a valid index into listSection1.
        section = listSection1[pos].section
        selectedPos = pos
        // The spinner popup is closed after 500 ms, not straight away. Looper.myLooper()!!
        // requires the calling thread to have a looper, which the UI thread does.
        Handler(Looper.myLooper()!!).postDelayed({
            if (findViewById<Spinner>(R.id.spinnerSec) != null) {
                try {
                    // Closes the spinner popup through its hidden onDetachedFromWindow
                    val popup =
                        Spinner::class.java.getDeclaredMethod("onDetachedFromWindow")
                    popup.isAccessible = true
                    popup.invoke(findViewById<Spinner>(R.id.spinnerSec))
                    findViewById<FrameLayout>(R.id.llBackgroundSectin).setBackgroundResource(R.drawable.enter_number_bg)
                    findViewById<ImageView>(R.id.ivImageDropDownsec).setImageResource(R.drawable.octo_down_arrow)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }, 500)

    }


    /**
     * Fade-in listener for the share sheet. At animation start it marks the sheet visible and
     * picks the share layout or the first-step layout from type.
     */
    inner class FBBottomSheetFadeInAnimatorV2() : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            HomeWorkApp.isBmVisible = true
            try {
                if (type == "share") {
                    findViewById<LinearLayout>(R.id.llFirst).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.llShareUI).visibility = View.VISIBLE
                } else {
                    // Outside share mode, every opening resets initTime to "11:59 pm".
                    initTime = "11:59 pm"
                    findViewById<LinearLayout>(R.id.llFirst).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.llShareUI).visibility = View.GONE
                }

                findViewById<LinearLayout>(R.id.llReShareUI).visibility = View.GONE

                findViewById<ConstraintLayout>(R.id.bottomSheetShare).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvCopyLinkAgain).visibility = View.GONE
                findViewById<TextView>(R.id.tvReshareInWhatsapp).visibility = View.GONE
            } catch (e: Exception) {
            }
        }

        override fun onAnimationEnd(animator: Animator) {
            try {
                findViewById<ConstraintLayout>(R.id.bottomSheetShare).clearAnimation()
            } catch (e: Exception) {
            }
        }

        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    }

    /**
     * Fade-out listener for the share sheet. The visible flag is cleared as soon as the animation
     * starts, so the sheet already counts as hidden while it slides out.
     */
    inner class FBBottomSheetFadeOutShare() : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            HomeWorkApp.isBmVisible = false
        }

        override fun onAnimationEnd(animator: Animator) {
            try {
                findViewById<ConstraintLayout>(R.id.bottomSheetShare).visibility = View.GONE
                // translationY goes back to 0 after hiding, so the next fade-in starts from the
                // sheet's resting position rather than where the slide-out left it.
                findViewById<ConstraintLayout>(R.id.bottomSheetShare).translationY = 0f
                findViewById<ConstraintLayout>(R.id.bottomSheetShare).clearAnimation()
                // The shared container is hidden with the sheet, so no backdrop is left behind.
                findViewById<ConstraintLayout>(R.id.bottomSheetContainer).visibility = View.GONE
            } catch (e: Exception) {
            }
        }

        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    }

    /**
     * Fade-in listener for the duplicate sheet. The sheet is made visible at the start so it is
     * drawn during the animation.
     */
    inner class FBBottomSheetFadeDup(array: List<Classroom>) : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            try {
                HomeWorkApp.isBmDelVisible = true
                findViewById<ConstraintLayout>(R.id.bottomSheetDuplicate).visibility = View.VISIBLE
            } catch (e: Exception) {
            }
        }

        override fun onAnimationEnd(animator: Animator) {
            try {
                findViewById<ConstraintLayout>(R.id.bottomSheetDuplicate).clearAnimation()
            } catch (e: Exception) {
            }
        }

        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    }

    /**
     * Fade-out listener for the duplicate sheet. It mirrors the share fade-out: the flag is
     * cleared at start, then the sheet is hidden, its offset reset and the container hidden at the
     * end.
     */
    inner class FBBottomSheetFadeOutDup() : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            HomeWorkApp.isBmDelVisible = false
        }

        override fun onAnimationEnd(animator: Animator) {
            try {
                findViewById<ConstraintLayout>(R.id.bottomSheetDuplicate).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.bottomSheetDuplicate).translationY = 0f
                findViewById<ConstraintLayout>(R.id.bottomSheetDuplicate).clearAnimation()
                findViewById<ConstraintLayout>(R.id.bottomSheetContainer).visibility = View.GONE
            } catch (e: Exception) {
            }
        }

        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    }

    /**
     * Fade-in listener for the delete sheet. Click listeners are bound again each time it opens.
     */
    inner class FBBottomSheetFadeDel() : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            HomeWorkApp.isBmDupVisible = true
            try {
                findViewById<ConstraintLayout>(R.id.bottomSheetDelete).visibility = View.VISIBLE
                setClickListeners()
            } catch (ignored: Exception) {
            }
        }

        override fun onAnimationEnd(animator: Animator) {
            try {
                findViewById<ConstraintLayout>(R.id.bottomSheetDelete).clearAnimation()
            } catch (e: Exception) {
            }
        }

        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    }

    /**
     * Fade-out listener for the delete sheet. The flag is cleared at start, then the sheet is
     * hidden, its translation reset and the container hidden when the animation ends.
     */
    inner class FBBottomSheetFadeOutDel() : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            HomeWorkApp.isBmDupVisible = false
        }

        override fun onAnimationEnd(animator: Animator) {
            try {
                findViewById<ConstraintLayout>(R.id.bottomSheetDelete).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.bottomSheetDelete).translationY = 0f
                findViewById<ConstraintLayout>(R.id.bottomSheetDelete).clearAnimation()
                findViewById<ConstraintLayout>(R.id.bottomSheetContainer).visibility = View.GONE
            } catch (ignored: Exception) {
            }
        }

        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    }


}
