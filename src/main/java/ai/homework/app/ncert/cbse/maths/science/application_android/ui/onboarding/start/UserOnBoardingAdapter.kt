/*
 * Binds the fixed profile list to row_profile_selector rows, one row for each UserProfile in list
 * order. Every holder gets the same click listener.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.start

import ai.homework.app.ncert.cbse.maths.science.R

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class UserOnBoardingAdapter(private val userProfileData: ArrayList<UserProfile>, private val userProfileClickListener: UserProfileClickListener) : RecyclerView.Adapter<UserOnBoardingViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserOnBoardingViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that the row's layout params apply.
        return UserOnBoardingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_profile_selector, parent, false))
    }

    override fun onBindViewHolder(holder: UserOnBoardingViewHolder, position: Int) {
        // The position indexes the list directly, so it stays within range as long as the list is
        // not changed after getItemCount.
        val userProfile = userProfileData[position]
        holder.bindProfile(userProfile, userProfileClickListener)
    }

    override fun getItemCount(): Int {
        return userProfileData.size
    }
}
