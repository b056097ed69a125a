package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import androidx.appcompat.app.AppCompatActivity
import dagger.Module

/**
 * Dagger module holding the activity. It declares no provider methods of its own.
 */
@Module
class OldAppModule(val activity: AppCompatActivity)
