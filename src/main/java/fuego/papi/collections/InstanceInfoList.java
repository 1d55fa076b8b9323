/*
 * Builds lists of instance info from nothing, an array or a collection; the array forms go through
 * Arrays.asList and addAll.
 */
package fuego.papi.collections;

import fuego.papi.InstanceInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public class InstanceInfoList extends ArrayList<InstanceInfo> {

  private static final long serialVersionUID = 2851749611427163313L;

  public static InstanceInfoList create() {
    return new InstanceInfoList();
  }

  /**
   * Delegates to the collection form; a null array makes Arrays.asList throw NullPointerException.
   */
  public static InstanceInfoList create(InstanceInfo[] instances) {
    return create(Arrays.asList(instances));
  }

  public static InstanceInfoList create(Collection<InstanceInfo> instances) {
    InstanceInfoList list = new InstanceInfoList();
    // Copies the elements in the collection's iteration order, so later changes to the source
    // leave this list as it is.
    list.addAll(instances);
    return list;
  }

  public void add(InstanceInfo[] instances) {
    addAll(Arrays.asList(instances));
  }
}
