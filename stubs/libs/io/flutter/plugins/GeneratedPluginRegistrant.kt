// Stands in for the GeneratedPluginRegistrant that the Flutter tool writes from the Dart module's plugins. The module
// is not in the project, so there are no plugins to register.
package io.flutter.plugins

import io.flutter.embedding.engine.FlutterEngine

object GeneratedPluginRegistrant {
    @JvmStatic
    fun registerWith(flutterEngine: FlutterEngine) {}
}
