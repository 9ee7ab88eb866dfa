/*
 * Shows a feed card that offers to turn on location, with an enable button and a close button
 * sharing one click handler. Both buttons reapply the feed filter on the screen reached through
 * the callbacks. Enable first asks the hosting activity to check location. Until setCallBacks is
 * called, both buttons do nothing.
 */
package app.feed.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.chat.ui.InteractListener;
import app.common.listeners.BaseLocationActivity;

import com.fenroza.moschool.R;

public class EnableLocationCard extends FrameLayout implements View.OnClickListener {

    /**
     * onClick casts this to InteractListener to reach its screen, so it must be one at runtime.
     */
    public LocationCallbacks callbacks;

    public EnableLocationCard(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.enable_location_card, this);
        findViewById(R.id.action_close).setOnClickListener(this);
        findViewById(R.id.action_enable_location).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.action_enable_location:
                if (callbacks != null) {
                    ((BaseLocationActivity) (((InteractListener) callbacks).screen.getContext())).checkLocationEnabled(true);
                    ((InteractListener) callbacks).screen.feedAdapter.applyFilter(((InteractListener) callbacks).screen.filterPopup);
                }
                break;
            case R.id.action_close:
                if (callbacks != null) {
                    ((InteractListener) callbacks).screen.feedAdapter.applyFilter(((InteractListener) callbacks).screen.filterPopup);
                }
                break;
        }
    }

    public void setCallBacks(LocationCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public interface LocationCallbacks {
    }
}
