package fuego.directory;

import fuego.directory.exception.InvalidAttributeValueException;
import fuego.directory.provider.AuthenticationAccessor;
import fuego.directory.provider.GroupAccessor;
import fuego.directory.provider.ObjectPropertiesAccessor;
import fuego.directory.provider.ParticipantAccessor;
import fuego.directory.provider.ProcessAccessor;
import fuego.directory.provider.ProjectAccessor;

/**
 * A session on a directory service. The service that opens it hands in its accessors and, on
 * connect, the participant it authenticated (null for an anonymous session).
 */
public class DirectorySession {

    /**
     * What the directory service behind the session can do.
     */
    public interface Capabilities {
        boolean createParticipants();

        boolean changeParticipantPassword();

        boolean deleteParticipants();

        boolean userAdministration();

        boolean emptyGroup();
    }

    private final String directoryId;
    private final String organizationName;
    private final Capabilities capabilities;
    private final AttributeValidator attributeValidator = new AttributeValidator();
    private final ParticipantAccessor participantAccessor;
    private final GroupAccessor groupAccessor;
    private final ObjectPropertiesAccessor objectPropertiesAccessor;
    private final ProcessAccessor processAccessor;
    private final ProjectAccessor projectAccessor;
    private final AuthenticationAccessor authenticationAccessor;

    private DirHumanParticipant sessionParticipant;
    private boolean connected;

    public DirectorySession(String directoryId, String organizationName, Capabilities capabilities,
            ParticipantAccessor participantAccessor, GroupAccessor groupAccessor,
            ObjectPropertiesAccessor objectPropertiesAccessor, ProcessAccessor processAccessor,
            ProjectAccessor projectAccessor, AuthenticationAccessor authenticationAccessor) {
        this.directoryId = directoryId;
        this.organizationName = organizationName;
        this.capabilities = capabilities;
        this.participantAccessor = participantAccessor;
        this.groupAccessor = groupAccessor;
        this.objectPropertiesAccessor = objectPropertiesAccessor;
        this.processAccessor = processAccessor;
        this.projectAccessor = projectAccessor;
        this.authenticationAccessor = authenticationAccessor;
    }

    /**
     * Marks the session connected for the given participant; null makes it anonymous.
     */
    public void connect(DirHumanParticipant participant) {
        this.sessionParticipant = participant;
        this.connected = true;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Rejects a null or empty value and one with leading or trailing whitespace.
     */
    public static void checkAttributeValue(String attrName, String value) {
        if (value == null || value.length() == 0) {
            throw InvalidAttributeValueException.valueEmpty(attrName);
        }
        if (!value.equals(value.trim())) {
            throw InvalidAttributeValueException.whitespaceNotAllowed(attrName, value);
        }
    }

    /**
     * @return the participant of the session; null only for an anonymous session
     */
    public DirHumanParticipant getSessionParticipant() {
        return sessionParticipant;
    }

    public boolean isAnonymous() {
        return sessionParticipant == null;
    }

    /**
     * @return the id of the session participant; null for an anonymous session
     */
    public String getParticipant() {
        return sessionParticipant == null ? null : sessionParticipant.getId();
    }

    /**
     * An administrator administers every organizational unit; a participant with the user
     * administrator permission administers the units assigned to him and the units inside them.
     */
    public boolean isAdministratorOf(String ouId) {
        if (sessionParticipant == null) {
            return false;
        }
        if (sessionParticipant.isAdministrator()) {
            return true;
        }
        return sessionParticipant.hasPermission(DirHumanParticipant.PERMISSION_USER_ADMINISTRATOR)
               && sessionParticipant.isOUAdministeredBy(ouId);
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getDirectoryId() {
        return directoryId;
    }

    public Capabilities supports() {
        return capabilities;
    }

    public AttributeValidator getAttributeValidator() {
        return attributeValidator;
    }

    public ParticipantAccessor getParticipantAccessor() {
        return participantAccessor;
    }

    public GroupAccessor getGroupAccessor() {
        return groupAccessor;
    }

    public ObjectPropertiesAccessor getObjectPropertiesAccessor() {
        return objectPropertiesAccessor;
    }

    public ProcessAccessor getProcessAccessor() {
        return processAccessor;
    }

    public ProjectAccessor getProjectAccessor() {
        return projectAccessor;
    }

    public AuthenticationAccessor getAuthenticationAccessor() {
        return authenticationAccessor;
    }
}
