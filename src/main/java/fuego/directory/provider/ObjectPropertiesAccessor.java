package fuego.directory.provider;

import fuego.directory.DirObject;
import fuego.directory.DirectoryException;

import java.io.Serializable;
import java.util.Map;

/**
 * What a directory service does with the properties of directory objects. A property is found
 * by its object, its category (which may be null) and its key.
 */
public interface ObjectPropertiesAccessor {

    Object fetchProperty(DirObject object, String category, String key) throws DirectoryException;

    /**
     * @return a new map from key to value of the object's properties in the category
     */
    Map<String, Object> fetchAllProperties(DirObject object, String category) throws DirectoryException;

    void createProperty(DirObject object, String category, String key, Serializable value) throws DirectoryException;

    /**
     * @return the object's properties, as a map from category to a map from key to value
     */
    Map fetchAllFuegoProperties(DirObject object) throws DirectoryException;

    /**
     * @return a map from participant id to the participant's value of the property
     */
    Map fetchAllPropertyValuesForParticipants(String category, String key) throws DirectoryException;

    /**
     * Reads a property that the service keeps encrypted with its own key.
     */
    String fetchEncrypted(DirObject object, String category, String key) throws DirectoryException;

    /**
     * Stores a property that the service keeps encrypted with its own key.
     */
    void createEncrypted(DirObject object, String category, String key, String value) throws DirectoryException;

    /**
     * Reads a property encrypted with the caller's symmetric key, given in Base64.
     */
    String fetchEncrypted(DirObject object, String category, String key, String encryptionKey) throws DirectoryException;

    /**
     * Stores a property encrypted with the caller's symmetric key, given in Base64.
     */
    void createEncrypted(DirObject object, String category, String key, String value, String encryptionKey) throws DirectoryException;
}
