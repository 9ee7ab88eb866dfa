/*
 * An intent setup function that always puts the string "[]" under "ARG_SKILL". It keeps no state,
 * so one instance is shared through the companion.
 */
package app.features.skills

import android.content.Intent

class SkillSelectionIntentInitializer : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("ARG_SKILL", "[]")
    }

    companion object {
        val instance = SkillSelectionIntentInitializer()
    }
}
