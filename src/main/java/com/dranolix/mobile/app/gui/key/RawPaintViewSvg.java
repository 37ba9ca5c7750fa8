/*
 * Shows a key's SVG image by parsing the SVG text held in the KeyData, rendering it to a Picture
 * and setting that picture as the view's background. The constructor stores the optional size and
 * the key, makes the view fill its parent, then draws at once; updateKeyData swaps the key and
 * draws again.
 */
package com.dranolix.mobile.app.gui.key;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.PictureDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.dranolix.mobile.app.data.key.KeyData;

@SuppressLint("ViewConstructor")
public class RawPaintViewSvg extends AppCompatImageView {

    /**
     * Width and height may be null; if either is null the SVG is rendered at its own document
     * size, otherwise at exactly these dimensions.
     */
    private Integer width;
    private Integer height;

    private KeyData key;


    public RawPaintViewSvg(Context context, AttributeSet attrs, KeyData key, Integer width, Integer height) {
        super(context, attrs);
        this.width = width;
        this.height = height;
        this.key = key;
        if (this.getLayoutParams() != null){
            this.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            this.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            // With no layout params yet, ConstraintLayout params filling both axes are created so
            // the view still spans its parent.
            this.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        drawKey();
    }

    private void drawKey() {
        SVG svg = null;
        try {
            // A parse failure is caught below and only printed, so the previous background stays
            // in place.
            svg = SVG.getFromString(this.key.getImageData().getImage());
            PictureDrawable pictureDrawable;
            if ( width == null || height == null){
                pictureDrawable = new PictureDrawable(svg.renderToPicture());
            } else{
                pictureDrawable = new PictureDrawable(svg.renderToPicture(this.width , this.height));
            }

            // Set as the background rather than the image, so the picture is drawn across the
            // view's bounds.
            this.setBackground(pictureDrawable);

        } catch (SVGParseException e) {
            e.printStackTrace();
        }


    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Default image drawing runs first; this override only adds a log line.
        Log.d("RawPaintViewSvg", "onDraw");
    }

    public void updateKeyData(KeyData keyData) {
        this.key = keyData;
        drawKey();
    }
}
