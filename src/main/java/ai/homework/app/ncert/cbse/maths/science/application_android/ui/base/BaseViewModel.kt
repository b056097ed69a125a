/*
 * Common ViewModel supertype that the base activity and fragments use to bound their injected
 * viewModel.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.base

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel()
