/*
 * Chooses and builds the DirectKeyView for a KeyData. When SVG views are enabled in Constants and
 * the key has image data, an SVG-based view sized by widthMax and heightMax is returned. Otherwise
 * the SDKW model's key type string is mapped to KeyType, and the shoulder and tip variants of each
 * shape family share one view class. A null key yields null, and a type with no case raises
 * KeyAndroidException.featureNotImplemented.
 */
package com.dranolix.mobile.app.gui.direct;

import android.content.Context;

import com.dranolix.mobile.app.context.Constants;
import com.dranolix.mobile.app.data.key.KeyData;
import com.dranolix.mobile.app.exception.KeyAndroidException;
import com.dranolix.mobile.app.gui.direct.impl.DirectKeyDimpleView;
import com.dranolix.mobile.app.gui.direct.impl.DirectKeyFlatAsymmetricView;
import com.dranolix.mobile.app.gui.direct.impl.DirectKeyFlatSingleView;
import com.dranolix.mobile.app.gui.direct.impl.DirectKeyFlatView;
import com.dranolix.mobile.app.gui.direct.impl.DirectKeyLaserDoubleExternalView;
import com.dranolix.mobile.app.gui.direct.impl.DirectKeyLaserDoubleInternalView;
import com.dranolix.mobile.app.gui.direct.impl.DirectKeyLaserSingleExternalView;
import com.dranolix.mobile.app.gui.direct.impl.DirectKeyLaserSingleInternalView;
import com.dranolix.mobile.app.gui.direct.workbar.WorkBarKeyListener;
import com.dranolix.mobile.app.key.KeyType;
import com.dranolix.sdkw.SdkwKeyData;

public class DirectKeyViewFactory
{
	public static DirectKeyView create (Context ctx,DirectPanelListener changeListener, WorkBarKeyListener workBarKeyModifyListener, KeyData key, String keyTypeCode, Integer widthMax, Integer heightMax) throws KeyAndroidException

	
	{

	// Stays null for a null key and is returned as is.
	DirectKeyView keyView=null;
		
	if (key!=null)
	{
	// IMPLEMENTAZIONE BASATA SULLE SVG ***************************************************************************
	if (Constants.USE_VIEW_KEY_SVG && key.getImageData()!=null)
	   {keyView=new DirectKeyViewSvg (ctx, null, key, changeListener, workBarKeyModifyListener,
	    		widthMax, heightMax);
	   // The SVG path returns early and never reads the SDKW key type.
	   return keyView;
	   }
	// IMPLEMENTAZIONE BASATA SULLE SDKW  **************************************************************************** 
	      
	   SdkwKeyData.SdkwKeyDataKey modelKey = key.getKeyDataKey();
       // Enum valueOf throws IllegalArgumentException for a name with no matching constant instead
       // of returning null.
       KeyType keyType=KeyType.valueOf(modelKey.getKeyType());   
       

       
		if (keyType!=null)
	
		{
		
		// The view class depends on the shape family, not on the shoulder or tip choice; the
		// asymmetric flat type has only a shoulder case.
		switch (keyType)
			{
			
			// Flat View
			
			case FLAT_DOUBLE_SHOULDER:
			case FLAT_DOUBLE_TIP:
			keyView= new DirectKeyFlatView (ctx, changeListener, workBarKeyModifyListener, modelKey, keyTypeCode);
			break;	
			
			case FLAT_DOUBLE_ASYMMETRIC_SHOULDER:
			keyView= new DirectKeyFlatAsymmetricView (ctx, changeListener, workBarKeyModifyListener, modelKey, keyTypeCode);
			break;	
			
			
			case FLAT_SINGLE_SHOULDER:
			case FLAT_SINGLE_TIP:
			keyView= new DirectKeyFlatSingleView (ctx, changeListener, workBarKeyModifyListener, modelKey, keyTypeCode);
			break;	
			
			
			case LASER_SINGLE_EXTERNAL_SHOULDER:
			case LASER_SINGLE_EXTERNAL_TIP:			
			keyView= new DirectKeyLaserSingleExternalView (ctx, changeListener, workBarKeyModifyListener, modelKey, keyTypeCode);
			break;			

			case LASER_SINGLE_INTERNAL_SHOULDER:
			case LASER_SINGLE_INTERNAL_TIP:			
			keyView= new DirectKeyLaserSingleInternalView (ctx, changeListener, workBarKeyModifyListener, modelKey, keyTypeCode);
			break;		
				
			case LASER_DOUBLE_EXTERNAL_SHOULDER:
			case LASER_DOUBLE_EXTERNAL_TIP:			
			keyView= new DirectKeyLaserDoubleExternalView (ctx, changeListener, workBarKeyModifyListener, modelKey, keyTypeCode);
			break;			
					
				
			case LASER_DOUBLE_INTERNAL_SHOULDER:
			case LASER_DOUBLE_INTERNAL_TIP:			
			keyView= new DirectKeyLaserDoubleInternalView (ctx, changeListener, workBarKeyModifyListener, modelKey, keyTypeCode);
			break;
			
			case DIMPLE_SHOULDER:
			case DIMPLE_TIP:
			keyView= new DirectKeyDimpleView (ctx, changeListener, workBarKeyModifyListener, modelKey, keyTypeCode);
			break;	
			
			// Any KeyType without a case above fails here instead of returning null.
			default:	
			throw KeyAndroidException.featureNotImplemented;
		
			}// fine switch;
		}
	}// if (key);
	
		return keyView;
		}
	}
