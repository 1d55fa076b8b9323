/*
 * Checks the parts of DirHumanParticipant that need no storage. These are the permission letter
 * codec, duplicate and conflict handling in role assignments, absence lookup by time, and the
 * AttributeValidator rules reached through the session. Participants come from a helper that
 * builds one in memory with fixed in, id and status.
 */
package fuego.directory;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fuego.directory.DirHumanParticipant.Absence;
import fuego.directory.DirHumanParticipant.RoleAssignment;
import fuego.directory.exception.InvalidAttributeValueException;

import java.util.Locale;

import oracle.bpm.lang.Time;
import org.junit.jupiter.api.Test;

class DirHumanParticipantTest {

    private final DirectorySession session = new DirectorySession("test", "acme", null, null, null, null, null, null, null);

    /**
     * Builds a participant with in 1 and the same id and display string; only the roles and
     * absences vary between tests.
     */
    private DirHumanParticipant participant(RoleAssignment[] roles, Absence[] absences) {
        return new DirHumanParticipant(session, 1, "jdoe", "A", roles, absences, "jdoe");
    }

    @Test
    void permissionLetters() {
        // Letters map to bits regardless of case: x is 1 and R is 2, so xR gives 3, while any
        // unknown letter makes the whole result -1. Going back, 5 is bits 1 and 4, giving XS. All
        // eight bits (255) give XRSADGEP, and 256 lies past the eighth bit, so it yields an empty
        // string.
        assertEquals(3, DirHumanParticipant.castPermissionFrom("xR"));
        assertEquals(-1, DirHumanParticipant.castPermissionFrom("XZ"));
        assertEquals("XS", DirHumanParticipant.castPermissionToString(5));
        assertEquals("XRSADGEP", DirHumanParticipant.castPermissionToString(255));
        assertEquals("", DirHumanParticipant.castPermissionToString(256));
        assertEquals("eXecute", DirHumanParticipant.getPermissionMsg("X").getString(Locale.ENGLISH));
        assertEquals("Abort", DirHumanParticipant.getPermissionMsg("A").getString(Locale.ENGLISH));
        assertNull(DirHumanParticipant.getPermissionMsg("Q"));
    }

    @Test
    void roleAssignmentsDropDuplicatesAndRejectConflicts() {
        // The two identical Clerk entries collapse to one, while the Clerk scoped to North is kept
        // apart, leaving two assignments. The role name is then matched ignoring case.
        DirHumanParticipant p = participant(new RoleAssignment[] {new RoleAssignment("Clerk", 1, 0), new RoleAssignment("Clerk", 1, 0),
                                                                  new RoleAssignment("Clerk", "North", 3, 0)}, new Absence[0]);
        assertEquals(2, p.getRolesAssignment().length);
        assertTrue(p.hasRoleAssigned("clerk", "North"));

        // The same role given twice with different permissions, X (1) and XR (3), is a conflict.
        // The message names the participant id and the detail names both letter sets.
        InvalidAttributeValueException e = assertThrows(InvalidAttributeValueException.class,
            () -> p.setRolesAssignment(new RoleAssignment[] {new RoleAssignment("Clerk", 1, 0), new RoleAssignment("Clerk", 3, 0)}));
        assertEquals("Incorrect role assignment for [jdoe].", e.getMessage());
        assertTrue(e.getDetail(Locale.ENGLISH).contains("[X] and [XR]"));
        // A role name containing a semicolon is refused as well.
        assertThrows(InvalidAttributeValueException.class,
            () -> p.setRolesAssignment(new RoleAssignment[] {new RoleAssignment("Clerk;", 1, 0)}));
    }

    @Test
    void absenceForATime() {
        // A time inside the period returns the very same Absence object, and a later time or null
        // returns null. The replacement id is kept in the public replacements array.
        Absence january = new Absence(Time.valueOf("2026-01-01T00:00:00Z"), Time.valueOf("2026-01-10T00:00:00Z"), "mary");
        DirHumanParticipant p = participant(new RoleAssignment[0], new Absence[] {january});
        assertSame(january, p.getAbsenceFor(Time.valueOf("2026-01-05T12:00:00Z")));
        assertNull(p.getAbsenceFor(Time.valueOf("2026-02-01T00:00:00Z")));
        assertNull(p.getAbsenceFor(null));
        assertArrayEquals(new String[] {"mary"}, january.replacements);
    }

    @Test
    void attributeRules() {
        AttributeValidator validator = session.getAttributeValidator();
        // Empty and padded ids are refused with different messages, and a comma is reported as the
        // invalid character. A group name of 65 characters is over the limit, and a business
        // parameter id may not start with a digit.
        assertEquals("Attribute [id] cannot be null or empty.",
                     assertThrows(InvalidAttributeValueException.class, () -> validator.validateParticipantId("")).getMessage());
        assertEquals("Attribute [id] contains leading or trailing whitespace.",
                     assertThrows(InvalidAttributeValueException.class, () -> validator.validateParticipantId(" jdoe")).getMessage());
        assertTrue(assertThrows(InvalidAttributeValueException.class, () -> validator.validateParticipantId("j,doe"))
                       .getDetail(Locale.ENGLISH).contains("The invalid character is: [,]."));
        assertEquals("Attribute [name] exceeds the maximum allowed length.",
                     assertThrows(InvalidAttributeValueException.class, () -> validator.validateNewGroupName("g".repeat(65))).getMessage());
        assertThrows(InvalidAttributeValueException.class, () -> validator.validateBusinessParameterId("1max"));
        // validateDescription trims rather than refuses, and turns null into an empty string.
        assertEquals("sales team", validator.validateDescription(" sales team "));
        assertEquals("", validator.validateDescription(null));
    }
}
