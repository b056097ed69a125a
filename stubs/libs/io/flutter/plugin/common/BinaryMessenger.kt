// Stands in for Flutter's BinaryMessenger: keeps, in order, the messages the app sent to Dart and tells the screen.
package io.flutter.plugin.common

class BinaryMessenger {
    val messages = mutableListOf<String>()
    var onMessage: (() -> Unit)? = null
        set(value) {
            field = value
            value?.invoke()
        }

    fun send(channel: String, message: String) {
        messages += "$channel $message"
        onMessage?.invoke()
    }
}
