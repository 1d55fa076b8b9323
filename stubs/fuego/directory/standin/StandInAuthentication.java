// Stands in for the directory service: password rules, password changes and trusted principals.
package fuego.directory.standin;

import fuego.directory.AuthenticationException;
import fuego.directory.DirHumanParticipant;
import fuego.directory.DirectoryException;
import fuego.directory.exception.InvalidPasswordException;
import fuego.directory.provider.AuthenticationAccessor;
import fuego.directory.standin.StandInDirectory.Participant;

/**
 * Passwords of the stand-in directory are kept as salted PBKDF2 hashes. A password must have the
 * minimum length of the settings and differ from the participant id.
 */
final class StandInAuthentication extends StandInAccessor implements AuthenticationAccessor {

    StandInAuthentication(StandInDirectory directory) {
        super(directory);
    }

    public void checkPasswordAttributeValue(String participantId, String password) {
        if (password.length() < directory.minPasswordLength) {
            throw InvalidPasswordException.passwordTooShort(directory.minPasswordLength);
        }
        if (password.equalsIgnoreCase(participantId)) {
            throw InvalidPasswordException.passwordSameAsUser();
        }
    }

    /**
     * The old password, unless null, must match the stored one.
     */
    public void changeParticipantPassword(DirHumanParticipant participant, String oldPassword, String newPassword) throws DirectoryException {
        Participant p = stored(participant);
        if (oldPassword != null && !directory.passwordMatches(p, oldPassword)) {
            throw AuthenticationException.passwordCheckFailed();
        }
        directory.setPassword(p, newPassword);
    }

    public void setParticipantTrust(DirHumanParticipant participant, String principal, boolean skipAuth) throws DirectoryException {
        if (participant == null) {
            directory.globalTrust.put(principal, skipAuth);
        }
        else {
            stored(participant).trust.put(principal, skipAuth);
        }
    }

    public void unsetParticipantTrust(DirHumanParticipant participant, String principal) throws DirectoryException {
        if (participant == null) {
            directory.globalTrust.remove(principal);
        }
        else {
            stored(participant).trust.remove(principal);
        }
    }
}
