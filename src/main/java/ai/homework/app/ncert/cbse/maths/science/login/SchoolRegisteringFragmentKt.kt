/*
 * Declares module-visible bundle keys under the SchoolRegisteringFragmentKt class name.
 */
@file:JvmName("SchoolRegisteringFragmentKt")

package ai.homework.app.ncert.cbse.maths.science.login

internal const val ARG_PARAM1 = "param1"
internal const val ARG_PARAM2 = "param2"
