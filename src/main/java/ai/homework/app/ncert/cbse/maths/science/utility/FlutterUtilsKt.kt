/*
 * Lets native code call the Flutter side and start the student Flutter screen. The screen's intent
 * comes from ActivityLauncher or, failing that, a cached engine, and always starts a fresh task.
 */
@file:JvmName("FlutterUtilsKt")

package ai.homework.app.ncert.cbse.maths.science.utility

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import ai.homework.app.ncert.cbse.maths.science.utility.FlutterUtils.Companion.FLUTTER_METHOD_CHANNEL_NAME
import android.content.Context
import android.content.Intent
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel

/**
 * Builds a new channel on each call and passes no result callback, so any reply or error from Dart
 * is dropped.
 */
fun FlutterEngine.invokeMethodChannel(methodName: String, data: String?) {
    MethodChannel(
        this.dartExecutor.binaryMessenger,
        FLUTTER_METHOD_CHANNEL_NAME
    ).invokeMethod(
        methodName,
        data
    )
}

fun Context.openFlutterActivity(data: String) {
    val extras = BundleProvider.getBundleForStudentFlutterActivity(data)
    val intent = getFlutterActivityIntent().apply { putExtras(extras) }
    startActivity(intent)
}

fun Context.getFlutterActivityIntent(): Intent {
    // withCachedEngine needs an engine already stored under this id, or launch fails.
    val intent = (
            ActivityLauncher.getIntent("studentFlutterActivity", this, null)
                ?: FlutterActivity
                    .withCachedEngine("student_flutter_engine")
                    .build(this)
            )
    // CLEAR_TASK works only with NEW_TASK, which also lets a non-Activity Context start it.
    intent.apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }
    return intent
}
