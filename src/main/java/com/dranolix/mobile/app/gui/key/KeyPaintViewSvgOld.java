/*
 * Paints a key image and its bitting cells on a single View. drawKey parses the SVG string from
 * the image data and sets the rendered picture as the background, sized to the given width and
 * height when both are set. In onDraw, each bucket of the image data gets a box with a depth
 * symbol drawn over the background. The public select and depth methods go through the private
 * drawSingleBitting, which stores one pending change and calls invalidate. onDraw then commits
 * that change into bucketViews and repaints every bucket from the map.
 */
package com.dranolix.mobile.app.gui.key;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.dranolix.ws.cad.svc.SdkwBucketItem;
import com.dranolix.ws.cad.svc.SdkwKeyImageData;

/**
 * <p/>
 * VECCHIA VERSIONE DELLA VISTA KEYPAINT
 * DISEGNA IL SVG IMAGE DATA COME SFONDO DELLA VISTA
 * DISEGNA INOLTRE I SINGOLI BITTING UTILIZZANDO UN PATH UTILE PER IL CAMBIO DI COLORE
 */
@Deprecated
public class KeyPaintViewSvgOld extends View implements KeyPaintView {

    private SdkwKeyImageData imageData;
    private Integer widthKeyView;
    private Integer heightKeyView;

    private boolean initialized = false;
    /**
     * Pending change written by drawSingleBitting(String, ...) and consumed by the next onDraw; a
     * second change before that draw overwrites the first.
     */
    private SdkwBucketItem changedBucket = null;
    private String currentDepth = null;
    private boolean changedBucketSelected = false;
    /**
     * Keyed by the bucket item found by getSdkwBucket; entries are only added or replaced, never
     * removed.
     */
    private final Map<SdkwBucketItem, BucketView> bucketViews = new HashMap<>();

    public KeyPaintViewSvgOld(Context context, AttributeSet attrs, SdkwKeyImageData imageData, Integer widthKeyView, Integer heightKeyView) {
        super(context, attrs);

        this.imageData = imageData;
        this.widthKeyView = widthKeyView;
        this.heightKeyView = heightKeyView;

        Log.d("KeyPaintViewSvg", "W=[" + widthKeyView + "] H=[" + heightKeyView + "]");
        drawKey();
    }

    /**
     * On a parse error the stack trace is printed and the previous background stays in place.
     */
    private void drawKey() {
        try {
            SVG svg = SVG.getFromString(imageData.getImage());
            Picture picture;

            // Both sizes must be non-null for the sized render; otherwise the SVG's own size is
            // used.
            if (widthKeyView != null && heightKeyView != null) {
                // Draw with size specified
                picture = svg.renderToPicture(widthKeyView, heightKeyView);
            } else {
                // Draw with default size
                picture = svg.renderToPicture();
            }
            PictureDrawable svgDrawable = new PictureDrawable(picture);
            setBackground(svgDrawable);
        } catch (SVGParseException e) {
            e.printStackTrace();
        }
    }


    /**
     * Every draw records the pending bucket, if any, and then paints every bucket with its last
     * recorded state, or unselected with "?" when none has been recorded.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Log.d("tracciadisegno", "onDraw: DISEGNOOOOOOOOOOOOOOOOOOOOOOO!!!!!!!");
        if (!initialized) {
            initialized = true;
        }
        // A change whose axis and space matched no bucket leaves changedBucket null, so it is not
        // recorded here.
        if (changedBucket != null && currentDepth != null) {
            bucketViews.put(changedBucket, new BucketView(changedBucket, changedBucketSelected, currentDepth));
            changedBucket = null;
            currentDepth = null;
            changedBucketSelected = false;
        }
        drawInitialBittings(canvas);
    }

    private void drawInitialBittings(Canvas canvas) {
        for (SdkwBucketItem bucket : imageData.getBuckets()) {
            BucketView view = bucketViews.get(bucket);
            drawSingleBitting(
                    canvas,
                    (float) bucket.getX(),
                    (float) bucket.getY(),
                    (float) bucket.getH(),
                    (float) bucket.getW(),
                    view != null && view.isSelected(),
                    view != null ? view.getDepthSymbol() : "?");
        }
    }

    /**
     * Draws a w by h box centred on (x, y), yellow when selected and light green otherwise, then a
     * 3 px black outline and the symbol in 40 px black text. For x 100, y 200, w 60, h 90 the box
     * spans 70 to 130 by 155 to 245, and the text baseline starts at (90, 230).
     */
    private void drawSingleBitting(Canvas canvas, float x, float y, float h, float w, boolean isSelected, String depthSymbol) {
        int light_green = Color.rgb(191, 255, 191);
        int yellow = Color.rgb(255, 255, 0);
        int color = isSelected ? yellow : light_green;

        Path path = new Path();
        Paint painterText = new Paint();
        Paint painterBox = new Paint();
        Paint painterBorders = new Paint();
        painterText.setColor(Color.BLACK);
        painterText.setTextSize(40);
        painterBox.setColor(color);
        painterBox.setStrokeCap(Paint.Cap.ROUND);
        painterBorders.setStrokeWidth(3);
        painterBorders.setStyle(Paint.Style.STROKE);

        path.addRect(
                (x - w / 2),
                (y - h / 2),
                (x + w / 2),
                (y + h / 2),
                Path.Direction.CW);
        path.close();
        canvas.drawPath(path, painterBox);
        canvas.drawPath(path, painterBorders);
        // Draw bitting text
        canvas.drawText(depthSymbol, x - w / 6, y + h / 3, painterText);

    }

    /**
     * Records the change and schedules a redraw; a null depth is stored as "?". Nothing is painted
     * here, since painting happens only in onDraw.
     */
    private void drawSingleBitting(String axisSymbol, String spaceSymbol, Character depthSymbol, boolean select) {
        Log.e("drawSingleBitting", "axisId=[" + axisSymbol + "] spaceId=[" + spaceSymbol + "] depth=[" + depthSymbol + "] select=[" + select + "]");
        changedBucket = getSdkwBucket(axisSymbol, spaceSymbol);
        changedBucketSelected = select;
        if (depthSymbol == null) {
            currentDepth = "?";
        } else {
            currentDepth = "" + depthSymbol;
        }
        invalidate();
    }

    /**
     * First bucket whose axis and space symbols both equal the arguments, or null when none
     * matches or no image data is set.
     */
    private SdkwBucketItem getSdkwBucket(String axisSymbol, String spaceSymbol) {
        if (imageData == null) {
            return null;
        }
        for (SdkwBucketItem bucket : imageData.getBuckets()) {
            if (bucket.getAx().equals(axisSymbol) && bucket.getSp().equals(spaceSymbol)) {
                return bucket;
            }
        }
        return null;
    }

    /**
     * Replaces the image data and background; the new buckets are painted on the next draw.
     */
    public void updateKey(SdkwKeyImageData imgData) {
        imageData = imgData;
        drawKey();
    }

    /**
     * Selecting and setting the current depth both record the bucket as selected, while
     * setDepthSymbol records it unselected. Other buckets keep their recorded state.
     */
    public void selectAxisSpace(String axisSymbol, String spaceSymbol, Character depthSymbol) {
        drawSingleBitting(axisSymbol, spaceSymbol, depthSymbol, true);
    }

    public void setCurrentDepthSymbol(String currentAxisSymbol, String currentAxisSpaceSymbol, Character depthSymbol) {
        drawSingleBitting(currentAxisSymbol, currentAxisSpaceSymbol, depthSymbol, true);
    }

    public void setDepthSymbol(String axisSymbol, String spaceSymbol, Character depthSymbol) {
        drawSingleBitting(axisSymbol, spaceSymbol, depthSymbol, false);
    }

    /**
     * How one bucket was last recorded for drawing: whether it is highlighted and which depth
     * symbol it shows.
     */
    public class BucketView {
        private SdkwBucketItem sdkwBucketItem;
        private boolean selected;
        private String depthSymbol;

        public BucketView(SdkwBucketItem sdkwBucketItem, boolean selected, String depthSymbol) {
            this.sdkwBucketItem = sdkwBucketItem;
            this.selected = selected;
            this.depthSymbol = depthSymbol;
        }

        public SdkwBucketItem getSdkwBucketItem() {
            return sdkwBucketItem;
        }

        public void setSdkwBucketItem(SdkwBucketItem sdkwBucketItem) {
            this.sdkwBucketItem = sdkwBucketItem;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getDepthSymbol() {
            return depthSymbol;
        }

        public void setDepthSymbol(String depthSymbol) {
            this.depthSymbol = depthSymbol;
        }
    }
}
