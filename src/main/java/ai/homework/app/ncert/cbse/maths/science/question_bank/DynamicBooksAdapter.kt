/*
 * Shows question-bank books as selectable cards in a RecyclerView. A book with zero questions is
 * greyed out, disabled and offered a notify option, unless its name is "My Questions Library". The
 * adapter edits the caller's bookList in place. A card tap marks only that entry as checked,
 * redraws every row and reports the book through FocusInterface.isFocused. A notify tap records
 * the request, calls BookNotification.onBookNotify and redraws, and the bind logic then replaces
 * the notify text with the animation. A flag value of 2 adds the question count to the title.
 */
package ai.homework.app.ncert.cbse.maths.science.question_bank

import ai.homework.app.ncert.cbse.maths.science.BookNotification
import ai.homework.app.ncert.cbse.maths.science.FocusInterface
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.model.QuestionBank

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide

class DynamicBooksAdapter(
    private var bookList: MutableList<QuestionBank>,
    focusInterface1: FocusInterface,
    context: Context,
    bookNotification1: BookNotification,
    bookIdList1: MutableList<String>,
    private val flag: Int
) : RecyclerView.Adapter<DynamicBooksAdapter.ViewHolder>() {
    /**
     * Ids of books the user asked to be notified about. A book whose id is here shows the
     * animation instead of the notify text even when its isShowAnimation is false, so either
     * source is enough.
     */
    var bookIdList: MutableList<String> = bookIdList1
    var focusInterface: FocusInterface = focusInterface1
    var bookNotification: BookNotification = bookNotification1
    var ctx: Context = context

    /**
     * Returns the same list object the adapter edits, so callers see its isChecked and
     * isShowAnimation changes.
     */
    val dynamicBookArray: MutableList<QuestionBank>
        get() = bookList

    /**
     * Each child view is looked up once when a row is inflated, so bind calls only set values.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llBookItem: RelativeLayout
        val tvBookName: TextView
        val tvBook: TextView
        val bookImage: ImageView
        val cardViewImage: androidx.cardview.widget.CardView
        val tvNotifyMe: TextView
        val llAnimation: LinearLayout
        val animError: LottieAnimationView
        val tvComingSoon: TextView
        val llComingSoon: LinearLayout

        init {
            llBookItem = itemView.findViewById(R.id.llBookItem)
            tvBookName = itemView.findViewById(R.id.tv_book_name)
            tvBook = itemView.findViewById(R.id.tv_book)
            bookImage = itemView.findViewById(R.id.book_Image)
            cardViewImage = itemView.findViewById(R.id.cardViewImage)
            tvNotifyMe = itemView.findViewById(R.id.tv_NotifyMe)
            llAnimation = itemView.findViewById(R.id.llAnimation)
            animError = itemView.findViewById(R.id.animError)
            tvComingSoon=itemView.findViewById(R.id.tvComingSoon)
            llComingSoon=itemView.findViewById(R.id.llComingSoon)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.dynamic_book_item1, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Holders are recycled, so the animation row is hidden first; otherwise a row that showed
        // it for an earlier book would keep it.
        holder.llAnimation.visibility = View.GONE

        // Zero questions means not yet available, but the library entry is exempt and stays
        // tappable at zero. For example, questionCount 0 with bookName "Class 9 Maths" gives a
        // grey, disabled card with the notify text shown.
        if ((bookList[position].questionCount == 0 && bookList[position].bookName != "My Questions Library")) {
            holder.llComingSoon.visibility=View.VISIBLE
            holder.tvComingSoon.visibility = View.VISIBLE
            holder.tvNotifyMe.visibility = View.VISIBLE
            holder.llBookItem.setBackgroundResource(R.drawable.dynamic_book_drawable_gray)
            // A disabled view does not turn touches into clicks, so the card listener set below
            // does not fire for this row.
            holder.llBookItem.isEnabled = false
            if (bookList[position].isShowAnimation || bookIdList.contains(bookList[position].bookId)) {
                holder.tvNotifyMe.visibility = View.GONE
                holder.llAnimation.visibility = View.VISIBLE
                showAnimError(holder.animError)
            } else {
                holder.llAnimation.visibility = View.GONE
            }
        } else {
            holder.llComingSoon.visibility=View.GONE
            holder.tvComingSoon.visibility = View.GONE
            holder.tvNotifyMe.visibility = View.GONE
            holder.llBookItem.setBackgroundResource(R.drawable.white_selected)
            holder.llBookItem.isEnabled = true
        }
        val bookImage = bookList[position].bookImage
        // The library entry always uses a bundled drawable, and clear cancels any pending Glide
        // load into this recycled view so that load cannot overwrite the drawable later.
        if (bookList[position].bookName == "My Questions Library") {
            Glide.with(ctx).clear(holder.bookImage)
            holder.bookImage.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.my_question))
        } else if (bookImage != null && !bookImage.isEmpty()) {
            Glide.with(ctx!!).load(bookImage).into(holder.bookImage)
        } else {
            // Clearing when there is no URL keeps the previous book's image from staying on a
            // recycled row.
            Glide.with(ctx).clear(holder.bookImage)
            holder.bookImage.setImageDrawable(null)
        }
        holder.tvBookName.setText(bookList[position].classes + " " + bookList[position].subject)
        // With flag 2 the count is appended; classes "Class 10", subject "Science" and
        // questionCount 25 give "Class 10 Science (25 Questions)".
        if (flag == 2) {
            holder.tvBookName.text =
                bookList[position].classes + " " + bookList[position].subject + " (" + bookList[position].questionCount + " Questions)"
        }
        holder.tvBook.setText(bookList[position].bookName)
        // Params are copied from the card's current ones and margins set to zero, then to one
        // density unit when checked. density is truncated to Int, so a 2.75 screen gets a 2 px
        // margin.
        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(holder.cardViewImage.layoutParams)
        val density: Int = ctx.resources.displayMetrics.density.toInt()
        var margin: Int = density * 0
        params.setMargins(margin, margin, margin, margin)
        holder.cardViewImage.setLayoutParams(params)
        // A checked card gets a border, except at position 0, which keeps the grey or plain
        // background that matches its question count.
        if (bookList[position].isChecked) {
            if (position != 0) {
                holder.llBookItem.setBackgroundResource(R.drawable.white_selected_border)
            } else {
                if (bookList[position].questionCount == 0) {
                    holder.llBookItem.setBackgroundResource(R.drawable.dynamic_book_drawable_gray)
                } else {
                    holder.llBookItem.setBackgroundResource(R.drawable.white_selected)
                }
            }
            margin = density * 1
            params.setMargins(margin, margin, margin, margin)
            holder.cardViewImage.setLayoutParams(params)
        }

        // Selection is single: every entry's isChecked is rewritten and all rows are redrawn, so
        // the old selection loses its border before the listener is told.
        holder.llBookItem.setOnClickListener {
            val size: Int = bookList.size
            if (size > 0) {
                for (i in 0..<size) {
                    if (i == position) {
                        bookList[i].isChecked = true
                    } else {
                        bookList[i].isChecked = false
                    }
                }
            }
            notifyDataSetChanged()
            focusInterface.isFocused(
                bookList[position].bookId,
                position, bookList[position].bookName, bookList[position].bookImage
            )
        }
        // The request is stored both on the entry and in bookIdList before the redraw, so the next
        // bind hides the notify text and shows the animation.
        holder.tvNotifyMe.setOnClickListener {
            bookList[position].isShowAnimation = true
            bookIdList.add(bookList[position].bookId)
            bookNotification.onBookNotify(
                bookList[position].bookId,
                bookList[position].bookName
            )
            notifyDataSetChanged()
        }
    }

    // Plays the success animation after a short delay, then clears it.
    private fun showAnimError(animError: LottieAnimationView) {
        try {
            // myLooper is null on a thread without a looper; the !! then throws, the exception is
            // caught and no animation is shown.
            val handler = Handler(Looper.myLooper()!!)
            // At 500 ms the success asset starts, and at 1000 ms clearAnimation is called on the
            // same view.
            handler.postDelayed(Runnable {
                animError.setAnimation("success.json")
                animError.playAnimation()
            }, 500)
            handler.postDelayed(Runnable {
                animError.clearAnimation()
            }, 1000)
        } catch (e: Exception) {
        }
    }

    /**
     * The count follows the live size of bookList.
     */
    override fun getItemCount(): Int {
        return bookList.size
    }

}
