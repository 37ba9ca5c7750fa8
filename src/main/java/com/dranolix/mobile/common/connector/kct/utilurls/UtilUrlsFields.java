/*
 * JSON key names that UtilUrlsParser copies into each UtilUrl; of these, only the id must be
 * present for a record to be kept.
 */
package com.dranolix.mobile.common.connector.kct.utilurls;

public class UtilUrlsFields {
	// fields
	
	  protected static final String ID = "id";
	    
	  protected static final String GROUP = "group";
		
	  protected static final String CODE = "code";

	  protected static final String NAME = "name";
	  
	  protected static final String URL = "url";
	  
	  protected static final String LANG = "lang";
}
