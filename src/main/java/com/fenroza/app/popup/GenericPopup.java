/*
 * Shows a yes/no confirmation as a platform DialogFragment with a title image, a title and two
 * button labels. newInstance stores those values in the arguments bundle and keeps the listener in
 * a field; onCreateView binds the four views, and onViewCreated copies the arguments into them and
 * wires both buttons to onClick, which reports the choice to the listener and dismisses.
 */
package com.fenroza.app.popup;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.popup.GenericPopupListener;

import com.fenroza.moschool.R;

public class GenericPopup extends DialogFragment
        implements View.OnClickListener {

    @BindView(R.id.textview_popup_delete_acc_title)
    public TextView title;

    @BindView(R.id.btn_popup_delete_acc_yes)
    public TextView btnYes;

    @BindView(R.id.btn_popup_delete_acc_no)
    public TextView btnNo;

    @BindView(R.id.title_image)
    public ImageView imgTitle;

    public GenericPopupListener listener;

    /**
     * The arguments bundle survives fragment recreation by the system but the listener field does
     * not, so a recreated popup shows the same texts and reports no choice.
     */
    public static GenericPopup newInstance(int drawable, String title, String yes_button_text, String no_button_text, GenericPopupListener listener) {
        Bundle args = new Bundle();
        args.putInt("KEY_IMAGE_DRAWABLE", drawable);
        args.putString("KEY_POPUP_TITLE", title);
        args.putString("KEY_BTN_YES", yes_button_text);
        args.putString("KEY_BTN_NO", no_button_text);
        GenericPopup fragment = new GenericPopup();
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature has to be requested before the dialog's content is set, which is
        // why it happens here rather than in onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popup_generic, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A cancel by back press dismisses without passing through onClick, so the listener then
        // receives neither onYes nor onNo.
        this.setCancelable(true);
        Bundle args = getArguments();

        int drawable = args.getInt("KEY_IMAGE_DRAWABLE");
        String title_text = args.getString("KEY_POPUP_TITLE");
        String btnYes_text = args.getString("KEY_BTN_YES");
        String btnNo_text = args.getString("KEY_BTN_NO");

        title.setText(title_text);
        btnYes.setText(btnYes_text);
        btnNo.setText(btnNo_text);

        imgTitle.setImageResource(drawable);

        btnYes.setOnClickListener(this);
        btnNo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_popup_delete_acc_yes:
                // listener is null in a fragment recreated by the system; newInstance is the only place that sets it.
                if (listener != null) {
                    listener.onYes();
                }
                break;
            case R.id.btn_popup_delete_acc_no:
                if (listener != null) {
                    listener.onNo();
                }
                break;
        }
        // Either button closes the popup, after the listener call.
        this.dismiss();
    }
}
