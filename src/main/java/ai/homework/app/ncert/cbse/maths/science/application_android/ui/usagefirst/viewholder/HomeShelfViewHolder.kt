/*
 * Binds one shelf row: a class and subject heading above a horizontal list of that shelf's books.
 * It also shows a "see all" link. Each bind builds a new HomeBooksAdapter from the entry's
 * className, subject and books, so the tiles inside carry the same class and subject in their
 * click bundles. Tapping "see all" publishes only className and subject on EventBus.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.viewholder

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.usage_home.ClassesToBook
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.adapter.HomeBooksAdapter
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.ConsumableEvent
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus

import android.view.View
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HomeShelfViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(classToBook: ClassesToBook) {
        itemView.findViewById<TextView>(R.id.tvClass).text = classToBook.className
        itemView.findViewById<TextView>(R.id.tvSubjectName).text = classToBook.subject

        // A fresh layout manager and adapter are assigned on each bind, so a recycled row never
        // shows the previous shelf's books.
        itemView.findViewById<RecyclerView>(R.id.rvSubjects).apply {
            layoutManager = LinearLayoutManager(
                itemView.context,
                RecyclerView.HORIZONTAL,
                false
            )
            adapter = HomeBooksAdapter(
                classToBook.className,
                classToBook.subject,
                classToBook.books
            )
        }
        // books must be non-null, because !! throws otherwise. For example, 4 or more books show
        // the link and 3 books hide it with GONE.
        itemView.findViewById<TextView>(R.id.tv_see_all).visibility =
            if (classToBook.books!!.size >= 4) View.VISIBLE else View.GONE

        // Subscribers to "see_all_books_click" receive the shelf's className and subject.
        itemView.findViewById<TextView>(R.id.tv_see_all).setOnClickListener {
            EventBus.publish(
                "see_all_books_click",
                ConsumableEvent(
                    value = bundleOf(
                        Pair("className", classToBook.className),
                        Pair("subject", classToBook.subject)
                    )
                )
            )
        }
    }
}
