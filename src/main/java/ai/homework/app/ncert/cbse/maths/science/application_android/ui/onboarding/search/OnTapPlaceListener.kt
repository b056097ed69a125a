/*
 * Callback that passes the place the user tapped back to its owner.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.search

import ai.homework.app.ncert.cbse.maths.science.login.mappingPlaces.PlacesModel

interface OnTapPlaceListener {
    fun onTapPlace(places: PlacesModel)
}
