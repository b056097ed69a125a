/*
 * Fills one row with its designation text and sets a click handler that reports that text to the
 * listener. Each bind replaces both the text and the handler, so a reused row never reports its
 * earlier entry.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.whoareyou.profileselector

import ai.homework.app.ncert.cbse.maths.science.R

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class ProfileSelectorViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView){

    fun bindDesignation(designation: String, profileSelectorListener: ProfileSelectorListener) {
        itemView.findViewById<TextView>(R.id.tvDesignation).text = designation

        itemView.setOnClickListener {
            profileSelectorListener.onProfileSelected(designation)
        }
    }
}
