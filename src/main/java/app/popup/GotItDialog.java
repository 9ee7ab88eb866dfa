/*
 * Shows a dialog that cannot be cancelled, built entirely in the constructor from
 * popup_group_identifier. The header and text views are public for callers to fill in. Both the ok
 * text and the cross icon close the dialog through onClick.
 */
package app.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;

public class GotItDialog extends Dialog implements View.OnClickListener {
    public ImageView crossIcon;
    public TextView headerView;
    public ThemeTextView okButton;
    public TextView textView;

    public GotItDialog(Context context) {
        super(context);
        setCancelable(false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_group_identifier);
        this.headerView = (TextView) findViewById(R.id.okay_gotit_header);
        this.textView = (TextView) findViewById(R.id.okay_gotit_text);
        this.okButton = (ThemeTextView) findViewById(R.id.okay_gotit_ok);
        this.crossIcon = (ImageView) findViewById(R.id.imageview_cross_icon);
        this.okButton.setOnClickListener(this);
        this.crossIcon.setOnClickListener(this);
        // ColorDrawable(0) is fully transparent, so the window shows no background of its own
        // around the layout.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the two views registered above lead to dismiss. A click from any other id does
        // nothing.
        if (id != R.id.imageview_cross_icon) {
            if (id == R.id.okay_gotit_ok) {
                dismiss();
            }
        } else {
            dismiss();
        }
    }
}
