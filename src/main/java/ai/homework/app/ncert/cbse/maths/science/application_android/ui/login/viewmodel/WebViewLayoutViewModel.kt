/*
 * Declares a view model with no members, so it adds nothing to BaseViewModel.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.viewmodel

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel

class WebViewLayoutViewModel : BaseViewModel()
