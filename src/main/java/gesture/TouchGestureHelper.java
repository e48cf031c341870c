/*
 * Turns raw touch events on a zoomable image into pinch-scale, drag and fling actions.
 * onTouchEvent keeps state across calls: the active pointer id and index, the last position, the
 * dragging latch and a VelocityTracker that lives from down until up or cancel. Drags move the
 * owning BookLoader's matrix and decide whether the parent may intercept, and a fast release
 * starts a FlingTask. The listener must be a BookLoader.TouchHandler, because move and up cast it
 * to reach its owner.
 */
package gesture;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public class TouchGestureHelper {
    public final ScaleGestureDetector scaleDetector;
    public final float minFlingVelocity;
    public final float touchSlop;
    public GestureListener listener;
    public boolean isDragging;
    public VelocityTracker velocityTracker;
    /**
     * -1 means no pointer is tracked. activePointerIndex is that pointer's index in the latest
     * event and is recomputed at the end of every onTouchEvent.
     */
    public int activePointerId = -1;
    public int activePointerIndex = 0;
    public float lastX;
    public float lastY;

    public TouchGestureHelper(Context context, GestureListener listener) {
        ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                // A NaN or infinite factor returns false, so the detector keeps accumulating until
                // it gets a usable step. A negative finite factor is consumed but not forwarded.
                if (!Float.isNaN(scaleFactor) && !Float.isInfinite(scaleFactor)) {
                    if (scaleFactor >= 0.0F) {
                        TouchGestureHelper.this.listener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                    }

                    return true;
                } else {
                    return false;
                }
            }

            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return true;
            }

            public void onScaleEnd(ScaleGestureDetector detector) {
            }
        };

        this.scaleDetector = new ScaleGestureDetector(context, scaleListener);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.minFlingVelocity = (float) configuration.getScaledMinimumFlingVelocity();
        this.touchSlop = (float) configuration.getScaledTouchSlop();
        this.listener = listener;
    }

    public final float getActiveX(MotionEvent event) {
        // Falls back to the first pointer when the stored index is not valid for this event, such
        // as -1 when the tracked id was not found.
        try {
            return event.getX(this.activePointerIndex);
        } catch (Exception e) {
            return event.getX();
        }
    }

    public final float getActiveY(MotionEvent event) {
        try {
            return event.getY(this.activePointerIndex);
        } catch (Exception e) {
            return event.getY();
        }
    }

    public boolean isScaling() {
        return this.scaleDetector.isInProgress();
    }

    public final boolean onTouchEvent(MotionEvent event) {
        // Masking with 255 drops the pointer index from the action. The codes are 0 down, 1 up, 2
        // move, 3 cancel and 6 a secondary pointer up.
        switch (event.getAction() & 255) {
            case 0:
                this.activePointerId = event.getPointerId(0);
                this.velocityTracker = VelocityTracker.obtain();
                if (null != this.velocityTracker) {
                    this.velocityTracker.addMovement(event);
                }

                this.lastX = this.getActiveX(event);
                this.lastY = this.getActiveY(event);
                this.isDragging = false;
                break;
            case 1:
                // The position reads below still use activePointerIndex from the previous event,
                // because it is only recomputed at the end of this call.
                this.activePointerId = -1;
                if (this.isDragging && this.velocityTracker != null) {
                    this.lastX = this.getActiveX(event);
                    this.lastY = this.getActiveY(event);
                    this.velocityTracker.addMovement(event);
                    // 1000 gives velocities in pixels per second. A fling starts when the faster
                    // axis reaches minFlingVelocity; for example, vX -2400 and vY 300 pass a
                    // threshold of 150.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float vX = this.velocityTracker.getXVelocity();
                    float vY = this.velocityTracker.getYVelocity();
                    if (Math.max(Math.abs(vX), Math.abs(vY)) >= this.minFlingVelocity) {
                        BookLoader owner = ((BookLoader.TouchHandler) listener).owner;
                        owner.flingTask = owner.new FlingTask(owner.imageView.getContext());
                        BookLoader.FlingTask flingTask = owner.flingTask;
                        int viewWidth = owner.getImageViewWidth(owner.imageView);
                        int viewHeight = owner.getImageViewHeight(owner.imageView);
                        // Velocities are negated because the scroller moves the content offset,
                        // which grows as the finger moves left or up.
                        int velocityX = (int) -vX;
                        int velocityY = (int) -vY;
                        RectF rect = owner.getDisplayRect();
                        if (rect != null) {
                            // startX is how far the image is shifted left. For example, a rect
                            // with left -200 and width 1500 in a 1000-wide view gives startX 200
                            // and a range of 0 to 500.
                            int startX = Math.round(-rect.left);
                            int maxX;
                            int minX;
                            if (viewWidth < rect.width()) {
                                maxX = Math.round(rect.width() - viewWidth);
                                minX = 0;
                            } else {
                                // When the image fits the view on an axis, min and max equal the
                                // start, so the fling cannot move along that axis.
                                maxX = startX;
                                minX = maxX;
                            }
                            int startY = Math.round(-rect.top);
                            int maxY;
                            int minY;
                            if (viewHeight < rect.height()) {
                                maxY = Math.round(rect.height() - viewHeight);
                                minY = 0;
                            } else {
                                maxY = startY;
                                minY = maxY;
                            }
                            flingTask.currentX = startX;
                            flingTask.currentY = startY;
                            // Only fling when there is room to move
                            if (startX != maxX || startY != maxY) {
                                flingTask.scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
                            }
                        }
                        // The task is posted whenever the speed test passes, even if rect was null
                        // or the scroller was not started.
                        owner.imageView.post(owner.flingTask);
                    }
                }

                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            case 2:
                // Until dragging starts, lastX and lastY stay at the down point, so the delta
                // grows until it reaches touchSlop. For example, a slop of 16 with dx 10 and dy 12
                // gives 15.6, which is still no drag.
                float x = this.getActiveX(event);
                float y = this.getActiveY(event);
                float dx = x - this.lastX;
                float dy = y - this.lastY;
                if (!this.isDragging) {
                    this.isDragging = Math.sqrt((double) (dx * dx + dy * dy)) >= (double) this.touchSlop;
                }
                if (this.isDragging) {
                    BookLoader owner = ((BookLoader.TouchHandler) listener).owner;
                    // Nothing is translated during a pinch. lastX and lastY are still updated
                    // below, so the first move after the pinch does not jump.
                    if (!owner.gestureHelper.isScaling()) {
                        ScrollListener scrollListener = owner.scrollListener;
                        if (scrollListener != null) {
                            scrollListener.onScroll(dx, dy);
                        }
                        owner.matrix.postTranslate(dx, dy);
                        owner.applyMatrix();
                        ViewParent parent = owner.imageView.getParent();
                        // If this test fails, the parent is barred from intercepting. If it
                        // passes, horizontal edge 2 releases on any move, 0 on a rightward move of
                        // at least one pixel and 1 on a leftward one; vertical 0 and 1 do the same
                        // for downward and upward moves. If it passes and no case matches, the
                        // parent's state is left as it was.
                        if (owner.allowParentInterceptOnEdge && !owner.gestureHelper.isScaling() && !owner.blockParentIntercept) {
                            int horizontalEdge = owner.horizontalScrollEdge;
                            // Hand the touch back to the parent when dragging past an edge
                            if (horizontalEdge == 2
                                    || (horizontalEdge == 0 && dx >= 1.0F)
                                    || (horizontalEdge == 1 && dx <= -1.0F)
                                    || (owner.verticalScrollEdge == 0 && dy >= 1.0F)
                                    || (owner.verticalScrollEdge == 1 && dy <= -1.0F)) {
                                if (parent != null) {
                                    parent.requestDisallowInterceptTouchEvent(false);
                                }
                            }
                        } else if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    this.lastX = x;
                    this.lastY = y;
                    if (this.velocityTracker != null) {
                        this.velocityTracker.addMovement(event);
                    }
                }
                break;
            case 3:
                this.activePointerId = -1;
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            case 6:
                int pointerIndex = (event.getAction() & '\uff00') >> 8;
                if (event.getPointerId(pointerIndex) == this.activePointerId) {
                    // If the tracked pointer lifted, tracking moves to the other of the first two
                    // pointers. The last position resets to that pointer so the next delta does
                    // not jump.
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    this.activePointerId = event.getPointerId(newPointerIndex);
                    this.lastX = event.getX(newPointerIndex);
                    this.lastY = event.getY(newPointerIndex);
                }
        }

        // With no tracked pointer, the index of pointer id 0 is looked up. findPointerIndex gives
        // -1 when that id is absent, which the position getters handle. Returning true claims
        // every event.
        this.activePointerIndex = event.findPointerIndex(this.activePointerId != -1 ? this.activePointerId : 0);
        return true;
    }
}
