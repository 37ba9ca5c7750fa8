package com.dranolix.mobile.app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.exception.SecureStoreDataException;
import com.dranolix.mobile.app.log.LogableBase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Calendar;

import javax.crypto.AEADBadTagException;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

/**
 * Encrypting and decrypting class
 */
public class SecureStoreData extends LogableBase {
    /**
     * Used only to open the SharedPreferences file that holds the wrapped AES key below API 23.
     */
    final private Context context;
    private boolean isDebug = false;

    private final static String TAG = "SecureStore";
    private final static String SHARED_PREFERENCE_NAME = "Keyline-enc-keys",
            KEY_ALIAS = "Keyline-key",
            ENCRYPTED_KEY_NAME = "Keyline-enc-key",
            AES_MODE_M_OR_GREATER = "AES/GCM/NoPadding",
            AES_MODE_LESS_THAN_M = "AES/ECB/PKCS7Padding",
            CIPHER_PROVIDER_NAME_ENCRYPTION_DECRYPTION_AES = "BC",
            CIPHER_PROVIDER_NAME_ENCRYPTION_DECRYPTION_RSA = "AndroidOpenSSL",
            RSA_ALGORITHM_NAME = "RSA",
            RSA_MODE = "RSA/ECB/PKCS1Padding",
            CHARSET_NAME = "UTF-8",
            ANDROID_KEY_STORE_NAME = "AndroidKeyStore";
    /**
     * GCM_IV_LENGTH is in bytes and GCM_TAG_LENGTH is in bits. The tag therefore adds 128 / 8 = 16
     * bytes to every ciphertext.
     */
    private final static int GCM_IV_LENGTH = 12,
            GCM_TAG_LENGTH = 128;

    /**
     * Filled on first use by getSecretKeyAPIMorGreater and then reused by later encrypt and
     * decrypt calls on this instance until the keys are removed.
     */
    private Key key;
    /**
     * The lock is static, so every instance shares it. Generating and deleting the keystore entry
     * are serialized across the whole process, not per object.
     */
    final private static Object s_keyInitLock = new Object();

    /**
     * Constructor
     * @param context
     * @throws SecureStoreDataException
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public SecureStoreData(Context context, boolean isDebug) throws SecureStoreDataException {
        // Keys are checked or created here, so encrypt and decrypt can assume the alias exists.
        // Any checked failure is rethrown as initKeyError carrying only the message.
        this.context = context;
        this.isDebug = isDebug;
        try {
            initKeys();
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException | NoSuchProviderException | InvalidAlgorithmParameterException | UnrecoverableEntryException | NoSuchPaddingException | InvalidKeyException ex) {
            ex.printStackTrace();
            throw SecureStoreDataException.initKeyError.setExceptionDetails(ex.getMessage());
        }
    }

    /**
     * Same as the other constructor, but context and debug flag come from MainContext.
     */
    public SecureStoreData(MainContext mainContext) throws SecureStoreDataException {
        this.context = mainContext.getContext();
        this.isDebug = mainContext.isDebug();
        try {
            initKeys();
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException | NoSuchProviderException | InvalidAlgorithmParameterException | UnrecoverableEntryException | NoSuchPaddingException | InvalidKeyException ex) {
            ex.printStackTrace();
            throw SecureStoreDataException.initKeyError.setExceptionDetails(ex.getMessage());
        }
    }

    /**
     * Initialization of the algorithm.
     * @throws KeyStoreException
     * @throws CertificateException
     * @throws NoSuchAlgorithmException
     * @throws IOException
     * @throws NoSuchProviderException
     * @throws InvalidAlgorithmParameterException
     * @throws UnrecoverableEntryException
     * @throws NoSuchPaddingException
     * @throws InvalidKeyException
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void initKeys() throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException, NoSuchProviderException, InvalidAlgorithmParameterException, UnrecoverableEntryException, NoSuchPaddingException, InvalidKeyException{
        logDebug(TAG, "initKeys");
        final KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE_NAME);
        keyStore.load(null);

        // On a first run there is no entry, so no check is needed before generating.
        if (!keyStore.containsAlias(KEY_ALIAS)) {
            initValidKeys();
        } else {
            // keys are regenerated unless the stored entry matches the current API level
            boolean init = true;
            try {
                // The entry has no password, so null protection is passed.
                final KeyStore.Entry keyEntry = keyStore.getEntry(KEY_ALIAS, null);
                // From API 23 a valid setup is a secret-key entry. Below API 23 it is an RSA key
                // pair plus a wrapped AES key in preferences, and both must be present.
                if (keyEntry instanceof KeyStore.SecretKeyEntry && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    init = false;
                }
                else if (keyEntry instanceof KeyStore.PrivateKeyEntry
                        && Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                        && !TextUtils.isEmpty(getSecretKeyFromSharedPreferences())) {
                    init = false;
                }
            } catch (NullPointerException | UnrecoverableKeyException e) {
                logError(TAG, "Failed to get key store entry: " + e.getMessage());
            }
            if (init) {
                synchronized (s_keyInitLock) {
                    // The removal must come first. It also clears the preferences, and
                    // saveEncryptedKey keeps any wrapped key it finds instead of writing a new
                    // one.
                    removeKeys(keyStore);
                    initValidKeys();
                }
            }
        }
    }

    /**
     * Removal of keys from Android keystore
     * @param keyStore Keystore to remove keys from.
     * @throws KeyStoreException
     */
    protected void removeKeys(final KeyStore keyStore) throws KeyStoreException {
        logDebug(TAG, "removeKeys");
        keyStore.deleteEntry(KEY_ALIAS);
        key = null;
        removeSavedSharedPreferences();
    }

    /**
     * Initialization of valid keys for available api's
     * @throws NoSuchAlgorithmException
     * @throws NoSuchProviderException
     * @throws InvalidAlgorithmParameterException
     * @throws CertificateException
     * @throws UnrecoverableEntryException
     * @throws NoSuchPaddingException
     * @throws KeyStoreException
     * @throws InvalidKeyException
     * @throws IOException
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void initValidKeys() throws NoSuchAlgorithmException, NoSuchProviderException, InvalidAlgorithmParameterException, CertificateException, UnrecoverableEntryException, NoSuchPaddingException, KeyStoreException, InvalidKeyException, IOException {
        logDebug(TAG, "initValidKeys");

        // Java monitors are reentrant, so entering this block again from initKeys while it already
        // holds the lock does not deadlock.
        synchronized (s_keyInitLock) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                generateKeysForAPIMOrGreater();
            } else {
                generateKeysForAPILessThanM();
            }
        }
    }

    /**
     * Clears the secret key from the shared preferences.
     */
    private void removeSavedSharedPreferences() {
        logDebug(TAG, "removeSavedSharedPreferences");
        final SharedPreferences pref = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // clear() empties the whole preference file, not just ENCRYPTED_KEY_NAME.
        Log.d(TAG, String.format("Cleared secret key shared preferences `%s`", pref.edit().clear().commit()));
    }

    /**
     * Initializes the keys to be used for API 22 and below
     * @throws NoSuchProviderException
     * @throws NoSuchAlgorithmException
     * @throws InvalidAlgorithmParameterException
     * @throws CertificateException
     * @throws UnrecoverableEntryException
     * @throws NoSuchPaddingException
     * @throws KeyStoreException
     * @throws InvalidKeyException
     * @throws IOException
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void generateKeysForAPILessThanM() throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, CertificateException, UnrecoverableEntryException, NoSuchPaddingException, KeyStoreException, InvalidKeyException, IOException{
        logDebug(TAG, "generateKeysForAPILessThanM");

        // The certificate is valid from now until 30 years from now. The serial number is always
        // 10.
        final Calendar start = Calendar.getInstance();
        final Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 30);
        KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                .setAlias(KEY_ALIAS)
                .setSubject(new X500Principal("CN=" + KEY_ALIAS))
                .setSerialNumber(BigInteger.TEN)
                .setStartDate(start.getTime())
                .setEndDate(end.getTime())
                .build();

        KeyPairGenerator kpGenerator = KeyPairGenerator.getInstance(RSA_ALGORITHM_NAME, ANDROID_KEY_STORE_NAME);
        kpGenerator.initialize(spec);
        kpGenerator.generateKeyPair();
        // Must follow generateKeyPair, because rsaEncryptKey reads the public key from the entry
        // that was just created.
        saveEncryptedKey();
    }

    /**
     * Generates a new AES key, encrypts it with RSA and saves it to the shared preferences,
     * unless an encrypted key is already saved there
     * @throws UnrecoverableEntryException
     * @throws NoSuchAlgorithmException
     * @throws CertificateException
     * @throws KeyStoreException
     * @throws InvalidKeyException
     * @throws NoSuchProviderException
     * @throws NoSuchPaddingException
     * @throws IOException
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void saveEncryptedKey() throws CertificateException, NoSuchPaddingException, InvalidKeyException,
            NoSuchAlgorithmException, KeyStoreException, NoSuchProviderException,
            UnrecoverableEntryException, IOException {
        logDebug(TAG, "saveEncryptedKey");
        final SharedPreferences pref = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        final String encryptedKeyB64 = pref.getString(ENCRYPTED_KEY_NAME, null);
        // need to generate AES key
        if (encryptedKeyB64 == null) {
            // 16 random bytes give an AES-128 key.
            final byte[] key = new byte[16];
            final SecureRandom secureRandom = new SecureRandom();
            secureRandom.nextBytes(key);
            final byte[] encryptedKey = rsaEncryptKey(key);
            final String encryptedKeyNew = Base64.encodeToString(encryptedKey, Base64.DEFAULT);
            final SharedPreferences.Editor edit = pref.edit();
            edit.putString(ENCRYPTED_KEY_NAME, encryptedKeyNew);
            // Save the encrypted key
            if (!edit.commit()) {
                Log.e(TAG, "Saved keys unsuccessfully");
                throw new IOException("Could not save keys");
            }
            Log.d(TAG, "Saved keys successfully");
        }
    }

    /**
     * Gets the secret key from shared preferences for API 22 and below
     * @throws UnrecoverableEntryException
     * @throws NoSuchAlgorithmException
     * @throws CertificateException
     * @throws KeyStoreException
     * @throws InvalidKeyException
     * @throws NoSuchProviderException
     * @throws NoSuchPaddingException
     * @throws IOException
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private Key getSecretKeyAPILessThanM() throws CertificateException, NoSuchPaddingException,
            InvalidKeyException, NoSuchAlgorithmException, KeyStoreException, NoSuchProviderException,
            UnrecoverableEntryException, IOException{
        logDebug(TAG, "getSecretKeyAPILessThanM");
        final String encryptedKeyB64 = getSecretKeyFromSharedPreferences();
        // Both a missing value and an empty value are rejected.
        if (TextUtils.isEmpty(encryptedKeyB64)) {
            throw new InvalidKeyException("Saved key missing from shared preferences");
        }
        final byte[] encryptedKey = Base64.decode(encryptedKeyB64, Base64.DEFAULT);
        final byte[] key = rsaDecryptKey(encryptedKey);
        return new SecretKeySpec(key, "AES");
    }

    /**
     * Gets the generated key from shared preferences
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private String getSecretKeyFromSharedPreferences() {
        logDebug(TAG, "getSecretKeyFromSharedPreferences");
        final SharedPreferences pref = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        final String encryptedKeyB64 = pref.getString(ENCRYPTED_KEY_NAME, null);
        return encryptedKeyB64;
    }

    /**
     * Generation of key for available API's (Greater than 22).
     * @throws NoSuchAlgorithmException
     * @throws NoSuchProviderException
     * @throws InvalidAlgorithmParameterException
     */
    @RequiresApi(Build.VERSION_CODES.M)
    protected void generateKeysForAPIMOrGreater() throws NoSuchAlgorithmException, NoSuchProviderException, InvalidAlgorithmParameterException {
        logDebug(TAG, "generateKeysForAPIMOrGreater");
        final KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setRandomizedEncryptionRequired(false)
                .build();
        final KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE_NAME);
        keyGenerator.init(keyGenParameterSpec);
        keyGenerator.generateKey();
    }

    /**
     * Encryption of plain text
     * @param plainText Text to encrypt.
     * @return the encrypted text, Base64 encoded
     * @throws NoSuchPaddingException
     * @throws NoSuchAlgorithmException
     * @throws UnrecoverableEntryException
     * @throws CertificateException
     * @throws KeyStoreException
     * @throws IOException
     * @throws NoSuchProviderException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    protected String encrypt(String plainText) throws NoSuchPaddingException, NoSuchAlgorithmException, UnrecoverableEntryException, CertificateException, KeyStoreException, IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException, BadPaddingException, IllegalBlockSizeException {
        if (plainText == null) {
            throw new IllegalArgumentException("Data to be decrypted must be non null");
        }
        // Output layout is IV (12 bytes) + ciphertext + tag (16 bytes). For example, 5 UTF-8 bytes
        // give 12 + 5 + 16 = 33 bytes, which Base64 turns into 44 characters plus a trailing
        // newline.
        final Cipher c = javax.crypto.Cipher.getInstance(AES_MODE_M_OR_GREATER);
        // a fresh IV for every message, stored in front of the ciphertext
        final byte[] ivBytes = new byte[GCM_IV_LENGTH];
        new SecureRandom().nextBytes(ivBytes);
        GCMParameterSpec spec = new GCMParameterSpec(GCM_TAG_LENGTH, ivBytes);
        // The key is chosen according to the API level.
        Key secretKey = getSecretKey();
        c.init(javax.crypto.Cipher.ENCRYPT_MODE, secretKey, spec);
        byte[] encrypted = c.doFinal(plainText.getBytes(CHARSET_NAME));
        final byte[] output = new byte[ivBytes.length + encrypted.length];
        System.arraycopy(ivBytes, 0, output, 0, ivBytes.length);
        System.arraycopy(encrypted, 0, output, ivBytes.length, encrypted.length);
        return Base64.encodeToString(output, Base64.DEFAULT);
    }

    /**
     * Checked exceptions become ecryptError. The IllegalArgumentException for null input is
     * unchecked and passes through unwrapped.
     */
    public String encryptData(String plainText) throws SecureStoreDataException {
        try {
            return encrypt(plainText);
        } catch (NoSuchPaddingException | NoSuchAlgorithmException | UnrecoverableEntryException | CertificateException | KeyStoreException | IOException | InvalidAlgorithmParameterException | InvalidKeyException | NoSuchProviderException | BadPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();
            throw SecureStoreDataException.ecryptError.setExceptionDetails(e.getMessage());
        }
    }

    /**
     * Decryption of encrypted text.
     * @param encText Base64 encoded text to decrypt.
     * @throws NoSuchPaddingException
     * @throws NoSuchAlgorithmException
     * @throws UnrecoverableEntryException
     * @throws CertificateException
     * @throws KeyStoreException
     * @throws IOException
     * @throws NoSuchProviderException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    protected String decrypt(String encText) throws NoSuchPaddingException, NoSuchAlgorithmException, UnrecoverableEntryException, CertificateException, KeyStoreException, IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        if (encText == null) {
            throw new IllegalArgumentException("Data to be decrypted must be non null");
        }

        byte[] base64Bytes = Base64.decode(encText, Base64.DEFAULT);
        byte[] decrypted = null;

        // The minimum size is 12 + 128 / 8 = 28 bytes, which is an IV and tag around an empty
        // plaintext. Shorter input can only be in the earlier format.
        if (base64Bytes.length >= GCM_IV_LENGTH + GCM_TAG_LENGTH / 8) {
            // IV stored in front of the ciphertext
            Cipher c = initDecryptCipher(new GCMParameterSpec(GCM_TAG_LENGTH, base64Bytes, 0, GCM_IV_LENGTH));
            try {
                // A tag mismatch is treated as "not this format" and leaves decrypted as null.
                // Every other exception propagates.
                decrypted = c.doFinal(base64Bytes, GCM_IV_LENGTH, base64Bytes.length - GCM_IV_LENGTH);
            } catch (AEADBadTagException ex) {
                // data written in the earlier format without a stored IV
            }
        }
        // This path decrypts the whole buffer with the fixed IV. If it also fails, the exception
        // propagates and decryptData reports it as decryptError.
        if (decrypted == null) {
            // earlier format used a fixed IV
            final byte[] ivBytes = "d7%n5G$k4Dh<".getBytes();
            Cipher c = initDecryptCipher(new GCMParameterSpec(GCM_TAG_LENGTH, ivBytes));
            decrypted = c.doFinal(base64Bytes);
        }
        return new String(decrypted, CHARSET_NAME);
    }

    /**
     * Builds an AES/GCM decrypt cipher from the secret key for the current API level and the given
     * IV and tag length.
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private Cipher initDecryptCipher(GCMParameterSpec spec) throws NoSuchPaddingException, NoSuchAlgorithmException, CertificateException, KeyStoreException, IOException, InvalidAlgorithmParameterException, InvalidKeyException, UnrecoverableKeyException {
        try {
            Cipher c = javax.crypto.Cipher.getInstance(AES_MODE_M_OR_GREATER);
            c.init(Cipher.DECRYPT_MODE, getSecretKey(), spec);
            return c;
        } catch (InvalidKeyException | IOException ex) {
            // A key or keystore failure is logged and rethrown. The stored keys are kept, so
            // existing ciphertext stays readable.
            logError(TAG, "Failed to init decrypt cipher: " + ex.getMessage());
            throw ex;
        }
    }

    /**
     * Gets the AES secret key for the current API level.
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private Key getSecretKey() throws CertificateException, NoSuchPaddingException, InvalidKeyException, NoSuchAlgorithmException, KeyStoreException, IOException, UnrecoverableKeyException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getSecretKeyAPIMorGreater();
        }
        try {
            return getSecretKeyAPILessThanM();
        } catch (NoSuchProviderException | UnrecoverableEntryException ex) {
            throw new KeyStoreException(ex);
        }
    }

    /**
     * Checked exceptions become decryptError. The IllegalArgumentException for null input is
     * unchecked and passes through unwrapped.
     */
    public String decryptData(String encText) throws SecureStoreDataException {
        try {
            return decrypt(encText);
        } catch (NoSuchPaddingException | NoSuchAlgorithmException | UnrecoverableEntryException | CertificateException | KeyStoreException | IOException | InvalidAlgorithmParameterException | InvalidKeyException | NoSuchProviderException | BadPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();
            throw SecureStoreDataException.decryptError.setExceptionDetails(e.getMessage());
        }
    }

    /**
     * Gets the secret key for Android API's Greater than 22.
     * @throws UnrecoverableKeyException
     * @throws NoSuchAlgorithmException
     * @throws CertificateException
     * @throws KeyStoreException
     * @throws IOException
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private Key getSecretKeyAPIMorGreater() throws CertificateException, NoSuchAlgorithmException, IOException, KeyStoreException, UnrecoverableKeyException {
        // If the alias is absent, getKey returns null and the field stays null, so the lookup is
        // retried on the next call.
        if (key == null) {
            logDebug(TAG, "getSecretKeyAPIMorGreater");
            final KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE_NAME);
            keyStore.load(null);
            key = keyStore.getKey(KEY_ALIAS, null);

        }
        return key;
    }

    /**
     * Returns secret key encoded
     * @throws UnrecoverableKeyException
     * @throws CertificateException
     * @throws NoSuchAlgorithmException
     * @throws IOException
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public byte[] getKeyEncoded() throws UnrecoverableKeyException, CertificateException, NoSuchAlgorithmException, IOException, KeyStoreException {
        // For a secret key held in AndroidKeyStore, getEncoded returns null because the key
        // material cannot be exported.
        return getSecretKeyAPIMorGreater().getEncoded();
    }

    /**
     * Encrypt plain bytes using RSA encryption method
     * @param secret Bytes to encrypt
     * @throws KeyStoreException
     * @throws CertificateException
     * @throws NoSuchAlgorithmException
     * @throws IOException
     * @throws NoSuchProviderException
     * @throws NoSuchPaddingException
     * @throws UnrecoverableEntryException
     * @throws InvalidKeyException
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private byte[] rsaEncryptKey(byte[] secret) throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException, NoSuchProviderException, NoSuchPaddingException, UnrecoverableEntryException, InvalidKeyException {
        logDebug(TAG, "rsaEncryptKey");
        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE_NAME);
        keyStore.load(null);
        // The cast throws ClassCastException when the alias holds a secret-key entry instead of an
        // RSA pair.
        final KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(KEY_ALIAS, null);
        Cipher inputCipher = Cipher.getInstance(RSA_MODE, CIPHER_PROVIDER_NAME_ENCRYPTION_DECRYPTION_RSA);
        // Only the public key from the certificate is needed to wrap the AES key.
        inputCipher.init(Cipher.ENCRYPT_MODE, privateKeyEntry.getCertificate().getPublicKey());

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, inputCipher);
        cipherOutputStream.write(secret);
        // close() runs the final cipher step. Without it the RSA output would never be written to
        // the stream.
        cipherOutputStream.close();
        return outputStream.toByteArray();
    }

    /**
     * Decryption of encrypted bytes ussing RSA decryption.
     * @param encrypted Bytes of data to decrypt.
     * @throws KeyStoreException
     * @throws CertificateException
     * @throws NoSuchAlgorithmException
     * @throws IOException
     * @throws UnrecoverableEntryException
     * @throws NoSuchProviderException
     * @throws NoSuchPaddingException
     * @throws InvalidKeyException
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private byte[] rsaDecryptKey(byte[] encrypted) throws KeyStoreException,
            CertificateException, NoSuchAlgorithmException, IOException,
            UnrecoverableEntryException, NoSuchProviderException,
            NoSuchPaddingException, InvalidKeyException {
        logDebug(TAG, "rsaDecryptKey");
        final KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE_NAME);
        keyStore.load(null);
        final KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(KEY_ALIAS, null);
        final Cipher output = Cipher.getInstance(RSA_MODE, CIPHER_PROVIDER_NAME_ENCRYPTION_DECRYPTION_RSA);
        output.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());
        // The stream yields plaintext only once the whole RSA block has been processed. read()
        // returns -1 at the end.
        final CipherInputStream cipherInputStream = new CipherInputStream(new ByteArrayInputStream(encrypted), output);
        final ArrayList<Byte> values = new ArrayList<>();
        int nextByte;
        while ((nextByte = cipherInputStream.read()) != -1) {
            values.add((byte) nextByte);
        }
        final byte[] bytes = new byte[values.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = values.get(i).byteValue();
        }
        return bytes;
    }

    /**
     * Removes keys from the application.
     * @throws KeyStoreException
     * @throws CertificateException
     * @throws NoSuchAlgorithmException
     * @throws IOException
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void removeKeys() throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException {
        logDebug(TAG, "removeKeys");

        // Takes the shared lock so removal cannot interleave with key generation in another
        // instance.
        synchronized (s_keyInitLock) {
            final KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE_NAME);
            keyStore.load(null);
            removeKeys(keyStore);
        }
    }

    /**
     * Reports the debug flag given at construction.
     */
    @Override
    protected boolean isDebugMode() {
        return isDebug;
    }
}
