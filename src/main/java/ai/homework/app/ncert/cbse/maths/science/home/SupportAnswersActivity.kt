package ai.homework.app.ncert.cbse.maths.science.home

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.atribution.AttributionUtil
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows one support answer: the "question" extra becomes the toolbar title and the "answer" extra
 * is loaded as a URL.
 */
class SupportAnswersActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_support_answers)
        AttributionUtil.tagScreenOnWebengage("support_answers_screen")
        val progressBar: ProgressBar = findViewById(R.id.progressBar)

        val question = intent.getStringExtra("question")
        if (question != null) {
            val toolbar = findViewById<TextView>(R.id.tv_toolbar)
            toolbar.text = question
        }

        val answer = intent.getStringExtra("answer")
        // Without an "answer" extra the WebView is never configured or loaded, and the progress
        // bar keeps its layout visibility.
        if (answer != null) {
            findViewById<WebView>(R.id.webView_ans_activity).settings.javaScriptEnabled = true
            findViewById<WebView>(R.id.webView_ans_activity).settings.domStorageEnabled = true
            findViewById<WebView>(R.id.webView_ans_activity).webViewClient =
                CustomWebViewClient(progressBar)
            findViewById<WebView>(R.id.webView_ans_activity).loadUrl(answer)
        }

        findViewById<ImageView>(R.id.imageViewClose).setOnClickListener {
            finish()
        }
    }

    /**
     * Constructing the client shows the progress bar at once; only onPageFinished hides it again.
     */
    inner class CustomWebViewClient(private val progressBar: ProgressBar) : WebViewClient() {
        init {
            progressBar.visibility = View.VISIBLE // Show progress bar while the page loads
        }

        /**
         * Web links are reloaded in this view; any other scheme (mail, phone, an app's link) is
         * handed to the app that handles it, and nothing happens when no app does.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                view.loadUrl(url) // Return true to keep the navigation within the WebView
            } else {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            progressBar.visibility = View.GONE // Hide progress bar when page loading is finished
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // Refuse pages with SSL errors and close the screen
            handler?.cancel()
            finish()
        }
    }
}
