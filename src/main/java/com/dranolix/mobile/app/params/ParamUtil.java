/*
 * Filters a parameter list down to the entries the user role may see and that apply to the given
 * machine variant. When no machine context is current, it also drops entries whose key needs a
 * connected machine. Input order is kept, and a null variant keeps only keys without a machine
 * scope.
 */
package com.dranolix.mobile.app.params;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.user.profile.UserRole;
import com.dranolix.sdkw.SdkwMachineVariant;

import java.util.ArrayList;
import java.util.List;

public class ParamUtil {

    public static List<Param> getParamListByRole(List<Param> paramList, UserRole userRole, SdkwMachineVariant machineVariant) {
        List<Param> result = new ArrayList<>();
        for(Param param : paramList) {
            if(ParamRoleMapping.isVisible(userRole, param.getKey()) &&
                    param.getKey().isInScope(machineVariant) &&
                    // escludo i parametri che richiedono la macchina connessa se nessuna macchina è connessa
                    (MainContext.getInstance().getCurrentMachineContext() != null || !param.getKey().isNeedMachineConnected())
                    ) {
                result.add(param);
            }
        }
        return result;
    }

}
