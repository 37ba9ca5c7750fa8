/*
 * Callback that receives the serial-number result for the chosen series year.
 */
package com.dranolix.mobile.app.gui.search.vehicle.task;

import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;

public interface SeriesYearListener {
    void setSerialNumberResultSDO(SerialNumberResultSDO serialResultSDO);
}
