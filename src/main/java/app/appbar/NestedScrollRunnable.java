/*
 * Captures a behavior, coordinator, app bar, target view and offset so that a later perform call
 * can feed the behavior one non-touch nested pre-scroll of that vertical amount.
 */
package app.appbar;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import viewaction.ViewRunnable;

/**
 * Holds its arguments so the call to behavior.onNestedPreScroll can run later.
 */
public final class NestedScrollRunnable implements ViewRunnable {
  public final AppBarLayout.Behavior behavior;
  public final CoordinatorLayout coordinator;
  public final AppBarLayout child;
  public final View view;
  /**
   * Used as the vertical scroll delta; the horizontal delta is always 0.
   */
  public final int offset;

  public NestedScrollRunnable(final AppBarLayout.Behavior behavior, final CoordinatorLayout coordinator, final AppBarLayout child, final View view, final int offset) {
    this.behavior = behavior;
    this.coordinator = coordinator;
    this.child = child;
    this.view = view;
    this.offset = offset;
  }

  @Override public boolean perform(final View view) {
    // A fresh consumed array is built on each call and then dropped, so the amounts consumed are
    // not kept.
    this.behavior.onNestedPreScroll(this.coordinator, this.child, this.view, 0, this.offset, new int[] {
      0, 0
    }, ViewCompat.TYPE_NON_TOUCH);
    // Reports success unconditionally.
    return true;
  }
}
