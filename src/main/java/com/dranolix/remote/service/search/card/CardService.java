package com.dranolix.remote.service.search.card;

import com.dranolix.remote.search.card.domain.CardResultSDO;
import com.dranolix.remote.search.card.filter.CardFilter;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.search.SearchService;

import java.util.List;

/**
 * Interface che espone operazioni di ricerca per le carte
 */
public interface CardService extends SearchService {

    /**
     * Operazione di recupero di tutte le carte
     * @param cardFilter
     * @return
     */
    public List<CardResultSDO> getAllCards(CardFilter cardFilter) throws RemoteServiceException;

    /**
     * Operazione di recupero di una carta specifica
     * @param cardFilter
     * @return
     */
    public CardResultSDO findCardById(CardFilter cardFilter) throws RemoteServiceException;
}
