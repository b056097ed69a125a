package ai.homework.app.ncert.cbse.maths.science.application_android.ui.components

import android.graphics.Color
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * @param text text to be displayed
 * @param baseUrl baseUrl for the content to be loaded
 * @param loadWithOverviewMode scale to device screen width
 * @param isHorizontalScrollBarEnabled if need to be shown horizontal scroll bar
 */
@Composable
fun WebViewCompose(
    modifier: Modifier = Modifier,
    text: String,
    baseUrl: String,
    useWideViewPort: Boolean = true,
    loadWithOverviewMode: Boolean = true,
    isVerticalScrollBarEnabled: Boolean = false,
    isHorizontalScrollBarEnabled: Boolean = false,
) {
    // The factory runs only when the view is first created, so text, baseUrl and the flags are
    // read once, here.
    AndroidView(factory = { context ->
        WebView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // With loadWithOverviewMode, a wide viewport zooms the page out to fit the screen
            // width.
            settings.useWideViewPort = useWideViewPort
            this.isVerticalScrollBarEnabled = isVerticalScrollBarEnabled
            this.isHorizontalScrollBarEnabled = isHorizontalScrollBarEnabled
            settings.loadWithOverviewMode = loadWithOverviewMode
            // Transparent so the composable's background shows behind the page.
            setBackgroundColor(Color.TRANSPARENT)
            // baseUrl lets relative links in the HTML resolve.
            loadDataWithBaseURL(baseUrl, text, "text/html", "UTF-8", "")
        }

    }, modifier = modifier)
}
