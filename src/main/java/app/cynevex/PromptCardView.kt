/*
 * Shows one profile prompt as a card: a question and an answer field inflated from a layout
 * resource, with fields holding the prompt's id, question, answer and hint. setAnswerText renders
 * the answer as HTML and, on the next pre-draw, cuts long answers to three lines plus a "... more"
 * marker, setting truncated. The listener classes in this package read and reset that flag to
 * expand or re-shorten the text. resetAnswerLayout strips the answer field's padding and container
 * background.
 */
package app.cynevex

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.text.Layout
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.resources.ViewIds
import app.util.AppUtils
import com.fenroza.app.custom.widgets.ClearFocusEditText
import com.fenroza.moschool.R
import app.ui.util.UiHelpers

public class PromptCardView : LinearLayout {
    var promptId: String = ""
    var question: String = ""
    var answer: String = ""
    var editable: Boolean= false
    var truncated: Boolean= false
    var hint: String = ""

    /**
     * Width in pixels of the text drawn as one line at this size, rounded up.
     */
    fun measureTextWidth(text: String, textSize: Float): Int {
        val bounds: Rect = Rect()
        val paint: Paint = Paint()
        paint.textSize = textSize

        paint.getTextBounds(text, 0, text.length, bounds);
        return Math.ceil(bounds.width().toDouble()).toInt();
    }

    constructor(context: Context, editable: Boolean) : super(context) {
        View.inflate(context, R.layout.layout_profile_prompt_cardview, this)
        this.editable = editable
    }

    fun resetAnswerLayout() {
        (this.findViewById<View>(ViewIds.et_answer) as ClearFocusEditText).setPadding(0, 0, 0, 0)
        (this.findViewById<View>(ViewIds.fl_answer_container) as FrameLayout).setBackground(null)
    }

    fun setAnswerText(view: ClearFocusEditText, text: String) {
        view.setText(AppUtils.htmlToSpanned(AppUtils.convertNewlinesToBr(text)))
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            // Long answers are cut down to their first three lines and get a "... more" suffix.
            override fun onPreDraw(): Boolean {
                // Removed first so the check runs only once per setAnswerText call.
                view.viewTreeObserver.removeOnPreDrawListener(this)
                val len: Int = context.resources.getInteger(R.integer.user_bio_text_truncate_length)
                // Compares the shown character count with a resource limit; only longer answers
                // are candidates for shortening.
                val approxLength: Boolean = view.length() > len
                if (!truncated && approxLength) {
                    var displayText: String? = text
                    truncated = false
                    if (view.layout != null) {
                        val layout: Layout = view.layout
                        if (layout.lineCount > 3) {
                            truncated = true
                            val l: Int = layout.getLineStart(0)
                            val r: Int = layout.getLineEnd(2)
                            val visible: String = view.getText().toString().substring(l, r)
                            val trimmed: String = visible.trim { it <= ' ' }
                            var s: String = AppUtils.convertNewlinesToBr(trimmed)
                            // The three visible lines measured as one run set the width budget,
                            // and trailing words are dropped until the text plus the suffix fits
                            // it: a 600 px run whose suffix adds 80 px loses words until the rest
                            // is about 520 px or less.
                            val width: Int = measureTextWidth(s, view.textSize)
                            var previewWidth: Int = measureTextWidth(UiHelpers.concatThree(s, " ... more", "  "), view.textSize)
                            // Stops when no space is left, so a single word is kept even if the
                            // suffix still overflows.
                            while (previewWidth > width && s.indexOf(" ") >= 0) {
                                val temp: String = s.substring(0, s.lastIndexOf(" "))
                                s = temp.trim { it <= ' ' }
                                previewWidth = measureTextWidth(UiHelpers.concatThree(s, " ... more", "  "), view.textSize)
                            }
                            displayText = UiHelpers.concatStrings(s, "<font color=\"#B1B1B1\" size=\"14\">... more</font>")
                        }
                    }
                    // When the layout is missing or has three lines or fewer, the original answer
                    // is parsed as HTML here without the newline conversion.
                    view.setText(AppUtils.htmlToSpanned(displayText!!))
                } else {
                    truncated = false
                    view.setText(text)
                }
                // Returning false cancels the current drawing pass, which happens when the answer
                // is within the limit.
                return approxLength
            }
        })
    }
}
