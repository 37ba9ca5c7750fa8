/*
 * Builds, off the UI thread, the list of vehicle years that fit the current advanced search, and
 * hands it to a listener. onPreExecute locks the screen orientation on the UI thread.
 * doInBackground expands each remote year range into single years. onPostExecute then passes the
 * finished list to the listener on the UI thread.
 */
package com.dranolix.mobile.app.gui.search.advanced.task;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.search.advanced.AdvancedSearch;
import com.dranolix.remote.search.advanced.domain.YearRangeResultSDO;
import com.dranolix.remote.service.exception.RemoteServiceException;

import java.util.ArrayList;
import java.util.List;

public class BackgroundLoadVehicleYearFilter extends AsyncTask<Void,Void, List<Integer>> {

    AdvancedSearch advancedSearch;
    /**
     * onPostExecute calls this listener with no null check, so it must be set before execute is
     * called.
     */
    ListYearListCreateListener listYearCreateListener;

    public interface ListYearListCreateListener{
        void onYearListCreate(List<Integer> yearList);
    }

    public BackgroundLoadVehicleYearFilter (AdvancedSearch advancedSearch, ListYearListCreateListener listYearCreateListener){
        this.advancedSearch =advancedSearch;
        this.listYearCreateListener = listYearCreateListener;
    }



    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected List<Integer> doInBackground(Void... voids) {
        List<YearRangeResultSDO> advanceSearchFilterResultSDOS= new ArrayList<>();
        List<Integer> list= new ArrayList<>();
        try {
            // A RemoteServiceException is printed and swallowed, so the listener still gets a
            // list, which is empty when this call throws.
            advanceSearchFilterResultSDOS = this.advancedSearch.getCompatibleVehicleYearRange();
            Integer yearMin;
            Integer yearMax;
            // The list keeps the order in which years are first seen and is not sorted. For
            // example, ranges 2015-2016 then 2010-2015 give 2015, 2016, 2010, 2011, 2012, 2013,
            // 2014.
            for(YearRangeResultSDO yearsRage: advanceSearchFilterResultSDOS){
                yearMin=yearsRage.getMinYear();
                yearMax= yearsRage.getMaxYear();
                // Both bounds are inclusive, so a range of 2010 to 2013 adds 2010, 2011, 2012 and
                // 2013. Overlapping ranges add each year only once, and a minimum above the
                // maximum adds nothing.
                for(int i =yearMin; i<=yearMax ; i++)
                    if(!list.contains(i))
                        list.add(i);
            }
        } catch (RemoteServiceException e) {
            e.printStackTrace();
        }
        return list;
    }


    @Override
    protected void onPostExecute(List<Integer>listResult) {
        super.onPostExecute(listResult);
        this.listYearCreateListener.onYearListCreate(listResult);

    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
