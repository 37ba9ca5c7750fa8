/*
 * Turns chart data into display values: a palette colour for a slice index, a record count as a
 * percentage of the total, and a percentage as degrees of rotation. Colours are looked up on every
 * call from the app-wide context held by MainContext.
 */
package com.dranolix.mobile.app.util;

import androidx.core.content.ContextCompat;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;

import java.util.ArrayList;
import java.util.List;

public class StatisticUtil {
    public static int getColor(int i){

        // The list is rebuilt on each call, so a change of resources or context takes effect on
        // the next call.
        List<Integer> colors = new ArrayList<>();
        colors.add(ContextCompat.getColor(MainContext.getInstance().getContext(), R.color.brand_primary));
        colors.add(ContextCompat.getColor(MainContext.getInstance().getContext(), R.color.brand_secondary));
        colors.add(ContextCompat.getColor(MainContext.getInstance().getContext(), R.color.neutral_dark_light));
        colors.add(ContextCompat.getColor(MainContext.getInstance().getContext(), R.color.neutral_dark_light));
        colors.add(ContextCompat.getColor(MainContext.getInstance().getContext(), R.color.neutral_dark_light));
        colors.add(ContextCompat.getColor(MainContext.getInstance().getContext(), R.color.neutral_dark_light));

        // Valid indices are 0 to 5, and indices 2 to 5 all give the same colour; any other index
        // throws IndexOutOfBoundsException.
        return colors.get(i);
    }

    //Tính % quay của chartView dựa trên % của bản ghi
    public static float getRotation(int percent){
    // For example, 25 gives 0.25 * 360 = 90.0 degrees.
    return ((float)percent/100)*360;
    }

    //Tính % của tổng bản ghi dựa trên số lượng bản ghi
    public static float getpercentage (int count, int TotalCount){
        // The cast makes the division floating point, so 3 of 12 gives 25.0 rather than 0. A zero
        // total gives Infinity, or NaN when count is also zero.
        return (float)(count)/(TotalCount)*100;
    }

}
