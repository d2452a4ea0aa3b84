package layout.behavior;

import android.view.View;

/**
 * Utility helper for moving a {@link View} around using {@link View#offsetLeftAndRight(int)} and
 * {@link View#offsetTopAndBottom(int)}.
 */
public final class ViewOffsetHelper {

  public final View view;

  public int layoutTop;
  public int layoutLeft;
  public int offsetTop;

  public ViewOffsetHelper(View view) {
    this.view = view;
  }

  /**
   * Moves the view so its top sits offsetTop below layoutTop, and puts its left back at
   * layoutLeft.
   */
  public final void applyOffsets() {
    // Example: layoutTop 100, current top 110, offsetTop 30 gives 30 - 10 = 20, which moves the
    // view to 130.
    int topOffset = offsetTop - (view.getTop() - layoutTop);
    view.offsetTopAndBottom(topOffset);
    view.offsetLeftAndRight(0 - (view.getLeft() - layoutLeft));
  }
}
