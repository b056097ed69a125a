/*
 * Scope for objects held once per FragmentComponent or OldFragmentComponent instance, retained
 * only in source.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.SOURCE)
annotation class FragmentScope
