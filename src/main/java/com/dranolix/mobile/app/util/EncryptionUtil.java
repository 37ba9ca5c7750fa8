/*
 * Computes a fingerprint of an installed package's signing certificate, read from the
 * PackageManager, hashed with SHA-1 and hex-encoded.
 */
package com.dranolix.mobile.app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.google.common.io.BaseEncoding;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptionUtil {

    /**
     * Hex-encoded SHA-1 of the first signing certificate of the package.
     * */
    public static String getSHA1(Context pContext, String pPackageName) {
        try {
            PackageInfo info = pContext.getPackageManager().getPackageInfo(
                    pPackageName,
                    PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            // With no signatures the method falls through to null, as it does when the package is
            // not installed or SHA-1 is unavailable.
            if (signatures.length > 0) {
                Signature signature = signatures[0];
                MessageDigest md = MessageDigest.getInstance("SHA-1");
                md.update(signature.toByteArray());
                // Guava's base16 gives uppercase hex, so the 20-byte digest becomes 40 characters.
                return BaseEncoding.base16().encode(md.digest());
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }  catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

}
