package fuego.papi.collections;

import java.util.LinkedHashSet;

/**
 * Process ids, in the order they were added.
 */
public class ProcessIdSet extends LinkedHashSet<String> {

  private static final long serialVersionUID = 6623164937207702542L;

  public static ProcessIdSet create() {
    return new ProcessIdSet();
  }
}
