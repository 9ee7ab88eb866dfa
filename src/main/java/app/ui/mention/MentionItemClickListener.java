package app.ui.mention;

import android.view.View;
import android.widget.AdapterView;

import com.fenroza.app.custom.mention.MentionEditText;

/**
 * A tap on a suggestion puts that user's mention into the text and closes the popup.
 */
public class MentionItemClickListener implements AdapterView.OnItemClickListener {
    public final MentionEditText editText;

    public MentionItemClickListener(MentionEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        editText.insertMention(editText.adapter.getItem(position));
        editText.popupWindow.dismiss();
    }
}
