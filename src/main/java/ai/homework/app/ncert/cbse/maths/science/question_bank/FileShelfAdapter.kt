/*
 * Binds a list of File records to rows of a RecyclerView and turns a tap on a row into a file
 * preview. onCreateViewHolder inflates the file_shelf layout, and onBindViewHolder hands the item
 * at that position to FileViewHolder.bind, which fills in the thumbnail, name and question count
 * and attaches a click listener. A click packs the adapter's class, subject and book names, plus
 * the file as Gson JSON, into intent extras. It then logs a sample_paper_click analytics event and
 * starts FilePreviewActivity.
 */
package ai.homework.app.ncert.cbse.maths.science.question_bank

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.ConsumableEvent
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.view.ImageLoadingUtils
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView
import ai.homework.app.ncert.cbse.maths.science.model.File
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

class FileShelfAdapter(
    private val className: String,
    private val subject: String,
    private val bookName: String,
    private val files: List<File>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val file = files[position]
        (holder as FileViewHolder).bind(file)
    }

    override fun getItemCount(): Int {
        return files.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val fileView = LayoutInflater.from(parent.context).inflate(R.layout.file_shelf, parent, false)
        return FileViewHolder(fileView)
    }

    /**
     * The class is inner so that bind can read the adapter's className, subject and bookName
     * properties and pass them on.
     */
    inner class FileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(file: File?) {
            ImageLoadingUtils.loadImage(
                itemView.findViewById<AspectImageView>(R.id.iv_file_thumbnail),
                file?.thumbnail_url ?: "",
                itemView.context
            )
            itemView.findViewById<TextView>(R.id.tv_file_name).text = file?.name.toString()
            itemView.findViewById<TextView>(R.id.tv_question_count).text = "${file?.question_count} questions"
            setClickListener(className, subject, bookName, file)
        }

        private fun setClickListener(className: String, subject: String, bookName: String, file: File?) {
            // A null file publishes an error snackbar event on the bus as soon as the row binds,
            // and the row still gets a click listener.
            if (file == null) {
                EventBus.publish("show_snackbar_sample_paper", ConsumableEvent(value = "Error opening the file. Please try again."))
            }
            itemView.setOnClickListener {
                executeOnClick(className, subject, bookName, file)
            }
        }

        private fun executeOnClick(className: String?, subject: String?, bookName: String?, file: File?) {
            // The file goes into the extras as a Gson JSON string, next to the three plain names.
            val bundle = bundleOf(
                "className" to className,
                "subject" to subject,
                "bookName" to bookName,
                "file" to Gson().toJson(file)
            )

            // The none fallbacks apply only when a caller passes null; bind always passes the
            // adapter's non-null names.
            trackFileClickEvent(className ?: "none", subject ?: "none", bookName ?: "none", file)
            val intent = Intent(itemView.context, FilePreviewActivity::class.java)
            intent.putExtras(bundle)
            itemView.context.startActivity(intent)

        }

        private fun trackFileClickEvent(className: String?, subject: String?, bookName: String?, file: File?){
            val data = HashMap<String, String?>().apply {
                put("class", className)
                put("subject", subject)
                put("book_name", bookName)
                // A null file is logged with the paper name error.
                put("paper_name", file?.name ?: "error")
            }
            AnalyticsTracker.logEvent("sample_paper_click", data)
        }
    }
}
