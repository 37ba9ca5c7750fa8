/*
 * Computes pixel sizes for the fragment layout from the screen height, the theme's action bar
 * height and the logo height from ImageUtil, and gives the fragment count per orientation.
 * getScreenHeight needs a Context that is an Activity, as the cast fails otherwise.
 */
package com.dranolix.mobile.app.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.gui.FragmentPosition;
import com.dranolix.mobile.app.util.display.DisplayUtil;

public class FragmentUtil {
    public static int getCenterPanelHeight(Context mContext, Activity activity) {
        int logoHeight = ImageUtil.getLogoHeight(mContext, activity);
        int screenSize = getScreenHeight(mContext);
        int toolbarSize = getToolbarHeight(activity);
        // Screen height minus logo block minus toolbar: for example 2000 - 151 - 147 = 1702 px.
        return screenSize - logoHeight - toolbarSize;
    }

    public static int getCenterPanelHeightDirect(Context mContext, Activity activity) {
        int screenSize = getScreenHeight(mContext);
        int toolbarSize = getToolbarHeight(activity);
        return screenSize - toolbarSize;
    }

    public static int getToolbarHeight(Activity activity) {
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        // If the theme defines no actionBarSize the height stays 0; otherwise the dimension is
        // converted, so 56 dp at density 2.625 gives 147 px.
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, activity.getResources().getDisplayMetrics());
        }
        return actionBarHeight;
    }

    public static int getScreenHeight(Context mContext) {
        DisplayMetrics metrics = new DisplayMetrics();
        Activity act = (Activity) mContext;
        act.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getNumberOfFragmentByOrientation(Context mContext, FragmentPosition pFragmentPosition) {
        // Portrait gives 1 and landscape gives 3; the fragment position is not consulted.
        if (! DisplayUtil.isLandscape(mContext)) return 1;
        return (DisplayUtil.isLandscape(mContext)) ? 3 : 2;
    }

    public static int getIdPositionOfFragment(Context mContext, FragmentPosition pFragmentPosition) {
        return pFragmentPosition.getPosition();
    }

    public static void setInputSearchDimension(Context pContext, EditText pInputSearch) {
        // height of the action bar
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        // A null context falls back to the activity held by MainContext.
        if (pContext == null) {
            pContext = MainContext.getInstance().getActivity();
        }
        if (pContext.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, pContext.getResources().getDisplayMetrics());
        }
        // The EditText must already have layout params; their height is set to the action bar
        // height and reapplied so the view lays out again.
        ViewGroup.LayoutParams params = pInputSearch.getLayoutParams();
        params.height = actionBarHeight;
        pInputSearch.setLayoutParams(params);
    }
}
