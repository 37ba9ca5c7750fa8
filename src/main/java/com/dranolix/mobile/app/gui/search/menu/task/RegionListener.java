/*
 * Callbacks that the region tasks call from onPostExecute after storing, reading or listing
 * RegionSDO values.
 */
package com.dranolix.mobile.app.gui.search.menu.task;

import com.dranolix.remote.search.vehicle.domain.RegionSDO;

import java.util.List;

public interface RegionListener {

    void setRegionSDO(RegionSDO regionSDO);

    void getRegionSDO(RegionSDO regionSDO);

    void getRegionListSDO(List<RegionSDO> regionSDOList);

}
