/*
 * Paints one bitting cell of a key card for a single bucket item and forwards taps on it. onDraw
 * calls drawBittings, which looks up the current depth symbol for the item's axis and space.
 * drawSingleBitting then fills a rectangle centred on the item's position, writes the symbol and
 * outlines it in red when it matches the selected axis and space. updateKey and both
 * selectAxisSpace overloads replace the key or the selected symbols and call invalidate, so the
 * next onDraw repaints with them.
 */
package com.dranolix.mobile.app.gui.key;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranolix.mobile.app.data.key.KeyData;
import com.dranolix.sdkw.SdkwKeyData.SdkwKeyDataAxis;
import com.dranolix.sdkw.SdkwKeyData.SdkwKeyDataCard;
import com.dranolix.sdkw.SdkwKeyData.SdkwKeyDataDepth;
import com.dranolix.sdkw.SdkwKeyData.SdkwKeyDataSpace;
import com.dranolix.ws.cad.svc.SdkwBucketItem;

public class CardPaintViewZoomable extends AppCompatImageView implements KeyPaintView {
    private KeyData key;
    private Integer widthCard;
    private Integer heightCard;
    private String selectedAxisSymbol;
    private String selectedSpaceSymbol;
    private BittingClickListener bittingClickListener;
    private SdkwBucketItem bucketItem;

    public SdkwBucketItem getBucketItem() {
        return bucketItem;
    }

    /**
     * Width and height become the layout size in pixels, resizing existing layout params in place
     * or else creating ConstraintLayout params.
     */
    public CardPaintViewZoomable(Context context, AttributeSet attrs, KeyData key, Integer width, Integer height, BittingClickListener bittingClickListener, SdkwBucketItem bucketItem) {
        super(context, attrs);

        this.key = key;
        this.widthCard = width;
        this.heightCard = height;

        this.bittingClickListener = bittingClickListener;
        this.bucketItem = bucketItem;

        // A transparent background leaves only the painted cell visible.
        setBackgroundColor(Color.TRANSPARENT);
        if (getLayoutParams() != null) {
            getLayoutParams().width = width;
            getLayoutParams().height = height;
        } else {
            setLayoutParams(new ConstraintLayout.LayoutParams(width, height));
        }

        Log.e("CardPaintViewSvg", getWidth() + "x" + getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.d("CardPaintViewSvg", "onDraw");
        drawBittings(canvas);
    }

    /**
     * The rectangle spans w across and h down around (x, y): x=100, y=50, w=40, h=60 covers
     * 80..120 by 20..80.
     */
    private View drawSingleBitting(Canvas canvas, float x, float y, float h, float w, boolean select, boolean isConstrain, String bitting, SdkwBucketItem bucketItem) {
        View item = new ImageView(getContext());
        int back = Color.rgb(255, 255, 255);
        int constrain = Color.rgb(255, 196, 235);

        Path path = new Path();
        Paint paint = new Paint();
        Paint textPaint = new Paint();
        Paint paintSelect = new Paint();

        textPaint.setColor(Color.BLACK);
        // Text size follows cell width: w=40 gives 32.
        textPaint.setTextSize(w - 8);
        // A depth of '#', or a space the key reports as constrained, gets the pink fill; all
        // others are white.
        if (bitting.equals("#") == true || isConstrain == true) {
            paint.setColor(constrain);
        } else {
            paint.setColor(back);
        }
        paint.setStrokeCap(Paint.Cap.ROUND);
        path.addRect(x - w / 2.0f, y - h / 2.0f,
                x + w / 2.0f, y + h / 2.0f, Path.Direction.CW);
        path.close();
        canvas.drawPath(path, paint);

        // Text starts a sixth of the width left of centre, with its baseline a third of the height
        // below it: (93.3, 70) for the numbers above.
        canvas.drawText(bitting, x - w / 6.0f, y + h / 3.0f, textPaint);
        // Drawn last on the same path, the red outline sits over both fill and text.
        if (select == true) {
            paintSelect.setStrokeWidth(3);
            paintSelect.setStyle(Paint.Style.STROKE);
            paintSelect.setStrokeJoin(Paint.Join.ROUND);
            paintSelect.setColor(Color.rgb(255, 0, 0));
            canvas.drawPath(path, paintSelect);
        }
        item.draw(canvas);
        return item;
    }

    /**
     * Nothing is painted and no click listener is set unless the key has image data; each such
     * draw replaces the listener.
     */
    private void drawBittings(Canvas canvas) {
        SdkwKeyDataCard card = key.getKeyDataKey().getDataCard();
        if (key.getImageData() != null) {
            drawSingleBitting(canvas, (float)bucketItem.getX(), (float)bucketItem.getY(),
                    (float)bucketItem.getH(), (float)bucketItem.getW(), isSelected(bucketItem.getAx(), bucketItem.getSp()),
                    isConstrain(bucketItem.getAx(), bucketItem.getSp()), getCurrDepth(card, bucketItem.getAx(), bucketItem.getSp()), bucketItem);

            this.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bittingClickListener.onBittingSelected(bucketItem);
                }
            });
        }
    }

    /**
     * Finds the axis, then the space, by symbol and returns its current depth symbol as a string;
     * a missing axis or space, a null depth or a null symbol falls through to "?".
     */
    private String getCurrDepth(SdkwKeyDataCard card, String axSymbol, String sp) {
        for(SdkwKeyDataAxis dataAxis: card.getDataAxisList()) {
            if(dataAxis.getSymbol().equals(axSymbol)) {
                for(SdkwKeyDataSpace dataSpace:dataAxis.getDataSpacesList()) {
                    if(dataSpace.getSymbol().equals(sp)) {
                        SdkwKeyDataDepth depth = dataSpace.getCurrentDepth();
                        if(depth != null) {
                            Character depthSymbol = depth.getSymbol();
                            if (depthSymbol != null)
                                return depthSymbol + "";
                        }
                    }
                }
            }
        }
        return "?";
    }

    private boolean isSelected(String ax, String sp) {

        // Both symbols must match; until selectAxisSpace is called they are null and no cell is
        // outlined.
        if(ax.equals(selectedAxisSymbol) && sp.equals(selectedSpaceSymbol)) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isConstrain(String ax, String sp) {
        return key.isConstainedCurrentSpace(ax, sp);
    }

    public void updateKey(KeyData keyData) {
        this.key = keyData;
        invalidate();
    }

    public void selectAxisSpace(String ax, String sp) {
        this.selectedAxisSymbol = ax;
        this.selectedSpaceSymbol = sp;
        invalidate();
    }

    /**
     * Also swaps in the given key before the redraw.
     */
    public void selectAxisSpace(KeyData key, String ax, String sp) {
        this.selectedAxisSymbol = ax;
        this.selectedSpaceSymbol = sp;
        this.key = key;
        invalidate();
    }

    /**
     * Receives the bucket item of the tapped cell.
     */
    public interface BittingClickListener {
        void onBittingSelected(SdkwBucketItem bucketItem);
    }
}
