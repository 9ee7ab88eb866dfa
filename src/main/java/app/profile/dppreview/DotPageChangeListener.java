/*
 * Keeps the row of page dots in ProfilePhotoActivity in step with its ViewPager, drawing the dot
 * whose index equals the selected page as selected and all others as unselected.
 */
package app.profile.dppreview;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.fenroza.app.features.userprofile.dppreview.ProfilePhotoActivity;
import com.fenroza.moschool.R;

public class DotPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ProfilePhotoActivity activity;

    public DotPageChangeListener(ProfilePhotoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPageSelected(int position) {

        // Each child of pointsLayout must be an ImageView, one per page in page order as
        // ProfilePicturesCallback builds them, or the cast fails.
        int childCount = activity.pointsLayout.getChildCount();

        for(int i=0; i<childCount; i++){
            ImageView v = (ImageView) activity.pointsLayout.getChildAt(i);

            if(i == position){
                v.setImageResource(R.drawable.pagination_dot_selected);
            }else{
                v.setImageResource(R.drawable.pagination_dot_unselected);
            }
        }

    }

    /**
     * Only page selection changes the dots, so scroll progress and scroll state are ignored.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
