/*
 * An EditText that reports cut, copy and paste picks from the text context menu to an optional
 * listener, and can refuse a paste that would push the text past maxLength. The listener is told
 * before the default handling runs, so at callback time the text and clipboard are still
 * unchanged. A refused paste returns false without calling the default handling, so nothing is
 * inserted. Every other action falls through to that default handling.
 */
package com.fenroza.app.custom.widgets;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.fenroza.app.application.FenrozaApp;

public class MonitoringEditText extends EditText {
    public interface TextContextMenuListener {
        void onCut();

        void onCopy();

        void onPaste();
    }

    public TextContextMenuListener textContextMenuItemListener;

    /**
     * Zero turns the paste length check off; any other value is the largest length the text may
     * reach after a paste.
     */
    public int maxLength = 0;


    public MonitoringEditText(Context context) {
        super(context);
    }

    public MonitoringEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        switch (id) {
            case android.R.id.cut:
                if (textContextMenuItemListener != null)
                    textContextMenuItemListener.onCut();

                break;
            case android.R.id.copy:
                if (textContextMenuItemListener != null)
                    textContextMenuItemListener.onCopy();

                break;
            case android.R.id.paste:
                // Only the first clip item is counted, using the length of its text.
                // Example: maxLength 100, 90 characters typed and a 15 character item gives 105,
                // so the paste is refused with a toast.
                boolean disallowPaste = false;
                if (maxLength != 0) {
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);

                    ClipData clip = clipboard.getPrimaryClip();

                    if (clip != null && clip.getItemCount() > 0) {
                        // coerceToText turns an item that is not plain text, such as a URI or an
                        // intent, into text, so such items are still measured.
                        int clipDataLength = clip.getItemAt(0).coerceToText(getContext()).length();
                        if (getText().length() + clipDataLength > maxLength) {
                            FenrozaApp.showToast(getContext(), "Message Too Long");
                            disallowPaste = true;
                        }
                    }
                }

                if (disallowPaste) {
                    return false;
                } else {
                    if (textContextMenuItemListener != null)
                        textContextMenuItemListener.onPaste();

                    break;
                }
        }

        // Reached for cut, copy, allowed pastes and any other menu id, all of which get the
        // platform's default behaviour.
        return super.onTextContextMenuItem(id);
    }

    public void setTextContextMenuItemListener(TextContextMenuListener textContextMenuListener) {
        textContextMenuItemListener = textContextMenuListener;
    }
}
