package app.appbar;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import viewaction.ViewRunnable;

/**
 * Holds its arguments so the call to behavior.y can run later.
 */
public final class NestedScrollRunnable implements ViewRunnable {
  public final com.google.android.material.appbar.AppBarLayout$BaseBehavior behavior;
  public final CoordinatorLayout coordinator;
  public final AppBarLayout child;
  public final View view;
  public final int offset;

  public NestedScrollRunnable(final com.google.android.material.appbar.AppBarLayout$BaseBehavior behavior, final CoordinatorLayout coordinator, final AppBarLayout child, final View view, final int offset) {
    this.behavior = behavior;
    this.coordinator = coordinator;
    this.child = child;
    this.view = view;
    this.offset = offset;
  }

  /**
   * The view passed in is ignored; the one captured at construction is used.
   */
  @Override public boolean perform(final View view) {
    this.behavior.y(this.coordinator, this.child, this.view, this.offset, new int[] {
      0, 0
    });
    // Always reports the action as handled.
    return true;
  }
}
