/*
 * Stateless dialog button handler that only dismisses the dialog, whichever button was pressed.
 * One shared instance is made when the class loads and is then reused.
 */
package app.common.share;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener
{
    public static final app.common.share.DismissClickListener INSTANCE;

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

    static
    {
        app.common.share.DismissClickListener listener = new app.common.share.DismissClickListener();
        INSTANCE = listener;
    }
}
