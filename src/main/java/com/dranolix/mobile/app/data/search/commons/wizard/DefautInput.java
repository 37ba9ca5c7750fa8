package com.dranolix.mobile.app.data.search.commons.wizard;

/**
 * Classe per l'input del wizard, indica nel wizard il tipo di dati che devono servire per request
 * per cercare dalla lista
 */
public interface DefautInput<Input> {

    /**
     * The filter-taking factories call this before they return the search.
     */
    void setInputData(Input inputData);

    Input getInputData();
}
