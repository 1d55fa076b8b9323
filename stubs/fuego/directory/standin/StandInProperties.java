// Stands in for the directory service: the properties of directory objects, encrypted ones kept
// sealed with AES-GCM from the JDK.
package fuego.directory.standin;

import fuego.directory.DirObject;
import fuego.directory.DirectoryException;
import fuego.directory.exception.InvalidAttributeValueException;
import fuego.directory.provider.ObjectPropertiesAccessor;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Properties of the objects in the stand-in directory. An encrypted property is stored as the
 * Base64 text of a random 12-byte IV and the AES-GCM cipher text; reading it as a plain property
 * gives that text, never the clear value.
 */
final class StandInProperties extends StandInAccessor implements ObjectPropertiesAccessor {

    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    StandInProperties(StandInDirectory directory) {
        super(directory);
    }

    public Object fetchProperty(DirObject object, String category, String key) {
        Map<String, Serializable> values = directory.propertiesOf(objectKey(object)).get(category);
        return values == null ? null : values.get(key);
    }

    public Map<String, Object> fetchAllProperties(DirObject object, String category) {
        Map<String, Serializable> values = directory.propertiesOf(objectKey(object)).get(category);
        return values == null ? new HashMap<String, Object>() : new HashMap<String, Object>(values);
    }

    public void createProperty(DirObject object, String category, String key, Serializable value) {
        directory.propertiesOf(objectKey(object)).computeIfAbsent(category, c -> new HashMap<String, Serializable>()).put(key, value);
    }

    public Map fetchAllFuegoProperties(DirObject object) {
        Map<String, Map<String, Object>> result = new HashMap<String, Map<String, Object>>();
        for (Map.Entry<String, Map<String, Serializable>> category : directory.propertiesOf(objectKey(object)).entrySet()) {
            result.put(category.getKey(), new HashMap<String, Object>(category.getValue()));
        }
        return result;
    }

    /**
     * @return participant id to value, for the participants that have the property
     */
    public Map fetchAllPropertyValuesForParticipants(String category, String key) {
        Map<String, Object> result = new HashMap<String, Object>();
        for (StandInDirectory.Participant p : directory.participants.values()) {
            Map<String, Serializable> values = directory.propertiesOf(StandInDirectory.participantKey(p.id)).get(category);
            if (values != null && values.containsKey(key)) {
                result.put(p.id, values.get(key));
            }
        }
        return result;
    }

    public String fetchEncrypted(DirObject object, String category, String key) throws DirectoryException {
        return open(directory.propertyKey, category, key, (String) fetchProperty(object, category, key));
    }

    public void createEncrypted(DirObject object, String category, String key, String value) {
        createProperty(object, category, key, seal(directory.propertyKey, category, key, value));
    }

    public String fetchEncrypted(DirObject object, String category, String key, String encryptionKey) throws DirectoryException {
        return open(callerKey(encryptionKey), category, key, (String) fetchProperty(object, category, key));
    }

    public void createEncrypted(DirObject object, String category, String key, String value, String encryptionKey) {
        createProperty(object, category, key, seal(callerKey(encryptionKey), category, key, value));
    }

    static String objectKey(DirObject object) {
        return object.getClass().getSimpleName() + ':' + object.getId().toLowerCase(Locale.ROOT);
    }

    /**
     * An AES key of 16, 24 or 32 bytes given in Base64.
     */
    private static SecretKey callerKey(String encryptionKey) {
        byte[] key;
        try {
            key = Base64.getDecoder().decode(encryptionKey);
        }
        catch (IllegalArgumentException e) {
            key = new byte[0];
        }
        if (key.length != 16 && key.length != 24 && key.length != 32) {
            throw InvalidAttributeValueException.invalidValue("encryptionKey", "(" + key.length + " bytes)");
        }
        return new SecretKeySpec(key, "AES");
    }

    private static String seal(SecretKey key, String category, String name, String value) {
        if (value == null) {
            return null;
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, iv));
            byte[] sealed = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(ByteBuffer.allocate(iv.length + sealed.length).put(iv).put(sealed).array());
        }
        catch (GeneralSecurityException e) {
            throw (InvalidAttributeValueException) InvalidAttributeValueException.invalidValue("property", category + '/' + name).initCause(e);
        }
    }

    /**
     * Fails for a wrong key or a value that was not stored encrypted.
     */
    private static String open(SecretKey key, String category, String name, String sealed) {
        if (sealed == null) {
            return null;
        }
        try {
            byte[] data = Base64.getDecoder().decode(sealed);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH));
            return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
        }
        catch (GeneralSecurityException | IllegalArgumentException e) {
            throw (InvalidAttributeValueException) InvalidAttributeValueException.invalidValue("property", category + '/' + name).initCause(e);
        }
    }
}
