/*
 * Abstract vertical LinearLayout that edits a key's bitting by showing a key picture plus one
 * AxisEditView per axis, and keeping three things in step: the KeyModifier holding the data, the
 * axis edit views, and the work bar listener. Subclasses create the axis views in prepareAxis and
 * lay them out in buildSpecific, and build() must run before depth events are accepted. Most
 * getters delegate to the KeyModifier, while selection and depth setters update the modifier first
 * and then mirror the result onto the axis views, the work bar and the depth keyboard fragment.
 * The KeyModifier and keyboard fragment are injected after construction and must be set before
 * selection or depth calls.
 */
package com.dranolix.mobile.app.gui.direct;

import android.content.Context;
import android.graphics.Color;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.dranolix.mobile.app.data.key.KeyData;
import com.dranolix.mobile.app.exception.InvalidModifyPanelAndroidException;
import com.dranolix.mobile.app.gui.direct.workbar.WorkBarKeyListener;
import com.dranolix.mobile.app.gui.key.AxisEditView;
import com.dranolix.mobile.app.gui.key.KeyModifier;
import com.dranolix.mobile.app.gui.key.KeyPaintViewBase;
import com.dranolix.mobile.app.gui.key.KeyPaintViewFactory;
import com.dranolix.mobile.app.gui.key.SpaceEditView;
import com.dranolix.mobile.app.util.display.DisplayUtil;
import com.dranolix.sdkw.SdkwKeyData.SdkwKeyDataAxis;
import com.dranolix.sdkw.SdkwKeyData.SdkwKeyDataDepth;
import com.dranolix.sdkw.SdkwKeyData.SdkwKeyDataKey;
import com.dranolix.sdkw.SdkwKeyData.SdkwKeyDataSpace;

import java.util.ArrayList;
import java.util.List;

public abstract class DirectKeyViewBase extends LinearLayout implements DirectKeyView, DirectKeyModifyListener, DirectWorkBarKeyListener
{

	
	/**
	 * Holds the current axis, space and depth state; it is set through setKeyModifier and read by
	 * most methods here, so it must be set before any selection call.
	 */
	protected KeyModifier keyModifier;
	/**
	 * Notified when a space is selected or when a depth is set through setDepthSymbol, so the work
	 * bar mirrors this view.
	 */
	private WorkBarKeyListener workBarKeyModifyListener;
	/**
	 * Raised only at the end of build(); onDepthChange drops events until then.
	 */
	protected boolean isBuilded = false;
	
	private DirectPanelListener changelistener;
	
	/**
	 * Indexed by axis position with ids taken from the KeyModifier. This class only reads it, so a
	 * subclass must fill it before any selection or depth call.
	 */
	protected List<AxisEditView> axisEditList;
    private KeyPaintViewBase keyPaintView;
    private KeyboardView keyboardView;
    /**
     * Depth keyboard refreshed and shown on each selection made through
     * updateAxisSpaceEditSelection or onWorkBarKeySpaceSelect; it is set through setKeyboard.
     */
    private DirectKeyboardFragment fkeyboard;
	
    
    /**
     * Key data being edited; its axis and space counts bound the loops in getMaxSpaceSize and
     * resetSpaces.
     */
    private SdkwKeyDataKey key;
	private String keyTypeCode;
    
	
	 /**
	  * Stores collaborators only and creates no child views until build(). The layout fills the
	  * parent width, wraps its height and stacks children vertically.
	  */
	 public DirectKeyViewBase(Context context, AttributeSet attrs, DirectPanelListener changelistener, WorkBarKeyListener workBarKeyModifyListener, SdkwKeyDataKey key, String keyTypeCode)
	    {
	        super(context, attrs);
	        this.changelistener=changelistener;
	        this.workBarKeyModifyListener=workBarKeyModifyListener;
	     
	        this.key=key;
	        this.keyTypeCode=keyTypeCode;
	        setBackgroundColor(Color.TRANSPARENT);
	        setLayoutParams(new LinearLayout.LayoutParams(
	                LayoutParams.MATCH_PARENT,
	                LayoutParams.WRAP_CONTENT));
	        setOrientation(VERTICAL);
	        
	        
	    }
	 /**
	  * Order matters: prepare creates the axis views and key picture that buildSpecific lays out,
	  * and isBuilded is raised last so that depth events arriving earlier are dropped.
	  */
	 @Override
	  public void build()
	 { prepare (key);
	   buildSpecific();
	   isBuilded=true;
	 }

	 
	 /**
	  * Uses the axis with the most spaces so that one dimension fits every axis. For example, axes
	  * with 6 and 8 spaces pass 8 to DisplayUtil.getDimensionSpaceBitting, and a key with no axes
	  * passes 0.
	  */
	 protected int getMaxSpaceSize()
	 	{
	 	
	 		int maxBit=0;
	 		
	        //devo prendere l'asse che ha piu' spazi
	        for (SdkwKeyDataAxis axis : key.getDataCard().getDataAxisList())
	        	if (maxBit<axis.getDataSpacesList().size())
	        		maxBit=axis.getDataSpacesList().size();
	        	
	        
	    	return DisplayUtil.getDimensionSpaceBitting(getContext(), maxBit);
	 	
	 }	
	 protected String getKeyTypeCode ()
	 { return this.keyTypeCode;}
	 
	
	 protected void addComponent (View v)
	    {  addView(v); }
	 
	 	private void prepare (SdkwKeyDataKey key)
	 	{
	 		this.key=key;
	 		prepareAxis (key);
	 		prapareKeyPaint (key);
	 	}
	 	/**
	 	 * The key picture takes the full screen width and a quarter of the screen height, so a
	 	 * 1080x2400 pixel display gives 1080x600.
	 	 */
	 	protected void prapareKeyPaint (SdkwKeyDataKey key )
	 	{
	 		  DisplayMetrics metrics = getResources().getDisplayMetrics();
		        keyPaintView=KeyPaintViewFactory.createFromKey(getContext(), key);
		        keyPaintView.setLayoutParams(new LayoutParams(metrics.widthPixels,metrics.heightPixels/4));
		
	 	}
	    protected abstract void buildSpecific ();
	 	protected abstract void prepareAxis (SdkwKeyDataKey key);
	 
	 	protected KeyPaintViewBase getKeyPaintView () { return keyPaintView; }
	
	@Override
	public void setKeyModifier(KeyModifier keyModifier)
	{ this.keyModifier=keyModifier;
	}
	
	//ff axis
	

	    private void updateAxisSpaceEditSelection (int axisPos, int spacePos)
	    {
	    // Clearing every axis first leaves at most one highlighted space across all axes. The
	    // chosen space is then highlighted, the work bar is told and the depth keyboard is
	    // refreshed; an axisPos outside the list throws IndexOutOfBoundsException.
	    for (AxisEditView a : axisEditList)
	    		{
	    			a.resetSpaceSelection();
	    			
	    		}
	    	
	    
	    	
	    axisEditList.get(axisPos).selectSpace(spacePos);
	    workBarKeyModifyListener.onSpaceSelect(axisPos, spacePos);
	    showKeyboard();
	  
	   
	    }
	    
	    
	    /**
	     * Repeats the highlight and keyboard steps of a local selection but neither notifies the
	     * work bar nor moves the KeyModifier, so showKeyboard lists the depths of the modifier's
	     * current space.
	     */
	    @Override
		public void onWorkBarKeySpaceSelect(int axisPos, int spacePos)
			
		{
			for (AxisEditView a : axisEditList)
			{
				a.resetSpaceSelection();
				
			}
		  
			
		  
		
			axisEditList.get(axisPos).selectSpace(spacePos);
			 
			showKeyboard();
			 
				    
			
			
		}
		
		public SdkwKeyDataKey getKey()
		{
			return key;
		}
	    
	    
	
	
	 	@Override
		public Integer getCurrentAxisId() {
			return keyModifier.getCurrentAxisId();
		}
		
		@Override
		public List<String> getAxisSymbols() {
			
			return keyModifier.getAxisSymbols();
		}
		
		@Override
		public String getCurrentAxisSymbol() {
			
			return keyModifier.getCurrentAxisSymbol();
		}
		
		@Override
		public SdkwKeyDataAxis getCurrentAxis() {
			return keyModifier.getCurrentAxis();
		}
		
		@Override
		public boolean setCurrentAxisId(int val) {
			
			// Only a real axis change moves the selection, and it moves to space 0 of the new
			// axis; an unchanged axis leaves the views as they are.
			boolean currentAxisChanged=keyModifier.setCurrentAxisId(val);
			
			if (currentAxisChanged)
		    {
		    	updateAxisSpaceEditSelection (val, 0);
		    
		    }  
		
			return currentAxisChanged;
		}

		
		
	//ee
		
	
	
	 //ff space 
	
	
	@Override
	public int getSpacesCount() {
		return keyModifier.getSpacesCount();
	}

	@Override
	public void selectFirstSpace() {
		// The views are moved to axis 0, space 0 directly instead of reading the position back
		// from the modifier.
		keyModifier.selectFirstSpace(); 

			updateAxisSpaceEditSelection (0, 0);
		
		
	}

	@Override
	public void selectPrevSpace() {
		

		// The modifier computes the new position, which is read back so the views follow whatever
		// it chose.
		keyModifier.selectPrevSpace(); 
		 int axisId = getCurrentAxisId();
		 int spaceId= getCurrentAxisSpaceId();

		  updateAxisSpaceEditSelection(axisId, spaceId);
		
		
		
	}
		@Override
		public void selectNextSpace() {
		
			
			// Uses the same read-back as selectPrevSpace.
			keyModifier.selectNextSpace(); 
			int axisId = getCurrentAxisId();
			 int spaceId= getCurrentAxisSpaceId();

			  updateAxisSpaceEditSelection(axisId, spaceId);
		
		
	
	}
	    @Override
		public void selectSpace(int axisPos, int spacePos) throws InvalidModifyPanelAndroidException {
	    
	    	 // If the modifier rejects the position it throws before any view, work bar or
	    	 // keyboard is touched.
	    	 keyModifier.selectSpace(axisPos,spacePos);
	    	 updateAxisSpaceEditSelection(axisPos, spacePos);
	    		
		
	}

		@Override
		public String getCurrentSpaceSymbol() { 
			
			return keyModifier.getCurrentSpaceSymbol();
	}
		
		 @Override
		 public SdkwKeyDataSpace getCurrentSpace()
		 { return keyModifier.getCurrentSpace();}

		/**
		 * @return the currentAxisSpaceId
		 */
		@Override
		public Integer getCurrentAxisSpaceId() {
			return keyModifier.getCurrentAxisSpaceId();
		}
	
		/**
		 * Returns the edit view of the current space when a modifier with a key is present, and
		 * otherwise falls back to axis 0, space 0.
		 */
		public SpaceEditView getFirstSpaceEditView()
		{   if (keyModifier!=null && keyModifier.getKey()!=null)
	    	{ 
	    	   int axisId = keyModifier.getCurrentAxisId(); 
	    	   int spaceId = keyModifier.getCurrentAxisSpaceId();
	    	   return axisEditList.get(axisId).getSpaceEditView(spaceId);
	    	}		
			else
			return axisEditList.get(0).getSpaceEditView(0);
			
		}
		
		@Override
		public boolean setCurrentAxisSpaceId(int val) {
			// Only a real change moves the highlight, and the highlight keeps the current axis.
			boolean spaceChanged = keyModifier.setCurrentAxisSpaceId(val);
			if (spaceChanged)
			  updateAxisSpaceEditSelection ( getCurrentAxisId(), val);
			return spaceChanged;
		}
		
		//ee
	
		//ff depth
		
		@Override
		public Character getCurrentDepthSymbol() {
			return keyModifier.getCurrentDepthSymbol();
		}
		
		
		@Override
		public boolean setCurrentDepthSymbol(Character depthSymbol) {
			
			// Returns false when there is no modifier. Otherwise the view of the current space is
			// updated only when the modifier reports a change.
			if (keyModifier==null) return false;
			
			boolean depthChanged=keyModifier.setCurrentDepthSymbol(depthSymbol);
			if (depthChanged)
		    	axisEditList.get(getCurrentAxisId()).setDepthSymbol(getCurrentAxisSpaceId(), depthSymbol);
			return depthChanged;
			
		}
		
		@Override
		public boolean setDepthSymbol(int axisId, int spaceId, Character depthSymbol) 
		{
			
			if (keyModifier==null) return false;
			boolean depthChanged=keyModifier.setDepthSymbol(axisId, spaceId, depthSymbol);
			
			// The work bar is told on every call, even when the modifier reports no change, while
			// the axis view is updated only on a change.
			workBarKeyModifyListener.onDepthChange(axisId,spaceId, depthSymbol );
		
			
			if (depthChanged)
			  axisEditList.get(axisId).setDepthSymbol(spaceId, depthSymbol);
			return depthChanged;
		}
		


		//ee
		
	
		@Override
		public String getBittings()
		{ return keyModifier.getBittings();	
		}
		
		
		@Override
		public String getValidDepthsSymbolsForCurrentBitting()
		{ return keyModifier.getValidDepthsSymbolsForCurrentBitting();	
		}
		
		@Override
		public String getCurrentValidBittingDetails() {
			
			return keyModifier.getCurrentValidBittingDetails();
		}
		
	
		
		//ff events
		
		@Override
		public void onSpaceSelect(int axisPos, String axisLetter, int spacePos, String spaceNumber)
				throws InvalidModifyPanelAndroidException {
			
			  Log.e("DIRECT","Axis id ["+axisPos+"] symbol ["+axisLetter+"] + "+
					   "Space id ["+spacePos+"] symbol ["+spaceNumber+"]");
			 
			  // Se space position e par axis position sono errate è inutile che si vada oltre
			  
			 selectSpace(axisPos,spacePos);
			 // The panel listener is told only after selectSpace succeeds; an
			 // InvalidModifyPanelAndroidException from selectSpace skips it and reaches the
			 // caller.
			 changelistener.onSpaceSelectChanged();
			
		}
		
		@Override
		public void onDepthChange(int axisPos, String axisSymbol, int spacePos, String spaceSymbol, Character depthSymbol) {
			
			if (!isBuilded) return;
			
			// The modifier is pointed at the event's space first so that the depth getters and
			// setters below act on it. These direct calls skip the view and work-bar updates done
			// by this class's own setters.
			keyModifier.setCurrentAxisId(axisPos);  
			keyModifier.setCurrentAxisSpaceId(spacePos);
			// A null depth still moves the position but writes nothing and does not advance.
			if (depthSymbol!=null)
			{
				// The depth is written only when it differs from the current one. In both cases
				// the selection then advances, so entering a depth moves on to the next space as
				// in typing.
				if (getCurrentDepthSymbol()==null || !getCurrentDepthSymbol().equals(depthSymbol))
				{ keyModifier.setCurrentDepthSymbol(depthSymbol);
				  axisEditList.get(axisPos).getSpaceEditView(spacePos).setDepthSymbol(keyModifier.getCurrentDepthSymbol());
				}
				selectNextSpace();
			}
			
			
			
			
			
		}
		
		//ee events
		
		
		//ff keyboard
		private void showKeyboard()
		{
			Log.e("DirectKeyView", "showKeyboard");
			// The keyboard offers only the depths valid for the modifier's current space. The list
			// is cast to ArrayList, so any other List implementation throws ClassCastException
			// here.
			List<SdkwKeyDataDepth> validDepthsList = keyModifier.getCurrentSpace().getDataAvailableDepthsList();
			 fkeyboard.updateValidDepths((ArrayList<SdkwKeyDataDepth>) validDepthsList);
			fkeyboard.showKeyboard();
			
		}
		
		public void hideKeyboard(){
			Log.e("DirectKeyView", "hideKeyboard");
		
			fkeyboard.hideKeyboard();
			
			
		}
		
		public void setKeyboardView(KeyboardView keyboardView)
		{			this.keyboardView=keyboardView;
		
		}
		
		@Override
		public void setKeyboard(DirectKeyboardFragment keyboard) {
			this.fkeyboard=keyboard;
		}
		
		//ee keyboard
		
		
		//ff workpad button
		
		@Override
		public void resetSpaces()
		{
			// Sets every space of every axis to '?' in both the modifier and the axis views. It
			// calls the modifier directly, so the work bar gets no per-space depth events, and the
			// final selectFirstSpace then notifies it of the new selection.
			for (int axis=0;axis<key.getDataCard().getDataAxisList().size();axis++)
					for (int bit=0; bit<key.getDataCard().getDataAxisList().get(axis).getDataSpacesList().size(); bit++)
					{
						keyModifier.setDepthSymbol(axis,bit, '?');
					axisEditList.get(axis).setDepthSymbol(bit, '?');
					}
		selectFirstSpace();
			
		}
		
		@Override
		public void goToNextSpace()
		{  
			selectNextSpace(); } 
		@Override
		public void goToPrevSpace()
		{selectPrevSpace();}
	
		@Override
		public void setDepthOnCurrentSpace(Character newDepthSymbol)
		{
			
			  // Reuses onDepthChange with the current position, so the depth is stored and the
			  // selection advances. The panel listener is then told even when nothing changed or
			  // the view is not yet built.
			  onDepthChange (getCurrentAxisId(), getCurrentAxisSymbol(), getCurrentAxisSpaceId(), getCurrentSpaceSymbol(), newDepthSymbol);
		
			  changelistener.onSetCurrentDepthSymbol();
		}
		
		
		//ee workpad button
		 @Override
			public Character getDepthSymbol(int axisId, int spaceId)
			 {return keyModifier.getDepthSymbol(axisId,spaceId);}
			 
		 	@Override
			public String getAxisSymbol(int axisId)
			 {
			 	return keyModifier.getAxisSymbol(axisId);
			 }
			 
		 	
		 	@Override
			public String getSpaceSymbol(int axisId, int spaceId)
			 {
			 	return keyModifier.getSpaceSymbol(axisId, spaceId);
			 }
	
		@Override
		public void udapteKey(KeyData key) {
			
		}
	
}
