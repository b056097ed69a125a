package ai.homework.app.ncert.cbse.maths.science.question_bank

import androidx.appcompat.app.AppCompatActivity

/**
 * The old question-bank tree screen. HomeWorkDetailActivity (duplicate homework), HomeWorkSharingActivity and
 * IntermediateHWActivity name it as their Intent target; its screen is not among the sources.
 */
class NestedExpandableActivity : AppCompatActivity()
