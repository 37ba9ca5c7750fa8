/*
 * Draws a key tip from the view's current size: a filled blade with a black border whose right end
 * tapers to a flat edge, plus a red vertical stop line and a small red triangle at that end.
 * onDraw calls buildPath_laser_tip on every draw, which recomputes all sizes, paths and paints
 * from getWidth and getHeight before the four drawPath calls. The fields hold only what the last
 * build produced, so the shape follows size changes without other state.
 */
package com.dranolix.mobile.app.gui.key.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.dranolix.mobile.app.gui.key.KeyPaintViewBase;
import com.dranolix.sdkw.SdkwKeyData;

/**
 * laser double blades tip key UI manager
 *
 */
public class LaserDoubleExternalTipKeyPaintView extends KeyPaintViewBase {

    private float bladeWith = 200f;
    private float bladeLenght = 400f;  
    private float yOffsetFromTop = 0;
    private float xOffsetFromLeft = 0;
    private Path pathBlade;
    private Paint drawBlade;
    private float bladeLineBorderSize = 3f;
    private Paint drawBladeBorder;
    private Path pathStop;
    private Path pathStopArrow;
    private Paint drawStop;
    private float stopLineBorderSize = 3f;
    
    public LaserDoubleExternalTipKeyPaintView(Context context, SdkwKeyData.SdkwKeyDataKey key) {
        super(context, key);
    }

    private void buildPath_laser_tip(){
    	// getHeight()/2 is integer division before widening to float. Example: height 200 and
    	// width 480 give bladeWith 100, bladeLenght 400, yOffsetFromTop 60 and xOffsetFromLeft 40.
    	bladeWith = this.getHeight()/2;
    	bladeLenght = this.getWidth() - 80;
    	yOffsetFromTop = bladeWith/2+10;
    	xOffsetFromLeft = 40;
    	this.setBackgroundColor(Color.TRANSPARENT);
    	pathBlade = new Path();
    	pathBlade.moveTo( xOffsetFromLeft, yOffsetFromTop);
    	pathBlade.lineTo( xOffsetFromLeft+0, yOffsetFromTop);
    	pathBlade.lineTo( xOffsetFromLeft+0, yOffsetFromTop+0);
    	// With the example sizes the outline runs from (40,60) along the top to (390,60), slants
    	// down to (440,85), drops to (440,110), slants back to (390,135), then runs along the
    	// bottom to (40,135). Each taper is 25 px on a blade that is bladeWith - 25 tall.
    	pathBlade.lineTo( xOffsetFromLeft+0 + bladeLenght - 50, yOffsetFromTop+0);
    	pathBlade.lineTo( xOffsetFromLeft+0 + bladeLenght, yOffsetFromTop+0+25);
    	pathBlade.lineTo( xOffsetFromLeft+0 + bladeLenght, yOffsetFromTop+0+ bladeWith - 25 - 25);
    	pathBlade.lineTo( xOffsetFromLeft+0 + bladeLenght - 50, yOffsetFromTop+0 + bladeWith - 25);
    	pathBlade.lineTo( xOffsetFromLeft+0, yOffsetFromTop+0+ bladeWith - 25);
    	pathBlade.lineTo( xOffsetFromLeft+0, yOffsetFromTop+0+0+ bladeWith - 25);
        pathBlade.lineTo( xOffsetFromLeft, yOffsetFromTop+0+0+ bladeWith - 25);
    	pathBlade.close();
    	
    	
    	drawBlade = new Paint();
        drawBlade.setColor(Color.rgb(199,169,117)); 
        drawBlade.setAntiAlias(true); 
        // FILL_AND_STROKE uses the default stroke width, so the fill barely grows past the path.
        // The separate border paint draws the visible edge.
        drawBlade.setStyle(Paint.Style.FILL_AND_STROKE); 
       

        
        drawBladeBorder = new Paint();
        drawBladeBorder.setColor(Color.BLACK); 
        drawBladeBorder.setAntiAlias(true); 
        drawBladeBorder.setStrokeWidth(bladeLineBorderSize);
        drawBladeBorder.setStyle(Paint.Style.STROKE);
        drawBladeBorder.setStrokeJoin(Paint.Join.ROUND);
        drawBladeBorder.setStrokeCap(Paint.Cap.ROUND);
        
        pathStop = new Path();
        // The stop line is vertical at the blade's right end, from 50 px above the blade top to 25
        // px below it. With the example sizes it runs from (440,10) to (440,85).
        pathStop.moveTo( xOffsetFromLeft+0 + bladeLenght, yOffsetFromTop-50);
    	pathStop.lineTo( xOffsetFromLeft+0 + bladeLenght, yOffsetFromTop+0+25);
    	pathStop.close();
    	
    	drawStop = new Paint();
    	drawStop.setColor(Color.RED); 
    	drawStop.setAntiAlias(true); 
        drawStop.setStrokeWidth(stopLineBorderSize);
        drawStop.setStyle(Paint.Style.FILL_AND_STROKE);
    	
    	pathStopArrow = new Path();
        // The triangle is 20 px wide, 20 px above the blade top, and points down to it. With the
        // example sizes its corners are (430,40), (450,40) and (440,60).
        pathStopArrow.moveTo( xOffsetFromLeft+0 - 10 + bladeLenght, yOffsetFromTop-20);
    	pathStopArrow.lineTo( xOffsetFromLeft+0 + 10 + bladeLenght, yOffsetFromTop-20);
    	pathStopArrow.lineTo( xOffsetFromLeft+0 + bladeLenght, yOffsetFromTop);
    	pathStopArrow.lineTo( xOffsetFromLeft+0 + bladeLenght, yOffsetFromTop);
    	pathStopArrow.close();
    	
    }

    @Override
    protected void onDraw(Canvas canvas) {
    	// The paths are rebuilt here because width and height are only known after layout. The
    	// build also resets the background to transparent on every frame.
    	buildPath_laser_tip(); 
        
    	// The fill is drawn before the border so the black stroke stays visible on top of it.
    	canvas.drawPath(pathBlade, drawBlade); 
        canvas.drawPath(pathBlade, drawBladeBorder);
        canvas.drawPath(pathStop, drawStop);
        // It reuses the stop paint, which is FILL_AND_STROKE, so the triangle is drawn filled.
        canvas.drawPath(pathStopArrow, drawStop);
        
        
    }
     
   

}
