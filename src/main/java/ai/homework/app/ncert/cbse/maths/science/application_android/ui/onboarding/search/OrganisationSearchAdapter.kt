/*
 * Shows a list of PlacesModel results in a RecyclerView by inflating one place row per item and
 * handing each row its model together with the tap listener. resetData clears the list passed to
 * the constructor in place rather than a copy, so that list must be an ArrayList.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.search

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.login.mappingPlaces.PlacesModel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class OrganisationSearchAdapter(private val list:List<PlacesModel>, private val onTapListener: OnTapPlaceListener) : RecyclerView.Adapter<OrganisationSearchViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrganisationSearchViewHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.row_autocomplete_place, parent, false)
        return OrganisationSearchViewHolder(v)
    }

    override fun onBindViewHolder(holder: OrganisationSearchViewHolder, position: Int) {
        holder.bindPlaces(list[position],onTapListener)
    }

    override fun getItemCount(): Int = list.size

    fun resetData(){
        (list as ArrayList).clear()
        notifyDataSetChanged()
    }
}
