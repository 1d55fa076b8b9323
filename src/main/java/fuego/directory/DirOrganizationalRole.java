package fuego.directory;

import java.io.Serializable;

/**
 * An organizational role. A parametric role is assigned together with a value, and the pair has
 * its own role id.
 */
public class DirOrganizationalRole implements Serializable {

    private final int in;
    private final String id;
    private final String description;

    public DirOrganizationalRole(int in, String id, String description) {
        this.in = in;
        this.id = id;
        this.description = description;
    }

    /**
     * @return the role alone when there is no parametric value, otherwise "role(value)"
     */
    public static String makeRoleId(String role, String parametricValue) {
        return parametricValue == null ? role : role + '(' + parametricValue + ')';
    }

    public int getIn() {
        return in;
    }

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    static final long serialVersionUID = 1L;
}
