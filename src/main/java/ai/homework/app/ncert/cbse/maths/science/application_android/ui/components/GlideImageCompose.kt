/*
 * Shows a remote image by having Glide load a url into a platform ImageView hosted in Compose,
 * with a Compose loading overlay on top until the request finishes. A remembered flag starts true
 * for each url. The Glide listener sets it false on success or failure, and that hides the
 * overlay. The overlay is a shimmer box or a spinner depending on showShimmer. Both the image and
 * the overlay sit centred in one Box that reserves at least minHeight.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.eggplant
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.screens.worksheet.shimmerBackground
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Only showShimmer == true picks the shimmer; false and null both show the spinner.
 */
@Composable
fun GlideImageCompose(
    modifier: Modifier = Modifier,
    url: String,
    minHeight: Dp = 100.dp,
    progressBarSize: Dp = 30.dp,
    showShimmer: Boolean? = false,
) {
    // Keyed on url, so a new url starts with a fresh true flag and the overlay shows again until
    // that request settles.
    val showLoader = remember(url) { mutableStateOf(true) }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = minHeight), contentAlignment = Alignment.Center
    ) {
        // The factory runs once per url (key below), so the Glide request starts here with the url
        // read at that moment.
        key(url) {
        // There is no update block, so recompositions never reload the image. Only the url key
        // builds a new view. CENTER scale type with wrap-content height shows the drawable at its
        // own size, not scaled to fit.
        AndroidView(
            factory = { context: Context ->
                val glideImageView = ImageView(context)
                val progressBar = ProgressBar(context).apply {
                    setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.eggplant
                        )
                    )
                }
                glideImageView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                glideImageView.scaleType = ImageView.ScaleType.CENTER
                Glide.with(context).load(url).listener(object : RequestListener<Drawable> {
                    // Clearing the flag on failure stops the overlay from spinning forever. The
                    // view stays empty and the Box keeps its minimum height.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean,
                    ): Boolean {
                        progressBar.visibility = View.GONE
                        showLoader.value = false
                        // Returning false lets Glide go on with its normal handling of the failed
                        // request.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // Writing the snapshot state triggers a recomposition in which
                        // AnimatedVisibility animates the overlay out.
                        showLoader.value = false
                        progressBar.visibility = View.GONE
                        // Returning false lets Glide itself set the drawable on the ImageView.
                        // Returning true would mark it handled and the image would not appear.
                        return false
                    }

                }).into(glideImageView)
                glideImageView
            }, modifier = Modifier.fillMaxWidth()
        )
        }



        // Declared after the AndroidView, so it draws above the image, centred by the Box's
        // contentAlignment.
        AnimatedVisibility(showLoader.value) {
            if (showShimmer == true) {
                // Uses the same minimum height as the outer Box, so the shimmer fills the space
                // reserved for the image.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = minHeight)
                        .padding(vertical = 4.dp)
                        .shimmerBackground(RoundedCornerShape(4.dp)),
                )
            } else {
                // Size comes from progressBarSize, which defaults to 30.dp.
                CircularProgressIndicator(
                    modifier = Modifier.size(progressBarSize), color = eggplant
                )
            }
        }

    }
}
