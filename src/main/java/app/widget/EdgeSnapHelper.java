/*
 * Snaps a RecyclerView's items to one edge chosen by gravity and can report the position the list
 * settles on. The snapping machinery asks findSnapView for the view to settle on and
 * calculateDistanceToFinalSnap for the x and y scroll to it; both choose OrientationHelpers by
 * gravity and create them lazily. distanceToStart and distanceToEnd compute the offsets and trade
 * places in right-to-left layouts. A scroll listener added when attaching reports the first or
 * last completely visible position to the Listener each time scrolling stops.
 */
package app.widget;

import static android.view.Gravity.BOTTOM;
import static android.view.Gravity.END;
import static android.view.Gravity.START;
import static android.view.Gravity.TOP;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;

public class EdgeSnapHelper extends LinearSnapHelper {

  public int gravity;
  public OrientationHelper verticalHelper;
  public OrientationHelper horizontalHelper;
  /**
   * Read from the layout direction on attach, but only for START or END; vertical gravities keep
   * its current value, which the distance methods still use.
   */
  public boolean isRtl;

  public Listener listener;

  /**
   * Kept so a later attach can remove the scroll listener from the previous RecyclerView.
   */
  private RecyclerView attachedRecyclerView;

  /**
   * Only an exact START, END, TOP or BOTTOM passes; combined flags such as START | TOP, or LEFT,
   * RIGHT and CENTER, throw IllegalArgumentException.
   */
  public EdgeSnapHelper(int gravity, Listener listener) {
    if (gravity == START
        || gravity == END
        || gravity == BOTTOM
        || gravity == TOP) {
      this.gravity = gravity;
    } else {
      throw new IllegalArgumentException(
          "Invalid gravity value. Use START | END | BOTTOM | TOP constants");
    }

    this.listener = listener;
  }

  @Override public void attachToRecyclerView(RecyclerView recyclerView)
      throws IllegalStateException {
    // Removing first means a re-attach never leaves the listener on the old view or adds it twice.
    if (attachedRecyclerView != null) {
      attachedRecyclerView.removeOnScrollListener(scrollListener);
    }
    attachedRecyclerView = recyclerView;
    if (recyclerView != null) {
      if (gravity == START || gravity == END) {
        isRtl = recyclerView.getContext()
            .getResources()
            .getConfiguration()
            .getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
      }
      if (listener != null) {
        recyclerView.addOnScrollListener(scrollListener);
      }
    }

    super.attachToRecyclerView(recyclerView);
  }

  /**
   * Returns {x, y} offsets. An axis the layout manager cannot scroll gets 0. Helpers are built lazily and
   * then reused, so the same layout manager is expected on later calls.
   */
  @Override public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {

    int[] out = new int[2];

    if (layoutManager.canScrollHorizontally()) {
      // START aligns the view's leading edge with the start padding through distanceToEnd.
      if (gravity == START) {
        if (horizontalHelper == null) {
          horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        out[0] = distanceToEnd(targetView, horizontalHelper, false);
      } else {
        if (horizontalHelper == null) {
          horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        // END and both vertical gravities use distanceToStart here, which in left-to-right is
        // decorated end minus end padding.
        out[0] = distanceToStart(targetView, horizontalHelper, false);
      }
    } else {
      out[0] = 0;
    }

    if (layoutManager.canScrollVertically()) {
      if (gravity == TOP) {
        if (verticalHelper == null) {
          verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        out[1] = distanceToEnd(targetView, verticalHelper, false);
      } else {
        if (verticalHelper == null) {
          verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        out[1] = distanceToStart(targetView, verticalHelper, false);
      }
    } else {
      out[1] = 0;
    }

    return out;
  }

  @Nullable @Override public View findSnapView(RecyclerView.LayoutManager layoutManager) {
    if (layoutManager instanceof LinearLayoutManager) {

      // TOP and START share findLastSnapView, BOTTOM and END share findFirstSnapView; a null
      // result, as for non-linear layout managers, means no snap.
      if (gravity == TOP) {
        if (verticalHelper == null) {
          verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return findLastSnapView(layoutManager, verticalHelper);
      } else if (gravity == BOTTOM) {
        if (verticalHelper == null) {
          verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return findFirstSnapView(layoutManager, verticalHelper);
      }

      if (gravity == START) {
        if (horizontalHelper == null) {
          horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return findLastSnapView(layoutManager, horizontalHelper);
      } else if (gravity == END) {
        if (horizontalHelper == null) {
          horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return findFirstSnapView(layoutManager, horizontalHelper);
      }
    }

    return null;
  }

  public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
    @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);

      // Reports only when scrolling stops: START and TOP give the first completely visible
      // position, END and BOTTOM the last.
      if (newState == RecyclerView.SCROLL_STATE_IDLE && listener != null) {
        int position = RecyclerView.NO_POSITION;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
          if (gravity == START || gravity == TOP) {
            position = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
          } else if (gravity == END || gravity == BOTTOM) {
            position = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
          }
        }

        // NO_POSITION, when no item is completely visible or the layout manager is not linear, is
        // not reported.
        if (position != RecyclerView.NO_POSITION) {
          // Forwards the settled position to the listener.
          listener.onSnap(position);
        }
      }
    }
  };

  // In a right-to-left layout the first call delegates once to the mirrored distance.
  public final int distanceToStart(@NonNull View targetView, OrientationHelper helper, boolean ltr) {
    if (isRtl && !ltr) {
      return distanceToEnd(targetView, helper, true);
    } else {
      return helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding();
    }
  }

  // In a right-to-left layout the first call delegates once to the mirrored distance.
  public final int distanceToEnd(@NonNull View targetView, OrientationHelper helper, boolean ltr) {
    if (isRtl && !ltr) {
      return distanceToStart(targetView, helper, true);
    } else {
      // Example in left-to-right: decorated start 48 and start padding 16 give 32; a negative
      // value means the view begins before the padding edge.
      return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }
  }

  /**
   * Starts from the last visible position and measures how much of that view lies within the list.
   * Example, left-to-right: total space 1000, decorated start 850 and size 200 give 150/200 =
   * 0.75, so that view is returned; start 920 gives 0.4 and the view one position earlier is
   * chosen. Once position 0 is completely visible the result is null.
   */
  @Nullable public final View findFirstSnapView(@NonNull RecyclerView.LayoutManager layoutManager,
      OrientationHelper helper) {
    if (layoutManager instanceof LinearLayoutManager) {
      int firstChildIndex = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
      if (firstChildIndex == RecyclerView.NO_POSITION) {
        return null;
      }
      View firstChildView = layoutManager.findViewByPosition(firstChildIndex);

      float visibleWidthPercentage = isRtl
          ? (float) helper.getDecoratedEnd(firstChildView) / helper.getDecoratedMeasurement(firstChildView)
          : (float) (helper.getTotalSpace() - helper.getDecoratedStart(firstChildView)) / helper.getDecoratedMeasurement(firstChildView);
      boolean endVisible =
          ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() == 0;

      if (visibleWidthPercentage > 0.5f && !endVisible) {
        return firstChildView;
      } else if (endVisible) {
        return null;
      } else {
        return layoutManager.findViewByPosition(firstChildIndex - 1);
      }
    }

    return null;
  }

  /**
   * Starts from the first visible position; in left-to-right its share is decorated end over size,
   * so end 60 with size 100 gives 0.6 and that view is returned, while end 30 gives 0.3 and the
   * next position's view is returned. When the last adapter item is completely visible the result
   * is null.
   */
  @Nullable public final View findLastSnapView(@NonNull RecyclerView.LayoutManager layoutManager,
      OrientationHelper helper) {
    if (layoutManager instanceof LinearLayoutManager) {
      int lastChildIndex = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
      if (lastChildIndex == RecyclerView.NO_POSITION) {
        return null;
      }
      View lastChildView = layoutManager.findViewByPosition(lastChildIndex);

      float visibleWidthPercentage = isRtl
          ? (float) (helper.getTotalSpace() - helper.getDecoratedStart(lastChildView)) / helper.getDecoratedMeasurement(lastChildView)
          : (float) helper.getDecoratedEnd(lastChildView) / helper.getDecoratedMeasurement(lastChildView);
      boolean startVisible = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1;

      if (visibleWidthPercentage > 0.5f && !startVisible) {
        return lastChildView;
      } else if (startVisible) {
        return null;
      } else {
        return layoutManager.findViewByPosition(lastChildIndex + 1);
      }
    }

    return null;
  }

  /**
   * Told the adapter position that the list settled on.
   */
  public interface Listener {
    void onSnap(int position);
  }
}
