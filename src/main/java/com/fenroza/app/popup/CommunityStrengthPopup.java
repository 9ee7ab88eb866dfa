/*
 * Shows the community rules layout as an androidx dialog fragment with one acknowledgement button.
 * onCreateView inflates the layout and binds btnGotIt through ButterKnife, which has to happen
 * before onViewCreated registers this fragment as that button's click listener. A click notifies
 * the optional GotItListener and then dismisses the dialog.
 */
package com.fenroza.app.popup;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenroza.moschool.R;

public class CommunityStrengthPopup extends androidx.fragment.app.DialogFragment implements View.OnClickListener {

    @BindView(R.id.tv_GotIt)
    public TextView btnGotIt;

    public GotItListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), getTheme());
        // A transparent window background leaves only the inflated layout's own drawing visible
        // around the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popup_community_rules, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onClick(View view) {
        // The listener is optional; with none set, a click still reaches dismiss below.
        if (null != listener)
            listener.onGotIt();

        dismiss();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        btnGotIt.setOnClickListener(this);
    }


    public interface GotItListener {
        public void onGotIt();
    }
}
