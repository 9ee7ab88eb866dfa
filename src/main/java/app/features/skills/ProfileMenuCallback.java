package app.features.skills;

import android.widget.ImageView;

import com.fenroza.app.features.userprofile.UserProfileActivity;
import androidx.appcompat.widget.PopupMenu;
import com.fenroza.moschool.R;

/**
 * Keeps only the header image view, which gets its normal look back when the menu closes. The
 * activity argument is not stored.
 */
public class ProfileMenuCallback implements PopupMenu.OnDismissListener {
  public final ImageView imageView;

  public ProfileMenuCallback(UserProfileActivity activity, ImageView imageView) {
    super();

    this.imageView = imageView;
  }

  @Override
  public void onDismiss(PopupMenu menu) {
    imageView.setImageResource(R.drawable.header_menu_normal);
  }
}
