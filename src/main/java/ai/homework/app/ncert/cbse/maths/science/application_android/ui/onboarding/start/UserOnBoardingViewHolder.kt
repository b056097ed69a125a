/*
 * Fills one profile row with its image and name and sends a click on the row to the listener with
 * the profile's type code.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.start

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.widgets.aspectview.AspectImageView

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class UserOnBoardingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bindProfile(profile: UserProfile,userProfileClickListener: UserProfileClickListener) {
        itemView.findViewById<AspectImageView>(R.id.ivProfileImage).setImageResource(profile.userProfileImage)
        itemView.findViewById<TextView>(R.id.tvProfileName).text = profile.userProfileName
        // The listener is set again on each bind, so a recycled row reports the type of the
        // profile it now shows.
        itemView.setOnClickListener {
            userProfileClickListener.onUserProfileClicked(profile.userProfileType)
        }
    }

}
