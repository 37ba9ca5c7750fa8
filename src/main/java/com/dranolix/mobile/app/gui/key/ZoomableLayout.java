/*
 * Pinch-zooms and drags the layout's first child by setting that child's scale and translation. A
 * touch listener moves between the modes NONE, DRAG and ZOOM and records finger offsets, then
 * passes every event to a ScaleGestureDetector whose onScale callback updates the shared scale.
 * After each event in drag or zoom mode, the translation is clamped against the current scale and
 * both are applied to the child. Scale stays between MIN_ZOOM and MAX_ZOOM, and a drag can only
 * start once the child is zoomed beyond 1.
 */
package com.dranolix.mobile.app.gui.key;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ZoomableLayout extends ConstraintLayout implements ScaleGestureDetector.OnScaleGestureListener {
    private static final float MIN_ZOOM = 1.0f;
    private static final float MAX_ZOOM = 6.0f;


    private enum Mode {
        NONE,
        DRAG,
        ZOOM
    }

    private Mode mode = Mode.NONE;
    private float scale = 1.0f;
    /**
     * Zero means no factor has been applied yet, so the next factor is accepted whatever its sign.
     */
    private float lastScaleFactor = 0f;

    // Where the finger first  touches the screen
    private float startX = 0f;
    private float startY = 0f;

    // How much to translate the canvas
    private float dx = 0f;
    private float dy = 0f;
    /**
     * Translation at the end of the previous drag, kept so that the next drag continues from there
     * instead of jumping back.
     */
    private float prevDx = 0f;
    private float prevDy = 0f;


    public ZoomableLayout(Context context) {
        super(context);
        init(context);
    }

    public ZoomableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZoomableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void init(Context context) {
        final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(getContext(), this);
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {

                    case MotionEvent.ACTION_DOWN:
                        // At scale 1 the mode stays NONE, so a single finger does not pan an
                        // unzoomed child.
                        if (scale > MIN_ZOOM) {
                            Log.d("toccato", "onTouch: toccato nel zoomable layout");
                            mode = Mode.DRAG;
                            // Subtracting the stored offset lets dx resume: with prevDx 30 and a
                            // touch at x 100, startX is 70, so moving to 120 gives dx 50.
                            startX = motionEvent.getX() - prevDx;
                            startY = motionEvent.getY() - prevDy;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (mode == Mode.DRAG) {
                            dx = motionEvent.getX() - startX;
                            dy = motionEvent.getY() - startY;
                        }
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        mode = Mode.ZOOM;
                        break;

                    case MotionEvent.ACTION_POINTER_UP:
                        mode = Mode.DRAG;
                        break;

                    case MotionEvent.ACTION_UP:
                        mode = Mode.NONE;
                        prevDx = dx;
                        prevDy = dy;
                        break;
                }
                // Every event goes to the detector, which changes scale through onScale before the
                // clamp below reads it.
                scaleDetector.onTouchEvent(motionEvent);

                if ((mode == Mode.DRAG && scale >= MIN_ZOOM) || mode == Mode.ZOOM) {
                    // Keeps the parent from taking over the gesture while panning or zooming.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // Equals w*(scale-1)/2, the amount the scaled child overhangs each side: w 400
                    // at scale 2 gives (400 - 200) / 2 * 2 = 200; at scale 1 the limit is 0, which
                    // pulls the translation back to centre.
                    float maxDx = (child().getWidth() - (child().getWidth() / scale)) / 2 * scale;
                    float maxDy = (child().getHeight() - (child().getHeight() / scale)) / 2 * scale;
                    dx = Math.min(Math.max(dx, -maxDx), maxDx);
                    dy = Math.min(Math.max(dy, -maxDy), maxDy);

                    applyScaleAndTranslation();
                }

                // Returning true keeps this listener receiving the rest of the gesture.
                return true;
            }

        });
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleDetector) {
        float scaleFactor = scaleDetector.getScaleFactor();
        // A factor whose sign differs from the last applied one is skipped and resets
        // lastScaleFactor to 0, so the factor after it is applied.
        if (lastScaleFactor == 0 || (Math.signum(scaleFactor) == Math.signum(lastScaleFactor))) {
            scale *= scaleFactor;
            // Clamps to the zoom range: scale 5 times factor 1.5 gives 7.5, which becomes 6.
            scale = Math.max(MIN_ZOOM, Math.min(scale, MAX_ZOOM));
            lastScaleFactor = scaleFactor;
        } else {
            lastScaleFactor = 0;
        }
        return true;
    }

    private void applyScaleAndTranslation() {
        child().setScaleX(scale);
        child().setScaleY(scale);
        child().setTranslationX(dx);
        child().setTranslationY(dy);
    }

    /**
     * Only the first child is transformed; any other children keep their scale and position.
     */
    private View child() {
        return getChildAt(0);
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
    }

}
