/*
 * Deprecated keyboard helper whose createByDepthSymbols returns null for every context and depth
 * list.
 */
package com.dranolix.mobile.app.gui.common;

import android.content.Context;
import android.inputmethodservice.Keyboard;

import com.dranolix.sdkw.SdkwKeyData;

import java.util.List;

@Deprecated
public class KeyboardCreator {

    public static Keyboard createByDepthSymbols(Context context, List<SdkwKeyData.SdkwKeyDataDepth> validDepth) {
        return null;
    }
}
