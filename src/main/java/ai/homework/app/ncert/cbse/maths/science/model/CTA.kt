/*
 * Holds nullable, changeable action text, type and link, and does not implement Serializable.
 */
package ai.homework.app.ncert.cbse.maths.science.model

data class CTA(var actionText:String?,var type:String?,var actionLink:String?)
