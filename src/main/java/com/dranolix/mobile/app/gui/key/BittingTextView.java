/*
 * Text view that places itself over one bucket cell of a key image inside a ConstraintLayout,
 * using the bucket's centre and size. It holds the key data and the axis and space symbols of the
 * selected cell; these start as its own bucket's symbols, so a new view treats its own cell as
 * selected. drawSingleCell does the positioning and styling, while the selectAxisSpace and
 * updateKey methods change the held state. The three-argument selectAxisSpace re-runs
 * drawSingleCell and takes focus; the other two only invalidate.
 */
package com.dranolix.mobile.app.gui.key;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.data.key.KeyData;
import com.dranolix.sdkw.SdkwKeyData;
import com.dranolix.ws.cad.svc.SdkwBucketItem;

@SuppressLint("AppCompatCustomView")
public class BittingTextView extends AppCompatTextView {

    private KeyData key;
    SdkwBucketItem bucketItem;

    private String selectedAxisSymbol;
    private String selectedSpaceSymbol;
    public BittingTextView(@NonNull Context context, SdkwBucketItem sdkwBucketItem, KeyData key) {
        super(context);
        this.bucketItem=sdkwBucketItem;
        this.key=key;
        selectedAxisSymbol=sdkwBucketItem.getAx();
        selectedSpaceSymbol=sdkwBucketItem.getSp();

    }

    public KeyData getKey() {
        return key;
    }

    public SdkwBucketItem getBucketItem() {
        return bucketItem;
    }

    public void setBucketItem(SdkwBucketItem bucketItem) {
        this.bucketItem = bucketItem;
    }

    /**
     * Delegates to drawSingleCell(); isTime does not change the result.
     */
    public void drawSingleCell(boolean isTime) {
        drawSingleCell();
    }

    public void drawSingleCell() {

        SdkwKeyData.SdkwKeyDataCard dataCard = key.getKeyDataKey().getDataCard();
        float x = (float) bucketItem.getX();
        float y = (float) bucketItem.getY();
        float h = (float) bucketItem.getH();
        float w = (float) bucketItem.getW();
        // the bucket coordinates are the cell centre
        setX(x - (w / 2));
        setY(y - (h / 2));
        // Width and height are truncated to whole pixels for the layout parameters.
        setLayoutParams(new ConstraintLayout.LayoutParams((int) w, (int) h));

        String valoreBit = getCurrDepth(dataCard, bucketItem.getAx(), bucketItem.getSp());
        boolean selected = isSelected(bucketItem.getAx(), bucketItem.getSp());
        boolean vincolato = isConstrain(bucketItem.getAx(), bucketItem.getSp());


        boolean isDash = valoreBit.equals("#");

        setGravity(Gravity.CENTER);
        setTextAppearance(R.style.bucket_txt);
        setText("");

    }

    /**
     * Finds the axis by symbol, then the space by symbol inside it, and returns the current depth
     * symbol as a one-character string; a missing axis, space, depth or symbol gives "?". When
     * symbols repeat, later matches are tried until one has a depth.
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

    /**
     * axisSymbol and spaceSymbol must be non-null; null held symbols simply give false.
     */
    public boolean isSelected(String axisSymbol, String spaceSymbol) {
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
        // Unlike the two-argument form, this re-applies position, size and style immediately and
        // asks for focus.
        drawSingleCell();
        requestFocus();
    }

    public void unselectAxisSpace(){
        // Only the background is cleared; the held selection symbols stay as they are.
        setBackgroundResource(android.R.color.transparent);
    }
}
