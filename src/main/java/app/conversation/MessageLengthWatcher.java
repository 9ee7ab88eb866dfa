/*
 * Keeps the send button and the remaining-character counter in step with the message box after
 * each edit. An empty trimmed message, or one longer than the activity's characterLimit, disables
 * the button and shows the disabled icon; any other length enables it. The counter text turns red
 * only when the message is over the limit.
 */
package app.conversation;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.fenroza.app.features.checkin.BusinessPlaceActivity;
import com.fenroza.moschool.R;

public class MessageLengthWatcher implements TextWatcher {

    public final BusinessPlaceActivity activity;

    public MessageLengthWatcher(BusinessPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable e) {

        // Reads from the activity's messageEditText rather than the passed Editable. Trimming
        // makes whitespace-only input count as empty.
        String message = this.activity.messageEditText.getText().toString().trim();
        int charCount = message.length();

        if (charCount == 0) {
            this.activity.charLimitView.setTextColor(Color.parseColor("#ff888888"));
            this.activity.sendButton.setEnabled(false);
            this.activity.sendButton.setImageResource(R.drawable.footer_chat_send_disabled);
        } else if (charCount > this.activity.characterLimit) {
            this.activity.charLimitView.setTextColor(Color.RED);
            this.activity.sendButton.setEnabled(false);
            this.activity.sendButton.setImageResource(R.drawable.footer_chat_send_disabled);
        } else {
            this.activity.charLimitView.setTextColor(Color.parseColor("#ff888888"));
            this.activity.sendButton.setEnabled(true);
            this.activity.sendButton.setImageResource(R.drawable.footer_chat_send_normal);
        }

        // Shows the remaining count, which goes negative past the limit: with a limit of 140 and
        // 150 trimmed characters, it shows -10.
        this.activity.charLimitView.setText(String.valueOf(this.activity.characterLimit - charCount));
    }
}
