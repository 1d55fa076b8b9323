/*
 * Holds one business parameter: an id, a type name, an optional size, a default value and a map
 * from organizational unit id to value. A lookup walks from a unit up through its ancestors until
 * it finds an entry, and falls back to the default if none has one. Setting a value follows the
 * same walk and replaces an existing entry. convertToObject turns the stored strings into Integer,
 * BigDecimal, Time or Boolean according to the Kind named by the type, and checkType uses it to
 * test input. Creation, fetch, update, refresh and delete are handed to the session's process
 * accessor.
 */
package fuego.directory;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Map;

import oracle.bpm.catalog.type.Kind;
import oracle.bpm.lang.Time;
import oracle.bpm.lang.TimeFormatException;
import oracle.bpm.xml.XmlWriter;

/**
 * Business parameter definition
 */
public class DirBusinessParameter extends DirObject implements Cloneable {

    protected String id;
    protected String type;
    protected String defaultValue;
    protected Map<String, String> values; // organizational unit id ==> value

    /**
     * Trimmed on every assignment, with blank text stored as null, so a size is either null or
     * non-empty.
     */
    protected String size;

    public DirBusinessParameter(DirectorySession directorySession, String id,
            String type, String size, String defaultValue, Map<String, String> values,
            String internalId) {
        this(directorySession, -1, id, type, size, defaultValue, values, internalId);
    }

    public DirBusinessParameter(DirectorySession directorySession, int in, String id,
            String type, String size, String defaultValue, Map<String, String> values,
            String internalId) {
        super(directorySession, in, internalId);
        this.id = id;
        this.type = type;
        // Example: a size of " 10 " is stored as "10", and "  " is stored as null.
        if (size != null) {
            size = size.trim();
            if (size.isEmpty()) {
                size = null;
            }
        }
        this.size = size;
        // Blank defaults become null here, just as in setDefaultValue.
        this.defaultValue = fixDefaultValue(defaultValue);
        this.values = values;
    }

    //------------
    // Public methods for the API
    //------------
    public static DirBusinessParameter create(DirectorySession directorySession,
            String id, String type, String size, String defaultValue,
            Map<String, String> values) throws DirectoryException {

        // The session check, id validation and type check all run before the accessor call.
        Directory.checkSession(directorySession);
        directorySession.getAttributeValidator().validateBusinessParameterId(id);
        DirectorySession.checkAttributeValue("type", type);

        return directorySession.getProcessAccessor().createBusinessParameter(id,
                type, size, defaultValue, values);
    }

    public static DirBusinessParameter fetch(DirectorySession directorySession, String id)
            throws DirectoryException {

        Directory.checkSession(directorySession);
        return directorySession.getProcessAccessor().fetchBusinessParameter(id);
    }

    public static DirBusinessParameter[] fetchAll(DirectorySession directorySession)
            throws DirectoryException {

        Directory.checkSession(directorySession);
        return directorySession.getProcessAccessor().fetchAllBusinessParameters();
    }

    public static boolean checkType(Kind kind, String value) {
        // Only NumberFormatException and TimeFormatException yield false. The
        // IllegalArgumentException thrown for a null value with a non-string kind, or for an
        // unknown kind, reaches the caller.
        try {
            convertToObject(kind, value);
            return true;
        } catch (NumberFormatException ex) {
            return false;
        } catch (TimeFormatException ex) {
            return false;
        }
    }

    public static Object convertToObject(Kind kind, String value) {
        // STRING accepts any value, null included; every other kind needs a non-null value.
        if (kind == Kind.STRING) {
            return value;
        } else {
            if (value != null) {
                if (kind == Kind.INT) {
                    // Integer.valueOf rejects text such as "1.5", and new BigDecimal rejects
                    // "abc"; both throw NumberFormatException.
                    return Integer.valueOf(value);
                } else if (kind == Kind.REAL || kind == Kind.DECIMAL) {
                    return new BigDecimal(value);
                } else if (kind == Kind.TIME) {
                    return Time.valueOf(value);
                } else if (kind == Kind.BOOL) {
                    // Boolean.valueOf never fails. "TRUE" gives true and any other text, such as
                    // "yes", gives false, so checkType accepts every non-null value for BOOL.
                    return Boolean.valueOf(value);
                } else {
                    throw new IllegalArgumentException("Unkwown data kind [" + kind
                            + "] and type [" + kind.getName() + "] for a DirBusinessParameter");
                }
            } else {
                throw new IllegalArgumentException("null is allowed only for string variables");
            }
        }
    }

    public void setDefaultValue(String value) {
        this.defaultValue = fixDefaultValue(value);
    }

    public String getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public String getDisplayName() {
        return this.id;
    }

    @Override
    public String getId() {
        return this.id;
    }

    /**
     * Throws IllegalArgumentException for a non-string type when the default is null.
     */
    public Object getObjectDefaultValue() {
        return convertToObject(Kind.getKind(getType()), defaultValue);
    }

    /**
     * The value is first resolved through the unit's ancestors and the default, so the null rule
     * applies to that resolved value.
     */
    public Object getObjectValue(String org) {
        return convertToObject(Kind.getKind(getType()), getValueFromOU(org));
    }

    public void setSize(String value) {
        if (value != null) {
            value = value.trim();
            if (value.isEmpty()) {
                value = null;
            }
        }
        this.size = value;
    }

    public String getSize() {
        return this.size;
    }

    public void setType(String type) {
        DirectorySession.checkAttributeValue("type", type);
        this.type = type;
    }

    public String getType() {
        return this.type;
    }

    /**
     * Sets a new value for the Org. Unit <code>org</code>.
     *
     * The value replaces the entry of <code>org</code> or of its closest
     * ancestor that has one; if none has an entry, the default value is set.
     *
     * @param org id of the DirOrganizationalUnit
     * @param value value to set
     */
    public void setValue(String org, String value) {
        if (org == null) {
            throw new IllegalArgumentException("The DirBusinessParameter's Organizational Unit cannot be null");
        }
        // The text is stored without a type check, unlike in the Object overload.
        setValueToOU(org, fixDefaultValue(value));
    }

    public void setValue(String org, Object value) {
        if (org == null) {
            throw new IllegalArgumentException("The DirBusinessParameter's Organizational Unit cannot be null");
        }
        if (value == null) {
            throw new IllegalArgumentException("The DirBusinessParameter's value for an Organizational Unit cannot be null");
        }
        // The value's toString form is checked against the parameter's type. For an INT-kind type,
        // Integer 5 is stored as "5" and "abc" is rejected. The String overload turns blank text
        // into null, but this one stores the text unchanged.
        String strValue = value.toString();
        if (checkType(strValue)) {
            setValueToOU(org, strValue);
        } else {
            throw new IllegalArgumentException("The DirBusinessParameter's value '"
                    + value + "' for Organizational Unit '" + org + "' is of an invalid type.");
        }
    }

    public String getValue(String org) {
        return getValueFromOU(org);
    }

    /**
     * The map is stored by reference, so later changes made by the caller show through getValues
     * and through lookups.
     */
    public void setValues(Map<String, String> values) {
        this.values = values;
    }

    public Map<String, String> getValues() {
        return this.values;
    }

    public boolean checkType(String value) {
        return checkType(Kind.getKind(type), value);
    }

    @Override
    public void delete() throws DirectoryException {
        getDirectorySession().getProcessAccessor().deleteBusinessParameter(this);
    }

    @Override
    public void refresh() throws DirectoryException {
        getDirectorySession().getProcessAccessor().refreshBusinessParameter(this);
    }

    public Object removeValue(String org) {
        if (org == null) {
            throw new IllegalArgumentException("The DirBusinessParameter's Organizational Unit cannot be null");
        }
        // Removes only the unit's own entry and returns null if it had none. After that, lookups
        // for the unit fall through to its ancestors or the default. The map must be non-null.
        return this.getValues().remove(org);
    }

    @Override
    public void update() throws DirectoryException {
        getDirectorySession().getProcessAccessor().updateBusinessParameter(this);
    }

    @Override
    public void writeXML(XmlWriter xmlWriter) throws IOException {
        // Writes id, type and size as plain elements, the default as CDATA, and each map entry as
        // a key/value pair under valuesMap.
        xmlWriter.startElement(ELEM_VAR);
        xmlWriter.printValuedElement("id", getId());
        xmlWriter.printValuedElement("type", getType());
        xmlWriter.printValuedElement("size", getSize());
        xmlWriter.printCDATAElement("defaultValue", getDefaultValue());
        xmlWriter.startElement("valuesMap");
        // Each entry is written with its resolved value from getValue, which differs from the
        // stored one only when the stored one is null; with nothing to inherit it is empty.
        for (String key : this.getValues().keySet()) {
            Object value = this.getValue(key);
            xmlWriter.startElement("entry");
            xmlWriter.printCDATAElement("key", key);
            xmlWriter.printCDATAElement("value",
                    value == null ? null : value.toString());
            xmlWriter.endElement();
        }
        xmlWriter.endElement();
        xmlWriter.endElement();
    }

    // Constant string with the caption to write this object as XML
    public static final String ELEM_VAR = "DirBusinessParameter";
    //------------
    // Implementation methods
    //------------

    private String getValueFromOU(String ouId) {
        String value = null;
        // The root test runs before each lookup, so an entry stored under the root id itself is
        // never read. Example: for unit B with no entry, whose non-root parent A holds "7", the
        // loop reads B (null), then A ("7"), and stops.
        while (value == null && !DirOrganizationalUnit.isRootId(ouId)) {
            value = getValues().get(ouId);
            ouId = DirOrganizationalUnit.getParentId(ouId);
        }
        if (value == null) {
            value = getDefaultValue();
        }
        return value;
    }

    private void setValueToOU(String ouId, String value) {
        boolean hasFound = false;
        // Only an existing key is replaced, nearest unit first. The map never gains a key here, so
        // giving a unit its own value needs setValues or the map from getValues.
        while (!hasFound && !DirOrganizationalUnit.isRootId(ouId)) {
            if (getValues().containsKey(ouId)) {
                getValues().put(ouId, value);
                hasFound = true;
            }
            ouId = DirOrganizationalUnit.getParentId(ouId);
        }
        if (!hasFound) {
            setDefaultValue(value);
        }
    }

    private String fixDefaultValue(String deflt) {
        // Whitespace-only text becomes null and other text is kept untrimmed: "  " gives null,
        // while " 5 " stays " 5 ".
        return (deflt == null) ? null : ("".equals(deflt.trim())) ? null : deflt;
    }
    static final long serialVersionUID = 7890789054739950889L;
    static final long serialCheck = 749480773088850240L;
}
