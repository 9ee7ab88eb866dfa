/*
 * Click handler for a keyword chip. It asks the server to delete that keyword by its "id" and
 * hands the chip to KeywordRemoveCallback.
 */
package app.admincontrol.fragments.callbacks;

import android.view.View;

import com.fenroza.app.features.admincontrol.fragments.KeywordsModerationFragment;
import com.fenroza.app.network.ServiceManager;

public final class KeywordRemoveListener implements View.OnClickListener {
    public final KeywordsModerationFragment fragment;

    public KeywordRemoveListener(KeywordsModerationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is cast to KeywordView, so this listener fits only on such views.
        KeywordsModerationFragment.KeywordView keywordView = (KeywordsModerationFragment.KeywordView) view;
        String keywordId = keywordView.keyword.get("id").getAsString();
        ServiceManager.fenrozaServices.removeModerationKeyword(keywordId).enqueue(new KeywordRemoveCallback(fragment, keywordView));
    }
}
