/*
 * Hosts composable content inside a remembered ComposeView and returns a lambda that draws that
 * view's current pixels into a Bitmap each time it is called.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.component

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.drawToBitmap

@Composable
fun CaptureToBitmapView(content: @Composable () -> Unit): () -> Bitmap {
    val context = LocalContext.current // used to instantiate ComposeView
    val view = remember { ComposeView(context) }

    AndroidView(factory = {
        view.apply {
            setContent {
                content()
            }
        }
    })

    // drawToBitmap throws if the view has not been laid out yet, so call the returned lambda only
    // after the first layout.
    return { view.drawToBitmap() }
}
