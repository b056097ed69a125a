// Stands in for the WebEngage SDK's WebEngageConfig: the licence key and debug flag the app starts the SDK with.
package com.webengage.sdk.android

class WebEngageConfig private constructor(val webEngageKey: String?, val debugMode: Boolean) {
    class Builder {
        private var webEngageKey: String? = null
        private var debugMode = false

        fun setWebEngageKey(key: String) = apply { webEngageKey = key }

        fun setDebugMode(debugMode: Boolean) = apply { this.debugMode = debugMode }

        fun build() = WebEngageConfig(webEngageKey, debugMode)
    }
}
