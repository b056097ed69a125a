/*
 * Maps a JSON object to three mutable string lists naming the launched classes, subjects and
 * academic years, matched by their serialized key names.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.revision_series

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Gson does not call this constructor, so a missing key leaves that list null despite its non-null
 * type.
 */
data class RevisionSeriesRemoteConfig(
    @Expose
    @SerializedName("classes_launched")
    var classesLaunched: ArrayList<String>,
    @Expose
    @SerializedName("subjects_launched")
    var subjectsLaunched: ArrayList<String>,
    @Expose
    @SerializedName("academic_years_launched")
    var academicYearsLaunched: ArrayList<String>,
)
