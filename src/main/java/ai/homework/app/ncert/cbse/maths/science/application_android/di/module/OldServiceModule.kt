package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import android.app.Service
import dagger.Module

/**
 * Dagger module built for one Service instance. It declares no provider methods.
 */
@Module
class OldServiceModule(private val service: Service)
