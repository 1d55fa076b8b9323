/*
 * Runs the directory operations end to end against a StandInDirectory. It covers participants,
 * passwords, roles and absences, groups, business parameters, catalog jars, participant
 * properties, XML export, error paths and delegated user administration. Before each test a fresh
 * directory is started, an admin session is logged in and one participant with a Clerk role is
 * created in Sales/North, so every test begins from the same state. Most asserts check persistence
 * by fetching again through the admin session and reading what earlier update, change and store
 * calls wrote.
 */
package fuego.directory;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fuego.directory.DirHumanParticipant.Absence;
import fuego.directory.DirHumanParticipant.RoleAssignment;
import fuego.directory.exception.DirObjectAlreadyExistsException;
import fuego.directory.exception.InvalidDirectorySessionException;
import fuego.directory.exception.InvalidPasswordException;
import fuego.directory.exception.NoPermissionException;
import fuego.directory.standin.StandInDirectory;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;

import oracle.bpm.collections.lists.StringList;
import oracle.bpm.lang.Time;
import oracle.bpm.xml.XmlWriter;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The directory jobs through sessions of the stand-in directory service.
 */
class DirectoryJobsTest {

    /**
     * Started anew for each test, so no test sees data written by another.
     */
    private StandInDirectory directory;
    private DirectorySession admin;
    /**
     * The participant created in start, with password id-pass and the Clerk role with X.
     */
    private DirHumanParticipant jdoe;

    @BeforeEach
    void start() throws IOException, DirectoryException {
        directory = StandInDirectory.start();
        admin = directory.login("admin", "Adm1n-pass");
        jdoe = create("jdoe", "Doe", "Sales/North", new RoleAssignment("Clerk", 1, 0));
    }

    /**
     * Creates a participant through the admin session in the given unit. The display name is built
     * as First plus the last name, and the mail and password are derived from the id as id-pass.
     * The phone is fixed and one argument is left null.
     */
    private DirHumanParticipant create(String id, String lastName, String ou, RoleAssignment... roles) throws DirectoryException {
        return DirHumanParticipant.create(admin, id, "First", lastName, "First " + lastName, id + "@example.org", "555", null, id + "-pass",
                                          new DirOrganizationalUnit(ou), roles);
    }

    @Test
    void participants() throws DirectoryException {
        assertEquals("A", jdoe.getStatus());
        // Fetch by id ignores case, and fetch by in returns the participant with the same id.
        assertEquals("First Doe", DirHumanParticipant.fetch(admin, "JDOE").getDisplayName());
        assertEquals("jdoe", DirHumanParticipant.fetch(admin, jdoe.getIn()).getId());

        // The setter changes the local object; update writes it, so the next fetch reads the new
        // mail.
        jdoe.setMail("john@example.org");
        jdoe.update();
        assertEquals("john@example.org", DirHumanParticipant.fetch(admin, "jdoe").getMail());
        // The MAIL filter finds the stored mail from a leading part of it written in upper case.
        assertEquals(1, DirHumanParticipant.fetchAllByFilter(admin, FilterFields.MAIL, "JOHN@", 10).length);

        jdoe.delete();
        assertNull(DirHumanParticipant.fetch(admin, "jdoe"));
        // Deleting the admin participant is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> DirHumanParticipant.fetch(admin, "admin").delete());
    }

    @Test
    void passwords() throws DirectoryException {
        DirectorySession own = directory.login("jdoe", "jdoe-pass");
        // A participant changes its own password by giving the old one; afterwards the new one
        // logs in and the old one fails.
        DirHumanParticipant.fetchCurrent(own).changePassword("jdoe-pass", "N3w-jdoe-pass");
        assertEquals("jdoe", directory.login("jdoe", "N3w-jdoe-pass").getParticipant());
        assertThrows(AuthenticationException.class, () -> directory.login("jdoe", "jdoe-pass"));

        // Through the admin session the old password may be null.
        DirHumanParticipant.fetch(admin, "jdoe").changePassword(null, "Set-by-admin");
        assertEquals("jdoe", directory.login("jdoe", "Set-by-admin").getParticipant());
        // New passwords are checked before they are stored: a five-character one is refused, and
        // so is the participant's own id in upper case.
        assertThrows(InvalidPasswordException.class, () -> jdoe.changePassword(null, "short"));
        DirHumanParticipant longId = create("marymajor", "Major", "Sales");
        assertThrows(InvalidPasswordException.class, () -> longId.changePassword(null, "MARYMAJOR"));
    }

    @Test
    void rolesAndAbsences() throws DirectoryException {
        DirHumanParticipant mary = create("mary", "Major", "Sales");
        // Role names are matched ignoring case.
        assertTrue(DirHumanParticipant.fetch(admin, "jdoe").hasRoleAssigned("CLERK"));

        Time from = Time.valueOf("2026-01-05T00:00:00Z");
        // The absence names the second participant as replacement, and update writes it.
        jdoe.setAbsencePeriods(new Absence[] {new Absence(from, Time.valueOf("2026-01-09T00:00:00Z"), "mary")});
        jdoe.update();
        Time during = Time.valueOf("2026-01-07T00:00:00Z");

        // A fresh fetch returns the absence covering the middle day, starting at from. The
        // replacement sees the absent participant through fetchParticipantsReplaced. The
        // session-wide query by time finds it during the period and finds nothing a month later.
        assertEquals(from, DirHumanParticipant.fetch(admin, "jdoe").getAbsenceFor(during).from);
        assertEquals("jdoe", mary.fetchParticipantsReplaced()[0].getId());
        assertEquals("jdoe", DirHumanParticipant.fetchAllReplacedHumanParticipants(admin, during)[0].getId());
        assertEquals(0, DirHumanParticipant.fetchAllReplacedHumanParticipants(admin, Time.valueOf("2026-02-01T00:00:00Z")).length);
    }

    @Test
    void groups() throws DirectoryException {
        // Approvers has no members and grants Approver with S (4) and Clerk with R (2); update
        // stores those roles.
        DirOrganizationalGroup approvers = DirOrganizationalGroup.create(admin, "Approvers", "Approve orders", new String[0], new String[0], true);
        approvers.setRolesAssignment(new RoleAssignment[] {new RoleAssignment("Approver", 4, 0), new RoleAssignment("Clerk", 2, 0)});
        approvers.update();
        // Sales lists its member and contained group in other case; the asserts below show they
        // come back under their stored id and name.
        DirOrganizationalGroup.create(admin, "Sales", "Sales people", new String[] {"JDOE"}, new String[] {"approvers"}, true);

        DirOrganizationalGroup sales = DirOrganizationalGroup.fetch(admin, "sales");
        assertArrayEquals(new String[] {"jdoe"}, sales.getAssignedParticipants());
        assertArrayEquals(new String[] {"Approvers"}, sales.getAssignedGroups());
        assertArrayEquals(new String[] {"Sales"}, jdoe.fetchAssignedGroups());

        // Clerk reaches 3 by merging the participant's own X with the R from Approvers, which
        // Sales passes on because it contains Approvers. The toString form starts with role and
        // permissions.
        RoleAssignment[] roles = DirOrganizationalGroup.getRolesAssignmentForParticipant(DirOrganizationalGroup.fetchAll(admin), jdoe);
        assertEquals("Approver:4::0:5", roles[0].toString());
        assertEquals("Clerk:3::0:5", roles[1].toString());
    }

    @Test
    void businessParameters() throws DirectoryException {
        // Created with default 100 and 500 for Sales; the fetch below shows the id is matched
        // ignoring case.
        DirBusinessParameter.create(admin, "MaxAmount", "INT", null, "100", Collections.singletonMap("Sales", "500"));
        DirBusinessParameter maxAmount = DirBusinessParameter.fetch(admin, "maxamount");
        // Sales/North inherits the Sales value, while Operations, with nothing on its path, falls
        // back to the default; both come back as Integer.
        assertEquals(500, maxAmount.getObjectValue("Sales/North"));
        assertEquals(100, maxAmount.getObjectValue("Operations"));

        // After writing Sales/North and updating, a fresh fetch reads 700 for Sales as well.
        maxAmount.setValue("Sales/North", (Object) 700);
        maxAmount.update();
        assertEquals("700", DirBusinessParameter.fetch(admin, "MaxAmount").getValue("Sales"));
    }

    @Test
    void catalogJar() throws DirectoryException {
        // The jar is created with name, hash and bytes, then a project revision is deployed that
        // points at the jar's in. fetchCatalogs later returns that revision.
        DirCatalogJar created = DirCatalogJar.create(admin, "lib.jar", 1234L, new byte[] {1, 2, 3});
        int revision = directory.deployProjectRevision("Orders", "1.0", created.getIn());

        DirCatalogJar jar = DirCatalogJar.fetch(admin, created.getIn());
        assertArrayEquals(new byte[] {1, 2, 3}, jar.fetchJar());
        // Lookup by file name and hash yields a jar equal to the one fetched by in.
        assertEquals(jar, DirCatalogJar.fetchByFileNameAndHashCode(admin, "lib.jar", 1234L));
        assertEquals(revision, jar.fetchCatalogs()[0].getIn());
    }

    @Test
    void properties() throws DirectoryException {
        DirHumanParticipant mary = create("mary", "Major", "Sales");
        // Plain properties are kept by category and key. They can be read back from a fresh fetch
        // or gathered for every participant into a map from id to value.
        jdoe.storeProperty("ui", "theme", "dark");
        assertEquals("dark", DirHumanParticipant.fetch(admin, "jdoe").retrieveStringProperty("ui", "theme"));
        assertEquals(Collections.singletonMap("jdoe", "dark"), DirHumanParticipant.fetchAllPropertyValues(admin, "ui", "theme"));

        // An encrypted property reads back as plain text only through retrieveEncryptedProperty,
        // while the raw property holds different text. The second form takes a caller-given key
        // string and behaves the same way.
        jdoe.storeEncryptedProperty("secrets", "token", "abc");
        assertEquals("abc", jdoe.retrieveEncryptedProperty("secrets", "token"));
        assertNotEquals("abc", jdoe.retrieveProperty("secrets", "token"));
        String key64 = "AAECAwQFBgcICQoLDA0ODw==";
        mary.storeEncryptedProperty("secrets", "token", "xyz", key64);
        assertEquals("xyz", mary.retrieveEncryptedProperty("secrets", "token", key64));
        assertNotEquals("xyz", mary.retrieveProperty("secrets", "token"));

        // Timezone and locale changes are visible to a fresh fetch without any update call.
        jdoe.changeTimezone(TimeZone.getTimeZone("GMT+02:00"));
        jdoe.changeLocale(new Locale("es", "AR"));
        DirHumanParticipant fresh = DirHumanParticipant.fetch(admin, "jdoe");
        assertEquals("GMT+02:00", fresh.fetchTimezone().getID());
        assertEquals(new Locale("es", "AR"), fresh.fetchLocale());
    }

    @Test
    void writeXml() throws IOException, DirectoryException {
        jdoe.storeProperty("ui", "theme", "dark");
        DirOrganizationalGroup group = DirOrganizationalGroup.create(admin, "Sales", "Sales people", new String[] {"jdoe"}, new String[0], true);
        DirBusinessParameter parameter = DirBusinessParameter.create(admin, "MaxAmount", "INT", null, "100", Collections.singletonMap("Sales", "500"));
        StringWriter out = new StringWriter();
        XmlWriter xml = new XmlWriter(out);

        // The participant writes only properties in the listed categories.
        jdoe.writeXML(xml, StringList.create(new String[] {"ui"}));
        group.writeXML(xml, null);
        parameter.writeXML(xml);

        String text = out.toString();
        // Participant values come out as plain elements, while parameter keys and values are
        // wrapped in CDATA; the expected text also fixes the newlines and indentation.
        assertTrue(text.contains("<roleId>Clerk</roleId>"));
        assertTrue(text.contains("<category>ui</category>\n      <key>theme</key>\n      <value>dark</value>"));
        assertTrue(text.contains("<assignedParticipants>\n    <participantId>jdoe</participantId>"));
        assertTrue(text.contains("<key><![CDATA[Sales]]></key>\n      <value><![CDATA[500]]></value>"));
    }

    @Test
    void errorPaths() throws DirectoryException {
        DirectorySession own = directory.login("jdoe", "jdoe-pass");
        // A session of a participant without administration permission may not create
        // participants.
        assertThrows(NoPermissionException.class,
            () -> DirHumanParticipant.create(own, "mary", "Mary", "Major", "Mary Major", null, null, null, "mary-pass", new DirOrganizationalUnit(""), null));
        // A wrong old password fails as an authentication error.
        assertThrows(AuthenticationException.class, () -> DirHumanParticipant.fetchCurrent(own).changePassword("wrong-pass", "N3w-jdoe-pass"));
        // Ids are unique ignoring case, so the upper-case id clashes with the one created in
        // start.
        assertThrows(DirObjectAlreadyExistsException.class, () -> create("JDOE", "Doe", "Sales"));
        assertEquals("The participant's last name cannot be null or empty.",
                     assertThrows(IllegalArgumentException.class, () -> create("mary", "", "Sales")).getMessage());
        assertThrows(AuthenticationException.class, () -> directory.login("admin", "wrong-pass"));

        // An anonymous session has no current participant; it can fetch a participant but not
        // store properties on it.
        DirectorySession anonymous = directory.anonymous();
        assertNull(DirHumanParticipant.fetchCurrent(anonymous));
        assertThrows(NoPermissionException.class, () -> DirHumanParticipant.fetch(anonymous, "jdoe").storeProperty("ui", "theme", "dark"));
    }

    @Test
    void delegatedUserAdministration() throws DirectoryException {
        // The user administration permission alone is not enough: with no administered units,
        // creating a participant through the new session is refused as an invalid session.
        jdoe.addPermission(DirHumanParticipant.PERMISSION_USER_ADMINISTRATOR);
        jdoe.update();
        DirectorySession delegate = directory.login("jdoe", "jdoe-pass");
        assertThrows(InvalidDirectorySessionException.class, () -> DirHumanParticipant.create(delegate, "mary", "Mary", "Major", "Mary Major", null, null, null,
                                                                                              "mary-pass", new DirOrganizationalUnit("Sales"), null));

        // After the admin assigns Sales as an administered unit and the participant logs in again,
        // it may create participants in a sub-unit matched ignoring case. The unit is kept as
        // given, while a unit outside Sales is refused.
        DirHumanParticipant.fetch(admin, "jdoe").changeAdministeredOUs(new String[] {"Sales"});
        DirectorySession salesAdmin = directory.login("jdoe", "jdoe-pass");
        DirHumanParticipant mary = DirHumanParticipant.create(salesAdmin, "mary", "Mary", "Major", "Mary Major", null, null, null, "mary-pass",
                                                              new DirOrganizationalUnit("sales/South"), null);
        assertEquals("sales/South", mary.getOU());
        assertThrows(NoPermissionException.class, () -> DirHumanParticipant.create(salesAdmin, "tom", "Tom", "Temp", "Tom Temp", null, null, null,
                                                                                   "tom-pass", new DirOrganizationalUnit("Operations"), null));
    }
}
