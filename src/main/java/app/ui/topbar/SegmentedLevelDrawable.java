/*
 * Draws a horizontal bar split into equal segments and fills, from the left, every segment the
 * drawable's level reaches. The level uses the standard 0 to 10000 range, and any level change
 * triggers a redraw.
 */
package app.ui.topbar;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class SegmentedLevelDrawable extends Drawable {

  public Paint paint;
  /**
   * Static, so changing it alters every instance of this drawable.
   */
  public static int segmentCount = 25;
  public boolean roundedEnds = false;
  public int filledColor = Color.parseColor("#1FCC58");
  public int emptyColor = Color.WHITE;

  @Override
  public void draw(Canvas canvas) {
    int level = getLevel();
    Rect bounds = getBounds();
    // Each segment covers 90 percent of its slot when there are more than 15 segments and 95
    // percent otherwise; the rest is a gap.
    float spacingFactor = segmentCount > 15 ? .90f : .95f;

    float width = bounds.width();
    float height = bounds.height();

    for (int i = 0; i < segmentCount; i++) {
      float left = ((i * width) / segmentCount);
      float right = (left + (spacingFactor * width) / segmentCount);

      // A segment is filled once the level reaches its upper threshold. With 25 segments the step
      // is 400, so a level of 5000 fills the first 12, and the 13th, needing 5200, stays empty.
      int segmentLevel = ((i + 1) * 10000) / segmentCount;
      paint.setColor(segmentLevel <= level ? filledColor : emptyColor);

      // With roundedEnds, only the first segment's left corners and the last segment's right
      // corners are rounded, using the bar height as the radius.
      if (roundedEnds && (i == 0 || i == segmentCount - 1)) {
        float radius = height;
        float[] corners;
        if (i == 0) {
          corners = new float[]{radius, radius, 0, 0, 0, 0, radius, radius};
        } else {
          corners = new float[]{0, 0, radius, radius, radius, radius, 0, 0};
        }

        RectF rect = new RectF(left, bounds.top, right, bounds.bottom);
        Path path = new Path();
        path.addRoundRect(rect, corners, Path.Direction.CW);
        canvas.drawPath(path, paint);
      } else {
        canvas.drawRect(left, bounds.top, right, bounds.bottom, paint);
      }
    }
  }

  @Override
  public void setAlpha(int alpha) {
  }

  @Override
  public void setColorFilter(ColorFilter filter) {
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  @Override
  public boolean onLevelChange(int level) {
    // Something changed in the level variable: you can now redraw.  Call this method to let
    // the system know it needs to call draw()
    invalidateSelf();
    return true;
  }

  public SegmentedLevelDrawable() {
    paint = new Paint();
    paint.setAntiAlias(true);
  }

}
