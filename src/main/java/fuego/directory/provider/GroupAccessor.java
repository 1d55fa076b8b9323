package fuego.directory.provider;

import fuego.directory.DirHumanParticipant;
import fuego.directory.DirOrganizationalGroup;
import fuego.directory.DirectoryException;
import fuego.directory.FilterFields;

/**
 * What a directory service does with groups and their members.
 */
public interface GroupAccessor {

    DirOrganizationalGroup createGroup(String name, String displayName, String description, String[] participants, String[] groups, boolean allowRolesAssigned, boolean enabled, String ou) throws DirectoryException;

    DirOrganizationalGroup fetchGroup(String name) throws DirectoryException;

    DirOrganizationalGroup fetchGroup(int in) throws DirectoryException;

    DirOrganizationalGroup fetchGroupMinimal(String name) throws DirectoryException;

    DirOrganizationalGroup[] fetchAllGroups(boolean enabledOnly) throws DirectoryException;

    DirOrganizationalGroup[] fetchAllGroupsMinimal(boolean enabledOnly) throws DirectoryException;

    DirOrganizationalGroup[] fetchAllByFilter(FilterFields filterFields, String filter, int maxLength) throws DirectoryException;

    void updateGroup(DirOrganizationalGroup group) throws DirectoryException;

    /**
     * Reloads the stored values into the given object.
     */
    void refreshGroup(DirOrganizationalGroup group) throws DirectoryException;

    /**
     * @param unassign whether the group is also removed from the groups that list it
     */
    void deleteGroup(DirOrganizationalGroup group, boolean unassign) throws DirectoryException;

    String[] fetchGroupsForParticipant(DirHumanParticipant participant) throws DirectoryException;

    boolean hasGroupAssigned(DirHumanParticipant participant, String group) throws DirectoryException;

    void assignParticipant(DirHumanParticipant participant, String groupId) throws DirectoryException;

    /**
     * @return whether the participant was a member of the group
     */
    boolean unassignParticipant(DirHumanParticipant participant, String groupId) throws DirectoryException;
}
