package fuego.papi;

import fuego.papi.attachment.AttachmentStorageType;
import fuego.papi.collections.ActivityList;
import fuego.papi.collections.AttachmentList;
import fuego.papi.collections.InstanceActivityPairSet;
import fuego.papi.collections.InstanceEventList;
import fuego.papi.collections.InstanceInfoList;
import fuego.papi.collections.NoteList;
import fuego.papi.collections.ParticipantList;
import fuego.papi.collections.ProcessIdSet;
import fuego.papi.collections.ProcessList;
import fuego.papi.collections.VarDefinitionList;
import fuego.papi.exception.InvalidVariableIdException;
import fuego.papi.exception.NoPermissionException;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import oracle.bpm.collections.lists.StringList;
import oracle.bpm.component.metadata.Exclude;
import oracle.bpm.lang.DynamicObject;

/**
 * Encapsulates the session with the business process manager.
 * A session ends when the {@link ProcessServiceSession#close()} method is called.
 */
public interface ProcessServiceSession extends Serializable
{
    /**
     * This is a public interface constant next to serialVersionUID, and Java serialization does
     * not read it. It is a compile-time constant, so readers compiled against it keep the old
     * value until they are recompiled.
     */
    public static final long serialCheck = -6715461403140359572L;
    /**
     * Compile-time constants such as this long are copied into the class files of code that reads
     * them. Changing the value therefore reaches other compiled code only after that code is
     * rebuilt. Java serialization reads only a field with exactly this name, looked up on each
     * serialized class itself.
     */
    public static final long serialVersionUID = 5244673774523246933L;

    public ProcessService getProcessService();


    /**
     * @deprecated Use instead {@link ProcessServiceSession#processesGetGlobalActivities(ProcessIdSet processIds, int mode, boolean includeAll)}
     */
    @Deprecated
    public Activity[] getGlobalActivities(Process[] processes, int mode, boolean restrictToParticipant)
            throws BatchOperationException;
    /**
     * Takes a ProcessIdSet where the deprecated overloads took Process[] or String[]. It returns
     * an ActivityList in place of Activity[].
     */
    public ActivityList processesGetGlobalActivities(ProcessIdSet processIds, int mode, boolean restrictToParticipant)
            throws BatchOperationException;

    /**
     * @deprecated Use instead {@link ProcessServiceSession#processesGetGlobalActivities(ProcessIdSet processIds)}
     */
    @Deprecated
    public Activity[] getGlobalActivities(Process[] processes)
            throws BatchOperationException;
    /**
     * Shortest form. It has neither mode nor restrictToParticipant, and the signature does not say
     * which values it applies.
     */
    public ActivityList processesGetGlobalActivities(ProcessIdSet processIds)
            throws BatchOperationException;


    /**
     * Middle form with restrictToParticipant but no mode argument.
     */
    public ActivityList processesGetGlobalActivities(ProcessIdSet processIds, boolean restrictToParticipant)
            throws BatchOperationException;

    /**
     * Returns applications as an ActivityList, the same list type the global-activity lookups
     * return.
     */
    public ActivityList processesGetApplications(ProcessIdSet processIds)
            throws BatchOperationException;
    /**
     * Retrieves the list of custom applications defined in the organization.
     * @return
     * @throws BatchOperationException
     */
    public List<CustomAppBean> processesGetCustomApplications()
            throws BatchOperationException;

    /**
     * Declares OperationException, while processesGetCustomApplications declares
     * BatchOperationException.
     */
    public void upsertCustomApplication(CustomAppBean customApp) throws
        OperationException;
    
    /**
     * The id is a boxed Integer, so a null id compiles; the signature leaves that case to the
     * implementation.
     */
    public void deleteCustomApplication(Integer id) throws
        OperationException;
    
    /**
     * @param processIds
     * @param mode
     * @param restrictToParticipant
     * @return
     * @throws BatchOperationException
     * @deprecated Use instead
     * {@link ProcessServiceSession#processesGetGlobalActivities(ProcessIdSet, int, boolean)}
     * @throws OperationException
     */
    @Deprecated
    public Activity[] getGlobalActivities(String processIds[], int mode, boolean restrictToParticipant)
            throws BatchOperationException, OperationException;


    /**
     * @param processIds
     * @return
     * @throws BatchOperationException
     * @throws OperationException
     * @deprecated Use instead
     * {@link ProcessServiceSession#processesGetGlobalActivities(ProcessIdSet)}
     */
    @Deprecated
    public Activity[] getGlobalActivities(String processIds[])
            throws BatchOperationException, OperationException;


    /**
     * String-id form. A null literal argument is ambiguous against the InstanceInfo overload and
     * needs a cast.
     */
    public boolean instanceHasAttachments(String instanceId)
            throws OperationException;

    /**
     * InstanceInfo form. Unlike the instanceCanBe family, it still declares OperationException.
     */
    public boolean instanceHasAttachments(InstanceInfo instance)
            throws OperationException;

    /**
     * String-id form. A null literal argument needs a cast to choose between the two overloads.
     */
    public boolean instanceHasNotes(String instanceId)
            throws OperationException;

    /**
     * InstanceInfo form, declaring OperationException like its String overload.
     */
    public boolean instanceHasNotes(InstanceInfo instance)
            throws OperationException;

    /**
     * @deprecated Use
     * {@link ProcessServiceSession#participantEnableMailReception(boolean)} is recommended
     * instead
     * @param enabled
     * @throws OperationException
     */
    @Deprecated
    public void setCanReceiveMail(boolean enabled)
            throws OperationException;

    /**
     * Updates the flag that indicates whether the participant of the session
     * will receive mails for the work items assigned to it or not.
     *
     * @param enabled The flag value ( true for receiving email).
     * @throws OperationException
     */
    public void participantEnableMailReception(boolean enabled)
            throws OperationException;

    /**
     * @deprecated Use
     * {@link ProcessServiceSession#participantChangePasswordEnabled() } is recommended
     * instead
     * Return a flag that indicates whether the participant or engine supports change password or not.
     *
     * @throws OperationRuntimeException
     */
    @Deprecated
    public boolean isChangeParticipantPasswordSupported()
            throws OperationRuntimeException;

    /**
     * Declares OperationRuntimeException, the same as the deprecated
     * isChangeParticipantPasswordSupported it replaces, so callers of either handle the same type.
     */
    public boolean participantChangePasswordEnabled()
            throws OperationRuntimeException;


    /**
     * Gets the list of participants who was delegate by activity.
     *
     * @param instanceStamp
     * @return The list of user ids.
     * @throws BatchOperationException
     * @throws OperationException
     * @deprecated Use {@link ProcessServiceSession#instanceGetParticipants(String, String, ParticipantFor, String, int)}.
     */
    @Deprecated
    public List getDelegateParticipants(InstanceStamp instanceStamp)
            throws OperationException, BatchOperationException;

    /**
     * Return a list of instances that can be grabbed by the participant.
     *
     * @return A list of instances.
     */
    public InstanceInfoList activityGetGrabbableInstances(String processId, String activityId)
            throws OperationException, BatchOperationException;

    /**
     * Activity form of activityGetGrabbableInstances. The Activity stands in for the separate
     * process and activity ids.
     */
    public InstanceInfoList activityGetGrabbableInstances(Activity activity)
            throws OperationException, BatchOperationException;

    /**
     * Deprecated with no named replacement. The stamp is passed as a plain String here, while the
     * deprecated List-returning methods took an InstanceStamp object.
     */
    @Deprecated
    public ParticipantList instanceGetParticipants(String stamp, ParticipantFor pFor) throws OperationException, BatchOperationException;

    /**
     * Deprecated. It lacks the aid and tid arguments of the five-argument overload.
     */
    @Deprecated
    public ParticipantList instanceGetParticipants(String pid, String iid, ParticipantFor pFor) throws OperationException, BatchOperationException;

    /**
     * Full form of instanceGetParticipants, and the one getDelegateParticipants names as its
     * replacement. aid and tid narrow the lookup beyond process and instance ids.
     */
    public ParticipantList instanceGetParticipants(String pid, String iid, ParticipantFor pFor, String aid, int tid) throws OperationException, BatchOperationException;

    /**
     * Takes the already-loaded InstanceInfo in place of process and instance ids. A null first
     * argument is ambiguous against the String overloads and needs a cast.
     */
    public ParticipantList instanceGetParticipants(InstanceInfo instance, ParticipantFor pFor) throws OperationException, BatchOperationException;

    /**
     * Deprecated without a named replacement. The non-deprecated form below adds aid and tid.
     */
    @Deprecated
    public ParticipantList instancesGetParticipants(InstanceActivityPairSet pairs, ParticipantFor pFor) throws OperationException, BatchOperationException;

    /**
     * Batch form over InstanceActivityPairSet. It can fail with BatchOperationException as well as
     * OperationException.
     */
    public ParticipantList instancesGetParticipants(InstanceActivityPairSet pairs, ParticipantFor pFor, String aid, int tid) throws OperationException, BatchOperationException;

    
    /**
     * Finishes the check out process for an attachment.
     *
     * @param attachment The attachment object.
     * @param comment The comment to add to the attachment.
     * @param workingFile The local file.
     * @throws OperationException
     */
    public void attachmentCheckIn(Attachment attachment, String comment, File workingFile)
            throws OperationException;

    /**
     * Finishes the check out process for an attachment.
     *
     * @param attachmentId The attachment id.
     * @param comment The comment to add to the attachment.
     * @param workingFile The local file.
     * @throws OperationException
     */
    public void attachmentCheckIn(String attachmentId, String comment, File workingFile)
            throws OperationException;

    /**
     * Starts the check out process for an attachment.
     *
     * @param att The attachment object.
     * @param comment The comment to add to the attachment.
     * @throws OperationException
     */
    public void attachmentCheckOut(Attachment att, String comment)
            throws OperationException;
   
    /**
     * Gets the active process id.
     *
     * @param processName The process name.
     * @return The process id of the active process.
     * @deprecated Use instead {@link ProcessServiceSession#processGetActiveVersion(String processName)}
     */
    @Deprecated
    public String getActiveProcessId(String processName);
    /**
     * Replaces getActiveProcessId and, like it, declares no checked exception. An unknown name
     * must be reported through the return value or an unchecked exception.
     */
    public String processGetActiveVersion(String processName);

    /**
     * Gets the list of active process Ids for a given view.
     *
     * @param view The view object.
     * @return The array of process ids.
     * @deprecated This method is deprecated
     */
    @Deprecated
    public String[] getActiveProcessIdsByView(View view);
    
    
    /**
     * Gets the documentation of an activity.
     *
     * @param activityId The activity name identifies the process diagram node.
     * @param locale The locate to be used when retrieving the documentation.
     * @return The documentation of the activity.
     * @throws OperationException
     * @deprecated Use instead
     * {@link ProcessServiceSession#activityGetDocumentation(String, String, Locale)}
     */
    @Deprecated
    public String getActivityDocumentation(String activityId, Locale locale)
            throws OperationException;
    /**
     * Takes the process id in addition to the activity id the deprecated getActivityDocumentation
     * took.
     */
    public String activityGetDocumentation(String processId, String activityId, Locale locale)
            throws OperationException;
    /**
     * Activity form of activityGetDocumentation. The locale choice is left to the caller.
     */
    public String activityGetDocumentation(Activity activity, Locale locale)
            throws OperationException;

    /**
     * Gets the activity for a view.
     *
     * @param activityView The activity view.
     * @return The ids of the activity, if exists, null otherwise.
     * @deprecated Use instead {@link ProcessServiceSession#viewGetActivity(ActivityView activityView)}
     */
    @Deprecated
    public Activity getActivityForView(ActivityView activityView);
    @Deprecated
    public ActivityList viewGetActivity(ActivityView activityView);

    /**
     * Gets the available versions for a given process.
     *
     * @param processName The process name.
     * @return The array of avaliable process version.
     * @deprecated Use instead this methid
     * {@link ProcessServiceSession#processGetAllVersions(String processName)}.
     */
    @Deprecated
    public String[] getAllProcessVersions(String processName);

    /**
     * Gets the available versions for a list of process names.
     *
     * @param processNames The list of process names.
     * @return The list of avaliable versions for all processes.
     * @deprecated Use instead
     * {@link ProcessServiceSession#processesGetAllVersions(ProcessIdSet processIds)}.
     */
    @Deprecated
    public String[] getAllProcessVersions(String processNames[]);

    
    /**
     * Returns a StringList where the deprecated getAllProcessVersions(String) returned String[].
     */
    public StringList processGetAllVersions(String processName);
    /**
     * Takes a ProcessIdSet where the deprecated overload took a String array of names.
     */
    public StringList processesGetAllVersions(ProcessIdSet pids);

    /**
     * Gets the applications of a specific view.
     *
     * @param fuegoView A view of type {@link ApplicationsView applications view}
     * @return The list of activities that corresponds to the applications.
     * @throws BatchOperationException
     * @throws OperationException
     * @deprecated Use instead {@link ProcessServiceSession#viewGetApplications(ApplicationsView fuegoView)}
     */
    @Deprecated
    public Activity[] getApplicationsByView(ApplicationsView fuegoView)
            throws OperationException, BatchOperationException;
    /**
     * Typed ApplicationsView form of viewGetApplications.
     */
    public ActivityList viewGetApplications(ApplicationsView fuegoView)
            throws OperationException, BatchOperationException;
    /**
     * Id form of viewGetApplications. A null literal argument needs a cast to pick between the two
     * overloads.
     */
    public ActivityList viewGetApplications(String viewId)
            throws OperationException, BatchOperationException;

    
    /**
     * Gets an attachment
     *
     * @param attachmentId The attachment id.
     * @return The attachment object.
     * @throws OperationException
     * @deprecated use instead {@link ProcessServiceSession#attachmentGet(String attachmentId)}
     */
    @Deprecated
    public Attachment getAttachment(String attachmentId)
            throws OperationException;
    /**
     * Replacement for getAttachment. It has the same argument and exception, so the swap is one
     * for one.
     */
    public Attachment attachmentGet(String attachmentId)
            throws OperationException;

    
    /**
     * Gets the last version of an attachment.
     *
     * @param attachmentId The attachment name.
     * @return The last version of the attachment.
     * @throws OperationException
     * @deprecated use instead {@link ProcessServiceSession#attachmentGetLastVersion(String attachmentId)}
     */
    @Deprecated
    public Attachment getAttachmentLastVersion(String attachmentId)
            throws OperationException;
    /**
     * Separate from attachmentGet. Callers needing the newest version call this one, not
     * attachmentGet.
     */
    public Attachment attachmentGetLastVersion(String attachmentId)
            throws OperationException;

    
    /**
     * Gets all versions of an attachment.
     *
     * @param attachmentId The attachment id.
     * @return The list of attachment objects.
     * @throws OperationException
     * @deprecated Use instead {@link ProcessServiceSession#attachmentGetAllVersions(String attachmentId)}
     */
    @Deprecated
    public Attachment[] getAttachmentVersions(String attachmentId)
            throws OperationException;
    /**
     * Returns an AttachmentList where the deprecated getAttachmentVersions returned Attachment[].
     */
    public AttachmentList attachmentGetAllVersions(String attachmentId)
            throws OperationException;

    
    /**
     * Gets the attachments of a instance.
     *
     * @param instanceId The activity instance id.
     * @return The list of attachment objects.
     * @throws OperationException
     * @deprecated Use instead {@link ProcessServiceSession#instanceGetAttachments(String instanceId)}
     */
    @Deprecated
    public Attachment[] getAttachmentsByInstance(String instanceId)
            throws OperationException;
    /**
     * String-id form. A null literal argument needs a cast against the InstanceInfo overload.
     */
    public AttachmentList instanceGetAttachments(String instanceId)
            throws OperationException;
    /**
     * InstanceInfo form of instanceGetAttachments, declaring OperationException.
     */
    public AttachmentList instanceGetAttachments(InstanceInfo instance)
            throws OperationException;
    
    
    /**
     * Gets the attachments list of a view result.
     *
     * @param fuegoView The view object.
     * @return The list of attachment objects.
     * @throws BatchOperationException
     * @deprecated Use instead {@link ProcessServiceSession#viewGetAttachments(AttachmentsView fuegoView)}
     */
    @Deprecated
    public Attachment[] getAttachmentsByView(AttachmentsView fuegoView)
            throws BatchOperationException;
    /**
     * Declares only BatchOperationException, like the deprecated getAttachmentsByView.
     */
    public AttachmentList viewGetAttachments(AttachmentsView fuegoView)
            throws BatchOperationException;


    /**
     * @deprecated Use instead
     * {@link ProcessServiceSession#instancesGetBookmarks()}
     */
    @Deprecated
    public String[] getBookmarks()
            throws OperationException;
    
    /**
     * Returns a StringList where the deprecated getBookmarks returned String[]. It still throws
     * OperationException.
     */
    public StringList instancesGetBookmarks()
            throws OperationException;
    

    /**
     * Gets the calendar object of this session.
     *
     * @return The calendar object for this session.
     * @deprecated Use instead {@link ProcessServiceSession#participantCalendar()}.
     */
    @Deprecated
    public Calendar getCalendar();
    /**
     * Replaces getCalendar, which declared no checked exception. Callers moving to this method
     * must now handle OperationException.
     */
    public Calendar participantCalendar()
            throws OperationException;

    /**
     * Gets the sub views of a view.
     *
     * @param id The view id.
     * @return The list of views of this view.
     * @deprecated User instead {@link ProcessServiceSession#viewGetChildren(String id)}
     */
    @Deprecated
    public Map getChildrenViews(String id);
    /**
     * Typed Map<String, View> replacing the raw Map of getChildrenViews. Callers no longer cast
     * values.
     */
    public Map<String,View> viewGetChildren(String id);

    /**
     * Gets the consult of an activity instance.
     *
     * @param id The consult id.
     * @return The consult of an activity instance.
     * @throws OperationException
     * @deprecated Use instead {@link ProcessServiceSession#instanceGetLastConsult(String instanceId)}
     */
    @Deprecated
    public Consult getConsult(String id)
            throws OperationException;
    /**
     * Replaces getConsult(String id), whose argument was a consult id. This one takes an instance
     * id, so migrating callers must pass a different value, not the same string.
     */
    public Consult instanceGetLastConsult(String instanceId)
            throws OperationException;
    /**
     * InstanceInfo overload of instanceGetLastConsult. It still declares OperationException.
     */
    public Consult instanceGetLastConsult(InstanceInfo instance)
            throws OperationException;
    
    
    /**
     * Gets the list of consults.
     *
     * @return The list of consults.
     * @throws OperationException
     * @deprecated Use instead {@link ProcessServiceSession#instancesGetConsults()}
     */
    @Deprecated
    public String[] getConsults()
            throws OperationException;
    /**
     * Returns a StringList where the deprecated getConsults returned String[].
     */
    public StringList instancesGetConsults()
            throws OperationException;

    /**
     * Modifies the default order for all views. Use this method when you need to
     * modify the view order and the user don't want specify it.
     *
     * @param columnId The column name to order.
     * @param desc The sort order flag.
     * @throws InvalidVariableIdException If the variable for ordering is not found.
     * @deprecated Use instead {@link ProcessServiceSession#viewsSetDefaultOrder(String columnId, boolean desc)}
     */
    @Deprecated
    public void setDefaultOrderByForViews(String columnId, boolean desc)
            throws InvalidVariableIdException;
    
    /**
     * Throws InvalidVariableIdException when columnId names no known variable, per the deprecated
     * form's documentation.
     */
    public void viewsSetDefaultOrder(String columnId, boolean desc)
            throws InvalidVariableIdException;


    /**
     * @deprecated Use instead
     * {@link ProcessServiceSession#presentationGetDefault(PresentationType type)}.
     * @param type
     * @return
     */
    @Deprecated
    public Presentation getDefaultPresentation(PresentationType type);
    /**
     * Replacement for the PresentationType form of getDefaultPresentation. It declares no checked
     * exception, so failures must come back through the return value or an unchecked exception.
     */
    public Presentation presentationGetDefault(PresentationType type);
    
    /**
     * PresentationType and ViewType overloads share a name and arity. A bare null argument is
     * therefore ambiguous and will not compile without a cast to one of the two types.
     */
    @Deprecated
    public Presentation getDefaultPresentation(ViewType type);
    /**
     * ViewType counterpart of presentationGetDefault(PresentationType). Passing a null literal
     * needs a cast to pick between the two.
     */
    public Presentation presentationGetDefault(ViewType type);

    /**
     * @deprecated Use instead
     * {@link ProcessServiceSession#viewEdit(View view)}
     * @param view The view to edit.
     * @return The editable view.
     * @throws ViewOperationException
     */
     @Deprecated
     public EditableView getEditableView(View view)
            throws ViewOperationException;
     /**
      * Replacement for getEditableView, with the same ViewOperationException.
      */
     public EditableView viewEdit(View view)
            throws ViewOperationException;

    /**
     * @deprecated Use instead {@link ProcessServiceSession#instanceGrabbableFrom(String instanceId)}
     * Gets the activities that can grab an instance.
     *
     * @param instance The instance info.
     * @return The list of activities that can grab the instance.
     * @throws OperationException
     */
    @Deprecated
    public Activity[] getGrabActivitiesForInstance(InstanceInfo instance)
            throws OperationException;
    /**
     * Takes an instance id where the deprecated getGrabActivitiesForInstance took an InstanceInfo.
     */
    public ActivityList instanceGrabbableFrom(String instanceId)
            throws OperationException;
    /**
     * InstanceInfo form of instanceGrabbableFrom, matching the deprecated method's argument.
     */
    public ActivityList instanceGrabbableFrom(InstanceInfo instance)
            throws OperationException;
    
    
    /**
     * @deprecated Use instead {@link ProcessServiceSession#participantHost()}
     * @return
     */
    @Deprecated
    public String getHost();
    
    /**
     * Declares no checked exception, like the deprecated getHost it replaces.
     */
    public String participantHost();

    

    /**
     * @param stamp
     * @return
     * @throws OperationException
     * @deprecated Use instead
     * {@link ProcessServiceSession#processGetInstance(String processId, String instanceId)}
     */
    @Deprecated
    public InstanceInfo getInstance(InstanceStamp stamp)
            throws OperationException;
    /**
     * Takes process and instance ids where the deprecated form took an InstanceStamp.
     */
    public InstanceInfo processGetInstance(String processId, String instanceId)
            throws OperationException;
    

    /**
     * @param instanceId
     * @return
     * @throws OperationException
     * @deprecated Use instead
     * {@link ProcessServiceSession#processGetInstance(String instanceId)}
     */
    @Deprecated
    public InstanceInfo getInstance(String instanceId)
            throws OperationException;
    /**
     * Takes only the instance id. Callers that know the process id can use the two-argument
     * overload.
     */
    public InstanceInfo processGetInstance(String instanceId)
            throws OperationException;
    
    
    
    /**
     * @deprecated Use instead
     * {@link ProcessServiceSession#processGetInstanceByCorrelation(String processId, String correlation, Object[] variables)}.
     *
     * @param processId
     * @param correlationName
     * @param correlationValues
     * @return
     * @throws OperationException
     */
    @Deprecated
    public InstanceInfo getInstanceByCorrelation(String processId, String correlationName, Object[] correlationValues)
            throws OperationException;

    /**
     * Same parameters and exception as the deprecated getInstanceByCorrelation.
     */
    public InstanceInfo processGetInstanceByCorrelation(String processId, String correlationName, Object[] correlationValues)
            throws OperationException;
    
    
    
    /**
     * Get the data of a instance.
     *
     * @param instanceId The instance id.
     * @return The dynamic object of the instance.
     * @throws OperationException
     * @deprecated Use instead {@link ProcessServiceSession#instanceGetData(String instanceId)}.
     */
    @Deprecated
    public DynamicObject getInstanceData(String instanceId)
            throws OperationException;
    /**
     * Returns the instance data as a DynamicObject.
     */
    public DynamicObject instanceGetData(String instanceId)
            throws OperationException;
    /**
     * InstanceInfo form of instanceGetData. A null literal argument needs a cast.
     */
    public DynamicObject instanceGetData(InstanceInfo instance)
            throws OperationException;

    /**
     * Gets the list of events of an instance.
     *
     * @param instanceId The instance id.
     * @return The list of events.
     * @throws OperationException
     * @deprecated Use instead {@link ProcessServiceSession#instanceGetEvents(String instanceId)}
     */
    @Deprecated
    public InstanceEvent[] getInstanceEvents(String instanceId)
            throws OperationException;
    /**
     * Returns an InstanceEventList in place of InstanceEvent[].
     */
    public InstanceEventList instanceGetEvents(String instanceId)
            throws OperationException;
    /**
     * InstanceInfo form of instanceGetEvents.
     */
    public InstanceEventList instanceGetEvents(InstanceInfo instance)
            throws OperationException;
    
    
    /**
     * Gets the list of notes for a work item
     *
     * @param instanceId The work item id.
     * @return The list of notes (if any).
     * @throws OperationException
     * @deprecated Use instead {@link ProcessServiceSession#instanceGetNotes(String instanceId)}
     */
    @Deprecated
    public Note[] getInstanceNotes(String instanceId)
            throws OperationException;
    /**
     * Returns a NoteList in place of Note[].
     */
    public NoteList instanceGetNotes(String instanceId)
            throws OperationException;
    /**
     * InstanceInfo form of instanceGetNotes.
     */
    public NoteList instanceGetNotes(InstanceInfo instance)
            throws OperationException;
    

    /**
     * Gets the list of instances of a process.
     *
     * @param processId The process id.
     * @return The list of instances of the process.
     * @throws OperationException
     * @deprecated Use instead {@link ProcessServiceSession#processGetInstances(String processId)}
     */
    @Deprecated
    public InstanceInfo[] getInstances(String processId)
            throws OperationException;
    /**
     * Returns an InstanceInfoList in place of InstanceInfo[].
     */
    public InstanceInfoList processGetInstances(String processId)
            throws OperationException;
    
    
    
    /**
     * Gets the instances of a list of processes restricting it by variable values
     *
     * @param processIds The process ids.
     * @param filter The filter with the restrictions for the search
     * @return The list of instances.
     * @throws BatchOperationException
     * @deprecated Use instead {@link ProcessServiceSession#processesGetInstancesByFilter(ProcessIdSet processIds, Filter filter)}
     */
    @Deprecated
    public InstanceInfo[] getInstancesByFilter(String[] processIds, Filter filter)
            throws BatchOperationException;
    /**
     * Takes a ProcessIdSet where the deprecated getInstancesByFilter took String[]. It declares
     * only BatchOperationException.
     */
    public InstanceInfoList processesGetInstancesByFilter(ProcessIdSet processIds, Filter filter)
            throws BatchOperationException;
    
    
    
    /**
     * Gets the instance list of a view.
     *
     * @param fuegoView The process view object.
     * @return The list of instances.
     * @throws OperationException
     * @throws BatchOperationException
     * @deprecated Use instead {@link ProcessServiceSession#viewGetInstances(String viewId)}
     */
    @Deprecated
    public InstanceInfo[] getInstancesByView(InstancesView fuegoView)
            throws OperationException, BatchOperationException;
    /**
     * Id form. The deprecated getInstancesByView took only an InstancesView.
     */
    public InstanceInfoList viewGetInstances(String viewId)
            throws OperationException, BatchOperationException;
    /**
     * InstancesView form. A null literal argument needs a cast against the String overload.
     */
    public InstanceInfoList viewGetInstances(InstancesView fuegoView)
            throws OperationException, BatchOperationException;
    
    
    
    /**
     * @deprecated Use instead {@link ProcessServiceSession#participantUpdateLocale(Locale locale)}.
     * @param locale
     * @throws OperationException
     */
    @Deprecated
    public void setLocale(Locale locale)
            throws OperationException;
    /**
     * Replacement for setLocale. Both declare OperationException, so the swap needs no new
     * handling.
     */
    public void participantUpdateLocale(Locale locale)
            throws OperationException;

    /**
     * @deprecated Use
     * {@link ProcessServiceSession#participantLocale()} instead.
     * @return
     */
    @Deprecated
    public Locale getLocale();
    
    /**
     * Replaces getLocale, which declared no checked exception. This one throws OperationException,
     * so migrating callers gain a catch or throws clause.
     */
    public Locale participantLocale()
            throws OperationException;

    
    
    /**
     * Gets a note instance.
     *
     * @param noteId The note id.
     * @return The note with the specified id.
     * @deprecated Use instead {@link ProcessServiceSession#noteGet(String noteId)}
     */
    @Deprecated
    public Note getNote(String noteId)
            throws OperationException;
    /**
     * Replacement for getNote, with the same exception.
     */
    public Note noteGet(String noteId)
            throws OperationException;

    /**
     * Pairs with close(), which the interface documentation names as the end of the session.
     */
    public boolean isOpened();
    
    
    /**
     * Gets the current organization id.
     *
     * @return The organization id.
     */
    public String organization();
    
    /**
     * Returns a StringList, while organization() returns a single String.
     */
    public StringList organizations();

    /**
     * @deprecated Use instead FRMX
     * {@link ProcessServiceSession#organization()}
     * @return
     */
    @Deprecated
    public String getOrganization();

    
    /**
     * @deprecated Use instead FRMX
     * {@link ProcessServiceSession#viewGetParent(View view)}
     * @param view
     * @return
     * @throws OperationException
     */
    @Deprecated
    public View getParentView(View view)
            throws OperationException;
    
    /**
     * Id form of viewGetParent. A null literal argument needs a cast against the View overload.
     */
    public View viewGetParent(String id)
            throws OperationException;

    /**
     * View form, matching the argument of the deprecated getParentView.
     */
    public View viewGetParent(View view)
            throws OperationException;

    /**
     * Gets the id of a parent view for a specific block of parent ids.
     *
     * @param blockParentId The id of a parent view.
     * @return The id of a parent view on this block.
     * @deprecated Use instead FRMX
     * {@link ProcessServiceSession#viewGetParentId(String viewId)}
     */
    @Deprecated
    public String getParentViewId(String blockParentId);
    
    /**
     * Declares no checked exception, like getParentViewId.
     */
    public String viewGetParentId(String blockParentId);
    

    /**
     * Gets the participant object of this session.
     *
     * @return The participant object of this session.
     * @deprecated Use {@link ProcessServiceSession#participantCurrent()}.
     */
    @Deprecated
    public Participant getParticipant();
    
    /**
     * Replaces getParticipant(). It declares no checked exception, unlike participantFind.
     */
    public Participant participantCurrent();
    

    /**
     * @deprecated Use instead
     * {@link ProcessServiceSession#participantFind(String participantId)}
     * @param participantId
     * @return
     * @throws OperationException
     */
    @Deprecated
    public Participant getParticipant(String participantId)
            throws OperationException;
    
    /**
     * Lookup by id that throws OperationException, unlike participantCurrent.
     */
    public Participant participantFind(String participantId)
            throws OperationException;
    

    /**
     * @deprecated Use instead FRMX
     * {@link ProcessServiceSession#presentationGet(String presentationId)}
     * @param presentationId
     * @return
     */
    @Deprecated
    public Presentation getPresentation(String presentationId);
    
    /**
     * Takes only the id and declares no checked exception, unlike the typed presentationGet
     * overloads, which throw OperationException.
     */
    public Presentation presentationGet(String presentationId);

    
    /**
     * @deprecated Use instead
     * {@link ProcessServiceSession#presentationGet(PresentationType type, String presentationId)}
     * @param type
     * @param presentationId
     * @return
     * @throws OperationException
     */
    @Deprecated
    public Presentation getPresentation(PresentationType type, String presentationId)
            throws OperationException;
    
    /**
     * The PresentationType and ViewType overloads both take a String second argument. A null first
     * argument must be cast to choose one.
     */
    public Presentation presentationGet(PresentationType type, String presentationId)
            throws OperationException;

    /**
     * @deprecated Use instead
     * {@link ProcessServiceSession#presentationGet(ViewType type, String presentationId)}
     * @param type
     * @param presentationId
     * @return
     * @throws OperationException
     */
    @Deprecated
    public Presentation getPresentation(ViewType type, String presentationId)
            throws OperationException;
    
    /**
     * ViewType form of presentationGet. It declares OperationException, while the single-argument
     * presentationGet(String) declares none.
     */
    public Presentation presentationGet(ViewType type, String presentationId)
            throws OperationException;
    
    /**
     * @deprecated Use instead
     * {@link ProcessServiceSession#presentationsGetIds(PresentationType type)}
     * @param type
     * @return
     * @throws OperationException
     */
    @Deprecated
    public String[] getPresentationIds(PresentationType type)
            throws OperationException;
    
    /**
     * Returns a StringList in place of String[].
     */
    public StringList presentationsGetIds(PresentationType type)
            throws OperationException;

    
    /**
     * @deprecated Use instead
     * {@link ProcessServiceSession#processGet(int processIndex)} .
     *
     * Gets the process representation by index
     *
     * @param processIndex The index of the process.
     * @return The process with the specified index.
     */
    @Deprecated
    public Process getProcess(int processIndex);
    
    /**
     * Index-based lookup, marked deprecated like getProcess(int). The String-id processGet is the
     * non-deprecated form.
     */
    @Deprecated
    public Process processGet(int processIndex);

    
    /**
     * Gets the process representation by id.
     * @param processId The id of the process.
     * @return The process with the specified id.
     * @throws OperationException If this method fails
     */
    @Deprecated
    public Process getProcess(String processId) throws OperationException;
    
    /**
     * Replaces getProcess(String) with the same exception.
     */
    public Process processGet(String processId) throws OperationException;

    
    /**
     * Adds an explicit version string. The one-argument form takes only the id.
     */
    public Process processGet(String processId, String version) throws OperationException;


    /**
     * @deprecated Use
     * {@link ProcessServiceSession#processGetDiagram(String id, String version)} .
     * Gets the diagram of a process.
     *
     * @param processId The process id
     * @return The diagram of the process.
     * @throws OperationException
     */
    @Deprecated
    public ProcessDiagram getProcessDiagram(String processId)
            throws OperationException;
    
    @Deprecated
    public ProcessDiagram getProcessDiagram(int processIndex)
            throws OperationException;


    /**
     * @deprecated  Use
     * {@link ProcessServiceSession#processGetDiagram(Process process)} .
     * @param process
     * @return
     * @throws OperationException
     */
    @Deprecated
    public ProcessDiagram getProcessDiagram(Process process)
            throws OperationException;

    
    /**
     * Gets the diagram of a process.
     *
     * @param id The id of the process 
     * @param version The process version
     * @return The diagram of the process with the specified id
     * @throws OperationException If this method fails
     */
    public ProcessDiagram processGetDiagram(String id, String version) throws OperationException;


    /**
     * Gets the diagram of the process, represented by the process object p
     * passed as argument.
     *
     * @param p The process object  
     * @return The diagram of the process with the specified process object
     * @throws OperationException If this method fails
     */
    public ProcessDiagram processGetDiagram(Process p) throws OperationException;


    /**
     * @deprecated Use instead {@link ProcessServiceSession#processGetDocumentation(String, Locale)}
     * Gets the documentation of a process.
     *
     * @param processId The process id.
     * @param locale The locate to be used when retriving the documentation.
     * @return The documentation of the process for the given locale, or null, if it is not provided.
     * @throws OperationException
     */
    @Deprecated
    public String getProcessDocumentation(String processId, Locale locale)
            throws OperationException;
    
    /**
     * Returns the documentation text for the given locale. The deprecated form's documentation
     * says null means none is provided.
     */
    public String processGetDocumentation(String processId, Locale locale)
            throws OperationException;
    

    /**
     * @deprecated
     * @param instanceInfo
     * @return
     */
    @Deprecated
    public String getProcessId(InstanceInfo instanceInfo);

    /**
     * Declares no checked exception.
     */
    public String instanceGetProcessId(InstanceInfo instanceInfo);
    /**
     * String-id form of instanceGetProcessId. A null literal argument needs a cast.
     */
    public String instanceGetProcessId(String instanceId);
    
    /**
     * Returns Object with no checked exception, so callers cast to the variable's type and a wrong
     * cast fails at run time.
     */
    public Object instanceGetVariable(InstanceInfo instance, String varId);
    /**
     * String-id form of instanceGetVariable. A null first argument needs a cast.
     */
    public Object instanceGetVariable(String instanceId, String varId);
    
    
    /**
     * @deprecated Use
     * {@link ProcessServiceSession#processGetId(int processIndex)}
     *
     * @param processIndex
     * @return
     * @throws ProcessNotAvailableException
     */
    @Deprecated
    public String getProcessId(int processIndex) throws ProcessNotAvailableException;
    
    /**
     * Throws ProcessNotAvailableException, the same as the deprecated getProcessId(int).
     */
    public String processGetId(int processIndex) throws ProcessNotAvailableException;

    
    /**
     * @deprecated Use instead FRMX
     * {@link ProcessServiceSession#processesGetIds()}
     * @return
     */
    @Deprecated
    public String[] getProcessIds();
    /**
     * Returns a StringList in place of String[].
     */
    public StringList processesGetIds();

    
    /**
     * @deprecated Use instead FRMX
     * {@link ProcessServiceSession#processesGetIds(boolean)}
     * @param includeAll
     * @return
     */
    @Deprecated
    public String[] getProcessIds(boolean includeAll);
    /**
     * Flag form of processesGetIds. It takes the includeAll flag, which the no-argument form
     * lacks.
     */
    public StringList processesGetIds(boolean includeAll);


    /**
     * @deprecated Not supported
     * @param processId
     * @return
     */
    @Deprecated
    public String getProcessImage(String processId);

    
    /**
     * @deprecated Use
     * {@link ProcessServiceSession#processGetIn(String processId)} .
     *
     * @param processId
     * @return
     */
    @Deprecated
    public int getProcessIn(String processId) throws ProcessNotAvailableException;
    
    /**
     * Returns position of the process described through the processId
     * @param processId
     * @return
     */
    @Deprecated
    public int processGetIn(String processId) throws ProcessNotAvailableException;

    
    /**
     * Returns the avaible process instances.
     *
     * FRMX Definition
     *
     * @deprecated Use instead {@link #processesGet processesGet(boolean
     * includeAll)}.
     * @param includeAll A flag that indicates if this method will return all
     * available processes or only the currently active ones.
     * @return An array with the processes defined for this session, or an empty
     * array if there are no processes defined
     * @throws BatchOperationException
     */
    @Deprecated
    public Process[] getProcesses(boolean includeAll) throws BatchOperationException;


    /**
     * Returns the avaible process instances.
     *
     * FRMX Definition
     *
     * @param includeAll A flag that indicates if this method will return all
     * available processes or only the currently active ones.
     * @return An array with the processes defined for this session, or an empty
     * array if there are no processes defined
     * @throws BatchOperationException
     */
    public ProcessList processesGet(boolean includeAll) throws BatchOperationException;

    /**
     * Returns the available process instances. The {@code includeHidden} flag
     * controls whether non-visible processes should be returned or filtered out.
     *
     * The definition of visible/non-visible processes differs among BPM
     * products, but it is recommended that at least the processes that were run
     * through a {@code processExecuteRunSynchronous/Asynchronous} method be
     * flagged as non-visible.
     *
     * FRMX Definition
     *
     * @param includeAll A flag that indicates if this method will return all
     * available processes or only the currently active ones.
     * @param includeHidden A flag that indicates if this method will include
     * non-visible processes in the result list or not
     * @return An array with the processes defined for this session, or an empty
     * array if there are no processes defined
     * @throws BatchOperationException
     */
    @Deprecated
    public Process[] getProcesses(boolean includeAll, boolean includeHidden)
            throws BatchOperationException;

    
    /**
     * Returns the process instances available to the participant. The
     * {@code includeHidden} flag controls whether non-visible processes should
     * be returned or filtered out.
     *
     * The definition of visible/non-visible processes differs among BPM
     * products, but it is recommended that at least the processes that were run
     * through a {@code processExecuteRunSynchronous/Asynchronous} method be
     * flagged as non-visible.
     *
     * FRMX Definition
     *
     * @param includeAll A flag that indicates if this method will return all
     * available processes or only the currently active ones.
     * @param includeHidden A flag that indicates if this method will include
     * non-visible processes in the result list or not
     * @return A {@link ProcessList} with the processes defined for this session,
     * or an empty ProcessList if there are no processes defined
     * @throws BatchOperationException
     */
    public ProcessList processesGet(boolean includeAll, boolean includeHidden)
            throws BatchOperationException;

    /**
     * @deprecated Use instead FRMX
     * {@link ProcessServiceSession#participantUpdateTimeZone(TimeZone timeZone) }
     * .
     *
     * Sets the time zone for this session.
     *
     * @param timeZone The time zone object.
     */
    @Deprecated
    public void setTimeZone(TimeZone timeZone);
    
    
    /**
     * Replaces setTimeZone, which declared no checked exception. This one throws
     * OperationException, so migrating callers must handle it.
     */
    public void participantUpdateTimeZone(TimeZone timeZone) throws OperationException;

    
    /**
     * Gets the time zone of this session.
     *
     * @return The time zone of this session.
     * @deprecated Use
     * {@link ProcessServiceSession#participantTimeZone()} instead.
     */
    @Deprecated
    public TimeZone getTimeZone();

    
    /**
     * Replaces getTimeZone, which declared no checked exception. Callers must now handle
     * OperationException.
     */
    public TimeZone participantTimeZone()
            throws OperationException;


    /**
     * @deprecated Use instead FRMX
     * {@link ProcessServiceSession#variableGet(String id)}
     * @param id
     * @return
     */
    @Deprecated
    public VarDefinition getVar(String id);
    
    /**
     * Declares no checked exception, like getVar.
     */
    public VarDefinition variableGet(String id);
    

    /**
     * @deprecated Use instead FRMX
     * {@link ProcessServiceSession#variablesGet()}
     * @return
     */
    @Deprecated
    public VarDefinition[] getVars();
    
    /**
     * Returns a VarDefinitionList in place of VarDefinition[].
     */
    public VarDefinitionList variablesGet();


    /**
     * @deprecated Use instead FRMX
     * {@link ProcessServiceSession#viewGet(String id)}
     * @param id
     * @return
     * @throws OperationException
     */
    @Deprecated
    public View getView(String id) throws OperationException;
    
    /**
     * Same argument and exception as getView.
     */
    public View viewGet(String id) throws OperationException;
    

    /**
     * @deprecated Use instead FRMX
     * {@link ProcessServiceSession#viewsGetIds()}
     * @return
     * @throws OperationException
     * @throws BatchOperationException
     */
    @Deprecated
    public String[] getViewIds()
            throws OperationException, BatchOperationException;
    
    /**
     * Returns a StringList. It can fail with BatchOperationException as well as
     * OperationException.
     */
    public StringList viewsGetIds()
            throws OperationException, BatchOperationException;

    
    /**
     * Gets the id's of visible activities for a instance.
     *
     * @param instanceId The instance id.
     * @return The id's of visible process activities.
     * @throws OperationException
     * @deprecated Use instead
     * {@link ProcessServiceSession#processGetVisibleActivities(String instanceId)}
     */
    @Deprecated
    public String[] getVisibleActivities(String instanceId)
            throws OperationException;
    
    /**
     * Named for a process but takes an instance id, the same argument as the deprecated
     * getVisibleActivities. It returns Activity objects where the old method returned String ids,
     * so callers must read ids off the activities.
     */
    public ActivityList processGetVisibleActivities(String instanceId)
            throws OperationException;

    
    /**
     * Gets the work in progress attachments.
     *
     * @param instId The instance id.
     * @return The work in progress attachments.
     * @throws OperationException
     *
     */
    @Deprecated
    public Attachment[] getWorkingAttachments(String instId)
            throws OperationException;
    
    /**
     * Named for a process but takes an instance id, the same as the deprecated
     * getWorkingAttachments it replaces.
     */
    public AttachmentList processGetWorkingAttachments(String instId)
            throws OperationException;

        
    /**
     * Declares no checked exception. Per the interface documentation, calling it ends the session.
     */
    public void close();

    /**
     * @deprecated  Use instead
     * {@link ProcessServiceSession#presentationCreate(PresentationType type, String name, Presentation.Column[] columns)}
     * .
     * @param type The presentation type.
     * @param name The presentation name.
     * @param columns The columns array.
     * @return The created presentation.
     * @throws ViewOperationException
     */
    @Deprecated
    public Presentation createPresentation(PresentationType type, String name, Presentation.Column columns[])
            throws ViewOperationException;
    
    /**
     * Same arguments and exception as createPresentation.
     */
    public Presentation presentationCreate(PresentationType type, String name, Presentation.Column columns[])
            throws ViewOperationException;

    /**
     * Returns an EditablePresentation. It throws ViewOperationException like presentationCreate.
     */
    public EditablePresentation presentationEdit(Presentation presentation) 
           throws ViewOperationException;


    /**
     * @deprecated  Use
     * {@link ProcessServiceSession#processCreateInstance(String processId, Arguments arguments)} 
     * Creates new process instance with a list of variables.
     *
     * @param processId The process id.
     * @param arguments Arguments to initialize the process variables.
     * @return The created instance.
     * @throws OperationException
     */
    @Deprecated
    public InstanceInfo createProcessInstance(String processId, Arguments arguments)
            throws OperationException;

    
    /**
     * Same parameters and exception as the deprecated two-argument createProcessInstance.
     */
    public InstanceInfo processCreateInstance(String processId, Arguments arguments)
            throws OperationException;

    
    /**
     * Creates new process instance with a list of variables.
     *
     * @param processId The process name.
     * @param version The process version.
     * @param arguments Arguments to initialize the process variables.
     * @return The created instance.
     * @throws OperationException
     * @deprecated Use instead {@link #processCreateInstance(String,String,Arguments)}.
     */
    @Deprecated
    public InstanceInfo createProcessInstance(String processId, String version, Arguments arguments)
            throws OperationException;

    
    /**
     * Adds an explicit version, matching the deprecated three-argument createProcessInstance.
     */
    public InstanceInfo processCreateInstance(String processId, String version, Arguments arguments)
            throws OperationException;

    
    /**
     * Creates new process instance with a list of variables and an attachment.
     *
     * @param processId The process name.
     * @param version The process version.
     * @param arguments Arguments to initialize the process variables.
     * @param attachmentName The attachment name.
     * @param attachmentCategory The category name.
     * @param attachmentDescription The attachment description.
     * @param attachmentFile The local file to become the attachment.
     * @param attachmentMimeType The attachment mime type.
     * @param attachmentLocale The attachment locate.
     * @return The created instance.
     * @throws OperationException
     * @throws IOException
     */
    public InstanceInfo processCreateInstance(String processId, String version, Arguments arguments, String attachmentName, String attachmentCategory, String attachmentDescription, File attachmentFile, String attachmentMimeType,
            Locale attachmentLocale)
            throws OperationException, IOException;

    /**
     * Creates new process instance with a list of variables and an attachment.
     *
     * @param processId The process name.
     * @param version The process version.
     * @param arguments Arguments to initialize the process variables.
     * @param attachmentName The attachment name.
     * @param attachmentCategory The category name.
     * @param attachmentDescription The attachment description.
     * @param attachmentFile The local file to become the attachment.
     * @param attachmentMimeType The attachment mime type.
     * @param attachmentLocale The attachment locate.
     * @param storageType Attachment storage type.
     * @return The created instance.
     * @throws OperationException
     * @throws IOException
     */
    public InstanceInfo processCreateInstance(String processId, String version, Arguments arguments, String attachmentName, String attachmentCategory, String attachmentDescription, File attachmentFile, String attachmentMimeType,
            Locale attachmentLocale, AttachmentStorageType storageType)
            throws OperationException, IOException;

    
    /**
     * @deprecated Use
     * {@link ProcessServiceSession#viewCreate(ViewType type, String name, String[] filters)}
     * @param type
     * @param name
     * @param filters
     * @return
     * @throws OperationException
     */
    @Deprecated
    public EditableView createView(ViewType type, String name, String filters[])
            throws OperationException;
    
    /**
     * Returns an EditableView, as did the deprecated createView.
     */
    public EditableView viewCreate(ViewType type, String name, String filters[])
            throws OperationException;
    

    /**
     * Looks the view up again by id and returns the result.
     */
    public View viewRefresh(String id)
            throws OperationException;

    /**
     * Looks the presentation up again by id and returns the result.
     */
    public Presentation presentationRefresh(String id)
            throws OperationException;


    /**
     * @deprecated Use instead {@link #activityPostApplication(String, String, Arguments)}.
     *
     * Runs a global activity in background (asynchronous).
     *
     * @param activityId The activity id.
     * @param arguments The activity arguments.
     * @return The global activity status.
     * @throws OperationException
     */
    @Deprecated
    public GlobalExecution customRunGlobalActivity(String activityId, Arguments arguments) throws OperationException;

    
    /**
     * Runs a global activity in background (asynchronous) with all process
     * variables initialized by variables with th same name in the current
     * instance.
     *
     * @param processId
     * @param activityId
     * @param arguments
     * @return
     * @throws OperationException
     */
    public GlobalExecution activityPostApplication(String processId, String activityId, Arguments arguments)
	throws OperationException;

    
    /**
     * Activity form of activityPostApplication. It returns a GlobalExecution.
     */
    public GlobalExecution activityPostApplication(Activity activity, Arguments arguments)
	throws OperationException;

    
    /**
     * @deprecated Use instead
     * {@link ProcessServiceSession#viewHasNewInstances(String)}
     *
     * @param id
     * @return
     */
    @Deprecated
    public boolean hasNewInstances(String id);
    
    
    /**
     * Declares no checked exception, while viewsHaveNewInstances throws OperationException.
     */
    public boolean viewHasNewInstances(String id);

    
    /**
     * @deprecated Use instead
     * {@link ProcessServiceSession#viewsHaveNewInstances()}
     * @return
     * @throws OperationException
     */
    @Deprecated
    public boolean hasNewInstances()
            throws OperationException;

    /**
     * Covers all views. Unlike viewHasNewInstances it declares OperationException.
     */
    public boolean viewsHaveNewInstances()
            throws OperationException;

    
    /**
     * @deprecated Use instead
     * {@link ProcessServiceSession#instanceRefresh(InstanceInfo)}
     *
     * @param instance
     * @throws OperationException
     */
    @Deprecated
    public void refresh(InstanceInfo instance)
            throws OperationException;
    
    /**
     * Returns an InstanceInfo, while the deprecated refresh returned nothing. Migrating code
     * should use the returned object; the signature does not promise the argument is changed.
     */
    public InstanceInfo instanceRefresh(InstanceInfo instance)
            throws OperationException;
    
    /**
     * Id-based form of instanceRefresh. A null literal argument is ambiguous against the
     * InstanceInfo overload and needs a cast.
     */
    public InstanceInfo instanceRefresh(String instanceId)
            throws OperationException;
    
    
    
    /**
     * Stores a String value under a String name for the instance.
     */
    public void instanceStoreProperty(InstanceInfo instance, String name, String value) throws OperationException;
    
    /**
     * Id form of instanceStoreProperty. A null first argument needs a cast.
     */
    public void instanceStoreProperty(String instanceId, String name, String value) throws OperationException;
    
    /**
     * Reads back a String stored with instanceStoreProperty under the same name.
     */
    public String instanceRetrieveProperty(InstanceInfo instance, String name) throws OperationException;
    
    /**
     * Id form of instanceRetrieveProperty.
     */
    public String instanceRetrieveProperty(String instanceId, String name) throws OperationException;
    
    

    
    /**
     * Retrieve the process properties of all users of a role.
     *
     * @param role The role id.
     * @param processName The process id.
     * @return The properties of all users po a role.
     * @throws OperationException
     * @deprecated Use instead
     * {@link ProcessServiceSession#roleRetrieveProperties(String role, String processName)}
     */
    @Deprecated
    public Map retrieveRoleProperties(String role, String processName)
            throws OperationException;
    
    /**
     * Returns a raw Map, so keys and values must be cast by the caller.
     */
    public Map roleRetrieveProperties(String role, String processName)
            throws OperationException;

    
    /**
     * @deprecated Use instead {@link ProcessServiceSession#participantRetrieveProperties(String userId)}.
     * 
     * Gets the process properties of an user.
     *
     * @param userId The user id.
     * @return The properties of the user.
     * @throws OperationException
     */
    @Deprecated
    public Map retrieveUserProperties(String userId)
            throws OperationException;
    
    /**
     * Returns a raw Map, as did retrieveUserProperties.
     */
    public Map participantRetrieveProperties(String userId)
            throws OperationException;

    
    /**
     * @deprecated Use instead
     * {@link ProcessServiceSession#participantRetrieveProperty(String userId, String name)}
     *
     * @param participantId
     * @param propertyName
     * @return
     * @throws PropertyOperationException
     */
    @Deprecated
    public String retrieveUserStringProperty(String participantId, String propertyName)
            throws PropertyOperationException;
    
    /**
     * Throws PropertyOperationException, not OperationException.
     */
    public String participantRetrieveProperty(String participantId, String propertyName)
            throws PropertyOperationException;

    
    /**
     * @deprecated Use instead
     * {@link ProcessServiceSession#activityExecuteApplication(String processId, String activityId)}
     *
     * @param activityId
     * @return
     * @throws OperationException
     */
    @Deprecated
    public InstanceInfo runGlobalActivity(String activityId)
            throws OperationException;
    

    /**
     * Runs a global activity with all process variables initialized by
     * variables with th same name in the current instance.
     *
     * @param processId The process id.
     * @param activityId The activity id.
     * @return The id of the instance created for the activity.
     * @throws OperationException
     */
    public InstanceInfo activityExecuteApplication(String processId, String activityId)
	    throws OperationException;
    
    /**
     * Activity form of activityExecuteApplication, without arguments.
     */
    public InstanceInfo activityExecuteApplication(Activity activity)
	    throws OperationException;
    

    /**
     * @deprecated Use instead
     * {@link ProcessServiceSession#activityExecuteApplication(String processVersion, String activityId, Arguments arguments)}
     * Runs a global activity of a process.
     *
     * @param activityId The activity id.
     * @param arguments The order in the list of arguments does matter.
     * @return The id of the instance created for the activity. @throws
     * OperationException
     */
    @Deprecated
    public InstanceInfo runGlobalActivity(String activityId, Arguments arguments)
            throws OperationException;


    /**
     * Runs a global activity with all process variables initialized by
     * variables with th same name in the current instance and others
     * variables specificed by the variables argument.
     *
     * @param processId The process id.
     * @param activityId The activity id.
     * @param arguments The order in the list of arguments does matter.
     * @return The id of the instance created for the activity.
     * @throws OperationException
     */
    public InstanceInfo activityExecuteApplication(String processId, String activityId, Arguments arguments)
	throws OperationException;
    

    /**
     *
     * @param activity
     * @param arguments
     * @return
     * @throws OperationException
     */
    public InstanceInfo activityExecuteApplication(Activity activity, Arguments arguments)
        throws OperationException;
    

    /**
     * Runs a new process instance with a list of variables in RunSynchronous
     * mode.
     *
     * @param processId The process id.
     * @param arguments The order in the list of arguments does matter
     * @param timeout  Defines when this call fails if the process has
     * not been started success:
     *                    See Fuego Business Process Management Java API for more details. 
     * @throws OperationException
     */
    @Deprecated
    public void runProcess(String processId, String processVersion, Arguments arguments, long timeout)
            throws OperationException;
    
    /**
     * Same parameters as the deprecated runProcess, including the long timeout.
     */
    public void processRun(String processId, String processVersion, Arguments arguments, long timeout)
            throws OperationException;

    /**
     * @deprecated Use instead {@link ProcessServiceSession#participantFindByName(String name)}
     * @param name
     * @return
     * @throws OperationException
     */
    @Deprecated
    public Participant[] searchParticipantsByName(String name) throws OperationException;
    
    /**
     * Returns a ParticipantList in place of Participant[].
     */
    public ParticipantList participantFindByName(String name) throws OperationException;
    

    /**
     * @deprecated Use {@link ProcessServiceSession#processSendNotification(String processId, String userId, String condition, Arguments arguments, String detailsUrl) }.
     *
     * Sends a mail message to a user if a condition is evaluated, using a
     * notification and properties of the process variables.
     *
     * @param processId
     * @param userId
     * @param condition
     * @param arguments
     * @param detailsUrl
     * @throws OperationException
     */
    @Deprecated
    public void sendNotification(String processId, String userId, String condition, Arguments arguments, String detailsUrl)
            throws OperationException;

    
    /**
     * @deprecated Use
     * {@link ProcessServiceSession#processSendNotification(String processId, String userId, String condition, Arguments arguments, String detailsUrl)}
     *
     * @param processId
     * @param userId
     * @param condition
     * @param arguments
     * @throws OperationException
     */
    @Deprecated
    public void sendNotification(String processId, String userId, String condition, Arguments arguments)
            throws OperationException;

    
    /**
     * Form with a detailsUrl. The four-argument overload omits it.
     */
    public void processSendNotification(String processId, String userId, String condition, Arguments arguments, String detailsUrl)
            throws OperationException;
    
    
    /**
     * Overload without detailsUrl.
     */
    public void processSendNotification(String processId, String userId, String condition, Arguments arguments)
            throws OperationException;
    
    
    /**
     *
     * @param stamp
     * @return
     * @throws OperationException
     * @deprecated Use instead {@link ProcessServiceSession#instanceGetParticipants} 
     */
    @Deprecated
    public List getEscalateParticipants(InstanceStamp stamp)
            throws OperationException, BatchOperationException;

    /**
     * Return a list of instances that can be grabbed by the participant.
     *
     * @param processId The process id. Or null to return all grabbable
     * instances.
     * @return A list of pairs process/instance id.
     */
    @Deprecated
    public InstanceInfo[] getGrabbableInstances(String processId)
            throws OperationException, BatchOperationException;

    
    /**
     * Gets the list of participants for an activity.
     *
     * @param activity The activity instance.
     * @return The list of user ids.
     * @throws OperationException
     * @throws BatchOperationException
     * @deprecated Use instead
     * {@link #instanceGetParticipants }.
     */
    @Deprecated
    public List getParticipantsForInstance(InstanceStamp activity)
            throws OperationException, BatchOperationException;
    
    
    /**
     * @param instancesStamp 
     * @deprecated Use instead
     * {@link ProcessServiceSession#instancesAddBookmark(InstanceActivityPairSet)}
     */
    @Deprecated
    public void addBookmarks(InstanceStamp[] instancesStamp)
            throws OperationException;
    

    /**
     * Adds a list of instances to the work list.
     *
     * @param instances The instance ids.
     * @throws OperationException
     */
    public void instancesAddBookmark(InstanceActivityPairSet instances)
            throws OperationException;
    

    /**
     * Finishes the check out process for an attachment.
     *
     * @param attachment The attachment object.
     * @param comment The comment to add to the attachment.
     * @param workingFile The local file.
     * @throws OperationException
     * @deprecated
     */
    @Deprecated
    public void checkInAttachment(Attachment attachment, String comment, File workingFile)
            throws OperationException;
        

    /**
     * Starts the check out process for an attachment.
     *
     * @param attachment The attachment object.
     * @param comment The comment to add to the attachment.
     * @throws OperationException
     * @deprecated
     */
    @Deprecated
    public void checkOutAttachment(Attachment attachment, String comment)
            throws OperationException;
		
		  /**
     * Starts the check out process for an attachment.
     *
     * @param attachment The attachment object.
				 * @param outStream to write to
     * @throws OperationException
     * @deprecated
     */
    @Deprecated
    public void checkOutAttachmentToStream(Attachment attachment, OutputStream outStream)
            throws OperationException;
		
		  /**
     * Starts the check out process for an attachment.
     *
     * @param attachment The attachment object.
				 * @param outStream to write to
     * @throws OperationException
     */
    public void attachmentCheckOutToStream(Attachment attachment, OutputStream outStream)
            throws OperationException;
		
		  /**
     * Starts the check out process for an attachment.
     *
     * @param attachmentId The attachment id.
				 * @param outStream to write to
     * @throws OperationException
     */
    public void attachmentCheckOutToStream(String attachmentId, OutputStream outStream)
            throws OperationException;		

    /**
     * @deprecated Use
     * {@link ProcessServiceSession#activityCommit(String owner, String activityId, Arguments arguments) }.
     *
     * Completes an activity routing and invoking the next activity.
     *
     * @param instanceId The activity instanceId, normally one has already
     * been assigned to the participant and accepted.
     * @param startNext Indicates if the next activity will be started latter,
     * by calling AcceptTask
     * @throws OperationException
     */
    @Deprecated
    public InstanceInfo commitExternalActivity(String instanceId, int startNext, Arguments arguments) 
            throws OperationException;

    /**
     * @param instanceId
     * @param activityId
     * @param arguments
     * @return
     * @throws OperationException
     * @deprecated Use instead
     * {@link #activityCommit(String instanceId, String activityId, Arguments arguments)}
     */
    @Deprecated
    public InstanceInfo commitExternalActivity(String instanceId, String activityId, Arguments arguments) 
            throws OperationException;	
	
	/**
     * Executes/commit an activity
     *
     * @param instanceId
     * @param activityId
     * @param arguments
     * @return InstanceInfo
     * @throws OperationException
     */
    public InstanceInfo activityCommit(String instanceId, String activityId, Arguments arguments) 
            throws OperationException;
	
	/**
     * Executes/commit an activity
     *
     * @param activity
     * @param instance
     * @param arguments
     * @return InstanceInfo
     * @throws OperationException
     */	
    public InstanceInfo activityCommit(Activity activity, InstanceInfo instance, Arguments arguments)
            throws OperationException;
	
	
    /**
     *
     * @param processId
     * @param activityId
     * @param aTaskId
     * @param aArguments
     * @return
     * @throws OperationException
     * @deprecated Use instead
     * {@link #activityCommit(String instanceId, String activityId, Arguments arguments)
     * }
     */
    @Deprecated
    public InstanceInfo commitExternalActivity(String processId, String activityId, int aTaskId, Arguments aArguments) throws OperationException;

    /**
     * Aborts a external work item allocated in a external activity
     *
     * @param instanceId The process/activity to abort.
     * @param activityId The activity id.
     * @param instanceStamp The instance stamp.
     * @throws OperationException
     * @deprecated Use instead {@link ProcessServiceSession#activityAbort(String instanceId, String activityId)}
     */
    @Deprecated
    public void abortActivity(String instanceId, String activityId, int instanceStamp)
            throws OperationException;
		
    /**
     * Takes instance and activity ids only, with no task id, unlike the three-argument String
     * overload.
     */
    public void activityAbort(String instanceId, String activityId)
       throws OperationException;
    
    
    /**
     * @deprecated Use instead
     * {@link ProcessServiceSession#activityAbort(Activity activity, InstanceInfo instance)}
     *
     * @param activity
     * @param instance
     * @throws OperationException
     */
    @Deprecated
    public void activityAbort(Activity activity, InstanceId instance)
       throws OperationException;
        
    
    /**
     * Non-deprecated form taking InstanceInfo. The deprecated overload with the same name takes
     * InstanceId, so a null second argument needs a cast to pick one.
     */
    public void activityAbort(Activity activity, InstanceInfo instance)
       throws OperationException;
    
    
    /**
     * Argument order is processId, taskId, activityId, unlike the Activity form, which puts taskId
     * second after the activity. Swapping the two String ids still compiles.
     */
    public void activityAbort(String processId, int taskId, String activityId)
       throws OperationException;

    /**
     * @deprecated Use instead {@link ProcessServiceSession#activityAbort(Activity activity, int taskId, InstanceInfo instance)}
     *
     * @param activity
     * @param taskId
     * @param instance
     * @throws OperationException
     */
    @Deprecated
    public void  activityAbort(Activity activity, int taskId, InstanceId instance)
       throws OperationException;

    /**
     * InstanceInfo counterpart of the deprecated activityAbort(Activity, int, InstanceId). A null
     * last argument needs a cast.
     */
    public void  activityAbort(Activity activity, int taskId, InstanceInfo instance)
       throws OperationException;
    
    /**
     * @deprecated use
     * {@link ProcessServiceSession#activityPost(String processId, String activityId, Arguments arguments)} instead
     * Runs a asyncronous activity
     *
     * @param instanceId The process id.
     * @param activityId The activity id.
     * @param taskId The task id.
     * @return
     * @throws OperationException
     */
    @Deprecated
    public TaskExecution customRunActivity(String instanceId, String activityId, int taskId, Arguments arguments) 
       throws OperationException;
    
    /**
     * Form with an explicit int taskId. The three-argument overload omits it.
     */
    public TaskExecution activityPost(String instanceId, String activityId, int taskId, Arguments arguments) 
       throws OperationException;
    
    /**
     * Activity and InstanceInfo form with a taskId.
     */
    public TaskExecution activityPost(Activity activity, InstanceInfo instance, int taskId, Arguments arguments) 
       throws OperationException;

    /**
     * Runs a asyncronous activity
     *
     * @param instanceId
     * @param activityId
     * @param arguments
     * @return TaskExecution
     * @throws OperationException
     */
    @Deprecated
    public TaskExecution customRunActivity(String instanceId, String activityId, Arguments arguments) 
            throws OperationException;

    /**
     * Runs a asyncronous activity
     *
     * @param instanceId
     * @param activityId
     * @param arguments
     * @return TaskExecution
     * @throws OperationException
     */
    public TaskExecution activityPost(String instanceId, String activityId, Arguments arguments) 
            throws OperationException;

    /**
     * Activity and InstanceInfo form without a taskId.
     */
    public TaskExecution activityPost(Activity activity, InstanceInfo instance, Arguments arguments) 
            throws OperationException;
   
    /**
     * @deprecated use {@link ProcessServiceSession#activityCommit(String instanceId, String activityId, Arguments arguments)} instead
     * Runs a asyncronous global activity
     *
     * @param processId
     * @param activityId
     * @param arguments
     * @return TaskExecution
     * @throws OperationException
     */
    @Deprecated
    public TaskExecution customRunGlobal(String processId, String activityId, Arguments arguments)
            throws OperationException;
    
    
    /**
     * @deprecated use
     * {@link ProcessServiceSession#activityCommit(String instanceId, String activityId, Arguments arguments)} instead
     * Runs a asyncronous task
     *
     * @param instanceId
     * @param taskId
     * @param arguments
     * @return TaskExecution
     * @throws OperationException
     */
    @Deprecated
    public TaskExecution customRunTask(String instanceId, int taskId, Arguments arguments)
            throws OperationException;

		/**
     * Adds an attachment to an instance.
     *
     * @param instance The activity instance.
     * @param name The attachment name.
     * @param description The attachment description.
     * @param category The attachment category
     * @param file The attachment associated file.
     * @throws OperationException
     * @throws IOException The JAVA {@link java.io.IOException} exception.
     */
    public void instanceAttach(InstanceInfo instance, String name, String description, String category, File file) throws OperationException, IOException;
        
    /**
     * Adds a mimetype to the five-argument instanceAttach.
     */
    public void instanceAttach(InstanceInfo instance, String name, String description, String category, File file, String mimetype)
                  throws OperationException, IOException;


    /**
     * Adds a locale to the six-argument form.
     */
    public void instanceAttach(InstanceInfo instance, String name, String description, String category, File file, String mimetype, Locale locale)
        throws OperationException, IOException;
    

    /**
     * String-id form of the seven-argument instanceAttach. A null first argument needs a cast.
     */
    public void instanceAttach(String instanceId, String name, String description, String category, File file, String mimetype, Locale locale)
        throws OperationException, IOException;

    /**
     * Adds an attachment to an instance defining explicitly the repository storage type.
     *
     * @param instance The activity instance.
     * @param name The attachment name.
     * @param description The attachment description.
     * @param category The attachment category
     * @param file The file to be uploaded to the attachments repository
     * @param mimetype Mime type of the file
     * @param locale
     * @param storageType storage type.
     * @throws OperationException
     * @throws IOException The JAVA {@link java.io.IOException} exception.
     */
    public void instanceAttach(InstanceInfo instance, String name, String description, String category, File file, String mimetype, Locale locale, AttachmentStorageType storageType) 
        throws OperationException, IOException;
    

    /**
     * Adds an attachment to an instance defining explicitly the repository storage type.
     *
     * @param instanceId The activity instance.
     * @param name The attachment name.
     * @param description The attachment description.
     * @param category The attachment category
     * @param file The file to be uploaded to the attachments repository
     * @param mimetype Mime type of the file
     * @param locale
     * @param storageType storage type.
     * @throws OperationException
     * @throws IOException The JAVA {@link java.io.IOException} exception.
     */
    public void instanceAttach(String instanceId, String name, String description, String category, File file, String mimetype, Locale locale, AttachmentStorageType storageType)
        throws OperationException, IOException;
    

    /**
    * Links an external application document or URL to an external attachment in Fuego
    * @param instance
    * @param remotePath
    * @throws OperationException
    * @throws IOException
    */
    public void instanceLinkExternalAttachment(InstanceInfo instance, String remotePath, AttachmentStorageType storageType ) 
        throws OperationException, IOException;
    
    /**
    * Links an external application document or URL to an external attachment in Fuego
    * @param instanceId
    * @param remotePath
    * @throws OperationException
    * @throws IOException
    */
    public void instanceLinkExternalAttachment(String instanceId, String remotePath, AttachmentStorageType storageType )
	throws OperationException, IOException;


    /**
     * Returns a list of global activities of a given instance
     *
     * @param instanceId
     * @return
     * @throws OperationException
     */
    public ActivityList instanceGetGlobalActivities(String instanceId) throws OperationException;
    
    /**
     * InstanceInfo form of instanceGetGlobalActivities.
     */
    public ActivityList instanceGetGlobalActivities(InstanceInfo instance) throws OperationException;
    

    /**
     * Checks if an instance can be aborted.
     *
     * @param instanceId
     * @return
     * @throws OperationException
     */
    public boolean instanceCanBeAborted(String instanceId) throws OperationException;
    /**
     * The InstanceInfo overload declares no checked exception while the String overload declares
     * OperationException. An implementation must report failure here without a checked exception.
     */
    public boolean instanceCanBeAborted(InstanceInfo instance);

    /**
     * Checks if an instance can be sentback to perform
     * reconsultation.
     *
     * @param instanceId
     * @return True if instance can be sent back; false otherwise
     * @throws OperationException
     */
    public boolean instanceCanBeSentBack(String instanceId) throws OperationException;
    /**
     * Declares no checked exception, unlike the String overload. The deprecated instanceCanBeBack
     * names both forms as its replacement.
     */
    public boolean instanceCanBeSentBack(InstanceInfo instance);
    
    /**
     * @deprecated use
     * {@link ProcessServiceSession#instanceCanBeSentBack(InstanceInfo instance)}
     * {@link ProcessServiceSession#instanceCanBeSentBack(String instanceId)}
     * @param instance
     * @return
     */
    @Deprecated
    public boolean instanceCanBeBack(InstanceInfo instance);

    /**
     * Checks if an instance is in a state to be processed.
     *
     * @param instanceId
     * @return True if the specified is in a state to be processed; false
     * otherwise
     * @throws OperationException
     */
    public boolean instanceCanBeProcessed(String instanceId) throws OperationException;
    /**
     * InstanceInfo form with no checked exception. The String form throws OperationException.
     */
    public boolean instanceCanBeProcessed(InstanceInfo instance);

    /**
     * Checks if an instanceId can be reassigned to another user.
     *
     * @param instanceId The instance Id.
     * @return True if the specified id can be reassigned; false otherwise
     * @throws OperationException
     */
    public boolean instanceCanBeReassigned(String instanceId) throws OperationException;
    /**
     * InstanceInfo form with no checked exception. The deprecated instanceCanBeReassign below has
     * the same parameter.
     */
    public boolean instanceCanBeReassigned(InstanceInfo instance);

    /**
     * Deprecated with no named replacement. instanceCanBeReassigned takes the same InstanceInfo.
     */
    @Deprecated
    public boolean instanceCanBeReassign(InstanceInfo instance);

    
    /**
     * Checks if an activityInstance can be delegated to another user.
     *
     * @param instanceId
     * @return True if the specified activityInstance can be delegated; false
     * otherwise
     * @throws OperationException
     */
    public boolean instanceCanBeDelegated(String instanceId) throws OperationException;
    /**
     * InstanceInfo form with no checked exception. The String form throws OperationException.
     */
    public boolean instanceCanBeDelegated(InstanceInfo instance);

    /**
     * Deprecated with no named replacement. instanceCanBeDelegated takes the same InstanceInfo.
     */
    @Deprecated
    public boolean instanceCanBeDelegate(InstanceInfo instance);

    
    /**
     * Checks if an activity instance can be escalated to another user.
     *
     * @param anInstanceId The activity instance Id.
     * @return True if the specified activityInstance can be escalated; false
     * otherwise
     * @throws OperationException
     */
    public boolean instanceCanBeEscalated(String anInstanceId) throws OperationException;
    /**
     * InstanceInfo form with no checked exception. The String form throws OperationException.
     */
    public boolean instanceCanBeEscalated(InstanceInfo instance);

    /**
     * Deprecated with no named replacement. instanceCanBeEscalated takes the same InstanceInfo.
     */
    @Deprecated
    public boolean instanceCanBeEscalate(InstanceInfo instance);
    

    /**
     * Checks if an instance can be reassgined to a peer user.
     *
     * @param instanceId The instance id.
     * @return True if the instance id can be performed; false otherwise.
     * @throws OperationException
     */
    public boolean instanceCanBeReassignedToPeer(String instanceId) throws OperationException;

    /**
     * InstanceInfo form with no checked exception. The String form throws OperationException.
     */
    public boolean instanceCanBeReassignedToPeer(InstanceInfo instance);

    
    /**
     * Checks if an instance is blocked and can be resumed.
     *
     * @param instanceId The instance Id.
     * @return True if the instance is blocked; false otherwise.
     * @throws OperationException
     */
    public boolean instanceCanBeResumed(String instanceId) throws OperationException;
    /**
     * InstanceInfo form with no checked exception. The String form throws OperationException.
     */
    public boolean instanceCanBeResumed(InstanceInfo instance);

    
    /**
     * Checks if an instance can be selected by a user to work on it.
     *
     * @param instanceId The instance Id.
     * @return True if the instance can be selected; false otherwise.
     * @throws OperationException
     */
    public boolean instanceCanBeSelected(String instanceId) throws OperationException;
    /**
     * InstanceInfo form with no checked exception. The String form throws OperationException.
     */
    public boolean instanceCanBeSelected(InstanceInfo instance);

    
    /**
     * Checks if an instatnce can be sent to its normal path.
     *
     * @param instanceId The instance Id.
     * @return True if the instance is in a state to work on it; False otherwise.
     * @throws OperationException
     */
    public boolean instanceCanBeSent(String instanceId) throws OperationException;
    /**
     * InstanceInfo form with no checked exception. The String form throws OperationException.
     */
    public boolean instanceCanBeSent(InstanceInfo instance);

    
    /**
     * Checks if an instance can be suspended.
     *
     * @param instanceId The instance Id.
     * @return True if the instance id is in a state to be suspended; False
     * otherwise.
     * @throws OperationException
     */
    public boolean instanceCanBeSuspended(String instanceId) throws OperationException;
    /**
     * InstanceInfo form with no checked exception. The String form throws OperationException.
     */
    public boolean instanceCanBeSuspended(InstanceInfo instance);

    
    /**
     * Checks if an instance can be ungrabbed
     *
     * @param instanceId The instance Id.
     * @return True if the instance can be ungrabbed
     * @throws OperationException
     */
    public boolean instanceCanBeUngrabbed(String instanceId) throws OperationException;
    /**
     * InstanceInfo form with no checked exception. The String form throws OperationException.
     */
    public boolean instanceCanBeUngrabbed(InstanceInfo instance);
    
    
    /**
     * Checks if an instance be unselected.
     *
     * @param instanceId
     * @return True if the instance can be unselected; False otherwise
     * @throws OperationException
     */
    public boolean instanceCanBeUnselected(String instanceId) throws OperationException;
    /**
     * InstanceInfo form with no checked exception. The String form throws OperationException.
     */
    public boolean instanceCanBeUnselected(InstanceInfo instance);
    
    
    
    /**
     * @deprecated Use
     * {@link ProcessServiceSession#instanceReassign(String processId, String instanceId, String participantId)}
     * Reassigns an activity instance to another participant.
     *
     * @param activityInstance The activity instance.
     * @param newUser The id of the new user of the activity instance.
     * @throws OperationException
     * @throws BatchOperationException
     */
    @Deprecated
    public void instanceReassign(InstanceStamp activityInstance, String newUser)
            throws OperationException, BatchOperationException;

    
    /**
     * Replaces the InstanceStamp form with separate process and instance ids.
     */
    public void instanceReassign(String processId, String instanceId, String newParticipantId)
            throws OperationException, BatchOperationException;

    
    /**
     * InstanceInfo form of instanceReassign.
     */
    public void instanceReassign(InstanceInfo instance, String newParticipantId)
            throws OperationException, BatchOperationException;

    
    /**
     * @deprecated Use
     * {@link ProcessServiceSession#instancesAbort(InstanceActivityPairSet instanceActivityPairs)}
     * Aborts a list of instances.
     *
     * @param activityInstances The instances stamps (encoded) of a list of
     * instances.
     * @throws OperationException
     * @throws BatchOperationException
     */
    @Deprecated
    public void instancesAbort(InstanceStamp[] activityInstances)
            throws OperationException, BatchOperationException;

    
    /**
     * Batch form. It can fail with BatchOperationException as well as OperationException.
     */
    public void instancesAbort(InstanceActivityPairSet instanceActivityPairs)
            throws OperationException, BatchOperationException;
    

    /**
     * @deprecated Use
     * {@link ProcessServiceSession#instancesAddConsult(InstanceActivityPairSet instanceActivityPairs, String plainTextConsult, String destinees)}
     * Adds a consult to a list of instances.
     *
     * @param activityInstances The instance stamps (encoded) of a list of instances.
     * @param plainTextConsult The consult text, in plain format (no markup tags).
     * @param destinees The user that will receive the consult.
     * @throws OperationException
     * @throws BatchOperationException
     */
    @Deprecated
    public void instancesAddConsult(InstanceStamp[] activityInstances
            , String plainTextConsult, String destinees)
            throws OperationException, BatchOperationException;

    
    /**
     * Same text and destinees arguments as the deprecated InstanceStamp[] form.
     */
    public void instancesAddConsult(InstanceActivityPairSet instanceActivityPairs
            , String plainTextConsult, String destinees)
            throws OperationException, BatchOperationException;
    

    /**
     * @deprecated Use
     * {@link ProcessServiceSession#instancesAddNote(InstanceActivityPairSet instanceActivityPairs, String note)}
     * Adds a note to a list of instances.
     *
     * @param actInstances The instance stamps (encoded) of a list of instances.
     * @param note The instance note (in plain text)/
     * @throws OperationException
     * @throws BatchOperationException
     */
    @Deprecated
    public void instancesAddNote(InstanceStamp[] actInstances, String note)
            throws OperationException, BatchOperationException;

    /**
     * Same note argument as the deprecated InstanceStamp[] form.
     */
    public void instancesAddNote(InstanceActivityPairSet instanceActivityPairs, String note)
            throws OperationException, BatchOperationException;
    

    /**
     * @deprecated Use
     * {@link ProcessServiceSession#instancesGrab(InstanceActivityPairSet instances, String targetParticipant)}
     * Grabs a list of instances.
     *
     * @param actInstances The instance stamps (encoded) of a list of instances.
     * @param targetParticipant The user that will receive the instances.
     * @throws OperationException
     * @throws BatchOperationException
     */
    @Deprecated
    public void instancesGrab(InstanceStamp[] actInstances, String targetParticipant)
            throws OperationException, BatchOperationException;

    
    /**
     * Same targetParticipant argument as the deprecated form.
     */
    public void instancesGrab(InstanceActivityPairSet instances, String targetParticipant)
            throws OperationException, BatchOperationException;
    

    /**
     * @deprecated Use
     * {@link ProcessServiceSession#instancesResume(InstanceActivityPairSet instances)}
     * Resumes a list of suspended activity instances.
     *
     * @param actInstances The instance stamps (encoded) of a list of
     * instances.
     * @throws OperationException
     * @throws BatchOperationException
     */
    @Deprecated
    public void instancesResume(InstanceStamp[] actInstances)
            throws OperationException, BatchOperationException;

    
    /**
     * Takes an InstanceActivityPairSet in place of InstanceStamp[].
     */
    public void instancesResume(InstanceActivityPairSet instances)
            throws OperationException, BatchOperationException;
    

    /**
     * Reassigns a list of instances to a participant.
     *
     * @param actInstances The list of instances.
     * @param participantId The participant recipient.
     * @throws OperationException
     * @throws BatchOperationException
     */
    public void instancesReassign(InstanceActivityPairSet actInstances, String participantId)
            throws OperationException, BatchOperationException;
    

    /**
     * @deprecated Use
     * {@link ProcessServiceSession#instancesSelect(InstanceActivityPairSet instances)}
     * Selects a list of instances
     *
     * @param activityInstances The list of instances to be selected
     * @throws OperationException
     * @throws BatchOperationException
     */
    @Deprecated
    public void instancesSelect(InstanceStamp[] activityInstances)
            throws OperationException, BatchOperationException;

    
    /**
     * Takes an InstanceActivityPairSet in place of InstanceStamp[].
     */
    public void instancesSelect(InstanceActivityPairSet instances)
            throws OperationException, BatchOperationException;
    

    /**
     * @deprecated Use {@link ProcessServiceSession#instancesSend(InstanceActivityPairSet instances)
     * }. Sends a list of activities to its normal path
     *
     * @param activityInstances The list of instances to be sent to its normal
     * path
     * @throws OperationException
     * @throws BatchOperationException
     */
    @Deprecated
    public void instancesSend(InstanceStamp[] activityInstances)
            throws OperationException, BatchOperationException;

    
    /**
     * Takes an InstanceActivityPairSet in place of InstanceStamp[].
     */
    public void instancesSend(InstanceActivityPairSet instances)
            throws OperationException, BatchOperationException;
    

    /**
     * @deprecated Use
     * {@link ProcessServiceSession#instancesSendBack(InstanceActivityPairSet instances, boolean force)
     * }. Sends back a list of instances
     *
     * @param activityInstances The list of instances to be sent back
     * @throws OperationException
     * @throws BatchOperationException
     */
    @Deprecated
    public void instancesSendBack(InstanceStamp[] activityInstances, boolean force)
            throws OperationException, BatchOperationException;

    /**
     * Keeps the force flag of the deprecated form.
     */
    public void instancesSendBack(InstanceActivityPairSet instances, boolean force)
            throws OperationException, BatchOperationException;
                        

    /**
     * @deprecated Use
     * {@link ProcessServiceSession#instancesSendTo(InstanceActivityPairSet instances, String target, String activityId)}
     * 
     * Forward a list of instances to a NEW process activity.
     *
     * @param activityInstances The list of instances to be forwarded
     * @param forwardToWhere The process/activity Ids to forward
     * @param recepient
     * @throws OperationException
     * @throws BatchOperationException
     */
    @Deprecated
    public void instancesSendTo(InstanceStamp[] activityInstances, String forwardToWhere, String recepient)
        throws OperationException, BatchOperationException;
    
    
    /**
     * Three-argument form with forwardToWhere and recepient. The two-argument overload takes only
     * a recipient.
     */
    public void instancesSendTo(InstanceActivityPairSet instances, String forwardToWhere, String recepient)
        throws OperationException, BatchOperationException;
    
    
    /**
     * @deprecated Use {@link
     * ProcessServiceSession#instancesSendTo(InstanceActivityPairSet instances, String target)
     * }
     *
     * Sends a list of instances to a given recipient.
     *
     * @param activityInstances The list of instances to be sent
     * @param recipient The recipient user Id to send instance(s).
     * @throws OperationException
     * @throws BatchOperationException
     */
    @Deprecated
    public void instancesSendTo(InstanceStamp[] activityInstances, String recipient)
            throws OperationException, BatchOperationException;

    
    /**
     * Two-argument form with only a recipient.
     */
    public void instancesSendTo(InstanceActivityPairSet instances, String recipient)
            throws OperationException, BatchOperationException;
    

    /**
     * @deprecated Use
     * {@link ProcessServiceSession#instancesSuspend(InstanceActivityPairSet instances)}
     * Suspends a list of activity instance(s).
     *
     * @param activityInstances The list of instances to be suspended
     * @throws OperationException
     * @throws BatchOperationException
     */
    @Deprecated
    public void instancesSuspend(InstanceStamp[] activityInstances)
            throws OperationException, BatchOperationException;

    /**
     * Takes an InstanceActivityPairSet in place of InstanceStamp[].
     */
    public void instancesSuspend(InstanceActivityPairSet instances)
            throws OperationException, BatchOperationException;
    

    /**
     * @deprecated Use
     * {@link ProcessServiceSession#instancesGetTargetParticipants(InstanceActivityPairSet instances)}
     * Gets the possible assignee participants for forwarding a list of instances.
     *
     * @param activityInstances The process ids and instance ids of the specific task to be allocated.
     * @return The list of user ids.
     * @throws OperationException
     * @throws BatchOperationException
     */
    @Deprecated
    public ParticipantsForActivities instancesTargetParticipants(InstanceStamp[] activityInstances)
            throws OperationException, BatchOperationException;

    
    @Deprecated
    public ParticipantsForActivities instancesGetTargetParticipants(InstanceActivityPairSet instances)
            throws OperationException, BatchOperationException;
    

		/**
		 * Declares only OperationException, while the neighbouring target-activity lookups declare
		 * only BatchOperationException. Callers handling both need separate catch clauses. It
		 * returns a raw Map, so keys and values come back untyped.
		 */
		public Map instancesGetTargetParticipantsForActivity(
				                InstanceActivityPairSet activityInstances, String tState, String tProcess, int tTask)
            throws OperationException;
		
		
    /**
     * Gets the list of target activities for forwarding a list of instances.
     *
     * @param instances The instances to forward.
     * @return The list of activities identifiers.
     * @throws BatchOperationException
     */
    public StringList instancesGetTargetActivities(InstanceActivityPairSet instances)
            throws BatchOperationException;

    /**
     * Same input as instancesGetTargetActivities, but returns an ActivityList instead of a
     * StringList.
     */
    public ActivityList instancesGetTargetActivitiesList(InstanceActivityPairSet instances)
            throws BatchOperationException;
    

    /**
     * @deprecated Use
     * {@link ProcessServiceSession#instancesUngrab(InstanceActivityPairSet instances)}
     * Ungrabs a list of instances.
     *
     * @param activityInstances The list of instances to be ungrabbed
     * @throws OperationException
     * @throws BatchOperationException
     */
    @Deprecated
    public void instancesUngrab(InstanceStamp[] activityInstances)
            throws OperationException, BatchOperationException;
   
    
    /**
     * Takes an InstanceActivityPairSet in place of InstanceStamp[].
     */
    public void instancesUngrab(InstanceActivityPairSet instances)
            throws OperationException, BatchOperationException;
    

    /**
     * @deprecated Use
     * {@link ProcessServiceSession#instancesUnselect(InstanceActivityPairSet instances)}
     * Unselects a list of instances.
     *
     * @param activityInstances The list of instances to be unselected.
     * @throws OperationException
     * @throws BatchOperationException
     */
    @Deprecated
    public void instancesUnselect(InstanceStamp[] activityInstances)
            throws OperationException, BatchOperationException;

    
    /**
     * Takes an InstanceActivityPairSet in place of InstanceStamp[].
     */
    public void instancesUnselect(InstanceActivityPairSet instances)
            throws OperationException, BatchOperationException;
    

    /**
     * @deprecated Use
     * {@link ProcessServiceSession#attachmentEdit(String attachmentId) }.
     * Check out an attachment and links it with form attachment.
     *
     * @param antId The attachment.
     * @throws OperationException
     */
    @Deprecated
    public void obtainEditionLock(Attachment antId)
            throws OperationException;

    
    /**
     * Attachment form, matching the deprecated obtainEditionLock.
     */
    public void attachmentEdit(Attachment antId)
            throws OperationException;
    

    /**
     * String-id form of attachmentEdit. A null literal argument needs a cast.
     */
    public void attachmentEdit(String antId)
            throws OperationException;


    /**
     * @deprecated  Use
     * {@link ProcessServiceSession#activityPrepare(String processId, String activityId, Arguments arguments) }.
     *
     * Prepares an activity for execution.
     *
     * @param instanceId The instance id.
     * @param taskId The task id.
     * @param arguments The order in the list of arguments does matter.
     * @return
     * @throws OperationException
     */
    @Deprecated
    public Arguments prepareExternalActivity(String instanceId, int taskId, Arguments arguments)
            throws OperationException;

    
    /**
     * @deprecated  Use
     * {@link ProcessServiceSession#activityPrepare(String processId, String activityId, Arguments arguments) }.
     *
     * Prepares an activity for execution.
     *
     * @param processId The process id.
     * @param activityId The activity id.
     * @param taskId The tas id.
     * @param arguments The order in the list of arguments does matter.
     * @return
     * @throws OperationException
     */
    @Deprecated
    public Arguments prepareExternalActivity(String processId, String activityId, int taskId, Arguments arguments)
            throws OperationException;


    /**
     * Has no task id, unlike the deprecated prepareExternalActivity forms.
     */
    public Arguments activityPrepare(String processId, String activityId, Arguments arguments)
            throws OperationException;
    
    
    /**
     * Activity and InstanceInfo form of activityPrepare.
     */
    public Arguments activityPrepare(Activity activity, InstanceInfo instance, Arguments arguments)
            throws OperationException;
   
    
    /**
     * @deprecated Use
     * {@link ProcessServiceSession#attachmentRelease(Attachment antId, File localFile)}
     * @param antId
     * @param localFile
     * @throws OperationException
     */
    @Deprecated
    public void releaseEditionLock(Attachment antId, File localFile)
            throws OperationException;

    /**
     * Form with a local File, matching the deprecated two-argument releaseEditionLock.
     */
    public void attachmentRelease(Attachment antId, File localFile)
            throws OperationException;
    
    
    /**
     * @deprecated Use
     * {@link ProcessServiceSession#attachmentRelease(Attachment attachment ) }.
     * @param antId
     * @throws OperationException
     */
    @Deprecated
    public void releaseEditionLock(Attachment antId)
            throws OperationException;

    /**
     * Form without a file.
     */
    public void attachmentRelease(Attachment antId)
            throws OperationException;
    

    /**
     * String-id form. A null literal argument is ambiguous against the Attachment overload.
     */
    public void attachmentRelease(String antId)
            throws OperationException;

    
    /**
     * @deprecated Use
     * {@link ProcessServiceSession#instancesRemoveBookmark(InstanceActivityPairSet instances) }.
     * Removes a list of instances to the work list.
     *
     * @param activityInstances The instance stamps (encoded) of a list of instances.
     * @throws OperationException
     */
    @Deprecated
    public void removeBookmarks(InstanceStamp[] activityInstances)
            throws OperationException;


    /**
     * Takes an InstanceActivityPairSet in place of InstanceStamp[].
     */
    public void instancesRemoveBookmark(InstanceActivityPairSet instances)
            throws OperationException;
    
    
    /**
     * @deprecated Use
     * {@link ProcessServiceSession#presentationRemove(String presentationId) }.
     * @param presentationId
     * @throws OperationException
     */
    @Deprecated
    public void removePresentation(String presentationId)
            throws OperationException;
    
    /**
     * Same argument and exception as removePresentation.
     */
    public void presentationRemove(String presentationId)
            throws OperationException;

    
    /**
     * @deprecated Use
     * {@link ProcessServiceSession#viewRemove(String viewId) }.
     * @param viewId
     */
    @Deprecated
    public void removeView(String viewId)
        throws OperationException;

    /**
     * Same argument and exception as removeView.
     */
    public void viewRemove(String viewId)
        throws OperationException;
    

    /**
     * @deprecated Use
     * {@link ProcessServiceSession#activityExecute(Activity activity, InstanceInfo instance, Arguments arguments) }.
     *
     * Executes an activity when the process completion path is indicated on
     * it's variables.
     *
     * @param instanceId The instance id.
     * @param arguments The order in the list of arguments does matter.
     * @throws OperationException
     */
    @Deprecated
    public InstanceInfo runActivity(String instanceId, Arguments arguments)
            throws OperationException;


    
    /**
     * @deprecated Use
     * {@link ProcessServiceSession#activityExecute(Activity activity, InstanceInfo instance, int taskId, Arguments arguments)
     * }.
     *
     * Executes an activity whithout the need of defining the complete
     * activity id.
     *
     * @param instanceId The instance id.
     * @param taskId The tas id.
     * @param arguments The order in the list of arguments does matter.
     * @return
     * @throws OperationException
     */
    @Deprecated
    public InstanceInfo runActivity(String instanceId, int taskId, Arguments arguments) throws OperationException;


    /**
     * @deprecated Use {@link ProcessServiceSession#activityExecute(String instanceId, String activityId, Arguments arguments) }.
     *
     * Executes an activity whithout the need of defining the complete
     * activity id.
     *
     * @param processId The process id.
     * @param activityId The activity id.
     * @param arguments The order in the list of arguments does matter.
     * @return
     * @throws OperationException
     */
    @Deprecated
    public InstanceInfo runActivity(String processId, String activityId, Arguments arguments)
            throws OperationException;


    /**
     * Executes an activity
     * @param activity
     * @param instance
     * @param arguments
     * @return InstanceInfo
     * @throws OperationException
     */
    public InstanceInfo activityExecute(Activity activity, InstanceInfo instance, Arguments arguments) 
            throws OperationException;
    
    
    /**
     * Executes an activity
     *
     * @param processId
     * @param activityId
     * @param arguments
     * @return InstanceInfo
     * @throws OperationException
     */
    public InstanceInfo activityExecute(String processId, String activityId, Arguments arguments)
            throws OperationException;
    
    
    
    /**
     * Form with an explicit int taskId among the String-id overloads.
     */
    public InstanceInfo activityExecute(String processId, String activityId, int taskId, Arguments arguments)
            throws OperationException;

    
     /**
     * @deprecated Use instead
     * {@link ProcessServiceSession#activityExecute(String processId, String activityId, int type, Arguments arguments) }.
     * @param processId
     * @param activityId
     * @param taskId
     * @param arguments
     * @return
     * @throws OperationException
     */
    @Deprecated
    public InstanceInfo runActivity(String processId, String activityId, int taskId, Arguments arguments)
            throws OperationException;

    /**
     * Executes an activity using the task Id to complete it.
     *
     * @param activity
     * @param instance
     * @param taskId
     * @param arguments
     * @return InstanceInfo
     * @throws OperationException
     */
    public InstanceInfo activityExecute(Activity activity, InstanceInfo instance, int taskId, Arguments arguments) throws OperationException;

    
    /**
     * Executes an activity using the task Object to complete it.
     * 
     * @param activity
     * @param instance
     * @param task
     * @param arguments
     * @return
     * @throws OperationException 
     */
    public InstanceInfo activityExecute(Activity activity, InstanceInfo instance, Task task, Arguments arguments) throws OperationException;

    
    /**
     * @deprecated Use
     * {@link ProcessServiceSession#activityExecuteApplication(String processId, String activityId, Arguments arguments) }
     * Executes a global work item
     *
     * @param instanceId
     * @param activityId
     * @param arguments
     * @return InstanceInfo
     * @throws OperationException
     */
    @Deprecated
    public InstanceInfo runGlobal(String instanceId, String activityId, Arguments arguments) 
        throws OperationException;
    

    /**
     * @deprecated Use
     * {@link ProcessServiceSession#presentationStore(Presentation presentation)}
     * Store changes made to presentation
     *
     * @param presentation The presentation.
     */
    @Deprecated
    public void storePresentation(Presentation presentation)
            throws OperationException;
    
    
    /**
     * Same argument and exception as storePresentation.
     */
    public void presentationStore(Presentation presentation)
            throws OperationException;

    
    /**
     * @deprecated Use instead {@link #participantStoreProperties(String, Map)}.
     *
     * Saves the process properties of an user.
     *
     * @param userId The user id.
     * @param properties The properties map.
     * @throws OperationException
     */
    @Deprecated
    public void storeUserProperties(String userId, Map<String, Object> properties)
            throws OperationException;
    
    
    /**
     * The session type is Serializable. A value stored here that is not Serializable cannot travel
     * with the session through Java serialization unless the implementation keeps it outside the
     * serialized state. The name is a plain String, and nothing in the signature rules out null
     * names or values.
     */
    public void putSessionProperty(String name, Object data);
    
    /**
     * Returns Object, so callers must cast to the type that was stored with putSessionProperty
     * under the same name. A wrong cast fails at run time, not at compile time.
     */
    public Object getSessionProperty(String name);
    

    /**
     * Saves the process properties of an user.
     *
     * @param userId The user id.
     * @param properties The properties map.
     * @throws OperationException
     */
    public void participantStoreProperties(String userId, Map<String, Object> properties)
            throws OperationException;
    
    
    /**
     * Single-property form. participantStoreProperties takes a whole Map.
     */
    public void participantStoreProperty(String userId, String propName, Object propValue)
            throws OperationException;

    
    /**
     * @deprecated Use
     * {@link ProcessServiceSession#viewStore(View view) }.
     *
     * @param view
     * @throws OperationException
     */
    @Deprecated
    public void storeView(View view)
            throws OperationException;
    
    /**
     * Same argument and exception as storeView.
     */
    public void viewStore(View view)
            throws OperationException;
    

    
    /**
     * Checks if an work item can be processed.
     *
     * @param taskId The task Id.
     * @param processInstance The process instance.
     * @param process The process.
     * @return True if the activity can be processed; false otherwise.
     * @throws OperationException
     */
    public boolean taskCanBeProcessed(int taskId, String processInstance, String process)
            throws OperationException;
    
    
    /**
     * Argument order is InstanceInfo first, then taskId, the reverse of the int-first overload.
     * This overload declares no checked exception.
     */
    public boolean taskCanBeProcessed(InstanceInfo instance, int taskId);


    /**
     * Checks if an task can be selected.
     *
     * @param taskId The task Id.
     * @return True if the activity can be selected; false otherwise.
     * @throws OperationException
     */
    public boolean taskCanBeSelected(int taskId, String processInstance, String process) throws OperationException;
    
    
    /**
     * InstanceInfo-first form with no checked exception. The int-first overload throws
     * OperationException.
     */
    public boolean taskCanBeSelected(InstanceInfo instance, int taskId);
    

    /**
     * Checks if an activity instance can be unselected.
     *
     * @param taskId The task Id.
     * @return True if the activity can be unselected; false otherwise.
     * @throws OperationException
     */
    public boolean taskCanBeUnselected(int taskId, String processInstance, String process) throws OperationException;    
    
    
    /**
     * Same shape as taskCanBeSelected(InstanceInfo, int). It declares no checked exception, unlike
     * its int-first overload.
     */
    public boolean taskCanBeUnselected(InstanceInfo instance, int taskId);
    

    /**
     * @deprecated Use
     * {@link ProcessServiceSession#tasksSelect(int taskIds[], String instanceId, String activityId) }.
     * @param processId The process id that owns the specified task(s).
     * @param activityId The activity id.
     * @param taskIds The task id(s) to be locked.
     * @throws OperationException
     * @throws BatchOperationException
     */
    @Deprecated
    public void tasksSelect(String processId, String activityId, int taskIds[])
            throws OperationException, BatchOperationException;
    
    
    /**
     * The task id array comes first here but last in the deprecated tasksSelect(String, String,
     * int[]). Migrating calls must reorder the arguments. Keeping the two orders different is what
     * lets both overloads coexist.
     */
    public void tasksSelect(int taskIds[], String instanceId, String activityId)
            throws OperationException, BatchOperationException;


    /**
     * InstanceInfo form of tasksSelect. The instance object supplies what the two String ids
     * supply in the other overload.
     */
    public void tasksSelect(InstanceInfo instance, int taskIds[])
            throws OperationException, BatchOperationException;
    

    /**
     * @deprecated Use
     * {@link ProcessServiceSession#tasksUnselect(int taskIds[], String processId, String activityId) }.
     * @param processId The process id that owns the specified task(s).
     * @param activityId The activity id.
     * @param taskIds The task id(s) to be unlocked.
     * @throws OperationException
     * @throws BatchOperationException
     */
    @Deprecated
    public void tasksUnselect(String processId, String activityId, int taskIds[])
            throws OperationException, BatchOperationException;

    
    /**
     * Array-first order, mirroring tasksSelect. The deprecated tasksUnselect takes the array last.
     */
    public void tasksUnselect(int taskIds[], String processId, String activityId)
            throws OperationException, BatchOperationException;
    

    /**
     * InstanceInfo form of tasksUnselect. It can fail with BatchOperationException as well as
     * OperationException.
     */
    public void tasksUnselect(InstanceInfo instance, int taskIds[])
            throws OperationException, BatchOperationException;
    

    /**
     * Gets the id.
     *
     * @return The id.
     */
    public String getId();

    
    /**
     * Redeclaring toString here does not force implementations to override it, because every class
     * already inherits one from Object.
     */
    @Override
    public String toString();
    
    

    /**
     * @deprecated Use
     * {@link ProcessServiceSession#participantUpdatePassword(String participantId, String updatedPass) }.
     *
     * @param participantId
     * @param updatedPass
     * @throws OperationException
     */
    @Deprecated
    public void updateUserPassword(String participantId, String updatedPass)
            throws OperationException;
    
    
    /**
     * Same arguments and exception as updateUserPassword.
     */
    public void participantUpdatePassword(String participantId, String updatedPass)
            throws OperationException;

    
    /**
     * Prepares an activity for execution.
     *
     * @param processId The process id.
     * @param activityId The activity id.
     * @param arguments The order in the list of arguments does matter.
     * @return
     * @throws OperationException
     */
    @Deprecated
    public Arguments prepareExternalActivity(String processId, String activityId, Arguments arguments)
            throws OperationException;

    
    @Exclude
    public void instancesAddHistory(InstanceActivityPairSet instanceActivityPairs) 
            throws OperationException;
    

    @Exclude
    public Map<String, ?> getSecureEngines();

    
    /**
     *
     * @param locale
     * @throws OperationException
     * @deprecated
     */
    @Deprecated
    public void updateUserLocale(Locale locale) 
            throws OperationException;
    
    
    /**
     * @deprecated use instead
     * {@link ProcessServiceSession#participantUpdateTimeZone(TimeZone)}.
     *
     * @param timeZone
     * @throws OperationException
     */
    @Deprecated
    public void updateUserTimeZone(TimeZone timeZone) 
            throws OperationException;
    
    
    /**
     * @deprecated use instead
     * {@link #participantLocale() }
     *
     * @return
     * @throws OperationException
     */
    @Deprecated
    public Locale getUserLocale() 
            throws OperationException;
    
    
    /**
     * @deprecated use instead
     * {@link #participantTimeZone}
     *
     * @return
     * @throws OperationException
     */
    @Deprecated
    public TimeZone getUserTimeZone() throws OperationException;


    /**
     * Upgrades this session to an {@link ProcessServiceAdminSession admin
     * session} session, that allows administrative operation that aren't
     * available for the process service session.
     *
     * @throws NoPermissionException
     * @return The admin session object.
     */
    public ProcessServiceAdminSession upgradeToAdminSession() throws NoPermissionException;


    /**
     * Gets the object class instance, searched by object class name, using the contents of named column
     * object class instance table from given process model (denoted with id).
     *
     * @param processId Process name where table defined.
     * @param objectClassInstanceName Used object class instance name (or primary key).
     * @return The object class instance object
     * @throws OperationException If the system fails to find given object class instance
     */
    public ObjectClassInstance objectClassInstanceFetchByName(String processId, String objectClassInstanceName)
                throws OperationException;


    /**
     * Gets the object class instance, searched by roles and participants, whose assignments overlap the roles
     * and participants defined with given criteria map.
     *
     * @param processId Process name where table defined.
     * @param roles Used roles. Any number of roles possible
     * @param participants Used participants. Any number of participants posiible
     * @return The array of found object class instance objects
     * @throws OperationException If the system fails to find given object class instance
     */
    public ObjectClassInstance[] objectClassInstanceFetchByRolesAndParticipants(String processId, String[] roles, String[] participants)
                throws OperationException;


    /**
     * Gets the object class instances, searched by roles, whose assignments overlap the roles
     * defined with given criteria map.
     *
     * @param processId Process name where table defined.
     * @param roles Used roles. Any number of roles possible
     * @return The array of found object class instance objects
     * @throws OperationException If the system fails to find given object class instance
     */
    public ObjectClassInstance[] objectClassInstanceFetchByRoles(String processId, String[] roles)
                throws OperationException;


    /**
     * Gets the object class instance, searched by participants, whose assignments overlap the participatns
     * defined with given criteria map.
     *
     * @param processId Process name where table defined.
     * @param participants Used participants. Any number of participants posiible
     * @return The array of found object class instance objects
     * @throws OperationException If the system fails to find given object class instance
     */
    public ObjectClassInstance[] objectClassInstanceFetchByParticipants(String processId, String[] participants)
                throws OperationException;

    /**
     * Update token session key value in the <pre>oracle.bpm.connection.securitytoken</pre>
     * current session store. This security token must contains kind of
     * user credentials which are used by external applications to grant access
     * to secure application resources.
     *
     * @param securityTokenKey
     * @param securityToken
     */
     public void updateSecurityToken(String securityTokenKey, Object securityToken);
     
}
