/*
 * Callbacks that the alias-type tasks call from onPostExecute after storing, reading or listing
 * AliasTypeSDO values.
 */
package com.dranolix.mobile.app.gui.search.menu.task;

import com.dranolix.remote.search.sn.domain.AliasTypeSDO;

import java.util.List;

public interface AliasTypeListener {

    void setAliasTypeSDO(AliasTypeSDO aliasTypeSDO);

    void getAliasTypeSDO(AliasTypeSDO aliasTypeSDO);

    void getAliasTypeListSDO(List<AliasTypeSDO> aliasTypeSDOList);

}
