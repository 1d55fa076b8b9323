/*
 * Declares the create, fetch, update, refresh and delete operations a directory provider offers on
 * business parameters, each reporting failure through DirectoryException.
 */
package fuego.directory.provider;

import fuego.directory.DirBusinessParameter;
import fuego.directory.DirectoryException;

import java.util.Map;

/**
 * What a directory service does with business parameters.
 */
public interface ProcessAccessor {

    DirBusinessParameter createBusinessParameter(String id, String type, String size, String defaultValue, Map<String, String> values) throws DirectoryException;

    DirBusinessParameter fetchBusinessParameter(String id) throws DirectoryException;

    /**
     * Takes no filter or cap, so every stored parameter comes back.
     */
    DirBusinessParameter[] fetchAllBusinessParameters() throws DirectoryException;

    void updateBusinessParameter(DirBusinessParameter parameter) throws DirectoryException;

    /**
     * Reloads the stored values into the given object.
     */
    void refreshBusinessParameter(DirBusinessParameter parameter) throws DirectoryException;

    void deleteBusinessParameter(DirBusinessParameter parameter) throws DirectoryException;
}
