package app.features.skills;

import android.widget.ImageView;

import com.fenroza.app.features.userprofile.UserProfileActivity;
import m.b.p.x_2;

/**
 * Keeps only the header image view. The activity argument is not stored.
 */
public class ProfileMenuCallback implements x_2.a {
  public final ImageView imageView;

  public ProfileMenuCallback(UserProfileActivity activity, ImageView imageView) {
    super();

    this.imageView = imageView;
  }
}
