package ai.homework.app.ncert.cbse.maths.science.application_android.ui.profile.component

// No-op default action for the text field.
val TextFieldComponentDefaultAction = {  }
