package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import android.app.Service
import dagger.Module
import dagger.Provides

/**
 * Dagger module built for one Service instance, which it provides.
 */
@Module
class OldServiceModule(private val service: Service) {
    @Provides
    fun provideService(): Service = service
}
