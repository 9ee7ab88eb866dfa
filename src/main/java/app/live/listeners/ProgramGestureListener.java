/*
 * Changes programs on horizontal flings with fixed pixel and speed thresholds. The neighbour
 * program's JSON is handed to the activity, then a slide animation matching the direction is
 * played.
 */
package app.live.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.fenroza.app.features.live.streaming.ProgramDetailActivity;
import com.fenroza.moschool.R;

/**
 * Detects fling gestures and moves to the next or previous program.
 */

public class ProgramGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ProgramDetailActivity activity;

    public ProgramGestureListener(ProgramDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true from onDown is needed for GestureDetector to go on and report the fling.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 == null || e2 == null) {
            return false;
        }
        // A fling that moves more than 250 pixels vertically is ignored, so mostly vertical swipes
        // do not change the program.
        if (Math.abs(e1.getY() - e2.getY()) > 250) {
            return false;
        }
        // A right-to-left move of more than 120 pixels with horizontal speed over 200 goes to the
        // next program; for example, x from 500 to 300 is 200. The mirrored move goes to the
        // previous program. A null neighbour does nothing.
        if (e1.getX() - e2.getX() > 120 && Math.abs(velocityX) > 200) {
            if (activity.nextProgram != null) {
                activity.handleProgramJson(activity.nextProgram);
                activity.playEnterAnimation(R.anim.slide_in_right);
            }
        } else if (e2.getX() - e1.getX() > 120 && Math.abs(velocityX) > 200) {
            if (activity.previousProgram != null) {
                activity.handleProgramJson(activity.previousProgram);
                activity.playEnterAnimation(R.anim.slide_in_left);
            }
        }
        // false is returned even after a program change.
        return false;
    }
}
