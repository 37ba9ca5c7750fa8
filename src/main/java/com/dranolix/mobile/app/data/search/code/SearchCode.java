/*
 * Runs a code search against the current machine's data service. It combines a typed code with the
 * machine set, key family set, region, alias type and series taken from a CodeFilter. The code is
 * entered separately through setCode and can be cleared with deleteCode. loadModel queries the
 * service only once both a non-empty code and a filter are present.
 */
package com.dranolix.mobile.app.data.search.code;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.search.DefaultSearch;
import com.dranolix.mobile.app.data.search.DefaultWizardSearch;
import com.dranolix.remote.search.code.domain.CodeMatchAndSerialNumberSDO;
import com.dranolix.remote.search.code.filter.CodeFilter;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.ws.data.client.swagger.ApiException;

import java.util.ArrayList;
import java.util.List;

public class SearchCode extends DefaultSearch<CodeMatchAndSerialNumberSDO> implements DefaultWizardSearch<CodeFilter, CodeMatchAndSerialNumberSDO> {

    /**
     * Kept in this class instead of the base class, and set through setInputData by
     * SearchCodeFactory.
     */
    private CodeFilter codeFilter;
    private String code = null;

    protected SearchCode() {
    }

    @Override
    public void setInputData(CodeFilter data) {
        this.codeFilter = data;
    }

    @Override
    public CodeFilter getInputData() {
        return codeFilter;
    }

    @Override
    public List<CodeMatchAndSerialNumberSDO> loadModel() throws ApiException, RemoteServiceException {
        // Without a non-empty code or a filter, no remote call is made and an empty list comes
        // back; a null reply from the service also becomes an empty list.
        if (code != null && !code.isEmpty() && codeFilter != null) {
            List<CodeMatchAndSerialNumberSDO> result = MainContext
                .getInstance()
                .getCurrentMachineContext()
                .getServices()
                .getDataService()
                .codeSearch(code,
                    codeFilter.getMachineSet(),
                    codeFilter.getKeyFamilySet(),
                    codeFilter.getRegionId(),
                    codeFilter.getAliasTypeId(),
                    codeFilter.getSeriesId());
            return result != null ? result : new ArrayList<CodeMatchAndSerialNumberSDO>();
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public CodeMatchAndSerialNumberSDO getResultData() throws ApiException, RemoteServiceException {
        return null;
    }

    @Override
    public String resultToString(CodeMatchAndSerialNumberSDO cur) {
        return null;
    }

    /**
     * Takes effect on the next loadModel call; an empty string behaves like null there.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void deleteCode() {
        // clear the entered code
        code = null;
    }

    /**
     * Null and empty both give 0; otherwise it is the character count, for example 4 for "A123".
     */
    public int codeLength() {
        return (code == null || code.isEmpty()) ? 0 : code.length();
    }

}
