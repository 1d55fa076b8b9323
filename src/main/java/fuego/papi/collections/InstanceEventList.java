/*
 * Copies a possibly null list of instance events into a new list of its own.
 */
package fuego.papi.collections;

import fuego.papi.InstanceEvent;

import java.util.ArrayList;
import java.util.List;

public class InstanceEventList extends ArrayList<InstanceEvent> {

  private static final long serialVersionUID = -1565426312069733532L;

  /**
   * A null list gives an empty one.
   */
  public static InstanceEventList create(List<InstanceEvent> events) {
    InstanceEventList list = new InstanceEventList();
    // addAll would throw on a null argument, so this guard is required.
    if (events != null) {
      list.addAll(events);
    }
    return list;
  }
}
