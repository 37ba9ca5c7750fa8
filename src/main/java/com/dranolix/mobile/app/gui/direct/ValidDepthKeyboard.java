/*
 * Wraps one SDK key depth, which may be null, as a single button item on the depth keyboard.
 */
package com.dranolix.mobile.app.gui.direct;

import com.dranolix.sdkw.SdkwKeyData;

public class ValidDepthKeyboard {
    private final SdkwKeyData.SdkwKeyDataDepth depth;

    public ValidDepthKeyboard(SdkwKeyData.SdkwKeyDataDepth depth) {
        this.depth = depth;
    }

    public SdkwKeyData.SdkwKeyDataDepth getDepth() {
        return depth;
    }
}
