/*
 * Click listener on the stories screen that opens the citizen news creation screen with code 123
 * and an empty post id, unlike the card's edit path, which passes a real id.
 */
package app.account.ui;

import android.view.View;

import com.fenroza.app.features.account.YourStoriesActivity;
import com.fenroza.app.features.posts.create.CreateCitizenNewsActivity;

public class CreateNewsClickListener implements View.OnClickListener {
    public final YourStoriesActivity activity;

    public CreateNewsClickListener(YourStoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CreateCitizenNewsActivity.startActivity2(activity, 123, "");

    }

}
