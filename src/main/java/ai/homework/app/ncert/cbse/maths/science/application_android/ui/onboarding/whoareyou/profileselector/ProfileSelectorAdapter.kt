/*
 * Shows a list of designation strings in a RecyclerView, one row per entry. Each row view is
 * inflated from row_designations and wrapped in a ProfileSelectorViewHolder, which receives the
 * entry and the shared listener so that a tapped row reports its text.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.whoareyou.profileselector

import ai.homework.app.ncert.cbse.maths.science.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class ProfileSelectorAdapter(
    private val listOfDesignations: ArrayList<String>,
     private val profileSelectorListener: ProfileSelectorListener
) : RecyclerView.Adapter<ProfileSelectorViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileSelectorViewHolder {
        return ProfileSelectorViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_designations, parent, false))
    }

    /**
     * The position is always below getItemCount, so indexing the list directly stays in range.
     */
    override fun onBindViewHolder(holder: ProfileSelectorViewHolder, position: Int) {
        val designation = listOfDesignations[position]
        holder.bindDesignation(designation, profileSelectorListener)
    }

    override fun getItemCount(): Int = listOfDesignations.size
}
