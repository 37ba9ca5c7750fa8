package com.dranolix.sdkw.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Util class for service RemoteControl.
 *
 */
public class SdkwRcUtil {
	
	/**
	 * Token for elements in a string list
	 */
	private static final String stringListToken="%s";
	
	/**
	 * Composes a string list to one String: the token will be inserted before
	 * each list element
	 * 
	 * @param list List to compost
	 * @return  Composed list
	 */
	public static String composeStringList(List<String> list){
		// Each element is preceded by "%s", e.g. ["x","y"] gives "%sx%sy". A null or empty list
		// gives "", and a null element is written as "null".
		StringBuilder sb = new StringBuilder("");
		if (list == null){
			return sb.toString();
		}
		for (String element : list){
			sb.append(stringListToken);
			sb.append(element);
		}
		return sb.toString();
	}
	/**
	 * 
	 * @param composedList List composed with {@link #composeStringList(List)}
	 * @return The list as List<String>
	 */
	public static List<String> parseComposedStringList(String composedList){
		List<String> list=new ArrayList<String>();
		// Any input shorter than the token yields an empty list. A null list and an empty list
		// therefore come back alike.
		if(composedList==null || composedList.length() < stringListToken.length()){
			return list;
		}
		// Text before the first token is dropped.
		int pos=composedList.indexOf(stringListToken);
		int nextTokenPos=0;
		//first token check
		if(pos==-1){
			//no token at all: nothing to read
			return list;
		}else{
			//adds 1st element to list, data prior to the first token is skipped
			nextTokenPos=composedList.indexOf(stringListToken,pos+stringListToken.length());
			if(nextTokenPos==-1){
				//not found second token, this is the only one
				list.add(composedList.substring(pos+stringListToken.length()));
				return list;
			}else{
				list.add(composedList.substring(pos+stringListToken.length(),nextTokenPos));
				pos=nextTokenPos;
			}
		}
		//tries read other elements
		while(pos>0){
			nextTokenPos=composedList.indexOf(stringListToken,pos+stringListToken.length());
			if(nextTokenPos==-1){
				list.add(composedList.substring(pos+stringListToken.length()));
				break;
			}else{
				list.add(composedList.substring(pos+stringListToken.length(),nextTokenPos));
				pos=nextTokenPos;
			}	
		}
		return list;
	}
	
	
}
