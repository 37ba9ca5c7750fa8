package com.dranolix.mobile.app.gui.key;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dranolix.mobile.app.data.key.KeyDataStd;
import com.dranolix.sdkw.SdkwKeyData.SdkwKeyDataAxis;
import com.dranolix.sdkw.SdkwKeyData.SdkwKeyDataCard;
import com.dranolix.sdkw.SdkwKeyData.SdkwKeyDataDepth;
import com.dranolix.sdkw.SdkwKeyData.SdkwKeyDataKey;
import com.dranolix.sdkw.SdkwKeyData.SdkwKeyDataSpace;
import com.dranolix.ws.cad.svc.KeyDataReturn;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Depth editing of a key whose axes take different depths, as the direct panel does it for a
 * space other than the selected one.
 */
public class KeyModifierTest {

    /** With the first space of axis A selected, a depth of axis B is set from B's own depths. */
    @Test
    public void depthOfAnotherSpaceIsTakenFromThatSpace() {
        SdkwKeyDataSpace first = space("1", '1', '2', '3');
        SdkwKeyDataSpace second = space("1", '4', '5');
        KeyModifier modifier = new KeyModifier(new KeyDataStd(new KeyDataReturn(null, key(axis("A", first), axis("B", second)), null)));

        assertTrue(modifier.setDepthSymbol(1, 0, '5'));
        assertSame(second.getDataAvailableDepthsList().get(1), second.getCurrentDepth());
        // a depth that only axis A has is not one of B's
        assertFalse(modifier.setDepthSymbol(1, 0, '2'));
        assertSame(second.getDataAvailableDepthsList().get(1), second.getCurrentDepth());
    }

    private static SdkwKeyDataKey key(SdkwKeyDataAxis... axes) {
        SdkwKeyDataCard card = new SdkwKeyDataCard();
        card.setDataAxisList(new ArrayList<>(Arrays.asList(axes)));
        SdkwKeyDataKey key = new SdkwKeyDataKey();
        key.setDataCard(card);
        return key;
    }

    private static SdkwKeyDataAxis axis(String symbol, SdkwKeyDataSpace space) {
        SdkwKeyDataAxis axis = new SdkwKeyDataAxis();
        axis.setSymbol(symbol);
        axis.setDataSpacesList(new ArrayList<>(Arrays.asList(space)));
        return axis;
    }

    private static SdkwKeyDataSpace space(String symbol, char... depthSymbols) {
        List<SdkwKeyDataDepth> depths = new ArrayList<>();
        for (int i = 0; i < depthSymbols.length; i++) {
            SdkwKeyDataDepth depth = new SdkwKeyDataDepth();
            depth.setSymbol(depthSymbols[i]);
            depth.setDepthDistance(8.0 - 0.5 * i);
            depths.add(depth);
        }
        SdkwKeyDataSpace space = new SdkwKeyDataSpace();
        space.setSymbol(symbol);
        space.setDataAvailableDepthsList(depths);
        return space;
    }
}
