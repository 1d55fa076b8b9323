/*
 * Builds the authentication failures of the directory layer. Each constructor or static factory
 * pairs a DIR message from DirectoryMsg with the directory or organization id and the participant,
 * and a reason message names the specific cause. Factories that take a DirectorySession read those
 * ids from the session. wrap and the three-argument constructor keep the original Throwable as the
 * cause and use its message as the reason.
 */
package fuego.directory;

import static fuego.directory.msg.DirectoryMsg.*;

import oracle.bpm.resources.Msg;

/**
 * Thrown when user/password or authorizations are invalid.
 */
public class AuthenticationException extends DirectoryException {

    /**
     * Defaults the reason to an invalid user or password, and also passes both ids on to the
     * superclass.
     */
    public AuthenticationException(String directoryId, String participantId) {
        super(DIR_00004(directoryId, participantId, DIR_00004_REASON_INVALID_USER_OR_PASSWORD), directoryId, participantId);
    }

    /**
     * e must be non-null, because its message becomes the reason before e is attached as the
     * cause.
     */
    public AuthenticationException(String directoryId, String participantId, Throwable e) {
        this(DIR_00004(directoryId, participantId, e.getMessage()));
        initCause(e);
    }

    protected AuthenticationException() {
    }

    protected AuthenticationException(Msg msg) {
        super(msg);
    }

    /**
     * Unlike the public constructors, this passes the ids only into the message and not to the
     * superclass.
     */
    public static AuthenticationException error(String directoryId, String user, Msg msg) {
        return new AuthenticationException(DIR_00004(directoryId, user, msg));
    }

    public static AuthenticationException invalidAnonymousParticipant(String directoryId, String participant) {
        return error(directoryId, participant, DIR_00004_REASON_ANONYMOUS_PARTICIPANT_IS_NULL);
    }

    public static AuthenticationException invalidPassword(String directoryId, String participant) {
        return error(directoryId, participant, DIR_00004_REASON_PASSWORD_IS_EMPTY);
    }

    /**
     * loginIncorrect and notAdministrator use the session's organization name, whereas wrap uses
     * the directory id.
     */
    public static AuthenticationException loginIncorrect(DirectorySession session) {
        return error(session.getOrganizationName(), session.getParticipant(), DIR_00004_REASON_INVALID_USER_OR_PASSWORD);
    }

    public static AuthenticationException notAdministrator(DirectorySession session) {
        return error(session.getOrganizationName(), session.getParticipant(), DIR_00004_REASON_PARTICIPANT_IS_NOT_ADMINISTRATOR);
    }

    public static AuthenticationException notEnoughDataToValidateCredentials() {
        return new AuthenticationException(DIR_01002);
    }

    public static AuthenticationException noServiceEndpointURL() {
        return new AuthenticationException(DIR_01003);
    }

    /**
     * The url takes the place of the directory id in the message.
     */
    public static AuthenticationException participantIdIsWrong(String url, String participant) {
        return error(url, participant, DIR_00004_REASON_PARTICIPANT_IS_EMPTY);
    }

    public static AuthenticationException passwordCheckFailed() {
        return new AuthenticationException(DIR_00101);
    }

    public static AuthenticationException wrap(DirectorySession session, Throwable e) {
        return new AuthenticationException(session.getDirectoryId(), session.getParticipant(), e);
    }
}
