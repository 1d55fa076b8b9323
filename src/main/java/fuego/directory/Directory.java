package fuego.directory;

import fuego.directory.exception.InvalidDirectorySessionException;
import fuego.directory.exception.NoPermissionException;

/**
 * Session checks shared by the directory objects.
 */
public final class Directory {

    private Directory() {
    }

    public static void checkSession(DirectorySession session) {
        if (session == null) {
            throw InvalidDirectorySessionException.nullSession();
        }
        if (!session.isConnected()) {
            throw InvalidDirectorySessionException.sessionNotConnected();
        }
    }

    /**
     * The session must belong to an administrator.
     */
    public static void checkAdministratorSession(DirectorySession session) throws DirectoryException {
        checkSession(session);
        if (session.isAnonymous()) {
            throw NoPermissionException.anonymousSession();
        }
        if (!session.getSessionParticipant().isAdministrator()) {
            throw NoPermissionException.notAdministratorSession();
        }
    }

    /**
     * The participant must be an administrator, or hold the given permission and administer the
     * organizational unit ouId. A participant with the permission but no organizational units to
     * administer gets InvalidDirectorySessionException.
     */
    public static void checkAdministratorSession(DirectorySession session, DirHumanParticipant participant, int permission, String ouId) throws DirectoryException {
        checkSession(session);
        if (participant == null) {
            throw NoPermissionException.anonymousSession();
        }
        if (participant.isAdministrator()) {
            return;
        }
        if (participant.hasPermission(permission)) {
            String[] ous = participant.fetchAdministeredOUs();
            if (ous == null || ous.length == 0) {
                throw InvalidDirectorySessionException.notAdministratorForOU();
            }
            if (participant.isOUAdministeredBy(ouId)) {
                return;
            }
        }
        throw NoPermissionException.notAdministratorSession();
    }
}
