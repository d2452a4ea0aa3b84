package layout.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** Behavior will automatically sets up a {@link ViewOffsetHelper} on a {@link View}. */
public abstract class ViewOffsetBehavior extends CoordinatorLayout.Behavior<View> {

  public ViewOffsetHelper offsetHelper;

  /**
   * 0 means no pending offset, so an offset of exactly 0 can never be queued here.
   */
  public int pendingOffset = 0;

  public ViewOffsetBehavior() {}

  public ViewOffsetBehavior(int unused) {}

  @Override
  public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
    // First let lay the child out
    layoutChild(parent, child, layoutDirection);

    // The helper is created once and stays bound to the first child laid out with this behavior.
    if (offsetHelper == null) {
      offsetHelper = new ViewOffsetHelper(child);
    }
    // Now grab the intended top
    ViewOffsetHelper helper = offsetHelper;
    View helperView = helper.view;
    // The baseline is taken after layout so that applyOffsets measures displacement from the
    // freshly laid-out position.
    helper.layoutTop = helperView.getTop();
    helper.layoutLeft = helperView.getLeft();
    offsetHelper.applyOffsets();

    // A queued offset is applied once, and only if it differs from the current one, and is then
    // cleared.
    if (pendingOffset != 0) {
      ViewOffsetHelper pendingHelper = offsetHelper;
      if (pendingHelper.offsetTop != pendingOffset) {
        pendingHelper.offsetTop = pendingOffset;
        pendingHelper.applyOffsets();
      }
      pendingOffset = 0;
    }

    return true;
  }

  public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
    // Let the parent lay it out by default
    parent.onLayoutChild(child, layoutDirection);
  }
}
