/*
 * Handles a tap on the banner at a given index. It looks up the banner entry with the same index
 * in the image-sharing remote config and acts on that entry's CTA type. An external CTA opens its
 * action as a URI in a viewing activity. Any other type, including a missing one, sets the
 * snackbar state to true through homeworkCreatedScreenLambda4. Exceptions raised while acting on
 * the CTA are swallowed.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_created.rc.ImageSharingShareScreen
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_created.rc.ImageSharingV3RCConfig

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

internal class HomeworkBannerClick(private val banners: List<String>, private val context: Context?, private val snackbarState: MutableState<Boolean>, private val imageSharingConfigState: State<ImageSharingV3RCConfig>) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        // Indexing banners throws IndexOutOfBoundsException for an index past the list, and this
        // happens before the try block can catch it.
        if (this.banners[index] != null) {
            val config = homeworkCreatedScreenLambda1(this.imageSharingConfigState)

            // getOrNull stops a config with fewer banners than the list from throwing. The entry
            // is then null and falls through to the snackbar branch.
            val ctaContext: ImageSharingShareScreen? = config?.shareScreen?.banners?.getOrNull(index)
            var ctaType: String? = null

            try {
                ctaType = ctaContext?.ctaType

                if (ctaType == "external") {
                    val viewIntent = Intent(Intent.ACTION_VIEW)
                    val ctaAction: String? = ctaContext?.ctaAction
                    // Failures from parsing the action or starting the activity, such as having no
                    // app to handle the URI, are absorbed by the catch below.
                    val ctaUri: Uri = Uri.parse(ctaAction)

                    viewIntent.setData(ctaUri)

                    // With no context, an external CTA does nothing and gives no feedback.
                    if (this.context != null) {
                        ContextCompat.startActivity(
                            this.context,
                            viewIntent,
                            bundleOf()
                        )
                    }
                } else {
                    if (ctaType == "internal") {
                        homeworkCreatedScreenLambda4(this.snackbarState, true)
                    } else {
                        homeworkCreatedScreenLambda4(this.snackbarState, true)
                    }
                }
            } catch (ignored: Exception) {

            }
        }

    }
}
