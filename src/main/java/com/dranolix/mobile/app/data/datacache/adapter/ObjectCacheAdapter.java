/*
 * Base class for the cache adapters: it keeps the encryption type and, when the subclass's
 * isEncrypted() is true at construction, a SecureStoreData built from the context. Subclasses call
 * encrypt and decrypt, which hand data to the secure store only for certain types, and may use
 * serializeToString and serializeFromString to turn a Serializable into Base64 text through Java
 * serialization and back.
 */
package com.dranolix.mobile.app.data.datacache.adapter;

import android.util.Base64;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.exception.SecureStoreDataException;
import com.dranolix.mobile.app.util.SecureStoreData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class ObjectCacheAdapter {
	private final MainContext mainContext;
	private final int ecryptionType;
	private SecureStoreData secureStoreData=null;
	
	public ObjectCacheAdapter(MainContext mainContext, int ecryptionType) throws SecureStoreDataException {
		this.mainContext = mainContext;
		this.ecryptionType = ecryptionType;
		
		// isEncrypted() runs here before any subclass field is initialised, so overrides must not
		// read subclass state; the ones shown return constants. The secure store exists only on
		// this branch, and encrypt and decrypt for types 1 and 3 rely on it.
		if(isEncrypted()) {
			secureStoreData = new SecureStoreData(mainContext);
		}
	}
	
	protected abstract boolean isEncrypted();

	protected int getEcryptionType() {
		return ecryptionType;
	}

	/**
	 * Returns null if writing the object throws IOException; the Base64 flag must match the one
	 * used to decode in serializeFromString.
	 */
	protected String serializeToString(Serializable object){
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		try {

			ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
			objectOutputStream.writeObject(object);
			objectOutputStream.close();
			byte[] data = byteArrayOutputStream.toByteArray();
			return Base64.encodeToString(data, Base64.DEFAULT);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;
	}
	
	/**
	 * Reverses serializeToString; returns null when the stream cannot be read or the stored class
	 * cannot be found.
	 */
	protected Object serializeFromString(String dataString) {
		byte[] data = Base64.decode(dataString, Base64.DEFAULT);
		ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);

		try {
			ObjectInputStream ois = new ObjectInputStream(byteArrayInputStream);
			Object object = ois.readObject();

			ois.close();
			return object;
		} catch (IOException | ClassNotFoundException e) {
			e.printStackTrace();
		}

		return null;
	}
	
	// only encryption types 1 and 3 go through the secure store; others pass the data through unchanged
	protected String encrypt(String objToEnc) throws SecureStoreDataException {
		if(getEcryptionType()==1 || getEcryptionType()==3){
			return secureStoreData.encryptData(objToEnc);
		}
		
		return objToEnc;
	}
	
	/**
	 * Uses the same type test as encrypt, so data must be read back with the encryption type it
	 * was written with.
	 */
	protected String decrypt(String objToDec) throws SecureStoreDataException {
		if(getEcryptionType()==1 || getEcryptionType()==3){
			return secureStoreData.decryptData(objToDec);
		}
		
		return objToDec;
	}
}
