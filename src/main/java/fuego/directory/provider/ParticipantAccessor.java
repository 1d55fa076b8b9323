/*
 * Declares the operations a directory provider offers on human participants: creating them,
 * looking them up singly or in capped lists, keeping a loaded object in step with the store,
 * removing them, and reading or changing per-participant settings such as photo, time zone, locale
 * and administered units. Each operation declares DirectoryException for failures. The interface
 * holds no state of its own.
 */
package fuego.directory.provider;

import fuego.directory.DirHumanParticipant;
import fuego.directory.DirOrganizationalUnit;
import fuego.directory.DirectoryException;
import fuego.directory.FilterFields;

import java.util.Locale;
import java.util.TimeZone;

import oracle.bpm.lang.Time;

/**
 * What a directory service does with human participants.
 */
public interface ParticipantAccessor {

    /**
     * Note the argument order: telephone, fax and password come before mail.
     */
    DirHumanParticipant createHumanParticipant(String id, String firstName, String lastName, String displayName, String telephone, String fax, String password, String mail, DirOrganizationalUnit ou, DirHumanParticipant.RoleAssignment[] rolesAssignment, boolean enabled, int permissions) throws DirectoryException;

    DirHumanParticipant fetchHumanParticipant(String id) throws DirectoryException;

    /**
     * Looks a participant up by its numeric in rather than by the string id taken by the other
     * overload.
     */
    DirHumanParticipant fetchHumanParticipant(int in) throws DirectoryException;

    /**
     * The max argument caps how many participants come back; enabledOnly narrows the result to
     * enabled participants.
     */
    DirHumanParticipant[] fetchAllHumanParticipants(boolean enabledOnly, int max) throws DirectoryException;

    /**
     * Takes a Time as well as the enabled flag and cap, so the result depends on a point in time.
     */
    DirHumanParticipant[] fetchAllReplacedHumanParticipants(boolean enabledOnly, Time time, int max) throws DirectoryException;

    DirHumanParticipant[] fetchAllHumanParticipantsMinimal(boolean enabledOnly, int max) throws DirectoryException;

    DirHumanParticipant[] fetchAllDisabledHumanParticipants(int max) throws DirectoryException;

    DirHumanParticipant[] fetchHumanParticipantMatchingName(String partialName, int max) throws DirectoryException;

    DirHumanParticipant[] fetchAllByFilter(FilterFields filterFields, String filter, int max) throws DirectoryException;

    /**
     * Unlike most of the listing methods here, this one takes no cap on the result size.
     */
    DirHumanParticipant[] fetchParticipantsForOU(DirOrganizationalUnit ou) throws DirectoryException;

    DirHumanParticipant[] fetchParticipantsReplaced(DirHumanParticipant participant) throws DirectoryException;

    /**
     * Update, refresh and delete all work from a participant object already obtained, not from an
     * id.
     */
    void updateHumanParticipant(DirHumanParticipant participant) throws DirectoryException;

    /**
     * Reloads the stored values into the given object.
     */
    void refreshHumanParticipant(DirHumanParticipant participant) throws DirectoryException;

    void deleteHumanParticipant(DirHumanParticipant participant) throws DirectoryException;

    byte[] fetchParticipantPhoto(DirHumanParticipant participant) throws DirectoryException;

    /**
     * The photo travels as raw bytes in both directions.
     */
    void changeParticipantPhoto(DirHumanParticipant participant, byte[] photo) throws DirectoryException;

    TimeZone fetchTimezone(DirHumanParticipant participant) throws DirectoryException;

    void changeTimezone(DirHumanParticipant participant, TimeZone timezone) throws DirectoryException;

    Locale fetchLocale(DirHumanParticipant participant) throws DirectoryException;

    void changeLocale(DirHumanParticipant participant, Locale locale) throws DirectoryException;

    String[] fetchAdministeredOUs(DirHumanParticipant participant) throws DirectoryException;

    /**
     * Takes the units in the same String[] form that fetchAdministeredOUs returns.
     */
    void changeAdministeredOUs(DirHumanParticipant participant, String[] ous) throws DirectoryException;
}
