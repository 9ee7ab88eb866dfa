package com.fenroza.app.custom.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.fenroza.app.custom.mention.MentionEditText;

/**
 * Multiline mention input whose keyboard shows a done action.
 */
public class MultilineDoneEditText extends MentionEditText {

    public MultilineDoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection inputConnection = super.onCreateInputConnection(editorInfo);
        // Only the action bits are kept here; flags such as no-enter-action lie outside this mask.
        int imeActions = editorInfo.imeOptions & EditorInfo.IME_MASK_ACTION;
        // Replace an action that shares bits with "done" by "done" itself.
        if ((imeActions & EditorInfo.IME_ACTION_DONE) != 0) {
            // XOR with the masked bits clears the old action before done is OR-ed in. Example:
            // NEXT is 5 and 5 & 6 = 4, so 5 is replaced by DONE (6).
            editorInfo.imeOptions = (editorInfo.imeOptions ^ imeActions) | EditorInfo.IME_ACTION_DONE;
        }

        // Let the enter key trigger the action instead of inserting a new line.
        if ((editorInfo.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            editorInfo.imeOptions = (editorInfo.imeOptions & ~EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        }
        // The edits are made after super has filled editorInfo, which would otherwise overwrite
        // them.
        return inputConnection;
    }
}
