/*
 * Holds a chapter's counts, shipped flag and marks distribution; its var fields can be changed in
 * place.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class Chapters(var marksCount: Int, var selectedCount: Int, var chapter_id: String, var chapter_count: Int, var shipped: Boolean, var chapter_name: String, var marks_distribution: List<MarksDistribution>) : Serializable
