/*
 * Shows a web search page in a WebView and turns taps on learning-site links into in-app deeplink
 * navigation. onCreate reads the target address from the intent's "url" extra and configures the
 * WebView. It then installs CustomWebViewClient for link interception, progress and SSL handling,
 * and ChromeClient for new-window requests. Intercepted links go through
 * SearchViewModel.simplifyUriData before DeeplinkNotification handles them. Back presses walk the
 * WebView history first and leave for the home screen only once that history is exhausted.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.search

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.ActivityComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import ai.homework.app.ncert.cbse.maths.science.fcm.DeeplinkNotification
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject

class SearchActivity : BaseActivity<SearchViewModel>(){
    var webView: WebView? = null
    var state: State = InitState.state

    private var url = ""

    private val isSplashActivityLoaded = MutableLiveData<Boolean>()

    override fun provideLayoutId(): Int = R.layout.activity_web_view

    override fun setupView(savedInstanceState: Bundle?) {
    }

    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun getScreenName(): String = "searchActivity"


    @Inject lateinit var deeplinkNotification: DeeplinkNotification
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        isSplashActivityLoaded.postValue(true)
        webView = findViewById(R.id.textView)
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        // getStringExtra gives null when the extra is absent, and toString turns that into the
        // text "null", which is why the check below tests for it as well as for empty.
        url = intent.getStringExtra("url").toString()
        if (url.isEmpty() || url == "null") {
            url = "https://search.example"
        }
        webView!!.settings.javaScriptEnabled = true
        webView!!.settings.domStorageEnabled = true
        webView!!.settings.setAllowFileAccess(true)
        webView!!.settings.allowContentAccess = true

        webView!!.settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        webView!!.settings.setAppCacheEnabled(true)
        // With multiple windows enabled, links that ask for a new window reach
        // ChromeClient.onCreateWindow instead of loading in place.
        webView!!.settings.setSupportMultipleWindows(true)
        webView!!.setWebChromeClient(ChromeClient())
        webView!!.settings.mediaPlaybackRequiresUserGesture = false
        val userAgentString = "Mozilla/5.0 (Linux; Android 4.0.4; Galaxy Nexus Build/IMM76B) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.133 Mobile Safari/535.19"
        webView!!.settings.userAgentString = userAgentString
        // Constructing this client shows the progress bar at once; onPageFinished hides it again.
        webView!!.setWebViewClient(CustomWebViewClient(progressBar))
        webView?.loadUrl(url)
    }

    inner class CustomWebViewClient(private val progressBar: ProgressBar) : WebViewClient() {
        init {
            progressBar.visibility = View.VISIBLE
        }
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val uri: Uri = request!!.url
            val requestUrl = uri.toString()
            // This is a case-sensitive substring search from index 0. Any address containing
            // learnsite is handed to the deeplink handler and, because true is returned, is never
            // loaded by the WebView.
            if (requestUrl.indexOf("learnsite", 0, false)>-1) {
                try {

                    // The segment list built here decides where deeplinkHandle navigates, with
                    // "search" passed as the source.
                    val simplifiedDeeplinkData = viewModel.simplifyUriData(uri)
                    this@SearchActivity.isSplashActivityLoaded.observe(this@SearchActivity) {
                        it
                    }
                    deeplinkNotification.deeplinkHandle(
                        this@SearchActivity,
                        "search",
                        simplifiedDeeplinkData,
                        Unit
                    )

                } catch (error: Exception) {
                    onBackPressed()
                }
                return true
            }
            return super.shouldOverrideUrlLoading(view, request)
        }

        /**
         * Any certificate error cancels the load and closes the screen instead of proceeding.
         */
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            handler?.cancel()
            finish()
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            progressBar.visibility = View.GONE
        }
    }

    inner class ChromeClient() : WebChromeClient() {
        override fun onCreateWindow(
            view: WebView?,
            dialog: Boolean,
            userGesture: Boolean,
            resultMsg: Message?
        ): Boolean {
            // The href of the focused node is requested into a Message, and its "url" entry is
            // read back. If one is present, it opens through an ACTION_VIEW intent outside this
            // WebView. Returning false tells the WebView that no new window was created.
            val href = view!!.handler.obtainMessage()
            view.requestFocusNodeHref(href)
            val url = href.data.getString("url") ?: return false
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(i)
            return false
        }
    }

    class JavaScripShareInterface {
        @JavascriptInterface
        fun share(url: String) {
            Log.d(
                "TAG", "Url of Invite : $url"
            )
        }
    }

    /**
     * Once history is exhausted, the close is tracked and the stack is cleared to launch home, so
     * back never returns to screens below search.
     */
    override fun onBackPressed() {
        if (webView!!.canGoBack()) {
            webView!!.goBack()
        } else {
            viewModel.trackSearchClose()
            ActivityLauncher.clearStackAndLaunchScreen("home",this, null)
        }
    }
}
