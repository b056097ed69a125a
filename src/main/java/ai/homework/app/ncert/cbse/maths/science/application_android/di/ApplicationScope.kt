/*
 * Dagger scope annotation, retained only in source, where the compile-time annotation processor
 * reads it.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.SOURCE)
annotation class ApplicationScope
