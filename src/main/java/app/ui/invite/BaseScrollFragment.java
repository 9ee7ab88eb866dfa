package app.ui.invite;

import app.util.AppUtils;

import app.ui.scroll2.ScrollState;
import app.ui.scroll2.ScrollViewCallbacks;


/**
 * Scroll callbacks for scrollable fragments; onScrollStopped, loadPage and onTabReselected do nothing here, so
 * subclasses override what they need.
 */
public abstract class BaseScrollFragment extends BaseFragment implements ScrollViewCallbacks {

    @Override
    public void onScrollChanged2(int scrollY, boolean firstScroll, boolean dragging) {

        if (dragging) {

            // dragging clamps the scroll offset
            if (firstScroll) {
                return;
            }
            AppUtils.clamp(-scrollY, 0, 0.0F);

        }

    }

    @Override
    public void onScrollStateChanged(ScrollState scrollState) {

        if (scrollState == ScrollState.DOWN) {
            // nothing to do
        } else if (scrollState == ScrollState.UP) {
            // nothing to do
        }
    }

    @Override
    public void onScrollStopped() {

    }


    public void loadPage() {
    }

    /** Called when the tab showing this fragment is clicked again. */
    public void onTabReselected() {
    }


}
