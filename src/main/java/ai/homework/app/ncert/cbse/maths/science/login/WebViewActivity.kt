/*
 * Opens the page named by the url extra in a WebView with JavaScript and DOM storage on, and hides
 * the progress bar once a page finishes loading.
 */
package ai.homework.app.ncert.cbse.maths.science.login

import ai.homework.app.ncert.cbse.maths.science.R

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity

class WebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        val webView = findViewById<WebView>(R.id.textView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Setting a client keeps followed links inside this WebView.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                progressBar.visibility = View.GONE
            }
        }
        // With no url extra nothing loads and the progress bar stays visible.
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }
}
