/*
 * Base for a two-button dialog whose subclasses supply onYesClicked and onNoClicked. The
 * constructor builds every view, so callers can set texts straight after construction. Both
 * buttons keep their case and use theme color 7. Each click runs the matching handler and then
 * dismisses.
 */
package app.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ThemeManager;

import com.fenroza.moschool.R;

public abstract class YesNoDialog extends Dialog implements View.OnClickListener {
    public ImageView iconView;
    public TextView messageView;
    public TextView noButton;
    public TextView titleView;
    public TextView yesButton;

    public abstract void onNoClicked();

    public abstract void onYesClicked();

    public YesNoDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_yes_no);
        // Title and icon use the ids title and icon, so popup_yes_no must declare those ids.
        this.titleView = (TextView) findViewById(com.fenroza.moschool.R.id.title);
        this.messageView = (TextView) findViewById(R.id.message);
        this.yesButton = (TextView) findViewById(R.id.btnYes);
        this.yesButton.setAllCaps(false);
        this.noButton = (TextView) findViewById(R.id.btnNo);
        this.noButton.setAllCaps(false);
        this.iconView = (ImageView) findViewById(com.fenroza.moschool.R.id.icon);
        this.noButton.setTextColor(ThemeManager.getColorByIndex(7));
        this.yesButton.setTextColor(ThemeManager.getColorByIndex(7));
        this.noButton.setOnClickListener(this);
        this.yesButton.setOnClickListener(this);
    }

    public void hideIcon() {
        this.iconView.setVisibility(View.GONE);
    }

    /**
     * LayoutParams sizes are in pixels. The icon must already have layout params from the inflated
     * layout, or the first assignment throws a NullPointerException.
     */
    public void setIconSize(int width, int height) {
        ViewGroup.LayoutParams layoutParams = this.iconView.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        this.iconView.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.btnNo) {
            if (id == R.id.btnYes) {
                onYesClicked();
            }
        } else {
            onNoClicked();
        }
        // Runs after either handler, so the dialog is still showing while the handler works.
        dismiss();
    }
}
