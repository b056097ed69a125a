/*
 * Supplies ViewPager pages for a list of Carousel items, each built from the splash_slides layout
 * with three texts and an image loaded by Picasso. The page object returned by instantiateItem is
 * the inflated view itself. That is why isViewFromObject compares the two directly and destroyItem
 * removes the object from the container. No pager state is kept: saveState returns null and
 * restoreState ignores its input.
 */
package ai.homework.app.ncert.cbse.maths.science.splash

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.model.Carousel

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.squareup.picasso.Picasso

class SplashSliderAdapter(private val context: Context, private val IMAGES: List<Carousel>) : PagerAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun destroyItem(
        container: ViewGroup,
        position: Int, `object`: Any
    ) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return IMAGES.size
    }


    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        // The view is inflated without attaching it (false), so that it can be added to the
        // container below.
        val imageLayout = inflater.inflate(R.layout.splash_slides, view, false)!!
        val text3 = imageLayout.findViewById(R.id.text3) as TextView?
        val text2 = imageLayout.findViewById(R.id.text2) as TextView?
        val text1 = imageLayout.findViewById(R.id.text1) as TextView?
        val imageView = imageLayout.findViewById(R.id.IvImage) as ImageView
        text3!!.text = IMAGES[position].text_3
        text2!!.text = IMAGES[position].text_2
        text1!!.text = IMAGES[position].text_1
        // The splash drawable is shown until the remote image finishes loading.
        Picasso.get().load(IMAGES[position].image_url).placeholder(R.drawable.splash).into(imageView)

        view.addView(imageLayout, 0)

        return imageLayout
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {

    }

    override fun saveState(): Parcelable? {
        return null
    }


}
