/*
 * Restricts a depth field to '?' and the symbols of the given depths, passing accepted input
 * through and substituting a replacement otherwise.
 */
package com.dranolix.mobile.app.gui.key;

import android.text.InputFilter;
import android.text.Spanned;

import com.dranolix.sdkw.SdkwKeyData.SdkwKeyDataDepth;

import java.util.List;

/**
 * <b><code>DepthInputFilter</code></b>
 * <div>
 * Mette in input caratteri del touch o della virtual keyboard e ne invia uno solo in output.
 * </div>
 */
public class DepthInputFilter implements InputFilter {

    private List<SdkwKeyDataDepth> validDepth;

    public DepthInputFilter(List<SdkwKeyDataDepth> validDepth) {
        this.validDepth = validDepth;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Only the first typed character is tested, upper-cased so lowercase letters match; an
        // empty source, as on deletion, skips to the final "?".
        String characterPressed = source.toString().toUpperCase();

        if(characterPressed != null && characterPressed.length() > 0) {
            Character characterValue = characterPressed.charAt(0);

            if (characterValue.equals('?')) {
                // Returning null keeps the typed text unchanged, as also happens for a valid depth
                // symbol below.
                return null;
            }

            for (SdkwKeyDataDepth keyDataDepth : validDepth) {
                if (characterValue.equals(keyDataDepth.getSymbol())) {
                    return null;
                }
            }

            // An invalid character is replaced by the field's first character when that is valid:
            // with depths 1 to 5, field "3" and typed "7", "3" is inserted; otherwise the
            // insertion becomes "?".
            if (dest != null && dest.toString().length() > 0) {
                Character currentCharacterValue = dest.toString().charAt(0);
                for (SdkwKeyDataDepth keyDataDepth : validDepth) {
                    if (currentCharacterValue.equals(keyDataDepth.getSymbol())) {
                        return "" + currentCharacterValue;
                    }
                }
            }
        }
        return "?";
    }

    /**
     * Symbols are joined without separators, e.g. "12345".
     */
    public CharSequence getValidDepthSequence() {
        StringBuilder allValues = new StringBuilder();
        for (SdkwKeyDataDepth keyDataDepth : validDepth) {
            allValues.append(keyDataDepth.getSymbol());
        }
        return allValues;
    }
}
