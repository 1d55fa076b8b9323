/*
 * Models a directory group that holds member participant ids, nested group ids, role assignments,
 * a status code and an organizational unit, and hands all persistence to the session's group
 * accessor. Static fetch and create methods check the session and then call the accessor. Instance
 * update, refresh and delete pass the object itself to that same accessor. The two
 * getRolesAssignmentForParticipant methods start from a participant's direct roles, collect the
 * groups it reaches through membership and nested group ids, and merge each group's roles by
 * OR-ing permission bits for the same role id.
 */
package fuego.directory;

import fuego.directory.exception.InvalidAttributeValueException;
import fuego.directory.exception.OperationNotSupportedException;
import fuego.directory.msg.DirectoryMsg;

import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

import oracle.bpm.collections.lists.StringList;
import oracle.bpm.lang.DynamicObject;
import oracle.bpm.util.ArrayUtils;
import oracle.bpm.xml.XmlWriter;

/**
 * The identity of a group is its name: getId returns name_d. The role-merge methods therefore key
 * and compare groups by name, case-insensitively in their own maps and sets.
 */
public class DirOrganizationalGroup
        extends DirObject
        implements DynamicObject.Dynamizable {

    /**
     * Uses the name as the display name.
     */
    public DirOrganizationalGroup(DirectorySession ds, int group_in, String name, String description, String status, String internalProviderId, boolean allowRolesAssigned) {
        this(ds, group_in, name, name, description, status, internalProviderId, allowRolesAssigned);
    }

    /**
     * Places the group in the root organizational unit.
     */
    public DirOrganizationalGroup(DirectorySession ds, int group_in, String name, String displayName, String description, String status, String internalProviderId, boolean allowRolesAssigned) {
        this(ds, group_in, name, displayName, description, status, internalProviderId, allowRolesAssigned, DirOrganizationalUnit.getRootId());
    }

    /**
     * The arrays start as shared empty arrays rather than null, so the has*Assigned scans and
     * writeXML work on a freshly built group. setDescription reaches the session's validator
     * through getDirectorySession, so it depends on the session that super has stored. Name and
     * status are stored without validation.
     */
    public DirOrganizationalGroup(DirectorySession ds, int group_in, String name, String displayName, String description, String status, String internalProviderId, boolean allowRolesAssigned, String ou) {
        super(ds, group_in, internalProviderId);
        this.name_d = name;
        this.displayName = displayName;
        setDescription(description);
        status_d = status;
        assignedParticipants_d = EMPTY_STRING;
        assignedGroups_d = EMPTY_STRING;
        rolesAssignment_d = EMPTY_ROLE_ASSIGNMENT;
        this.allowRolesAssigned = allowRolesAssigned;
        this.ou = ou;
    }

    /**
     * The array is the full candidate set, and membership is derived by calling
     * hasParticipantAssigned on each group. The result is ordered by role id, case-insensitively.
     * Example: the participant has role R with permissions 1, and group G lists the participant
     * and has R with permissions 2. The result holds one R entry with permissions 3.
     */
    public static DirHumanParticipant.RoleAssignment[] getRolesAssignmentForParticipant(DirOrganizationalGroup[] groups, DirHumanParticipant participant) throws DirectoryException {
        // Keys come from makeRoleId(role, parametricValue), so one role with two different
        // parametric values yields two entries.
        SortedMap roles = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        for (DirHumanParticipant.RoleAssignment roleAssignment : participant.getRolesAssignment()) {
            String roleId = DirOrganizationalRole.makeRoleId(roleAssignment.role, roleAssignment.parametricValue);
            roles.put(roleId, roleAssignment);
        }
        // Index by id so that nested group ids can be resolved during the traversal.
        SortedMap sortedGroups = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        for (DirOrganizationalGroup group : groups) {
            sortedGroups.put(group.getId(), group);
        }
        SortedSet assignedGroups = new TreeSet(String.CASE_INSENSITIVE_ORDER);
        for (DirOrganizationalGroup group : groups) {
            // Skips a group that was already reached as a nested group of an earlier one, since
            // its subtree has already been walked.
            if (assignedGroups.contains(group.getId())) {
                continue;
            }
            if (group.hasParticipantAssigned(participant.getId())) {
                assignedGroups.add(group.getId());
                // Pulls in every group reachable through nested group ids, even if the participant
                // is not listed in those groups itself.
                getAssignedGroups(group, sortedGroups, assignedGroups);
            }
        }
        for (Iterator it = assignedGroups.iterator(); it.hasNext();) {
            Object assignedGroup = it.next();
            DirOrganizationalGroup group = (DirOrganizationalGroup) sortedGroups.get(assignedGroup);
            // The set can hold nested ids that have no matching group in the input array; those
            // ids add no roles.
            if (group == null) {
                continue;
            }
            // getRolesAssignment goes through checkSupports on isAllowRolesAssigned for every
            // group reached.
            for (DirHumanParticipant.RoleAssignment roleAssignment : group.getRolesAssignment()) {
                String roleId = DirOrganizationalRole.makeRoleId(roleAssignment.role, roleAssignment.parametricValue);
                DirHumanParticipant.RoleAssignment assignedRole = (DirHumanParticipant.RoleAssignment) roles.get(roleId);
                if (assignedRole == null) {
                    roles.put(roleId, roleAssignment);
                    continue;
                }
                // When the role is already present, the permission bits are combined, for example
                // 0b01 | 0b10 = 0b11. The role, parametric value and roleIn of the entry seen
                // first are kept.
                int permissions = roleAssignment.permissions | assignedRole.permissions;
                DirHumanParticipant.RoleAssignment newRoleAssignment = new DirHumanParticipant.RoleAssignment(assignedRole.role, assignedRole.parametricValue, permissions, assignedRole.roleIn);

                roles.put(roleId, newRoleAssignment);
            }
        }

        // TreeMap values come back in sorted key order, so the array is ordered by role id.
        return (DirHumanParticipant.RoleAssignment[]) roles.values().toArray(new DirHumanParticipant.RoleAssignment[roles.size()]);
    }

    /**
     * Walks nested group ids depth-first. The set serves as the visited set, so a cycle such as A
     * to B to A ends. An id is added before its lookup, so an unknown id is still recorded but not
     * descended into.
     */
    private static void getAssignedGroups(DirOrganizationalGroup group,
            Map groups, SortedSet alreadyAssignedGroups) {
        for (String assignedGroup : group.getAssignedGroups()) {
            if (alreadyAssignedGroups.contains(assignedGroup)) {
                continue;
            }
            alreadyAssignedGroups.add(assignedGroup);
            DirOrganizationalGroup subgroup = (DirOrganizationalGroup) groups.get(assignedGroup);
            if (subgroup != null) {
                getAssignedGroups(subgroup, groups, alreadyAssignedGroups);
            }
        }
    }

    /**
     * Here membership comes from participantGroups instead of being derived. As a side effect,
     * each listed group that lacks the participant gets the participant's id appended to its
     * assignedParticipants, which changes the group objects held in the caller's map. Lookups use
     * groups.get, so they match the map's own key rules.
     */
    public static DirHumanParticipant.RoleAssignment[] getRolesAssignmentForParticipant(Map<String, DirOrganizationalGroup> groups, DirHumanParticipant participant, String[] participantGroups) throws DirectoryException {
        SortedMap roles = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        for (int i = 0; i < participant.getRolesAssignment().length; i++) {
            DirHumanParticipant.RoleAssignment roleAssignment = participant.getRolesAssignment()[i];
            String roleId = DirOrganizationalRole.makeRoleId(roleAssignment.role, roleAssignment.parametricValue);
            roles.put(roleId, roleAssignment);
        }
        SortedSet assignedGroups = new TreeSet(String.CASE_INSENSITIVE_ORDER);
        // The listed ids seed the set before the traversal. A nested id that is also listed is not
        // walked again through its parent, but its own loop iteration still walks it.
        assignedGroups.addAll(Arrays.asList(participantGroups));
        for (String participantGroup : participantGroups) {
            DirOrganizationalGroup group = groups.get(participantGroup);
            if (group != null) {
                if (!group.hasParticipantAssigned(participant.getId())) {
                    String[] assignedParticipants = group.getAssignedParticipants();
                    // Builds a copy one slot longer, for example 2 ids become 3 with the
                    // participant's id last. A null array instead becomes a one-element array.
                    if (assignedParticipants != null) {
                        String[] newAssignedParticipants = new String[assignedParticipants.length + 1];
                        System.arraycopy(assignedParticipants, 0, newAssignedParticipants, 0, assignedParticipants.length);
                        newAssignedParticipants[assignedParticipants.length] = participant.getId();
                        group.setAssignedParticipants(newAssignedParticipants);
                    } else {
                        group.setAssignedParticipants(new String[]{participant.getId()});
                    }
                }
                // Runs even when the participant was already assigned, so nested groups are always
                // collected.
                getAssignedGroups(group, groups, assignedGroups);
            }
        }
        for (Iterator it = assignedGroups.iterator(); it.hasNext();) {
            Object assignedGroup = it.next();
            // The set keeps the spelling of the first insertion among ids that differ only in
            // case. The map lookup uses that spelling.
            DirOrganizationalGroup group = groups.get(assignedGroup);

            if (group == null) {
                continue;
            }
            for (DirHumanParticipant.RoleAssignment roleAssignment : group.getRolesAssignment()) {
                String roleId = DirOrganizationalRole.makeRoleId(roleAssignment.role, roleAssignment.parametricValue);
                DirHumanParticipant.RoleAssignment assignedRole = (DirHumanParticipant.RoleAssignment) roles.get(roleId);
                if (assignedRole == null) {
                    roles.put(roleId, roleAssignment);
                    continue;
                }
                int permissions = roleAssignment.permissions | assignedRole.permissions;
                DirHumanParticipant.RoleAssignment newRoleAssignment = new DirHumanParticipant.RoleAssignment(assignedRole.role, assignedRole.parametricValue, permissions, assignedRole.roleIn);

                roles.put(roleId, newRoleAssignment);
            }
        }

        return (DirHumanParticipant.RoleAssignment[]) roles.values().toArray(new DirHumanParticipant.RoleAssignment[roles.size()]);
    }

    /**
     * Every static accessor calls Directory.checkSession before touching the session's group
     * accessor.
     */
    public static DirOrganizationalGroup fetch(DirectorySession ds, String name) throws DirectoryException {
        Directory.checkSession(ds);
        return ds.getGroupAccessor().fetchGroup(name);
    }

    public static DirOrganizationalGroup fetchMinimal(DirectorySession ds, String name) throws DirectoryException {
        Directory.checkSession(ds);
        return ds.getGroupAccessor().fetchGroupMinimal(name);
    }

    /**
     * Looks up a group by its numeric internal number rather than its name.
     */
    public static DirOrganizationalGroup fetch(DirectorySession ds, int group_in) throws DirectoryException {
        Directory.checkSession(ds);
        return ds.getGroupAccessor().fetchGroup(group_in);
    }

    /**
     * Returns enabled groups only.
     */
    public static DirOrganizationalGroup[] fetchAll(DirectorySession ds) throws DirectoryException {
        return fetchAll(ds, true);
    }

    public static DirOrganizationalGroup[] fetchAll(DirectorySession ds, boolean enabledOnly) throws DirectoryException {
        Directory.checkSession(ds);
        return ds.getGroupAccessor().fetchAllGroups(enabledOnly);
    }

    public static DirOrganizationalGroup[] fetchAllByFilter(DirectorySession ds, FilterFields filterFields, String filter, int maxLength) throws DirectoryException {
        Directory.checkSession(ds);
        // An empty filter is allowed only with FilterFields.NONE. For example, any other field
        // with a filter of "  " throws IllegalArgumentException.
        if ((filterFields != FilterFields.NONE) && ((filter == null) || (filter.trim().length() == 0))) {
            throw new IllegalArgumentException("Filters must not be empty");
        }

        return ds.getGroupAccessor().fetchAllByFilter(filterFields, filter, maxLength);
    }

    public static DirOrganizationalGroup[] fetchAllMinimal(DirectorySession ds, boolean enabledOnly) throws DirectoryException {
        Directory.checkSession(ds);
        return ds.getGroupAccessor().fetchAllGroupsMinimal(enabledOnly);
    }

    /**
     * Creates the group enabled, in the root organizational unit, with the name as the display
     * name.
     */
    public static DirOrganizationalGroup create(DirectorySession ds, String name, String description,
            String[] participants, String[] groups, boolean allowRolesAssigned) throws DirectoryException {
        return create(ds, name, description, participants, groups, allowRolesAssigned, true);
    }

    public static DirOrganizationalGroup create(DirectorySession ds, String name, String description,
            String[] participants, String[] groups, boolean allowRolesAssigned, boolean enabled) throws DirectoryException {
        return create(ds, name, description, participants, groups, allowRolesAssigned, enabled, DirOrganizationalUnit.getRootId());
    }

    public static DirOrganizationalGroup create(DirectorySession ds, String name, String description, String[] participants, String[] groups, boolean allowRolesAssigned, boolean enabled, String ou) throws DirectoryException {
        return create(ds, name, name, description, participants, groups, allowRolesAssigned, enabled, ou);
    }

    /**
     * The checks run in order: session, new-name rules, description (the validator's returned
     * value replaces the argument), non-empty display name, then participants. A participant list
     * is required only when the session does not support empty groups.
     */
    public static DirOrganizationalGroup create(DirectorySession ds, String name, String displayName, String description, String[] participants, String[] groups, boolean allowRolesAssigned, boolean enabled, String ou) throws DirectoryException {
        Directory.checkSession(ds);
        ds.getAttributeValidator().validateNewGroupName(name);
        description = ds.getAttributeValidator().validateDescription(description);
        check((displayName != null) && (displayName.length() > 0), DirectoryMsg.DIR_00051);
        if ((!ds.supports().emptyGroup()) && ((participants == null) || (participants.length < 1))) {
            throw InvalidAttributeValueException.groupRequiresParticipants();
        }
        return ds.getGroupAccessor().createGroup(name, displayName, description, participants, groups, allowRolesAssigned, enabled, ou);
    }

    /**
     * Stores the given array reference as is. hasGroupAssigned and the traversal read its length
     * directly, so they require a non-null array.
     */
    public void setAssignedGroups(String[] names) {
        this.assignedGroups_d = names;
    }

    public String[] getAssignedGroups() {
        return this.assignedGroups_d;
    }

    /**
     * The same non-null requirement applies here, for hasParticipantAssigned.
     */
    public void setAssignedParticipants(String[] names) {
        this.assignedParticipants_d = names;
    }

    public String[] getAssignedParticipants() {
        return this.assignedParticipants_d;
    }

    /**
     * The stored value is whatever the session's validator returns, not necessarily the argument.
     */
    public void setDescription(String description) {
        this.description_d = getDirectorySession().getAttributeValidator().validateDescription(description);
    }

    public String getDescription() {
        return this.description_d;
    }

    public void setInternalId(String newID) {
        this.internalProviderId_d = newID;
    }

    public String getName() {
        return this.name_d;
    }

    public String getOU() {
        return this.ou;
    }

    /**
     * A null unit is rejected through check with DIR_00102.
     */
    public void setOU(String ou) {
        check(ou != null, DirectoryMsg.DIR_00102);
        this.ou = ou;
    }

    /**
     * Assignment is gated by checkSupports on isAllowRolesAssigned. The array passes through
     * ArrayUtils.trim before it is stored.
     */
    public void setRolesAssignment(DirHumanParticipant.RoleAssignment[] roleAssignments) throws DirectoryException {
        checkSupports(isAllowRolesAssigned(), DirectoryMsg.DIR_00140);
        this.rolesAssignment_d = ArrayUtils.trim(roleAssignments);
    }

    public DirHumanParticipant.RoleAssignment[] getRolesAssignment() throws DirectoryException {
        checkSupports(isAllowRolesAssigned(), DirectoryMsg.DIR_00140);
        return this.rolesAssignment_d;
    }

    public void setAllowRolesAssigned(boolean allowRolesAssigned) {
        this.allowRolesAssigned = allowRolesAssigned;
    }

    /**
     * A group with a negative internal number always allows roles, whatever the flag says. For
     * example, getIn() of -1 returns true.
     */
    public boolean isAllowRolesAssigned() {
        if (getIn() < 0) {
            return true;
        }
        return this.allowRolesAssigned;
    }

    public String getStatus() {
        return this.status_d;
    }

    /**
     * Stores the status codes "A" or "D".
     */
    public void setEnabled(boolean enabled) {
        this.status_d = (enabled ? "A" : "D");
    }

    /**
     * Only "D", in any case, counts as disabled. Any other code, including null, reads as enabled.
     */
    public boolean isEnabled() {
        return !"D".equalsIgnoreCase(this.status_d);
    }

    /**
     * Replaces the internal number and the provider id together, which changes what
     * isAllowRolesAssigned reports when the number crosses from negative to non-negative.
     */
    public void becomeFuegoGroup(int newIn, String newId) {
        this.in_d = newIn;
        this.internalProviderId_d = newId;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public void setDisplayName(String displayName) {
        check((displayName != null) && (displayName.length() > 0), DirectoryMsg.DIR_00051);
        this.displayName = displayName;
    }

    /**
     * The id is the name, not the display name.
     */
    public String getId() {
        return this.name_d;
    }

    public void delete() throws DirectoryException {
        getDirectorySession().getGroupAccessor().deleteGroup(this, true);
    }

    /**
     * Linear, case-insensitive scan of the nested group ids.
     */
    public boolean hasGroupAssigned(String group) {
        for (int i = 0; i < getAssignedGroups().length; i++) {
            if (getAssignedGroups()[i].equalsIgnoreCase(group)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasParticipantAssigned(String participant) {
        for (int i = 0; i < getAssignedParticipants().length; i++) {
            if (getAssignedParticipants()[i].equalsIgnoreCase(participant)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasRoleAssigned(String role) throws DirectoryException {
        checkSupports(isAllowRolesAssigned(), DirectoryMsg.DIR_00140);
        for (int i = 0; i < getRolesAssignment().length; i++) {
            if (getRolesAssignment()[i].role.equalsIgnoreCase(role)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The role is compared case-insensitively, but the parametric value must match exactly, case
     * included. The assert only runs with assertions enabled. Without them, a null value fails at
     * parametricValue.equals.
     */
    public boolean hasRoleAssigned(String role, String parametricValue) throws DirectoryException {
        checkSupports(isAllowRolesAssigned(), DirectoryMsg.DIR_00140);
        assert (parametricValue != null);
        for (int i = 0; i < getRolesAssignment().length; i++) {
            if ((getRolesAssignment()[i].role.equalsIgnoreCase(role)) && (parametricValue.equals(getRolesAssignment()[i].parametricValue))) {
                return true;
            }
        }
        return false;
    }

    public void refresh() throws DirectoryException {
        getDirectorySession().getGroupAccessor().refreshGroup(this);
    }

    /**
     * The property methods forward to the inherited DirObject implementations.
     */
    public Map<String, Object> retrieveAllProperties(String category) throws DirectoryException, OperationNotSupportedException {
        return retrieveAllPropertiesImpl(category);
    }

    public String retrieveEncryptedProperty(String category, String key, String key64) throws DirectoryException, OperationNotSupportedException {
        return retrieveEncryptedPropertyImpl(category, key, key64);
    }

    public Object retrieveProperty(String category, String key) throws DirectoryException, OperationNotSupportedException {
        return retrievePropertyImpl(category, key);
    }

    public void storeEncryptedProperty(String category, String key, String value, String key64) throws DirectoryException, OperationNotSupportedException {
        storeEncryptedPropertyImpl(category, key, value, key64);
    }

    public void storeProperty(String category, String key, Serializable property) throws DirectoryException, OperationNotSupportedException {
        storePropertyImpl(category, key, property);
    }

    /**
     * The OU is printed without a label, followed by the inherited representation.
     */
    public String toString() {
        return "name:" + this.name_d + "|description:" + this.description_d + "|status:" + this.status_d + "|" + this.ou + "|" + super.toString();
    }

    public void update() throws DirectoryException {
        getDirectorySession().getGroupAccessor().updateGroup(this);
    }

    /**
     * Writes one group element holding the scalar fields, then the roles, nested groups and
     * participants, each only when non-empty, and then the requested property categories.
     */
    public void writeXML(XmlWriter xmlWriter, StringList categories) throws IOException {
        xmlWriter.startElement(ELEM_GROUP);
        xmlWriter.printValuedElement("name", getId());
        xmlWriter.printValuedElement("displayName", getDisplayName());
        xmlWriter.printValuedElement("description", getDescription());
        xmlWriter.printValuedElement("status", getStatus());
        xmlWriter.printValuedElement("ou", getOU());
        xmlWriter.printValuedElement("allowRolesAssigned", String.valueOf(isAllowRolesAssigned()));

        // Reads the field directly instead of calling getRolesAssignment, so the roles are written
        // without the checkSupports gate.
        DirHumanParticipant.RoleAssignment[] roles = this.rolesAssignment_d;
        if ((roles != null) && (roles.length > 0)) {
            xmlWriter.startElement("rolesAssignment");
            for (DirHumanParticipant.RoleAssignment role : roles) {
                role.writeXML(xmlWriter);
            }
            xmlWriter.endElement();
        }

        if ((this.assignedGroups_d != null) && (this.assignedGroups_d.length > 0)) {
            xmlWriter.startElement("assignedGroups");
            for (String groupId : this.assignedGroups_d) {
                xmlWriter.printValuedElement("groupId", groupId);
            }
            xmlWriter.endElement();
        }

        if ((this.assignedParticipants_d != null) && (this.assignedParticipants_d.length > 0)) {
            xmlWriter.startElement("assignedParticipants");
            for (String participantId : this.assignedParticipants_d) {
                xmlWriter.printValuedElement("participantId", participantId);
            }
            xmlWriter.endElement();
        }


        if ((categories != null) && (categories.size() > 0)) {
            xmlWriter.startElement("groupProperties");
            for (String category : categories) {
                try {
                    // The properties of the null category are merged over the named category's, so
                    // on a shared key the null-category value wins. They are repeated under every
                    // requested category.
                    Map<String, Object> properties = retrieveAllProperties(category);
                    properties.putAll(retrieveAllProperties(null));

                    for (Map.Entry<String, Object> prop : properties.entrySet()) {
                        printProperty(xmlWriter,
                                "groupProperty",
                                category,
                                prop.getKey(),
                                prop.getValue() == null ? null : prop.getValue().toString());
                    }

                } catch (DirectoryException e) {
                    // Wraps directory failures so that they fit the IOException signature of
                    // writeXML.
                    throw new IOException(e);
                }
            }
            xmlWriter.endElement();
        }

        xmlWriter.endElement();
    }
    /**
     * Shared zero-length defaults used by the constructor.
     */
    private static final DirHumanParticipant.RoleAssignment[] EMPTY_ROLE_ASSIGNMENT = new DirHumanParticipant.RoleAssignment[0];
    private static final String[] EMPTY_STRING = new String[0];
    /**
     * The element name used as the root of each serialized group.
     */
    public static final String ELEM_GROUP = "DirOrganizationalGroup";
    protected boolean allowRolesAssigned;
    protected String[] assignedGroups_d;
    protected String[] assignedParticipants_d;
    protected String description_d;
    protected String displayName;
    protected String name_d;
    protected DirHumanParticipant.RoleAssignment[] rolesAssignment_d;
    protected String status_d;
    protected String ou;
    /**
     * Fixes the serialized form's version; changing it breaks the reading of instances serialized
     * earlier.
     */
    static final long serialVersionUID = 8232214042344089616L;
    static final long serialCheck = 4258252027636125236L;
}
