package com.fenroza.app.features.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fenroza.moschool.R;

/**
 * Dialog with a title, a message and one button, read from the arguments "ARG_TITLE",
 * "ARG_MESSAGE" and "ARG_CTA_TEXT"; "ARG_SHOW_CLOSE_ICON" also shows a close icon. The button and
 * the icon close the dialog.
 */
public class MessageDialogFragment extends DialogFragment implements View.OnClickListener {

    public static final String TAG = MessageDialogFragment.class.getSimpleName();

    /** Base of the listeners that the screens hand to the dialog. */
    public static class ActionListener {
    }

    public ActionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_message, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        ((TextView) view.findViewById(R.id.tv_Title)).setText(args.getString("ARG_TITLE"));
        ((TextView) view.findViewById(R.id.tv_message)).setText(args.getString("ARG_MESSAGE"));
        TextView cta = view.findViewById(R.id.ttv_cta);
        cta.setText(args.getString("ARG_CTA_TEXT"));
        cta.setOnClickListener(this);
        View closeIcon = view.findViewById(R.id.close_icon);
        closeIcon.setVisibility(args.getBoolean("ARG_SHOW_CLOSE_ICON") ? View.VISIBLE : View.GONE);
        closeIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }
}
