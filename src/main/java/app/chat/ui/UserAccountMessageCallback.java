/*
 * Message dialog action listener built from a user account tab; it keeps no state and overrides
 * nothing.
 */
package app.chat.ui;

import com.fenroza.app.features.account.MessageDialogFragment;
import com.fenroza.app.features.tabscreen.UserAccountTabScreen;

public class UserAccountMessageCallback extends MessageDialogFragment.ActionListener {
    public UserAccountMessageCallback(UserAccountTabScreen screen) {}
}
