/*
 * Builds round avatar views for online users and indexes them by user id in viewsByUserId, so
 * callers can find a user's view later. Each OnlineUserCircleView inflates online_user_circle into
 * itself, loads the profile picture center-cropped, and attaches the shared clickListener if one
 * was set beforehand.
 */
package app.features.postdetails;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.common.share.ImageRequestManager;
import app.util.AppUtils;
import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.datamodel.User;
import com.fenroza.moschool.R;

import java.util.HashMap;

public class OnlineUserViews {

	public class OnlineUserCircleView extends FrameLayout {
		public OnlineUserCircleView(Context context, User user) {
			super(context);
			View circleView = LayoutInflater.from(context).inflate(R.layout.online_user_circle, this);

			CircularImageView picView = (CircularImageView) circleView.findViewById(R.id.online_user_pic);
			picView.setBorderWidth(2);
			// The listener is read only at construction, so it must be set before views are
			// created. Views made earlier keep no listener.
			if (clickListener != null) {
				picView.setOnClickListener(clickListener);
			}
			AppUtils.loadImage(picView, user.profilePicture, new com.bumptech.glide.request.RequestOptions().centerCrop());
			// The inflated view is registered under the user's id. A repeated id replaces the
			// earlier view in the map.
			viewsByUserId.put(user.id, circleView);
			circleView.setTag(user.id);
			this.picView = picView;
		}

		@Override
		public void onDetachedFromWindow() {
			super.onDetachedFromWindow();
			this.picView.setTag(null);
			// The view's context is cast to Activity, so it must be created with an Activity.
			// Pending Glide requests are cleared only while that activity is still alive, because
			// Glide refuses a destroyed one.
			if (!((Activity) picView.getContext()).isDestroyed()) {
				((ImageRequestManager) com.bumptech.glide.Glide.with(picView)).clear(this.picView);// clear pending image requests
			}
		}

		private CircularImageView picView;
	}

	/**
	 * Shared by every circle view this instance creates. Null leaves the avatars without a click
	 * action.
	 */
	public View.OnClickListener clickListener;
	public HashMap<String, View> viewsByUserId = new HashMap<>();
}
