/*
 * Draws a key blade outline sized from the view's current width and height, square at the left end
 * and chamfered at the right end, with a red vertical stop line and a downward arrow at the
 * blade's right end. Each onDraw rebuilds all paths and paints through buildPath_laser_tip, then
 * paints the fill, the black border on top of it, the stop line and the arrow. The key data passed
 * to the constructor goes to the base class and is not read here.
 */
package com.dranolix.mobile.app.gui.key.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.dranolix.mobile.app.gui.key.KeyPaintViewBase;
import com.dranolix.sdkw.SdkwKeyData;

public class DimpleTipKeyPaintView extends KeyPaintViewBase {
    private Path pathBlade;
    private Path pathStop;
    private Path pathStopArrow;

    private Paint drawBlade;
    private Paint drawBladeBorder;
    private Paint drawStop;
    /**
     * Defaults only; the view size overwrites them on every rebuild.
     */
    private float bladeWith = 200f;
    private float bladeLenght = 400f;
    private float yOffsetFromTop = 0f;
    private float xOffsetFromLeft = 0f;
    private float bladeLineBorderSize = 3f;
    private float stopLineBorderSize = 3f;

    public DimpleTipKeyPaintView(Context context, SdkwKeyData.SdkwKeyDataKey sdkwKeyData) {
        super(context, sdkwKeyData);
    }

    private void buildPath_laser_tip() {

        //retrieve size from view height
        this.bladeWith = this.getHeight() / 2;

        //retrieve size from view width
        this.bladeLenght = this.getWidth() - 80;
        // Blade width comes from half the height using integer division, and blade length from the
        // width minus 80, which leaves 40 px margins on both sides.
        this.xOffsetFromLeft = 40f;
        // With height 300 the blade width is 150, so the blade's top edge sits at y 85.
        this.yOffsetFromTop = this.bladeWith / 2 + 10f;

        this.setBackgroundColor(Color.TRANSPARENT);

        // All the +0f terms mean the outline has no shoulder step: the left side is straight, and
        // the right end is chamfered 50 px across and 25 px down at both corners. With width 480
        // and height 300, the blade spans x 40 to 440 and y 85 to 210, since its height is the
        // blade width minus 25.
        pathBlade = new Path();
        pathBlade.moveTo(this.xOffsetFromLeft , this.yOffsetFromTop);
        pathBlade.lineTo(this.xOffsetFromLeft + 0f, this.yOffsetFromTop);
        pathBlade.lineTo(this.xOffsetFromLeft + 0f, this.yOffsetFromTop + 0f);

        pathBlade.lineTo(this.xOffsetFromLeft + 0f + this.bladeLenght - 50f, this.yOffsetFromTop + 0f);
        pathBlade.lineTo(this.xOffsetFromLeft + 0f + this.bladeLenght, this.yOffsetFromTop + 0f + 25f);

        pathBlade.lineTo(this.xOffsetFromLeft + 0f + this.bladeLenght, this.yOffsetFromTop + 0f + this.bladeWith - 25f - 25f);
        pathBlade.lineTo(this.xOffsetFromLeft + 0f + this.bladeLenght - 50f, this.yOffsetFromTop + 0f + this.bladeWith - 25f);


        pathBlade.lineTo(this.xOffsetFromLeft + 0f, this.yOffsetFromTop + 0f + this.bladeWith - 25f);
        pathBlade.lineTo(this.xOffsetFromLeft + 0f, this.yOffsetFromTop + 0f + 0f + this.bladeWith - 25f);
        pathBlade.lineTo(this.xOffsetFromLeft, this.yOffsetFromTop + 0f + 0f + this.bladeWith - 25f);
        pathBlade.close();

        this.drawBlade = new Paint();
        this.drawBlade.setColor(Color.rgb(199, 169, 117));
        this.drawBlade.setAntiAlias(true);
        this.drawBlade.setStyle(Paint.Style.FILL_AND_STROKE);


        // Drawn after the fill using the same path, so the outline covers the fill's edge.
        this.drawBladeBorder = new Paint();
        this.drawBladeBorder.setColor(Color.BLACK);
        this.drawBladeBorder.setAntiAlias(true);
        this.drawBladeBorder.setStrokeWidth(this.bladeLineBorderSize);
        this.drawBladeBorder.setStyle(Paint.Style.STROKE);
        this.drawBladeBorder.setStrokeJoin(Paint.Join.ROUND);
        this.drawBladeBorder.setStrokeCap(Paint.Cap.ROUND);


        // Stop line at the blade's right end, x offset plus length (440 in the example), from 50
        // above to 25 below the top edge.
        pathStop = new Path();
        pathStop.moveTo(0f + this.xOffsetFromLeft+ this.bladeLenght, this.yOffsetFromTop - 50f);
        pathStop.lineTo(0f + this.xOffsetFromLeft+ this.bladeLenght, this.yOffsetFromTop + 25f);
        pathStop.close();

        this.drawStop = new Paint();
        this.drawStop.setColor(Color.RED);
        this.drawStop.setAntiAlias(true);
        this.drawStop.setStrokeWidth(this.stopLineBorderSize);
        this.drawStop.setStyle(Paint.Style.FILL_AND_STROKE);


        // Arrow base is 20 px wide and 20 px above the top edge, pointing down to the top edge at
        // the right end; the duplicated final point does not change the triangle.
        this.pathStopArrow = new Path();
        this.pathStopArrow.moveTo(0f+ this.xOffsetFromLeft -10f + this.bladeLenght, this.yOffsetFromTop - 20f);
        this.pathStopArrow.lineTo(0f+ this.xOffsetFromLeft + 10f + this.bladeLenght, this.yOffsetFromTop - 20f);
        this.pathStopArrow.lineTo(0f+ this.xOffsetFromLeft + this.bladeLenght, this.yOffsetFromTop);
        this.pathStopArrow.lineTo(0f+ this.xOffsetFromLeft+ this.bladeLenght, this.yOffsetFromTop);
        this.pathStopArrow.close();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on every draw, so the geometry follows the current view size.
        this.buildPath_laser_tip();
        canvas.drawPath(pathBlade, drawBlade);
        canvas.drawPath(pathBlade, drawBladeBorder);
        canvas.drawPath(pathStop, drawStop);
        canvas.drawPath(pathStopArrow, drawStop);
    }
}
