/*
 * A LinearLayout that lets the user pinch-zoom and drag-pan its first child view. The touch
 * listener installed by init tracks a gesture mode (none, drag, zoom) and passes every event to a
 * ScaleGestureDetector whose onScale callback updates the shared scale. After each relevant event,
 * the offsets dx and dy are clamped to the zoomed child's bounds and pushed to that child by
 * applyScaleAndTranslation. The constructor calls init, so the listener exists before any touch
 * arrives.
 */
package com.dranolix.mobile.app.gui.dialog.JawSvg;

import android.content.Context;
import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.MotionEventCompat;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.gui.direct.DirectKeyModifyListener;
import com.dranolix.mobile.app.gui.key.ZoomableLayout;
import com.dranolix.ws.cad.svc.KeyDataReturn;

public class JawLayoutSvg extends LinearLayout implements ScaleGestureDetector.OnScaleGestureListener {
    // Gestione Zoom
    private Mode mode = Mode.NONE;
    /**
     * Current zoom, changed only in onScale and always kept between MIN_ZOOM and MAX_ZOOM.
     */
    private float scale = 1.0f;
    /**
     * Zero means no factor has been remembered yet; otherwise it holds the last factor that
     * onScale applied.
     */
    private float lastScaleFactor = 0f;

    // Where the finger first  touches the screen
    private float startX = 0f;
    /**
     * Stored as the touch point minus the offset already applied, so on a move dx equals current X
     * minus startX and continues from the earlier position. Example: prevDx 40 and touch at 100
     * give startX 60, and moving to 130 gives dx 70.
     */
    private float startY = 0f;

    // How much to translate the child view
    private float dx = 0f;
    private float dy = 0f;
    /**
     * Offsets saved on ACTION_UP, so the next ACTION_DOWN resumes from where the last drag ended.
     */
    private float prevDx = 0f;
    private float prevDy = 0f;

    private int mActivePointerId = MotionEvent.INVALID_POINTER_ID;
    float mLastTouchX;
    float mLastTouchY;
    float mPosX;
    float mPosY;

    private static final float MIN_ZOOM = 1.0f;
    private static final float MAX_ZOOM = 6.0f;

    ScaleGestureDetector mScaleDetector;

    private enum Mode {
        NONE,
        DRAG,
        ZOOM
    }

    public JawLayoutSvg(Context context) {
        super(context);
        // Fixed 700 by 500 pixel size, set after init has installed the touch listener.
        orientation = MainContext.getInstance().getOrientation();
        zoomableLayout = new ZoomableLayout(getContext());
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(700, 500);
        init();
        this.setLayoutParams(params);
        ConstraintLayout keyPaint = new ConstraintLayout(getContext());

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Log.d("KeyPaintViewSvg", "onDraw");
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        mScaleDetector.onTouchEvent(ev);
        final int action = MotionEventCompat.getActionMasked(ev);

        return true;
    }
    public void init() {
        final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(getContext(), this);
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Masking strips the pointer index, so secondary-finger down and up events match
                // their constants.
                switch(event.getAction() & MotionEvent.ACTION_MASK){
                    case MotionEvent.ACTION_DOWN:
                        float floatX = event.getX();
                        float floatY = event.getY();
                        Log.d("toccato", "onTouch: nel touch");
                        // Panning starts only when zoomed in; at scale 1 a single finger leaves
                        // the mode unchanged.
                        if (scale > MIN_ZOOM) {
                            mode = Mode.DRAG;
                            startX = event.getX() - prevDx;
                            startY = event.getY() - prevDy;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        mode = Mode.NONE;
                        prevDx = dx;
                        prevDy = dy;
                        break;
                    // When one of two fingers lifts, dragging continues with the other finger:
                    // lifting index 0 leaves index 1. Subtracting the current dx keeps the view
                    // from jumping.
                    case MotionEvent.ACTION_POINTER_UP:
                        mode = Mode.DRAG;
                        int remaining = event.getActionIndex() == 0 ? 1 : 0;
                        startX = event.getX(remaining) - dx;
                        startY = event.getY(remaining) - dy;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (mode == Mode.DRAG) {
                            dx = event.getX() - startX;
                            dy = event.getY() - startY;
                        }
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        mode = Mode.ZOOM;
                        break;
                }

                // The detector is fed after the mode switch, so a pinch updates scale before the
                // clamp below uses it.
                scaleDetector.onTouchEvent(event);

                // Stops the parent from intercepting the gesture while this view drags or zooms.
                if ((mode == Mode.DRAG && scale >= MIN_ZOOM) || mode == Mode.ZOOM) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // Keep the scaled child inside the visible area
                    float maxDx = (child().getWidth() - (child().getWidth() / scale)) / 2 * scale;
                    float maxDy = (child().getHeight() - (child().getHeight() / scale)) / 2 * scale;
                    dx = Math.min(Math.max(dx, -maxDx), maxDx);
                    dy = Math.min(Math.max(dy, -maxDy), maxDy);
                    applyScaleAndTranslation();
                }

                return true;
            }
        });
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }


    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();

        // A factor is applied only when none is remembered or its sign matches the previous one.
        // Otherwise it is dropped and the memory is reset, so the next factor is accepted.
        if (lastScaleFactor == 0 || (Math.signum(scaleFactor) == Math.signum(lastScaleFactor))) {
            scale *= scaleFactor;
            scale = Math.max(MIN_ZOOM, Math.min(scale, MAX_ZOOM));
            lastScaleFactor = scaleFactor;
        } else {
            lastScaleFactor = 0;
        }
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {}

    /**
     * With the default centre pivot, these values line up with the symmetric clamp computed in the
     * touch listener.
     */
    private void applyScaleAndTranslation() {
        child().setScaleX(scale);
        child().setScaleY(scale);
        child().setTranslationX(dx);
        child().setTranslationY(dy);
    }

    /**
     * The view being zoomed is child 0, so a child must be added before any drag or zoom reaches
     * this code.
     */
    private View child() {
        return getChildAt(0);

    }

    private KeyDataReturn keyData;
    private DirectKeyModifyListener directKeyModifyListener;
    private ZoomableLayout zoomableLayout;
    private int width;
    private int height;
    private int orientation;

}
