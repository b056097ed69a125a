package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import dagger.Module
import dagger.Provides
import io.flutter.embedding.android.FlutterActivity

/**
 * Holds the FlutterActivity this graph is built for, and provides it.
 */
@Module
class FlutterActivityModule(
    private val flutterActivity: FlutterActivity,
) {
    @Provides
    fun provideFlutterActivity(): FlutterActivity = flutterActivity
}
