package com.dranolix.mobile.app.database;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.exception.SecureStoreDataException;
import com.dranolix.mobile.app.util.SecureStoreData;

/**
 * @brief Base for bean builders whose data is encrypted when stored and
 *        decrypted when read back, if an encryption type is set. Concrete
 *        classes use the methods isEncrypted, getEncryptionType,
 *        encryptData and decryptData.
 * 
 */
public abstract class CommonDatabaseBeanBuilder {
	private final MainContext mainContext;
	private final int encryptionType;
	private SecureStoreData secureStoreData = null;

	protected CommonDatabaseBeanBuilder(MainContext mainContext, final int encryptionType) {
		this.mainContext = mainContext;
		this.encryptionType = encryptionType;
		// The store is created only for a positive encryption type; otherwise getSecureStoreData()
		// returns null.
		if (isEncrypted()) {
			try {
				this.secureStoreData = new SecureStoreData(mainContext);
			} catch (SecureStoreDataException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Return {@code true} if the encryption type is greater than 0
	 * 
	 * @return {@code true} if the encryption type is greater than 0
	 */
	protected boolean isEncrypted() {
		return getEncryptionType() > 0;
	}

	/**
	 * Return the encryption type. ZERO means no conversion is done.
	 * 
	 * @return the encryption type. ZERO means no conversion is done.
	 */
	protected int getEncryptionType() {
		return this.encryptionType;
	}

	/**
	 * Return the secure storage manager.
	 * 
	 * @return the secure storage manager.
	 */
	protected SecureStoreData getSecureStoreData() {
		return this.secureStoreData;
	}

	/**
	 * Returns data unchanged when this builder's encryption type is 0 or less.
	 */
	protected String encryptData(final String data) throws SecureStoreDataException {
		return isEncrypted() && getEncryptionType() > 0 ?

		requireSecureStoreData().encryptData(data) : data;
	}

	/**
	 * Decrypts only when both this builder's type and the passed type are positive; a passed type
	 * of 0 returns the data as given.
	 */
	protected String decryptData(final String data, final int encryptionType) throws SecureStoreDataException {
		return isEncrypted() && encryptionType > 0 ?

		requireSecureStoreData().decryptData(data) : data;
	}

	private SecureStoreData requireSecureStoreData() throws SecureStoreDataException {
		if (this.secureStoreData == null) {
			this.secureStoreData = new SecureStoreData(this.mainContext);
		}
		return this.secureStoreData;
	}
}
