/*
 * Runs the two-step account deletion flow. The first screen explains the deletion and offers yes
 * and no. The first yes sets confirmed, shows the feedback screen and leaves confirm disabled
 * until the feedback field holds text. A second confirm sends the feedback with the deleteAccount
 * request and hands the reply to DeleteAccountCallback, which reads confirmButton and cancelButton
 * from this dialog. The view fields are set only in onCreate, so updateViews and the listeners
 * need onCreate to have run first.
 */
package app.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.util.AppUtils;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

public class DeleteAccountDialog extends Dialog {
    public Button cancelButton;
    public Button confirmButton;
    /**
     * Starts false and is set true only by the first confirm press. Nothing in this class sets it
     * back, so the dialog stays on the confirm screen once it gets there.
     */
    public boolean confirmed = false;
    public View confirmView;
    /**
     * Holds the constructor's context. It supplies the yes and no strings, and
     * DeleteAccountCallback passes it to the logout call.
     */
    public Context context;
    public EditText feedbackInput;
    public View infoView;
    public TextView titleView;

    /**
     * Switches the panels, title and button labels according to confirmed. It reads the view
     * fields, so calling it before onCreate would throw a NullPointerException.
     */
    public final void updateViews() {
        if (this.confirmed) {
            this.infoView.setVisibility(View.GONE);
            this.confirmView.setVisibility(View.VISIBLE);
            this.titleView.setText(R.string.popup_delete_acc_title_confirm);
            this.confirmButton.setText("CONFIRM");
            // Confirm starts disabled and grey on this screen. Only the text watcher enables it
            // again, once the feedback holds at least one character.
            this.confirmButton.setEnabled(false);
            this.confirmButton.setTextColor(Color.parseColor("#cccccc"));
            this.cancelButton.setText("CLOSE");
            this.feedbackInput.requestFocus();
            // A no-argument Handler posts to the looper of the calling thread. Here that is the
            // click's UI thread, so the keyboard request runs there 400 ms after the field asked
            // for focus.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((InputMethodManager) DeleteAccountDialog.this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(DeleteAccountDialog.this.feedbackInput, 0);
                }
            }, 400);
            return;
        }
        // Info stage. This is what onCreate shows, because confirmed is still false when it first
        // calls this.
        this.infoView.setVisibility(View.VISIBLE);
        this.confirmView.setVisibility(View.GONE);
        this.titleView.setText(R.string.popup_delete_acc_title);
        this.confirmButton.setText(this.context.getString(R.string.yes));
        this.cancelButton.setText(this.context.getString(R.string.no));
    }

    public DeleteAccountDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Back presses and outside touches do not close the dialog, so only the cancel button can
        // dismiss it.
        setCancelable(false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_delete_account);
        this.confirmButton = (Button) findViewById(R.id.btn_popup_delete_acc_yes);
        this.cancelButton = (Button) findViewById(R.id.btn_popup_delete_acc_no);
        this.titleView = (TextView) findViewById(R.id.textview_popup_delete_acc_title);
        this.feedbackInput = (EditText) findViewById(R.id.edittext_popup_delete_acc_feedback);
        this.infoView = findViewById(R.id.linear_layout_popup_delete_infoview);
        this.confirmView = findViewById(R.id.linear_layout_popup_delete_confirmview);
        // Runs after the lookups so it has views to work on. With confirmed false it shows the
        // info panel.
        updateViews();
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DeleteAccountDialog.this.confirmed) {
                    // Both buttons are disabled, so the request is sent once and the dialog cannot
                    // be closed while it runs. DeleteAccountCallback tells of the deletion and logs
                    // out on success, and enables the buttons again on any other outcome.
                    view.setEnabled(false);
                    AppUtils.logEvent("Deactivated Succesfully");
                    ServiceManager.fenrozaServices.deleteAccount(DeleteAccountDialog.this.feedbackInput.getText().toString()).enqueue(new DeleteAccountCallback(DeleteAccountDialog.this));
                    DeleteAccountDialog.this.confirmButton.setEnabled(false);
                    DeleteAccountDialog.this.cancelButton.setEnabled(false);
                    return;
                }
                // First press. It only moves to the confirm stage, and no request is sent yet.
                DeleteAccountDialog deleteAccountDialog = DeleteAccountDialog.this;
                deleteAccountDialog.confirmed = true;
                deleteAccountDialog.updateViews();
            }
        });
        // Dismisses in either stage. The button reads no on the info screen and CLOSE on the
        // confirm screen.
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DeleteAccountDialog.this.dismiss();
            }
        });
        this.feedbackInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Edits made before the confirm stage leave the button alone.
                if (!DeleteAccountDialog.this.confirmed) {
                    return;
                }
                // For example, typing "a" enables the button and turns it blue, and deleting back
                // to "" disables it and greys it again.
                if (editable.length() > 0) {
                    DeleteAccountDialog.this.confirmButton.setEnabled(true);
                    DeleteAccountDialog.this.confirmButton.setTextColor(Color.parseColor("#00b7d8"));
                    return;
                }
                DeleteAccountDialog.this.confirmButton.setEnabled(false);
                DeleteAccountDialog.this.confirmButton.setTextColor(Color.parseColor("#cccccc"));
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
    }
}
