/*
 * Lists the two media kinds an Asset can hold, Image and Video.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank

enum class AssetType {
    Image, Video
}
