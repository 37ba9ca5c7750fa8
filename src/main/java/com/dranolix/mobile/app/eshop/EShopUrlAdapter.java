/*
 * Appends a model-specific collection path to a shop URL item, but only when the wholesaler state
 * is "US"; any other state, or a null model code, returns the item untouched. adaptEshop is the
 * entry point and hands US cases to adaptEshopUS, which calls setUrl on the passed UtilUrl and
 * returns that same instance.
 */
package com.dranolix.mobile.app.eshop;

import com.dranolix.mobile.common.connector.kct.utilurls.UtilUrl;

public class EShopUrlAdapter
{
	public static UtilUrl adaptEshop( UtilUrl urlItem, String wholeSalerState, String toolModelCode )
	{

		if( toolModelCode == null )
			return urlItem;
		
		// The comparison is case-sensitive, so "us" is not matched, and wholeSalerState must be
		// non-null because equals is called on it.
		if (  wholeSalerState.equals( "US" )  )
			return adaptEshopUS( urlItem, toolModelCode );
		else
			return urlItem;
	}

	private static UtilUrl adaptEshopUS( UtilUrl urlItem, String toolModelCode )
	{
        String prefix = urlItem.getUrl();

		// This uses contains rather than equals, so a code such as "994_gymkana_x" also lands
		// here, and it is tested before the plain 994 branch.
		if( toolModelCode.contains("994_gymkana"  )  )
		{
            prefix = prefix + "/collections/gymkana-994";
            urlItem.setUrl( prefix );
        }
		else if( toolModelCode.equals("994_new")  ||  toolModelCode.equals("994") )
        {
            prefix = prefix + "/collections/994-laser";
            urlItem.setUrl( prefix );
        }
		else if( toolModelCode.equals("ninja_total")  )
        {
            prefix = prefix + "/collections/ninja-total";
            urlItem.setUrl( prefix );
        }
		else if( toolModelCode.equals("ninja_laser")  )
        {
            prefix = prefix + "/collections/ninja-laser";
            urlItem.setUrl( prefix );
        }
		else if( toolModelCode.equals("303")  )
        {
            prefix = prefix + "/collections/303";
            urlItem.setUrl( prefix );
        }
		else if( toolModelCode.equals("106")  )
        {
            prefix = prefix + "/collections/106";
            urlItem.setUrl( prefix );
        }
		else
        {
            // Any unlisted code, such as "ninja_x", falls back to the general machines-and-tools
            // collection.
            prefix = prefix + "/collections/key-cutting-machines-and-tools";
            urlItem.setUrl( prefix );
        }

		return urlItem;
	}
	
}
