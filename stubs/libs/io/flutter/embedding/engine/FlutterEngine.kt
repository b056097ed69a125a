// Stands in for the Flutter embedding's FlutterEngine: holds the Dart executor and its messenger; no Dart VM runs.
package io.flutter.embedding.engine

import android.content.Context
import io.flutter.embedding.engine.dart.DartExecutor

class FlutterEngine(context: Context) {
    val dartExecutor = DartExecutor()
}
