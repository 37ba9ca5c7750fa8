/*
 * Returns null for every input, so callers never receive a parsed SVG.
 */
package com.dranolix.mobile.app.util;

import com.caverock.androidsvg.SVG;

@Deprecated
public class SvgUtil {
	public static SVG setSvgImage(String svgString){
		if (svgString!=null) {
			svgString.isEmpty();
		}
		return null;
	}
}
