// Stands in for the WebEngage SDK's Gender.
package com.webengage.sdk.android.utils

enum class Gender { MALE, FEMALE, OTHER }
