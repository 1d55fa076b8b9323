// Stands in for the directory service: groups and their members as the service would store them.
package fuego.directory.standin;

import fuego.directory.DirHumanParticipant;
import fuego.directory.DirOrganizationalGroup;
import fuego.directory.DirectoryException;
import fuego.directory.FilterFields;
import fuego.directory.exception.DirObjectAlreadyExistsException;
import fuego.directory.exception.InvalidAttributeValueException;
import fuego.directory.msg.DirectoryMsg;
import fuego.directory.provider.GroupAccessor;
import fuego.directory.standin.StandInDirectory.Group;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups of the stand-in directory, found by name ignoring case or by number. Members are kept
 * with the case of the stored participant ids and group names.
 */
final class StandInGroups extends StandInAccessor implements GroupAccessor {

    StandInGroups(StandInDirectory directory) {
        super(directory);
    }

    public DirOrganizationalGroup createGroup(String name, String displayName, String description, String[] participants, String[] groups, boolean allowRolesAssigned, boolean enabled, String ou) throws DirectoryException {
        Group existing = directory.groups.get(name);
        if (existing != null) {
            throw new DirObjectAlreadyExistsException(null, build(existing, false));
        }
        Group g = new Group(directory.nextIn(), name);
        g.displayName = displayName;
        g.description = description;
        g.status = enabled ? "A" : "D";
        g.ou = ou;
        g.allowRoles = allowRolesAssigned;
        g.participants = participantIds(participants);
        g.groups = groupNames(groups);
        directory.groups.put(name, g);
        return build(g, false);
    }

    public DirOrganizationalGroup fetchGroup(String name) throws DirectoryException {
        Group g = directory.groups.get(name);
        return g == null ? null : build(g, false);
    }

    public DirOrganizationalGroup fetchGroup(int in) throws DirectoryException {
        for (Group g : directory.groups.values()) {
            if (g.in == in) {
                return build(g, false);
            }
        }
        return null;
    }

    /**
     * The group without its members and roles.
     */
    public DirOrganizationalGroup fetchGroupMinimal(String name) throws DirectoryException {
        Group g = directory.groups.get(name);
        return g == null ? null : build(g, true);
    }

    public DirOrganizationalGroup[] fetchAllGroups(boolean enabledOnly) throws DirectoryException {
        return fetchAll(enabledOnly, false);
    }

    public DirOrganizationalGroup[] fetchAllGroupsMinimal(boolean enabledOnly) throws DirectoryException {
        return fetchAll(enabledOnly, true);
    }

    /**
     * Groups whose chosen fields hold the filter, ignoring case; every one for NONE.
     */
    public DirOrganizationalGroup[] fetchAllByFilter(FilterFields filterFields, String filter, int maxLength) throws DirectoryException {
        List<DirOrganizationalGroup> result = new ArrayList<DirOrganizationalGroup>();
        for (Group g : directory.groups.values()) {
            if (matches(g, filterFields, filter)) {
                result.add(build(g, false));
            }
        }
        return toArray(limit(result, maxLength));
    }

    public void updateGroup(DirOrganizationalGroup group) throws DirectoryException {
        Group g = stored(group);
        g.displayName = group.getDisplayName();
        g.description = group.getDescription();
        g.status = group.isEnabled() ? "A" : "D";
        g.ou = group.getOU();
        g.allowRoles = group.isAllowRolesAssigned();
        g.participants = participantIds(group.getAssignedParticipants());
        g.groups = groupNames(group.getAssignedGroups());
        g.roles = g.allowRoles ? group.getRolesAssignment().clone() : new DirHumanParticipant.RoleAssignment[0];
    }

    public void refreshGroup(DirOrganizationalGroup group) throws DirectoryException {
        Group g = stored(group);
        group.setDisplayName(g.displayName);
        group.setDescription(g.description);
        group.setEnabled(!"D".equals(g.status));
        group.setOU(g.ou);
        group.setAllowRolesAssigned(g.allowRoles);
        group.setAssignedParticipants(g.participants.toArray(new String[0]));
        group.setAssignedGroups(g.groups.toArray(new String[0]));
        if (g.allowRoles) {
            group.setRolesAssignment(g.roles.clone());
        }
    }

    /**
     * Removes the group and its properties; with unassign, also from the groups that nest it.
     */
    public void deleteGroup(DirOrganizationalGroup group, boolean unassign) throws DirectoryException {
        Group g = stored(group);
        directory.groups.remove(g.name);
        directory.properties.remove(StandInProperties.objectKey(group));
        if (unassign) {
            for (Group other : directory.groups.values()) {
                other.groups.removeIf(name -> name.equalsIgnoreCase(g.name));
            }
        }
    }

    /**
     * @return the names of the groups that list the participant
     */
    public String[] fetchGroupsForParticipant(DirHumanParticipant participant) {
        List<String> result = new ArrayList<String>();
        for (Group g : directory.groups.values()) {
            if (contains(g.participants, participant.getId())) {
                result.add(g.name);
            }
        }
        return result.toArray(new String[result.size()]);
    }

    public boolean hasGroupAssigned(DirHumanParticipant participant, String group) {
        Group g = directory.groups.get(group);
        return g != null && contains(g.participants, participant.getId());
    }

    public void assignParticipant(DirHumanParticipant participant, String groupId) throws DirectoryException {
        Group g = named(groupId);
        if (!contains(g.participants, participant.getId())) {
            g.participants.addAll(participantIds(new String[] {participant.getId()}));
        }
    }

    public boolean unassignParticipant(DirHumanParticipant participant, String groupId) throws DirectoryException {
        return named(groupId).participants.removeIf(id -> id.equalsIgnoreCase(participant.getId()));
    }

    private DirOrganizationalGroup[] fetchAll(boolean enabledOnly, boolean minimal) throws DirectoryException {
        List<DirOrganizationalGroup> result = new ArrayList<DirOrganizationalGroup>();
        for (Group g : directory.groups.values()) {
            if (!enabledOnly || !"D".equals(g.status)) {
                result.add(build(g, minimal));
            }
        }
        return toArray(result);
    }

    private DirOrganizationalGroup build(Group g, boolean minimal) throws DirectoryException {
        DirOrganizationalGroup group = new DirOrganizationalGroup(session, g.in, g.name, g.displayName, g.description, g.status, String.valueOf(g.in), g.allowRoles, g.ou);
        if (!minimal) {
            group.setAssignedParticipants(g.participants.toArray(new String[0]));
            group.setAssignedGroups(g.groups.toArray(new String[0]));
            if (g.allowRoles) {
                group.setRolesAssignment(g.roles.clone());
            }
        }
        return group;
    }

    private Group stored(DirOrganizationalGroup group) throws DirectoryException {
        Group g = directory.groups.get(group.getId());
        if (g == null) {
            throw new DirectoryException(DirectoryMsg.DIR_00031(group.getInternalId()));
        }
        return g;
    }

    /**
     * The group of a name given as a value; it must exist.
     */
    private Group named(String name) {
        Group g = directory.groups.get(name);
        if (g == null) {
            throw InvalidAttributeValueException.invalidValue("group", name);
        }
        return g;
    }

    /**
     * The stored ids of the given participants; each must exist.
     */
    private List<String> participantIds(String[] ids) {
        List<String> result = new ArrayList<String>();
        for (String id : ids == null ? new String[0] : ids) {
            StandInDirectory.Participant p = directory.participants.get(id);
            if (p == null) {
                throw InvalidAttributeValueException.invalidValue("participant", id);
            }
            result.add(p.id);
        }
        return result;
    }

    /**
     * The stored names of the given groups; each must exist.
     */
    private List<String> groupNames(String[] names) {
        List<String> result = new ArrayList<String>();
        for (String name : names == null ? new String[0] : names) {
            result.add(named(name).name);
        }
        return result;
    }

    private static boolean contains(List<String> ids, String id) {
        for (String each : ids) {
            if (each.equalsIgnoreCase(id)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matches(Group g, FilterFields fields, String filter) {
        switch (fields) {
            case NONE:
                return true;
            case ID:
                return matches(g.name, filter);
            case DISPLAY_NAME:
                return matches(g.displayName, filter);
            case DESCRIPTION:
                return matches(g.description, filter);
            case ID_OR_DISPLAY:
                return matches(g.name, filter) || matches(g.displayName, filter);
            case ANY:
                return matches(g.name, filter) || matches(g.displayName, filter) || matches(g.description, filter);
            default:
                return false;
        }
    }

    private static DirOrganizationalGroup[] toArray(List<DirOrganizationalGroup> list) {
        return list.toArray(new DirOrganizationalGroup[list.size()]);
    }
}
