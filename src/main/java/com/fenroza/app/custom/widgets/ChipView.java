/*
 * Shows one community as a chip. The constructor inflates layout_chip into this RelativeLayout and
 * binds its image, name and root views. setPeopleToMeet stores a Community and pushes its image
 * and name into those views. The listener is only stored and returned, and its interface declares
 * no methods.
 */
package com.fenroza.app.custom.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.model.Community;
import app.util.AppUtils;

import com.fenroza.moschool.R;

public class ChipView extends RelativeLayout {
    public boolean initialized = false;
    @BindView(R.id.interest_image)
    public CircularImageView interestImage;
    @BindView(R.id.interest_name)
    public TextView interestName;
    @BindView(R.id.root_view)
    public RelativeLayout relativeLayout;
    public ChipViewActionListener chipViewActionListener;
    public Community peopleToMeet;

    public ChipView(Context context) {
        super(context, null, 0);

        // Inflating with attachToRoot true makes the layout a child of this view. Binding must
        // come after it, since the ids are looked up in the inflated tree.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_chip, this, true);
        ButterKnife.bind(this, view);
    }


    public ChipViewActionListener getChipViewActionListener() {
        return chipViewActionListener;
    }

    public void setChipViewActionListener(ChipViewActionListener chipViewActionListener) {
        this.chipViewActionListener = chipViewActionListener;
    }

    public Community getPeopleToMeet() {
        return peopleToMeet;
    }

    public void setInterestImage(String image) {
        AppUtils.loadImageSimple(interestImage, image);
    }

    public void setInterestName(String name) {
        interestName.setText(name);
    }

    /**
     * peopleToMeet must be non-null, because its getters are called right away.
     */
    public void setPeopleToMeet(Community peopleToMeet) {
        this.peopleToMeet = peopleToMeet;
        setInterestImage(peopleToMeet.getImage());
        setInterestName(peopleToMeet.getName());
    }

    public interface ChipViewActionListener {
    }


}
