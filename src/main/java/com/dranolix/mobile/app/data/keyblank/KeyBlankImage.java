/*
 * Extracts the key blank picture and the profile picture from a KeyBlankSDO as Android Bitmaps,
 * and returns null when the SDO or its image string is missing.
 */
package com.dranolix.mobile.app.data.keyblank;

import android.graphics.Bitmap;

import com.dranolix.mobile.app.util.ImageUtil;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;

public class KeyBlankImage {
	public static Bitmap getKeyBlankImage (KeyBlankSDO keyBlankSDO ) {
		if (keyBlankSDO == null)
			return null;
		return decodeToImage(keyBlankSDO.getKeyBlankImage());
	}

	public static Bitmap getProfileImage (KeyBlankSDO keyBlankSDO ) {
		if (keyBlankSDO == null)
			return null;
		return decodeToImage(keyBlankSDO.getProfileImage());
	}

	/**
	 * Both getters go through this method, and the null check here means ImageUtil is never handed
	 * a null string.
	 */
	private static Bitmap decodeToImage(String base64String) {
		if (base64String == null)
			return null;
		return ImageUtil.decodeImageFromString(base64String);
	}
}
