package com.dranolix.mobile.app.util;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.dranolix.mobile.app.MainContext;

public class ImageGetter implements Html.ImageGetter {
    @Override
    public Drawable getDrawable(String imageFileName) {

        // Resolves image names from Html.fromHtml to drawables, first in the app package and then
        // in the framework package. getIdentifier returns 0 when a name is not found.
        int id = MainContext.getInstance().getMainActivity().getResources().getIdentifier(
                imageFileName, "drawable", MainContext.getInstance().getMainActivity().getPackageName());

        if (id == 0) {
            // the drawable resource wasn't found in our package, maybe it is a stock android drawable?
            id = MainContext.getInstance().getMainActivity().getResources().getIdentifier(
                    imageFileName, "drawable", "android");
        }

        if (id == 0) {
            // prevent a crash if the resource still can't be found
            return null;
        }
        else {
            Drawable d = MainContext.getInstance().getMainActivity().getResources().getDrawable(id, null);
            // An Html image span draws with these bounds, so the drawable is sized here to its
            // intrinsic width and height.
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            return d;
        }
    }
}
