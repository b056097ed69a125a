/*
 * Binds one book tile: the cover image, the name, and a count line that reads as papers, questions
 * or nothing. It then attaches a click handler that publishes the book's identity, with its class
 * and subject, as a bundle on EventBus. Both steps run on every bind, so a recycled tile never
 * keeps the previous book's image, count or click target.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.viewholder

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.Book
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.ConsumableEvent
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.view.ImageLoadingUtils
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView

import android.view.View
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView

class HomeBooksViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bindBooks(className: String?, subject: String?, book: Book?) {
        // The bookId "all_books" marks an entry that uses the bundled all_books drawable. A null
        // book also takes the URL branch, because null is not "all_books", and then gets "" as its
        // photo URL.
        if (book?.bookId != "all_books")
            ImageLoadingUtils.loadImage(
                itemView.findViewById<AspectImageView>(R.id.ivSubjectImage),
                book?.photoUrl ?: "",
                itemView.context
            )
        else
            ImageLoadingUtils.loadImage(
                itemView.findViewById<AspectImageView>(R.id.ivSubjectImage),
                R.drawable.all_books,
                itemView.context
            )

        itemView.findViewById<TextView>(R.id.tvSubTopicName).text = book?.name
        // Sample-paper books show contentCount instead. For example, contentType "SAMPLE_PAPERS"
        // with contentCount 12 gives "12 Papers".
        if (!book?.contentType.isNullOrEmpty() && book?.contentType.equals("SAMPLE_PAPERS")) {
            itemView.findViewById<TextView>(R.id.tvQuestionCount).text = "${book?.contentCount} Papers"
        } else if (book?.questionCount!! > 0) {
            itemView.findViewById<TextView>(R.id.tvQuestionCount).text = "${book?.questionCount} Questions"
        } else {
            itemView.findViewById<TextView>(R.id.tvQuestionCount).text = ""
        }
        setClickListener(className, subject, book)
    }

    /**
     * The bundle keys className, subject, bookId, bookName, bookType and isTeacherQuestionBank are
     * what "book_selection" subscribers read, so renaming any of them breaks the receiver.
     */
    private fun setClickListener(className: String?, subject: String?, book: Book?) {
        itemView.setOnClickListener {
            EventBus.publish(
                "book_selection",
                ConsumableEvent(
                    value = bundleOf(
                        Pair("className", className),
                        Pair("subject", subject),
                        Pair("bookId", book?.bookId),
                        Pair("bookName", book?.name),
                        Pair("bookType", book?.type),
                        Pair("isTeacherQuestionBank", book?.isTeacherBook)
                    )
                )
            )
        }
    }
}
