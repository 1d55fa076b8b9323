package fuego.papi;

import fuego.papi.msg.PapiMsg;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.bpm.lang.Time;
import oracle.bpm.resources.Msg;

/**
 * An entry of an instance's event log. The event data holds "KEY=value" pairs separated by ';'
 * for the event types that carry several values, or a plain text for the others.
 */
public class InstanceEvent implements Serializable {

  private static final long serialVersionUID = -4250151593346226032L;

  /**
   * Labels of the event types, by type code.
   */
  private static final Map<Integer, Msg> LABELS = new HashMap<Integer, Msg>();

  static {
    LABELS.put(0, PapiMsg.INSTANCE_CREATED);
    LABELS.put(1, PapiMsg.INSTANCE_END);
    LABELS.put(2, PapiMsg.ACTIVITY_IN);
    LABELS.put(3, PapiMsg.ACTIVITY_OUT);
    LABELS.put(5, PapiMsg.ITEM_SELECTED);
    LABELS.put(6, PapiMsg.ITEM_UNSELECTED);
    LABELS.put(7, PapiMsg.ITEM_EXECUTED);
    LABELS.put(14, PapiMsg.SUBFLOW_INSTANCE_CREATED);
    LABELS.put(15, PapiMsg.INSTANCE_ABORTING);
    LABELS.put(17, PapiMsg.INSTANCE_ABORTED);
    LABELS.put(18, PapiMsg.ACTIVITY_COMPLETED);
    LABELS.put(20, PapiMsg.USER_EVENT);
    LABELS.put(22, PapiMsg.MEASUREMENT_START);
    LABELS.put(23, PapiMsg.MEASUREMENT_STOP);
    LABELS.put(24, PapiMsg.MEASUREMENT_START_STOP);
    LABELS.put(25, PapiMsg.VARIABLE_MEASUREMENT);
    LABELS.put(28, PapiMsg.EXCEPTION_EVENT);
    LABELS.put(30, PapiMsg.ACTIVITY_MOVED);
  }

  public int id;
  public int processIn;
  public String processId;
  public int instanceIn;
  public int threadIn;
  public String eventData;
  public String activity;
  public String participantId;
  public int participantIn;
  public Time timeStamp;
  public int type;
  /**
   * Business variables recorded with a measurement event, as parallel arrays.
   */
  public String[] bussinesVariablesIds = new String[0];
  public Object[] bussinesVariablesValues = new Object[0];

  public int getId() {
    return id;
  }

  public int getProcessIn() {
    return processIn;
  }

  public String getProcessId() {
    return processId;
  }

  public int getInstanceIn() {
    return instanceIn;
  }

  public int getThreadIn() {
    return threadIn;
  }

  public String getEventData() {
    return eventData;
  }

  public String getActivity() {
    return activity;
  }

  public String getParticipantId() {
    return participantId;
  }

  public Time getTimeStamp() {
    return timeStamp;
  }

  public int getType() {
    return type;
  }

  public String[] getBussinesVariablesIds() {
    return bussinesVariablesIds;
  }

  public Object[] getBussinesVariablesValues() {
    return bussinesVariablesValues;
  }

  /**
   * @return the value of the key in the event data, or null when the key is absent. For example,
   * "ITEMIN=2;STATE=1" gives "2" for ITEMIN.
   */
  public String getEventDataValue(String key) {
    if (eventData == null) {
      return null;
    }
    for (String pair : eventData.split(";")) {
      int equals = pair.indexOf('=');
      if (equals > -1 && pair.substring(0, equals).trim().equals(key)) {
        return pair.substring(equals + 1);
      }
    }
    return null;
  }

  /**
   * @return the label of this event's type
   */
  public String getDescription(Locale locale) {
    Msg label = LABELS.get(type);
    return (label != null ? label : PapiMsg.UNKNOWN_EVENT).getString(locale);
  }
}
