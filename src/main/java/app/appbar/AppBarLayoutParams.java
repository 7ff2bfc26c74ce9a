/*
 * Layout parameters for app bar children add two public fields, scroll flags and a scroll
 * interpolator, to LinearLayout parameters. Every constructor only delegates to the matching
 * superclass constructor.
 */
package app.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

/**
 * Layout parameters for the children of an app bar, holding scroll flags and a scroll interpolator.
 */
public final class AppBarLayoutParams extends LinearLayout.LayoutParams {

  /**
   * Starts at 0 in every constructor, and no constructor copies it from a source, even an
   * AppBarLayoutParams.
   */
  public int scrollFlags;
  /**
   * Starts null in every constructor.
   */
  public Interpolator scrollInterpolator;

  public AppBarLayoutParams(final Context context, final AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  public AppBarLayoutParams(final int width, final int height) {
    super(width, height);
  }

  public AppBarLayoutParams(final LinearLayout.LayoutParams source) {
    super(source);
  }

  public AppBarLayoutParams(final ViewGroup.MarginLayoutParams source) {
    super(source);
  }

  public AppBarLayoutParams(final ViewGroup.LayoutParams p) {
    super(p);
  }
}
