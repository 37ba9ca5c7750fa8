/*
 * Keeps a cursor, made of an axis index and a space index within that axis, over the key card's
 * axes and spaces, and reads or writes depths through it. setKey resets the cursor to the first
 * position. selectNextSpace and selectPrevSpace move it in order, wrapping between the last and
 * first axis, passing over axes with no spaces and stepping again while the key reports the
 * reached space as constrained. selectSpace and the two setters move it directly with bounds
 * checks. Depth changes are checked against the space's available depths, with '?' also accepted,
 * before being written into the space.
 */
package com.dranolix.mobile.app.gui.key;

import com.dranolix.mobile.app.data.key.KeyData;
import com.dranolix.mobile.app.exception.InvalidModifyPanelAndroidException;
import com.dranolix.sdkw.SdkwKeyData.SdkwKeyDataAxis;
import com.dranolix.sdkw.SdkwKeyData.SdkwKeyDataCard;
import com.dranolix.sdkw.SdkwKeyData.SdkwKeyDataDepth;
import com.dranolix.sdkw.SdkwKeyData.SdkwKeyDataKey;
import com.dranolix.sdkw.SdkwKeyData.SdkwKeyDataSpace;

import java.util.ArrayList;
import java.util.List;

/**
 * <b><code>KeyNavigator</code></b>
 * <div>
 *     Permette di instradare al livello GUI giusto le informazioni della chiave.<br>
 *     Permette anche l'indirizzamento tra gli assi in posizioni invalidi a causa del layout della chiave.
 * </div>
 */
public class KeyNavigator implements NavigateKey {

    private KeyData key;
    /**
     * Both indices are positions in the card's axis list and in that axis's space list, not
     * symbols; they start null, and setKey, called from the constructor, sets them to 0.
     */
    private Integer currentAxisId = null;
    private Integer currentAxisSpaceId = null;

    protected KeyNavigator(KeyData key) {
        setKey(key);
    }

    public void setKey(KeyData key) {
        this.key = key;
        selectFirstSpace();
    }

    @Override
    public SdkwKeyDataKey getKey() {
        return key.getKeyDataKey();
    }

    @Override
    public List<String> getAxisSymbols() {
        List<String> symbols = new ArrayList<>();
        SdkwKeyDataCard card = getKey().getDataCard();
        for (int i = 0; i < card.getDataAxisList().size(); i++) {
            symbols.add(card.getDataAxisList().get(i).getSymbol());
        }
        return symbols;
    }

    @Override
    public int getSpacesCount() {
        // Sums spaces over all axes: axes with 2, 0 and 3 spaces give 5.
        int spaces = 0;
        for (int i = 0; i < getKey().getDataCard().getDataAxisList().size(); i++) {
            spaces += getKey().getDataCard().getDataAxisList().get(i).getDataSpacesList().size();
        }
        return spaces;
    }

    public boolean hasSpaces() {
        return getSpacesCount() > 0;
    }

    @Override
    public String getBittings() {
        return key.getBittings();
    }

    @Override
    public void selectFirstSpace() {
        // Both become 0 without checking that the first axis has spaces or that its first space is
        // unconstrained.
        currentAxisId = currentAxisSpaceId = 0;
    }

    @Override
    public void selectNextSpace() {
        if(hasSpaces() == false) {
            return;
        }
        SdkwKeyDataCard card = getKey().getDataCard();
        int dataSpaceSize = card.getDataAxisList().get(currentAxisId).getDataSpacesList().size();

        // Spazzatura index
        currentAxisSpaceId++;
        // Past the last space of an axis, the cursor goes to space 0 of the next axis that has
        // spaces. With axes of 2, 0 and 3 spaces, (0, 1) skips axis 1 and lands on (2, 0), while
        // (2, 2) wraps to (0, 0).
        if(currentAxisSpaceId >= dataSpaceSize) {
            // Salta lo skip
            int maxTry = 0;
            do {
                // Asse index

                currentAxisId++;
                if(currentAxisId >= card.getDataAxisList().size()) {
                    currentAxisId = 0;
                }
                // Ends the search once it has stepped past every axis, returning with the cursor
                // on whatever axis it reached.
                if(maxTry > card.getDataAxisList().size()) {
                    return;
                }
                maxTry++;
            } while(card.getDataAxisList().get(currentAxisId).getDataSpacesList().size() <= 0);
            currentAxisSpaceId = 0;
        }
        // A constrained space is passed over by moving again, so the step repeats until it reaches
        // an unconstrained space.
        if(key.isConstainedCurrentSpace(currentAxisId, currentAxisSpaceId)) {
            selectNextSpace();
        }
    }

    @Override
    public void selectPrevSpace() {
        if(hasSpaces() == false) {
            return;
        }
        SdkwKeyDataCard card = getKey().getDataCard();

        // Spazzatura index
        currentAxisSpaceId--;
        // Before the first space, the cursor goes to the last space of the previous axis that has
        // spaces; with the same axes, (2, 0) goes to (0, 1) and (0, 0) wraps to (2, 2).
        if(currentAxisSpaceId < 0) {
            // Salta lo skip
            int maxTry = 0;
            do {
                // Asse index
                currentAxisId--;
                if (currentAxisId < 0) {
                    currentAxisId = card.getDataAxisList().size() - 1;
                }
                if(maxTry > card.getDataAxisList().size()) {
                    return;
                }
                maxTry++;
            } while (card.getDataAxisList().get(currentAxisId).getDataSpacesList().size() <= 0);
            currentAxisSpaceId = card.getDataAxisList().get(currentAxisId).getDataSpacesList().size() - 1;
        }
        if(key.isConstainedCurrentSpace(currentAxisId, currentAxisSpaceId)) {
            selectPrevSpace();
        }
    }

    @Override
    public void selectSpace(int axisId, int spaceId) throws InvalidModifyPanelAndroidException {
        try {
            // The lookup only probes that both indices exist; any exception, such as an
            // out-of-range index, becomes invalidSpaceSelected and leaves the cursor unchanged.
            getKey().getDataCard().getDataAxisList().get(axisId).getDataSpacesList().get(spaceId);
        } catch (Exception exception) {
            throw InvalidModifyPanelAndroidException.invalidSpaceSelected;
        }
        currentAxisId = axisId;
        currentAxisSpaceId = spaceId;
    }

    @Override
    public boolean setCurrentAxisId(int val) {
        // Only the upper bound is checked, and the space index is left as it was.
        if(val < getKey().getDataCard().getDataAxisList().size()) {
            currentAxisId = val;
            return true;
        }
        return false;
    }

    @Override
    public boolean setCurrentAxisSpaceId(int val) {
        SdkwKeyDataAxis axis = getCurrentAxis();
        if(axis != null) {
            // The bound is the space count of the axis the cursor is on at call time.
            if(val < axis.getDataSpacesList().size()) {
                currentAxisSpaceId = val;
                return true;
            }
        }
        return false;
    }

    @Override
    public Integer getCurrentAxisId() {
        return currentAxisId;
    }

    @Override
    public Integer getCurrentAxisSpaceId() {
        return currentAxisSpaceId;
    }

    @Override
    public SdkwKeyDataAxis getCurrentAxis() {
        // Null when the card has no axes.
        if(getKey().getDataCard().getDataAxisList().size() > 0) {
            return getKey().getDataCard().getDataAxisList().get(currentAxisId);
        }
        return null;
    }

    @Override
    public SdkwKeyDataSpace getCurrentSpace() {
        SdkwKeyDataAxis axis = getCurrentAxis();
        if(axis != null) {
            List<SdkwKeyDataSpace> spaces = axis.getDataSpacesList();
            // Null when the current axis has no spaces.
            if(spaces.size() > 0) {
                return spaces.get(currentAxisSpaceId);
            }
        }
        return null;
    }

    @Override
    public String getCurrentAxisSymbol() {
        return getKey().getDataCard().getDataAxisList().get(currentAxisId).getSymbol();
    }

    @Override
    public String getAxisSymbol(int axisId) {
        return getKey().getDataCard().getDataAxisList().get(axisId).getSymbol();
    }

    @Override
    public String getValidDepthsSymbolsForCurrentBitting() {
        String symbols = "";

        // The available depth symbols run together, e.g. "1234"; getCurrentValidBittingDetails
        // gives the same list separated by semicolons.
        for(SdkwKeyDataDepth keyDataDepth: getCurrentSpace().getDataAvailableDepthsList()) {
            symbols+= keyDataDepth.getSymbol();
        }
        return symbols;
    }

    @Override
    public Character getCurrentDepthSymbol() {
        SdkwKeyDataDepth depth = getCurrentSpace().getCurrentDepth();
        if(depth == null) {
            return null;
        }
        return depth.getSymbol();
    }

    @Override
    public String getCurrentSpaceSymbol() {
        SdkwKeyDataSpace space = getCurrentSpace();
        if(space == null) {
            return null;
        }
        return space.getSymbol();
    }

    @Override
    public String getSpaceSymbol(int axisId, int spaceId) {
        return getKey().getDataCard().getDataAxisList().get(axisId).getDataSpacesList().get(spaceId).getSymbol();
    }

    @Override
    public boolean setCurrentDepthSymbol(Character depthSymbol) {
        SdkwKeyDataSpace currentSpace = getCurrentSpace();
        // For '?', the depth written is what getDepthBySymbol returns, which is null unless an
        // available depth uses '?' as its symbol.
        if(isValidDepthSymbol(currentSpace, depthSymbol)) {
            currentSpace.setCurrentDepth(getDepthBySymbol(currentSpace, depthSymbol));
            return true;
        }
        return false;
    }

    @Override
    public boolean setDepthSymbol(int axisId, int spaceId, Character depthSymbol) {
        SdkwKeyDataSpace sdkwKeyDataSpace = getKey().getDataCard().getDataAxisList().get(axisId).getDataSpacesList().get(spaceId);
        if(isValidDepthSymbol(sdkwKeyDataSpace, depthSymbol)) {
            sdkwKeyDataSpace.setCurrentDepth(getDepthBySymbol(sdkwKeyDataSpace, depthSymbol));
            return true;
        }
        return false;
    }

    @Override
    public Character getDepthSymbol(int axisId, int spaceId) {
        SdkwKeyDataSpace sdkwKeyDataSpace = getKey().getDataCard().getDataAxisList().get(axisId).getDataSpacesList().get(spaceId);
        return sdkwKeyDataSpace.getCurrentDepth().getSymbol();
    }

    private SdkwKeyDataDepth getDepthBySymbol(SdkwKeyDataSpace space, Character symbol) {
        for(SdkwKeyDataDepth depth: space.getDataAvailableDepthsList()) {
            if(depth.getSymbol().equals(symbol)) {
                return depth;
            }
        }
        return null;
    }

    private boolean isValidDepthSymbol(SdkwKeyDataSpace space, Character symbol) {
        for(SdkwKeyDataDepth depth: space.getDataAvailableDepthsList()) {
            // '?' counts as valid only inside the loop, so it is rejected when the space has no
            // available depths.
            if(depth.getSymbol().equals(symbol) || symbol == '?') {
                return true;
            }
        }

        return false;
    }

    @Override
    public String getCurrentValidBittingDetails() {
        String bittings = "";
        for(SdkwKeyDataDepth sdkwKeyDataDepth: getCurrentSpace().getDataAvailableDepthsList()) {
            Character symbol = sdkwKeyDataDepth.getSymbol();
            // The first symbol gets no leading separator: depths 1, 2 and 3 give "1;2;3".
            if(bittings.equals("")) {
                bittings += symbol;
            } else {
                bittings += ";" + symbol;
            }
        }
        return bittings;
    }
}
