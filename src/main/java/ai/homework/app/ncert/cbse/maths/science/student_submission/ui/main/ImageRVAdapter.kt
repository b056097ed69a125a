/*
 * Binds a list of StudentAnswerImage pages to rows inflated from R.layout.activity_image, one
 * image per row. onBindViewHolder passes the position to the holder's bind, which chooses the URL
 * and starts a Glide load with the Context given to the constructor. The list is read by index on
 * every bind and the adapter sends no change notifications, so each row shows whatever the list
 * holds when that row is bound.
 */
package ai.homework.app.ncert.cbse.maths.science.student_submission.ui.main

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.correction.request.StudentAnswerImage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ImageRVAdapter(private val context: Context, private val list: List<StudentAnswerImage>) : RecyclerView.Adapter<ImageRVAdapter.ImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view= LayoutInflater.from(parent.context).inflate(R.layout.activity_image,parent,false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val imageView: ImageView = itemView.findViewById(R.id.imageView)

        /**
         * If both URLs are empty, no load is started; any pending load is cancelled and the image
         * view is cleared.
         */
        fun bind(position: Int) {

            // Prefer the corrected image, fall back to the original one
            if(list[position].correctedUrl!=""){
                // Both Glide caches are turned off, so every bind fetches the image again rather
                // than reusing a stored copy for the same URL; the grey placeholder stays until
                // the load finishes.
                Glide.with(context)
                        .load(list[position].correctedUrl)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .placeholder(R.drawable.gray_placeholder)
                        .into(imageView)
            }else if(list[position].originalUrl!=""){
                Glide.with(context)
                        .load(list[position].originalUrl)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .placeholder(R.drawable.gray_placeholder)
                        .into(imageView)
            }else{
                Glide.with(context).clear(imageView)
            }

        }

    }
}
