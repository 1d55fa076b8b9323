// Stands in for the directory service (the server that stores participants, groups, properties,
// business parameters and catalog jars): a plain in-memory store, for tests and examples only.
package fuego.directory.standin;

import fuego.directory.AuthenticationException;
import fuego.directory.DirHumanParticipant;
import fuego.directory.DirOrganizationalUnit;
import fuego.directory.DirectoryException;
import fuego.directory.DirectorySession;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;
import java.util.TreeMap;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * An in-memory directory service. It opens sessions for a participant with his password, or
 * anonymous ones, and keeps what their accessors store. Its settings (directory id, organization,
 * the root administrator, the minimum password length and the key of encrypted properties) come
 * from standin.properties beside this class.
 */
public final class StandInDirectory {

    static final String SETTINGS = "standin.properties";

    private static final DirectorySession.Capabilities CAPABILITIES = new DirectorySession.Capabilities() {
        public boolean createParticipants() {
            return true;
        }

        public boolean changeParticipantPassword() {
            return true;
        }

        public boolean deleteParticipants() {
            return true;
        }

        public boolean userAdministration() {
            return true;
        }

        public boolean emptyGroup() {
            return true;
        }
    };

    final String directoryId;
    final String organization;
    final int minPasswordLength;
    final SecretKeySpec propertyKey;

    final Map<String, Participant> participants = new TreeMap<String, Participant>(String.CASE_INSENSITIVE_ORDER);
    final Map<String, Group> groups = new TreeMap<String, Group>(String.CASE_INSENSITIVE_ORDER);
    final Map<String, Parameter> parameters = new TreeMap<String, Parameter>(String.CASE_INSENSITIVE_ORDER);
    final Map<Integer, Jar> jars = new LinkedHashMap<Integer, Jar>();
    final Map<Integer, Revision> revisions = new LinkedHashMap<Integer, Revision>();
    /** object key, then category (may be null), then key. */
    final Map<String, Map<String, Map<String, Serializable>>> properties = new HashMap<String, Map<String, Map<String, Serializable>>>();
    /** Principals trusted to sign on as anyone, with their skipAuth flag. */
    final Map<String, Boolean> globalTrust = new HashMap<String, Boolean>();

    private int lastIn;

    private StandInDirectory(Properties settings) {
        directoryId = settings.getProperty("directory.id");
        organization = settings.getProperty("organization");
        minPasswordLength = Integer.parseInt(settings.getProperty("password.minLength"));
        propertyKey = new SecretKeySpec(Base64.getDecoder().decode(settings.getProperty("property.key")), "AES");

        Participant root = new Participant(nextIn(), settings.getProperty("admin.id"));
        root.lastName = root.id;
        root.displayName = root.id;
        root.status = String.valueOf(DirHumanParticipant.ROOT_ENABLED);
        setPassword(root, settings.getProperty("admin.password"));
        participants.put(root.id, root);
    }

    /**
     * Starts an empty directory with the settings file beside this class.
     */
    public static StandInDirectory start() throws IOException {
        Properties settings = new Properties();
        try (InputStream in = StandInDirectory.class.getResourceAsStream(SETTINGS)) {
            if (in == null) {
                throw new IOException(SETTINGS + " is not on the class path");
            }
            settings.load(in);
        }
        return new StandInDirectory(settings);
    }

    /**
     * Opens a session for an enabled participant whose password matches the stored one.
     */
    public DirectorySession login(String participantId, String password) throws DirectoryException {
        if (participantId == null || participantId.trim().isEmpty()) {
            throw AuthenticationException.participantIdIsWrong(directoryId, participantId);
        }
        if (password == null || password.isEmpty()) {
            throw AuthenticationException.invalidPassword(directoryId, participantId);
        }
        Participant participant = participants.get(participantId);
        if (participant == null || !isEnabled(participant.status) || !passwordMatches(participant, password)) {
            throw new AuthenticationException(directoryId, participantId);
        }
        DirectorySession session = openSession();
        session.connect(session.getParticipantAccessor().fetchHumanParticipant(participant.in));
        return session;
    }

    public DirectorySession anonymous() {
        DirectorySession session = openSession();
        session.connect(null);
        return session;
    }

    /**
     * Records a deployed project revision whose catalogs use the given jars.
     *
     * @return the revision's in
     */
    public int deployProjectRevision(String project, String revision, int... jarIns) {
        Revision r = new Revision(nextIn(), project, revision, jarIns.clone());
        revisions.put(r.in, r);
        return r.in;
    }

    private DirectorySession openSession() {
        StandInParticipants participantAccessor = new StandInParticipants(this);
        StandInGroups groupAccessor = new StandInGroups(this);
        StandInProperties propertiesAccessor = new StandInProperties(this);
        StandInParameters processAccessor = new StandInParameters(this);
        StandInProjects projectAccessor = new StandInProjects(this);
        StandInAuthentication authenticationAccessor = new StandInAuthentication(this);
        DirectorySession session = new DirectorySession(directoryId, organization, CAPABILITIES, participantAccessor, groupAccessor,
                                                        propertiesAccessor, processAccessor, projectAccessor, authenticationAccessor);
        for (StandInAccessor accessor : new StandInAccessor[] {participantAccessor, groupAccessor, propertiesAccessor, processAccessor,
                                                               projectAccessor, authenticationAccessor}) {
            accessor.session = session;
        }
        return session;
    }

    int nextIn() {
        return ++lastIn;
    }

    static boolean isEnabled(String status) {
        return new DirHumanParticipant.StatusSupport(status).isEnabled();
    }

    void setPassword(Participant participant, String password) {
        participant.salt = new byte[16];
        new SecureRandom().nextBytes(participant.salt);
        participant.passwordHash = hash(password, participant.salt);
    }

    boolean passwordMatches(Participant participant, String password) {
        return MessageDigest.isEqual(participant.passwordHash, hash(password, participant.salt));
    }

    private static byte[] hash(String password, byte[] salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10000, 256);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        }
        catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The properties of one object, by category and key, created when absent.
     */
    Map<String, Map<String, Serializable>> propertiesOf(String objectKey) {
        return properties.computeIfAbsent(objectKey, k -> new HashMap<String, Map<String, Serializable>>());
    }

    static String participantKey(String id) {
        return "DirHumanParticipant:" + id.toLowerCase(Locale.ROOT);
    }

    static final class Participant {
        final int in;
        final String id;
        String firstName = "";
        String lastName = "";
        String displayName;
        String mail = "";
        String telephone;
        String fax;
        String employeeId = "";
        String manager = "";
        String status;
        String ou = DirOrganizationalUnit.getRootId();
        int permissions;
        DirHumanParticipant.RoleAssignment[] roles = new DirHumanParticipant.RoleAssignment[0];
        DirHumanParticipant.Absence[] absences = new DirHumanParticipant.Absence[0];
        byte[] salt;
        byte[] passwordHash;
        byte[] photo;
        TimeZone timezone;
        Locale locale;
        String[] administeredOUs = new String[0];
        /** Principals trusted to sign on as this participant, with their skipAuth flag. */
        final Map<String, Boolean> trust = new HashMap<String, Boolean>();

        Participant(int in, String id) {
            this.in = in;
            this.id = id;
        }
    }

    static final class Group {
        final int in;
        final String name;
        String displayName;
        String description;
        String status;
        String ou;
        boolean allowRoles;
        List<String> participants = new ArrayList<String>();
        List<String> groups = new ArrayList<String>();
        DirHumanParticipant.RoleAssignment[] roles = new DirHumanParticipant.RoleAssignment[0];

        Group(int in, String name) {
            this.in = in;
            this.name = name;
        }
    }

    static final class Parameter {
        final int in;
        final String id;
        String type;
        String size;
        String defaultValue;
        Map<String, String> values;

        Parameter(int in, String id) {
            this.in = in;
            this.id = id;
        }
    }

    static final class Jar {
        final int in;
        final String fileName;
        long hashCode;
        byte[] bytes;
        final boolean shared;

        Jar(int in, String fileName, long hashCode, byte[] bytes, boolean shared) {
            this.in = in;
            this.fileName = fileName;
            this.hashCode = hashCode;
            this.bytes = bytes;
            this.shared = shared;
        }
    }

    static final class Revision {
        final int in;
        final String project;
        final String revision;
        final int[] jarIns;

        Revision(int in, String project, String revision, int[] jarIns) {
            this.in = in;
            this.project = project;
            this.revision = revision;
            this.jarIns = jarIns;
        }
    }
}
