/*
 * Sizing and drawable helpers for the main screens. Logo, panel and button sizes are derived from
 * the display width or height through DisplayUtil and converted from dp with the display density;
 * getLogoHeight feeds FragmentUtil's panel heights. Drawables are found by resource name through
 * getIdentifier, which returns 0 for a missing name, so several lookups fall back to a default
 * name. The remaining methods decode Base64 images, render drawables to bitmaps and hand bitmaps
 * to Picasso through a cache file.
 */
package com.dranolix.mobile.app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.search.KindOfSearch;
import com.dranolix.mobile.app.gui.sidebar.SideBarButton;
import com.dranolix.mobile.app.util.display.DisplayUtil;
import com.dranolix.sdkw.SdkwMachineVariant;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.OutputStream;

public class ImageUtil {
    private static final String TAG = ImageUtil.class.getName();

    public static ImageView setLogoDimension(Context mContext, ImageView logo) {
        float dpWidth = getLogoWidth(mContext);
        // logo aspect ratio 321 x 67
        logo.getLayoutParams().width = (int) dpWidth;
        // Height keeps the 321:67 ratio, so a 642 px wide logo is 134 px tall; FIT_XY stretches
        // the image to exactly these bounds.
        logo.getLayoutParams().height = (int) ((dpWidth / 321f) * 67f);
        logo.setScaleType(ImageView.ScaleType.FIT_XY);
        return logo;
    }

    public static ImageView setItemSearchDimension(ImageView pItemSearch, int dpWidth, int dpHeight, Activity act) {
        dpToPixel(dpWidth, act);
        dpToPixel(dpHeight, act);
        pItemSearch.setLayoutParams(new LinearLayout.LayoutParams(dpWidth, dpHeight));
        return pItemSearch;
    }

    public static int getLogoHeight(Context mContext, Activity act) {
        float dpWidth = getLogoWidth(mContext);
        // Same logo height as setLogoDimension plus 30 dp in pixels: a 440 px logo gives 91 px,
        // and at density 2 the extra 60 makes 151.
        int logoHeight = (int) ((dpWidth / 321f) * 67f);
        DisplayMetrics metrics = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // height +30 dp...
        logoHeight += (30f * metrics.density); // real pixel
        return logoHeight;
    }

    public static int getDirectPanelHeight(Context mContext) {
        // 27% in landscape, 54% in portrait
        float panelHeight = (DisplayUtil.isLandscape(mContext))
                ? (DisplayUtil.getDisplayHeight(mContext) / 100) * 27
                : ((DisplayUtil.getDisplayHeight(mContext) / 100) * 54);
        // For a 2000 px portrait display: 20 * 54 = 1080, then 30 dp at density 3 adds 90 for 1170
        // px.
        int directPanelHeight = (int) panelHeight;
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        // height +30 dp...
        directPanelHeight += (30f * metrics.density); // real pixel
        return directPanelHeight;
    }

    // 22% of the display width on tablets, 44% otherwise
	private static float getLogoWidth(Context pContext) {
        return (DisplayUtil.isTabletDevice(pContext))
                ? (DisplayUtil.getDisplayWidth(pContext) / 100) * 22
                : (DisplayUtil.getDisplayWidth(pContext) / 100) * 44;
    }

    /**
     * Splits the display width into pButtonNumber + 1 equal parts, so 1080 px with 3 buttons gives
     * 270 px each.
     */
    public static int getCommandButtonSize(Context mContext, int pButtonNumber) {
        // 1 +1 number of space 2 spaces 3 buttons
        return DisplayUtil.getDisplayWidth(mContext) / (pButtonNumber + 1);
    }

    public static int getModifyAndCutButtonHeight(Context context) {
        // 1.3 times the menu icon's intrinsic height, truncated: 48 px gives 62.
        return (int)(context.getDrawable(R.drawable.ic_kdt_decode_menu).getIntrinsicHeight() * 1.3f);
    }

    public static int dpToPixel(int pDpN, Activity act) {
        DisplayMetrics metrics = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // dp times density, truncated toward zero: 10 dp at density 2.625 is 26 px.
        return  (int) (pDpN * metrics.density);
    }

    public static int getDrawableFromString(String pDrawable) {
        Context context = MainContext.getInstance().getMainActivity().getApplicationContext();
        if (pDrawable == null) pDrawable = "";
        // Any name containing console maps to the single console_x drawable, and a null name is
        // treated as empty. A name with no drawable returns 0.
        if (pDrawable.contains("console")) pDrawable = "console_x";
        return context.getResources()
                .getIdentifier(pDrawable, "drawable", context.getPackageName());
    }

    public static int getDrawableFromString(String pDrawable, boolean isComplete) {
        Context context = MainContext.getInstance().getMainActivity().getApplicationContext();
        if (pDrawable == null) pDrawable = "";
        if (pDrawable.contains("console")) pDrawable = "console_x";
        if (isComplete) {
            // With isComplete the name plus _complete is tried first, so tool becomes
            // tool_complete; a 0 id falls back to the plain name.
            int id = context.getResources()
                    .getIdentifier(pDrawable + "_complete", "drawable", context.getPackageName());
            if (id != 0) return id;
            // else not exist - so go back to normal complete
        }
        return context.getResources()
                .getIdentifier(pDrawable, "drawable", context.getPackageName());
    }

    public static int getDrawableFromKindOfSearch(Context context, KindOfSearch pKindOfSearch) {
        // The context parameter is not used; the lookup goes through MainContext's activity.
        return     getDrawableFromString(pKindOfSearch.getIcon());
    }

    public static int getDrawableFromSideBarButton(Context context, SideBarButton pSideBarButton) {
        return getDrawableFromString(pSideBarButton.getCurrentIcon());
    }

    public static int getDrawableMachineIcon(Context context, SdkwMachineVariant pProductType) {
        // Built from the variant name with "StdClean" removed, lowercased. A name with no drawable
        // falls back to the m1000 icon.
        String ic_machineIcon = "ic_ic_product" + pProductType.toString().replaceAll("StdClean", "").toLowerCase();
        // The catch returns the same default icon if the lookup throws; that default lookup itself
        // runs outside the try.
        try {
            int drawableFromString = getDrawableFromString(ic_machineIcon);
            if (drawableFromString == 0) {
                drawableFromString = getDrawableFromString("ic_ic_productm1000");
            }
            return drawableFromString;
        } catch (Exception e) { // default
            return getDrawableFromString("ic_ic_productm1000");
        }
    }

    public static int getDrawableMachineNotConnectedIcon(Context context, SdkwMachineVariant pProductType) {
        String ic_machineIcon = "ic_notconnected_product" + pProductType.toString().replaceAll("StdClean", "").toLowerCase();
        try {
            int drawableFromString = getDrawableFromString(ic_machineIcon);
            // As in getDrawableMachineIcon, a 0 id here falls back to a default, the m007 icon.
            if (drawableFromString == 0) {
                drawableFromString = getDrawableFromString("ic_notconnected_productm007");
            }
            return  drawableFromString;
        } catch (Exception e) { // default
            return getDrawableFromString("ic_notconnected_productm007");
        }
    }

    public static Bitmap decodeImageFromString(String strImage) {
        // URL_SAFE expects the - and _ alphabet; decodeByteArray returns null when the bytes are
        // not an image.
        byte[] decodedString = Base64.decode(strImage, Base64.URL_SAFE);
        return BitmapFactory.decodeByteArray(decodedString,
                0, decodedString.length);
    }

    public static int getScreenWidth(Context mContext) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        Activity activity = (android.app.Activity)mContext;
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Landscape gives a third of the width, matching the three fragments FragmentUtil reports
        // for landscape; the context must be an Activity for the cast.
        if (DisplayUtil.isLandscape(mContext)) {
            return displaymetrics.widthPixels / 3;
        } else {
            return displaymetrics.widthPixels;
        }
    }

    // Writes the bitmap to a temp file in the cache and loads it through its Uri
    public static void loadBitmapByPicasso(Context pContext, Bitmap pBitmap, ImageView pImageView) {
        Uri tempUri;
        try {
            // Each call creates a new uniquely named file in the cache directory.
            File file = File.createTempFile(
                    "temp_file_name", ".png",
                    pContext.getCacheDir());
            tempUri = Uri.fromFile(file);
            OutputStream outStream = pContext.getContentResolver().openOutputStream(tempUri);
            pBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            // The stream is closed before Picasso loads the Uri, so the written bytes are in the
            // file it reads. Any failure is only logged and the view is left unchanged.
            outStream.close();
            Picasso.get().load(tempUri).into(pImageView);
        }  catch (Exception e ){
            Log.e("LoadBitmapByPicasso", e.getMessage());
        }
    }

    public static Bitmap getBitmapFromDrawable(Context pContext, int pDrawableId) {
        Drawable drawable = ContextCompat.getDrawable(pContext, pDrawableId);
        // The bitmap takes the drawable's intrinsic size, which must be positive, and the drawable
        // is then drawn to fill it.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()
                , Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static int getOnlineResourcesDrawable(String pOnlineResourceIcon) {
        Context context = MainContext.getInstance().getMainActivity().getApplicationContext();
        // A null name and a name with no drawable both resolve to online_res_generic.
        if (pOnlineResourceIcon == null) pOnlineResourceIcon = "online_res_generic";
        int identifier = context.getResources()
                .getIdentifier(pOnlineResourceIcon, "drawable", context.getPackageName());
        if (identifier == 0)
            return context.getResources()
                    .getIdentifier("online_res_generic", "drawable", context.getPackageName());
        return identifier;
    }

    public static int getPaddingSearchMenuIcon(int pTotalIcons) {
        int base = 5;
        int step = 2;
        int padding = 0;
        // TODO formula
        for (int i = base; i > 2; i--) {
            // The loop runs three times (i = 5, 4, 3) and the test does not use i, so fewer than 6
            // icons gives padding 6 and 6 or more gives 0.
            if (pTotalIcons < base + 1) {
                padding += step;
            }
        }
        return padding;
    }
}
