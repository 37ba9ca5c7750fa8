package com.dranolix.mobile.app.data.search.commons.wizard;

import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.ws.data.client.swagger.ApiException;

/**
 * Classe per il risultato del wizard, indica nel wizard il tipo di dato restituito dalla
 * selezione nella lista
 */
@SuppressWarnings("squid:S1610")
public interface DefautResult<Result> {
    /**
     * Declared to throw remote errors, though the searches shown only return the selected row.
     */
    Result getResultData() throws ApiException, RemoteServiceException;
}
