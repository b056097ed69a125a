// Stands in for the WebEngage SDK's PushNotificationData: the push read from the message's message_data JSON (title,
// message, the primary call to action "cta" and the buttons cta1, cta2 under expandableDetails).
package com.webengage.sdk.android.actions.render

import org.json.JSONObject

class PushNotificationData(data: Map<String, String>) {
    private val json = JSONObject(data["message_data"] ?: "{}")
    val title: String = json.optString("title")
    val message: String = json.optString("message")
    val callToActions: List<CallToAction> = buildList {
        json.optJSONObject("cta")?.let { add(CallToAction("cta", "", it.optString("actionLink"), true)) }
        val buttons = json.optJSONObject("expandableDetails")
        for (id in listOf("cta1", "cta2")) {
            buttons?.optJSONObject(id)?.let { add(CallToAction(id, it.optString("actionText"), it.optString("actionLink"), false)) }
        }
    }

    fun getCallToActionById(id: String?): CallToAction? = callToActions.firstOrNull { it.id == id }
}
