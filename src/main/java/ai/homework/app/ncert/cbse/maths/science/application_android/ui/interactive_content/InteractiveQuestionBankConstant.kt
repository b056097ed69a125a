/*
 * Stateless helpers for the interactive question bank. They cover a null-tolerant check of a set's
 * selected flag, rounding seconds to minutes, bullet-list set descriptions, and a seeded play
 * count.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveSet
import java.util.HashMap
import kotlin.math.roundToInt
import kotlin.random.Random

object InteractiveQuestionBankConstant {
    /**
     * Returns false when the map is null, lacks setId, or maps it to null.
     */
    fun checkIfSetIsSelected(map: HashMap<Int, InteractiveSet>?, setId: Int): Boolean {
        if (map != null && map.containsKey(setId)) {
            return map[setId]?.isSelected ?: false
        }
        return false
    }

    fun Int.toMinutes(): Int {
        // Rounds to whole minutes: 90 s is 1.5 min and returns 2; 5400 s returns 90.
        return ((this / 60.0f).roundToInt())
    }

    fun Int.toMinutesWithMin(): Int {
        val min = ((this / 60.0f).roundToInt())
        // Never 0: 20 s gives 1.
        return if (min == 0) {
            return 1
        } else {
            min
        }
    }

    fun getInteractiveSetsDescription(concepts: Int, interactiveQuiz: Int, description: String, isRevisionQuiz: Boolean = false): String {
        // Revision quizzes treat one concept as the chapter summary, so concepts 4 gives 3 solved
        // examples, and 1 or less gives 0.
        return if (isRevisionQuiz) {
            """
            $description
            • 1 Chapter summary ⚡
            • ${if (concepts > 1) concepts - 1 else 0} Solved examples 📝
            • $interactiveQuiz interactive quiz 🏆
            """.trimIndent()
        } else {
            """
         $description
            • $concepts concept note 📝
            • $interactiveQuiz interactive quiz 🏆
        """.trimIndent()
        }
    }

    /**
     * Seeding with id makes the base repeat for the same id, drawn from from inclusive to until
     * exclusive, before totalPlays is added.
     */
    fun getTotalPlays(id: Int, totalPlays: Int, from: Int = 10_000, until: Int = 15_000): Int {
        return Random(id).nextInt(from, until) + totalPlays
    }
}
