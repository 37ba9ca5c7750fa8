/*
 * Shows a key for bitting selection as one unit that can be zoomed and moved. The constructor
 * stacks a raw key view, a card-style view and one BittingTextView per image bucket inside an
 * inner ConstraintLayout, and adds that layout as this view's first child. A click on a bitting
 * view, or a tap that hits a bucket through getCurrentBuket, is turned into axis and space indexes
 * by getAxisIdBySymbol and getSpaceIdBySymbol and sent to the DirectKeyModifyListener. Pinches,
 * one-finger drags, double taps and changeZoom all update the shared scale, dx and dy fields. Each
 * then clamps the translation and applies both to that child through applyScaleAndTranslation.
 */
package com.dranolix.mobile.app.gui.key;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.MotionEventCompat;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.key.KeyData;
import com.dranolix.mobile.app.exception.InvalidModifyPanelAndroidException;
import com.dranolix.mobile.app.gui.direct.DirectKeyModifyListener;
import com.dranolix.mobile.app.util.display.DisplayUtil;
import com.dranolix.sdkw.SdkwKeyData;
import com.dranolix.ws.cad.svc.SdkwBucketItem;
import com.dranolix.ws.cad.svc.SdkwKeyImageData;

import java.util.ArrayList;
import java.util.List;

/**
 * Contiene due view inserite all'interno di una ConstraintLayout
 * -) RawPaintViewSvg ed e' la KeyView con cui si lascia all'utente di scegliere il bitting della chiave
 * -) CardPaintViewSvg che e' una view atta a mostrare la chiave simile alla carta chiave.
 */
public class KeyPaintViewSvg extends ConstraintLayout implements KeyPaintView, ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Bounds that onScale keeps the pinch scale within; a double tap also returns the scale to
     * MIN_ZOOM.
     */
    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 3f;

    private RawPaintViewSvg rawPaintView;

    private CardPaintViewSvg cardPaintView;

    /**
     * One view per bucket of the key image, built by getNuoviBitting; selectAxisSpace(KeyData,
     * ...) walks this list to move the highlight.
     */
    private ArrayList<BittingTextView> nuoviBitting;

    private DirectKeyModifyListener directKeyModifyListener;

    private KeyData key;

    private int orientation;

    // geometry
    float mPosX;
    float mPosY;

    float mLastTouchX;
    float mLastTouchY;

    // The ‘active pointer’ is the one
    // currently moving our object.
    @SuppressWarnings("unused")
    private int mActivePointerId;

    ScaleGestureDetector mScaleDetector;

    private PointF start = new PointF();
    private PointF mid = new PointF();
    /**
     * Gesture state set by the touch listener. A down event may start DRAG or RESET_ZOOM, a second
     * finger sets ZOOM, lifting it returns to DRAG, and the last finger up sets NONE.
     */
    private enum Mode {NONE, DRAG, ZOOM, RESET_ZOOM}
    private Mode mode = Mode.NONE;
    /**
     * Scale applied to the child in both axes; 1 means unzoomed, and maxDx and maxDy are derived
     * from it.
     */
    private float scale = 1f;
    /**
     * Last scale factor applied in onScale; 0 means none yet, so the next factor is accepted
     * whatever its sign.
     */
    private float lastScaleFactor = 0f;

    // Where the finger first  touches the screen
    private float startX = 0f;
    /**
     * startX and startY hold the touch position minus the translation already in effect, so a move
     * sets dx to that translation plus the finger's travel.
     */
    private float startY = 0f;

    // How much to translate the canvas
    private float dx = 0f;
    private float dy = 0f;
    /**
     * Translation at the end of the last gesture, saved on ACTION_UP and used to anchor the next
     * drag so it continues from there instead of jumping back to zero.
     */
    private float prevDx = 0f;
    private float prevDy = 0f;
    /**
     * Largest translation either way that keeps the scaled child covering its own bounds;
     * changeZoom and the touch listener derive it the same way.
     */
    private float maxDx;
    private float maxDy;

    private int width;
    private int height;
    AttributeSet attrs;

    /**
     * Builds the child views from key and the given size and wires their clicks; key is stored
     * before getNuoviBitting runs because that method reads it.
     */
    public KeyPaintViewSvg(Context context, AttributeSet attrs, DirectKeyModifyListener directKeyModifyListener, KeyData key, Integer witdh, Integer height) {
        super(context, attrs);
        this.width = witdh;
        this.height = height;
        this.directKeyModifyListener = directKeyModifyListener;
        mActivePointerId = MotionEvent.INVALID_POINTER_ID;

        this.key = key;
        this.attrs = attrs;

        ConstraintLayout.LayoutParams layoutParams;
        orientation = MainContext.getInstance().getOrientation();
        // In landscape the child views get twice the given height, so 1080x400 becomes 1080x800,
        // and a 50 px right padding is added.
        if (DisplayUtil.isLandscape(context)) {
            int widthNew = witdh;
            int heightNew = height;
            heightNew *= 2;
            layoutParams = new ConstraintLayout.LayoutParams(widthNew, heightNew);
            setPadding(0, 0, 50, 0);
            rawPaintView = new RawPaintViewSvg(context, attrs, key, widthNew, heightNew);
            cardPaintView = new CardPaintViewSvg(context, attrs, key, widthNew, heightNew);
        } else {
            layoutParams = new ConstraintLayout.LayoutParams(witdh, height);
            rawPaintView = new RawPaintViewSvg(context, attrs, key, witdh, height);
            cardPaintView = new CardPaintViewSvg(context, attrs, key, witdh, height);
        }

        setLayoutParams(layoutParams);
        ConstraintLayout constraintLayout = new ConstraintLayout(getContext());

        rawPaintView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        nuoviBitting = getNuoviBitting();

        constraintLayout.addView(rawPaintView);
        constraintLayout.addView(cardPaintView);



        // A click maps the bucket's axis and space symbols to list indexes and reports both the
        // indexes and the symbols to the listener; a listener exception is only printed.
        for (BittingTextView bitting : nuoviBitting) {
            bitting.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int axisId = getAxisIdBySymbol(bitting.getBucketItem().getAx());
                    int spaceId = getSpaceIdBySymbol(axisId, bitting.getBucketItem().getSp());
                    try {
                        Log.d("bitTEST", "onBittingSelected: "+bitting.getBucketItem().getSp());
                        directKeyModifyListener.onSpaceSelect(axisId, bitting.getBucketItem().getAx(), spaceId, bitting.getBucketItem().getSp());
                    } catch (InvalidModifyPanelAndroidException e) {
                        e.printStackTrace();
                    }
                }
            });
            constraintLayout.addView(bitting);
        }

        // The inner layout becomes child 0, the view child() returns, so raw, card and bitting
        // views are scaled and moved together.
        addView(constraintLayout);


        cardPaintView.invalidate(0, 0, cardPaintView.getWidth(), cardPaintView.getHeight());


        // Installs the touch listener that drives tapping, dragging and zooming.
        init();


        SdkwKeyImageData imgData = key.getImageData();
        for (SdkwBucketItem imgItem : imgData.getBuckets()) {

            imgItem.getX();
            imgItem.getY();
            imgItem.getH();
            imgItem.getW();
        }

    }

    /**
     * Each draw of this container asks the card view to redraw over its full bounds.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        cardPaintView.invalidate(0, 0, cardPaintView.getWidth(), cardPaintView.getHeight());
    }

    /**
     * Always passes the new key data to the card view, and to the raw view only when reloadImage
     * is true; the bitting views are not rebuilt here.
     */
    public void updateKeyData(KeyData key, boolean reloadImage) {
        if (reloadImage) {
            rawPaintView.updateKeyData(key);
        }
        cardPaintView.updateKey(key);
    }

    /**
     * Maps a control value to a scale of 1 plus 3 times value/100, with values below 1 raised to
     * 1: 50 gives 2.5 and 100 gives 4. The current translation is then clamped to the new limits
     * before both are applied.
     */
    public void changeZoom(int zoom) {
        Log.d("progressbar", "Zoom interno: "+zoom);
        if (zoom < 1){
            zoom = 1;
        }
        float newZoom = (((float)zoom) / 100);
        float currentZoom = 3f * newZoom;
        scale = currentZoom + 1;
        Log.d("progressbar", "Zoom interno: "+scale);
        // Stops the parent from intercepting the following touch events, so a scrolling container
        // does not take over while zoomed.
        getParent().requestDisallowInterceptTouchEvent(true);

        // maxDx works out to width times (scale - 1) / 2, how far the child grows past each side
        // when scaled about its centre pivot: width 1000 at scale 2 gives 500. At scale 1 both
        // limits are 0, and the clamp forces dx and dy to 0.
        maxDx = (child().getWidth() - (child().getWidth() / scale)) / 2 * scale;
        maxDy = (child().getHeight() - (child().getHeight() / scale)) / 2 * scale;

        dx = Math.min(Math.max(dx, -maxDx), maxDx);
        dy = Math.min(Math.max(dy, -maxDy), maxDy);

        applyScaleAndTranslation();
    }

    public void selectAxisSpace(String axisSymbol, String spaceSymbol) {
        cardPaintView.selectAxisSpace(axisSymbol, spaceSymbol);
    }

    /**
     * Highlights the pair on the card view, then selects each bitting view whose isSelected check
     * matches the pair and unselects every other one.
     */
    public void selectAxisSpace(KeyData key, String axisSymbol, String spaceSymbol) {
        cardPaintView.selectAxisSpace(key, axisSymbol, spaceSymbol);
        for (BittingTextView bittingTextView : nuoviBitting) {
            if (bittingTextView.isSelected(axisSymbol, spaceSymbol)) {
                bittingTextView.selectAxisSpace(key, axisSymbol, spaceSymbol);
            } else {
                bittingTextView.unselectAxisSpace();
            }
        }
    }

    /**
     * Creates one BittingTextView per image bucket, each drawing a single cell, and stores the new
     * list in nuoviBitting as well as returning it.
     */
    public ArrayList<BittingTextView> getNuoviBitting() {
        SdkwKeyData.SdkwKeyDataCard keyDataCard = key.getKeyDataKey().getDataCard();
        SdkwKeyImageData imgData = key.getImageData();
        List<BittingTextView> vecchiBitting = new ArrayList<>();
        for (int i = 0; i < keyDataCard.getDataAxisList().size(); i++) {
        }

        nuoviBitting = new ArrayList<>();

        for (SdkwBucketItem bucketItem : imgData.getBuckets()) {
            BittingTextView bit = new BittingTextView(getContext(), bucketItem, key);
            bit.drawSingleCell(true);
            nuoviBitting.add(bit);
        }
        return nuoviBitting;
    }

    /**
     * Hit test for a touch in view coordinates. Each bucket is mapped through the container's
     * scale, pivot and translation; X passes within half the scaled bucket width plus 1 of its
     * centre, edges included. Y passes only strictly within half the scaled height. Returns the
     * first matching bucket, or null.
     */
    private SdkwBucketItem getCurrentBuket(float clickX, float clickY){
        SdkwKeyImageData imgData = key.getImageData();
        SdkwBucketItem[] bucketItems = imgData.getBuckets();


        Log.d("checkbuckets", "clickX: "+clickX+" clickY: "+clickY);
        Log.d("checkbuckets", "dX: "+dx+" dY: "+dy);
        Log.d("checkbuckets", "Scale: "+scale);
        float pivotX = child().getPivotX();
        float pivotY = child().getPivotY();

        for (SdkwBucketItem bucketItem : bucketItems) {
            float bittingX = (float) bucketItem.getX();
            float bittingY = (float) bucketItem.getY();
            float bittingH = (float) bucketItem.getH();
            float bittingW = (float) bucketItem.getW();

            // The bucket centre is mapped the way the child is transformed: pivot plus offset
            // times scale, plus translation. With pivot 500, bucket x 300, scale 2 and dx 0, the
            // centre lands at 100. A width of 40 then covers 40 on each side, giving minX 59 and
            // maxX 141.
            float minX = pivotX + (bittingX - pivotX) * scale + dx - bittingW * scale / 2 - 1;
            float maxX = pivotX + (bittingX - pivotX) * scale + dx + bittingW * scale / 2 + 1;

            if (clickX >= minX && clickX <= maxX) {

                float minY = pivotY + (bittingY - pivotY) * scale + dy - bittingH * scale / 2;
                float maxY = pivotY + (bittingY - pivotY) * scale + dy + bittingH * scale / 2;
                if (clickY > minY && clickY < maxY) {

                    return bucketItem;
                }
            }

        }
        return null;
    }

    /**
     * Index in the card's axis list of the first axis whose symbol equals axisSymbol, or -1 when
     * none does.
     */
    public int getAxisIdBySymbol(String axisSymbol) {
        SdkwKeyData.SdkwKeyDataCard keyDataCard = key.getKeyDataKey().getDataCard();
        List<SdkwKeyData.SdkwKeyDataAxis> dataAxes = keyDataCard.getDataAxisList();
        for (int i = 0; i < dataAxes.size(); i++) {
            SdkwKeyData.SdkwKeyDataAxis dataAxis = dataAxes.get(i);
            if (dataAxis.getSymbol().equals(axisSymbol)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same search in the spaces of axis axisId. axisId must be a valid index, since a -1 from
     * getAxisIdBySymbol makes List.get throw IndexOutOfBoundsException.
     */
    public int getSpaceIdBySymbol(int axisId, String spaceSymbol) {
        SdkwKeyData.SdkwKeyDataAxis dataAxis = key.getKeyDataKey().getDataCard().getDataAxisList().get(axisId);
        List<SdkwKeyData.SdkwKeyDataSpace> dataSpaces = dataAxis.getDataSpacesList();
        for (int i = 0; i < dataSpaces.size(); i++) {
            SdkwKeyData.SdkwKeyDataSpace dataSpace = dataSpaces.get(i);
            if (dataSpace.getSymbol().equals(spaceSymbol)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Let the ScaleGestureDetector inspect all events.
        mScaleDetector.onTouchEvent(ev);

        final int action = MotionEventCompat.getActionMasked(ev);

        return true;
    }



    @SuppressLint("ClickableViewAccessibility")
    public void init() {

        // The detector calls back onScaleBegin, onScale and onScaleEnd on this view as events are
        // fed to it below.
        ScaleGestureDetector mScaleDetector = new ScaleGestureDetector(getContext(), this);

        // One-element array so the anonymous listener can update the time of the last down event,
        // which it could not do with a captured local.
        final long[] lastClickTime = {0};


        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                int act = event.getAction() & MotionEvent.ACTION_MASK;

                switch(act)
                {
                    case MotionEvent.ACTION_DOWN:
                        long currentTime = System.currentTimeMillis();
                        long timeSinceLastClick = currentTime - lastClickTime[0];
                        // A second down within 300 ms of the previous one counts as a double tap.
                        // Clearing the stored time means a third quick tap starts a new sequence
                        // instead of counting as another double tap.
                        if(timeSinceLastClick < 300) {
                            //double tap
                            mode = Mode.RESET_ZOOM;
                            lastClickTime[0] = 0;
                        } else {
                            // too slow
                            lastClickTime[0] = currentTime;

                            float currentX = event.getX();
                            float currentY = event.getY();

                            // Only a tap that is not the second of a double tap hit-tests the
                            // buckets; a hit is reported to the listener as axis and space indexes
                            // plus symbols.
                            SdkwBucketItem bucketItem = getCurrentBuket(currentX, currentY);

                            if (bucketItem != null) {
                                int axisId = getAxisIdBySymbol(bucketItem.getAx());
                                int spaceId = getSpaceIdBySymbol(axisId, bucketItem.getSp());
                                try {
                                    directKeyModifyListener.onSpaceSelect(axisId, bucketItem.getAx(), spaceId, bucketItem.getSp());
                                } catch (InvalidModifyPanelAndroidException e) {
                                    e.printStackTrace();
                                }
                            }

                            // A drag starts only when zoomed. startX is offset by prevDx: with
                            // prevDx 100 and a down at x 400, startX is 300, and a move to 450
                            // gives dx 150.
                            if (scale > 1f) {
                                mode = Mode.DRAG;
                                startX = event.getX() - prevDx;
                                startY = event.getY() - prevDy;
                            }
                        }
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        mode = Mode.ZOOM;
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        mode = Mode.DRAG;
                        // With two fingers down, the finger that stays has the other index. The
                        // drag anchor is reset from its position and the current dx so the picture
                        // does not jump.
                        int remaining = event.getActionIndex() == 0 ? 1 : 0;
                        startX = event.getX(remaining) - dx;
                        startY = event.getY(remaining) - dy;
                        break;
                    case MotionEvent.ACTION_UP:
                        mode = Mode.NONE;
                        // Keeps the final translation for anchoring the next drag.
                        prevDx = dx;
                        prevDy = dy;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (mode == Mode.DRAG) {
                            dx = event.getX() - startX;
                            dy = event.getY() - startY;
                        }
                        break;
                }

                // The detector sees the event after the mode update, so onScale changes scale
                // before the limits below are recomputed.
                mScaleDetector.onTouchEvent(event);

                // RESET_ZOOM drops scale to 1, which makes both limits 0 and forces dx and dy back
                // to 0, restoring the unzoomed view.
                if ((mode == Mode.DRAG && scale >= MIN_ZOOM) || mode == Mode.ZOOM || mode == Mode.RESET_ZOOM) {
                    // This is needed to reset max dx and dy values after scaling.
                    if (mode == Mode.RESET_ZOOM) {
                        scale = MIN_ZOOM;
                    }
                    getParent().requestDisallowInterceptTouchEvent(true);
                    maxDx = (child().getWidth() - (child().getWidth() / scale)) / 2 * scale;
                    maxDy = (child().getHeight() - (child().getHeight() / scale)) / 2 * scale;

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
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

    /**
     * Multiplies scale by the step's factor and clamps the result to 1 to 3: scale 2 with factor
     * 1.8 gives 3.6, stored as 3. A factor whose sign differs from the previous one is skipped and
     * resets lastScaleFactor, so the next factor is applied.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();

        if (lastScaleFactor == 0f || (Math.signum(scaleFactor) == Math.signum(lastScaleFactor))) {
            scale *= scaleFactor;
            scale = Math.max(MIN_ZOOM, Math.min(scale, MAX_ZOOM));
            lastScaleFactor = scaleFactor;
        } else {
            lastScaleFactor = 0f;
        }

        return true;

    }

    /**
     * Applies the shared scale and translation to child 0, the inner layout holding all the key
     * views.
     */
    private void applyScaleAndTranslation() {
        child().setScaleX(scale);
        child().setScaleY(scale);
        child().setTranslationX(dx);
        child().setTranslationY(dy);
    }

    /**
     * Gives another view the same current scale and translation, so it can follow this view's
     * zoom.
     */
    public void applyScaleAndTranslation(View view) {
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setTranslationX(dx);
        view.setTranslationY(dy);
    }

    private View child() {
        return getChildAt(0);
    }
}
