/*
 * Warns the user by toast when an editable prompt answer reaches the character limit from
 * resources. The toast repeats on every edit while the text length is at or above that limit, and
 * nothing happens for read-only cards.
 */
package app.cynevex

import android.text.Editable
import android.text.TextWatcher
import com.fenroza.app.application.FenrozaApp
import com.fenroza.moschool.R

class PromptCharLimitWatcher(val promptView: PromptCardView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (promptView.editable && s.toString().length >= promptView.resources.getInteger(R.integer.profile_prompt_max_character)) {
            FenrozaApp.showToast(promptView.context, StringBuilder("Only ").append(promptView.resources.getInteger(R.integer.profile_prompt_max_character)).append(" characters allowed").toString())
        }
    }
}
