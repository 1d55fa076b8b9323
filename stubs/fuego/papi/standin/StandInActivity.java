// Stand-in for the process execution engine: an activity of a process held by the in-memory
// engine (StandInEngine). Not part of the product; test-side code only.
package fuego.papi.standin;

import fuego.papi.Activity;
import fuego.papi.ArgumentSet;
import fuego.papi.Participant;
import fuego.papi.Process;
import fuego.papi.Task;
import fuego.papi.VarDefinition;

import java.util.Locale;

import oracle.bpm.collections.maps.LocaleStringMap;

/**
 * An activity with a name, a label and its type flags; a measurement mark is held the same way.
 */
public class StandInActivity extends Activity {

  private final Process process;
  private final String processId;
  private final String name;
  private final String label;
  private final int in;

  public StandInActivity(Process process, String processId, String name, String label, int type, int in) {
    this.process = process;
    this.processId = processId;
    this.name = name;
    this.label = label;
    this.in = in;
    setType(type);
  }

  private static UnsupportedOperationException unsupported(String member) {
    return new UnsupportedOperationException("The stand-in engine does not provide Activity." + member);
  }

  public String getName() {
    return name;
  }

  public String getActivityName() {
    return name;
  }

  public String getId() {
    return makeId(processId, name);
  }

  public String getProcessId() {
    return processId;
  }

  public Process getProcess() {
    return process;
  }

  public int getIn() {
    return in;
  }

  /**
   * The language is ignored, so every locale gets the one label read from the data file;
   * getLabels, which would give labels per locale, is not provided by this stub.
   */
  public String getLabel(Locale language) {
    return label;
  }

  public String getDescription(Locale locale) {
    return label;
  }

  public String getFolderName() {
    return processId;
  }

  public boolean isLoopActivity() {
    return false;
  }

  public boolean isActive() {
    return true;
  }

  public boolean isAbortEnabled() {
    // This member and every one below it throws UnsupportedOperationException instead of
    // answering, so a caller that reaches them fails in this stub.
    throw unsupported("isAbortEnabled");
  }

  public boolean isAutoCompleteEnabled() {
    throw unsupported("isAutoCompleteEnabled");
  }

  @Deprecated
  public String getDocumentation(Locale locale) {
    throw unsupported("getDocumentation");
  }

  public boolean isInstancePresentation() {
    throw unsupported("isInstancePresentation");
  }

  public boolean isOnline() {
    throw unsupported("isOnline");
  }

  @Deprecated
  public boolean isResaignEnabled() {
    throw unsupported("isResaignEnabled");
  }

  public boolean isReassignEnabled() {
    throw unsupported("isReassignEnabled");
  }

  public boolean hasInstanceAccess() {
    throw unsupported("hasInstanceAccess");
  }

  public ArgumentSet[] getArgumentSets() {
    throw unsupported("getArgumentSets");
  }

  public LocaleStringMap getLabels() {
    throw unsupported("getLabels");
  }

  public String getRole() {
    throw unsupported("getRole");
  }

  public boolean isSelectEnabled() {
    throw unsupported("isSelectEnabled");
  }

  public Activity[] getSourceActivitiesForGrab() {
    throw unsupported("getSourceActivitiesForGrab");
  }

  public boolean isSuspendEnabled() {
    throw unsupported("isSuspendEnabled");
  }

  public Task getTask(int index) {
    throw unsupported("getTask");
  }

  public Task getTask(String taskId) {
    throw unsupported("getTask");
  }

  public Task[] getTasks() {
    throw unsupported("getTasks");
  }

  public boolean isUserSelectsTransitionEnabled() {
    throw unsupported("isUserSelectsTransitionEnabled");
  }

  public boolean hasLocalDocumentation() {
    throw unsupported("hasLocalDocumentation");
  }

  public boolean hasOutgoingTransitions() {
    throw unsupported("hasOutgoingTransitions");
  }

  public boolean hasTransitionsToInteractiveActivities() {
    throw unsupported("hasTransitionsToInteractiveActivities");
  }

  public void setDocumentation(Locale language, String textForLanguage) {
    throw unsupported("setDocumentation");
  }

  public void setDocumentationMap(LocaleStringMap documentations) {
    throw unsupported("setDocumentationMap");
  }

  public LocaleStringMap getDocumentationMap() {
    throw unsupported("getDocumentationMap");
  }

  public Object getVar(String id, Locale locale) {
    throw unsupported("getVar");
  }

  public VarDefinition[] getVars() {
    throw unsupported("getVars");
  }

  public boolean canBeGrabbedBy(Activity grabber) {
    throw unsupported("canBeGrabbedBy");
  }

  public boolean canBeSeenByParticipant(Participant participant) {
    throw unsupported("canBeSeenByParticipant");
  }

  public boolean canBeSeenByRole(String role) {
    throw unsupported("canBeSeenByRole");
  }

  public boolean canGrab(String activityToGrabId) {
    throw unsupported("canGrab");
  }

  public boolean containsDocumentation(Locale locale) {
    throw unsupported("containsDocumentation");
  }
}
