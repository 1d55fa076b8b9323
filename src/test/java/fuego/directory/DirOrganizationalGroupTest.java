/*
 * Checks how DirOrganizationalGroup.getRolesAssignmentForParticipant gathers a participant's roles
 * from groups that name it directly or reach it through another group. Those roles are merged with
 * the participant's own, and groups it does not belong to add nothing.
 */
package fuego.directory;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fuego.directory.DirHumanParticipant.Absence;
import fuego.directory.DirHumanParticipant.RoleAssignment;

import org.junit.jupiter.api.Test;

class DirOrganizationalGroupTest {

    private final DirectorySession session = new DirectorySession("test", "acme", null, null, null, null, null, null, null);

    /**
     * Builds a group in memory, using the name both as name and as the id string, then sets member
     * participant ids, member group names and roles.
     */
    private DirOrganizationalGroup group(int in, String name, String[] participants, String[] groups, RoleAssignment... roles) throws DirectoryException {
        DirOrganizationalGroup group = new DirOrganizationalGroup(session, in, name, "", "A", name, true);
        group.setAssignedParticipants(participants);
        group.setAssignedGroups(groups);
        group.setRolesAssignment(roles);
        return group;
    }

    @Test
    void rolesThroughNestedGroups() throws DirectoryException {
        DirHumanParticipant jdoe = new DirHumanParticipant(session, 1, "jdoe", "A", new RoleAssignment[] {new RoleAssignment("Clerk", 1, 10)}, new Absence[0], "jdoe");
        // Sales names the participant in upper case and contains Approvers, while Approvers
        // contains Sales back, so the groups reference each other in a cycle and ids must match
        // ignoring case.
        DirOrganizationalGroup sales = group(1, "Sales", new String[] {"JDOE"}, new String[] {"approvers"});
        DirOrganizationalGroup approvers = group(2, "Approvers", new String[0], new String[] {"Sales"},
                                                 new RoleAssignment("Approver", 4, 11), new RoleAssignment("Clerk", 2, 10));
        DirOrganizationalGroup other = group(3, "Other", new String[] {"mary"}, new String[0], new RoleAssignment("Auditor", 1, 12));

        // Other is left out, since its only member is someone else. Approver comes through with
        // permission 4, listed first. Clerk merges the participant's own X (1) with the group's R
        // (2) into 3.
        RoleAssignment[] roles = DirOrganizationalGroup.getRolesAssignmentForParticipant(new DirOrganizationalGroup[] {sales, approvers, other}, jdoe);

        assertEquals(2, roles.length);
        assertEquals("Approver", roles[0].role);
        assertEquals(4, roles[0].permissions);
        assertEquals("Clerk", roles[1].role);
        assertEquals(3, roles[1].permissions);
    }
}
