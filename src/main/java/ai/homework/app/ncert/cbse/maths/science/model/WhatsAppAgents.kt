/*
 * Describes one agent by number, with a mutable inclusion flag and SlotsUnAvailable entries.
 */
package ai.homework.app.ncert.cbse.maths.science.model

data class WhatsAppAgents(
        val number: String,
        var isIncluded: Boolean,
        val time_slots_unavailable: List<SlotsUnAvailable>
)
