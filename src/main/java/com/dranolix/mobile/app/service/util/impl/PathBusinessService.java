/*
 * Real-type path service whose log base path is the absolute files directory of the activity held
 * by the MainContext singleton.
 */
package com.dranolix.mobile.app.service.util.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceType;

public class PathBusinessService extends PathBaseService {
    public PathBusinessService(MainContext context, boolean debugEnabled) {
        super(context, debugEnabled);
    }

    @Override
    public ServiceType getServiceType() {
        return ServiceType.REAL;
    }

    @Override
    public String getLogBasePath() {
        // Stays empty when the lookup throws, for example when no activity is set, because the
        // exception is only printed.
        String basePath = "";
        try {
            basePath = MainContext.getInstance().getActivity().getFilesDir().getAbsolutePath();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return basePath;
    }
}
