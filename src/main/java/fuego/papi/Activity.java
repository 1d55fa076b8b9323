package fuego.papi;

import fuego.papi.exception.InvalidVariableIdException;

import java.util.Locale;

import oracle.bpm.collections.maps.LocaleStringMap;

/**
 * Fuego Process Activity.
 *
 * <p>An activity is a unit of work inside the process. For more information see <code>oracle.bpm.processmodel</code>
 */
public abstract class Activity extends oracle.bpm.processmodel.Activity implements MDObject {

  /**
   * Constant representing the activity name separator.
   */
  private static final String NAME_SEPARATOR = "/";

  /**
   * Return true if the activity is an abort activity, otherwise return false
   * @return true if the activity is an abort activity, otherwise return false
   */
  public abstract boolean isAbortEnabled();

  /**
   * Answers whether this activity is active.
   *
   * @return true if this activity is active, otherwise false
   */
  public abstract boolean isActive();

  /**
   * Return true if the activity is an auto complete activity, otherwise return false
   * @return true if the activity is an auto complete activity, otherwise return false
   */
  public abstract boolean isAutoCompleteEnabled();

  /**
   * Returns the activity's description text.
   * @deprecated
   * @param locale the <code>Locale</code>
   * @return the activity's description text
   */
  @Override
  @Deprecated
  public abstract String getDocumentation(Locale locale);

  /**
   * Get folder name of the activity
   * @return the folder name
   */
  @Override
  public abstract String getFolderName();

  /**
   * Get id of the activity
   * @return the id
   */
  @Override
  public abstract String getId();

  /**
   * Return the number of incoming transitions
   * @return number of incoming transitions
   */
  public abstract int getIn();

  /**
   * Return true if the activity uses instance presentation, otherwise return false
   * @return true if the activity uses instance presentation, otherwise return false
   */
  public abstract boolean isInstancePresentation();

  /**
   * Return true if the activity is an on-line activity, otherwise return false
   * @return true if the activity is an on-line activity, otherwise return false
   */
  public abstract boolean isOnline();

  /**
   * Return true if the activity is in a loop
   * @return true if the activity is in a loop, otherwise return false
   */
  public abstract boolean isLoopActivity();

  /**
   * Return process which contains the activity
   * @return the process
   */
  public abstract Process getProcess();

  /**
   * Return id of process which contains the activity
   * @return id of process which contains the activity
   */
  public abstract String getProcessId();

  /**
   * Return true if the activity is a resign enabled activity, otherwise return false
   * @return true if the activity is a resign enabled activity, otherwise return false
   * @deprecated This method was wrongly named. Use isReassignEnabled() instead.
   */
  @Deprecated
  public abstract boolean isResaignEnabled();

  /**
   * Return true if the activity is a reassign enabled activity, otherwise return false
   * @return true if the activity is a reassign enabled activity, otherwise return false
   */
  public abstract boolean isReassignEnabled();

  /**
   * Returns true if the "Instance" authorization exists for this activity.
   * @return true if the "Instance" authorization exists for this activity.
   */
  public abstract boolean hasInstanceAccess();

  /**
   * Returns the activity's name. (activity name is different from activity id)
   * @return the activity's name
   */
  public abstract String getActivityName();

  /**
   * Returns the activity's description in the given language
   * @param locale the locale
   * @return the activity's description in the given language
   */
  @Override
  public abstract String getDescription(Locale locale);

  /**
   * Returns the activity's label
   * @param language the language
   * @return the activity's label
   */
  @Override
  public abstract String getLabel(Locale language);

  /**
   * Returns the activity's argument sets
   * @return the activity's argument sets
   */
  public abstract ArgumentSet[] getArgumentSets();

  /**
   * Returns the activity's labels
   * @return the activity's labels
   */
  public abstract LocaleStringMap getLabels();

  /**
   * Return the role for an activity
   * @return the role
   */
  public abstract String getRole();

  /**
   * Return true if the activity is a select-enabled, otherwise return false
   * @return true if the activity is a select-enabled, otherwise return false
   */
  public abstract boolean isSelectEnabled();

  /**
   * Return all activities that do flow into this activity ('incoming transitions') for grab
   * @return all activities that do flow into this activity
   */
  public abstract Activity[] getSourceActivitiesForGrab();

  /**
   * Return true if the activity is a suspend enabled activity, otherwise return false
   * @return true if the activity is a suspend enabled activity, otherwise return false
   */
  public abstract boolean isSuspendEnabled();

  /**
   * Return the task at the specified position for an activity
   * @param index the given position
   * @return the task at the specified position
   */
  public abstract Task getTask(int index);

  /**
   * Return the task with the specified ID for an activity
   * @param taskId the given id
   * @return the task with the specified ID
   */
  public abstract Task getTask(String taskId);

  /**
   * Return all tasks that are defined for this activity
   * @return all tasks that are defined for this activity
   */
  public abstract Task[] getTasks();

  /**
   * Return true if the activity allows to select a transition by the user at runtime, otherwise return false
   * @return true if the activity allows to select a transition by the user at runtime, otherwise return false
   */
  public abstract boolean isUserSelectsTransitionEnabled();

  /**
   * Answers whether this activity contains local documentation (in any language).
   * @return true if there is local documentation for this activity.
   */
  @Override
  public abstract boolean hasLocalDocumentation();

  public abstract boolean hasOutgoingTransitions();

  public abstract boolean hasTransitionsToInteractiveActivities();

  /**
   * Sets the documentation of the activity in the given language
   * @param language the given language
   * @param textForLanguage the documentation
   */
  @Override
  @oracle.bpm.component.metadata.Exclude
  public abstract void setDocumentation(Locale language, String textForLanguage);

  /**
   * Set the activity's documentation strings.
   * @param documentations the documentation strings
   */
  @oracle.bpm.component.metadata.Exclude
  public abstract void setDocumentationMap(LocaleStringMap documentations);

  /**
   * Return the activity's documentation strings
   * @return the documentation strings
   */
  @oracle.bpm.component.metadata.Exclude
  public abstract LocaleStringMap getDocumentationMap();

  /**
   * Return variable value for the specified variable ID and locale
   * @param id     the given variable ID
   * @param locale the given locale
   * @return the variable value
   * @throws InvalidVariableIdException
   *          if variable ID is invalid
   */
  public abstract Object getVar(String id, Locale locale) throws InvalidVariableIdException;

  /**
   * Return all variables defined for this activity
   * @return all variables defined for this activity
   */
  public abstract VarDefinition[] getVars();

  /**
   * Answers whether this activity may be grabbed by the specified activity.
   * @param grabber the activity to check for.
   * @return true when this activity can be grabbed by the specified activity.
   */
  public abstract boolean canBeGrabbedBy(Activity grabber);

  /**
   * Answers whether this activity is visible by the specified participant.
   * @param participant the participant to check for.
   * @return true when this activity is visible by the  specified participant.
   */
  public abstract boolean canBeSeenByParticipant(Participant participant);

  /**
   * Answers whether this activity is visible by the specified role.
   * @param role the role to check for.
   * @return true when this activity is visible by the  specified role.
   */
  public abstract boolean canBeSeenByRole(String role);

  /**
   * Answers whether this activity may grab the specified activity.
   *
   * @param activityToGrabId the activity id of the activity to grab
   * @return true when this activity can grab the specified activity.
   */
  public abstract boolean canGrab(String activityToGrabId);

  /**
   * Answers whether this activity contains local documentation in a certain language.
   * @param locale the language to check for
   * @return true if this activity contains local documentation in the given language.
   */
  @Override
  public abstract boolean containsDocumentation(Locale locale);

  /**
   * Builds a processId out of the activityId
   * @param activityId the id of the Activity
   * @return the process id, an empty string if the activity id has no separator
   */
  public static String getProcessId(String activityId) {

    // The id is read as "<process>/<activity>@<organization>": the last "/" ends the process part
    // and the first "@" starts the organization part. For example, "Sales/Approve@Acme" gives
    // "Sales@Acme", "Sales/Approve" gives "Sales", and an id with no "/" gives "". A null id
    // throws NullPointerException.
    int index = activityId.lastIndexOf(NAME_SEPARATOR);
    int organizationIndex = activityId.indexOf('@');

    // The organization suffix is put back after the process part, so the result has the same
    // "<id>@<organization>" shape that makeId splits apart.
    return index == -1 ? "" : (organizationIndex == -1 ? (activityId.substring(0, index))
      : (activityId.substring(0, index) + '@' + activityId.substring(organizationIndex + 1)));

  }

  /**
   * Builds a activityName out or the activityId
   * @param activityId the activity id
   * @return the activity name
   */
  public static String getActivityName(String activityId) {

    // Inverse of the name part of makeId. For example, "Sales/Approve@Acme" gives "Approve". When
    // there is no "/", lastIndexOf returns -1, so the name starts at index 0 and the whole id
    // before "@" is returned.
    int index = activityId.indexOf('@');
    // Activity name should not contain organization part of the id
    if (index > -1) {
      // Requires the "@" to come after the last "/"; otherwise the end index is smaller than the
      // start and substring throws StringIndexOutOfBoundsException.
      return activityId.substring(activityId.lastIndexOf(NAME_SEPARATOR) + 1, index);
    }
    return activityId.substring(activityId.lastIndexOf(NAME_SEPARATOR) + 1);
  }

  /**
   * Builds an Activityid out of the processid and the name
   * @param processId    the id of the process
   * @param activityName the name of the Activity
   * @return the Activity ID
   */
  public static String makeId(String processId, String activityName) {

    // Only the first "@" splits the process id. For example, "Sales@Acme" and "Approve" give
    // "Sales/Approve@Acme", so the organization always stays at the end of the id. getProcessId
    // and getActivityName rely on that order.
    int organizationSeparatorIndexOf = processId.indexOf('@');

    if (organizationSeparatorIndexOf != -1) {
      return (processId.substring(0, organizationSeparatorIndexOf) + NAME_SEPARATOR + activityName + '@' +
              processId.substring(organizationSeparatorIndexOf + 1));
    } else {
      // Without an organization, the result is just "<process>/<activity>"; for example
      // "Sales/Approve".
      return processId + NAME_SEPARATOR + activityName;
    }
  }

    /**
     * Type of the activity
     */
    @Override
    public int getType() {
        // Overridden only to attach the documentation; the value comes from the superclass
        // unchanged.
        return super.getType();
    }
    public void setIsDefaultRevision (boolean defaultRevision)
    {

    }
    /**
     * Public and mutable, so it can be set either directly or through setCategory. It is null
     * until set.
     */
    public String category = null;

    public void setCategory (String category)
    {
        this.category =  category;
    }
    public String getCategory ()
    {
        return category;
    }
    public boolean isIsDefaultRevision()
    {
        return false;
    }
}
