/*
 * Shows up to five books for one class and subject, with the fifth row replaced by a see-all
 * entry.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.adapter

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.Book
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.viewholder.HomeBooksViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class HomeBooksAdapter(
    private val className: String?,
    private val subject: String?,
    private val books: List<Book>?
) : RecyclerView.Adapter<HomeBooksViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeBooksViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_books_home, parent, false)
        return HomeBooksViewHolder(view)
    }

    /**
     * Position 4 always binds a synthetic Book whose first field is "all_books" instead of the
     * real fifth book. Example: seven books give five rows, books 0 to 3 and then the see-all
     * entry; three books give three rows and no see-all entry.
     */
    override fun onBindViewHolder(holder: HomeBooksViewHolder, position: Int) {
        holder.bindBooks(
            className,
            subject,
            if (position == 4) {
                Book(
                    "all_books",
                    false,
                    "See all books >",
                    "",
                    (-1)
                )
            } else {
                books?.get(position)
            }
        )
    }

    /**
     * A null list yields no rows, and at most five rows are shown.
     */
    override fun getItemCount(): Int {
        return if (books == null) 0 else if (books!!.size < 5) books!!.size else 5
    }
}
