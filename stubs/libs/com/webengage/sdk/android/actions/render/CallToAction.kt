// Stands in for the WebEngage SDK's CallToAction: one button (or the primary action) of a push.
package com.webengage.sdk.android.actions.render

class CallToAction(val id: String, val text: String, val action: String, val isPrimeAction: Boolean)
