/*
 * Image view that paints the key's bitting cells on top of its image content, one rectangle per
 * bucket of the key's image data. Each cell shows the current depth symbol and is filled pink when
 * that symbol is "#" or the space is constrained, white otherwise. A cell also gets a red outline
 * when its axis and space match the held selection. updateKey and the selectAxisSpace methods
 * replace the held key or selection and invalidate, so the next onDraw repaints every cell from
 * the new state. Nothing is outlined until a selectAxisSpace call, because the held symbols start
 * null.
 */
package com.dranolix.mobile.app.gui.key;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranolix.mobile.app.data.key.KeyData;
import com.dranolix.sdkw.SdkwKeyData;
import com.dranolix.ws.cad.svc.SdkwBucketItem;
import com.dranolix.ws.cad.svc.SdkwKeyImageData;

import java.util.List;

@SuppressLint("AppCompatCustomView")
public class CardPaintViewSvg extends AppCompatImageView implements KeyPaintView {

    private KeyData key;
    private Integer widthCard;
    private Integer heightCard;
    private String selectedAxisSymbol;
    private String selectedSpaceSymbol;

    public CardPaintViewSvg( Context context, @Nullable AttributeSet attrs, KeyData key , Integer width, Integer height) {
        super(context, attrs);
        this.key=key;
        widthCard=width;
        heightCard=height;
        setBackgroundColor(Color.TRANSPARENT);
        // The requested size goes into the existing layout params when the view has them,
        // otherwise into new ConstraintLayout params.
        if (getLayoutParams() != null) {
            getLayoutParams().width = width;
            getLayoutParams().height = height;
        }else {
            setLayoutParams(new ConstraintLayout.LayoutParams(width, height));
        }
        Log.e("CardPaintViewSvg", getWidth()+"x"+getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.d("CardPaintViewSvg", "onDraw");
        // Cells are drawn after super.onDraw, so they sit above the image content.
        drawBittings(canvas);
    }

    private void drawSingleBitting(Canvas canvas,float x,float y, float h, float w,boolean selected, boolean vincolato ,String valoreBit){

        int white = Color.rgb(255, 255, 255);
        int pink = Color.rgb(255, 196, 235);

        boolean isDash = valoreBit.equals("#");

        Path path = new Path();
        Paint p = new Paint();
        Paint p2 = new Paint();
        Paint p3 = new Paint();
        p2.setColor(Color.BLACK);
        // Text height follows the cell width: a 40-pixel-wide cell gets 32-pixel text.
        p2.setTextSize(w - 8);
        if(isDash || vincolato){
            p.setColor(pink);
        }else{
            p.setColor(white);
        }

        p.setStrokeCap(Paint.Cap.ROUND);
        // The rectangle is centred on x, y: for x = 100, y = 50, w = 40, h = 60 it spans 80,20 to
        // 120,80, and the same path is reused for the outline.
        path.addRect(x - (w / 2), y - (h / 2), x + (w / 2), y + (h / 2), Path.Direction.CW);
        path.close();
        canvas.drawPath(path, p);

        // The text baseline sits left of and below the centre; with the numbers above it starts at
        // about 93.3, 70.
        canvas.drawText(valoreBit, x - (w / 6), y + (h / 3), p2);

        // red outline around the selected cell
        if(selected){
            p3.setStrokeWidth(3);
            p3.setStyle(Paint.Style.STROKE);
            p3.setStrokeJoin(Paint.Join.ROUND);
            int rosso = Color.rgb(255, 0, 0);
            p3.setColor(rosso);//Path->contorno
            canvas.drawPath(path, p3);
        }
    }

    private void drawBittings(Canvas canvas) {
        SdkwKeyData.SdkwKeyDataCard dataCard = key.getKeyDataKey().getDataCard();
        SdkwKeyImageData keyImageData=key.getImageData();

        // Without image data there are no buckets, so nothing is drawn over the image.
        if (keyImageData!=null) {
            SdkwBucketItem[] listSdkwBucketItem=keyImageData.getBuckets();
            for (SdkwBucketItem sdkwBucketItem : listSdkwBucketItem) {
                float x = (float) sdkwBucketItem.getX();
                float y = (float) sdkwBucketItem.getY();
                float h = (float) sdkwBucketItem.getH();
                float w = (float) sdkwBucketItem.getW();
                // Bucket coordinates are used directly as canvas coordinates.
                String valoreBit = getCurrDepth(dataCard, sdkwBucketItem.getAx(), sdkwBucketItem.getSp());
                boolean selected = isSelected(sdkwBucketItem.getAx(), sdkwBucketItem.getSp());
                boolean vincolato = isConstrain(sdkwBucketItem.getAx(), sdkwBucketItem.getSp());
                drawSingleBitting(canvas, x, y, h, w, selected, vincolato, valoreBit);
            }
        }


    }

    /**
     * Returns the current depth symbol of the space matching both symbols, or "?" when no axis,
     * space, depth or symbol is found.
     */
    private String getCurrDepth(SdkwKeyData.SdkwKeyDataCard dataCard, String symbolAxis, String symbolSpace) {
        for (SdkwKeyData.SdkwKeyDataAxis dataAxis : dataCard.getDataAxisList()) {
            if (dataAxis.getSymbol().equals(symbolAxis)) {
                for (SdkwKeyData.SdkwKeyDataSpace dataSpace : dataAxis.getDataSpacesList()) {
                    if (dataSpace.getSymbol().equals(symbolSpace)) {
                        SdkwKeyData.SdkwKeyDataDepth d = dataSpace.getCurrentDepth();
                        if(d!=null) {
                            Character c=d.getSymbol();
                            if(c!=null)
                                return c+"";
                        }
                    }
                }
            }
        }
        return "?";
    }

    private boolean isSelected(String axisSymbol, String spaceSymbol) {
        // axisSymbol and spaceSymbol come from buckets and must be non-null; equals against a null
        // held symbol gives false.
        if(axisSymbol.equals(selectedAxisSymbol) && spaceSymbol.equals(selectedSpaceSymbol)){
            return true;
        }else{
            return false;
        }
    }

    private boolean isConstrain(String axisSymbol, String spaceSymbol) {
        return key.isConstainedCurrentSpace(axisSymbol, spaceSymbol);
    }

    public void updateKey(KeyData key){
        this.key=key;
        invalidate();
    }

    public void selectAxisSpace(String newSelectedAxisSymbol, String newSelectedSpaceSymbol){
        selectedAxisSymbol=newSelectedAxisSymbol;
        selectedSpaceSymbol=newSelectedSpaceSymbol;
        invalidate();
    }

    public void selectAxisSpace(KeyData newKey,String newSelectedAxisSymbol, String newSelectedSpaceSymbol){
        selectedAxisSymbol=newSelectedAxisSymbol;
        selectedSpaceSymbol=newSelectedSpaceSymbol;
        this.key=newKey;
        // Only invalidates, so the new key and selection appear on the next onDraw.
        invalidate();
    }
}
