package fuego.papi.utils;

import fuego.papi.Activity;
import fuego.papi.InstanceEvent;
import fuego.papi.InstanceId;
import fuego.papi.InstanceInfo;
import fuego.papi.InstanceItemState;
import fuego.papi.OperationException;
import fuego.papi.ProcessDiagram;
import fuego.papi.ProcessServiceSession;
import fuego.papi.collections.InstanceEventList;
import fuego.papi.msg.PapiMsg;

import java.io.PrintStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.TreeMap;
import java.util.TreeSet;

import oracle.bpm.lang.Interval;
import oracle.bpm.lang.Time;
import oracle.bpm.log.Log;

/**
 * An audit trail represents the execution history of a process instance.
 *  <p>
 *  Audit trail entries are process instance events in which the <code>activity</code> and <code>participant</code> attribute values describe the cause or originator of the event.
 *	<p>
 *  This class constructs an Audit Trail tree for a process instance.
 *	For each process instance with copies, the creation of the copies will be represented as children nodes.
 */

public class AuditTrail implements Serializable {

	private static final String SESSION_CLASS_ADAPTER_11G = "oracle.bpm.papi.ora.ProcessServiceSessionAdapter";

	private static final String AUDIT_TRAIL_FACTORY_11G = "oracle.bpm.papi.ora.util.AuditTrailFactory";


	public interface Factory {
		public AuditTrail create(ProcessServiceSession session, String idInstance) throws OperationException;

	}

	/**
	 * The Audit Trail tree consists of nodes of this class or descendants.
	 */
	public class AuditNode implements Serializable {
		static final long serialVersionUID = 1000045050315543901L;
		protected int activityType;
		protected List<AuditNode> children;
		protected String description;
		protected AuditNode parent;
		protected InstanceEvent event;
		protected String idNode;
		protected String nodeStatus;
		protected int type;
		private boolean expanded;
        private boolean loopActivity;
		private boolean subflowLoaded;
		private boolean visible;

		/**
		 * Return whether if this node is repetitive tasks or not
		 * @return <code>true</code> if this node is repetitive tasks or <code>false</code> if not
		 */
		public boolean isLoopActivity() {
			return loopActivity;
		}

		/**
		 * Sets whether if this node is repetitive tasks or not
		 * @param loopActivity <code>true</code> if this node is repetitive tasks or <code>false</code> if not
		 */
		public void setLoopActivity(boolean loopActivity) {
			this.loopActivity = loopActivity;
		}

        /**
         * Return loop activity count
         * @return loop count
         */
		public long getLoopCount(){
			return 0;
		}

		public long getInstanceCount() {
            return 0;
        }
		/**
		 * New nodes start hidden and collapsed. The parent is only recorded; addChild is what puts
		 * the node into the parent's children.
		 */
		protected AuditNode(InstanceEvent event, int type, AuditNode parent, String id) {
			this.event = event;
			this.type = type;
			this.parent = parent;
			visible = false;
			expanded = false;
			idNode = id;
			subflowLoaded = false;
		}

		/**
		 * Return activity name by this node (It may not valid for all node type)
		 * @return Activity Name
		 */
		public String getActivityName() {
			return event.getActivity();
		}

		public String getActivityId() {
			return event.getActivity();
		}
		
		/**
		 * Return activity type by this node (It may not valid for all node type)
		 * @return activity type
		 * @see fuego.papi.Activity
		 */
		public int getActivityType() {
			// Returns 65537 when the event's activity name is not in the trail's activity map.
			Activity activity = activities.get(event.activity);
			return (activity == null) ? 65537 : activity.getType();
		}

		/**
		 * Return children list of this node.
		 * @return the list of AuditNodes
		 */
		public List<AuditNode> getChildren() {
			// Created lazily. Callers get the live list, so nodes added through it bypass the id
			// map.
			if (children == null) {
				children = new ArrayList<AuditNode>();
			}
			return children;
		}

		/**
		 * Return all posterity this node.
		 * This method allows traversing all the tree.
		 *
		 * @return the list of descendant AuditNodes
		 */
		public List<AuditNode> getDescendants() {
			// Pre-order listing with this node first. A new list is built on every call.
			List<AuditNode> descendants = new ArrayList<AuditNode>();
			descendants.add(this);
			for (AuditNode node : getChildren()) {
				descendants.addAll(node.getDescendants());
			}
			return descendants;
		}

		/**
		 * Returns the node description.
		 *
		 * @return the description
		 */
		public String getDescription() {
			return description;
		}

		/**
		 * Return the description of the event.
		 * @return the event description
		 * @see fuego.papi.InstanceEvent
		 */
		public String getEvent() {
			// Root, copy, activity and iteration nodes use type -1 events, so they show
			// nodeStatus. Type 20 shows the raw event data. Any other negative type shows a single
			// space.
			if (event.getType() == -1) {
				return nodeStatus;
			} else if (event.getType() == 20) {
				return getEventData();
			} else if (event.getType() >= 0) {
				return event.getDescription(locale);
			}
			return " ";
		}

		/**
		 * Return the event data of the index of this node.
		 * @return the event data
		 */
		public String getEventData() {
			return (event.getEventData() == null) ? "" : event.getEventData();
		}

		/**
		 * Return the type of event
		 * @return the event type
		 * @see fuego.papi.InstanceEvent
		 */
		public int getEventType() {
			return event.getType();
		}

		/**
		 * Whether the node is expanded or no.
		 * @return <code>true</code> if the node is expanded, otherwise <code>false</code>
		 */
		public boolean isExpanded() {
			return expanded;
		}

		/**
		 * Returns the id of the node.
		 * @return node id
		 */
		public String getId() {
			return idNode;
		}

		/**
		 * Returns the instance copy of the node.
		 * @return instance copy id.
		 */
		public int getInstanceCopy() {
			return event.getThreadIn();
		}

		/**
		 * Returns the instance of the node.
		 * @return instance id
		 */
		public int getInstanceIn() {
			return event.getInstanceIn();
		}

		/**
		 * Return true if the node is a leaf. Otherwise, return return false.
		 * @return <code>true</code> if the node is a leaf, otherwise <code>false</code>
		 */
		public boolean isLeaf() {
			// Type 14 (subflow) nodes never count as leaves, even with no children loaded.
			return event.type != 14 && getChildren().isEmpty();
		}

		/**
		 * Returns the level of the node.
		 * The level of the root is 0 and the level of a child node, is parent node level + 1.
		 * @return the node's level
		 */
		public int getLevel() {
			// Walks up to the root on every call, so the cost grows with depth.
			return (getParent() == null) ? 0 : getParent().getLevel() + 1;
		}

		/**
		 * Get the parent node.
		 * @return the parent AuditNode
		 */
		public AuditNode getParent() {
			return parent;
		}

		/**
		 * Returns the participant id of the event.
		 * @return the participant id
		 */
		public String getParticipant() {
			return event.getParticipantId();
		}

		/**
		 * Returns the complete path for this node.
		 * The path is formed by the description of each node to the tree root
		 * @return the path
		 */
		public String getPath() {
			if (getParent() == null) {
				return description;
			} else {
				// Descriptions joined by ';' from the root down, e.g. "Order;Approve". A null
				// description appears as "null".
				return getParent().getPath() + ";" + description;
			}
		}

		/**
		 * Get the Id of the process.
		 * @return the process id
		 */
		public String getProcessId() {
			return event.getProcessId();
		}

		public void setSubflowLoaded(boolean subflowLoaded) {
			this.subflowLoaded = subflowLoaded;
		}

		/**
		 * Return true if the subflow trail has been loaded, otherwise return false.
		 * @return <code>true</code> if the subflow trail is loaded, otherwise false
		 */
		public boolean isSubflowLoaded() {
			return subflowLoaded;
		}

		/**
		 * Return the time at which the event took place.
		 * @return the <code>Time</code> of the event
		 */
		public Time getTimeStamp() {
			return event.getTimeStamp();
		}

		/**
		 * Returns the type of the node.
		 * @return type node
		 */
		public int getType() {
			return type;
		}

		/**
		 * Return true if the event type is a measurement event, other way false.
		 * @return <code>true</code> if the node is a measurement mark node, otherwise <code>false</code>
		 */
		public boolean isMeasurement() {
			int eventType = getEventType();
			return eventType == 22 || eventType == 23 || eventType == 24;
		}

		/**
		 * Returns the visibility of the node.
		 * @return <code>true</code> if the node is visible, otherwise <code>false</code>
		 */
		public boolean isVisible() {
			return visible;
		}

		/**
		 * Adds the specified collection of child nodes.
		 * @param childNodes the elements to be inserted into this list
		 */
		public void addChildren(List<AuditNode> childNodes, AuditTrail auditTrail) {
			for (AuditNode node : childNodes) {
				addChild(node, auditTrail);
			}
		}

		/**
		 * Colapse this node.
		 */
		public void collapse() {
			// Hides all direct children and collapses those that are expanded. Deeper nodes under
			// a collapsed child keep their own visibility.
			expanded = false;
			for (AuditNode node : getChildren()) {
				node.hide();
				if (node.isExpanded()) {
					node.collapse();
				}
			}
		}

		/**
		 * Expand this node.
		 */
		public void expand() {
			// Only direct children are shown. Their own expanded flags are left unchanged.
			expanded = true;
			for (AuditNode node : getChildren()) {
				node.show();
			}
		}

		/**
		 * Expand the node and all its children.
		 */
		public void expandAll() {
			expanded = true;
			for (AuditNode node : getChildren()) {
				node.show();
				node.expandAll();
			}
		}

		/**
		 * Hide this node.
		 */
		public void hide() {
			visible = false;
		}

		/**
		 * Print the node to the specified output stream.
		 *
		 * @param out the output stream
		 * @param space string
		 */
		public void print(PrintStream out, String space) {
			// The prefix grows by "+--" for each level.
			out.println(space +  " " + getDescription() + " -> " + getEvent() + " : " + getEventData());
			for (AuditNode node : getChildren()) {
				node.print(out, space + "+--");
			}
		}

		/**
		 * Show this node.
		 */
		public void show() {
			visible = true;
		}

		/**
		 * Adds the specified child node to this node.
		 * The child node is added at the end of the list.
		 * @param node the child AuditNode
		 */
		protected void addChild(AuditNode node, AuditTrail auditTrail) {
			// Reparents the node and registers it, with all its current descendants, in the
			// trail's id map. A subtree built before attaching is therefore still found by
			// getNode. Adding the same node twice lists it twice.
			node.parent = this;
			if (children == null) {
				children = new ArrayList<AuditNode>();
			}
			children.add(node);
			auditTrail.addNodeToMap(node);
		}

		/**
		 * Removes the node only from the list. It stays in the id map, and its parent field still
		 * points here.
		 */
		protected void removeChild(AuditNode node) {
			if (children != null) {
				children.remove(node);
			}
		}

	} // end AuditNode

	/**
	 * Base class for audit nodes with additional activity details.
	 */
	public abstract class AuditNode11g extends AuditNode {

		private static final long serialVersionUID = 0L;

		/**
		 * Construct an AuditNode11g using an instance event
		 * 
		 * @param event
		 * @param type
		 * @param parent
		 * @param idNode
		 */
		public AuditNode11g(InstanceEvent event, int type, AuditNode parent, String idNode) {
			super(event, type, parent, idNode);
		}

		public abstract boolean isHasPayload();

		public abstract String getActivityTypeString();

		public abstract String getComment();

		public abstract String getOperation();

		public abstract String getTargetActivityId();

		public abstract String getAuditActivityLabel();

		public abstract Long getUserTaskNumber();

		public abstract Calendar getCreateTime();

		public abstract Calendar getEndTime();

		public abstract String getLocation();

		public abstract Calendar getDueDate();

		public abstract String getOutcome();

		public abstract Long getDuration();

		public abstract boolean isFlowElement();

		/**
		 * Adds the specified child node to this node. The child node is added at
		 * the end of the list.
		 * 
		 * @param node
		 *            the child AuditNode
		 */
		public void addChild(AuditNode node) {
			// Unlike the two-argument version, this does not register the node in the id map, so
			// getNode will not find it.
			node.parent = this;
			if (children == null) {
				children = new ArrayList<AuditNode>();
			}
			children.add(node);
		}

		/**
		 * Get locale
		 * @return the locale
		 */
		protected Locale getLocale() {
			return AuditTrail.this.locale;
		}
	}

	public class SubFlowNode extends AuditNode {

		private static final long serialVersionUID = 0L;

		private String childInstanceId;

		protected SubFlowNode(InstanceEvent event, int type, AuditNode parent, String id) {
			super(event, type, parent, id);
			// The child id must be resolved before the lookup. The description stays the id when
			// there is no session or the lookup throws.
			getChildInstanceIdFromEvent(event);
			if (session != null) {
				try {
					InstanceInfo childInstance = session.processGetInstance(childInstanceId);
					description = childInstance.getDescription();
				} catch (Exception ignore) {
				}
			}
		}

		/**
		 * Returns the instance id of the child instance
		 * 
		 * @return instance id
		 */
		public String getChildInstanceId() {
			return childInstanceId;
		}

		/**
		 * Event data holds the child instance id. An id without an organization is rebuilt as a
		 * global id when the trail has one, which only the id-and-activities constructor sets.
		 */
		private void getChildInstanceIdFromEvent(InstanceEvent _event) {
			childInstanceId = _event.getEventData();
			String childOrganization = InstanceId.getOrganization(childInstanceId);
			if (childOrganization == null && organization != null) {
				String childProcessId = InstanceId.getProcessId(childInstanceId);
				int childInstanceIn = InstanceId.getInstanceIn(childInstanceId);
				int childThreadIn = InstanceId.getThreadIn(childInstanceId);
				childInstanceId = InstanceId.makeGlobalId(organization, childProcessId, childInstanceIn, childThreadIn);
			}
			description = childInstanceId;
		}

	}

	public class ExceptionNode extends AuditNode {

		private static final long serialVersionUID = 0L;

		private String exception;

		protected ExceptionNode(InstanceEvent event, int type, AuditNode parent, String id) {
			super(event, type, parent, id);
			parseEventData();
		}

		public String getException() {
			return exception;
		}

		@Override
		public String getEvent() {
			return toString();
		}

		@Override
		public String toString() {
			// An absent EXCEPTION value shows as "<description>: null".
			return event.getDescription(locale) + ": " + getException();
		}

		/**
		 * Extract the data from the event
		 */
		private void parseEventData() {
			exception = event.getEventDataValue("EXCEPTION");
		}
	}

	public class ItemExecutedNode extends AuditNode {

		private static final long serialVersionUID = 0L;
		private String taskName = null;
		private int taskNumber = -1;
		private String taskResult = null;
		private int taskState = -1;

		protected ItemExecutedNode(InstanceEvent event, int type, AuditNode parent, String id) {
			super(event, type, parent, id);
			parseEventData();
		}

		public int getTaskExecuted() {
			return taskNumber;
		}

		public String getTaskName() {
			return taskName;
		}

		public String getTaskResult() {
			return taskResult;
		}

		public int getTaskState() {
			return taskState;
		}

		/**
		 * Return true if the task has failed.
		 * 
		 * @return true if the task has failed.
		 */
		public boolean taskFailed() {
			return InstanceItemState.is(taskState, 2);
		}

		/**
		 * Extract the data from event
		 */
		private void parseEventData() {
			// A missing or blank value keeps -1, and surrounding spaces are trimmed, e.g. " 12 "
			// gives 12. A non-numeric ITEMIN gives -1, but a non-numeric STATE gives 0.
			String taskNumberStr = event.getEventDataValue("ITEMIN");
			if (taskNumberStr != null && taskNumberStr.trim().length() > 0) {
				try {
					taskNumber = Integer.parseInt(taskNumberStr.trim());
				} catch (NumberFormatException nfe) {
					taskNumber = -1;
				}
			}

			String taskStateStr = event.getEventDataValue("STATE");
			if (taskStateStr != null && taskStateStr.trim().length() > 0) {
				try {
					taskState = Integer.parseInt(taskStateStr.trim());
				} catch (NumberFormatException nfe) {
					taskState = 0;
				}
			}

			taskName = event.getEventDataValue("ITEMID");
			taskResult = event.getEventDataValue("RESULT");
		}
	}

	public class ItemSelectedNode extends AuditNode {

		private static final long serialVersionUID = 0L;
		private int taskNumber = -1;

		protected ItemSelectedNode(InstanceEvent event, int type, AuditNode parent, String id) {
			super(event, type, parent, id);
			parseEventData();
		}

		public int getTaskNumber() {
			return taskNumber;
		}

		/**
		 * Extract the data from the event
		 */
		private void parseEventData() {
			// A missing, blank or non-numeric ITEMIN leaves the task number at -1.
			String taskNumberStr = event.getEventDataValue("ITEMIN");
			if (taskNumberStr != null && taskNumberStr.trim().length() > 0) {
				try {
					taskNumber = Integer.parseInt(taskNumberStr.trim());
				} catch (NumberFormatException nfe) {
					taskNumber = -1;
				}
			}
		}
	}

	public class ItemUnselectedNode extends AuditNode {

		private static final long serialVersionUID = 0L;
		private int taskNumber = -1;

		protected ItemUnselectedNode(InstanceEvent event, int type, AuditNode parent, String id) {
			super(event, type, parent, id);
			parseEventData();
		}

		public int getTaskNumber() {
			return taskNumber;
		}

		/**
		 * Extract the data from the event
		 */
		private void parseEventData() {
			// A missing, blank or non-numeric ITEMIN leaves the task number at -1.
			String taskNumberStr = event.getEventDataValue("ITEMIN");
			if (taskNumberStr != null && taskNumberStr.trim().length() > 0) {
				try {
					taskNumber = Integer.parseInt(taskNumberStr.trim());
				} catch (NumberFormatException nfe) {
					taskNumber = -1;
				}
			}
		}
	}

	public class MeasureVariableNode extends AuditNode {

		private static final long serialVersionUID = 0L;

		protected String variableName;
		protected Object variableValue;

		public MeasureVariableNode(InstanceEvent event, int type, AuditNode parent, String idNode, String variableName,
				Object variableValue) {
			super(event, type, parent, idNode);
			this.variableName = variableName;
			this.variableValue = variableValue;
		}

		@Override
		public String getEvent() {
			return toString();
		}

		public void setVariableName(String variableName) {
			this.variableName = variableName;
		}

		public String getVariableName() {
			return variableName;
		}

		public void setVariableValue(Object variableValue) {
			this.variableValue = variableValue;
		}

		public Object getVariableValue() {
			return variableValue;
		}

		@Override
		public String toString() {
			// Variable "amount" with value 5 prints "'amount' = 5"; a null value prints "'amount'
			// = ".
			String varValue = (variableValue == null) ? "" : variableValue.toString();
			return "'" + variableName + "' = " + varValue;
		}

	}

	public class TransitionNode extends AuditNode {

		private static final long serialVersionUID = 0L;

		private String activityFrom;
		private String activityTo;
		private String rule;
		private String transitionType;

		protected TransitionNode(InstanceEvent event, int type, AuditNode parent, String idNode) {
			super(event, type, parent, idNode);
			parseEventData();
		}

		/**
		 * Return the name of the source activity
		 * 
		 * @return source activity
		 */
		public String getActivityFrom() {
			return activityFrom;
		}

		/**
		 * Return the name of the target activity
		 * 
		 * @return target activity
		 */
		public String getActivityTo() {
			return activityTo;
		}

		/**
		 * Return the type of transition
		 * 
		 * @return transition type
		 */
		public String getTransitionType() {
			return transitionType;
		}

		/**
		 * Return name of rule associated with this transition
		 * 
		 * @return name of transition rule
		 */
		public String getRuleName() {
			return rule;
		}

		/**
		 * Extract the data from the event
		 */
		private void parseEventData() {
			// Each field is whatever the event returns for its key, including null when the key is
			// absent.
			transitionType = event.getEventDataValue("TYPE");
			activityFrom = event.getEventDataValue("FROM");
			activityTo = event.getEventDataValue("TO");
			rule = event.getEventDataValue("RULE");
		}

	}

	protected String instanceId;

	private StringActivityMap activities;

	/** Start and end times of activity instances */
	private Map<String,List<ActivityInOut>> activitiesInOut;

	/**
	 * Kept as a field so the count survives across nested generateTree calls. It is reset whenever
	 * the activity name changes.
	 */
	private int activityLoopIteration = 0;

	/**
	 * Node ids are processId followed by this counter, e.g. "P0", "P1". It is never reset, so ids
	 * stay distinct across reloads of this trail.
	 */
	private int countNodeId = 0;

	private InstanceEventList events;

	/** Events grouped by copy */
	private Map<Integer, CopyEvents> eventsByCopy;

	/** Stack of enclosing group nodes */
	private Stack<AuditNodeIteration> group;

	private Map<String, AuditNode> hashNode = null;
	private int instanceIn;

	protected ProcessServiceSession session;

	private AuditNode lastScope;

	private Locale locale;

	private StringActivityMap measurements;

	private String organization;

	private String processId;

	private AuditNode rootNode;

	private HashMap<String, InstanceEvent> startMessureNodes = null;

	/**
	 * Constant ROOT_NODE: The AuditNode correspond to a root node.
	 */
	public static final int ROOT_NODE = 0;

	/**
	 * Constant THREAD_NODE: The AuditNode correspond to a copy
	 * node.
	 */
	public static final int THREAD_NODE = 1;

	/**
	 * Constant ACTIVITY_NODE: The AuditNode correspond to a
	 * consolidated activity node.
	 */
	public static final int ACTIVITY_NODE = 2;

	/**
	 * Constant EVENT_NODE: The AuditNode correspond to an
	 * activity instance or activity instance events (activity transition and
	 * user variable update) node.
	 */
	public static final int EVENT_NODE = 3;

	/**
	 * Constant MEASUREMENT_START_NODE: The AuditNode corresponds to a
	 * measurement start computing time node
	 */
	public static final int MEASUREMENT_START_NODE = 4;

	/**
	 * Constant MEASUREMENT_STOP_NODE: The AuditNode corresponds to a
	 * measurement stop computing time node
	 */
	public static final int MEASUREMENT_STOP_NODE = 5;

	/**
	 * Constant MEASUREMENT_START_STOP_NODE: The AuditNode corresponds to a
	 * measurement start/stop computing time node
	 */
	public static final int MEASUREMENT_START_STOP_NODE = 6;

	/**
	 * Create instance of audit trail with an instance id and a process service
	 * session.
	 * 
	 * @param session
	 *            the process service session
	 * @param instanceId
	 *            id of instance
	 * @throws OperationException
	 *             the operation exception
	 */
	public AuditTrail(ProcessServiceSession session, String instanceId) throws OperationException {
		// The session field is assigned last. organization stays null here, so subflow ids are
		// never rewritten to global ids by this constructor.
		InstanceInfo instance = session.processGetInstance(instanceId);
		this.instanceId = instance.getId();
		hashNode = new HashMap<String, AuditNode>();
		processId = instance.getProcessId();
		instanceIn = instance.getInstanceIn();
		organization = null;
		activities = getActivities(session.processGet(processId).getActivities());
		locale = session.participantLocale();
		createRootNode(instance);
		measurements = getMeasurements(session.processGet(instance.getProcessId()).getMeasurements());
        this.session = session;
	}

	/**
	 * Create an instance of audit trail with the instance id, activities, and
	 * the locate
	 * 
	 * @param instanceId
	 *            id of instance
	 * @param activities
	 *            a list of activity
	 * @param locale
	 *            locale
	 */
	public AuditTrail(String instanceId, Activity[] activities, Locale locale) {
		// There is no session on this path. Descriptions stay as instance ids, getImage() throws,
		// and load() does nothing.
		hashNode = new HashMap<String, AuditNode>();
		this.instanceId = instanceId;
		processId = InstanceId.getProcessId(instanceId);
		organization = InstanceId.getOrganization(instanceId);
		instanceIn = InstanceId.getInstanceIn(instanceId);
		this.activities = getActivities(activities);
		measurements = new StringActivityMap();
		this.locale = locale;
		createRootNode();
	}

	/**
	 * Create the audit trail
	 * 
	 * @param session
	 *            the process service session
	 * @param instanceId
	 *            id of instance
	 * @return the audit trail
	 * @throws OperationException
	 */
	public static AuditTrail create(ProcessServiceSession session, String instanceId) throws OperationException {
		// The runtime session class name, compared ignoring case, selects the factory path.
		if (SESSION_CLASS_ADAPTER_11G.equalsIgnoreCase(session.getClass().getName())) {
			try {
				// Loaded by name through the context class loader. The class must implement
				// Factory and have a public no-argument constructor.
				Class<?> clazz = Class.forName(AUDIT_TRAIL_FACTORY_11G, true,
						Thread.currentThread().getContextClassLoader());
				Factory factory = (Factory) clazz.newInstance();

				return factory.create(session, instanceId);

			} catch (Exception e) {
				// Reflection failures and any exception thrown by the factory, including an
				// OperationException, are wrapped in a new OperationException.
				throw new OperationException(e);
			}
		} else {
			return new AuditTrail(session, instanceId);
		}
	}

	/**
	 * Returns the process id.
	 * 
	 * @return processId
	 */
	public String getProcessId() {
		return processId;
	}

	/**
	 * Returns the AuditNode with the given node id
	 * 
	 * @param index
	 *            the id of the node
	 * @return the AuditNode with the specified id
	 */
	public AuditNode getNode(String index) {
		return hashNode.get(index);
	}

	/**
	 * Returns the root node of the tree
	 * 
	 * @return the root node
	 */
	public AuditNode getRootNode() {
		return rootNode;
	}

	/**
	 * Get all audit table nodes for process instance
	 * 
	 * @return audit table node list
	 */
	public List<AuditNode> getAuditTableNodes() {
		return new ArrayList<AuditNode>();
	}

	/**
	 * Method allowing loading trail with a series of <code>peapi.InstanceEvent</code>
	 * objects.
	 *
	 * @param events
	 *            the array of <code>peapi.InstanceEvent</code> objects contains
	 *            all instance events.
	 * @deprecated
	 */
	@Deprecated
	public void load(InstanceEvent[] events) {
		List<InstanceEvent> listEvents = new ArrayList<InstanceEvent>();
		listEvents.addAll(Arrays.asList(events));
		load(listEvents);
	}

	/**
	 * Method allowing loading trail with a series of <code>peapi.InstanceEvent</code>
	 * objects.
	 * 
	 * @param events
	 *            the array of <code>peapi.InstanceEvent</code> objects contains
	 *            all instance events.
	 */
	public void load(List<InstanceEvent> events) {
		// The event list is kept even when null or empty, because getImage highlights it. Only
		// thread 0 is rooted directly; other copies are hung beneath the events that created them.
		// With no thread 0 events, the root stays childless. The auxiliary maps are needed only
		// while building and are dropped afterwards.
		this.events = InstanceEventList.create(events);
		if (events != null && !events.isEmpty()) {
			generateAuxiliars(events);
			if (eventsByCopy != null && !eventsByCopy.isEmpty()) {
				generateTree(eventsByCopy.get(0), rootNode);
			}
			cleanAuxiliars();
		}
	}

	/**
	 * Creates a new root node, replacing the previous tree. Nodes of earlier loads stay in the id
	 * map, and the id counter keeps counting, so new ids do not repeat old ones.
	 */
	public void load(ProcessServiceSession processServiceSession) throws OperationException {
		InstanceInfo instance = processServiceSession.processGetInstance(instanceId);
		processId = instance.getProcessId();
		session = processServiceSession;
		createRootNode(instance);
		load(processServiceSession.instanceGetEvents(instance));
	}

	/**
	 * Without a session this does nothing.
	 */
	public void load() throws OperationException {
		if (session != null) {
			load(session);
		}
	}

	/**
	 * Return an iterator over the audit trail.
	 * 
	 * @return an iterator over the audit trail.
	 */
	public Iterator iterator() {
		return getRootNode().getDescendants().iterator();
	}

	/**
	 * Print the audit trail to specified print stream
	 * 
	 * @param out
	 *            the print stream
	 */
	public void print(PrintStream out) {
		rootNode.print(out, "+--");
	}

	/**
	 * Returns image of audit trail.
	 * 
	 * @param processDiagram
	 *            the process diagram
	 * @return the image of audit trail
	 * @deprecated
	 */
	@Deprecated
	public String getImage(ProcessDiagram processDiagram) {
		return getImage(processDiagram, null);
	}

	/**
	 * Returns image of audit trail
	 * @pre session != null
	 * @return the image representation of the audit trail
	 * @throws OperationException
	 */
	public String getImage() throws OperationException {
		if (session == null) {
			throw new IllegalStateException("The ProcessServiceSession must not be null");
		}
		return getImage(session.participantLocale());
	}

	/**
	 * @pre session != null
	 * @param locale the locale of the image
	 * @return the image representation of the audit trail
	 * @throws OperationException
	 */
	public String getImage(Locale locale) throws OperationException {
		if (session == null) {
			throw new IllegalStateException("The ProcessServiceSession must not be null");
		}
		InstanceInfo instanceInfo = session.processGetInstance(instanceId);
		ProcessDiagram processDiagram = session.processGetDiagram(instanceInfo.getProcessId(), instanceInfo.getLabel());
		return getImage(processDiagram, locale);
	}

	public String getImage(ProcessDiagram processDiagram, Locale locale) {
		if (locale != null) {
			processDiagram.setLocale(locale);
		}
		// Uses the events from the last load, which are null before any load.
		processDiagram.highlightActivityPath(events);
		return processDiagram.getImage();
	}

	/**
	 * Get instance id of audit trial
	 * 
	 * @return instanceId
	 */
	public String getInstanceId() {
		return instanceId;
	}

	private void cleanAuxiliars() {
		group = null;
		eventsByCopy = null;
		activitiesInOut = null;
	}

	private StringActivityMap getActivities(Activity[] acts) {
		StringActivityMap activities = new StringActivityMap();
		for (Activity act : acts) {
			activities.put(act.getName(), act);
		}
		return activities;
	}

	/**
	 * When a name exists in both maps, the process activity takes precedence over the measurement.
	 */
	private Activity getActivity(String name) {
		Activity result = activities.get(name);
		return (result != null) ? result : measurements.get(name);
	}

	/**
	 * Scans every event of the copy for this activity name, ignoring case. The first event with a
	 * completion type in the list decides "completed" and stops the scan, so completed wins over
	 * moved. A type 30 event gives "moved" only if no listed type follows. Otherwise the status is
	 * "processing".
	 */
	private String getActivityInstanceStatus(Set<InstanceEvent> events, String activity) {
		boolean isCompleted = false;
		boolean isMoved = false;
		for (InstanceEvent event : events) {
			if (event.getActivity().equalsIgnoreCase(activity) && (event.getType() == 3 ||
					event.getType() == 23 ||
					event.getType() == 24 ||
					event.getType() == 22 ||
					event.getType() == 18 ||
					event.getType() == 0 ||
					event.getType() == 1 ||
					event.getType() == 17 ||
					event.getType() == 15))
			{
				isCompleted = true;
				break;
			} else if (event.getActivity().equalsIgnoreCase(activity) && event.getType() == 30) {
				isMoved = true;
			}
		}

		if (isCompleted) {
			return PapiMsg.ACTIVITY_COMPLETED.getString(locale);
		} else if (isMoved) {
			return PapiMsg.ACTIVITY_MOVED_COMPLETED.getString(locale);
		} else {
			return PapiMsg.AUDIT_TRAIL_PROCESSING.getString(locale);
		}
	}

	/**
	 * The activity passed by parameter generated some copies. This method get
	 * all created copies and sort them by instance id copy.
	 * 
	 * @param activity the activity name
	 * @param timeStamp the start time of the activity instance
	 * @return the copies created by the activity
	 */
	private Set<CopyEvents> getCreatedCopies(String activity, Time timeStamp) {
		// Finds the copies created by activity during the instance that started at timeStamp. The
		// out time defaults to now when no in/out record has an identical in time, which means the
		// activity is still open. A copy qualifies if its thread is above 0, it is unprocessed,
		// its created activity matches (ignoring case), and its first event falls within [in, out]
		// inclusive. It is then marked processed, so no other activity claims it.
		Set<CopyEvents> children = new TreeSet<CopyEvents>();

		// Get in/out time of the activity
		ActivityInOut activityInOut = new ActivityInOut(activity);
		activityInOut.inTime = timeStamp;
		activityInOut.outTime = Time.now();
		List<ActivityInOut> listActivityInOut = activitiesInOut.get(activity);
		if (listActivityInOut != null) {
			for (ActivityInOut _activityInOut : listActivityInOut) {
				if (_activityInOut.inTime.compareTo(timeStamp) == 0) {
					activityInOut.outTime = _activityInOut.outTime;
					break;
				}
			}
		}

		// Copies created between start and end of this activity
		for (CopyEvents copyEvent : eventsByCopy.values()) {
			if (copyEvent.getThread() > 0 && !copyEvent.wasProcessed()) {
				String createdActivity = copyEvent.getCreatedActivity();
				if (createdActivity != null && createdActivity.equalsIgnoreCase(activity) &&
						copyEvent.getStartedTime().compareTo(activityInOut.inTime) >= 0 &&
						copyEvent.getStartedTime().compareTo(activityInOut.outTime) <= 0)
				{
					copyEvent.process();
					children.add(copyEvent);
				}
			}
		}
		return children;
	}

	/**
	 * The earliest type 1, 15 or 17 event in time order decides the status. A type 1 first gives
	 * completed; a type 15 or 17 first gives aborted. Otherwise the status is processing.
	 */
	private String getInstanceStatus(Set<InstanceEvent> events) {
		boolean isCompleted = false;
		boolean isAborted = false;
		for (InstanceEvent event : events) {
			if (event.getType() == 1) {
				isCompleted = true;
				break;
			} else if (event.getType() == 17 ||
					event.getType() == 15)
			{
				isAborted = true;
				break;
			}
		}

		return (isCompleted) ? PapiMsg.COMPLETED.getString(locale)
				: (isAborted) ? PapiMsg.ABORTED.getString(locale) : PapiMsg.AUDIT_TRAIL_PROCESSING.getString(locale);
	}

	private StringActivityMap getMeasurements(Activity[] mesurements) {
		StringActivityMap result = new StringActivityMap();
		for (Activity mesurement : mesurements) {
			result.put(mesurement.getName(), mesurement);
		}
		return result;
	}

	private void addNodeToMap(AuditNode node) {
		hashNode.put(node.getId(), node);
		for (AuditNode auditNode : node.getChildren()) {
			addNodeToMap(auditNode);
		}
	}

	/**
	 * The node is put in the id map here, whether or not it is ever attached to the tree.
	 */
	private AuditNode createNode(InstanceEvent event, int type, AuditNode parent) {
		String newId = processId + countNodeId;
		AuditNode ret = makeNode(event, type, parent, newId);
		hashNode.put(newId, ret);
		countNodeId++;
		return ret;
	}

	private void createRootNode() {
		InstanceEvent event = new InstanceEvent();
		event.id = -1;
		event.processIn = -1;
		event.processId = InstanceId.getProcessId(instanceId);
		event.instanceIn = InstanceId.getInstanceIn(instanceId);
		event.threadIn = InstanceId.getThreadIn(instanceId);
		event.eventData = null;
		event.activity = null;
		event.participantId = null;
		event.participantIn = 0;
		event.timeStamp = null;
		event.type = -1;
		rootNode = createNode(event, ROOT_NODE, null);
	}

	private void createRootNode(InstanceInfo instance) {
		InstanceEvent event = new InstanceEvent();
		event.id = -1;
		event.processIn = -1;
		event.processId = instance.getProcessId();
		event.instanceIn = instance.getInstanceIn();
		event.threadIn = instance.getThreadIn();
		event.eventData = null;
		event.activity = null;
		event.participantId = null;
		event.participantIn = 0;
		event.timeStamp = null;
		event.type = -1;
		rootNode = createNode(event, ROOT_NODE, null);
	}

	/**
	 * A copy node is built from a synthetic type -1 event copied from the copy's first event, so
	 * getEvent shows its status. Its description is the instance description when the session can
	 * load it, otherwise the id. Either way the copy suffix is appended, e.g. thread 3 gives
	 * "<description> - <COPY text> 3".
	 */
	private void generateCopyTree(CopyEvents copyEvents, AuditNode parent) {
		if (copyEvents != null && !copyEvents.isEmpty()) {

			// First event of copy
			InstanceEvent firstEvent = copyEvents.events().iterator().next();

			// Create copy event
			InstanceEvent copyEvent = new InstanceEvent();
			copyEvent.type = -1; // Force type value
			copyEvent.id = firstEvent.getId();
			copyEvent.processId = firstEvent.getProcessId();
			copyEvent.processIn = firstEvent.getProcessIn();
			copyEvent.instanceIn = firstEvent.getInstanceIn();
			copyEvent.threadIn = firstEvent.getThreadIn();
			copyEvent.timeStamp = firstEvent.getTimeStamp();
			copyEvent.activity = firstEvent.getActivity();
			copyEvent.eventData = firstEvent.getEventData();
			AuditNode copyNode = createNode(copyEvent, THREAD_NODE, parent);

			// Get copy description
			String copyInstanceId = InstanceId.makeId(processId, firstEvent.getInstanceIn(),
					firstEvent.getThreadIn());
			copyNode.description = copyInstanceId;
			if (session != null) {
				try {
					InstanceInfo copyInstance = session.processGetInstance(copyInstanceId);
					copyNode.description = copyInstance.getDescription();
				} catch (OperationException oe) {
				}
			}
			copyNode.description += copyDescription(firstEvent.getThreadIn());

			// Get copy status
			copyNode.nodeStatus = getInstanceStatus(copyEvents.events());

			// Recursive copy tree construction
			parent.addChild(copyNode, this);
			generateTree(copyEvents, copyNode);
		}
	}

	/**
	 * Builds a measurement mark node and its variable children. Type 22 remembers the start event
	 * under its activity name. Type 23 looks up that start by its own event data and adds an
	 * elapsed time child, or logs a warning if no start was seen. The lookup map lives on the
	 * trail, so starts carry over between loads.
	 */
	private AuditNode generateMesureMarkNode(InstanceEvent event, int type, AuditNode parent, String idNode) {
		AuditNode mesureMarkNode = new AuditNode(event, type, parent, idNode);

		InstanceEvent variableEvent = createEvent(25, event, event.eventData);

		InstanceEvent startParent;
		switch (event.getType()) {
		case 22:
			if (startMessureNodes == null) {
				startMessureNodes = new HashMap<String, InstanceEvent>();
			}
			startMessureNodes.put(event.getActivity(),event);
			break;
		case 23:
			if (startMessureNodes != null) {
				startParent = startMessureNodes.get(event.eventData);
				if (startParent != null) {
					// Calls Time.now() at most once per copy; a copy with no events is treated as
					// starting now. Ordering of copies in the returned TreeSet is by thread
					// number, not by start time.
					Interval interval = Interval.valueOf(event.getTimeStamp().getMicroSeconds() - startParent.getTimeStamp().getMicroSeconds());
					// Child ids grow by appending to the mark's id. With id "P7" and a type 23
					// event, the elapsed child is "P70" and the variables are "P700" and "P7001".
					// Without type 23 they are "P70" and "P701". These children are registered in
					// the id map by addChild, which also resets their parent to the mark node.
					idNode += "0";
					mesureMarkNode.addChild(new MeasureVariableNode(variableEvent, type, parent, idNode, PapiMsg.ELAPSED_TIME
						.getString(locale), interval), this);
				} else {
					Log.logWarning(PapiMsg.LOG_0052(event.getEventData(), event.getActivity()));
				}
			}
			break;
		default:
			break;
		}
		for (int i = 0; i < event.getBussinesVariablesIds().length; i++) {
			idNode += Integer.toString(i);
			mesureMarkNode.addChild(new MeasureVariableNode(variableEvent, type, parent, idNode, event
					.getBussinesVariablesIds()[i], event.getBussinesVariablesValues()[i]), this);
		}
		return mesureMarkNode;
	}

	/**
	 * Builds the subtree for one copy under parent. The copy is marked processed before anything
	 * else, so getOlderCopyEvents and getCreatedCopies called during the walk cannot pick this
	 * same copy again. The parent's description and status are recomputed here from this copy's
	 * events, overwriting whatever generateCopyTree had set.
	 */
	private void generateTree(CopyEvents copyEvents, AuditNode parent) {

		// Check copy
		if (copyEvents == null) {
			return;
		}
		copyEvents.process();
		if (copyEvents.isEmpty()) {
			return;
		}

		// Get parent description
		InstanceEvent firstEvent = copyEvents.iterator().next();
		String parentInstanceId = InstanceId.makeId(processId, firstEvent.getInstanceIn(), firstEvent.getThreadIn());
		parent.description = parentInstanceId;
		if (session != null) {
			try {
				InstanceInfo parentInstance = session.processGetInstance(parentInstanceId);
				parent.description = parentInstance.getDescription();
			} catch (Exception ignore) {
			}
		}
		parent.description += copyDescription(firstEvent.getThreadIn());

		// Get parent status
		parent.nodeStatus = getInstanceStatus(copyEvents.events());

		String lastActivity = null;
		AuditNode activityNode = null;
		AuditNode groupNode = parent;
		AuditNode iterationGroupNode = groupNode;
		AuditNode parentEventNode = null;
		int activityGroupLoopIteration = 1;
		for (InstanceEvent event : copyEvents.events()) {

			// Get copy
			if (copyEvents.getThread() != 0) {
				// Only non-main copies do this. Before each event, every unprocessed copy that
				// started before that event is attached under the current group node. Each
				// attached copy is marked processed by its own generateTree call.
				for (CopyEvents olderEvents : getOlderCopyEvents(event.getThreadIn(), event.getTimeStamp())) {
					generateCopyTree(olderEvents, groupNode);
				}
			}

			// Events of type 27 are not shown in the tree
			if (event.type == 27) {
				// Type 27 events are skipped before lastActivity is updated, so they never open a
				// new activity node or end a run of the same activity.
				continue;
			}

			// Get activity attributes
			boolean createActivityIterationNode = false;
			Activity activity = getActivity(event.getActivity());
			String activityName = (activity == null) ? event.getActivity() : activity.getName();
			// Iteration counting for loop activities other than type 65537. The counter restarts
			// at 0 when the activity name changes, and rises by one on each type 2 event. For
			// example, three type 2 events of the same looping activity in a row give iterations
			// 1, 2 and 3.
			if (activity != null && activity.isLoopActivity() && activity.getType() != 65537) {
				if (lastActivity == null || !lastActivity.equals(activityName)) {
					activityLoopIteration = 0;
				}
				if (event.getType() == 2) {
					activityLoopIteration++;
					createActivityIterationNode = true;
				}
			}

			// End event of a group activity: return to the enclosing scope
			if ((activity == null || activity.getType() == 65537) &&
					(event.getType() == 3 ||
						event.getType() == 30))
			{

				// Return to parent scope
				activityNode = groupNode;

				// Restore activity iteration node (if necessary)
				if (activity != null && activity.isLoopActivity()) {
					iterationGroupNode = group.pop().node;
					parentEventNode = iterationGroupNode;
				} else {
					parentEventNode = activityNode;
				}

				// Restore parent scope
				AuditNodeIteration auditNodeIteration = group.pop();
				groupNode = auditNodeIteration.node;
				activityGroupLoopIteration = auditNodeIteration.iteration + 1;

				// Make the parent node scope
				lastScope = activityNode.parent;
			} else if (lastActivity == null || !lastActivity.equals(activityName)) {

				// Node status
				lastActivity = activityName;
				int activityNodeType = ACTIVITY_NODE;
				if (event.getType() == 22) {
					activityNodeType = MEASUREMENT_START_NODE;
				} else if (event.getType() == 23) {
					activityNodeType = MEASUREMENT_STOP_NODE;
				} else if (event.getType() == 24) {
					activityNodeType = MEASUREMENT_START_STOP_NODE;
				}

				// Check activity scope
				if (lastScope != null && activityName.equals(lastScope.getActivityName())) {
					activityNode = lastScope;
				} else
				// Generate activity node
				{
					// Activity node
					activityNode = createNode(createEvent(-1, event, " "), activityNodeType, groupNode);

					// Activity description
					activityNode.description = (activity == null) ? lastActivity : activity.getLabel(locale);

					// Activity status
					activityNode.nodeStatus = getActivityInstanceStatus(copyEvents.events(), lastActivity);
					groupNode.addChild(activityNode, this);
					parentEventNode = activityNode;
				}

				// Iteration node for repetitive activities
				if (activity != null && activity.getType() == 65537 &&
						event.getType() == 2 &&
						activity.isLoopActivity())
				{

					// Iteration node
					iterationGroupNode = createNode(createEvent(-1, event, " "), -1, activityNode);
					iterationGroupNode.setLoopActivity(true);
					iterationGroupNode.description = PapiMsg.LOOP_ACTIVITY_ITERATION(activityGroupLoopIteration).getString(locale);
					activityNode.addChild(iterationGroupNode, this);
					parentEventNode = iterationGroupNode;
				}

				// Process copies created by the activity
				if (activity != null && (activity.hasType(129) ||
						activity.hasType(65537)) &&
						event.getType() == 2)
				{
					for (CopyEvents _copyEvents : getCreatedCopies(activity.getName(), event.getTimeStamp())) {
						generateCopyTree(_copyEvents, activityNode);
					}
				}
			}

			// Event node
			AuditNode eventNode = createNode(event, EVENT_NODE, parentEventNode);

			// Check if we must register a new iteration of activity node
			if (activity != null && activity.getType() != 65537 && activity.isLoopActivity() &&
					createActivityIterationNode)
			{
				AuditNode activityIterationGroupNode = createNode(createEvent(-1, event, " "), -1, activityNode);
				activityIterationGroupNode.setLoopActivity(true);
				activityIterationGroupNode.description = PapiMsg.LOOP_ACTIVITY_ITERATION(activityLoopIteration)
						.getString(locale);
				activityNode.addChild(activityIterationGroupNode, this);
				parentEventNode = activityIterationGroupNode;
			}

			// Add the event to the tree
			parentEventNode.addChild(eventNode, this);

			// Update nesting
			if ((activity == null || activity.getType() == 65537) &&
					event.getType() == 2)
			{

				// The activity started event nests the activity
				AuditNodeIteration auditNodeIteration = new AuditNodeIteration(groupNode, activityGroupLoopIteration);
				group.push(auditNodeIteration);
				groupNode = activityNode;
				if (activity != null && activity.isLoopActivity()) {

					// If it is a repetitive activity, push the iteration group
					group.push(new AuditNodeIteration(iterationGroupNode, -1));
					groupNode = iterationGroupNode;
				}
			}

			// Reset the scope when an activity starts
			if (event.getType() == 2) {
				lastScope = null;
			}
		}
	}

	private String copyDescription(int threadIn) {
		// Thread 0 (the main instance) gets no suffix; thread 2 gets " - <COPY text> 2".
		return (threadIn == 0) ? "" : " - " + PapiMsg.COPY.getString() + " " + threadIn;
	}

	/**
	 * Copies the identifying fields and time of event. Participant fields are not copied.
	 */
	private InstanceEvent createEvent(int eventType, InstanceEvent event, String eventData) {
		InstanceEvent result = new InstanceEvent();
		result.id = event.getId();
		result.processId = event.getProcessId();
		result.processIn = event.getProcessIn();
		result.instanceIn = event.getInstanceIn();
		result.threadIn = event.getThreadIn();
		result.timeStamp = event.getTimeStamp();
		result.activity = event.getActivity();
		result.eventData = eventData;
		result.type = eventType;
		return result;
	}

	/**
	 * Subclass nodes are built only for EVENT_NODE. The measurement check applies to any node
	 * type, but root, copy, activity and iteration nodes all use type -1 events, so only event
	 * nodes reach it.
	 */
	private AuditNode makeNode(InstanceEvent event, int type, AuditNode parent, String id) {
		if (type == EVENT_NODE) {
			switch (event.getType()) {
			case 14:
				return new SubFlowNode(event, type, parent, id);
			case 28:
				return new ExceptionNode(event, type, parent, id);
			case 5:
				return new ItemSelectedNode(event, type, parent, id);
			case 6:
				return new ItemUnselectedNode(event, type, parent, id);
			case 7:
				return new ItemExecutedNode(event, type, parent, id);
			default:
				break;
			}
		}
		if (event.getType() == 22 || event.getType() == 23 ||
				event.getType() == 24)
		{
			return generateMesureMarkNode(event, type, parent, id);
		} else {
			return new AuditNode(event, type, parent, id);
		}
	}

	/**
	 * Collects unprocessed copies that started strictly before timestamp. With a session, a copy
	 * is taken if its parent thread is parentThread, or if its recorded parent copy has already
	 * been processed. Without a session, or when the instance lookup fails, the copy is taken
	 * anyway. Copies are not marked processed here.
	 */
	private Set<CopyEvents> getOlderCopyEvents(int parentThread, Time timestamp) {
		Set<CopyEvents> children = new TreeSet<CopyEvents>();

		// Unprocessed copies started before the given time
		for (CopyEvents copyEvents : eventsByCopy.values()) {
			if (timestamp.compareTo(copyEvents.getStartedTime()) > 0 && !copyEvents.wasProcessed()) {
				if (session != null) {
					try {
						InstanceInfo instance = session.processGetInstance(InstanceId.makeId(processId, instanceIn,
								copyEvents.getThread()));
						if (instance.getParentThreadIn() == parentThread) {
							children.add(copyEvents);
						} else {
							CopyEvents parentEvents = eventsByCopy.get(instance.getParentThreadIn());
							if (parentEvents.wasProcessed()) {
								children.add(copyEvents);
							}
						}
					} catch (OperationException oe) {
						children.add(copyEvents);
					}
				} else {
					children.add(copyEvents);
				}
			}
		}
		return children;
	}

	/**
	 * Groups events by threadIn and records activity in/out times; null events are skipped. Each
	 * type 2 appends an open record. Each type 3 closes only the latest record for that activity,
	 * and only if it is still open. Pairing therefore follows the list order given, not
	 * timestamps. Activity name keys are case-insensitive.
	 */
	private void generateAuxiliars(List<InstanceEvent> events) {
		group = new Stack<AuditNodeIteration>();
		eventsByCopy = new TreeMap<Integer, CopyEvents>();
		activitiesInOut = new TreeMap<String, List<ActivityInOut>>(String.CASE_INSENSITIVE_ORDER);
		for (InstanceEvent event : events) {
			if (event != null) {
				CopyEvents copyEvents = eventsByCopy.get(event.getThreadIn());
				if (copyEvents == null) {
					copyEvents = new CopyEvents(event.getThreadIn());
					eventsByCopy.put(copyEvents.getThread(), copyEvents);
				}
				copyEvents.add(event);

				// Activity in
				if (event.getType() == 2) {
					List<ActivityInOut> listActivityInOut = activitiesInOut.get(event.getActivity());
					if (listActivityInOut == null) {
						listActivityInOut = new ArrayList<ActivityInOut>();
						activitiesInOut.put(event.getActivity(), listActivityInOut);
					}
					ActivityInOut activityInOut = new ActivityInOut(event.getActivity());
					activityInOut.inTime = event.getTimeStamp();
					listActivityInOut.add(activityInOut);
				}

				// Activity out
				else if (event.getType() == 3) {
					List<ActivityInOut> listActivityInOut = activitiesInOut.get(event.getActivity());
					if (listActivityInOut != null && !listActivityInOut.isEmpty()) {
						int last = listActivityInOut.size() - 1;
						ActivityInOut activityInOut = listActivityInOut.get(last);
						if (activityInOut.outTime == null) {
							activityInOut.outTime = event.getTimeStamp();
						}
					}
				}
			}
		}
	}

	/**
	 * Stack entry holding an enclosing group node and its iteration number. -1 marks entries that
	 * hold a loop iteration node.
	 */
	private static class AuditNodeIteration {
		public AuditNode node;
		public int iteration;

		public AuditNodeIteration(AuditNode node, int iteration) {
			this.node = node;
			this.iteration = iteration;
		}
	}

	/**
	 * Events by thread
	 */
	private static class CopyEvents implements Iterable<InstanceEvent>, Comparable<CopyEvents> {
		private String createdActivity;
		private Set<InstanceEvent> events;
		private int thread;
		private boolean wasProcessed;

		public CopyEvents(int thread) {
			this.thread = thread;
			events = new TreeSet<InstanceEvent>(new EventsComparator());
			wasProcessed = false;
		}

		public int getThread() {
			return thread;
		}

		@Override
		public Iterator<InstanceEvent> iterator() {
			return events.iterator();
		}

		public void add(InstanceEvent event) {
			if (event != null) {
				events.add(event);
				if (event.type == 0) {
					createdActivity = event.activity;
				}
			}
		}

		public void remove(InstanceEvent event) {
			events.remove(event);
		}

		public String getCreatedActivity() {
			return createdActivity;
		}

		public Time getStartedTime() {
			if (events != null && events.iterator().hasNext()) {
				InstanceEvent firstEvent = events.iterator().next();
				return firstEvent.timeStamp;
			} else {
				// An empty copy reports the current time as its start.
				return Time.now();
			}
		}

		public void process() {
			wasProcessed = true;
		}

		public boolean wasProcessed() {
			return wasProcessed;
		}

		public boolean isEmpty() {
			return events == null || events.size() < 1;
		}

		public int size() {
			if (events == null) {
				return 0;
			} else {
				return events.size();
			}
		}

		public Set<InstanceEvent> events() {
			return events;
		}

		public int compareTo(CopyEvents other) {
			return getThread() - other.getThread();
		}

		private static class EventsComparator implements Comparator<InstanceEvent> {

			/**
			 * A null event sorts before any non-null one.
			 */
			public int compare(InstanceEvent left, InstanceEvent right) {
				if (left == null && right == null) {
					return 0;
				} else if (right == null) {
					return 1;
				} else if (left == null) {
					return -1;
				} else {
					int compareTime = left.getTimeStamp().compareTo(right.getTimeStamp());
					return (compareTime == 0) ? left.id - right.id : compareTime;
				}
			}
		}
	}

	private static class ActivityInOut implements Comparable<ActivityInOut> {

		public Time inTime = null;
		public Time outTime = null;
		private String activity;

		public ActivityInOut(String activity) {
			this.activity = activity;
		}

		public String getActivity() {
			return activity;
		}

		public int compareTo(ActivityInOut other) {
			if (inTime == null) {
				return 1;
			} else if (other.inTime == null) {
				return -1;
			} else {
				return inTime.compareTo(other.inTime);
			}
		}
	}

	/**
	 * Plain HashMap, so activity names are matched case-sensitively here, unlike the in/out map.
	 */
	private static class StringActivityMap extends HashMap<String, Activity> {
		static final long serialVersionUID = 3341989323230597492L;
		static final long serialCheck = -4966494068518823438L;
	}

} // end AuditTrail
