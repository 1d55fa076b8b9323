/*
 * Provides the session checks, property access and XML output that directory objects share. Read
 * methods use the stored session as it is, while write and encrypted-read methods first require it
 * to be connected and not anonymous. The public property methods only throw, so a subclass that
 * supports properties overrides them to call the protected Impl variants, which hand the work to
 * the session's ObjectPropertiesAccessor. getGlobalId and writeXML build on the abstract getId and
 * getDisplayName.
 */
package fuego.directory;

import fuego.directory.exception.NoPermissionException;
import fuego.directory.exception.OperationNotSupportedException;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

import oracle.bpm.collections.lists.StringList;
import oracle.bpm.resources.Msg;
import oracle.bpm.xml.XmlWriter;

/**
 * Base of the objects kept in the directory. Each holds the session it was built with, its
 * number (in) and the provider's own id for it.
 */
public abstract class DirObject implements Serializable {

    protected int in_d;
    protected String internalProviderId_d;
    /**
     * Transient, so it is not written when the object is serialized, and a deserialized object
     * holds no session.
     */
    private transient DirectorySession session;

    protected DirObject(DirectorySession session, int in, String internalId) {
        this.session = session;
        this.in_d = in;
        this.internalProviderId_d = internalId;
    }

    public DirectorySession getDirectorySession() {
        return session;
    }

    /**
     * @return the session, which must be connected and not anonymous
     */
    public DirectorySession getDirectoryUserSession() throws DirectoryException {
        // Throws when the session is null or not connected, before the anonymous check reads it.
        Directory.checkSession(session);
        if (session.isAnonymous()) {
            throw NoPermissionException.anonymousSession();
        }
        return session;
    }

    /**
     * @return the session, whose participant must be an administrator
     */
    public DirectorySession getDirectoryAdministratorSession() throws DirectoryException {
        Directory.checkAdministratorSession(session);
        return session;
    }

    /**
     * @return the session, when participant is an administrator or has permission over ouId
     */
    public DirectorySession getDirectoryAdministratorSession(DirHumanParticipant participant, int permission, String ouId) throws DirectoryException {
        // Passes for an administrator, or for a participant holding the permission who administers
        // ouId; otherwise it throws.
        Directory.checkAdministratorSession(session, participant, permission, ouId);
        return session;
    }

    public int getIn() {
        return in_d;
    }

    public String getInternalId() {
        return internalProviderId_d;
    }

    public String getOrganization() {
        // Reads the organization from the session, so it needs a session.
        return session.getOrganizationName();
    }

    public abstract String getId();

    public abstract String getDisplayName();

    public String getGlobalId() {
        // For example, id "p1" in organization "org" gives "p1@org".
        return getId() + '@' + getOrganization();
    }

    public abstract void delete() throws DirectoryException;

    public abstract void refresh() throws DirectoryException;

    public abstract void update() throws DirectoryException;

    public void writeXML(XmlWriter xmlWriter) throws IOException {
        writeXML(xmlWriter, null);
    }

    /**
     * Writes the id and display name in an element named after the class.
     */
    public void writeXML(XmlWriter xmlWriter, StringList categories) throws IOException {
        // The element takes the concrete subclass's simple name. The categories list is not read
        // here.
        xmlWriter.startElement(getClass().getSimpleName());
        xmlWriter.printValuedElement("id", getId());
        xmlWriter.printValuedElement("displayName", getDisplayName());
        xmlWriter.endElement();
    }

    public Map<String, Object> retrieveAllProperties(String category) throws DirectoryException {
        // Each public property method throws in this class and reports the object's id; a subclass
        // opts in by overriding it.
        throw new OperationNotSupportedException("retrieve properties", getId());
    }

    public Object retrieveProperty(String category, String key) throws DirectoryException {
        throw new OperationNotSupportedException("retrieve property", getId());
    }

    public String retrieveStringProperty(String category, String key) throws DirectoryException {
        throw new OperationNotSupportedException("retrieve property", getId());
    }

    public String retrieveEncryptedProperty(String category, String key, String encryptionKey) throws DirectoryException {
        throw new OperationNotSupportedException("retrieve encrypted property", getId());
    }

    public void storeProperty(String category, String key, Serializable value) throws DirectoryException {
        throw new OperationNotSupportedException("store property", getId());
    }

    public void storeEncryptedProperty(String category, String key, String value, String encryptionKey) throws DirectoryException {
        throw new OperationNotSupportedException("store encrypted property", getId());
    }

    protected Map<String, Object> retrieveAllPropertiesImpl(String category) throws DirectoryException {
        // Plain fetches go through getDirectorySession without a user check, so an anonymous
        // session can read properties; stores and encrypted fetches below go through
        // getDirectoryUserSession and need a non-anonymous one.
        return getDirectorySession().getObjectPropertiesAccessor().fetchAllProperties(this, category);
    }

    protected Object retrievePropertyImpl(String category, String key) throws DirectoryException {
        return getDirectorySession().getObjectPropertiesAccessor().fetchProperty(this, category, key);
    }

    protected String retrieveStringPropertyImpl(String category, String key) throws DirectoryException {
        // The cast throws ClassCastException when the stored value is not a String; a null value
        // passes as null.
        return (String) retrievePropertyImpl(category, key);
    }

    protected String retrieveEncryptedPropertyImpl(String category, String key, String encryptionKey) throws DirectoryException {
        return getDirectoryUserSession().getObjectPropertiesAccessor().fetchEncrypted(this, category, key, encryptionKey);
    }

    protected void storePropertyImpl(String category, String key, Serializable value) throws DirectoryException {
        getDirectoryUserSession().getObjectPropertiesAccessor().createProperty(this, category, key, value);
    }

    protected void storeEncryptedPropertyImpl(String category, String key, String value, String encryptionKey) throws DirectoryException {
        getDirectoryUserSession().getObjectPropertiesAccessor().createEncrypted(this, category, key, value, encryptionKey);
    }

    protected static void check(boolean condition, Msg msg) {
        if (!condition) {
            // Raises an unchecked IllegalArgumentException for a bad argument, while checkSupports
            // raises the checked OperationNotSupportedException for an unsupported operation.
            throw new IllegalArgumentException(msg.toString());
        }
    }

    protected void checkSupports(boolean condition, Msg msg) throws DirectoryException {
        if (!condition) {
            throw new OperationNotSupportedException(msg);
        }
    }

    protected void printProperty(XmlWriter xmlWriter, String element, String category, String key, String value) throws IOException {
        xmlWriter.startElement(element);
        xmlWriter.printValuedElement("category", category);
        xmlWriter.printValuedElement("key", key);
        xmlWriter.printValuedElement("value", value);
        xmlWriter.endElement();
    }

    @Override
    public String toString() {
        // For example, in 7 with internal id "abc" gives "in:7,internalId:abc".
        return "in:" + in_d + ",internalId:" + internalProviderId_d;
    }

    static final long serialVersionUID = 1L;
}
