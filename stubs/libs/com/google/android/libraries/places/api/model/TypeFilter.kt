// Stands in for the Places SDK's TypeFilter: the place type a prediction must have.
package com.google.android.libraries.places.api.model

enum class TypeFilter { ESTABLISHMENT }
