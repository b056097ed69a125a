// Stands in for the Flutter embedding's FlutterActivity (io.flutter:flutter_embedding; the Dart module is not in the
// project). No Dart runs: the screen names the route and lists what the app sent the engine over method channels.
package io.flutter.embedding.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor

open class FlutterActivity : Activity() {
    private lateinit var engine: FlutterEngine
    private lateinit var showMessages: () -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        engine = intent.getStringExtra(EXTRA_CACHED_ENGINE_ID)?.let { FlutterEngineCache.getInstance().get(it) }
            ?: provideFlutterEngine(this)
            ?: FlutterEngine(this).apply { dartExecutor.executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault()) }
        configureFlutterEngine(engine)
        val screen = TextView(this)
        setContentView(screen)
        val heading = "${engine.dartExecutor.entrypoint?.function ?: "(not started)"} ${intent.getStringExtra(EXTRA_INITIAL_ROUTE) ?: "/"}"
        showMessages = {
            screen.post { screen.text = (listOf(heading) + engine.dartExecutor.binaryMessenger.messages).joinToString("\n") }
        }
        engine.dartExecutor.binaryMessenger.onMessage = showMessages
    }

    override fun onDestroy() {
        val messenger = engine.dartExecutor.binaryMessenger
        if (messenger.onMessage === showMessages) messenger.onMessage = null
        super.onDestroy()
    }

    /** The engine this screen attaches to; null lets the activity create one. */
    open fun provideFlutterEngine(context: Context): FlutterEngine? = null

    open fun configureFlutterEngine(flutterEngine: FlutterEngine) {}

    class CachedEngineIntentBuilder internal constructor(private val cachedEngineId: String) {
        fun build(context: Context): Intent =
            Intent(context, FlutterActivity::class.java).putExtra(EXTRA_CACHED_ENGINE_ID, cachedEngineId)
    }

    companion object {
        private const val EXTRA_CACHED_ENGINE_ID = "cached_engine_id"
        private const val EXTRA_INITIAL_ROUTE = "route"

        @JvmStatic
        fun withCachedEngine(cachedEngineId: String) = CachedEngineIntentBuilder(cachedEngineId)
    }
}
