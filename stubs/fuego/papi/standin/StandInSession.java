// Stand-in for the process execution engine: the session the in-memory engine (StandInEngine)
// hands out, behind a java.lang.reflect.Proxy over ProcessServiceSession. Not part of the
// product; test-side code only.
package fuego.papi.standin;

import fuego.papi.EditableView;
import fuego.papi.Filter;
import fuego.papi.InstanceEvent;
import fuego.papi.InstanceId;
import fuego.papi.InstanceInfo;
import fuego.papi.InstancesView;
import fuego.papi.OperationException;
import fuego.papi.Participant;
import fuego.papi.Process;
import fuego.papi.ProcessDiagram;
import fuego.papi.VarDefinition;
import fuego.papi.View;
import fuego.papi.ViewOperationException;
import fuego.papi.attachment.AttachmentStorageType;
import fuego.papi.collections.InstanceEventList;
import fuego.papi.collections.InstanceInfoList;
import fuego.papi.collections.ProcessIdSet;
import fuego.papi.exception.InstanceNotAvailableException;
import fuego.papi.msg.PapiMsg;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import oracle.bpm.collections.lists.StringList;
import oracle.bpm.lang.Time;

/**
 * Each public method here has the signature of the ProcessServiceSession method it answers; a
 * call to any other method of the interface fails with UnsupportedOperationException.
 */
public class StandInSession implements InvocationHandler {

  private final StandInEngine engine;
  private final StandInParticipant participant;

  StandInSession(StandInEngine engine, StandInParticipant participant) {
    this.engine = engine;
    this.participant = participant;
  }

  public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
    if (method.getName().equals("equals") && method.getParameterCount() == 1) {
      return proxy == args[0];
    }
    if (method.getName().equals("hashCode") && method.getParameterCount() == 0) {
      return System.identityHashCode(proxy);
    }
    Method answer;
    try {
      answer = StandInSession.class.getMethod(method.getName(), method.getParameterTypes());
    } catch (NoSuchMethodException e) {
      answer = null;
    }
    // Any session method not written out in this class throws UnsupportedOperationException in
    // this stub, whereas the engine's session carries it out.
    if (answer == null || answer.getDeclaringClass() != StandInSession.class || answer.getName().equals("invoke")) {
      throw new UnsupportedOperationException("The stand-in engine does not provide ProcessServiceSession." +
                                              method.getName());
    }
    try {
      return answer.invoke(this, args);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
  }

  @Override
  public String toString() {
    return "stand-in session of " + participant;
  }

  public InstanceInfo processGetInstance(String instanceId) throws OperationException {
    StandInInstance instance;
    try {
      instance = engine.instances.get(InstanceId.makeId(InstanceId.getProcessId(instanceId),
                                                        InstanceId.getInstanceIn(instanceId),
                                                        InstanceId.getThreadIn(instanceId)));
    } catch (RuntimeException e) {
      throw new InstanceNotAvailableException(instanceId, e);
    }
    if (instance == null) {
      throw new InstanceNotAvailableException(instanceId, null);
    }
    return instance;
  }

  public Process processGet(String processId) throws OperationException {
    StandInProcess process = engine.processes.get(processId);
    if (process == null) {
      throw new OperationException(PapiMsg.PAPI_0101(processId));
    }
    return process;
  }

  public Locale participantLocale() {
    return participant.locale;
  }

  public TimeZone participantTimeZone() {
    return participant.timeZone;
  }

  public Participant participantFind(String participantId) throws OperationException {
    Participant found = engine.participants.get(participantId);
    if (found == null) {
      throw new OperationException(PapiMsg.PAPI_1000);
    }
    return found;
  }

  /**
   * @return the predefined or process variable with this id, or null
   */
  public VarDefinition variableGet(String id) {
    return engine.variable(id);
  }

  /**
   * The events of every thread of the instance, in the order they were recorded.
   */
  public InstanceEventList instanceGetEvents(InstanceInfo instance) {
    InstanceEventList events = InstanceEventList.create(null);
    for (InstanceEvent event : engine.events) {
      if (event.processId.equals(instance.getProcessId()) && event.instanceIn == instance.getInstanceIn()) {
        events.add(event);
      }
    }
    return events;
  }

  /**
   * The version must be the process's version label, or null.
   */
  public ProcessDiagram processGetDiagram(String id, String version) throws OperationException {
    StandInProcess process = engine.processes.get(id);
    if (process == null || (version != null && !version.equals(process.versionLabel))) {
      throw new OperationException(PapiMsg.PAPI_0101(id));
    }
    return new StandInDiagram(process, participant.locale);
  }

  /**
   * The threads of the given processes that the filter matches, sorted by its ordering. A process
   * the engine does not hold fails alone: the threads found come with the failure.
   */
  public InstanceInfoList processesGetInstancesByFilter(ProcessIdSet processIds, Filter filter)
    throws StandInBatchException {
    Map<String, Throwable> failed = new LinkedHashMap<String, Throwable>();
    for (String processId : processIds) {
      if (!engine.processes.containsKey(processId)) {
        failed.put(processId, new OperationException(PapiMsg.PAPI_0101(processId)));
      }
    }
    InstanceInfoList found = search(processIds, filter);
    if (!failed.isEmpty()) {
      throw new StandInBatchException(found.toArray(new InstanceInfo[0]), failed);
    }
    return found;
  }

  public InstanceInfoList viewGetInstances(String viewId) throws OperationException {
    View view = viewGet(viewId);
    if (!(view instanceof InstancesView) || ((InstancesView) view).getFilter() == null) {
      throw new OperationException(PapiMsg.PAPI_8030(viewId));
    }
    return viewGetInstances((InstancesView) view);
  }

  /**
   * The threads of every process that the view's filter matches.
   */
  public InstanceInfoList viewGetInstances(InstancesView view) {
    return search(engine.processes.keySet(), view.getFilter());
  }

  public View viewGet(String id) throws OperationException {
    View view = engine.views.get(id);
    if (view == null) {
      throw new OperationException(PapiMsg.PAPI_8010(id));
    }
    return view;
  }

  /**
   * A copy of the view with its own copy of the filter, so changes do not reach the stored view.
   */
  public EditableView viewEdit(View view) throws ViewOperationException {
    try {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      ObjectOutputStream out = new ObjectOutputStream(bytes);
      out.writeObject(view);
      out.close();
      return (EditableView) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    } catch (IOException | ClassNotFoundException e) {
      ViewOperationException failure = new ViewOperationException();
      failure.initCause(e);
      throw failure;
    }
  }

  public StringList viewsGetIds() {
    return StringList.create(engine.views.keySet());
  }

  public String viewGetParentId(String id) {
    return engine.views.get(id).getParentId();
  }

  public Map<String, View> viewGetChildren(String id) {
    Map<String, View> children = new LinkedHashMap<String, View>();
    for (StandInView view : engine.views.values()) {
      if (id.equals(view.getParentId())) {
        children.put(view.getId(), view);
      }
    }
    return children;
  }

  /**
   * Keeps the file's bytes under the instance and the name, marks the thread as having
   * attachments, and records a type 20 event whose data names the file.
   */
  public void instanceAttach(InstanceInfo instance, String name, String description, String category, File file,
                             String mimetype, Locale locale, AttachmentStorageType storageType)
    throws OperationException, IOException {
    // The description, category, mimetype, locale and storageType arguments are ignored in this
    // stub, and only the bytes are kept in memory, whereas the engine stores the attachment with
    // those details.
    StandInInstance thread = (StandInInstance) processGetInstance(instance.getId());
    byte[] content = Files.readAllBytes(file.toPath());
    Map<String, byte[]> files = engine.attachments.get(thread.getId());
    if (files == null) {
      files = new HashMap<String, byte[]>();
      engine.attachments.put(thread.getId(), files);
    }
    files.put(name, content);
    thread.hasAttachments = true;
    InstanceEvent event = new InstanceEvent();
    event.id = engine.events.size() + 1;
    event.processId = thread.getProcessId();
    event.instanceIn = thread.getInstanceIn();
    event.threadIn = thread.getThreadIn();
    event.timeStamp = Time.now();
    event.type = 20;
    event.activity = thread.getActivityName();
    event.participantId = participant.id;
    event.eventData = "Attachment " + name + " (" + content.length + " bytes)";
    engine.events.add(event);
  }

  @SuppressWarnings("unchecked")
  private InstanceInfoList search(Iterable<String> processIds, Filter filter) {
    InstanceInfoList found = InstanceInfoList.create();
    for (String processId : processIds) {
      for (StandInInstance instance : engine.instances.values()) {
        if (instance.getProcessId().equals(processId) && filter.match(instance, participant)) {
          found.add(instance);
        }
      }
    }
    if (filter.getOrdering() != null) {
      found.sort(filter.getComparator(participant.locale));
    }
    return found;
  }
}
