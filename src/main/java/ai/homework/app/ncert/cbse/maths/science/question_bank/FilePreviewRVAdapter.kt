/*
 * Lists a file's page images in a RecyclerView, one row per FileImage. Each row loads that image's
 * original_url through ImageLoadingUtils.loadImage with the row's own context. The list is given
 * once and the adapter never changes it, so the row count is its size.
 */
package ai.homework.app.ncert.cbse.maths.science.question_bank

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.view.ImageLoadingUtils
import ai.homework.app.ncert.cbse.maths.science.model.FileImage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

class FilePreviewRVAdapter(
    private val fileImages: List<FileImage>
) : RecyclerView.Adapter<FilePreviewRVAdapter.FileImageHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileImageHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_pdf_pages, parent, false)
        return FileImageHolder(view)
    }

    override fun onBindViewHolder(holder: FileImageHolder, position: Int) {
        holder.bind(fileImages[position])
    }

    override fun getItemCount(): Int {
        return fileImages.size
    }

    inner class FileImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The image view is found once per inflated row and reused on every bind.
         */
        private val imageView: AppCompatImageView = itemView.findViewById(R.id.imageView)

        fun bind(fileImage: FileImage) {
            val url = fileImage.original_url
            val context = itemView.context
            ImageLoadingUtils.loadImage(imageView,url,context)
        }
    }
}
