/*
 * Wraps a service KeyDataReturn and converts between a bittings string and the current depths of
 * the spaces on its data card. The string has one character per space, with axes joined by ';'.
 * setBittings resolves each character to a depth by symbol, and getBittings rebuilds the string
 * from those depths. Subclasses override the bittings conversion, code-search trimming and space
 * constraints; the base versions pass bittings through unchanged and treat no space as
 * constrained.
 */
package com.dranolix.mobile.app.data.key;

import com.dranolix.mobile.app.data.material.MaterialType;
import com.dranolix.sdkw.SdkwKeyAxisCutBeanData;
import com.dranolix.sdkw.SdkwKeyCutData;
import com.dranolix.sdkw.SdkwKeyData;
import com.dranolix.ws.cad.svc.KeyDataReturn;
import com.dranolix.ws.cad.svc.SdkwKeyImageData;

import java.util.List;

/**
 * Key data for keys of standard type; base class for the special key types.
 */
public class KeyDataStd implements KeyData {
    /**
     * Used both as the split pattern in setBittings and as the joiner in getBittings; ';' is a
     * literal in a regex.
     */
    protected static final String DEFAULT_AXIS_SEPARATOR = ";";
    private KeyDataReturn keyDataReturn;
    /**
     * Keeps the last parsed list; it is refreshed only when cut data with axis beans exists, so
     * otherwise an earlier value or null is returned.
     */
    private List<MaterialType> availableMaterials;

    public KeyDataStd(KeyDataReturn keyDataReturn) {
        this.keyDataReturn = keyDataReturn;
    }

    @Override
    public SdkwKeyCutData getKeyCutData() {
        return keyDataReturn.getKeyCutData();
    }

    @Override
    public List<MaterialType> getAvailableMaterials() {
        SdkwKeyCutData keyCutData = getKeyCutData();
        if (keyCutData != null) {
            SdkwKeyAxisCutBeanData[] axisCutBeans = keyCutData.getAxisCutBeans();
            if ((axisCutBeans != null) && (axisCutBeans.length > 0)) {
                // Materials come from the first axis cut bean only.
                availableMaterials = MaterialType.parseList(axisCutBeans[0].getAvailableMaterials());
            }
        }
        return availableMaterials;
    }

    @Override
    public MaterialType getDefaultMaterial() {
        return MaterialType.getDefaultMaterial(getAvailableMaterials());
    }


    @Override
    public void setBittings(String bittings) {
        SdkwKeyData.SdkwKeyDataKey keyDataKey = this.getKeyDataKey();
        // split drops trailing empty parts. Axes beyond the input keep their depths, and more
        // parts than card axes make get(axisIndex) throw.
        String[] bittingsArray = bittings.split(DEFAULT_AXIS_SEPARATOR);

        for (int axisIndex = 0; axisIndex < bittingsArray.length; axisIndex++) {
            String bittingsAxis = bittingsArray[axisIndex];
            // Loops over the card's spaces, not the input characters, so each axis string needs at
            // least as many characters as spaces or charAt throws; extra characters are ignored.
            for (int spaceIndex = 0; spaceIndex < keyDataKey.getDataCard().getDataAxisList().get(axisIndex)
                    .getDataSpacesList().size(); spaceIndex++) {
                // A symbol with no matching depth sets the current depth to null, which
                // getBittings then shows as the placeholder.
                SdkwKeyData.SdkwKeyDataDepth depth = KeyDataStd.getDepthBySymbol(
                        keyDataKey.getDataCard().getDataAxisList().get(axisIndex).getDataSpacesList().get(spaceIndex)
                                .getDataAvailableDepthsList(), bittingsAxis.charAt(spaceIndex));
                keyDataKey.getDataCard().getDataAxisList().get(axisIndex).getDataSpacesList().get(spaceIndex)
                        .setCurrentDepth(depth);
            }
        }
    }

    private static SdkwKeyData.SdkwKeyDataDepth getDepthBySymbol(List<SdkwKeyData.SdkwKeyDataDepth> dataAvailableDepths,
                                                                 final char symbol) {
        for (SdkwKeyData.SdkwKeyDataDepth depth : dataAvailableDepths) {
            // The char is boxed to Character for equals, and the first matching depth wins.
            if (depth.getSymbol().equals(symbol)) {
                return depth;
            }
        }
        return null;
    }

    @Override
    public String getBittings() {
        SdkwKeyData.SdkwKeyDataKey keyDataKey = this.getKeyDataKey();
        String bittings = "";
        // A null key yields an empty string.
        if (keyDataKey != null) {
            for (int i = 0; i < keyDataKey.getDataCard().getDataAxisList().size(); i++) {
                SdkwKeyData.SdkwKeyDataAxis axis = keyDataKey.getDataCard().getDataAxisList().get(i);
                // A separator is added only after earlier output and only for an axis with spaces,
                // so axes with 2, 0 and 3 spaces give "ab;cde".
                bittings += ((bittings.length() > 0) &&
                        (axis.getDataSpacesList().size() > 0)) ?
                        DEFAULT_AXIS_SEPARATOR :
                        "";

                bittings += getAxisBittings(axis);
            }
        }

        return bittings;
    }

    private static String getAxisBittings(SdkwKeyData.SdkwKeyDataAxis axis) {
        String bittings = "";
        for (int i = 0; i < axis.getDataSpacesList().size(); i++) {
            SdkwKeyData.SdkwKeyDataSpace space = axis.getDataSpacesList().get(i);
            Character symbolForQuestionMarks = 0x3F;
            // A space with no current depth, or a depth without a symbol, contributes the
            // question-mark placeholder.
            Character symbolNotFound = (space.getCurrentDepth() == null)
                    ? symbolForQuestionMarks
                    : ((space.getCurrentDepth().getSymbol() == null)
                    ? symbolForQuestionMarks
                    : space.getCurrentDepth().getSymbol());
            bittings += symbolNotFound;
        }
        return bittings;
    }

    @Override
    public SdkwKeyData.SdkwKeyDataKey getKeyDataKey() {
        return this.keyDataReturn.getKeyDataKey();
    }

    @Override
    public SdkwKeyImageData getImageData() {
        return this.keyDataReturn.getImageData();
    }

    @Override
    public void setImageData(SdkwKeyImageData imageData) {
        keyDataReturn.setImageData(imageData);
    }

    @Override
    public boolean isConstainedCurrentSpace(final String selectedAxis, final String selectedSpace) {
        // Finds the axis by symbol and then the space by symbol, and delegates the first match to
        // the index overload so that subclass rules apply; no match returns false.
        int axisIndex;
        int spaceIndex;
        List<SdkwKeyData.SdkwKeyDataAxis> axisList = getKeyDataKey().getDataCard().getDataAxisList();

        for (axisIndex = 0; axisIndex < axisList.size(); axisIndex++) {
            if (axisList.get(axisIndex).getSymbol().equals(selectedAxis)) {
                List<SdkwKeyData.SdkwKeyDataSpace> spaceList = axisList.get(axisIndex).getDataSpacesList();

                for (spaceIndex = 0; spaceIndex < spaceList.size(); spaceIndex++) {
                    if (spaceList.get(spaceIndex).getSymbol().equals(selectedSpace)) {
                        return isConstainedCurrentSpace(axisIndex, spaceIndex);
                    }
                }
            }
        }

        return false;
    }

    @Override
    public boolean isConstainedCurrentSpace(final int axisIndex, final int spaceIndex) {
        return false;
    }

    @Override
    public String getBittingsForCodeSearch(String bittings) {
        return bittings;
    }

    @Override
    public String getAuditDetail() {
        return null;
    }
}
