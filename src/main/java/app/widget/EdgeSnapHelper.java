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

import com.wdullaer.materialdatetimepicker.date.DayPickerGroup;
import com.wdullaer.materialdatetimepicker.date.DayPickerView;
import com.wdullaer.materialdatetimepicker.date.DayPickerView$a;

import m.v.d.p_2;
import m.v.d.r_2;
import m.v.d.s_2;
import m.v.d.t_2;

/**
 * Snaps list items to one edge chosen by gravity. When a listener is given, it also reports the
 * settled position once scrolling stops.
 */
public class EdgeSnapHelper extends p_2 {

  public int gravity;
  public t_2 verticalHelper;
  public t_2 horizontalHelper;
  public boolean isRtl;

  public Listener listener;

  /**
   * Only the exact constants are accepted. Combined values such as START | TOP throw.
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

  @Override public void a(RecyclerView recyclerView)
      throws IllegalStateException {
    if (recyclerView != null) {
      // Layout direction is read once, when attached. Vertical gravities never set isRtl.
      if (gravity == START || gravity == END) {
        isRtl = recyclerView.getContext()
            .getResources()
            .getConfiguration()
            .getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
      }
      if (listener != null) {
        // The scroll listener is added only when a listener exists, so without one no positions
        // are reported.
        recyclerView.addOnScrollListener(scrollListener);
      }
    }

    super.a(recyclerView);
  }

  /**
   * Returns {x, y} offsets. An axis where f() or g() is false gets 0. Helpers are built lazily and
   * then reused, so the same layout manager is expected on later calls.
   */
  @Override public int[] b(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {

    int[] out = new int[2];

    if (layoutManager.f()) {
      // START measures with distanceToEnd and every other gravity with distanceToStart. The
      // vertical branch mirrors this for TOP.
      if (gravity == START) {
        if (horizontalHelper == null) {
          horizontalHelper = new r_2(layoutManager);
        }
        out[0] = distanceToEnd(targetView, horizontalHelper, false);
      } else {
        if (horizontalHelper == null) {
          horizontalHelper = new r_2(layoutManager);
        }
        out[0] = distanceToStart(targetView, horizontalHelper, false);
      }
    } else {
      out[0] = 0;
    }

    if (layoutManager.g()) {
      if (gravity == TOP) {
        if (verticalHelper == null) {
          verticalHelper = new s_2(layoutManager);
        }
        out[1] = distanceToEnd(targetView, verticalHelper, false);
      } else {
        if (verticalHelper == null) {
          verticalHelper = new s_2(layoutManager);
        }
        out[1] = distanceToStart(targetView, verticalHelper, false);
      }
    } else {
      out[1] = 0;
    }

    return out;
  }

  /**
   * Only a LinearLayoutManager is handled. TOP and START pick from the last child, BOTTOM and END
   * from the first.
   */
  @Nullable @Override public View c(RecyclerView.LayoutManager layoutManager) {
    if (layoutManager instanceof LinearLayoutManager) {

      if (gravity == TOP) {
        if (verticalHelper == null) {
          verticalHelper = new s_2(layoutManager);
        }
        return findLastSnapView(layoutManager, verticalHelper);
      } else if (gravity == BOTTOM) {
        if (verticalHelper == null) {
          verticalHelper = new s_2(layoutManager);
        }
        return findFirstSnapView(layoutManager, verticalHelper);
      }

      if (gravity == START) {
        if (horizontalHelper == null) {
          horizontalHelper = new r_2(layoutManager);
        }
        return findLastSnapView(layoutManager, horizontalHelper);
      } else if (gravity == END) {
        if (horizontalHelper == null) {
          horizontalHelper = new r_2(layoutManager);
        }
        return findFirstSnapView(layoutManager, horizontalHelper);
      }
    }

    return null;
  }

  public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
    @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);

      // Reports only after scrolling has fully stopped.
      if (newState == RecyclerView.SCROLL_STATE_IDLE && listener != null) {
        int position = RecyclerView.NO_POSITION;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
          if (gravity == START || gravity == TOP) {
            position = ((LinearLayoutManager) layoutManager).l1();
          } else if (gravity == END || gravity == BOTTOM) {
            position = ((LinearLayoutManager) layoutManager).q1();
          }
        }

        // listener must be a DayPickerView$a, or the cast below throws.
        if (position != RecyclerView.NO_POSITION) {
          // Forwards the settled position to the day picker's page listener, if it has one.
          DayPickerView.b pageListener = ((DayPickerView$a) listener).this$0.d;
          if (pageListener != null) {
            ((DayPickerGroup) pageListener).a(position);
          }
        }
      }
    }
  };

  // In a right-to-left layout the first call delegates once to the mirrored distance.
  public final int distanceToStart(@NonNull View targetView, t_2 helper, boolean ltr) {
    if (isRtl && !ltr) {
      return distanceToEnd(targetView, helper, true);
    } else {
      // For example, b(targetView) = 40 and g() = 16 give 24.
      return helper.b(targetView) - helper.g();
    }
  }

  // In a right-to-left layout the first call delegates once to the mirrored distance.
  public final int distanceToEnd(@NonNull View targetView, t_2 helper, boolean ltr) {
    if (isRtl && !ltr) {
      return distanceToStart(targetView, helper, true);
    } else {
      return helper.e(targetView) - helper.k();
    }
  }

  @Nullable public final View findFirstSnapView(@NonNull RecyclerView.LayoutManager layoutManager,
      t_2 helper) {
    if (layoutManager instanceof LinearLayoutManager) {
      int firstChildIndex = ((LinearLayoutManager) layoutManager).s1();
      if (firstChildIndex == RecyclerView.NO_POSITION) {
        return null;
      }
      View firstChildView = layoutManager.u(firstChildIndex);

      // Fraction of the child that is showing. For example, l() = 300, e = 180 and c = 200 give
      // 0.6.
      float visibleWidthPercentage = isRtl
          ? (float) helper.b(firstChildView) / helper.c(firstChildView)
          : (float) (helper.l() - helper.e(firstChildView)) / helper.c(firstChildView);
      // When l1() is 0, no view is returned.
      boolean endVisible =
          ((LinearLayoutManager) layoutManager).l1() == 0;

      // More than half showing keeps this child. Otherwise the neighbour at index - 1 is returned.
      if (visibleWidthPercentage > 0.5f && !endVisible) {
        return firstChildView;
      } else if (endVisible) {
        return null;
      } else {
        return layoutManager.u(firstChildIndex - 1);
      }
    }

    return null;
  }

  @Nullable public final View findLastSnapView(@NonNull RecyclerView.LayoutManager layoutManager,
      t_2 helper) {
    if (layoutManager instanceof LinearLayoutManager) {
      int lastChildIndex = ((LinearLayoutManager) layoutManager).p1();
      if (lastChildIndex == RecyclerView.NO_POSITION) {
        return null;
      }
      View lastChildView = layoutManager.u(lastChildIndex);

      float visibleWidthPercentage = isRtl
          ? (float) (helper.l() - helper.e(lastChildView)) / helper.c(lastChildView)
          : (float) helper.b(lastChildView) / helper.c(lastChildView);
      // When q1() is the last adapter index (J() - 1), no view is returned.
      boolean startVisible = ((LinearLayoutManager) layoutManager).q1() == layoutManager.J() - 1;

      // More than half showing keeps this child. Otherwise the neighbour at index + 1 is returned.
      if (visibleWidthPercentage > 0.5f && !startVisible) {
        return lastChildView;
      } else if (startVisible) {
        return null;
      } else {
        return layoutManager.u(lastChildIndex + 1);
      }
    }

    return null;
  }

  /**
   * Empty marker type. scrollListener casts it to DayPickerView$a.
   */
  public interface Listener {
  }
}
