/*
 * Base for parameter row views. A subclass inflates paramView in its constructor and supplies
 * getParam. getView calls build, which sets the shared name label from the parameter key, sizes
 * the row to the display width and a fixed button height, and then calls buildSpecific for the
 * type-specific part. build runs on each getView call, so every call sets the label, size and
 * subclass setup again.
 */
package com.dranolix.mobile.app.gui.settings.params;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.params.Param;
import com.dranolix.mobile.app.util.ImageUtil;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.app.util.display.DisplayUtil;

/**
 * 
 * ParamBaseView
 * Define common aspect of ParamVo Object through a Base Class.
 *
 */
public abstract class ParamBaseView implements ParamView 
{
	protected Context context; 
	protected ViewGroup parent;
    /**
     * Must be set by the subclass constructor before getView, because build dereferences it at
     * once.
     */
    protected View paramView;

    public ParamBaseView(final Context context, final ViewGroup parent) 
    {
    	this.context = context;
    }
    
    protected void build()
    {
    	// get name textview
	    final TextView paramName = (TextView) paramView.findViewById(R.id.paramName);
	      
	    final String keyName = getParam().getKey().name();	  
	    // The translation is looked up by the key's string key. When it is null, the raw enum name
	    // is shown instead.
	    final String translatedName = TranslationUtil.getStringByMessageId(getParam().getKey().getKey());
	    
	    paramName.setText(translatedName == null ? keyName:translatedName);
	    
	 	// set width
	    paramView.setMinimumWidth(DisplayUtil.getDisplayWidth(getContext()));
	    // ParamAdapterRecycler replaces these params with its own ConstraintLayout ones after
	    // getView returns.
	    paramView.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtil.getDisplayWidth(getContext()), ImageUtil.getModifyAndCutButtonHeight(getContext())));
	    
	    // Runs last, so subclasses can count on the label and size already being set.
	    buildSpecific();		   
    }

	public abstract Param getParam();
	
    public Context getContext()
    {
        return context;
    }

    public View getView()
    {
        build();
        return paramView;
    }

	/**
	 * Build method declaration
	 */
	protected abstract void buildSpecific();
}
