package fuego.papi.utils;

import fuego.papi.Activity;
import fuego.papi.InstanceInfo;
import fuego.papi.OperationException;
import fuego.papi.Task;
import fuego.papi.VarDefinition;
import fuego.papi.collections.InstanceActivityPair;
import fuego.papi.collections.InstanceInfoList;
import fuego.papi.exception.InvalidVariableIdException;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import oracle.bpm.collections.lists.StringList;
import oracle.bpm.component.metadata.Exclude;
import oracle.bpm.lang.Time;

/**
 * A process instance seen as one item over its threads. The thread with the lowest thread number
 * is the main thread and is kept in instance. Queries either return true when any thread matches,
 * merge values across threads, or read the main thread alone.
 */
public class ProcessInstance extends fuego.papi.InstanceInfo {
    private InstanceInfo instance;
    private Map<Integer, InstanceInfo> threads;
    private static final long serialVersionUID = 3590780998670132023L;

    private ProcessInstance(Collection<InstanceInfo> instances) {
        // An empty collection is rejected here, because addThread would otherwise leave instance
        // null and fail when it reads the main thread's state.
        if (instances == null || instances.size() < 1) {
            throw new IllegalArgumentException("A ProcessInstance must contains at least one InstanceInfo");
        }
        this.threads = new TreeMap<Integer, InstanceInfo>();

        // instance is still null here, so addThread picks the main thread from the collection
        // itself and copies its fields.
        addThread(instances);
    }

	/**
	 * Create a ProcessInstance without thread.
	 * 
	 * @param instance The instance info of the main thread
	 * @return The process instance
	 */
    public static ProcessInstance create(InstanceInfo instance) {
        return new ProcessInstance(InstanceInfoList.create(new fuego.papi.InstanceInfo[] { instance }));
    }

	/**
	 * Create a process instance with threads.
	 * 
	 * @param instances the threads, including the parent thread.
	 * @return The process instance
	 */
    public static ProcessInstance create(Collection<InstanceInfo> instances) {
        return new ProcessInstance(instances);
    }

	/**
	 * Add a thread to this process instance.
	 * 
	 * @param instance The thread instance info to add
	 * @return This process intance with added thread.
	 */
    public ProcessInstance addThread(InstanceInfo instance) {
        // A thread belongs here only if it has the same process id (ignoring case) and the same
        // instance number as the main thread.
        if (!this.instance.getProcessId().equalsIgnoreCase(instance.getProcessId())
                || this.instance.getInstanceIn() != instance.getInstanceIn()) {
            throw new IllegalArgumentException("The given instance is not a thread of the ProcessInstance.");
        }
        // A lower thread number takes over as main thread. The old main thread moves into the map,
        // and the new one is added as addThread(Collection) adds a main thread. Equal or higher
        // numbers go to the map, and an existing entry with the same number is replaced.
        if (this.instance.getThreadIn() > instance.getThreadIn()) {
            this.threads.put(this.instance.getThreadIn(), this.instance);
            addThread(InstanceInfoList.create(new fuego.papi.InstanceInfo[] { instance }));
        } else {
            threads.put(instance.getThreadIn(), instance);
        }
        return this;
    }

	/**
	 * Add a list of threads (InstanceInfo).
	 * 
	 * @param instances The list of threads to add (InstanceInfo).
	 * @return The process instance
	 */
    public ProcessInstance addThread(Collection<InstanceInfo> instances) {
        // Starts from the current main thread. It is null only when called from the constructor,
        // and then the first element seeds it.
        InstanceInfo instance = this.instance;
        // Threads collect in a local map, so a mismatching element throws before this object
        // changes.
        Map<Integer, InstanceInfo> newThreads = new TreeMap<Integer, InstanceInfo>();
        for (InstanceInfo instanceInfo : instances) {
            if (instance == null) {
                instance = instanceInfo;
            } else {
                if (!instance.getProcessId().equalsIgnoreCase(instanceInfo.getProcessId())
                        || instance.getInstanceIn() != instanceInfo.getInstanceIn()) {
                    throw new IllegalArgumentException("The given instance is not a thread of the ProcessInstance.");
                }
                // Tracks the lowest thread number seen. For example, threads 3, 1 and 2 end with
                // thread 1 as main thread.
                if (instance.getThreadIn() > instanceInfo.getThreadIn()) {
                    instance = instanceInfo;
                }
            }

            // Every element goes into the map, the main thread included. A later element with the
            // same thread number replaces an earlier one.
            newThreads.put(instanceInfo.getThreadIn(), instanceInfo);
        }
        // in these real states of the main thread it is not kept among the threads
        if (instance.getMainThreadRealState() == 5 || instance.getMainThreadRealState() == 0) {
            newThreads.remove(instance.getThreadIn());
        }
        this.instance = instance;
        threads.putAll(newThreads);
        // The inherited fields follow the main thread.
        this.processIn = instance.getProcessIn();
        this.processId = instance.getProcessId();
        this.instanceIn = instance.getInstanceIn();
        this.threadIn = instance.getThreadIn();
        this.authorId = instance.getAuthorId();
        this.ownerId = instance.getOwner();
        this.creationTime_d = instance.getCreationTime();
        this.participantId_d = instance.getParticipantId();
        this.roleId = instance.getRoleId();
        return this;
    }

    public InstanceInfo getRoot() {
        return instance;
    }

	/**
	 * Find the thread using the thread internal number.
	 * 
	 * @param tin the thread internal number.
	 * @return The thread if found otherwise null.
	 * @throws OperationException
	 */
    public InstanceInfo getThread(int tin) throws OperationException {
        // The main thread is matched first, since it may not be in the map. Returns null for an
        // unknown number.
        if (tin == getThreadIn()) {
            return instance;
        } else {
            return threads.get(tin);
        }
    }

	/**
	 * Get a list of threads.
	 * 
	 * @return The list of threads (InstanceInfoList).
	 */
    public InstanceInfoList getThreads() {
        // With no threads in the map, the main thread stands in alone, so the any-thread checks
        // below always see at least one element. Otherwise only the mapped threads are returned.
        if (threads.isEmpty()) {
            return InstanceInfoList.create(new fuego.papi.InstanceInfo[] { instance });
        } else
            return InstanceInfoList.create(threads.values());
    }

    public StringList getActivities() {
        // The case-insensitive set sorts names and merges names that differ only in case, keeping
        // the first spelling. For example, "Review", "approve" and "Approve" give [approve,
        // Review]. Null names are skipped.
        Set<String> activities = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
        if (threads.isEmpty()) {
            if (instance.getActivityName() != null) {
                activities.add(instance.getActivityName());
            }
        } else {
            for (InstanceInfo thread : threads.values()) {
                if (thread.getActivityName() != null) {
                    activities.add(thread.getActivityName());
                }
            }
        }

        return StringList.create(activities);
    }

    public StringList getParticipants() {
        // Same rules as getActivities: sorted, merged ignoring case, nulls skipped.
        Set<String> participants = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);

        if (threads.isEmpty()) {
            if (instance.getParticipantId() != null) {
                participants.add(instance.getParticipantId());
            }
        } else {
            for (InstanceInfo thread : threads.values()) {
                if (thread.getParticipantId() != null) {
                    participants.add(thread.getParticipantId());
                }
            }
        }
        return StringList.create(participants);
    }

    @Override
    public boolean equals(Object object) {
        // Two process instances are equal when they have the same process id (ignoring case) and
        // the same instance number, whatever threads each holds.
        boolean equals = super.equals(object);
        if (!equals) {
            if (object instanceof ProcessInstance) {
                ProcessInstance pi = (ProcessInstance) object;
                equals = getProcessId().equalsIgnoreCase(pi.getProcessId()) && getInstanceIn() == pi.getInstanceIn();
            }
        }
        return equals;
    }

    @Override
    public int hashCode() {
        // The process id is folded to one case, as equals ignores case.
        return (getProcessId().toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT).hashCode() << 16) + getInstanceIn();
    }

    @Override
    public int getPriority() {
        // Starting at 1 gives a result of at least 1 when threads exist. For example, priorities 0
        // and 3 give 3, and priorities 0 and 0 give 1. With no threads, the main thread's priority
        // is returned unchanged.
        int priority = 1;
        if (threads.isEmpty()) {
            return instance.getPriority();
        }
        for (InstanceInfo thread : threads.values()) {
            if (priority < thread.getPriority()) {
                priority = thread.getPriority();
            }
        }
        return priority;
    }

    @Override
    public Object getVariable(String aVarId, java.util.Locale aLocale) {
        return getVariable(aVarId);
    }

    @Override
    public Object getVariable(String aVarId) {
        // check aVarId is predefined variable
        if (aVarId.equals("PREDEFINE_DEADLINE")) {
            return getDeadline();
        }
        if (aVarId.equals("PREDEFINE_PRIORITY")) {
            return getPriority();
        }
        if (aVarId.equals("PREDEFINE_STATUS")) {
            return getStatus();
        }
        if (aVarId.equals("PREDEFINE_RECEIVED TIME")) {
            return getCreationTime();
        }
        if (aVarId.equals("PREDEFINE_ACTIVITY DEADLINE")) {// TODO: implement this per thread
            return null;
        }

        if (aVarId.equals("PREDEFINE_ACTIVITY")) {
            return getActivityId();
        }
        if (aVarId.equals("PREDEFINE_AUTHOR") || aVarId.equals(VarDefinition.AUTHOR_DISPLAYNAME)) {
            return getAuthorId();
        }
        if (aVarId.equals("PREDEFINE_CREATION TIME")) {
            return getCreationTime();
        }
        if (aVarId.equals("PREDEFINE_PARTICIPANT")) {

            // Returned as a StringBuffer, not a String, holding the sorted participants joined by
            // ", ", for example "p1, p2".
            StringBuffer sb = new StringBuffer();
            boolean addComma = false;
            for (String part : getParticipants()) {
                if (addComma) {
                    sb.append(", ");
                } else {
                    addComma = true;
                }
                sb.append(part);
            }
            return sb;
        }

        if (aVarId.equals(VarDefinition.HAS_NOTES)) {
            // True if any thread reports notes. Each thread must return a Boolean; a null would
            // throw NullPointerException on unboxing.
            for (InstanceInfo thread : getThreads()) {
                if (((Boolean) thread.getVariable(VarDefinition.HAS_NOTES)).booleanValue()) {
                    return Boolean.valueOf(true);
                }
            }
            return Boolean.valueOf(false);
        }

        if (aVarId.equals("PREDEFINE_HAS_ATTACHMENTS")) {
            // Same any-thread rule and Boolean requirement as for notes.
            for (InstanceInfo thread : getThreads()) {

                if (((Boolean) thread.getVariable("PREDEFINE_HAS_ATTACHMENTS")).booleanValue()) {
                    return Boolean.valueOf(true);
                }
            }
            return Boolean.valueOf(false);
        }

        // Ordinary variables are read from the main thread only.
        return instance.getVariable(aVarId);
    }

    /**
     * Not implemented
     */
    @Override
    @Deprecated
    public Activity getActivity() {
        throw new UnsupportedOperationException("Method not supported in this version.");
    }

    @Override
    public boolean isActivityCompleted() {
        // TODO investigate getActivityCompleted
        return isCompleted();
    }

    @Override
    public Time getActivityDeadline() {
        return getDeadline();
    }

    @Override
    public String getActivityId() {
        // Joins the sorted activity names with ", ". Gives an empty string when no thread has an
        // activity name.
        StringBuilder stringBuffer = new StringBuilder();
        boolean addComma = false;
        for (String activity : getActivities()) {
            if (addComma) {
                stringBuffer.append(", ");
            } else {
                addComma = true;
            }
            stringBuffer.append(activity);
        }
        return stringBuffer.toString();
    }

    @Override
    public String getActivityName() {
        return getActivityId();
    }

    @Override
    public int getAuthor() {
        // TODO investigate author
        return instance.getAuthor();
    }

    @Override
    public String getLabel() {
        // TODO investigate label
        return null;
    }

    @Override
    public String getAuthorId() {
        // TODO investigate author
        return instance.getAuthorId();
    }

    @Override
    public String getOwner() {
        // TODO investigate owner
        return instance.getOwner();
    }

    @Override
    public boolean isCompleted() {
        // TODO investigate completed
        return instance.isCompleted();
    }

    /**
     * The process deadline of the main thread. getActivityDeadline returns the same value.
     */
    @Override
    public Time getDeadline() {
        return getProcessDeadline();
    }

    @Override
    public String getDescription() {
        return instance.getDescription();
    }

    /**
     * True as soon as one thread is in exception.
     */
    @Override
    public boolean isException() {
        for (InstanceInfo thread : getThreads()) {
            if (thread.isException()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isExecuting() {
        for (InstanceInfo instanceInfo : getThreads()) {
            if (instanceInfo.isExecuting()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean isGrabbed() {
        for (InstanceInfo instanceInfo : getThreads()) {
            if (instanceInfo.isGrabbed()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public String getId() {
        // TODO investigate getId
        return instance.getId();
    }

    @Override
    @Exclude
    public int getInternalState() {
        // TODO investigate getInternalState
        return instance.getInternalState();
    }

    @Override
    public int getNumberOfThreads() {
        // TODO investigate getNumberOfThreads
        return instance.getNumberOfThreads();
    }

    @Override
    public int getParentThreadIn() {
        // TODO investigate parent
        return instance.getParentThreadIn();
    }

    @Override
    public String getParticipantId() {
        // Same joining as getActivityId, over participant ids.
        StringBuilder stringBuffer = new StringBuilder();
        boolean addComma = false;
        for (String participant : getParticipants()) {
            if (addComma) {
                stringBuffer.append(", ");
            } else {
                addComma = true;
            }
            stringBuffer.append(participant);
        }
        return stringBuffer.toString();
    }

    @Override
    public int getParticipantIn() {
        return -1;
    }

    @Override
    public boolean isPending() {
        for (InstanceInfo instanceInfo : getThreads()) {
            if (instanceInfo.isPending()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int getPendingTaskIn() {
        return -1;
    }

    @Override
    public Time getProcessDeadline() {
        return instance.getProcessDeadline();
    }

    @Override
    public String getProcessId() {
        return instance.getProcessId();
    }

    @Override
    public Time getReceptionTime() {
        return getCreationTime();
    }

    @Override
    public String getRoleId() {
        return null;
    }

    @Override
    public int getRoleIn() {
        return -1;
    }

    @Override
    public boolean isRunning() {
        // A single suspended thread makes the whole instance not running.
        return !isSuspended();
    }

    @Override
    public boolean isSelected() {
        for (InstanceInfo instanceInfo : getThreads()) {
            if (instanceInfo.isSelected()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public InstanceActivityPair getInstanceActivityPair() {
        return instance.getInstanceActivityPair();
    }

    /**
     * Not implemented
     */
    @Override
    public int getTaskCount() {
        // TODO implement tasks manipulation
        return 0;
    }

    /**
     * Not implemented
     */
    @Override
    public int getTaskIn(int taskNumber) {
        // TODO implement tasks manipulation
        return -1;
    }

    /**
     * Not implemented
     */
    @Override
    public int getTaskInternalStatus(int taskNumber) {
        // TODO implement tasks manipulation
        return 0;
    }

    /**
     * Not implemented
     */
    @Override
    public String getTaskLastExecutionParticipant(int taskNumber) {
        // TODO implement tasks manipulation
        return null;
    }

    /**
     * Not implemented
     */
    @Override
    public Time getTaskLastExecutionTime(int taskNumber) {
        // TODO implement tasks manipulation
        return null;
    }

    /**
     * Not implemented
     */
    @Override
    public String getTaskParticipantId(int taskNumber) {
        // TODO implement tasks manipulation
        return null;
    }

    /**
     * Not implemented
     */
    @Override
    public int getTaskRetryCounter(int taskNumber) {
        // TODO implement tasks manipulation
        return 0;
    }

    /**
     * Not implemented
     */
    @Override
    public boolean isTaskRunning(int taskNumber) {
        // TODO implement tasks manipulation
        return false;
    }

    /**
     * Not implemented
     */
    @Override
    public boolean isTaskSelected(int taskNumber) {
        // TODO implement tasks manipulation
        return false;
    }

    /**
     * Not implemented
     */
    @Override
    public String getTaskStatusDescription(int taskNumber, Locale locale) {
        // TODO implement tasks manipulation
        return null;
    }

    /**
     * Not implemented
     */
    @Override
    public boolean isTaskValid(int taskNumber) {
        // TODO implement tasks manipulation
        return false;
    }

    /**
     * Not implemented
     */
    @Override
    public Task getTask(int id) {
        // TODO implement tasks manipulation
        return null;
    }

    @Override
    public fuego.papi.Task getTask(String id) {
        // TODO implement tasks manipulation
        return null;
    }

    @Override
    public boolean isTaskCompleted(int taskNumber) {
        // TODO implement tasks manipulation
        return false;
    }

    /**
     * Not implemented
     */
    @Override
    public Task[] getTasks() {
        // TODO implement tasks manipulation
        return new fuego.papi.Task[0];
    }

    @Override
    public void invalidateTask(int taskNumber) {
        // TODO implement tasks manipulation
    }

    /**
     * Not implemented
     */
    @Override
    @Deprecated
    public Object getVar(String varId, Locale locale) {
        throw new UnsupportedOperationException("Method not supported in this version.");
    }

    /**
     * Delegates to the main thread; the locale is ignored.
     */
    @Override
    public Object getExternalVariable(String varId, Locale locale) throws InvalidVariableIdException {
        return instance.getExternalVariable(varId);
    }

    /**
     * Not implemented
     */
    @Override
    @Deprecated
    public Object getVar(String varId) {
        throw new UnsupportedOperationException("Method not supported in this version.");
    }

    @Override
    public Object getExternalVariable(String var) throws InvalidVariableIdException {
        return instance.getExternalVariable(var);
    }

    @Override
    public Object getNormalVariable(String var) throws InvalidVariableIdException {
        return instance.getNormalVariable(var);
    }

    @Override
    public boolean hasPendingTasks() {
        for (InstanceInfo instanceInfo : getThreads()) {
            if (instanceInfo.hasPendingTasks()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasRepeatableTasks() {
        for (InstanceInfo instanceInfo : getThreads()) {
            if (instanceInfo.hasRepeatableTasks()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isAborted() {
        // TODO complete implementation
        return instance.isAborted();
    }

    @Override
    public int getStatus() {
        // TODO complete implementation
        return instance.getStatus();
    }

    @Override
    public String getStatusDescription(Locale locale) {
        return instance.getStatusDescription(locale);
    }

    @Override
    public boolean isSuspended() {
        // True as soon as one thread is suspended.
        for (InstanceInfo instanceInfo : getThreads()) {
            if (instanceInfo.isSuspended() == true) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int getMainThreadRealState() {
        return instance.getMainThreadRealState();

    }
}
