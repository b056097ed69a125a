/*
 * Shows the page named by the "url" intent extra in a WebView with JavaScript and DOM storage
 * turned on, plus a back button that closes the activity. The progress bar is made visible when
 * the client is created and hidden when a page finishes loading. Every link is loaded inside the
 * same WebView, and a certificate error cancels the load and closes the screen.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.web_view

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.viewmodel.WebViewLayoutViewModel

import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity

import kotlinx.android.synthetic.main.activity_web_view_layout.*

class WebViewLayoutActivity<VM : WebViewLayoutViewModel> : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view_layout)
        var progressBar: ProgressBar = findViewById<ProgressBar>(R.id.pb_test_series)
        val intentURL = intent.getStringExtra("url")

        // With no url extra, nothing is loaded and the progress bar keeps the visibility set in
        // its layout.
        intentURL?.let {
            wv_landing.settings.javaScriptEnabled = true
            wv_landing.settings.domStorageEnabled = true

            val customWebViewClient = CustomWebViewClient(progressBar)

            wv_landing.webViewClient = customWebViewClient

            wv_landing.loadUrl(it)
        }

        iv_back.setOnClickListener {
            finish()
        }
    }
    inner class CustomWebViewClient(private val progressBar: ProgressBar) : WebViewClient() {

        init {
            progressBar.visibility = View.VISIBLE
        }

        /**
         * Returning true after loading the url in this view keeps navigation inside the WebView
         * instead of handing it to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            progressBar.visibility = View.GONE
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            handler?.cancel() // Reject pages with certificate errors and close the screen
            finish()
        }
    }
}
