/*
 * Keeps a user's profile and onboarding flags in one mutable record that can be written through
 * Java serialization, and builds two greeting strings from the first name.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

/**
 * As a data class, equals, hashCode, toString and copy use every constructor property; the last
 * twelve have defaults, so callers need pass only the first twenty-nine.
 */
data class User(
    var school_to_teacher: Boolean,
    var isWhatsappConsent: Boolean,
    var isSlideSkiped: Boolean,
    var id: String,
    var otp: String,
    var teacherId: String,
    var firstName: String,
    var lastName: String,
    var teacherBoard: String,
    var schoolBoard: String,
    var subjects: String,
    var grades: String,
    var schoolName: String,
    var gender: String,
    var email: String,
    var entity: String,
    var teacherSchool: String,
    var teachingPlace: String,
    var carousel: String,
    var teacherCity: String,
    var schoolCity: String,
    var flowState: String,
    var isStudentHomePage: Boolean,
    var isSchool: Boolean,
    var teachingPlaceID: String,
    var teachingPlacePrimaryText: String,
    var teachingPlaceSecondaryText: String,
    var isMixpanelEventsAllowed: Boolean,
    var who: String,
    var board: String = "",
    var medium: String = "",
    var totalSchoolStudents: String = "",
    var class_name: String = "",
    var section: String = "",
    var city: String = "",
    var longitude: String = "",
    var latitude: String = "",
    var accuracy: String = "",
    var policyConsent: Boolean = false,
    var referralCount: Int = 0,
    var schoolId: String = ""
) : Serializable {

    /**
     * Reads firstName on each call, so reassigning it changes later results.
     */
    fun greeting(): String {
         return  "Hi $firstName!"
    }

    /**
     * Also built from firstName, so it tracks the same changes as greeting.
     */
    fun welcome(): String {
         return  "Welcome back $firstName!"
    }
}
