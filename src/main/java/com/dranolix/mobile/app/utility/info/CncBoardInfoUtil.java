/*
 * Turns JSON array text into a list of CncBoardInfoBean objects. adapt walks the array and hands
 * each element to adaptToCncBoardInfoBean, which returns null for an element it cannot use, and
 * adapt drops those nulls. A null input or a JSON error caught in adapt yields null rather than an
 * empty list, so callers must tell null apart from an empty array.
 */
package com.dranolix.mobile.app.utility.info;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CncBoardInfoUtil {

    /**
     * An empty array "[]" gives an empty list, not null; an element that is not a JSON object
     * throws inside the loop and discards the whole result.
     */
    public static List<CncBoardInfoBean> adapt(String jsonData) {
        if (jsonData == null) {
            return null;
        }

        List<CncBoardInfoBean> cncBoardInfoList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(jsonData);
            CncBoardInfoBean cncBoardInfoBean;
            for (int i=0; i<jsonArray.length(); i++) {
                cncBoardInfoBean = adaptToCncBoardInfoBean(jsonArray.getJSONObject(i));
                if(cncBoardInfoBean != null)
                    cncBoardInfoList.add(cncBoardInfoBean);
            }
            return cncBoardInfoList;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static CncBoardInfoBean adaptToCncBoardInfoBean(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        CncBoardInfoBean cncBoardInfoBean = null;
        try {
            String id = null;
            String cncModel = null;
            String cncFwVersion = null;
            String cncPlcVersion = null;

            // An element without "id" is skipped outright, whatever else it holds.
            if(jsonObject.has("id"))
                id = jsonObject.getString("id");
            else
                return null;

            if(jsonObject.has("cncModel"))
                cncModel = jsonObject.getString("cncModel");

            if(jsonObject.has("cncFwVersion"))
                cncFwVersion = jsonObject.getString("cncFwVersion");

            if(jsonObject.has("cncPlcVersion"))
                cncPlcVersion = jsonObject.getString("cncPlcVersion");

            // An element with an id but none of the three CNC fields is skipped, so every returned
            // bean carries at least one non-null value.
            if(cncModel == null && cncFwVersion == null && cncPlcVersion == null)
                return null;

            try {
                // The id must parse as a decimal int: "3" gives board number 3, while "3a" skips
                // the element. The boot version is always null for beans built here.
                int board_id = Integer.parseInt(id);
                cncBoardInfoBean= new CncBoardInfoBean(board_id, cncModel,cncFwVersion, cncPlcVersion, null);
            } catch (NumberFormatException nfe) {
                return null;
            }
        } catch (JSONException e) {
            // A JSONException caught here skips only this element, unlike one caught in adapt,
            // which discards the whole list.
            e.printStackTrace();
            return null;
        }

        return cncBoardInfoBean;

    }
}
