/*
 * Fills one result row with the place's primaryText as the heading and its secondaryText as the
 * description. It also sets a row click listener that passes that same PlacesModel to the tap
 * listener; the listener is replaced each time the row is rebound.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.search

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.login.mappingPlaces.PlacesModel

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class OrganisationSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bindPlaces(placeData: PlacesModel, onTapListener: OnTapPlaceListener){
        itemView.findViewById<TextView>(R.id.tvPlaceHeading).text = placeData.primaryText
        itemView.findViewById<TextView>(R.id.tvPlaceDescription).text = placeData.secondaryText
        itemView.setOnClickListener { onTapListener.onTapPlace(placeData) }
    }
}
