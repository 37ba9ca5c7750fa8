/*
 * Provides shared exceptions for key initialisation, encryption and decryption failures in secure
 * data storage, each built from a developer message and a translation bundle key passed to
 * KdtException.
 */
package com.dranolix.mobile.app.exception;

public class SecureStoreDataException extends KdtException {

    private static final long serialVersionUID = 1L;

    /**
     * Each constant is one static object, so chaining setExceptionDetails or setParent acts on and
     * returns that same instance.
     */
    public static final SecureStoreDataException initKeyError = new SecureStoreDataException(
            "Error during init key", "exception.app.secureDataStore.initKeyError");
    public static final SecureStoreDataException ecryptError = new SecureStoreDataException(
            "Error during ecrypt data", "exception.app.secureDataStore.encryptError");
    public static final SecureStoreDataException decryptError = new SecureStoreDataException(
            "Error during decrypt data", "exception.app.secureDataStore.decryptError");

    protected SecureStoreDataException(String developerMessage,
                                 String translationBundleId) {
        super(developerMessage, translationBundleId);
    }

    @Override
    public SecureStoreDataException setExceptionDetails(String details) {
        super.setExceptionDetails(details);
        return this;
    }

    @Override
    public SecureStoreDataException setParent(KdtException parentException) {
        super.setParent(parentException);
        return this;
    }
}
