/*
 * Keeps the poll's answer texts in a list and shows one editable row per entry, with a numbered
 * hint and, from the third row on, a remove icon. Rows are added with addOption, removed by the
 * holder's click handler, and filtered through getValidOptions when the activity checks whether
 * the poll can be posted. After a removal the holder reaches the activity through the listener to
 * refresh the post button.
 */
package com.fenroza.app.features.polls;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.features.polls.CreatePollsOptionListener;
import app.features.polls.OptionTextWatcher;

import com.fenroza.moschool.R;

import java.util.ArrayList;
import java.util.List;

public class CreatePollsOptionAdapter extends RecyclerView.Adapter {

    public final int maxOptionLength;
    public List<String> options;

    public OptionChangeListener changeListener;

    /**
     * Starts with two empty rows, the fewest a poll needs to be postable, which is also why rows 1
     * and 2 never show a remove icon.
     */
    public CreatePollsOptionAdapter(int maxOptionLength) {
        this.maxOptionLength = maxOptionLength;
        options = new ArrayList<>();
        addOption();
        addOption();
    }

    public void addOption(){
        options.add("");
        notifyItemInserted(options.size() - 1);
    }

    public List<String> getValidOptions(){
        List<String> validOptions = new ArrayList<>(options.size());
        for (String option : options) {
            // Keeps non-empty entries of at most maxOptionLength characters without trimming, so
            // with a limit of 40 a 41-character answer is dropped while a single space still
            // counts.
            if (option != null && !TextUtils.isEmpty(option) && option.length() <= maxOptionLength) {
                validOptions.add(option);
            }
        }
        return validOptions;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        String item = options.get(position);
        int adapterPosition = holder.getAdapterPosition();
        // Hints are 1-based, so position 0 reads Choice 1.
        holder.optionEditText.setHint("Choice " + (adapterPosition + 1));
        holder.optionEditText.setText(item);
        holder.removePollOption.setVisibility(adapterPosition >= 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_polls_option, parent, false);
        return new ViewHolder(view);
    }

    public interface OptionChangeListener {

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final CreatePollsOptionAdapter adapter = CreatePollsOptionAdapter.this;

        @BindView(R.id.remove_poll_option) public ImageView removePollOption;
        @BindView(R.id.edit_text_option) public EditText optionEditText;

        private ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            removePollOption.setOnClickListener(this);
            optionEditText.addTextChangedListener(new OptionTextWatcher(this, CreatePollsOptionAdapter.this));
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION comes back while the row is not bound to a position, and removing at it
            // would throw.
            final int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION)
                return;
            options.remove(adapterPosition);
            // A full refresh rebinds every row, so hints and remove icons renumber once the gap
            // closes. The listener must be a CreatePollsOptionListener or the cast throws.
            notifyDataSetChanged();
            if(changeListener != null)
                ((CreatePollsOptionListener)changeListener).activity.updatePostButton();
        }
    }
}
