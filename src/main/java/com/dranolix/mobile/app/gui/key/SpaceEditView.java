/*
 * A one-character cell for a single space on a single axis, which reports edits and taps to a
 * DirectKeyModifyListener along with its axis and space ids and symbols. Typed input must pass the
 * supplied DepthInputFilter and a one-character limit, and each text change sends the first
 * character to onDepthChange. setDepthSymbol replaces the text from code with the watcher
 * detached, so such updates are not echoed back to the listener. Selection uses the view's
 * built-in selected flag and switches the background between two drawables.
 */
package com.dranolix.mobile.app.gui.key;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.exception.InvalidModifyPanelAndroidException;
import com.dranolix.mobile.app.gui.direct.DirectKeyModifyListener;

@SuppressLint("AppCompatCustomView")
public class SpaceEditView extends TextView implements TextWatcher, View.OnClickListener {

    private int axisId;
    private String axisSymbol;

    private int spaceId;
    private String spaceSymbol;
    private int spaceDimension;

    private DirectKeyModifyListener listener;

    public SpaceEditView(Context context,
                         int axisId,
                         String axisSymbol,
                         int spaceId,
                         String spaceSymbol,
                         DepthInputFilter depthInputFilter,
                         DirectKeyModifyListener listener,
                         int spaceDimension) {
        super(context);
        this.axisId = axisId;
        this.axisSymbol = axisSymbol;
        this.spaceId = spaceId;
        this.spaceSymbol = spaceSymbol;
        this.listener = listener;

        this.setMaxLines(1);

        // Width and height both take spaceDimension, so the cell is square.
        this.setWidth(spaceDimension);
        this.setHeight(spaceDimension);

        // Filters run in array order: the depth filter first, then the limit of at most one
        // character.
        this.setFilters(new InputFilter[]{depthInputFilter, new InputFilter.LengthFilter(1)});


        // The placeholder is set before the watcher is attached at the end of the constructor, so
        // it does not reach onDepthChange.
        this.setText("?");
        this.setMaxLines(1);
        this.setBackgroundResource(R.drawable.space_edit_bg);
        this.setGravity(Gravity.CENTER);
        this.addTextChangedListener(this);
        this.setOnClickListener(this);

    }

    public boolean isSpaceSelected() {
        return this.isSelected();
    }

    /**
     * The selected flag and the background are changed together, so isSpaceSelected always matches
     * what is drawn.
     */
    public void setSpaceSelected(boolean selected) {

        this.setSelected(selected);
        if (selected) {
            this.setBackgroundResource(R.drawable.space_edit_bg_selected);
        } else {
            this.setBackgroundResource(R.drawable.space_edit_bg);
        }


        if (selected) {
            Log.e("EDIT_SPACE", "Select space id = [" + this.spaceId + "] symbol = [" + this.spaceSymbol + "]");
        }

    }

    public void setDepthSymbol(Character depthSymbol){
        // Detaching the watcher keeps afterTextChanged from calling onDepthChange for a value that
        // came from code rather than from the user.
        this.removeTextChangedListener(this);
        this.setText(depthSymbol+"");
        this.addTextChangedListener(this);
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Log.e("SpaceEditView", "afterTextChanged");
        // Reads the view's own text rather than the Editable argument; on empty text the listener
        // is not called.
        String sViewText = this.getText().toString();

        if (sViewText != null && sViewText.length() > 0) {
            Character c = this.getText().toString().charAt(0);
            this.listener.onDepthChange(axisId, axisSymbol, spaceId, spaceSymbol, c);
        }
    }

    @Override
    public void onClick(View view) {
        // The listener may reject the selection; its exception is printed and the tap has no
        // further effect.
        try {
            this.listener.onSpaceSelect(axisId, axisSymbol, spaceId, spaceSymbol);
        } catch (InvalidModifyPanelAndroidException e) {
            e.printStackTrace();
        }
    }
}
