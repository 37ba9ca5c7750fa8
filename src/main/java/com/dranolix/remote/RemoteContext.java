package com.dranolix.remote;

/**
 * Generic interface to be implemented by any remote full context
 *
 */
public interface RemoteContext {

    /**
     * check if flag debugMode is ON or OFF
     *
     * @return boolean result of operation
     */
    boolean isDebugMode();

    /**
     * check if operation may be done
     *
     * @return boolean result of operation
     */
    boolean canDoOperation(RemoteOperationType operationType);

}
