/*
 * Place details panel that inflates its layout into itself, exposes the place image for callers to
 * fill, and hands recommend-button taps to a RecommendClickListener that opens post creation.
 */
package app.conversation.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenroza.moschool.R;

public class PlaceDetailsView extends LinearLayout {

    public ImageView image;
    public View recommendButton;

    public PlaceDetailsView(Context context) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_checkin_place_details, this);

        this.image = (ImageView) view.findViewById(R.id.imageview_checkin_place_image);

        this.recommendButton = view.findViewById(R.id.linearlayout_checkin_place_recommend);
        this.recommendButton.setOnClickListener(new RecommendClickListener(this));
    }
}
