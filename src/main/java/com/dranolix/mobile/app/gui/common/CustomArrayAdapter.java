package com.dranolix.mobile.app.gui.common;

import java.util.List;

/**
 * Interfaccia che rappresenta la custom Adapter view per l'accesso ai dati
 *
 * @param <Result> the result
 */
public interface CustomArrayAdapter<Result> {

    /**
     * Ottieni l'oggetto in una specifica posizione.
     *
     * @param position the position
     * @return the item result
     */
    Result getItem(int position);

    /**
     * Ottieni il numero di oggetti contenuti.
     *
     * @return the size
     */
    int getSize();

    /**
     * Restituisce la lista Items.
     *
     * @return the list
     */
    List<Result> getItems();
}
