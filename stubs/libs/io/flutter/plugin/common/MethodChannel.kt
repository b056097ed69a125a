// Stands in for Flutter's MethodChannel: a method call is handed to the messenger as "method: arguments".
package io.flutter.plugin.common

class MethodChannel(private val messenger: BinaryMessenger, private val name: String) {
    fun invokeMethod(method: String, arguments: Any?) = messenger.send(name, "$method: $arguments")
}
