/*
 * Holds one RecyclerView row that shows a single bitmap. The row's ImageView is looked up once
 * when the holder is built, so each bind only swaps the image.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.adapter

import ai.homework.app.ncert.cbse.maths.science.R
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class PDFViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val imageView: ImageView = itemView.findViewById(R.id.imageView)

    fun bind(bitmap: Bitmap) {
        imageView.setImageBitmap(bitmap)
    }
}
