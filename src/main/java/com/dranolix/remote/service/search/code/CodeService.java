package com.dranolix.remote.service.search.code;

import com.dranolix.remote.search.code.domain.BittingValidMatchSDO;
import com.dranolix.remote.search.code.domain.CodeMatchAndBittingsSDO;
import com.dranolix.remote.search.code.domain.CodeMatchAndSerialNumberSDO;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.search.SearchService;

import java.util.List;

/**
 * Interface che espone operazioni di ricerca per i codici
 */
public interface CodeService extends SearchService {

    /**
     * Operazione di recupero delle bittature da un codice
     * @param code
     * @param seriesId
     * @return
     */
    public CodeMatchAndBittingsSDO getBittingsFromCode(String code, Integer seriesId) throws RemoteServiceException;

    /**
     * Operazione di recupero del codice partendo dalla bittatura
     * @param bittings
     * @param seriesId
     * @return
     */
    public List<BittingValidMatchSDO> getCodeFromBittings(String bittings, Integer seriesId) throws RemoteServiceException;

    /**
     * Ricerca dei codici delle chiavi con o senza serie  
     * @param code
     * @param machineSet
     * @param keyFamily
     * @param regionId
     * @param aliasTypeId
     * @param seriesId
     * @return
     * @throws RemoteServiceException 
     */
    public List<CodeMatchAndSerialNumberSDO> codeSearch(String code, String machineSet, String keyFamily, Integer regionId, Integer aliasTypeId, Integer seriesId) throws RemoteServiceException;
    
}
