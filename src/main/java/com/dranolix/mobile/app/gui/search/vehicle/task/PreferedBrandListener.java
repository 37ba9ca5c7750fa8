/*
 * Callback that receives the preferred brand list once loading finishes.
 */
package com.dranolix.mobile.app.gui.search.vehicle.task;

import com.dranolix.remote.search.vehicle.domain.BrandSDO;

import java.util.List;

public interface PreferedBrandListener {
    void setPreferedBrandListSDO(List<BrandSDO> brandListSDO);
}
