/*
 * Holds an accuracy value with a latitude and longitude, all mutable doubles.
 */
package ai.homework.app.ncert.cbse.maths.science.login.mappingPlaces

data class LatLongModel(
    var accuracy: Double,
    var latitude: Double,
    var longitude: Double
)
