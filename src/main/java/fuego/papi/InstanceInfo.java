/*
 * Describes one thread of a process instance for callers, with identity and creation data held in
 * protected fields that a subclass fills and everything else, such as variables, tasks, activity
 * and status, left abstract. Only the numeric identity getters and getCreationTime read those
 * fields directly; getProcessId, getParticipantId and getRoleId are abstract even though
 * same-named data sits in fields. Task queries take a task number, and variable lookups come in
 * overloads with and without a locale. Filters call getVariable(String) when matching and sorting
 * instances.
 */
package fuego.papi;

import fuego.papi.collections.InstanceActivityPair;
import fuego.papi.exception.InvalidVariableIdException;

import java.io.Serializable;
import java.util.Locale;

import oracle.bpm.lang.Time;

/**
 * One thread (copy) of a process instance, identified by process id, instance number and thread
 * number. The fields are set by the subclass that the engine or a utility hands out.
 */
public abstract class InstanceInfo implements Serializable {

  /**
   * Fixes the serialized form's version, so streams written before a field change still read as
   * this class.
   */
  private static final long serialVersionUID = -2118604557473016934L;

  protected int processIn;
  protected String processId;
  protected int instanceIn;
  protected int threadIn;
  protected String authorId;
  protected String ownerId;
  protected Time creationTime_d;
  protected String participantId_d;
  protected String roleId;

  public int getProcessIn() {
    return processIn;
  }

  public int getInstanceIn() {
    return instanceIn;
  }

  public int getThreadIn() {
    return threadIn;
  }

  /**
   * Returns the field as set by the subclass, null until one assigns it.
   */
  public Time getCreationTime() {
    return creationTime_d;
  }

  public abstract int getPriority();

  /**
   * The locale overload lets a subclass render a variable's value for that locale; FilterImpl uses
   * the overload without one.
   */
  public abstract Object getVariable(String varId, Locale locale);

  public abstract Object getVariable(String varId);

  /**
   * Deprecated; getActivityId and getActivityName give activity data without the Activity object.
   */
  @Deprecated
  public abstract Activity getActivity();

  public abstract boolean isActivityCompleted();

  public abstract Time getActivityDeadline();

  public abstract String getActivityId();

  public abstract String getActivityName();

  public abstract int getAuthor();

  /**
   * The label of the process version this instance runs in.
   */
  public abstract String getLabel();

  public abstract String getAuthorId();

  public abstract String getOwner();

  public abstract boolean isCompleted();

  public abstract Time getDeadline();

  public abstract String getDescription();

  public abstract boolean isException();

  public abstract boolean isExecuting();

  public abstract boolean isGrabbed();

  public abstract String getId();

  public abstract int getInternalState();

  public abstract int getNumberOfThreads();

  public abstract int getParentThreadIn();

  public abstract String getParticipantId();

  public abstract int getParticipantIn();

  public abstract boolean isPending();

  public abstract int getPendingTaskIn();

  public abstract Time getProcessDeadline();

  public abstract String getProcessId();

  public abstract Time getReceptionTime();

  public abstract String getRoleId();

  public abstract int getRoleIn();

  public abstract boolean isRunning();

  public abstract boolean isSelected();

  public abstract InstanceActivityPair getInstanceActivityPair();

  public abstract int getTaskCount();

  /**
   * These per-task methods all take the same task number, with getTaskCount giving how many tasks
   * the instance reports.
   */
  public abstract int getTaskIn(int taskNumber);

  public abstract int getTaskInternalStatus(int taskNumber);

  public abstract String getTaskLastExecutionParticipant(int taskNumber);

  public abstract Time getTaskLastExecutionTime(int taskNumber);

  public abstract String getTaskParticipantId(int taskNumber);

  public abstract int getTaskRetryCounter(int taskNumber);

  public abstract boolean isTaskRunning(int taskNumber);

  public abstract boolean isTaskSelected(int taskNumber);

  public abstract String getTaskStatusDescription(int taskNumber, Locale locale);

  public abstract boolean isTaskValid(int taskNumber);

  public abstract Task getTask(int id);

  public abstract Task getTask(String id);

  public abstract boolean isTaskCompleted(int taskNumber);

  public abstract Task[] getTasks();

  public abstract void invalidateTask(int taskNumber);

  /**
   * Deprecated counterparts of getVariable, with the same two overloads.
   */
  @Deprecated
  public abstract Object getVar(String varId, Locale locale);

  @Deprecated
  public abstract Object getVar(String varId);

  /**
   * Unlike getVariable, the external and normal lookups declare InvalidVariableIdException for an
   * id they cannot resolve.
   */
  public abstract Object getExternalVariable(String varId, Locale locale) throws InvalidVariableIdException;

  public abstract Object getExternalVariable(String varId) throws InvalidVariableIdException;

  public abstract Object getNormalVariable(String varId) throws InvalidVariableIdException;

  public abstract boolean hasPendingTasks();

  public abstract boolean hasRepeatableTasks();

  public abstract boolean isAborted();

  /**
   * getStatus gives the status as a number, and getStatusDescription gives its text in a locale.
   */
  public abstract int getStatus();

  public abstract String getStatusDescription(Locale locale);

  public abstract boolean isSuspended();

  public abstract int getMainThreadRealState();
}
