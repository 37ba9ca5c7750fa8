/*
 * Reads and writes KeyHistoryBean rows through the inherited key history DAO, scoping every query
 * to the current user email, machine variant and serial number. Saving encrypts the bean with the
 * inherited builder and then reloads the stored row by the row id that save returns.
 */
package com.dranolix.mobile.app.service.keyhistory.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.database.keyhistory.KeyHistoryType;
import com.dranolix.mobile.app.database.keyhistory.bean.KeyHistoryBean;
import com.dranolix.mobile.app.exception.SecureStoreDataException;
import com.dranolix.mobile.app.service.ServiceType;

import java.util.List;

public class KeyHistoryBusinessService extends KeyHistoryBaseService {

    protected KeyHistoryBusinessService(MainContext context, boolean debugMode) {
        super(context, debugMode);
    }

    @Override
    public ServiceType getServiceType() {
        return ServiceType.REAL;
    }

    @Override
    public void init(boolean afterLogin) {
        super.init(afterLogin);
        getDatabase();
    }

    @Override
    protected List<KeyHistoryBean> getHistorySpecific() {

        return getKeyHistoryDao().find(getUserEmail(), getMachineVariant(), getSerialNumber());
    }

    @Override
    protected List<KeyHistoryBean> getHistorySpecific(KeyHistoryType keyHistoryType) {

        // A null type falls back to the unfiltered query for the same user, machine variant and
        // serial number.
        if (keyHistoryType != null) {
            return getKeyHistoryDao().find(getUserEmail(), getMachineVariant(), getSerialNumber(), keyHistoryType.getId());
        }
        else {
            return getHistorySpecific();
        }
    }

    @Override
    public KeyHistoryBean addHistory(KeyHistoryBean bean) {

        return super.addHistory(bean);
    }
    
    @Override
    protected KeyHistoryBean addHistorySpecific(KeyHistoryBean bean) {
        
        // Returns the bean as reloaded from the database, not the one passed in. An encryption
        // failure prints the stack trace and returns null.
        Long rowId;
        try {
            rowId = getKeyHistoryDao().save(getKeyHistoryBuilder().encrypt(bean));
            return getKeyHistoryDao().findByRowId(rowId);
        }
        catch (SecureStoreDataException e) {
            e.printStackTrace();
            return null;
        }
    }

}
