/*
 * Base for Room database clients: subclasses report whether their database file exists and build
 * the database, and can use the shared generic builder for that. The builder picks encryption from
 * the version argument: versions below 2 give a plain Room database, and versions 2 and up get an
 * SQLCipher SupportFactory keyed from SecureStoreData. If getting the key fails, the builder
 * prints the stack trace and returns null, so callers must handle a null database.
 */
package com.dranolix.mobile.app.common.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.exception.SecureStoreDataException;
import com.dranolix.mobile.app.util.SecureStoreData;

import java.io.File;
import java.io.IOException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import net.sqlcipher.database.SupportFactory;

public abstract class DatabaseClient {

    public abstract boolean existDatabase();

    protected static boolean databaseExist(Context context, String databaseFileName) {
        // exists() is what checks the disk, so a database that was never created gives false
        // rather than an exception.
        File databasePath = context.getDatabasePath(databaseFileName);
        return databasePath.exists();
    }

    protected abstract RoomDatabase buildDatabase(Context context, final int version);


    /**
     * When possible use version parameter of build method instead of the encryptFlag
     * for the database encryption
     * @param version the version of the database according to the database encryption. if <2 the database will be not encrypted, otherwise it will be encrypted
     */
    protected <T extends RoomDatabase> T buildDatabase(Context context, Class<T> databaseToBuildClass, String databaseFileName, final int version) {

        // For example, version 1 gives false and a plain database, while version 2 or 3 gives true
        // and an encrypted one.
        final boolean encryptFlag = (version < 2) ? false : true;

        if(encryptFlag)
        {
            try {
                // The debug flag from MainContext goes to SecureStoreData, and its encoded key
                // becomes the passphrase given to SQLCipher's factory.
                SecureStoreData secureStoreData = new SecureStoreData(context, MainContext.getInstance().isDebug());
                SupportFactory factory = new SupportFactory(secureStoreData.getKeyEncoded());

                // The application context is passed so the built database does not keep a
                // reference to a shorter-lived context.
                return Room.databaseBuilder(context.getApplicationContext(),
                        databaseToBuildClass, databaseFileName).openHelperFactory(factory).build();
            }
            catch (SecureStoreDataException | UnrecoverableKeyException | CertificateException | NoSuchAlgorithmException | IOException | KeyStoreException e) {
                e.printStackTrace();
                return null;
            }
        }
        else
        {
            return Room.databaseBuilder(context.getApplicationContext(),
                    databaseToBuildClass, databaseFileName).build();
        }
    }

}
