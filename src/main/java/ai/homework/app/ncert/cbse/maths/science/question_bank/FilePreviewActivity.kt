/*
 * Previews a sample paper's page images and lets the user open the full file in another app.
 * onCreate reads the class, subject, book name and a Gson-encoded File from the intent. setupView
 * then fills the header, logs an open event, wires the listeners and builds the page list. The
 * download button is made non-clickable at the start of setupView and clickable again once the
 * list adapter is set. A tap on it hands the file URL to an outside viewer and logs a click event.
 */
package ai.homework.app.ncert.cbse.maths.science.question_bank

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.model.File
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import java.util.HashMap
import java.util.Locale

class FilePreviewActivity : AppCompatActivity() {
    /**
     * These are filled in processIntent and read by setupView, the analytics calls and
     * downloadFile; each stays null when its extra is missing.
     */
    var className:String? = null
    var subject:String? = null
    var bookName:String? = null
    var file:File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_file_preview)
        processIntent()
    }

    private fun processIntent() {
        // apply is called without a safe call, so the block runs even when extras is null; the
        // values come from the intent's getters, which return null for a missing key.
        intent.extras.apply {
            className=intent.getStringExtra("className")
            subject=intent.getStringExtra("subject")
            bookName=intent.getStringExtra("bookName")
            // Gson returns null for a null JSON string, leaving file null and the page list empty.
            file = Gson().fromJson(intent.getStringExtra("file"),File::class.java)
            setupView()
        }
    }

    private fun setupView() {
        findViewById<TextView>(R.id.tv_class).text = "$className - $subject"
        findViewById<TextView>(R.id.tv_book).text = bookName.toString()
        findViewById<Button>(R.id.btn_download_now).isClickable = false
        fireAnalytics()
        setupListeners()
        setupRv()
    }
    private fun fireAnalytics(){
        val data = HashMap<String,String>().apply {
            // Missing values are logged as "none", and a missing paper name as "error".
            put("class",className ?: "none")
            put("subject",subject ?: "none")
            put("book_name",bookName ?: "none")
            put("paper_name",file?.name ?: "error")
        }
        AnalyticsTracker.logEvent("sample_paper_preview_screen_open",data)
    }

    private fun setupListeners() {
        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }
        findViewById<Button>(R.id.btn_download_now).setOnClickListener {
            downloadFile()
        }
    }
    private fun setupRv() {
        // The adapter is null when file or file_images is null, so the list shows nothing.
        val adapter = file?.file_images?.let { FilePreviewRVAdapter(it) }
        findViewById<RecyclerView>(R.id.rvPdfReview).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            setHasFixedSize(true)
        }
        findViewById<ProgressBar>(R.id.progress_circular).visibility = View.GONE
        findViewById<Button>(R.id.btn_download_now).background = ContextCompat.getDrawable(this, R.drawable.button_bg1)
        findViewById<Button>(R.id.btn_download_now).isClickable = true

    }

    private fun downloadFile(){
        // A missing URL becomes an empty string, which is still passed to showFile.
        val url = file?.file_url ?: ""
        showFile(url)
        val data = HashMap<String,String>().apply {
            put("class",className ?: "none")
            put("subject",subject ?: "none")
            put("book_name",bookName ?: "none")
            put("paper_name",file?.name ?: "error")
        }
        AnalyticsTracker.logEvent("sample_paper_download_click",data)
    }

    // Opens the file in another app, leaving this app out of the chooser.
    private fun showFile(url:String) {
        val targetedIntents = mutableListOf<Intent>()
        val directIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Lists every activity that can view the URL, with no extra flags.
        val otherApps = packageManager.queryIntentActivities(directIntent, 0)
        if (otherApps.isNotEmpty()) {
            for (app in otherApps) {
                val packageName = app.activityInfo.packageName
                // Lowercasing with Locale.ROOT keeps the match the same whatever the device
                // language is.
                if (!packageName.lowercase(Locale.ROOT).contains("homeworkapp")) {
                    val targetedIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    targetedIntent.component = ComponentName(packageName, app.activityInfo.name)
                    targetedIntent.setPackage(packageName)
                    targetedIntents.add(targetedIntent)
                }
            }
            if (targetedIntents.isNotEmpty()) {
                // The first target becomes the chooser's main intent and the rest go in
                // EXTRA_INITIAL_INTENTS, so every kept app appears. For example, three viewers
                // with one excluded leave two targets: one main and one initial.
                val chooserIntent = Intent.createChooser(
                    targetedIntents.removeAt(0),
                    "Choose app to share"
                )
                chooserIntent.putExtra(
                    Intent.EXTRA_INITIAL_INTENTS,
                    targetedIntents.toTypedArray<Parcelable>()
                )
                startActivity(chooserIntent)
            } else {
                // When only excluded apps matched, the plain intent is started, and it may resolve
                // to one of them.
                startActivity(directIntent)
            }
        } else {
            // With no match, startActivity throws ActivityNotFoundException, which is caught here.
            try {
                startActivity(directIntent)
            } catch (e: ActivityNotFoundException) {
                // No installed app can view this URL.
            }
        }
    }
}
