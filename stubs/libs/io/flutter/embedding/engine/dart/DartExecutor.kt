// Stands in for the Flutter embedding's DartExecutor: records the entrypoint it was asked to run and carries the
// engine's messenger; no Dart VM runs.
package io.flutter.embedding.engine.dart

import io.flutter.plugin.common.BinaryMessenger

class DartExecutor {
    val binaryMessenger = BinaryMessenger()
    var entrypoint: DartEntrypoint? = null
        private set

    /** As in Flutter, an executor that already runs an entrypoint ignores the call. */
    fun executeDartEntrypoint(dartEntrypoint: DartEntrypoint) {
        if (entrypoint == null) entrypoint = dartEntrypoint
    }

    class DartEntrypoint private constructor(val function: String) {
        companion object {
            fun createDefault() = DartEntrypoint("main")
        }
    }
}
