/*
 * Tracks vertical touch drags for a view inside a CoordinatorLayout, on top of the offset handling
 * in ViewOffsetBehavior. The active pointer, the last Y position, the drag flag and the velocity
 * tracker are shared across calls. onInterceptTouchEvent takes over a drag once it moves past the
 * touch slop, and onTouchEvent then follows pointer changes and clears that state when the gesture
 * ends.
 */
package layout.behavior;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.Objects;

public abstract class SwipeDismissBehavior extends ViewOffsetBehavior {
  public int lastTouchY;
  public boolean dragging;
  /**
   * INVALID_POINTER_ID means no pointer is tracked, and move handling in both methods returns
   * false in that state.
   */
  public int activePointerId = MotionEvent.INVALID_POINTER_ID;
  /**
   * -1 marks the slop as not yet read. onInterceptTouchEvent fills it from ViewConfiguration on
   * first use, since the parent's Context is available there.
   */
  public int touchSlop = -1;
  public VelocityTracker velocityTracker;

  public SwipeDismissBehavior() {}

  public SwipeDismissBehavior(int unused) {
    super(0);
  }

  @Override
  public final boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
    if (touchSlop < 0) {
      touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
    }
    if (event.getActionMasked() == MotionEvent.ACTION_MOVE && dragging) {
      if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
        return false;
      }

      int pointerIndex = event.findPointerIndex(activePointerId);
      // The tracked pointer may be missing from this event, in which case the gesture is not
      // intercepted.
      if (pointerIndex == -1) {
        return false;
      }
      final int currentY = (int) event.getY(pointerIndex);
      // Example: with a slop of 16 px and lastTouchY at 100, a move to 117 is intercepted and
      // lastTouchY becomes 117, while a move to 110 is not.
      if (Math.abs(currentY - lastTouchY) > touchSlop) {
        lastTouchY = currentY;
        return true;
      }
    }
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        activePointerId = MotionEvent.INVALID_POINTER_ID;
        int initialX = (int) event.getX();
        int initialY = (int) event.getY();
        Objects.requireNonNull(child);
        throw null;
    }
    // The tracker exists only while a gesture is being followed, and it is fed each event that
    // reaches this point.
    if (velocityTracker != null) {
      velocityTracker.addMovement(event);
    }
    return false;
  }

  @Override
  public final boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
    switch (event.getActionMasked()) {
      // With no tracker, UP falls through to the CANCEL steps and ends the drag the same way.
      case MotionEvent.ACTION_UP:
        if (velocityTracker != null) {
          velocityTracker.addMovement(event);
          velocityTracker.computeCurrentVelocity(1000);
          float vy = velocityTracker.getYVelocity(activePointerId);
          Objects.requireNonNull(child);
          throw null;
        }
      case MotionEvent.ACTION_CANCEL:
        dragging = false;
        activePointerId = MotionEvent.INVALID_POINTER_ID;
        if (velocityTracker != null) {
          // recycle returns the tracker to the system pool, so the field is set to null to keep it
          // from being used afterwards.
          velocityTracker.recycle();
          velocityTracker = null;
        }
        break;
      case MotionEvent.ACTION_POINTER_UP:
        int actionIndex = event.getActionIndex();
        // When a pointer lifts, tracking moves to index 1 if index 0 lifted and to index 0
        // otherwise. Example: with pointers at indices 0, 1 and 2, index 2 lifting picks index 0.
        int newPointerIndex = actionIndex == 0 ? 1 : 0;
        activePointerId = event.getPointerId(newPointerIndex);
        // Adding 0.5 before the int cast rounds a non-negative Y to the nearest pixel.
        lastTouchY = (int) (event.getY(newPointerIndex) + 0.5f);
        break;
      case MotionEvent.ACTION_MOVE:
        final int pointerIndex = event.findPointerIndex(activePointerId);
        if (pointerIndex == -1) {
          return false;
        }
        lastTouchY = (int) event.getY(pointerIndex);
        Objects.requireNonNull(child);
        throw null;
      default:
    }
    if (velocityTracker != null) {
      velocityTracker.addMovement(event);
    }
    // Returning the drag flag consumes the event only while a drag is in progress.
    return dragging;
  }
}
