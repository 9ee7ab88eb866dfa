/*
 * Email entry form shown inside EmailLoginActivity. It binds its own fields but takes the get-code
 * button from the host activity's layout. It validates the typed address when that button is
 * clicked and reports back through the LoaderView it got in onAttach.
 */
package com.fenroza.app.features.login;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.login.handlers.LoaderView;
import app.ui.invite.BaseFragment;
import app.common.share.SimpleTextWatcher;

import com.fenroza.app.custom.widgets.theme.ThemeLinearLayout;
import com.fenroza.moschool.R;

import java.util.regex.Pattern;

public class EnterEmailFragment extends BaseFragment {

    public ThemeLinearLayout getCodeButton;

    public LoaderView callback;

    @BindView(R.id.email_id)
    public EditText emailId;

    @BindView(R.id.validation_msg)
    public TextView validationMsg;

    @BindView(R.id.ll_request_invite)
    public View requestInviteView;

    @BindView(R.id.cta_request_an_invite)
    public TextView textViewRequestInvite;

    @BindView(R.id.cta_report_issue)
    public TextView textViewReportIssue;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement LoaderView, or this cast throws ClassCastException.
        callback = (LoaderView) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_enter_email, container, false);

        ButterKnife.bind(this, rootView);

        // The host's layout must contain get_code_btn. findViewById returns null otherwise, and
        // the next line then throws.
        getCodeButton = (ThemeLinearLayout) getActivity().findViewById(R.id.get_code_btn);

        getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = emailId.getText().toString();
                if (Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$", Pattern.CASE_INSENSITIVE).matcher(email).matches()) {
                    validationMsg.setVisibility(View.GONE);
                    callback.onComplete();
                } else {
                    validationMsg.setVisibility(View.VISIBLE);
                    callback.setActionEnabled(false);
                    callback.setLoading(false);
                }
            }
        });
        emailId.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit, even deleting to empty, turns the button back on. Validity is checked
                // only on click.
                callback.setActionEnabled(true);
            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        emailId.requestFocus();
    }

}
