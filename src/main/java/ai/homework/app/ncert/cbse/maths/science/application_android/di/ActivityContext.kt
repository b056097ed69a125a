/*
 * Dagger scope annotation, retained only in source, where compile-time annotation processing still
 * reads it.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.SOURCE)
annotation class ActivityContext
