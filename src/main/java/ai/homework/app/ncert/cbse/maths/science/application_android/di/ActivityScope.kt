/*
 * Scope for objects kept once per instance of the activity-level components, retained only in
 * source.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.SOURCE)
annotation class ActivityScope
