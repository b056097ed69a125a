/*
 * Hosts a WebView that loads the page named by the "destination_url" extra, plus a back button
 * that finishes the screen and an enrol button that opens EnrolClassesActivity. The inner client
 * shows the progress bar when it is created and hides it when a page finishes. It keeps every link
 * navigation inside the same WebView and closes the activity on any SSL error. With no URL, no
 * client is attached and nothing is loaded, so the progress bar keeps whatever visibility the
 * layout gives it.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.test_series

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.ActivityComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.test_series.vm.TestSeriesLandingViewModel

import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView

class TestSeriesLandingActivity : BaseActivity<TestSeriesLandingViewModel>() {

    override fun provideLayoutId(): Int {
        return R.layout.activity_test_series_landing
    }

    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun setupView(savedInstanceState: Bundle?) {

        val progressBar = findViewById<View>(R.id.pb_test_series) as ProgressBar

        val from = intent.getStringExtra("from")
        val destinationUrl = intent.getStringExtra("destination_url")

        if(destinationUrl != null) {
            // JavaScript and DOM storage are switched on before loadUrl, so the first page already
            // runs with them.
            findViewById<WebView>(R.id.wv_landing).settings.javaScriptEnabled = true
            findViewById<WebView>(R.id.wv_landing).settings.domStorageEnabled = true
            // Attaching the client before loadUrl makes its init show the progress bar first, and
            // the first page's onPageFinished then hides it.
            findViewById<WebView>(R.id.wv_landing).webViewClient = CustomWebViewClient(progressBar)
            findViewById<WebView>(R.id.wv_landing).loadUrl(destinationUrl)
        }

        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        findViewById<Button>(R.id.btn_enrol).setOnClickListener {
            openBulkEnrol()
        }

        viewModel.trackOpen()
    }

    private fun openBulkEnrol() {
        // The click is tracked before the next screen starts; this screen stays on the back stack
        // because it is not finished.
        viewModel.trackRegisterClick()
        startActivity(Intent(this, EnrolClassesActivity::class.java))
    }

    inner class CustomWebViewClient(private val progressBar: ProgressBar) : WebViewClient() {

        init {
            progressBar.visibility = View.VISIBLE
        }

        /**
         * Loading the URL into the same view and returning true keeps link navigation inside this
         * WebView instead of handing it to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            progressBar.visibility = View.GONE
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            // The request is cancelled rather than allowed to proceed, and the whole screen
            // closes, so no page is shown over a connection that failed its certificate check.
            handler?.cancel()
            finish()
        }
    }


    override fun getScreenName(): String {
        return "TEST_SERIES_LANDING"
    }
}
