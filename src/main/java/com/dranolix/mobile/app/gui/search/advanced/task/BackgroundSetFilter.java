/*
 * Applies one filter of a chosen kind to an advanced search on a background thread, behind a
 * blocking wait dialog. The filter arrives as a plain Object together with an
 * AdvancedSearchAvailableFilterType. doInBackground uses the type to pick the matching
 * AdvancedSearch setter and casts the object to that setter's parameter type. onPreExecute shows
 * the dialog and locks the orientation; onPostExecute notifies the listener with the updated
 * search, then closes the dialog.
 */
package com.dranolix.mobile.app.gui.search.advanced.task;

import android.os.AsyncTask;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.search.advanced.AdvancedSearch;
import com.dranolix.mobile.app.data.search.advanced.AdvancedSearchAvailableFilterType;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.remote.search.advanced.domain.KeyBlankManufacturerDataResultSDO;
import com.dranolix.remote.search.advanced.domain.KeyTypeResultSDO;
import com.dranolix.remote.search.card.domain.CardResultSDO;
import com.dranolix.remote.search.cylinder.domain.CylinderResultSDO;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;
import com.dranolix.remote.search.sn.domain.AliasTypeSDO;
import com.dranolix.remote.search.vehicle.domain.BrandSDO;
import com.dranolix.remote.search.vehicle.domain.ModelWithBrandSDO;
import com.dranolix.remote.search.vehicle.domain.RegionSDO;

public class BackgroundSetFilter extends AsyncTask<Void,Void,Void>  {
    /**
     * Its runtime class must match the filter type. Region needs a RegionSDO, LockSystem and
     * AxisCuts need a String, and VehicleYear needs an Integer. A mismatch throws
     * ClassCastException on the worker thread.
     */
    Object filter;
    AdvancedSearch advancedSearch;
    SetFilterListener setFilterListener;
    AdvancedSearchAvailableFilterType advancedSearchAvailableFilterType;
    public interface SetFilterListener{
        void onFilterSet(AdvancedSearch advancedSearch);
    }

    public BackgroundSetFilter(AdvancedSearch advancedSearch, SetFilterListener setFilterListener, AdvancedSearchAvailableFilterType advancedSearchAvailableFilterType, Object filter){
        this.advancedSearch=advancedSearch;
        this.setFilterListener=setFilterListener;
        this.advancedSearchAvailableFilterType= advancedSearchAvailableFilterType;
        this.filter= filter;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        MainContext.getInstance().getMainActivity().showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false,null);
        MainContext.lockCurrentOrientation();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // A null filter type throws NullPointerException at this switch. A type with no case here
        // falls to default and leaves the search unchanged, while the listener is still notified
        // afterwards.
        switch (this.advancedSearchAvailableFilterType){
            case Region:
                this.advancedSearch.setRegion((RegionSDO)this.filter);
                break;
            case KeyType:
                this.advancedSearch.setKeyType((KeyTypeResultSDO) this.filter);
                break;
            case CylinderManufacturer:
                this.advancedSearch.setCylinderManufacturer((CylinderResultSDO) this.filter);
                break;
            case LockSystem:
                // Only LockSystem passes an extra argument, and the true flag is fixed here, so
                // users of this task cannot choose it.
                this.advancedSearch.setLockSystem((String)this.filter,true);
                break;
            case CardInstance:
                this.advancedSearch.setCardInstance((CardResultSDO) this.filter);
                break;
            case AxisCuts:
                this.advancedSearch.setAxisCuts((String)this.filter);
                break;
            case KeyblankManufacturer:
                this.advancedSearch.setKeyblankManufacturer((KeyBlankManufacturerDataResultSDO) this.filter);
                break;
            case Keyblank:
                this.advancedSearch.setKeyblank((KeyBlankSDO) this.filter);
                break;
            case VehicleManufacturer:
                this.advancedSearch.setVehicleBrand((BrandSDO) this.filter);
                break;
            case VehicleModel:
                this.advancedSearch.setVehicleModel((ModelWithBrandSDO) this.filter);
                break;
            case VehicleYear:
                this.advancedSearch.setYear((Integer) this.filter);
                break;
            case AliasType:
                this.advancedSearch.setAliasType((AliasTypeSDO) this.filter);
                break;
            default:
                break;
        }
    return null;
    }


    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // The listener runs before the wait dialog closes, so any UI work it starts happens while
        // the dialog is still on screen.
        this.setFilterListener.onFilterSet(this.advancedSearch);
        MainContext.getInstance().getMainActivity().closeWaiting();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
