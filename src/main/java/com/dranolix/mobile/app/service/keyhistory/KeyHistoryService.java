/*
 * Contract for reading key history records, in full or by type, and for adding new ones, with
 * access to the builder that processes them.
 */
package com.dranolix.mobile.app.service.keyhistory;

import com.dranolix.mobile.app.database.keyhistory.KeyHistoryType;
import com.dranolix.mobile.app.database.keyhistory.bean.KeyHistoryBean;
import com.dranolix.mobile.app.service.Service;
import com.dranolix.mobile.app.service.keyhistory.impl.KeyHistoryBuilder;

import java.util.List;

public interface KeyHistoryService extends Service {

    KeyHistoryBuilder getKeyHistoryBuilder();

    List<KeyHistoryBean> getHistory();
    List<KeyHistoryBean> getHistory(final KeyHistoryType keyHistoryType);
    KeyHistoryBean addHistory(final KeyHistoryBean keyHistory);

}
