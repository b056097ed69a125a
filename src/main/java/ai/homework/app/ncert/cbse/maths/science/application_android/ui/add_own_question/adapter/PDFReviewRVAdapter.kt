/*
 * Binds each bitmap in pages, in list order, to a PDFViewHolder row inflated from item_pdf_pages.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.adapter

import ai.homework.app.ncert.cbse.maths.science.R
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** One row per rendered PDF page. */
class PDFReviewRVAdapter(private val pages: List<Bitmap>) : RecyclerView.Adapter<PDFViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PDFViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_pdf_pages, parent, false))

    /**
     * The list is read live, so changing it after creation needs a notify call before the rows
     * redraw.
     */
    override fun onBindViewHolder(holder: PDFViewHolder, position: Int) = holder.bind(pages[position])

    override fun getItemCount() = pages.size
}
