/*
 * Keeps a poll option's entry in the adapter's options list in step with its edit field, then asks
 * CreatePollsActivity to refresh its post button.
 */
package app.features.polls;

import android.text.Editable;

import app.common.share.SimpleTextWatcher;
import com.fenroza.app.features.polls.CreatePollsActivity;
import com.fenroza.app.features.polls.CreatePollsOptionAdapter;

public class OptionTextWatcher extends SimpleTextWatcher
{
    public final CreatePollsOptionAdapter.ViewHolder holder;

    public OptionTextWatcher(CreatePollsOptionAdapter.ViewHolder holder, CreatePollsOptionAdapter adapter)
    {
        this.holder = holder;

    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // The index comes from the holder's current adapter position, so the write follows the row
        // even after other rows are added or removed.
        int position = holder.getAdapterPosition();
        String text = holder.optionEditText.getText().toString();
        holder.adapter.options.set(position, text);

        // notify the activity that the options changed
        CreatePollsOptionAdapter.OptionChangeListener handler = holder.adapter.changeListener;
        if (handler != null)
        {
            // The change listener is cast to CreatePollsOptionListener, because that cast is how
            // this code reaches the activity.
            CreatePollsActivity activity = ((CreatePollsOptionListener) handler).activity;
            ((CreatePollsActivity) activity).updatePostButton();
        }
    }
}
