/*
 * Lists the classrooms created by a bulk enrolment and turns a tap on any row into a shareable
 * invite. Binding fills each row with class-section, subject, session and student count, then
 * installs a click handler. On tap the handler records the same four fields as two analytics
 * events through `HomeRepository`. It then reads the saved user state so it can sign the message
 * with the user's first name, and builds an invite link whose host depends on the build flavor.
 * The message goes first to one messaging package, then to a second, and finally to the system
 * share chooser.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.test_series.adapter

import ai.homework.app.ncert.cbse.maths.science.BuildConfig
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classroom.Classroom
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.HomeRepository
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker

import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import io.paperdb.Paper

import org.json.JSONObject

class BulkClassesSuccessAdapter(
    private val classes: MutableList<Classroom>,
    private val homeRepository: HomeRepository,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BulkClassSuccessViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_bulk_class_success, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only one view type exists, so every holder is a `BulkClassSuccessViewHolder`.
        val successViewHolder = holder as BulkClassSuccessViewHolder
        successViewHolder.bindData(classes[position])
    }

    override fun getItemCount(): Int {
        return classes.size
    }


    inner class BulkClassSuccessViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        fun bindData(classroom: Classroom) {

            // Joins class name and section with a hyphen, so class "10" section "B" shows "10-B".
            itemView.findViewById<TextView>(R.id.tv_class_section).text = "${classroom.className}-${classroom.section}"
            itemView.findViewById<TextView>(R.id.tv_class).text = classroom.subject
            itemView.findViewById<TextView>(R.id.tv_academic_session).text = classroom.academic_year
            itemView.findViewById<TextView>(R.id.tv_students).text = classroom.numberOfStudents.toString()

            // The listener captures this row's classroom, so a recycled row shares whatever
            // classroom it was last bound to.
            itemView.setOnClickListener {
                invokeShare(classroom)
            }
        }

        private fun invokeShare(classroom: Classroom) {
            // The same four fields are built twice, once as JSON and once as a map, because the
            // two tracking calls take different parameter types.
            val eventParams = JSONObject()
            eventParams.put("class", classroom.className)
            eventParams.put("subject", classroom.subject)
            eventParams.put("section", classroom.section)
            eventParams.put("no_of_students", classroom.numberOfStudents)

            val eventParamsMap = HashMap<String,Any>()
            eventParamsMap.put("class", classroom.className)
            eventParamsMap.put("subject", classroom.subject)
            eventParamsMap.put("section", classroom.section)
            eventParamsMap.put("no_of_students", classroom.numberOfStudents)

            homeRepository.trackGenericEvent(
                "revision_series_bulk_enrol_success_share_invite_click",
                eventParams
            )
            homeRepository.trackGenericEventWE(
                "revision_series_bulk_enrol_success_share_invite_click",
                eventParamsMap
            )

            // When nothing is stored under "user_state", `InitState.state` is used, and the
            // signature then comes from its user.
            val state: State =
                Paper.book().read("user_state", InitState.state)
            var shareToLink = "https://student.classportal.example/home/${classroom.classroomId}/"
            // The "test" build flavor points the invite at a separate host. The path always ends
            // with the classroom id.
            if(BuildConfig.FLAVOR == "test"){
                shareToLink = "https://test-student.classportal.example/home/${classroom.classroomId}/"
            }
            val shareToWhatsAppMessage = "Hello Students of ${classroom.className}-${classroom.section},\n\n*Class Portal* " +
                    "is organizing *All India Revision Series* for all the students of ${classroom.className} to revise for *Term-2 exams.*\n\n" +
                    "To participate for *${classroom.subject}*, please click on this link \uD83D\uDC47 and register yourself. " +
                    "_*Registration is necessary to participate.*_\n\n$shareToLink\n\nHappy Learning \uD83D\uDE42\uD83D\uDE42\n_~${state.user.firstName}_"
            AnalyticsTracker.logEvent("clicked_share_invite_whatsapp", null)
            val whatsappIntent = Intent(Intent.ACTION_SEND)
            whatsappIntent.type = "text/plain"
            whatsappIntent.setPackage("com.whatsapp")
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, shareToWhatsAppMessage)
            // Each target package is tried in turn. If no matching app exists, `startActivity`
            // throws `ActivityNotFoundException`, which moves on to the next target.
            try {
                itemView.context.startActivity(whatsappIntent)
            } catch (ex: ActivityNotFoundException) {
                ex.printStackTrace()

                val whatsappIntent = Intent(Intent.ACTION_SEND)
                whatsappIntent.type = "text/plain"
                whatsappIntent.setPackage("com.whatsapp.w4b")
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, shareToWhatsAppMessage)
                try {
                    itemView.context.startActivity(whatsappIntent)
                } catch (ex: ActivityNotFoundException) {
                    ex.printStackTrace()
                    // Only the second failure is reported to `AnalyticsTracker` before falling
                    // back.
                    AnalyticsTracker.printStackTrace(
                        "whatsapp_exception",
                        ex.toString(),
                        ex.toString()
                    )
                    //If Whatsapp not installed, then share with other apps.
                    shareWithOthers(shareToWhatsAppMessage)
                }
            }

        }

        private fun shareWithOthers(shareToWhatsAppMessage: String) {
            // No package is set here, so any app that accepts plain text can be picked.
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            share.putExtra(Intent.EXTRA_TEXT, shareToWhatsAppMessage)
            // The chooser is given an empty title.
            itemView.context.startActivity(Intent.createChooser(
                share,
                ""
            ))
        }

        /**
         * Builds an android.resource URI from the package, type and entry name of `resID`.
         */
        private fun resourceToUri(context: Context, resID: Int): Uri {
            return Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                        context.resources.getResourcePackageName(resID) + '/' +
                        context.resources.getResourceTypeName(resID) + '/' +
                        context.resources.getResourceEntryName(resID)
            )

        }
    }
}
