package ai.homework.app.ncert.cbse.maths.science.home_work_details

import ai.homework.app.ncert.cbse.maths.science.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.DateSelected
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.home_tabs.TabChangeDataModel
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.submission.MarkAsViewedData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.submission.MarkAsViewedRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addnewsection.SessionManager
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.home.SelectedTab
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.ConsumableEvent
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main.UpdatesConst
import ai.homework.app.ncert.cbse.maths.science.model.Homework
import ai.homework.app.ncert.cbse.maths.science.model.ImageShare2
import ai.homework.app.ncert.cbse.maths.science.setup_class.ClassSelected
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.view.View.MeasureSpec
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.paperdb.Paper
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.sql.Timestamp
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class HomeWorkDetailActivity : BaseActivity(), DateSelected, ClassSelected {

    private var imageTosendUri: Uri? = null
    private var fileURI: Uri? = null
    private var homework: Homework? = null
    private lateinit var remoteConfig: FirebaseRemoteConfig
    private var timestamp: Long = 0L
    private var mediumClicke: String = ""
    private var homeworkType: String = ""
    private var flowType: String = ""
    private var previouslySent: String = ""

    private fun writeOnImage(isExtendDeadline: Boolean) {
        if (fileURI != null) {
            findViewById<RelativeLayout>(R.id.rl_to_write_on_image).visibility = View.INVISIBLE

            if (textBody.isNotEmpty()) {
                findViewById<TextView>(R.id.tv_title).text = textHeading
            }

            if (QuestionBankConstants.isInteractiveQuizFlow(homeworkType)) {
                findViewById<TextView>(R.id.tv_title).text = textHeading
            }
            if (flowType == "quiz") {
                findViewById<TextView>(R.id.tv_body).text =
                    textBody.replace("<duration>", homework?.quiz_duration.toString())
            } else {
                // If isExtendDeadline is false and homework is null, the whole expression is null
                // and the body text is cleared. The " am"/" pm" replacements run over the entire
                // body, not just the date.
                findViewById<TextView>(R.id.tv_body).text = (
                    if (!isExtendDeadline) homework?.let {
                        getFormattedTime(it.due_timestamp)
                    }
                    else extendDeadline
                )?.let { textBody.replace("<Date>", it) }?.replace(" am", "AM")?.replace(" pm", "PM")
            }
            // The colours come from the remote JSON. parseColor throws on a value it cannot parse.
            findViewById<TextView>(R.id.tv_body).setTextColor(Color.parseColor(colorBody))
            findViewById<TextView>(R.id.tv_title).setTextColor(Color.parseColor(colorHeading))
            val relativeLayout = findViewById<RelativeLayout>(R.id.rl_to_write_on_image_bright_theme)
            findViewById<ImageView>(R.id.imageView_new).setImageURI(fileURI)
            val viewFromByteArray = getBitmapFromView(relativeLayout)
            val imageUri = saveBitmap(viewFromByteArray)
            // On a save failure, the previous imageTosendUri is kept.
            if (imageUri != null) {
                imageTosendUri = imageUri
            }

            relativeLayout.visibility = View.GONE
        }
    }

    private fun getBitmapFromView(view: View): Bitmap {
        // UNSPECIFIED lets the view take its preferred size even though it was never laid out.
        // layout() must run before draw() or nothing is rendered. A zero measured width or height
        // makes createBitmap throw.
        view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        val returnedBitmap: Bitmap =
            Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.draw(canvas)
        return returnedBitmap
    }

    private fun saveBitmap(bm: Bitmap): Uri? {
        try {
            // The millisecond name gives each render a new file. Nothing here deletes the older
            // ones.
            val file = File(externalCacheDir, System.currentTimeMillis().toString() + ".jpg")
            val fOut = FileOutputStream(file)
            // JPEG has no alpha channel, so transparent areas are flattened. Quality 100 keeps
            // compression loss to a minimum.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
            fOut.close()
            return Uri.fromFile(file)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    private fun getFormattedTime(dueTimstamp: Long): String {
        return try {
            // This uses the device's default locale and time zone. For 17:30 on a Monday in
            // English it gives "05:30 PM Mon".
            val dateFormat: DateFormat = SimpleDateFormat("hh:mm a E")
            val timestamp = Timestamp(dueTimstamp)
            dateFormat.format(Date(timestamp.time))
        } catch (e: Exception) {
            AnalyticsTracker.printStackTrace("exception", e.toString(), e.toString())
            ""
        }
    }

    private fun getImage() {
        // The listener runs whether or not the fetch succeeded. getString then returns the
        // currently active value, or "" when none is set, which skips loading.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                val urlImage = remoteConfig.getString("hw_image_sharing_v3")
                if (urlImage.isNotEmpty()) {
                    // The callback arrives on the main thread, so loading is moved to a background
                    // dispatcher.
                    CoroutineScope(Dispatchers.Default).launch {
                        loadSharingImage(this@HomeWorkDetailActivity, urlImage)
                    }
                }
            }
    }

    // Picks the sharing image for the subject and type, falling back to the "default" subject.
    fun getImageUrlFromResponse(response: String, subjectName: String, type: String): String {
        var imageUrl = ""
        val subjectImagePairMap: MutableMap<String, List<ImageShare2?>?> = HashMap()
        val jsonObject = JSONObject(response)
        val jsonArray = jsonObject.getJSONArray("image_sharing")
        val length = jsonArray.length()
        // Both loops are do-while style. The length check before each one guards the first
        // getJSONObject call against an empty array.
        if (length > 0) {
            var i = 0
            while (true) {
                val subjectWiseImages = jsonArray.getJSONObject(i++)
                val subjectIterator = subjectWiseImages.keys()
                while (subjectIterator.hasNext()) {
                    val subName: String = subjectIterator.next()
                    val subjectArray = subjectWiseImages.getJSONArray(subName)
                    var subjectLength = subjectArray.length()
                    if (subjectLength > 0) {
                        val list: MutableList<ImageShare2?> = ArrayList()
                        subjectLength = subjectArray.length()
                        if (subjectLength > 0) {
                            var i1 = 0
                            while (true) {
                                val subjectItem = subjectArray.getJSONObject(i1++)
                                val type = subjectItem.getString("type")
                                val imageUrl = subjectItem.getString("image_url")
                                val title = subjectItem.getString("title")
                                val body = subjectItem.getString("body")
                                val colorTitle = subjectItem.getString("color_title")
                                val colorBody = subjectItem.getString("color_body")
                                list.add(
                                    ImageShare2(
                                        type, imageUrl, title, body, colorTitle, colorBody
                                    )
                                )
                                // The same list instance is stored again on each item. A subject
                                // whose array is empty never gets an entry, so looking it up falls
                                // back to "default". A subject key repeated in a later object
                                // replaces the earlier list.
                                subjectImagePairMap[subName] = list
                                if (i1 >= subjectLength) {
                                    break
                                }
                            }
                        }
                    }
                }
                if (i >= length) {
                    break
                }
            }
        }

        // A missing subject yields null here, and the elvis then falls back to the "default" list.
        val list: List<ImageShare2?>? = try {
            subjectImagePairMap[subjectName]
        } catch (e: Exception) {
            subjectImagePairMap["default"]
        } ?: subjectImagePairMap["default"]

        // This throws if neither the subject nor "default" is present. The response must carry a
        // "default" entry for any subject it omits.
        val imageSharePair: ImageShare2? = list!!.firstOrNull { it?.type == type }

        if (imageSharePair == null) {
            // The fallback requires a "default" entry. If no item of the requested type exists in
            // either list, the result is "" and the heading, body and colours stay unchanged.
            val imageSharePairDef: ImageShare2? = subjectImagePairMap["default"]!!.firstOrNull { it?.type == type }
            if (imageSharePairDef != null) {
                imageUrl = imageSharePairDef.image_url

                // This is a side effect. The heading, body and colour fields it sets are what
                // writeOnImage later draws.
                setSharingImageInfo(imageSharePairDef)
            }
        } else {
            imageUrl = imageSharePair.image_url

            setSharingImageInfo(imageSharePair)
        }

        return imageUrl
    }

    private var textHeading: String = ""
    private var textBody: String = ""
    private var colorHeading: String = ""
    private var colorBody: String = ""


    private fun setSharingImageInfo(imageSharePair: ImageShare2) {
        this.textHeading = imageSharePair.title
        this.textBody = imageSharePair.body
        this.colorBody = imageSharePair.color_body
        this.colorHeading = imageSharePair.color_title
    }

    // Turns a remote file URL into a flat file name for the local cache.
    fun getFileNameFromURL(url: String): String {
        var fileName = ""
        fileName = url.replace("https://media-bucket.example/", "K")
        fileName = fileName.replace("https://s3.ap-south-1.amazonaws.com/", "K")
        fileName = fileName.replace("https://cdn-assets.example/","K")
        fileName = fileName.replace("/", "_")
        return fileName
    }


    fun checkAndDownloadFile(url: String, context: Context) {
        val fileName = getFileNameFromURL(url)
        val filePath = getFilePath(fileName, context)
        val file = File(filePath)
        // An existing file counts as downloaded and is reused as it is, with no size or freshness
        // check.
        if (!file.exists()) {
            downloadFile(url, file)
        } else {
            fileURI = Uri.fromFile(file)
        }
    }

    fun getFilePath(fileName: String, context: Context): String {
        return File(context.externalCacheDir, fileName).absolutePath
    }

    private fun downloadFile(url: String, outputFile: File?) {
        try {
            val u = URL(url)
            val conn = u.openConnection()
            val contentLength = conn.contentLength
            val stream = DataInputStream(u.openStream())
            // The buffer is sized from the length reported by a separate connection. If that
            // length is unknown (-1), this throws NegativeArraySizeException, which is caught
            // below, so no file is written and fileURI keeps its previous value.
            val buffer = ByteArray(contentLength)
            stream.readFully(buffer)
            stream.close()
            val fos = DataOutputStream(
                FileOutputStream(
                    outputFile
                )
            )
            // fileURI is set only after the whole body has been written. Any caught exception
            // leaves it unchanged, and the calling code is not told.
            fos.write(buffer)
            fileURI = Uri.fromFile(outputFile)
            fos.flush()
            fos.close()
        } catch (fnfe: FileNotFoundException) {
        } catch (ioe: IOException) {
        } catch (e: NegativeArraySizeException) {
        }
    }

    private fun handleWhatsapp(doUiChanges: Boolean, uri: Uri?, isExtendHw: Boolean) {
        mediumClicke = "whatsapp"
        homework?.let {
            val shareMessage: String = if (isExtendHw) {
                handleMessage()
            } else {
                getMessageText(it)
            }.replace("<class_code>", classCode)
            val shareIntent = Intent(Intent.ACTION_SEND)
            // The image is attached only up to API 29. On newer versions only the text is sent.
            if (uri != null && Build.VERSION.SDK_INT <= 29) {
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            }
            shareIntent.type = "text/plain"
            shareIntent.setPackage("com.whatsapp")
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            try {
                // The "sent" flag is stored before launching, so it is recorded even when the
                // launch throws.
                Paper.book().write(previouslySent, true)
                startActivity(shareIntent)
            } catch (ex: ActivityNotFoundException) {
                ex.printStackTrace()
                AnalyticsTracker.printStackTrace("whatsap_exception", "${ex}", "$ex")
                // WhatsApp missing: try WhatsApp Business next
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                if (uri != null && Build.VERSION.SDK_INT <= 29) {
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                }
                shareIntent.setPackage("com.whatsapp.w4b")
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                try {
                    Paper.book().write(previouslySent, true)
                    startActivity(shareIntent)
                } catch (ex: ActivityNotFoundException) {
                    ex.printStackTrace()
                    AnalyticsTracker.printStackTrace("whatsap_exception", "${ex}", "$ex")
                    shareWithOthers(shareMessage, uri)
                }
            } catch (ex: Exception) {
                // Exceptions other than a missing app fall back to the chooser without the image.
                shareWithOthers(shareMessage)
            }
            // Sharing is recorded on every path, including fallbacks.
            recordHomeworkSharing("whatsapp")
            // UI changes run only when doUiChanges is false.
            if (doUiChanges) {
            } else {
                handleUI()
            }
        }
    }

    private fun shareWithOthers(shareBody: String, uri: Uri?) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "*/*"
        // This chooser attaches the image only up to API 28, one level lower than the WhatsApp
        // path.
        if (uri != null && Build.VERSION.SDK_INT <= 28) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        }
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(shareIntent, ""))
    }

    private fun setupObservers() {
        SessionManager.markSubmissionAsViewedLD.observe(this) {
            // The LiveData value is assumed to be a list of submission ids.
            val list = it as MutableList<String>

            if (list.isNotEmpty()) {
                // The list is cleared before the request. The resulting empty emission is skipped
                // by the isNotEmpty check, so each batch is sent once.
                SessionManager.markSubmissionAsViewedLD.postValue(mutableListOf())
                val request = MarkAsViewedRequestBody(
                    data = MarkAsViewedData(list)
                )
                oldRepository.markSubmissionsAsCorrected(request).observe(this) { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            val tabChangeDataModel =
                                TabChangeDataModel(selectedTab = SelectedTab.CLASSROOM, submitFiles = true)
                            // A successful request asks the classroom tab to refresh its
                            // submissions.
                            EventBus.publish("refreshTab", ConsumableEvent(false, tabChangeDataModel))
                        }
                        else -> {}
                    }
                }
            }
        }

        UpdatesConst.shareLink.observe(this) { link ->
            shareWhatsAppLink(link, this)
        }

        UpdatesConst.close.observe(this) { res ->
            Log.d("UPDATESTAB", "observerClose1 -> $res")

            // Only the exact value "close" closes the screen.
            if (res == "close") {
                onBackPressed()
            }
        }

        UpdatesConst.handleUpdatesAction.observe(this) {
            when (it.type) {
                TimelineEventsTypes.CREATE_HOMEWORK_VIDEO -> {
                    handleFeatureUsageEvents(it)
                }

                TimelineEventsTypes.SHARE_ON_WHATSAPP -> {
                    // Both share events add lead tracking before the common feature-usage
                    // handling. The video and share-to-others events skip it.
                    leadTrackingForShares()
                    handleFeatureUsageEvents(it)
                }

                TimelineEventsTypes.SHARE_TO_GENERATE_LEADS -> {
                    leadTrackingForShares()
                    handleFeatureUsageEvents(it)
                }

                TimelineEventsTypes.SHARE_TO_OTHERS -> {
                    handleFeatureUsageEvents(it)
                }

                else -> {}
            }
        }

        UpdatesConst.goToStudentsPage.observe(this) {
            startActivity(Intent(this, SubmissionActivity::class.java))
        }

        UpdatesConst.navigateToAllSubmissionTab.observe(this) {
            val intent =
                Intent(
                    this, if (QuestionBankConstants.isInteractiveQuizFlow(binding.mainContent.mainContentLayout.type)) {
                        QuestionBankActivity::class.java
                    } else {
                        SubmissionActivity::class.java
                    }
                ).putExtra("homework_data", SessionManager.getFullHomework())
            startActivity(intent)
        }

        UpdatesConst.navigateToBeCorrectedTab.observe(this) {
            startActivity(
                Intent(
                    this, if (QuestionBankConstants.isInteractiveQuizFlow(binding.mainContent.mainContentLayout.type)) {
                        QuestionBankActivity::class.java
                    } else {
                        SubmissionActivity::class.java
                    }
                ).putExtra("Data", SessionManager.getFullHomework()).putExtra("currentTab", "being_corrected")
            )
        }

        UpdatesConst.navigateToUpdatesTab.observe(this) {
            startActivity(
                Intent(
                    this, if (QuestionBankConstants.isInteractiveQuizFlow(binding.mainContent.mainContentLayout.type)) {
                        QuestionBankActivity::class.java
                    } else {
                        SubmissionActivity::class.java
                    }
                ).putExtra("Data", SessionManager.getFullHomework()).putExtra("currentTab", "updates")
            )
        }

        UpdatesConst.addMixpanelCommonProperties.observe(this) {
            pushEventParams = PushEventParams(
                input_method = handleCreateBtnClickListener?.second,
                extra_params = handleCreateBtnClickListener?.third?.apply {
                    addProperty("journey_name", journey)
                }
            )
        }
    }
}
