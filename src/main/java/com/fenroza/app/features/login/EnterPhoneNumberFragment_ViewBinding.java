/*
 * Binds five EnterPhoneNumberFragment view fields to views found by ID under an inflated root, and
 * clears those fields on unbind.
 */
package com.fenroza.app.features.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;
import com.hbb20.CountryCodePicker;

import butterknife.internal.Utils;

public class EnterPhoneNumberFragment_ViewBinding implements Unbinder {
    private EnterPhoneNumberFragment target;

    public EnterPhoneNumberFragment_ViewBinding(EnterPhoneNumberFragment target, View source) {
        this.target = target;
        // Each lookup fails when the layout lacks the ID or the view has a different type.
        // requestInviteView is taken as a plain View with no type check. getCodeButton and
        // getCodeText are not bound here.
        target.phoneNumber = Utils.castView(Utils.findRequiredView(source, R.id.etv_phonenumber, "field 'phoneNumber'"), R.id.etv_phonenumber, "field 'phoneNumber'", EditText.class);
        target.txtVwCountryCode = Utils.castView(Utils.findRequiredView(source, R.id.country_code, "field 'txtVwCountryCode'"), R.id.country_code, "field 'txtVwCountryCode'", CountryCodePicker.class);
        target.requestInviteView = Utils.findRequiredView(source, R.id.ll_request_invite, "field 'requestInviteView'");
        target.textViewRequestInvite = Utils.castView(Utils.findRequiredView(source, R.id.cta_request_an_invite, "field 'textViewRequestInvite'"), R.id.cta_request_an_invite, "field 'textViewRequestInvite'", TextView.class);
        target.textViewReportIssue = Utils.castView(Utils.findRequiredView(source, R.id.cta_report_issue, "field 'textViewReportIssue'"), R.id.cta_report_issue, "field 'textViewReportIssue'", TextView.class);
    }

    @Override
    public void unbind() {
        EnterPhoneNumberFragment target = this.target;
        // A second unbind throws, because target is set to null before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.phoneNumber = null;
        target.txtVwCountryCode = null;
        target.requestInviteView = null;
        target.textViewRequestInvite = null;
        target.textViewReportIssue = null;
    }
}
