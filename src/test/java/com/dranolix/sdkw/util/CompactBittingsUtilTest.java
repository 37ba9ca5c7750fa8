/*
 * Round-trips CompactBittingsUtil's text form through its item array and checks that text without
 * the leading "@" is refused.
 */
package com.dranolix.sdkw.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompactBittingsUtilTest {

    @Test
    public void compactBittingsRoundTrip() {
        String text = "@a1:s2:cB|a1:s3:v250|a2:s1:?";
        CompactBittingItem[] items = CompactBittingsUtil.stringToCompactBittingArray(text);
        // Three items separated by "|", one of each type checked below.
        assertEquals(3, items.length);
        assertEquals(CompactBittingType.SYMBOL, items[0].getType());
        assertEquals(CompactBittingType.DEPTH_VALUE, items[1].getType());
        assertEquals(CompactBittingType.NOTHING, items[2].getType());
        // Turning the items back into text gives the exact input.
        assertEquals(text, CompactBittingsUtil.compactBittingsArrayToString(items));
    }

    @Test
    public void compactBittingsWithoutSignatureIsRefused() {
        // Without the leading "@" the parse throws NumberFormatException.
        assertThrows(NumberFormatException.class, () -> CompactBittingsUtil.stringToCompactBittingArray("a1:s2:cB"));
    }
}
