/*
 * Draws a key blade outline whose size follows the view's current width and height, with a red
 * vertical stop line and a downward arrow near the blade's left shoulder. Each onDraw rebuilds
 * every path and paint through buildPath_laser_tip, then paints the fill, the black border over
 * it, the stop line and the arrow, in that order. The key data passed to the constructor is handed
 * to the base class and is not read here.
 */
package com.dranolix.mobile.app.gui.key.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.dranolix.mobile.app.gui.key.KeyPaintViewBase;
import com.dranolix.sdkw.SdkwKeyData;

public class DimpleShouderKeyPaintView extends KeyPaintViewBase {
    private Path pathBlade;
    private Path pathStop;
    private Path pathStopArrow;

    private Paint drawBlade;
    private Paint drawBladeBorder;
    private Paint drawStop;
    /**
     * These starting values are replaced from the view size each time the paths are rebuilt.
     */
    private float bladeWith = 200f;
    private float bladeLenght = 400f;
    private float yOffsetFromTop = 0f;
    private float xOffsetFromLeft = 0f;
    private float bladeLineBorderSize = 3f;
    private float stopLineBorderSize = 3f;

    public DimpleShouderKeyPaintView(Context context, SdkwKeyData.SdkwKeyDataKey sdkwKeyData) {
        super(context, sdkwKeyData);
    }

    private void buildPath_laser_tip() {

        //retrieve size from view height
        this.bladeWith = this.getHeight() / 2;

        //retrieve size from view width
        this.bladeLenght = this.getWidth() - 80;
        // Blade width is half the view height using integer division (height 301 gives 150), and
        // blade length is the width minus 80, leaving a 40 px margin at each side.
        this.xOffsetFromLeft = 40f;
        // With height 300 the blade width is 150, which puts the top at 85.
        this.yOffsetFromTop = this.bladeWith / 2 + 10f;

        this.setBackgroundColor(Color.TRANSPARENT);

        // The outline has a 25 px step at the top and bottom of the left end and a right end
        // chamfered 50 px across by 25 px down. With width 480 and height 300, the body runs from
        // y 110 to 235, the left end from 85 to 260, and the tip reaches x 465.
        pathBlade = new Path();
        pathBlade.moveTo(this.xOffsetFromLeft, this.yOffsetFromTop);
        pathBlade.lineTo(this.xOffsetFromLeft + 25f, this.yOffsetFromTop);
        pathBlade.lineTo(this.xOffsetFromLeft + 25f, this.yOffsetFromTop + 25f);

        pathBlade.lineTo(this.xOffsetFromLeft + 25f + this.bladeLenght - 50f, this.yOffsetFromTop + 25f);
        pathBlade.lineTo(this.xOffsetFromLeft + 25f + this.bladeLenght, this.yOffsetFromTop + 25f + 25f);

        pathBlade.lineTo(this.xOffsetFromLeft + 25f + this.bladeLenght, this.yOffsetFromTop + 25f + this.bladeWith - 25f - 25f);
        pathBlade.lineTo(this.xOffsetFromLeft + 25f + this.bladeLenght - 50f, this.yOffsetFromTop + 25f + this.bladeWith - 25f);


        pathBlade.lineTo(this.xOffsetFromLeft + 25f, this.yOffsetFromTop + 25f + this.bladeWith - 25f);
        pathBlade.lineTo(this.xOffsetFromLeft + 25f, this.yOffsetFromTop + 25f + 25f + this.bladeWith - 25f);
        pathBlade.lineTo(this.xOffsetFromLeft, this.yOffsetFromTop + 25f + 25f + this.bladeWith - 25f);
        pathBlade.close();

        this.drawBlade = new Paint();
        this.drawBlade.setColor(Color.rgb(199, 169, 117));
        this.drawBlade.setAntiAlias(true);
        this.drawBlade.setStyle(Paint.Style.FILL_AND_STROKE);


        // Drawn after the fill with the same path, so the black outline sits on top of the blade
        // colour.
        this.drawBladeBorder = new Paint();
        this.drawBladeBorder.setColor(Color.BLACK);
        this.drawBladeBorder.setAntiAlias(true);
        this.drawBladeBorder.setStrokeWidth(this.bladeLineBorderSize);
        this.drawBladeBorder.setStyle(Paint.Style.STROKE);
        this.drawBladeBorder.setStrokeJoin(Paint.Join.ROUND);
        this.drawBladeBorder.setStrokeCap(Paint.Cap.ROUND);


        // Vertical stop line at the shoulder, x offset plus 25, running from 50 above to 25 below
        // the top offset: x 65 from y 35 to 110 in the 300-high example.
        pathStop = new Path();
        pathStop.moveTo(this.xOffsetFromLeft + 25f, this.yOffsetFromTop - 50f);
        pathStop.lineTo(this.xOffsetFromLeft + 25f, this.yOffsetFromTop + 25f);
        pathStop.close();

        this.drawStop = new Paint();
        this.drawStop.setColor(Color.RED);
        this.drawStop.setAntiAlias(true);
        this.drawStop.setStrokeWidth(this.stopLineBorderSize);
        this.drawStop.setStyle(Paint.Style.FILL_AND_STROKE);


        // Triangle 20 px wide, with its base 20 px above the top offset, pointing down to the top
        // offset; the repeated last point adds nothing to the shape.
        this.pathStopArrow = new Path();
        this.pathStopArrow.moveTo(this.xOffsetFromLeft + 25f - 10f, this.yOffsetFromTop - 20f);
        this.pathStopArrow.lineTo(this.xOffsetFromLeft + 25f + 10f, this.yOffsetFromTop - 20f);
        this.pathStopArrow.lineTo(this.xOffsetFromLeft + 25f, this.yOffsetFromTop);
        this.pathStopArrow.lineTo(this.xOffsetFromLeft + 25f, this.yOffsetFromTop);
        this.pathStopArrow.close();

    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Rebuilding on every draw keeps the shape in step with the view's current size.
        this.buildPath_laser_tip();
        canvas.drawPath(pathBlade, drawBlade);
        canvas.drawPath(pathBlade, drawBladeBorder);
        canvas.drawPath(pathStop, drawStop);
        canvas.drawPath(pathStopArrow, drawStop);
    }
}
