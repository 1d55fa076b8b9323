// Stand-in for the process execution engine: a thread of an instance as the in-memory engine
// (StandInEngine) hands it out. Not part of the product; test-side code only.
package fuego.papi.standin;

import fuego.papi.Activity;
import fuego.papi.InstanceId;
import fuego.papi.InstanceInfo;
import fuego.papi.ProcessInstanceState;
import fuego.papi.Task;
import fuego.papi.VarDefinition;
import fuego.papi.collections.InstanceActivityPair;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.bpm.lang.Time;

/**
 * One thread of an instance. Status codes are those of ProcessInstanceState: 1 running, 2
 * suspended, 3 exception, 4 aborted, 5 completed.
 */
public class StandInInstance extends InstanceInfo {

  private static final long serialVersionUID = 1L;

  private final String versionLabel;
  private final int parentThreadIn;
  private final String description;
  private final String activity;
  private final int priority;
  private final int status;
  private final Map<String, Object> variables;
  Time receptionTime;
  int numberOfThreads = 1;
  boolean hasAttachments;

  public StandInInstance(String processId, String versionLabel, int instanceIn, int threadIn, int parentThreadIn,
                         String description, String activity, String participantId, String roleId, int priority,
                         int status, Map<String, Object> variables) {
    this.processId = processId;
    this.versionLabel = versionLabel;
    this.instanceIn = instanceIn;
    this.threadIn = threadIn;
    this.parentThreadIn = parentThreadIn;
    this.description = description;
    this.activity = activity;
    this.participantId_d = participantId;
    this.roleId = roleId;
    this.priority = priority;
    this.status = status;
    this.variables = new HashMap<String, Object>(variables);
  }

  void setCreationTime(Time creationTime) {
    this.creationTime_d = creationTime;
  }

  /**
   * Each member built on this helper throws in this stub, whereas the engine's InstanceInfo
   * answers it from the thread's data.
   */
  private static UnsupportedOperationException unsupported(String member) {
    return new UnsupportedOperationException("The stand-in engine does not provide InstanceInfo." + member);
  }

  public int getPriority() {
    return priority;
  }

  public Object getVariable(String varId, Locale locale) {
    return getVariable(varId);
  }

  /**
   * Predefined ids read this thread's own properties; other ids read its variables.
   */
  public Object getVariable(String varId) {
    switch (varId) {
    case "PREDEFINE_INSTANCE NUMBER":
      return instanceIn;
    case "PREDEFINE_PRIORITY":
      return priority;
    case "PREDEFINE_STATUS":
      return status;
    case "PREDEFINE_ACTIVITY":
      return getActivityId();
    case "PREDEFINE_PARTICIPANT":
      return participantId_d;
    case "PREDEFINE_CREATION TIME":
      return creationTime_d;
    case "PREDEFINE_RECEIVED TIME":
      return receptionTime;
    case "PREDEFINE_HAS_ATTACHMENTS":
      return hasAttachments;
    // Notes always read as absent in this stub, whereas the engine answers from the instance's own
    // notes.
    case VarDefinition.HAS_NOTES:
      return false;
    default:
      return variables.get(varId);
    }
  }

  @Deprecated
  public Activity getActivity() {
    throw unsupported("getActivity");
  }

  public boolean isActivityCompleted() {
    return status == 5;
  }

  /**
   * Deadlines are always null here, and the thread never counts as executing, grabbed, pending or
   * selected, whatever its status; the engine reports these from the live instance.
   */
  public Time getActivityDeadline() {
    return null;
  }

  public String getActivityId() {
    return activity == null ? null : Activity.makeId(processId, activity);
  }

  public String getActivityName() {
    return activity;
  }

  public int getAuthor() {
    throw unsupported("getAuthor");
  }

  public String getLabel() {
    return versionLabel;
  }

  public String getAuthorId() {
    return authorId;
  }

  public String getOwner() {
    return ownerId;
  }

  public boolean isCompleted() {
    return status == 5;
  }

  public Time getDeadline() {
    return null;
  }

  public String getDescription() {
    return description;
  }

  public boolean isException() {
    return status == 3;
  }

  public boolean isExecuting() {
    return false;
  }

  public boolean isGrabbed() {
    return false;
  }

  public String getId() {
    return InstanceId.makeId(processId, instanceIn, threadIn);
  }

  public int getInternalState() {
    return status;
  }

  public int getNumberOfThreads() {
    return numberOfThreads;
  }

  public int getParentThreadIn() {
    return parentThreadIn;
  }

  public String getParticipantId() {
    return participantId_d;
  }

  public int getParticipantIn() {
    throw unsupported("getParticipantIn");
  }

  public boolean isPending() {
    return false;
  }

  public int getPendingTaskIn() {
    return -1;
  }

  public Time getProcessDeadline() {
    return null;
  }

  public String getProcessId() {
    return processId;
  }

  public Time getReceptionTime() {
    return receptionTime;
  }

  public String getRoleId() {
    return roleId;
  }

  public int getRoleIn() {
    throw unsupported("getRoleIn");
  }

  public boolean isRunning() {
    return status == 1;
  }

  public boolean isSelected() {
    return false;
  }

  public InstanceActivityPair getInstanceActivityPair() {
    throw unsupported("getInstanceActivityPair");
  }

  /**
   * No tasks are held in this stub, so the count is always 0 and getTasks is empty, unlike the
   * engine, which lists the thread's tasks.
   */
  public int getTaskCount() {
    return 0;
  }

  public int getTaskIn(int taskNumber) {
    throw unsupported("getTaskIn");
  }

  public int getTaskInternalStatus(int taskNumber) {
    throw unsupported("getTaskInternalStatus");
  }

  public String getTaskLastExecutionParticipant(int taskNumber) {
    throw unsupported("getTaskLastExecutionParticipant");
  }

  public Time getTaskLastExecutionTime(int taskNumber) {
    throw unsupported("getTaskLastExecutionTime");
  }

  public String getTaskParticipantId(int taskNumber) {
    throw unsupported("getTaskParticipantId");
  }

  public int getTaskRetryCounter(int taskNumber) {
    throw unsupported("getTaskRetryCounter");
  }

  public boolean isTaskRunning(int taskNumber) {
    throw unsupported("isTaskRunning");
  }

  public boolean isTaskSelected(int taskNumber) {
    throw unsupported("isTaskSelected");
  }

  public String getTaskStatusDescription(int taskNumber, Locale locale) {
    throw unsupported("getTaskStatusDescription");
  }

  public boolean isTaskValid(int taskNumber) {
    throw unsupported("isTaskValid");
  }

  public Task getTask(int id) {
    throw unsupported("getTask");
  }

  public Task getTask(String id) {
    throw unsupported("getTask");
  }

  public boolean isTaskCompleted(int taskNumber) {
    throw unsupported("isTaskCompleted");
  }

  public Task[] getTasks() {
    return new Task[0];
  }

  public void invalidateTask(int taskNumber) {
    throw unsupported("invalidateTask");
  }

  @Deprecated
  public Object getVar(String varId, Locale locale) {
    return getVariable(varId);
  }

  @Deprecated
  public Object getVar(String varId) {
    return getVariable(varId);
  }

  public Object getExternalVariable(String varId, Locale locale) {
    throw unsupported("getExternalVariable");
  }

  public Object getExternalVariable(String varId) {
    throw unsupported("getExternalVariable");
  }

  public Object getNormalVariable(String varId) {
    return variables.get(varId);
  }

  public boolean hasPendingTasks() {
    return false;
  }

  public boolean hasRepeatableTasks() {
    return false;
  }

  public boolean isAborted() {
    return status == 4;
  }

  public int getStatus() {
    return status;
  }

  public String getStatusDescription(Locale locale) {
    return ProcessInstanceState.getDescription(status, locale);
  }

  public boolean isSuspended() {
    return status == 2;
  }

  public int getMainThreadRealState() {
    return status;
  }
}
