/*
 * Fills one student row of a homework report list: the name, an initial in a randomly coloured
 * circle, the submission status, and counts of attempted and correct questions. A submitted row
 * shows "obtained/ total" marks and the submission date on a green panel. An unsubmitted row shows
 * the not-submitted label on a peach panel, with every count shown as "--". Each state is coded
 * twice, split by API level, because the one-argument setTextAppearance needs API 23 and older
 * devices use the two-argument form with the context. The homeworkType given at construction
 * applies to every row this holder binds and decides whether quiz-only fields and the score panel
 * appear.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.homework_report.adapter

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.reports.Student
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.random.Random

/**
 * The context supplies drawables and the pre-API-23 text appearances; homeworkType is compared
 * with the exact string "quiz".
 */
class HomeworkReportViewHolder(itemView: View, private val context: Context, private val homeworkType : String) :
    RecyclerView.ViewHolder(itemView) {

    private val tvName: TextView = itemView.findViewById(R.id.tvStudentName)
    private val tvSubmittedOn: TextView = itemView.findViewById(R.id.tvSubmittedOn)
    private val tvNameInitials: TextView = itemView.findViewById(R.id.tvNameInitials)
    private val tvMCQValues: TextView = itemView.findViewById(R.id.tvMCQValues)
    private val tvSubjectiveValues: TextView = itemView.findViewById(R.id.tvSubjectiveValues)
    private val tvMCQValuesCorrected: TextView = itemView.findViewById(R.id.tvMCQValuesCorrected)
    private val tvSubjectiveValuesCorrected: TextView = itemView.findViewById(R.id.tvSubjectiveValuesCorrected)
    private val tvScoreValue: TextView = itemView.findViewById(R.id.tvScoreValue)
    private val tvNotSubmitted: TextView = itemView.findViewById(R.id.tvNotSubmitted)
    private val tvScore: TextView = itemView.findViewById(R.id.tvScore)
    private val clCircularItem: androidx.constraintlayout.widget.ConstraintLayout = itemView.findViewById(R.id.clCircularView)
    private val clScoreAndSubmission: androidx.constraintlayout.widget.ConstraintLayout = itemView.findViewById(R.id.clScoreAndSubmission)


    /**
     * Each branch sets every visibility it relies on, because a recycled holder still carries the
     * previous student's state.
     */
    fun bind(student: Student) {

        tvName.text = student.name
        if (student.submitted) {
            tvScore.visibility = View.VISIBLE
            tvScoreValue.visibility = View.VISIBLE
            tvNotSubmitted.visibility = View.GONE
            tvSubmittedOn.visibility = View.VISIBLE
            tvScoreValue.text =
                "${student.marksObtained}/ ${student.totalMarks}"
            tvSubmittedOn.text = "Submitted on ${
                getDateFromTimeStamp(
                    student.submittedTimestamp
                )
            }"
            clScoreAndSubmission.background = ContextCompat.getDrawable(context, R.drawable.bg_rounded_light_green)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tvMCQValues.apply {
                    // A zero total shows "--" rather than a count such as "0/0".
                    if (student.totalMcq == 0) {
                        setTextAppearance(R.style.TextView_XSmall_Regular)
                        text = "--"
                    } else {
                        setTextAppearance(R.style.TextView_XSmall_SemiBold)
                        text = "${student.attemptedMCQ}/${student.totalMcq}"
                    }
                }
                tvSubjectiveValues.apply {
                    if (student.totalSubjective == 0) {
                        setTextAppearance(R.style.TextView_XSmall_Regular)
                        text = "--"
                    } else {
                        setTextAppearance(R.style.TextView_XSmall_SemiBold)
                        text = "${student.attemptedSubjective}/${student.totalSubjective}"
                    }
                }
                tvMCQValuesCorrected.apply {
                    // The correct-answer count is gated on attempts, not on the total: with 0
                    // attempted of 5, it shows "--"; with 3 attempted and 2 correct of 5, it shows
                    // "2/5".
                    if (student.attemptedMCQ == 0) {
                        setTextAppearance(R.style.TextView_XSmall_Regular)
                        text = "--"
                    } else {
                        setTextAppearance(R.style.TextView_XSmall_SemiBold)
                        text = "${student.correctMCQ}/${student.totalMcq}"
                    }
                }
                // The subjective corrected count is always "--" in both submitted branches.
                tvSubjectiveValuesCorrected.apply {
                    text = "--"
                    setTextAppearance(R.style.TextView_XSmall_Regular)
                }

                // For quizzes, this overwrites the subjective attempted value that was just set,
                // so it always ends as "--".
                if (homeworkType == "Quiz".lowercase()) {
                    tvSubjectiveValues.apply {
                        text = "--"
                        setTextAppearance(R.style.TextView_XSmall_Regular)
                    }
                }
            } else {
                // Same logic as the API 23+ branch, using the two-argument setTextAppearance that
                // takes the context.
                tvMCQValues.apply {
                    if (student.totalMcq == 0) {
                        setTextAppearance(context, R.style.TextView_XSmall_Regular)
                        text = "--"
                    } else {
                        setTextAppearance(context, R.style.TextView_XSmall_SemiBold)
                        text = "${student.attemptedMCQ}/${student.totalMcq}"
                    }
                }
                tvSubjectiveValues.apply {
                    if (student.totalSubjective == 0) {
                        setTextAppearance(context, R.style.TextView_XSmall_Regular)
                        text = "--"
                    } else {
                        setTextAppearance(context, R.style.TextView_XSmall_SemiBold)
                        text = "${student.attemptedSubjective}/${student.totalSubjective}"
                    }
                }
                tvMCQValuesCorrected.apply {
                    if (student.attemptedMCQ == 0) {
                        setTextAppearance(context, R.style.TextView_XSmall_Regular)
                        text = "--"
                    } else {
                        setTextAppearance(context, R.style.TextView_XSmall_SemiBold)
                        text = "${student.correctMCQ}/${student.totalMcq}"
                    }
                }
                tvSubjectiveValuesCorrected.apply {
                    text = "--"
                    setTextAppearance(context, R.style.TextView_XSmall_Regular)
                }
                if (homeworkType == "Quiz".lowercase()) {
                    tvSubjectiveValues.apply {
                        text = "--"
                        setTextAppearance(context, R.style.TextView_XSmall_Regular)
                    }
                }
            }
        } else {
            tvScore.visibility = View.GONE
            tvScoreValue.visibility = View.GONE
            tvNotSubmitted.visibility = View.VISIBLE
            tvSubmittedOn.visibility = View.GONE
            clScoreAndSubmission.background = ContextCompat.getDrawable(context, R.drawable.bg_rounded_light_peach)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tvMCQValues.apply {
                    text = "--"
                    setTextAppearance(R.style.TextView_XSmall_Regular)
                }
                tvSubjectiveValues.apply {
                    text = "--"
                    setTextAppearance(R.style.TextView_XSmall_Regular)
                }
                tvMCQValuesCorrected.apply {
                    text = "--"
                    setTextAppearance(R.style.TextView_XSmall_Regular)
                }
                tvSubjectiveValuesCorrected.apply {
                    text = "--"
                    setTextAppearance(R.style.TextView_XSmall_Regular)
                }
            } else {
                // Only the text is reset here, so each view keeps whatever text appearance this
                // holder last had.
                tvMCQValues.text = "--"
                tvSubjectiveValues.text = "--"
                tvMCQValuesCorrected.text = "--"
                tvSubjectiveValuesCorrected.text = "--"

            }
        }
        // Submitted non-quiz rows hide the whole score/submission panel; every other row shows it,
        // whatever the recycled holder showed before.
        if (homeworkType != "Quiz".lowercase() && student.submitted) {
            clScoreAndSubmission.visibility = View.GONE
        } else {
            clScoreAndSubmission.visibility = View.VISIBLE
        }
        // The name must be non-empty, or substring(0, 1) throws; Locale.ROOT keeps uppercasing
        // independent of the device language.
        tvNameInitials.text = student.name.substring(0, 1).uppercase(Locale.ROOT)
        // A colour is drawn afresh on every bind, so the same student can change colour when
        // rebound while scrolling.
        randomColor()
    }

    /**
     * Returns "" for null, which leaves the label as "Submitted on " with no date.
     */
    private fun getDateFromTimeStamp(timestamp: Long?): String {
        if (timestamp == null)
            return ""
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        // The timestamp is in seconds and is scaled to milliseconds; for example, 86400 is one day
        // after the epoch and formats as "Jan 02" in a UTC time zone. The result uses the device's
        // default time zone.
        calendar.timeInMillis = timestamp * 1000L
        val simpleDateFormat = SimpleDateFormat("MMM dd", Locale.ENGLISH)
        return simpleDateFormat.format(calendar.time)
    }

    private fun randomColor() {
        // The result falls in 0..5; 0 goes to the else branch, so each of the six palettes is
        // equally likely.
        val randomInt = Random.nextInt(0, 6)
        when (randomInt) {
            1 -> {
                clCircularItem.background = ContextCompat.getDrawable(context,R.drawable.bg_circular_palette_dark_orange)
                tvNameInitials.setTextColor(Color.parseColor("#f5a014"))
            }
            2 -> {
                clCircularItem.background = ContextCompat.getDrawable(context,R.drawable.bg_circular_palette_voilet)
                tvNameInitials.setTextColor(Color.parseColor("#861374"))
            }
            3 -> {
                clCircularItem.background = ContextCompat.getDrawable(context,R.drawable.bg_circular_palette_maroon)
                tvNameInitials.setTextColor(Color.parseColor("#b70000"))
            }
            4 -> {
                clCircularItem.background = ContextCompat.getDrawable(context,R.drawable.bg_circular_palette_mud)
                // Case 4 pairs its own background with the same text colour as case 1.
                tvNameInitials.setTextColor(Color.parseColor("#f5a014"))
            }
            5 -> {
                clCircularItem.background = ContextCompat.getDrawable(context,R.drawable.bg_circular_palette_blue)
                tvNameInitials.setTextColor(Color.parseColor("#0079ff"))
            }
            else -> {
                clCircularItem.background = ContextCompat.getDrawable(context,R.drawable.bg_circular_palette_dark_blue)
                tvNameInitials.setTextColor(Color.parseColor("#1e0abe"))
            }
        }
    }
}
