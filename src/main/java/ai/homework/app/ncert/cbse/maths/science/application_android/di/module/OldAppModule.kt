package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import androidx.appcompat.app.AppCompatActivity
import dagger.Module
import dagger.Provides

/**
 * Dagger module holding the activity, which it provides.
 */
@Module
class OldAppModule(val activity: AppCompatActivity) {
    @Provides
    fun provideActivity(): AppCompatActivity = activity
}
