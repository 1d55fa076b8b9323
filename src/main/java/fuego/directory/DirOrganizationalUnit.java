package fuego.directory;

import java.io.Serializable;

/**
 * An organizational unit. Its id is the path of unit names from the root, separated by '/',
 * as in "Sales/North"; the root unit's id is the empty string.
 */
public class DirOrganizationalUnit implements Serializable {

    public static final char SEPARATOR = '/';
    private static final String ROOT_ID = "";

    private final String id;

    public DirOrganizationalUnit(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public static String getRootId() {
        return ROOT_ID;
    }

    /**
     * A null id counts as the root.
     */
    public static boolean isRootId(String ouId) {
        return ouId == null || ROOT_ID.equals(ouId);
    }

    /**
     * @return the id of the enclosing unit; the root id for a unit directly under the root and
     *   for the root itself
     */
    public static String getParentId(String ouId) {
        if (isRootId(ouId)) {
            return ROOT_ID;
        }
        int i = ouId.lastIndexOf(SEPARATOR);
        return i < 0 ? ROOT_ID : ouId.substring(0, i);
    }

    /**
     * Whether the unit ouId is the unit containerOuId or lies inside it; names are compared
     * ignoring case. Every unit lies inside the root.
     */
    public static boolean isContainedBy(String ouId, String containerOuId) {
        if (isRootId(containerOuId)) {
            return true;
        }
        if (isRootId(ouId)) {
            return false;
        }
        if (ouId.equalsIgnoreCase(containerOuId)) {
            return true;
        }
        return ouId.length() > containerOuId.length()
               && ouId.charAt(containerOuId.length()) == SEPARATOR
               && ouId.regionMatches(true, 0, containerOuId, 0, containerOuId.length());
    }

    @Override
    public String toString() {
        return id;
    }

    static final long serialVersionUID = 1L;
}
