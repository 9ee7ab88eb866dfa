/*
 * Builds a PromptCardView for each entry of the profile_prompts array in a successful response and
 * adds it to the container of the CyneVexView. Each card gets its id, question, hint and answer,
 * then its answer text. It also gets the expand, focus, character-limit and save listeners, plus
 * the touch listener for editable views. Cards with an empty answer are left out unless the view
 * is editable.
 */
package app.cynevex

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.common.api.ResponseCallback
import app.resources.ViewIds
import app.ui.util.UiHelpers
import app.util.AppUtils
import com.fenroza.app.custom.widgets.ClearFocusEditText
import com.fenroza.app.custom.widgets.theme.ThemeFrameLayout
import com.fenroza.app.features.cynevex.CyneVexView
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import retrofit2.Response

class PromptListCallback(val promptsView: CyneVexView) : ResponseCallback<JsonElement>() {
    override fun handleSuccess(apiResponseObject: JsonElement, response: Response<*>) {
        // Nothing is built unless UiHelpers.checkServiceResponses returns true; a response without
        // profile_prompts also adds nothing.
        if (UiHelpers.checkServiceResponses(apiResponseObject, "jsonElement", response, "response", apiResponseObject, response)) {
            val jsonElement: JsonElement = apiResponseObject
            val jsonObject: JsonObject = jsonElement.asJsonObject
            if (jsonObject.has("profile_prompts")) {
                val jsonArray: JsonArray = jsonObject.get("profile_prompts").asJsonArray
                for (element in jsonArray) {
                    val currentPrompt: PromptCardView = PromptCardView(this@PromptListCallback.promptsView.context, this@PromptListCallback.promptsView.editable)
                    currentPrompt.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    val jsonObject: JsonObject = element.asJsonObject
                    currentPrompt.promptId = UiHelpers.getCheckedSecondValue(jsonObject, "id", "jsonObject.get(\"id\")", "jsonObject.get(\"id\").asString")
                    currentPrompt.question = UiHelpers.getCheckedSecondValue(jsonObject, "question", "jsonObject.get(\"question\")", "jsonObject.get(\"question\").asString")
                    currentPrompt.hint = UiHelpers.getCheckedSecondValue(jsonObject, "hint_text", "jsonObject.get(\"hint_text\")", "jsonObject.get(\"hint_text\").asString")
                    // A missing or JSON-null answer becomes an empty string, so later emptiness
                    // checks treat both alike.
                    currentPrompt.answer = jsonObject.get("answer")?.takeUnless { it.isJsonNull }?.asString ?: ""
                    (currentPrompt.findViewById<View>(ViewIds.tv_question) as TextView).text = currentPrompt.question
                    val answerView: ClearFocusEditText = currentPrompt.findViewById<View>(ViewIds.et_answer) as ClearFocusEditText
                    answerView.hint = currentPrompt.hint
                    // Read-only cards stay clickable but cannot take focus, so a tap only expands
                    // the answer and never opens the keyboard.
                    if (!currentPrompt.editable) {
                        answerView.isClickable = true
                        answerView.isFocusable = false

                    } else {
                        // Editable answers are capped at 250 dp in height; the touch listener lets
                        // the field scroll inside its parent.
                        answerView.maxHeight = AppUtils.dpToPxInt(currentPrompt.context, 250)
                        answerView.setOnTouchListener(PromptTouchListener(currentPrompt))
                    }
                    //set answerText
                    if (!TextUtils.isEmpty(currentPrompt.answer)) {
                        currentPrompt.resetAnswerLayout()
                    }
                    // Set before the listeners are attached, so this first text change does not
                    // reach PromptCharLimitWatcher.
                    currentPrompt.setAnswerText(answerView, currentPrompt.answer)
                    answerView.setOnClickListener(PromptExpandListener(currentPrompt))
                    answerView.setOnFocusChangeListener(PromptFocusListener(currentPrompt))
                    answerView.addTextChangedListener(PromptCharLimitWatcher(currentPrompt))
                    (currentPrompt.findViewById<View>(ViewIds.fl_done_button) as ThemeFrameLayout).setOnClickListener(PromptSaveListener(currentPrompt))
                    // The whole view is made visible only once some card is added; with none it
                    // keeps its current visibility.
                    if (this@PromptListCallback.promptsView.editable || !TextUtils.isEmpty(currentPrompt.answer)) {
                        this@PromptListCallback.promptsView.visibility = View.VISIBLE
                        (this@PromptListCallback.promptsView.findViewById<View>(ViewIds.ll_container) as LinearLayout).addView(currentPrompt)
                    }
                }
                this@PromptListCallback.promptsView.invalidate()
            }
        }
    }
}
