/*
 * Pairs a list of WhatsAppAgents with two message strings; unlike its neighbouring models, it is
 * not Serializable.
 */
package ai.homework.app.ncert.cbse.maths.science.model

data class SlotsData(
    val list_of_agents: List<WhatsAppAgents>,
    val whatsapp_message: String,
    val whatsapp_message_school: String,
)
