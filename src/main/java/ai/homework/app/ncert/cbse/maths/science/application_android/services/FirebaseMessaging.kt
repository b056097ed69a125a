/*
 * Declares FirebaseMessaging as an empty class with no members or behaviour.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.services

class FirebaseMessaging
