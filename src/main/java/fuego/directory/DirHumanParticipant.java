package fuego.directory;

import fuego.directory.exception.InvalidAttributeValueException;
import fuego.directory.exception.NoPermissionException;
import fuego.directory.exception.OperationNotSupportedException;
import fuego.directory.msg.DirectoryMsg;
import fuego.directory.provider.ParticipantAccessor;
import fuego.papi.msg.PapiMsg;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import oracle.bpm.collections.lists.StringList;
import oracle.bpm.lang.Str;
import oracle.bpm.lang.Time;
import oracle.bpm.log.Log;
import oracle.bpm.resources.Msg;
import oracle.bpm.util.ArrayUtils;
import oracle.bpm.xml.XmlWriter;

public class DirHumanParticipant extends DirObject {
  protected Absence[] absencePeriods;
  protected String[]  administeredOUs;
  protected String    displayName;

  protected String employeeId = "";
  protected String fax;
  protected String firstName = "";
  protected String id;
  protected String lastName  = "";
  protected Locale   locale;
  protected String mail      = "";
  protected String manager   = "";
  protected String ou;
  /**
   * Permissions as a flag value. Use the PERMISSION_* constants to manipulate.
   */
  protected int permissions;
  protected Boolean receivesMail;
  protected RoleAssignment[] rolesAssignment;
  protected StatusSupport    statusSupport;
  protected String telephone;
  protected TimeZone timezone;

  public static final char ROOT_ENABLED            = 'R';
  public static final char ADMINISTRATOR_ENABLED   = 'S';
  public static final char PARTICIPANT_ENABLED     = 'A';
  public static final char ADMINISTRATOR_DISABLED  = 'E';
  public static final char PARTICIPANT_DISABLED    = 'D';
  public static final String ELEM_PART = "DirHumanParticipant";
  /**
   * <code>String</code> representation of each of the 8 permission categories.
   */
  private static final String PERMISSIONS          = "XRSADGEP";
  public static final int MAX_PERSONS_FETCH_SIZE       = 1000;
  public static final int MAX_PARTICIPANTS_FETCH_SIZE  = 10000;

  /**
   * Permission flag value for users who can manage (add/edit/delete) users.
   */
  public static final int PERMISSION_USER_ADMINISTRATOR = 1;
  public static final String PREFERENCES     = "prefs";
  public static final String RECEIVES_MAIL   = "mail";

  public static int castPermissionFrom(String permission) {

    if (permission == null) {
      return -1;
    }

    int flags = 0;
    for (int i = 0; i < permission.length(); i++) {
      int value = getPermissionValue(permission.substring(i, i+1));
      if (value == -1) {
        return -1;
      }
      flags += value;
    }

    return flags;

  }

  public static String castPermissionToString(int permission) {
    int mask = (1 << PERMISSIONS.length()) - 1;
    if (permission <= 0 || permission > mask) {
      return "";
    }
    if (permission == mask) {
      return PERMISSIONS;
    }
    else {
      StringBuilder result = new StringBuilder();
      int i = 0;
      while (permission != 0) {
        if ((permission & 1) != 0) {
          result.append(PERMISSIONS.charAt(i));
        }
        permission >>= 1;
        i++;
      }
      return result.toString();
    }
  }

  /**
   * Creates a new, enabled human participant.
   * @param session the current directory session
   * @param id the participant's id
   * @param firstName the participant's first name
   * @param lastName the participant's last name
   * @param displayName the participant's display name
   * @param mail the participant's mail
   * @param telephone the participant's telephone
   * @param fax the participant's fax
   * @param password the participant's password
   * @param ou the organizational unit of the participant
   * @param roleIds the role assignments of the participant
   * @return the created participant
   * @throws DirectoryException
   */
  public static DirHumanParticipant create(DirectorySession session, String id, String firstName, String lastName, String displayName, String mail, String telephone, String fax, String password, DirOrganizationalUnit ou, RoleAssignment[] roleIds) throws DirectoryException {
    return create(session, id, firstName, lastName, displayName, mail, telephone, fax, password, ou, roleIds, true);
  }

  public static DirHumanParticipant create(DirectorySession session, String id, String firstName, String lastName, String displayName, String mail, String telephone, String fax, String password, DirOrganizationalUnit ou, RoleAssignment[] rolesAssignment, int permissions)
  throws DirectoryException {
    return create(session, id, firstName, lastName, displayName, mail, telephone, fax, password, ou, rolesAssignment, permissions, true);
  }

  public static DirHumanParticipant create(DirectorySession session, String id, String firstName, String lastName, String displayName, String mail, String telephone, String fax, String password, DirOrganizationalUnit ou, RoleAssignment[] roleIds, boolean enabled) throws DirectoryException {
    return create(session, id, firstName, lastName, displayName, mail, telephone, fax, password, ou, roleIds, 0, enabled);
  }

  public static DirHumanParticipant create(DirectorySession session, String id, String firstName, String lastName, String displayName, String mail, String telephone, String fax, String password, DirOrganizationalUnit ou, RoleAssignment[] rolesAssignment, int permissions, boolean enabled) throws DirectoryException {
    if (ou == null) {
      throw new IllegalArgumentException(DirectoryMsg.DIR_00102.toString());
    }
    Directory.checkAdministratorSession(session, session.getSessionParticipant(), PERMISSION_USER_ADMINISTRATOR, ou.getId());

    if (!session.supports().createParticipants()) {
      throw new OperationNotSupportedException("create participant", id);
    }

    session.getAttributeValidator().validateParticipantId(id);
    check(lastName != null && lastName.length() > 0, DirectoryMsg.DIR_00135);
    check(displayName != null && displayName.length() > 0, DirectoryMsg.DIR_00134);
    check(password != null && password.trim().length() > 0, DirectoryMsg.DIR_00100);

    session.getAuthenticationAccessor().checkPasswordAttributeValue(id, password);

    rolesAssignment = checkRolesAssignment(session, id, rolesAssignment);

    return session.getParticipantAccessor().createHumanParticipant(id, firstName, lastName, displayName, telephone, fax, password, mail, ou, rolesAssignment, enabled, permissions);
  }

  /**
   * Obtains a single human participant.
   * @param session a valid directory session
   * @param id string identifying the participant
   * @return the requested participant (if exists); <code>null</code> otherwise
   * @throws DirectoryException if there is an internal issue with the directory service provider
   */
  public static DirHumanParticipant fetch(DirectorySession session, String id) throws DirectoryException {
    Directory.checkSession(session);
    try {
      session.getAttributeValidator().validateParticipantId(id);
    }
    catch (InvalidAttributeValueException e) {
      // even if the id isn't legit, we should return null, would a participant with
      // such an id exist
      return null;
    }
    return session.getParticipantAccessor().fetchHumanParticipant(id);
  }

  public static DirHumanParticipant fetch(DirectorySession session, int in) throws DirectoryException {
    Directory.checkSession(session);
    if (in < 1) {
      //all the not persistent participants it would return an in=0 or next, the in iteration
      //then the check for in < 1 avoids the query for an participant that does not exists
      //with service provides that are using the in as a number.
      return null;
    }
    return session.getParticipantAccessor().fetchHumanParticipant(in);
  }

  public static DirHumanParticipant[] fetchAll(DirectorySession session) throws DirectoryException {
    return fetchAll(session, true);
  }

  public static DirHumanParticipant[] fetchAll(DirectorySession session, boolean enabledOnly) throws DirectoryException {
    return fetchAll(session, enabledOnly ? MAX_PARTICIPANTS_FETCH_SIZE : MAX_PERSONS_FETCH_SIZE, enabledOnly);
  }

  public static DirHumanParticipant[] fetchAll(DirectorySession session, int max) throws DirectoryException {
    return fetchAll(session, max, true);
  }

  /**
   * Obtains all human participants in the directory.
   * @param session a valid directory session
   * @param max the maximum number of participants to fetch
   * @param enabledOnly whether we show only enabled participants
   * @return an array containing all human participants
   * @throws DirectoryException if there is an internal issue with the directory service provider
   */
  public static DirHumanParticipant[] fetchAll(DirectorySession session, int max, boolean enabledOnly) throws DirectoryException {
    Directory.checkSession(session);
    return session.getParticipantAccessor().fetchAllHumanParticipants(enabledOnly, max);
  }

  public static DirHumanParticipant[] fetchAllReplacedHumanParticipants(DirectorySession session, Time time, int max) throws DirectoryException {
    return fetchAllReplacedHumanParticipants(session, true, time, max);
  }

  public static DirHumanParticipant[] fetchAllReplacedHumanParticipants(DirectorySession session, Time time) throws DirectoryException {
    return fetchAllReplacedHumanParticipants(session, true, time);
  }

  public static DirHumanParticipant[] fetchAllReplacedHumanParticipants(DirectorySession session, boolean enabledOnly, Time time) throws DirectoryException {
    return fetchAllReplacedHumanParticipants(session, enabledOnly, time, enabledOnly ? MAX_PARTICIPANTS_FETCH_SIZE : MAX_PERSONS_FETCH_SIZE);
  }

  public static DirHumanParticipant[] fetchAllReplacedHumanParticipants(DirectorySession session, boolean enabledOnly, Time time, int max) throws DirectoryException {
    Directory.checkSession(session);
    return session.getParticipantAccessor().fetchAllReplacedHumanParticipants(enabledOnly, time, max);
  }

  /**
   * Obtains all human participants in the directory, with minimal information.
   * @param session a valid directory session
   * @param max the maximum number of participants to fetch
   * @param enabledOnly whether we show only enabled participants
   * @return an array containing all human participants
   * @throws DirectoryException if there is an internal issue with the directory service provider
   */
  public static DirHumanParticipant[] fetchAllMinimal(DirectorySession session, int max, boolean enabledOnly) throws DirectoryException {
    Directory.checkSession(session);
    return session.getParticipantAccessor().fetchAllHumanParticipantsMinimal(enabledOnly, max);
  }

  /**
   * Obtains all disabled human participants in the directory.
   * @param session a valid directory session
   * @return an array containing all disabled human participants
   * @throws DirectoryException if there is an internal issue with the directory service provider
   */
  public static DirHumanParticipant[] fetchAllDisabled(DirectorySession session) throws DirectoryException {
    return fetchAllDisabled(session, 0);
  }

  public static DirHumanParticipant[] fetchAllDisabled(DirectorySession session, int max) throws DirectoryException {
    Directory.checkSession(session);
    return session.getParticipantAccessor().fetchAllDisabledHumanParticipants(max);
  }

  /**
   * Retrieves, for all the participants in the system, the value of a given property.
   * @param session a valid and active directory session.
   * @param category the category of the property.
   * @param key the key of the property.
   * @return a map with the value of the property for each participant.
   * @throws DirectoryException if there is an internal error while consuming a service provider method.
   */
  public static Map fetchAllPropertyValues(DirectorySession session, String category, String key) throws DirectoryException {
    Directory.checkAdministratorSession(session);
    return session.getObjectPropertiesAccessor().fetchAllPropertyValuesForParticipants(category, key);
  }

  /**
   * Obtains the current participant.
   * @param session a valid directory session
   * @return the current participant (if the given directory session is not anonymous);
   *         <code>null</code> otherwise
   */
  public static DirHumanParticipant fetchCurrent(DirectorySession session) {
    Directory.checkSession(session);
    if (session.isAnonymous()) {
      return null;
    }
    else {
      DirHumanParticipant sessionParticipant = session.getSessionParticipant();
      assert sessionParticipant != null : "Participant session cannot be null in a non-anonymous session";
      return sessionParticipant;
    }
  }

  public static DirHumanParticipant[] fetchMatchingName(DirectorySession session, String partialName, int max) throws DirectoryException {
    Directory.checkSession(session);
    return session.getParticipantAccessor().fetchHumanParticipantMatchingName(partialName, max);
  }

  public static DirHumanParticipant[] fetchAllByFilter(DirectorySession session, FilterFields filterFields, String filter, int max) throws DirectoryException {
    Directory.checkSession(session);
    if (filterFields != FilterFields.NONE && (filter == null || filter.trim().length() == 0)) {
      throw new IllegalArgumentException("Filters must not be empty");
    }
    return session.getParticipantAccessor().fetchAllByFilter(filterFields, filter, max);
  }

  public static DirHumanParticipant[] fetchParticipantsForOU(DirectorySession session, DirOrganizationalUnit ou) throws DirectoryException {
    return session.getParticipantAccessor().fetchParticipantsForOU(ou);
  }

  /**
   * Obtains the message which specifies the meaning of the given permission.
   * @param permission a single permission (single character)
   * @return a message with the meaning of the given permission
   */
  public static Msg getPermissionMsg(String permission) {
    if (permission == null) {
      return null;
    }
    if ("X".equals(permission)) {
      return DirectoryMsg.PERMISION_X;
    }
    else if ("R".equals(permission)) {
      return DirectoryMsg.PERMISION_R;
    }
    else if ("S".equals(permission)) {
      return DirectoryMsg.PERMISION_S;
    }
    else if ("A".equals(permission)) {
      return PapiMsg.A;
    }
    else if ("D".equals(permission)) {
      return DirectoryMsg.PERMISION_D;
    }
    else if ("G".equals(permission)) {
      return DirectoryMsg.PERMISION_G;
    }
    else if ("E".equals(permission)) {
      return DirectoryMsg.PERMISION_E;
    }
    else if ("P".equals(permission)) {
      return DirectoryMsg.PERMISION_P;
    }

    return null;
  }

  public static int getPermissionValue(String permission) {
    //only single permission is accepted.
    int p = permission.length() != 1 ? -1 : PERMISSIONS.indexOf(Character.toUpperCase(permission.charAt(0)));
    return p == -1 ? p : 1 << p;
  }

  public static String[] getPossiblePermissions() {
    return Str.chars(PERMISSIONS);
  }

  public static void setGlobalTrustPrincipal(DirectorySession session, String principal) throws DirectoryException {
    setGlobalTrustPrincipal(session, principal, false);
  }

  public static void setGlobalTrustPrincipal(DirectorySession session, String principal, boolean skipAuth) throws DirectoryException {
    Directory.checkAdministratorSession(session);
    session.getAuthenticationAccessor().setParticipantTrust(null, principal, skipAuth);
  }

  public static void unsetGlobalTrustPrincipal(DirectorySession session, String principal) throws DirectoryException {
    Directory.checkAdministratorSession(session);
    session.getAuthenticationAccessor().unsetParticipantTrust(null, principal);
  }

  public DirHumanParticipant(DirectorySession session, int in, String id, String status, RoleAssignment[] rolesAssignment, Absence[] absencePeriods, String internalId) {
    this(session, in, id, status, rolesAssignment, absencePeriods, 0, internalId);
  }

  public DirHumanParticipant(DirectorySession session, int in, String id, String status, RoleAssignment[] rolesAssignment, Absence[] absencePeriods, int permissions, String internalId) {
    super(session, in, internalId);

    assert rolesAssignment != null : "Roles Assignment cannot be null";
    assert status != null : "Status cannot be null";
    getDirectorySession().getAttributeValidator().validateParticipantId(id);
    this.id = id;
    this.statusSupport = new StatusSupport(status);
    this.rolesAssignment = checkRolesAssignment(session, id, rolesAssignment);
    this.absencePeriods = absencePeriods;
    this.ou = DirOrganizationalUnit.getRootId();
    this.permissions = permissions;
  }

  public DirHumanParticipant(DirectorySession session, int in, String id, String firstName, String lastName, String displayName, String mail, String telephone, String fax, String status, RoleAssignment[] roles, Absence[] absencePeriods, String ou, String internalId) {
    this(session, in, id, firstName, lastName, displayName, mail, telephone, fax, status, roles, absencePeriods, ou, 0, internalId);
  }

  public DirHumanParticipant(DirectorySession session, int in, String id, String firstName, String lastName, String displayName, String mail, String telephone, String fax, String status, RoleAssignment[] roles, Absence[] absencePeriods, String ou, int permissions, String internalId) {
    this(session, in, id, status, roles, absencePeriods, internalId);

    this.displayName = displayName;
    this.firstName = firstName;
    this.lastName = lastName;
    this.mail = mail;
    this.telephone = telephone;
    this.fax = fax;
    check(ou != null, DirectoryMsg.DIR_00102);
    this.ou = ou;
    this.permissions = permissions;
  }

  public void becomeHumanParticipant(int newIn, String newId) {
    in_d = newIn;
    internalProviderId_d = newId;
  }

  public boolean canBeDisabled() {
    return !isRoot();
  }

  /**
   * Returns a value indicating whether this
   * participant may be modified or not.
   * @return <code>false</code> if this is the
   *         global administrator; <code>true</code> otherwise
   */
  public boolean canBeModified() {
    return !isRoot();
  }

  public boolean canBeReplacementOf(DirHumanParticipant otherParticipant) {
    if (DirOrganizationalUnit.isContainedBy(otherParticipant.getOU(), getOU())) {
      for (RoleAssignment roleAssignment : rolesAssignment) {
        for (RoleAssignment otherRoleAssignment : otherParticipant.rolesAssignment) {
          if (equivalent(roleAssignment, otherRoleAssignment)) {
            return true;
          }
        }
      }
      try {
        List<RoleAssignment> otherRoles = fetchRoles(otherParticipant);
        for (RoleAssignment roleAssignment : fetchRoles(this)) {
          for (RoleAssignment otherRoleAssignment : otherRoles) {
            if (equivalent(roleAssignment, otherRoleAssignment)) {
              return true;
            }
          }
        }
      }
      catch (DirectoryException e) {
        // Error getting some of the roles.
      }
    }
    return false;
  }

  public void changePassword(String oldPassword, String newPassword) throws DirectoryException {
    DirectorySession s = getDirectoryUserSession();

    if (!s.supports().changeParticipantPassword()) {
      throw new OperationNotSupportedException("change participant password", getId());
    }

    check(newPassword != null && newPassword.trim().length() > 0, DirectoryMsg.DIR_00100);
    s.getAuthenticationAccessor().checkPasswordAttributeValue(getId(), newPassword);

    if (!s.isAdministratorOf(getOU())) {
      check(getId().equalsIgnoreCase(s.getParticipant()), DirectoryMsg.DIR_00105);
      check(oldPassword != null && oldPassword.length() > 0, DirectoryMsg.DIR_00101);
    }
    else {
      oldPassword = null;
    }

    s.getAuthenticationAccessor().changeParticipantPassword(this, oldPassword, newPassword);
  }

  /**
   * Changes the photograph for this participant.
   * @param photo the new photo
   * @throws DirectoryException
   */
  public void changePhoto(byte[] photo) throws DirectoryException {
    getDirectorySession().getParticipantAccessor().changeParticipantPhoto(this, photo);
  }

  @Override
  public void delete() throws DirectoryException {
    if (!getDirectorySession().supports().deleteParticipants()) {
      throw new OperationNotSupportedException("delete participant", getId());
    }

    check(!isRoot(), DirectoryMsg.DIR_00117);

    getDirectoryAdministratorSession(getDirectorySession().getSessionParticipant(), PERMISSION_USER_ADMINISTRATOR, getOU()).getParticipantAccessor().deleteHumanParticipant(this);
  }

  public String[] fetchAssignedGroups() throws DirectoryException {
    return getDirectorySession().getGroupAccessor().fetchGroupsForParticipant(this);
  }

  public DirHumanParticipant[] fetchParticipantsReplaced() throws DirectoryException {
    return getDirectorySession().getParticipantAccessor().fetchParticipantsReplaced(this);
  }

  /**
   * Obtains the photograph for this participant.
   * @return the binary content of the photograph; or <code>null</code> if no photo exists
   * @throws DirectoryException
   */
  public byte[] fetchPhoto() throws DirectoryException {
    return getDirectorySession().getParticipantAccessor().fetchParticipantPhoto(this);
  }

  /**
   * Retrieves the timezone of the participant from the directory service provider. The
   * value retrieved from the provider is cached locally, so any required modification
   * of this value should be done via the {@link #changeTimezone(TimeZone)} method.
   *
   * @return the timezone of the participant, or the default timezone if the participant
   *   doesn't have a timezone set.
   * @throws DirectoryException
   */
  public TimeZone fetchTimezone() throws DirectoryException {
    if (timezone == null) {
      timezone = getDirectorySession().getParticipantAccessor().fetchTimezone(this);
      if (timezone == null) {
        timezone = TimeZone.getDefault();
      }
    }
    return timezone;
  }

  /**
   * Modifies the timezone of the participant.
   *
   * @param tz the new timezone. If <code>null</code> the default timezone is stored instead.
   * @throws DirectoryException
   */
  public void changeTimezone(TimeZone tz) throws DirectoryException {
    DirectorySession s = getDirectoryUserSession();

    if (!s.getParticipant().equalsIgnoreCase(getId()) && !s.isAdministratorOf(getOU())) {
      throw new NoPermissionException(DirectoryMsg.DIR_00205);
    }

    s.getParticipantAccessor().changeTimezone(this, tz != null ? tz : TimeZone.getDefault());
    timezone = tz;
  }

  public Locale fetchLocale() throws DirectoryException {
    if (locale == null) {
      locale = getDirectorySession().getParticipantAccessor().fetchLocale(this);
      if (locale == null) {
        locale = Locale.getDefault();
      }
    }
    return locale;
  }

  public void changeLocale(Locale l) throws DirectoryException {
    DirectorySession s = getDirectoryUserSession();

    if (!s.getParticipant().equalsIgnoreCase(getId()) && !s.isAdministratorOf(getOU())) {
      throw new NoPermissionException(DirectoryMsg.DIR_00205);
    }

    s.getParticipantAccessor().changeLocale(this, l != null ? l : Locale.getDefault());
    locale = l;
  }

  public Absence getAbsenceFor(Time time) {
    if (time == null) {
      return null;
    }
    for (Absence abs : absencePeriods) {
      if (time.between(abs.from, abs.to)) {
        return abs;
      }
    }
    return null;
  }

  public Absence[] getAbsencePeriods() {
    assert absencePeriods != null : "Absence Periods can not be null";
    return absencePeriods;
  }

  @Override
  public String getDisplayName() {
    return displayName;
  }

  public String getEmployeeId() {
    return employeeId;
  }

  /**
   * If available, return the Fax.
   * @return Fax or null.
   */
  public String getFax() {
    return fax;
  }

  public String getFirstName() {
    return firstName;
  }

  /**
   * Obtains the "distinguished name" of this object; that is, a string
   * that can uniquely identify the object in the entire bpm domain.
   * This method is provided for legacy support; if possible, use
   * {@link #getGlobalId()} instead.
   * @return "distinguished name" of this object.
   * @see #getGlobalId()
   */
  @Deprecated
  public String getGlobalDN() {
    return "uid=" + getId() + ",o=" + getOrganization();
  }

  /**
   * Obtains a "global id" for this object; that is, an id that is guaranteed
   * to be unique for this object among all organizations. In other words,
   * it combines the id and organization of an object into a single
   * id-unique string.
   * @return A string containing a unique id.
   */
  @Override
  public String getGlobalId() {
    return getId() + '@' + getOrganization();
  }

  @Override
  public String getId() {
    return id;
  }

  public String getLastName() {
    return lastName;
  }

  public String getMail() {
    return mail;
  }

  public String getManager() {
    return manager;
  }

  /**
   * The organizational unit to which this user belongs.
   * If available. returns the organizational
   * unit to which the user is assigned.
   * @return The organizational unit of the user, or null if it
   *         is not available.
   */
  public String getOU() {
    return ou;
  }

  public RoleAssignment[] getRolesAssignment() {
    assert rolesAssignment != null;
    return rolesAssignment;
  }

  public String getStatus() {
    return statusSupport.getStatus();
  }

  public String getTelephone() {
    return telephone;
  }

  public boolean hasGroupAssigned(String group) throws DirectoryException {
    return this.getDirectorySession().getGroupAccessor().hasGroupAssigned(this, group);
  }

  public boolean hasRoleAssigned(String role) {
    for (RoleAssignment aRolesAssignment : rolesAssignment) {
      if (aRolesAssignment.role.equalsIgnoreCase(role)) {
        return true;
      }
    }

    return false;
  }

  public boolean hasRoleAssigned(String role, String parametricValue) {
    assert parametricValue != null;
    for (RoleAssignment aRolesAssignment : rolesAssignment) {
      if (aRolesAssignment.role.equalsIgnoreCase(role) && parametricValue.equals(aRolesAssignment.parametricValue)) {
        return true;
      }
    }
    return false;
  }

  public boolean isAdministrator() {
    return statusSupport.isAdministrator();
  }

  /**
   * Sets the status of this participant to be of user administrator.
   * @param isAdministrator whether the user is adminstrator
   */
  public void setAdministrator(boolean isAdministrator) {
    check(!isRoot(), DirectoryMsg.DIR_00109);

    statusSupport.setAdministrator(isAdministrator);
  }

  public boolean isEnabled() {
    return statusSupport.isEnabled();
  }

  /**
   * Returns whether or not this human participant is the root user.
   * @return whether or not this human participant is the root user.
   */
  public boolean isRoot() {
    return statusSupport.isRoot();
  }

  public boolean receivesMail() {
    if (receivesMail == null) {
      Object value = null;
      try {
        value = retrieveProperty(PREFERENCES, RECEIVES_MAIL);
      }
      catch (DirectoryException ex) {
        Log.logSevere(ex);
      }
      if (value != null) {
        receivesMail = Boolean.valueOf((String) value);
      }
      else {
        receivesMail = Boolean.FALSE;
      }
    }
    return receivesMail;
  }

  public void receivesMail(boolean r) {
    try {
      storePropertyInternal(PREFERENCES, RECEIVES_MAIL, String.valueOf(r));
      receivesMail = r;
    }
    catch (DirectoryException e) {
      Log.logSevere(e);
    }
  }

  /**
   * Refreshes the information of this participant from the directory service provider.
   * @throws DirectoryException
   */
  @Override
  public void refresh() throws DirectoryException {
    getDirectorySession().getParticipantAccessor().refreshHumanParticipant(this);
  }

  /**
   * Obtains all the Fuego properties of this object.
   * @return all the properties, including the category and key, for all the Fuego Properties of this object.
   * @throws DirectoryException
   */
  public Map retrieveAllFuegoProperties() throws DirectoryException {
    return getDirectoryUserSession().getObjectPropertiesAccessor().fetchAllFuegoProperties(this);
  }

  /**
   * Retrieves all the properties of a particular category for this object.
   * @param category the category (may be null) of the property.
   * @return a map indexed by string keys with the property values.
   */
  @Override
  public Map<String, Object> retrieveAllProperties(String category) throws DirectoryException {
    return retrieveAllPropertiesImpl(category);
  }

  public String retrieveEncryptedProperty(String category, String key) throws DirectoryException {
    return getDirectoryUserSession().getObjectPropertiesAccessor().fetchEncrypted(this, category, key);
  }

  /**
   * Retrieves a property of this object of a given category and key, encrypted
   * using the given symmetric key.
   * @param category the category of the property.
   * @param key the key of the property.
   * @param encryptionKey the key used for symmetric decryption.
   * @return the (decrypted) value of the property.
   * @throws DirectoryException if an internal error occurs while
   *   executing one of the operations of the service providers.
   * @see #retrieveProperty(String, String)
   * @see #retrieveEncryptedProperty(String, String)
   * @see #storeEncryptedProperty(String, String, String)
   * @see #storeEncryptedProperty(String, String, String, String)
   */
  @Override
  public String retrieveEncryptedProperty(String category, String key, String encryptionKey) throws DirectoryException {
    return retrieveEncryptedPropertyImpl(category, key, encryptionKey);
  }

  /**
   * Retrieves the value of a given property of this object. The value of the property
   * is in plain-text form and no encryption is involved. For security sensitive information,
   * using the {@link #retrieveEncryptedProperty} method is recommended.
   * @param category the property category.
   * @param key the property key.
   * @return the value of the property.
   * @throws DirectoryException if there is an error on the provider.
   * @see #storeProperty(String, String, Serializable)
   * @see #retrieveStringProperty(String, String)
   */
  @Override
  public Object retrieveProperty(String category, String key) throws DirectoryException {
    return retrievePropertyImpl(category, key);
  }

  /**
   * Retrieves the value of a given property of this object. The value is assumed to
   * be a <code>String</code>.
   * @param category the property category.
   * @param key the property key.
   * @return the value of the property.
   * @throws DirectoryException if there is an error on the provider.
   * @see #retrieveProperty(String, String)
   * @see #storeProperty(String, String, Serializable)
   */
  @Override
  public String retrieveStringProperty(String category, String key) throws DirectoryException {
    return retrieveStringPropertyImpl(category, key);
  }

  public void setAbsencePeriods(Absence[] absencePeriods) {
    check(!isRoot(), DirectoryMsg.DIR_00110);
    check(absencePeriods != null, DirectoryMsg.DIR_00111);
    this.absencePeriods = ArrayUtils.trim(absencePeriods);
  }

  public void setDisplayName(String name) {
    check(name != null && name.length() > 0, DirectoryMsg.DIR_00050);
    displayName = name;
  }

  public void setEmployeeId(String id) {
    employeeId = id != null ? id : "";
  }

  /**
   * Sets the status of this participant to be enabled or disabled.
   * @param enabled <code>true</code> if the participant is to be enabled
   */
  public void setEnabled(boolean enabled) {
    check(!isRoot(), DirectoryMsg.DIR_00109);

    statusSupport.setEnabled(enabled);
  }

  public void setFax(String fax) {
    this.fax = fax;
  }

  public void setFirstName(String name) {
    firstName = name != null ? name : "";
  }

  public void setLastName(String name) {
    lastName = name != null ? name : "";
  }

  public void setMail(String mail) {
    this.mail = mail != null ? mail : "";
  }

  public void setManager(String manager) {
    this.manager = manager != null ? manager : "";
  }

  /**
   * Assigns this user to the given organizational unit.
   * @param ou id of the organizational unit
   */
  public void setOU(String ou) {
    check(ou != null, DirectoryMsg.DIR_00102);
    this.ou = ou;
  }

  /**
   * Assigns this user to the given organizational unit.
   * @param ou organizational unit
   */
  public void setOU(DirOrganizationalUnit ou) {
    check(ou != null, DirectoryMsg.DIR_00102);
    assert ou != null;
    this.ou = ou.getId();
  }

  /**
   * Obtains all permissions as flag value. use the PERMISSION_* constants to manipulate the value.
   * @return the permissions flag
   */
  public int getPermissions() {
    return permissions;
  }

  /**
   * Defines all permissions as flag value. use the PERMISSION_* constants to manipulate the value.
   * @param permissions the permissions flag
   */
  public void setPermissions(int permissions) {
    this.permissions = permissions;
  }

  /**
   * Adds a permission.
   * @param permission the permission to add
   */
  public void addPermission(int permission) {
    setPermissions(getPermissions() | permission);
  }

  /**
   * Removes a permission.
   * @param permission the permission to remove
   */
  public void removePermission(int permission) {
    setPermissions(getPermissions() & ( ~ permission));
  }

  /**
   * Checks whether this participant has a given permission.
   * @param permission the permission to check
   * @return true if the permission is enabled
   */
  public boolean hasPermission(int permission) {
    return (getPermissions() & permission) != 0;
  }

  public String[] fetchAdministeredOUs() throws DirectoryException {
    if (this.administeredOUs == null) {
      this.administeredOUs = getDirectorySession().getParticipantAccessor().fetchAdministeredOUs(this);
    }
    return this.administeredOUs;
  }

  public void changeAdministeredOUs(String[] ous) throws DirectoryException {
    getDirectoryAdministratorSession().getParticipantAccessor().changeAdministeredOUs(this, ous);
    administeredOUs = ous;
  }

  public boolean isOUAdministeredBy(String ou) {
    boolean result = false;
    try {
      String[] ous = fetchAdministeredOUs();
      for (int i = 0; i < ous.length && !result; i++) {
        if (DirOrganizationalUnit.isContainedBy(ou, ous[i])) {
          result = true;
        }
      }
      return result;
    }
    catch (DirectoryException e) {
      throw DirectoryRuntimeException.wrapException(e);
    }
  }

  /**
   * Assigns the given roles to this human participant.
   * Repeated assignments are removed, and assignments of the same role and
   * parametric value with different permissions or category are rejected.
   * @param rolesAssignment the assignments of this participant; <code>null</code> or
   *                        an empty array removes all role assignments
   */
  public void setRolesAssignment(RoleAssignment[] rolesAssignment) {
    check(!isRoot(), DirectoryMsg.DIR_00110);
    this.rolesAssignment = checkRolesAssignment(getDirectorySession(), getId(), rolesAssignment);
  }

  public void setTelephone(String telephone) {
    this.telephone = telephone;
  }

  /**
   * Sets a principal as trusted for this participant; that is, the given principal
   * is permitted to sign-on the system pretending to be this participant.
   * This is different from
   * {@link #setGlobalTrustPrincipal(DirectorySession, String)},
   * since this only applies
   * to this participant, and not to the system in general.
   * To remove principals, use the {@link #unsetTrustPrincipal(String)} method.
   * @param principal the principal
   * @throws DirectoryException if there is an error in the datastore
   */
  public void setTrustPrincipal(String principal) throws DirectoryException {
    setTrustPrincipal(principal, false);
  }

  /**
   * Sets a principal as trusted for this participant; that is, the given principal
   * is permitted to sign-on the system pretending to be this participant.
   * This is different from
   * {@link #setGlobalTrustPrincipal(DirectorySession, String)},
   * since this only applies to this participant, and not to the system in general.
   * To remove principals, use the {@link #unsetTrustPrincipal(String)} method.
   * @param principal the principal
   * @param skipAuth Access mode to set in the principal.
   * @throws DirectoryException if there is an error in the datastore.
   */
  public void setTrustPrincipal(String principal, boolean skipAuth) throws DirectoryException {
    getDirectoryAdministratorSession().getAuthenticationAccessor().setParticipantTrust(this, principal, skipAuth);
  }

  /**
   * Stores an encrypted property of this object into the directory service provider.
   * @param category the category under which we want to store a property (may be null).
   * @param key the name of the property.
   * @param value the value of the property.
   * @throws DirectoryException
   */
  public void storeEncryptedProperty(String category, String key, String value) throws DirectoryException {
    getDirectoryUserSession().getObjectPropertiesAccessor().createEncrypted(this, category, key, value);
  }

  /**
   * Stores a property of this object, encrypted using the given symmetric key.
   * @param category the category of the property.
   * @param key string that identifies the property.
   * @param value value of the property
   * @param encryptionKey the key used to encrypt the value
   * @throws DirectoryException if there is an error consuming a directory service provider.
   * @see #retrieveEncryptedProperty(String, String)
   * @see #retrieveProperty(String, String)
   * @see #storeEncryptedProperty(String, String, String)
   * @see #retrieveEncryptedProperty(String, String, String)
   */
  @Override
  public void storeEncryptedProperty(String category, String key, String value, String encryptionKey) throws DirectoryException {
    storeEncryptedPropertyImpl(category, key, value, encryptionKey);
  }

  /**
   * Stores a property of this object onto the directory service provider.
   * The mail preference is handled by {@link #receivesMail(boolean)}; only the participant
   * itself or an administrator of its organizational unit may store properties.
   * @param category the category of the property.
   * @param key string that identifies the property.
   * @param value value of the property
   * @throws DirectoryException if there is an error consuming a directory service provider.
   * @see #retrieveProperty(String, String)
   */
  @Override
  public void storeProperty(String category, String key, Serializable value) throws DirectoryException {
    if (PREFERENCES.equals(category) && RECEIVES_MAIL.equals(key)) {
      receivesMail(Boolean.valueOf((String) value));
    }
    else {
      storePropertyInternal(category, key, value);
    }
  }

  @Override
  public String toString() {
    return "firstName:" + getFirstName() + ",lastName:" + getLastName() + ",mail:" + getMail() + ",status:" + statusSupport.getStatus() + ",tel:" + getTelephone() + ",fax:" + getFax() + ",permissions:" + getPermissions() + '|' + super.toString();
  }

  /**
   * Removes a given principal as trusted for this participant; that is, the given principal
   * is no longer permitted to sign-on the system pretending to be this participant.
   * This is different from
   * {@link #unsetGlobalTrustPrincipal(DirectorySession, String)},
   * since this only applies to this participant, and not to the system in general.
   * @param principal the principal
   * @throws DirectoryException if there is an error in the datastore
   */
  public void unsetTrustPrincipal(String principal) throws DirectoryException {
    getDirectoryAdministratorSession().getAuthenticationAccessor().unsetParticipantTrust(this, principal);
  }

  @Override
  public void update() throws DirectoryException {
    check(lastName != null && lastName.length() > 0, DirectoryMsg.DIR_00135);
    check(displayName != null && displayName.length() > 0, DirectoryMsg.DIR_00134);

    getDirectoryAdministratorSession(getDirectorySession().getSessionParticipant(), PERMISSION_USER_ADMINISTRATOR, getOU()).getParticipantAccessor().updateHumanParticipant(this);
  }

  /**
   * Writes the representation of the human participant using the given {@link XmlWriter}.
   * @param xmlWriter an xml writer
   * @param categories the property categories to write, may be null
   * @throws IOException if there's an error data stream.
   */
  @Override
  public void writeXML(XmlWriter xmlWriter, StringList categories) throws IOException {
    xmlWriter.startElement(ELEM_PART);

    xmlWriter.printValuedElement("id", getId());
    xmlWriter.printValuedElement("firstName", getFirstName());
    xmlWriter.printValuedElement("lastName", getLastName());
    xmlWriter.printValuedElement("displayName", getDisplayName());
    xmlWriter.printValuedElement("mail", getMail());
    xmlWriter.printValuedElement("receivesMail", String.valueOf(receivesMail()));
    xmlWriter.printValuedElement("ou", getOU());
    xmlWriter.printValuedElement("status", getStatus());
    xmlWriter.printValuedElement("telephone", getTelephone());
    xmlWriter.printValuedElement("fax", getFax());

    xmlWriter.printValuedElement("employeeId", getEmployeeId());
    xmlWriter.printValuedElement("manager", getManager());
    xmlWriter.printValuedElement("perm", String.valueOf(getPermissions()));

    if (rolesAssignment != null && rolesAssignment.length > 0) {
      xmlWriter.startElement("rolesAssignment");
      for (RoleAssignment roleAssignment : rolesAssignment) {
        roleAssignment.writeXML(xmlWriter);
      }
      xmlWriter.endElement();
    }

    if (getDirectorySession().supports().userAdministration()) {
      String[] ous;
      try {
        ous = fetchAdministeredOUs();
      }
      catch (DirectoryException e) {
        throw DirectoryRuntimeException.wrapException(e);
      }
      if (ous != null && ous.length > 0) {
        xmlWriter.startElement("administeredOUs");
        for (String administeredOU : ous) {
          xmlWriter.startElement("administeredOU");
          // The root OU (empty id) is written as /
          if ("".equals(administeredOU)) {
            administeredOU = "/";
          }

          xmlWriter.printValuedElement("administeredOUName", administeredOU);
          xmlWriter.endElement();
        }
        xmlWriter.endElement();
      }
    }
    if (absencePeriods != null && absencePeriods.length > 0) {
      xmlWriter.startElement("absences");
      for (Absence absence : absencePeriods) {
        xmlWriter.startElement("absence");
        xmlWriter.printValuedElement("from", absence.from.toString());
        xmlWriter.printValuedElement("to", absence.to.toString());
        for (String rep : absence.replacements) {
          xmlWriter.printValuedElement("replacement", rep);
        }
        xmlWriter.endElement();
      }
      xmlWriter.endElement();
    }

    if (categories != null && !(categories.isEmpty())) {
      xmlWriter.startElement("participantProperties");
      for (String category : categories) {
        try {
          Map<String, Object> properties = this.retrieveAllProperties(category);
          properties.putAll(this.retrieveAllProperties(null)); //Obtener categorias null
          for (Map.Entry<String, Object> entry : properties.entrySet()) {
            printProperty(xmlWriter, "participantProperty", category, entry.getKey(), entry.getValue() == null ? null : entry.getValue().toString());
          }
        }
        catch (DirectoryException e) {
          throw new IOException(e);
        }
      }
      xmlWriter.endElement();
    }

    xmlWriter.endElement();

  }

  /**
   * Assigns this human participant to the given group.
   * @param groupId id of the group.
   * @throws DirectoryException
   */
  public void assignToGroup(String groupId) throws DirectoryException {
    getDirectorySession().getGroupAccessor().assignParticipant(this, groupId);
  }

  /**
   * Unassigns this human participant from the given group.
   * @param groupId id of the group.
   * @return <code>true</code> if the group was removed for the participant; <code>false</code> otherwise.
   * @throws DirectoryException
   */
  public boolean unassignFromGroup(String groupId) throws DirectoryException {
    return getDirectorySession().getGroupAccessor().unassignParticipant(this, groupId);
  }

  public boolean isHumanParticipant() {
    return getIn() > 0;
  }

  protected final ParticipantAccessor getParticipantAccessor() {
    return getDirectorySession().getParticipantAccessor();
  }

  static RoleAssignment[] checkRolesAssignment(DirectorySession session, String object, RoleAssignment[] roleAssignments) {
    if (roleAssignments == null) {
      return new RoleAssignment[0];
    }

    for (int i = 0; i < roleAssignments.length; i++) {
      RoleAssignment roleAssignment = roleAssignments[i];
      if (roleAssignment != null) {
        session.getAttributeValidator().validateRoleAssignment(roleAssignment);
        for (int j = i + 1; j < roleAssignments.length; j++) {
          if (roleAssignment.equals(roleAssignments[j])) {
            roleAssignments[j] = null;
          }
          else if (roleAssignment.equalsWithoutPermissionsAndCategory(roleAssignments[j])) {
            throw InvalidAttributeValueException.duplicateRoleAssignment(object, roleAssignment, roleAssignments[j]);
          }
        }
      }
    }
    return ArrayUtils.trim(roleAssignments);
  }

  private static boolean equivalent(RoleAssignment roleAssignment, RoleAssignment otherRoleAssignment) {
    return roleAssignment.equalsWithoutPermissionsAndCategory(otherRoleAssignment) &&
           (roleAssignment.permissions & otherRoleAssignment.permissions) == otherRoleAssignment.permissions;
  }

  private List<RoleAssignment> fetchRoles(DirHumanParticipant participant) throws DirectoryException {
    List<RoleAssignment> roles = new ArrayList<RoleAssignment>();
    for (String idGroup : participant.fetchAssignedGroups()) {
      roles.addAll(Arrays.asList(DirOrganizationalGroup.fetch(getDirectorySession(), idGroup).getRolesAssignment()));
    }
    return roles;
  }

  private void storePropertyInternal(String category, String key, Serializable value) throws DirectoryException {
    DirectorySession s = getDirectoryUserSession();

    if (!s.getParticipant().equalsIgnoreCase(getId()) && !s.isAdministratorOf(getOU())) {
      throw new NoPermissionException(DirectoryMsg.DIR_00205);
    }

    storePropertyImpl(category, key, value);
  }

  /**
   * Class to support the role assignment in the {@link DirHumanParticipant}.
   */
  public static class RoleAssignment implements Serializable {
    public final int category;
    /**
     * If not defined, will have null value, the corresponding string constructor will guarantee
     * this.
     */
    public final String parametricValue;
    public final int permissions;
    public final String role;
    public final int roleIn;

    public static final int DEFAULT_CATEGORY = 5;
    static final long serialVersionUID = -4589250245947172934L;
    static final long serialCheck = 121520205709660919L;

    public RoleAssignment(String role, int permissions, int roleIn) {
      this(role, null, permissions, roleIn);
    }

    public RoleAssignment(String role, int permissions, int roleIn, int category) {
      this(role, null, permissions, roleIn, category);
    }

    public RoleAssignment(String role, String parametricValue, int permissions, int roleIn) {
      this(role, parametricValue, permissions, roleIn, DEFAULT_CATEGORY);
    }

    public RoleAssignment(String roleId, String parametricValue, int permissions, int roleIn, int category) {
      assert roleId != null : "The role must not be null!";
      this.role = roleId;
      this.parametricValue = parametricValue != null && parametricValue.trim().length() == 0 ? null : parametricValue;
      this.permissions = permissions;
      this.roleIn = roleIn;
      this.category = category;
    }

    public void writeXML(XmlWriter xmlWriter) throws IOException {
      xmlWriter.startElement("roleAssignment");
      xmlWriter.printValuedElement("roleId", role);
      xmlWriter.printValuedElement("parametricValue", parametricValue);
      xmlWriter.printValuedElement("permissions", String.valueOf(permissions));
      xmlWriter.printValuedElement("category", String.valueOf(category));
      xmlWriter.endElement();
    }

    /**
     * Deprecated. Do not use.
     */
    @Deprecated
    public String asStoreString() {
      return role + ':' + permissions + ':' + (parametricValue == null ? "" : parametricValue) + ':' + roleIn + ':' + category;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof RoleAssignment)) {
        return false;
      }
      RoleAssignment other = (RoleAssignment) obj;
      if (!role.equals(other.role) || permissions != other.permissions || category != other.category) {
        return false;
      }
      else {
        if (parametricValue == null) {
          return other.parametricValue == null;
        }
        else {
          return parametricValue.equals(other.parametricValue);
        }
      }
    }

    /**
     * Verifies if the parameter has the same ID, category and parametric value.
     * @param other other role assignment
     * @return whether the ID, category and parametric value are equal, regardless of the permissions.
     * @see #equals(Object)
     * @see #equalsWithoutPermissionsAndCategory(fuego.directory.DirHumanParticipant.RoleAssignment)
     */
    public boolean equalsWithoutPermissions(RoleAssignment other) {
      if (other == null) {
        return false;
      }
      if (!role.equals(other.role) || category != other.category) {
        return false;
      }
      else {
        if (parametricValue == null) {
          return other.parametricValue == null;
        }
        else {
          return parametricValue.equals(other.parametricValue);
        }
      }
    }

    /**
     * Verifies if the parameter has the same ID and parametric value.
     * @param other other role assignment
     * @return whether the ID and parametric value are equal, regardless of the permissions and category.
     * @see #equals(Object)
     * @see #equalsWithoutPermissions(fuego.directory.DirHumanParticipant.RoleAssignment)
     */
    public boolean equalsWithoutPermissionsAndCategory(RoleAssignment other) {
      if (other == null) {
        return false;
      }
      if (!role.equals(other.role)) {
        return false;
      }
      else {
        if (parametricValue == null) {
          return other.parametricValue == null;
        }
        else {
          return parametricValue.equals(other.parametricValue);
        }
      }
    }

    @Override
    public int hashCode() {
      return this.roleIn;
    }

    @Override
    public String toString() {
      return role + ':' + permissions + ':' + (parametricValue == null ? "" : parametricValue) + ':' + roleIn + ':' + category;
    }
  }

  /**
   * Support class to manage the state of the user.
   *
   */
  static public class StatusSupport implements Serializable {
    private char status;

    private static final long serialVersionUID = -6565351592334391615L;

    public StatusSupport(String status) {
      this.status = Character.toUpperCase(status.charAt(0));
    }

    public boolean isRoot() {
      return status == ROOT_ENABLED;
    }

    public boolean isAdministrator() {
      return isRoot() || status == ADMINISTRATOR_ENABLED || status == ADMINISTRATOR_DISABLED;
    }

    /**
     * Returns if this is root, administrator and enabled or just enabled.
     * @return if the participant is enabled.
     */
    public boolean isEnabled() {
      return status == ROOT_ENABLED || status == ADMINISTRATOR_ENABLED || status == PARTICIPANT_ENABLED;
    }

    /**
     * Set if this instance must be enabled or not, this implies to change the state
     * to one that represents that configuration.
     * @param enabled
     */
    public void setEnabled(boolean enabled) {
      if (enabled) {
        switch (status) {
          //root cannot be enabled nor disabled, so it is left unchanged.
          //A disabled administrator becomes an enabled administrator.
          case ADMINISTRATOR_DISABLED:
            status = ADMINISTRATOR_ENABLED;
            break;
          //Beacause the user was disabled, we change the state to enabled.
          case PARTICIPANT_DISABLED:
            status = PARTICIPANT_ENABLED;
            break;
        }
      }
      else {
        switch (status) {
          //This is the special case:
          //root cannot be enabled nor disabled
          //In this case the state can change from admin to disabled admin.
          case ADMINISTRATOR_ENABLED:
            status = ADMINISTRATOR_DISABLED;
            break;
          //Beacause the user was enabled, we change the state to disabled.
          case PARTICIPANT_ENABLED:
            status = PARTICIPANT_DISABLED;
            break;
        }
      }
    }

    /**
     * Set if this instance must be administrator or not, this implies to change the state
     * to one that represents that configuration.
     * @param administrator
     */
    public void setAdministrator(boolean administrator) {
      if (administrator) {
        switch (status) {
          //root is left unchanged.
          //Beacause the user was participant, we change the state to administrator.
          case PARTICIPANT_ENABLED:
            status = ADMINISTRATOR_ENABLED;
            break;
          //Disabled participant becames disabled administrator.
          case PARTICIPANT_DISABLED:
            status = ADMINISTRATOR_DISABLED;
            break;
        }
      }
      else {
        switch (status) {
          //Disabled administrator becames disabled participant.
          case ADMINISTRATOR_DISABLED:
            status = PARTICIPANT_DISABLED;
            break;
          //The enabled administrator becames an enabled participant.
          case ADMINISTRATOR_ENABLED:
            status = PARTICIPANT_ENABLED;
            break;
        }
      }
    }

    public String getStatus() {
      return new String(new char[] {status});
    }
  }

  /**
   * Represents an absence period.
   */
  public static class Absence implements Serializable {
    public final Time from;
    public final Time to;
    public static final String replacement = null;
    public final String[] replacements;

    static final long serialVersionUID = -4589250245947172934L;
    static final long serialCheck = 121520205709660919L;

    public Absence(Time from, Time to) {
      this(from, to, new String[0]);
    }

    public Absence(Time from, Time to, String replacement) {
      this(from, to, new String[] {replacement});
    }

    public Absence(Time from, Time to, String[] replacements) {
      this.from = from;
      this.to = to;
      this.replacements = replacements;
    }

    @Override
    public String toString() {
      StringList listReplacements = StringList.create(replacements).sort();
      return from.format() + ':' + to.format() + ':' + listReplacements.toString();
    }
  }

  static final long serialVersionUID = -4589250245947172934L;
  static final long serialCheck = 121520205709660919L;

}
