// Stands in for the Places SDK's AutocompletePrediction: one place of the local list that matched a query.
package com.google.android.libraries.places.api.model

import android.text.SpannableString
import android.text.style.CharacterStyle

class AutocompletePrediction internal constructor(
    val placeId: String,
    val placeTypes: List<String>,
    private val primaryText: String,
    private val secondaryText: String,
) {
    /** The style would mark the matched part of the text; the stand-in leaves the text plain. */
    fun getPrimaryText(matchStyle: CharacterStyle?) = SpannableString(primaryText)

    fun getSecondaryText(matchStyle: CharacterStyle?) = SpannableString(secondaryText)

    fun getFullText(matchStyle: CharacterStyle?) = SpannableString("$primaryText, $secondaryText")
}
