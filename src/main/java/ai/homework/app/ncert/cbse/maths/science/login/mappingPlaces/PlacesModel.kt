/*
 * Holds one matched prediction: its full, primary and secondary text and its place id.
 */
package ai.homework.app.ncert.cbse.maths.science.login.mappingPlaces

data class PlacesModel(
    var schoolName: String,
    var id: String,
    var secondaryText: String,
    var primaryText: String
)
