/*
 * Lists each class-and-subject entry as one row, using an empty-book layout when it has no books
 * and a shelf layout otherwise.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.adapter

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.Book
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.ClassesToBook
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.viewholder.EmptyBookViewHolder
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.viewholder.HomeShelfViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class HomeShelfAdapter(
    private val classesToBooks: List<ClassesToBook>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes. getItemViewType and onBindViewHolder both decide by whether books is null
     * or empty, so the holder cast during binding matches the holder that was created.
     */
    companion object {
        const val EMPTY_BOOK = 1
        const val BOOKS = 2
    }

    override fun getItemCount(): Int = classesToBooks.size

    /**
     * A null and an empty book list both give EMPTY_BOOK, matching the isNullOrEmpty check in
     * onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (classesToBooks[position].books?.size) {
            null, 0 -> EMPTY_BOOK
            else -> BOOKS
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val classesToBook = classesToBooks[position]
        val books: List<Book>? = classesToBooks[position].books
        if (books.isNullOrEmpty()) {
            (holder as EmptyBookViewHolder).bindData(classesToBook)
        } else {
            (holder as HomeShelfViewHolder).bind(classesToBook)
        }
    }

    /**
     * Each type inflates its own row layout; any other type throws IllegalStateException from
     * error().
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            EMPTY_BOOK -> EmptyBookViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.row_empty_book, parent, false)
            )
            BOOKS -> HomeShelfViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_subjects_home, parent, false)
            )
            else -> error("Invalid View")
        }
    }
}
