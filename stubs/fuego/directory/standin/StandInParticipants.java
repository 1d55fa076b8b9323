// Stands in for the directory service: participants as the service would store them.
package fuego.directory.standin;

import fuego.directory.DirHumanParticipant;
import fuego.directory.DirHumanParticipant.Absence;
import fuego.directory.DirOrganizationalUnit;
import fuego.directory.DirectoryException;
import fuego.directory.FilterFields;
import fuego.directory.exception.DirObjectAlreadyExistsException;
import fuego.directory.provider.ParticipantAccessor;
import fuego.directory.standin.StandInDirectory.Participant;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import oracle.bpm.lang.Time;

/**
 * Participants of the stand-in directory, found by id ignoring case or by number.
 */
final class StandInParticipants extends StandInAccessor implements ParticipantAccessor {

    StandInParticipants(StandInDirectory directory) {
        super(directory);
    }

    public DirHumanParticipant createHumanParticipant(String id, String firstName, String lastName, String displayName, String telephone, String fax, String password, String mail, DirOrganizationalUnit ou, DirHumanParticipant.RoleAssignment[] rolesAssignment, boolean enabled, int permissions) throws DirectoryException {
        Participant existing = directory.participants.get(id);
        if (existing != null) {
            throw new DirObjectAlreadyExistsException(null, build(existing));
        }
        Participant p = new Participant(directory.nextIn(), id);
        p.firstName = firstName;
        p.lastName = lastName;
        p.displayName = displayName;
        p.telephone = telephone;
        p.fax = fax;
        p.mail = mail;
        p.ou = ou.getId();
        p.roles = rolesAssignment.clone();
        p.status = String.valueOf(enabled ? DirHumanParticipant.PARTICIPANT_ENABLED : DirHumanParticipant.PARTICIPANT_DISABLED);
        p.permissions = permissions;
        directory.setPassword(p, password);
        directory.participants.put(id, p);
        return build(p);
    }

    public DirHumanParticipant fetchHumanParticipant(String id) {
        Participant p = directory.participants.get(id);
        return p == null ? null : build(p);
    }

    public DirHumanParticipant fetchHumanParticipant(int in) {
        Participant p = byIn(in);
        return p == null ? null : build(p);
    }

    public DirHumanParticipant[] fetchAllHumanParticipants(boolean enabledOnly, int max) throws DirectoryException {
        List<DirHumanParticipant> result = new ArrayList<DirHumanParticipant>();
        for (Participant p : directory.participants.values()) {
            if (!enabledOnly || StandInDirectory.isEnabled(p.status)) {
                result.add(build(p));
            }
        }
        return toArray(limit(result, max));
    }

    /**
     * Participants absent at the time, with someone to replace them.
     */
    public DirHumanParticipant[] fetchAllReplacedHumanParticipants(boolean enabledOnly, Time time, int max) throws DirectoryException {
        List<DirHumanParticipant> result = new ArrayList<DirHumanParticipant>();
        for (Participant p : directory.participants.values()) {
            if (!enabledOnly || StandInDirectory.isEnabled(p.status)) {
                for (Absence absence : p.absences) {
                    if (time.between(absence.from, absence.to) && absence.replacements.length > 0) {
                        result.add(build(p));
                        break;
                    }
                }
            }
        }
        return toArray(limit(result, max));
    }

    /**
     * Participants with their status, roles and absences but no names.
     */
    public DirHumanParticipant[] fetchAllHumanParticipantsMinimal(boolean enabledOnly, int max) throws DirectoryException {
        List<DirHumanParticipant> result = new ArrayList<DirHumanParticipant>();
        for (Participant p : directory.participants.values()) {
            if (!enabledOnly || StandInDirectory.isEnabled(p.status)) {
                result.add(new DirHumanParticipant(session, p.in, p.id, p.status, p.roles.clone(), p.absences.clone(), p.permissions, internalId(p)));
            }
        }
        return toArray(limit(result, max));
    }

    public DirHumanParticipant[] fetchAllDisabledHumanParticipants(int max) throws DirectoryException {
        List<DirHumanParticipant> result = new ArrayList<DirHumanParticipant>();
        for (Participant p : directory.participants.values()) {
            if (!StandInDirectory.isEnabled(p.status)) {
                result.add(build(p));
            }
        }
        return toArray(limit(result, max));
    }

    /**
     * Participants whose id, display, first or last name holds the partial name, ignoring case.
     */
    public DirHumanParticipant[] fetchHumanParticipantMatchingName(String partialName, int max) throws DirectoryException {
        List<DirHumanParticipant> result = new ArrayList<DirHumanParticipant>();
        for (Participant p : directory.participants.values()) {
            if (matches(p.id, partialName) || matches(p.displayName, partialName) || matches(p.firstName, partialName) || matches(p.lastName, partialName)) {
                result.add(build(p));
            }
        }
        return toArray(limit(result, max));
    }

    /**
     * Participants whose chosen fields hold the filter, ignoring case; every one for NONE.
     */
    public DirHumanParticipant[] fetchAllByFilter(FilterFields filterFields, String filter, int max) throws DirectoryException {
        List<DirHumanParticipant> result = new ArrayList<DirHumanParticipant>();
        for (Participant p : directory.participants.values()) {
            if (matches(p, filterFields, filter)) {
                result.add(build(p));
            }
        }
        return toArray(limit(result, max));
    }

    public DirHumanParticipant[] fetchParticipantsForOU(DirOrganizationalUnit ou) {
        List<DirHumanParticipant> result = new ArrayList<DirHumanParticipant>();
        for (Participant p : directory.participants.values()) {
            if (p.ou.equalsIgnoreCase(ou.getId())) {
                result.add(build(p));
            }
        }
        return toArray(result);
    }

    /**
     * Participants who name the given one as a replacement in any absence.
     */
    public DirHumanParticipant[] fetchParticipantsReplaced(DirHumanParticipant participant) {
        List<DirHumanParticipant> result = new ArrayList<DirHumanParticipant>();
        for (Participant p : directory.participants.values()) {
            if (namesReplacement(p, participant.getId())) {
                result.add(build(p));
            }
        }
        return toArray(result);
    }

    public void updateHumanParticipant(DirHumanParticipant participant) throws DirectoryException {
        Participant p = stored(participant);
        p.firstName = participant.getFirstName();
        p.lastName = participant.getLastName();
        p.displayName = participant.getDisplayName();
        p.mail = participant.getMail();
        p.telephone = participant.getTelephone();
        p.fax = participant.getFax();
        p.employeeId = participant.getEmployeeId();
        p.manager = participant.getManager();
        p.ou = participant.getOU();
        p.permissions = participant.getPermissions();
        p.status = participant.getStatus();
        p.roles = participant.getRolesAssignment().clone();
        p.absences = participant.getAbsencePeriods().clone();
    }

    public void refreshHumanParticipant(DirHumanParticipant participant) throws DirectoryException {
        Participant p = stored(participant);
        participant.setFirstName(p.firstName);
        participant.setLastName(p.lastName);
        participant.setDisplayName(p.displayName);
        participant.setMail(p.mail);
        participant.setTelephone(p.telephone);
        participant.setFax(p.fax);
        participant.setEmployeeId(p.employeeId);
        participant.setManager(p.manager);
        participant.setOU(p.ou);
        participant.setPermissions(p.permissions);
        if (!participant.isRoot()) {
            DirHumanParticipant.StatusSupport status = new DirHumanParticipant.StatusSupport(p.status);
            participant.setAdministrator(status.isAdministrator());
            participant.setEnabled(status.isEnabled());
            participant.setRolesAssignment(p.roles.clone());
            participant.setAbsencePeriods(p.absences.clone());
        }
    }

    /**
     * Removes the participant, his properties and his group memberships.
     */
    public void deleteHumanParticipant(DirHumanParticipant participant) throws DirectoryException {
        Participant p = stored(participant);
        directory.participants.remove(p.id);
        directory.properties.remove(StandInDirectory.participantKey(p.id));
        for (StandInDirectory.Group group : directory.groups.values()) {
            group.participants.removeIf(id -> id.equalsIgnoreCase(p.id));
        }
    }

    public byte[] fetchParticipantPhoto(DirHumanParticipant participant) throws DirectoryException {
        byte[] photo = stored(participant).photo;
        return photo == null ? null : photo.clone();
    }

    public void changeParticipantPhoto(DirHumanParticipant participant, byte[] photo) throws DirectoryException {
        stored(participant).photo = photo == null ? null : photo.clone();
    }

    public TimeZone fetchTimezone(DirHumanParticipant participant) throws DirectoryException {
        return stored(participant).timezone;
    }

    public void changeTimezone(DirHumanParticipant participant, TimeZone timezone) throws DirectoryException {
        stored(participant).timezone = timezone;
    }

    public Locale fetchLocale(DirHumanParticipant participant) throws DirectoryException {
        return stored(participant).locale;
    }

    public void changeLocale(DirHumanParticipant participant, Locale locale) throws DirectoryException {
        stored(participant).locale = locale;
    }

    public String[] fetchAdministeredOUs(DirHumanParticipant participant) throws DirectoryException {
        return stored(participant).administeredOUs.clone();
    }

    public void changeAdministeredOUs(DirHumanParticipant participant, String[] ous) throws DirectoryException {
        stored(participant).administeredOUs = ous == null ? new String[0] : ous.clone();
    }

    DirHumanParticipant build(Participant p) {
        DirHumanParticipant participant = new DirHumanParticipant(session, p.in, p.id, p.firstName, p.lastName, p.displayName, p.mail, p.telephone, p.fax,
                                                                  p.status, p.roles.clone(), p.absences.clone(), p.ou, p.permissions, internalId(p));
        participant.setEmployeeId(p.employeeId);
        participant.setManager(p.manager);
        return participant;
    }

    private Participant byIn(int in) {
        for (Participant p : directory.participants.values()) {
            if (p.in == in) {
                return p;
            }
        }
        return null;
    }

    private static boolean namesReplacement(Participant p, String replacementId) {
        for (Absence absence : p.absences) {
            for (String replacement : absence.replacements) {
                if (replacementId.equalsIgnoreCase(replacement)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean matches(Participant p, FilterFields fields, String filter) {
        switch (fields) {
            case NONE:
                return true;
            case ID:
                return matches(p.id, filter);
            case DISPLAY_NAME:
                return matches(p.displayName, filter);
            case FIRST_NAME:
                return matches(p.firstName, filter);
            case LAST_NAME:
                return matches(p.lastName, filter);
            case MAIL:
                return matches(p.mail, filter);
            case ID_OR_DISPLAY:
                return matches(p.id, filter) || matches(p.displayName, filter);
            case DISPLAY_OR_FIRST_OR_LAST_NAME:
                return matches(p.displayName, filter) || matches(p.firstName, filter) || matches(p.lastName, filter);
            case ANY:
                return matches(p.id, filter) || matches(p.displayName, filter) || matches(p.firstName, filter) || matches(p.lastName, filter)
                       || matches(p.mail, filter);
            default:
                return false;
        }
    }

    private static String internalId(Participant p) {
        return String.valueOf(p.in);
    }

    private static DirHumanParticipant[] toArray(List<DirHumanParticipant> list) {
        return list.toArray(new DirHumanParticipant[list.size()]);
    }
}
