/*
 * One update listener serves two animations, chosen by constructor. Mode 0 writes the animator's
 * integer value as an app bar behavior's top-and-bottom offset. Mode 1 moves a loading dialog's
 * glassImage along a path as the animation progresses. The shared Object fields hold different
 * types in each mode, so each branch casts them back.
 */
package app.appbar;

import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import ads.LoadingDialog;

public final class AppBarAnimationListener implements ValueAnimator.AnimatorUpdateListener {
  public final int mode;
  public final Object target;
  public final Object data;
  public final Object extra;

  public AppBarAnimationListener(final LoadingDialog target, final Path path) {
    this.mode = 1;
    this.target = target;
    this.extra = path;
    // Two-slot buffer reused each frame, into which getPosTan writes x at index 0 and y at index
    // 1.
    this.data = new float[2];
  }

  public AppBarAnimationListener(final AppBarLayout.Behavior target, final CoordinatorLayout coordinatorLayout, final AppBarLayout appBarLayout) {
    this.mode = 0;
    this.target = target;
    this.data = coordinatorLayout;
    this.extra = appBarLayout;
  }

  @Override public void onAnimationUpdate(final ValueAnimator valueAnimator) {
    switch (this.mode) {
      case 0 -> {
        // The animator must produce Integer values, as ofInt does, or this cast throws.
        final int intValue = (int) valueAnimator.getAnimatedValue();
        ((AppBarLayout.Behavior) this.target).setTopAndBottomOffset(intValue);
      }
      default -> {
        final float animatedFraction = valueAnimator.getAnimatedFraction();
        final PathMeasure pathMeasure = new PathMeasure((Path) this.extra, true);
        // Fraction times path length gives the distance along the closed path; for example, 0.25
        // of a 400-pixel path places the image 100 pixels along it.
        pathMeasure.getPosTan(animatedFraction * pathMeasure.getLength(), (float[]) this.data, null);
        ((LoadingDialog) this.target).glassImage.setX(((float[]) this.data)[0]);
        ((LoadingDialog) this.target).glassImage.setY(((float[]) this.data)[1]);
      }
    }
  }
}
