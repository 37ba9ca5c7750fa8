package com.dranolix.mobile.app.gui.modifyandcut;

import android.content.Context;

import com.dranolix.mobile.app.gui.ModifyAndCutContainer;
import com.dranolix.mobile.app.util.display.DisplayUtil;

/**
 * This class is the factory of {@link ModifyAndCutContainer}. It creates the
 * Modify And Cut Container based on screen display The create method
 * encapsulates a reference to the concrete type of the object that should be
 * created, so that the client need not know the specific type of the products.
 * The client only needs to know the abstraction that is shared by all products.
 */
@Deprecated
public class ModifyAndCutFactory {

    /**
     * This method returns the ModifyAndCutContainer based on the screen
     * display.
     *
     * @param basecontext
     * @param state
     * @return {@link ModifyAndCutContainer}
     */
    public static ModifyAndCutContainer create(Context basecontext, ModifyAndCutReviewFragment.ModifyAndCutReviewState state) {

        // Orientation is checked once, at creation. The landscape container receives the review
        // state; the portrait one builds its review fragment with a null state, so the state is
        // not used there.
        if (DisplayUtil.isLandscape(basecontext)) {
            return ModifyAndCutLandscape.newInstance(state);
        } else {
            return ModifyAndCutPortrait.newInstance();
        }

    }

}
