package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import dagger.Module
import io.flutter.embedding.android.FlutterActivity

/**
 * Holds the FlutterActivity this graph is built for; declares no providers.
 */
@Module
class FlutterActivityModule(
    private val flutterActivity: FlutterActivity,
) {
}
