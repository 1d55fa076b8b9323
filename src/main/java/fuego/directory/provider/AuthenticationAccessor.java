package fuego.directory.provider;

import fuego.directory.DirHumanParticipant;
import fuego.directory.DirectoryException;

/**
 * What a directory service does with passwords and trusted principals.
 */
public interface AuthenticationAccessor {

    /**
     * Throws InvalidPasswordException when the password breaks the service's rules.
     */
    void checkPasswordAttributeValue(String participantId, String password) throws DirectoryException;

    /**
     * @param oldPassword the current password, checked by the service; null when an administrator
     *   changes it
     */
    void changeParticipantPassword(DirHumanParticipant participant, String oldPassword, String newPassword) throws DirectoryException;

    /**
     * Lets the principal sign on as the participant, or as anyone when participant is null.
     */
    void setParticipantTrust(DirHumanParticipant participant, String principal, boolean skipAuth) throws DirectoryException;

    void unsetParticipantTrust(DirHumanParticipant participant, String principal) throws DirectoryException;
}
