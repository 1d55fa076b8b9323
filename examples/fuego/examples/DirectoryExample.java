package fuego.examples;

import fuego.directory.DirBusinessParameter;
import fuego.directory.DirCatalogJar;
import fuego.directory.DirHumanParticipant;
import fuego.directory.DirHumanParticipant.Absence;
import fuego.directory.DirHumanParticipant.RoleAssignment;
import fuego.directory.DirOrganizationalGroup;
import fuego.directory.DirOrganizationalUnit;
import fuego.directory.DirProjectRevision;
import fuego.directory.DirectoryException;
import fuego.directory.DirectorySession;
import fuego.directory.standin.StandInDirectory;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;

import oracle.bpm.collections.lists.StringList;
import oracle.bpm.lang.Time;
import oracle.bpm.xml.XmlWriter;

/**
 * Runs each directory job once on the stand-in directory service, as its administrator, with the
 * data of the file given as the only argument, and prints what it fetches back.
 */
public class DirectoryExample {

    private final Properties data;
    private final StandInDirectory directory;
    /**
     * Administrator session opened once in the constructor and used by every job; only the
     * password checks in participants log in as other users.
     */
    private final DirectorySession admin;

    /**
     * The directory is started before login because login is called on that started instance; a
     * missing admin or adminPassword key passes null to login.
     */
    private DirectoryExample(Properties data) throws IOException, DirectoryException {
        this.data = data;
        this.directory = StandInDirectory.start();
        this.admin = directory.login(data.getProperty("admin"), data.getProperty("adminPassword"));
    }

    public static void main(String[] args) throws IOException, DirectoryException {
        // Exactly one argument, the data file, is accepted; anything else prints the usage line
        // and exits with status 2.
        if (args.length != 1) {
            System.err.println("usage: DirectoryExample DATA-FILE");
            System.exit(2);
        }
        Properties data = new Properties();
        // The file is read as UTF-8 and closed before any job runs.
        try (Reader in = new FileReader(args[0], StandardCharsets.UTF_8)) {
            data.load(in);
        }
        DirectoryExample example = new DirectoryExample(data);
        // participants must run first, since groups, properties and writeXml fetch participant.1;
        // groups must come before properties, which fetches group.1.
        example.participants();
        example.groups();
        example.businessParameter();
        example.catalogJar();
        example.properties();
        example.writeXml();
    }

    private void participants() throws DirectoryException {
        System.out.println("== 1. Participants");
        // Creates participant.1, participant.2, … and stops at the first missing index, so a gap
        // ends the loop. Field 6 is the password used to log in below, and field 8 is the role
        // list parsed by roles.
        for (int i = 1; data.containsKey("participant." + i); i++) {
            String[] f = fields("participant." + i);
            DirHumanParticipant p = DirHumanParticipant.create(admin, f[0], f[1], f[2], f[3], f[4], f[5], null, f[6],
                                                               new DirOrganizationalUnit(f[7]), roles(f[8]));
            System.out.println("created " + p.getId() + " in " + p.getIn() + " status " + p.getStatus());
        }
        String jdoeId = fields("participant.1")[0];
        // Fetches with the id upper-cased, so the printed id shows what the directory returns for
        // an id asked for in another case.
        DirHumanParticipant jdoe = DirHumanParticipant.fetch(admin, jdoeId.toUpperCase(Locale.ROOT));
        System.out.println("fetched " + jdoe.getId() + ": " + jdoe.getDisplayName() + ", " + jdoe.getMail() + ", unit " + jdoe.getOU());

        // The new mail reaches the directory only through update; the next line fetches again to
        // show the stored value.
        jdoe.setMail(data.getProperty("newMail"));
        jdoe.update();
        System.out.println("updated mail: " + DirHumanParticipant.fetch(admin, jdoeId).getMail());

        // Logs in as participant.1 with his original password, so his own session changes it and
        // must give the old password. Below, the administrator passes null as the old password for
        // participant.2.
        DirectorySession own = directory.login(jdoeId, fields("participant.1")[6]);
        DirHumanParticipant.fetchCurrent(own).changePassword(fields("participant.1")[6], data.getProperty("newPassword"));
        System.out.println(jdoeId + " changed his password; logs in as " + directory.login(jdoeId, data.getProperty("newPassword")).getParticipant());
        String maryId = fields("participant.2")[0];
        DirHumanParticipant.fetch(admin, maryId).changePassword(null, data.getProperty("adminSetPassword"));
        System.out.println("the administrator set " + maryId + "'s password; logs in as "
                           + directory.login(maryId, data.getProperty("adminSetPassword")).getParticipant());

        for (RoleAssignment role : jdoe.getRolesAssignment()) {
            System.out.println("role of " + jdoeId + ": " + role.role + " [" + DirHumanParticipant.castPermissionToString(role.permissions) + "]");
        }

        // Absence record: participant id, start time, end time and a[3]. a[3] is both handed to
        // the Absence and fetched as a participant below, so it must be a participant id.
        String[] a = fields("absence");
        DirHumanParticipant absent = DirHumanParticipant.fetch(admin, a[0]);
        absent.setAbsencePeriods(new Absence[] {new Absence(Time.valueOf(a[1]), Time.valueOf(a[2]), a[3])});
        absent.update();
        // The same absentAt time drives both the absence lookup and the query of all replaced
        // participants.
        Time at = Time.valueOf(data.getProperty("absentAt"));
        System.out.println("absence of " + a[0] + " at " + at + ": " + DirHumanParticipant.fetch(admin, a[0]).getAbsenceFor(at));
        System.out.println(a[3] + " replaces " + ids(DirHumanParticipant.fetch(admin, a[3]).fetchParticipantsReplaced()));
        System.out.println("replaced at " + at + ": " + ids(DirHumanParticipant.fetchAllReplacedHumanParticipants(admin, at)));

        // participant.3 is deleted, and the line prints whatever fetch returns for the removed id.
        String tempId = fields("participant.3")[0];
        DirHumanParticipant.fetch(admin, tempId).delete();
        System.out.println("deleted " + tempId + "; fetch gives " + DirHumanParticipant.fetch(admin, tempId));
    }

    private void groups() throws DirectoryException {
        System.out.println("== 2. Groups");
        // Id of the last group created, used below for the membership test; it stays null when the
        // file has no group.1.
        String last = null;
        for (int i = 1; data.containsKey("group." + i); i++) {
            String[] f = fields("group." + i);
            // Fields 2 and 3 are ','-lists, and an empty field gives an empty array. Roles are set
            // after create and only stored by update.
            DirOrganizationalGroup group = DirOrganizationalGroup.create(admin, f[0], f[1], list(f[2]), list(f[3]), true);
            group.setRolesAssignment(roles(f[4]));
            group.update();
            // Fetched again with the id lower-cased before printing what the directory stored.
            DirOrganizationalGroup fetched = DirOrganizationalGroup.fetch(admin, f[0].toLowerCase(Locale.ROOT));
            System.out.println("group " + fetched.getId() + ": members " + Arrays.toString(fetched.getAssignedParticipants()) + ", nested "
                               + Arrays.toString(fetched.getAssignedGroups()) + ", roles " + Arrays.toString(fetched.getRolesAssignment()));
            last = f[0];
        }
        DirHumanParticipant jdoe = DirHumanParticipant.fetch(admin, fields("participant.1")[0]);
        System.out.println(jdoe.getId() + " is in " + Arrays.toString(jdoe.fetchAssignedGroups()) + "; in " + last + ": " + jdoe.hasGroupAssigned(last));
        // Roles that reach participant.1 through groups, computed over every group fetchAll
        // returns, not only those created here.
        for (RoleAssignment role : DirOrganizationalGroup.getRolesAssignmentForParticipant(DirOrganizationalGroup.fetchAll(admin), jdoe)) {
            System.out.println("role of " + jdoe.getId() + " through groups: " + role.role + " [" + DirHumanParticipant.castPermissionToString(role.permissions) + "]");
        }
    }

    private void businessParameter() throws DirectoryException {
        System.out.println("== 3. Business parameters");
        String[] f = fields("parameter");
        // LinkedHashMap keeps the file's order. Each item splits at its first '=', so "a=1,b=x=y"
        // gives a→1 and b→x=y; an item without '=' throws.
        Map<String, String> values = new LinkedHashMap<String, String>();
        for (String entry : list(f[3])) {
            String[] pair = entry.split("=", 2);
            values.put(pair[0], pair[1]);
        }
        DirBusinessParameter.create(admin, f[0], f[1], null, f[2], values);
        DirBusinessParameter parameter = DirBusinessParameter.fetch(admin, f[0]);
        // Prints the parameter's value for each unit listed in parameterUnits.
        for (String unit : fields("parameterUnits")) {
            System.out.println(parameter.getId() + " for " + unit + ": " + parameter.getObjectValue(unit));
        }
    }

    private void catalogJar() throws DirectoryException {
        System.out.println("== 4. Catalog jar");
        String[] f = fields("jar");
        // The jar content is the UTF-8 bytes of field 1, and their Arrays.hashCode is passed to
        // create along with them.
        byte[] bytes = f[1].getBytes(StandardCharsets.UTF_8);
        DirCatalogJar created = DirCatalogJar.create(admin, f[0], Arrays.hashCode(bytes), bytes);
        String[] r = fields("revision");
        // A project revision is deployed against the jar's getIn value, so fetchCatalogs below has
        // a revision to list.
        directory.deployProjectRevision(r[0], r[1], created.getIn());
        DirCatalogJar jar = DirCatalogJar.fetch(admin, created.getIn());
        System.out.println("jar " + jar.getId() + " holds: " + new String(jar.fetchJar(), StandardCharsets.UTF_8));
        for (DirProjectRevision revision : jar.fetchCatalogs()) {
            System.out.println("used by " + revision);
        }
    }

    private void properties() throws DirectoryException {
        System.out.println("== 5. Properties");
        DirHumanParticipant jdoe = DirHumanParticipant.fetch(admin, fields("participant.1")[0]);
        String[] p = fields("property");
        // Stores p[2] under the pair p[0], p[1] for participant.1, then prints it back along with
        // that key's values across all participants.
        jdoe.storeProperty(p[0], p[1], p[2]);
        System.out.println(p[0] + "/" + p[1] + " = " + jdoe.retrieveProperty(p[0], p[1]) + "; of everyone: "
                           + DirHumanParticipant.fetchAllPropertyValues(admin, p[0], p[1]));

        String[] e = fields("encryptedProperty");
        jdoe.storeEncryptedProperty(e[0], e[1], e[2]);
        // Prints the value read by retrieveEncryptedProperty next to what plain retrieveProperty
        // returns for the same key.
        System.out.println(e[0] + "/" + e[1] + " = " + jdoe.retrieveEncryptedProperty(e[0], e[1]) + ", stored as " + jdoe.retrieveProperty(e[0], e[1]));
        // A fresh 16-byte random key, Base64-encoded to 24 characters, is used for both the store
        // and the retrieve on group.1; each run makes a new key.
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        String key64 = Base64.getEncoder().encodeToString(key);
        DirOrganizationalGroup group = DirOrganizationalGroup.fetch(admin, fields("group.1")[0]);
        group.storeEncryptedProperty(e[0], e[1], e[2], key64);
        System.out.println("with a key of our own: " + group.retrieveEncryptedProperty(e[0], e[1], key64) + ", stored as " + group.retrieveProperty(e[0], e[1]));

        // timezone takes a zone id and locale takes a language tag; an unknown zone id falls back
        // to GMT. The fresh fetch shows what the directory kept.
        jdoe.changeTimezone(TimeZone.getTimeZone(data.getProperty("timezone")));
        jdoe.changeLocale(Locale.forLanguageTag(data.getProperty("locale")));
        DirHumanParticipant fresh = DirHumanParticipant.fetch(admin, jdoe.getId());
        System.out.println("time zone " + fresh.fetchTimezone().getID() + ", locale " + fresh.fetchLocale().toLanguageTag());
    }

    private void writeXml() throws IOException, DirectoryException {
        System.out.println("== 6. writeXML");
        // Wraps System.out as UTF-8 and is flushed but not closed, so System.out stays open;
        // without the flush, buffered XML could stay unwritten.
        Writer out = new OutputStreamWriter(System.out, StandardCharsets.UTF_8);
        XmlWriter xml = new XmlWriter(out);
        // xmlCategories is a ';'-record turned into the category list passed to both writeXML
        // calls that take one.
        StringList categories = StringList.create(fields("xmlCategories"));
        DirHumanParticipant.fetch(admin, fields("participant.1")[0]).writeXML(xml, categories);
        DirOrganizationalGroup.fetch(admin, fields("group.2")[0]).writeXML(xml, categories);
        DirBusinessParameter.fetch(admin, fields("parameter")[0]).writeXML(xml);
        out.flush();
    }

    /**
     * Returns the ';'-separated fields of key. The -1 limit keeps trailing empty fields, so
     * "a;;b;" gives four fields. A missing key throws IllegalArgumentException naming it.
     */
    private String[] fields(String key) {
        String value = data.getProperty(key);
        if (value == null) {
            throw new IllegalArgumentException("The data file has no " + key);
        }
        return value.split(";", -1);
    }

    /**
     * An empty field gives an empty array, where "".split(",") would give one empty item.
     */
    private static String[] list(String value) {
        return value.isEmpty() ? new String[0] : value.split(",");
    }

    /**
     * "Role:LETTERS" items, separated by ','.
     */
    private static RoleAssignment[] roles(String value) {
        String[] items = list(value);
        RoleAssignment[] roles = new RoleAssignment[items.length];
        for (int i = 0; i < items.length; i++) {
            // Splits at the first ':' into role and permission letters; an item without ':' throws
            // ArrayIndexOutOfBoundsException.
            String[] pair = items[i].split(":", 2);
            roles[i] = new RoleAssignment(pair[0], DirHumanParticipant.castPermissionFrom(pair[1]), 0);
        }
        return roles;
    }

    /**
     * Joins ids as "[a, b]", giving "[]" when there are no participants.
     */
    private static String ids(DirHumanParticipant[] participants) {
        StringBuilder ids = new StringBuilder();
        for (DirHumanParticipant p : participants) {
            ids.append(ids.length() == 0 ? "" : ", ").append(p.getId());
        }
        return "[" + ids + "]";
    }
}
