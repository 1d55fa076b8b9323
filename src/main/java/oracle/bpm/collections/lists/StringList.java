package oracle.bpm.collections.lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

/**
 * A list of strings in insertion order.
 */
public class StringList extends ArrayList<String> {

  private static final long serialVersionUID = 1L;

  private StringList(Collection<String> strings) {
    super(strings);
  }

  /**
   * The strings in the collection's iteration order.
   */
  public static StringList create(Collection<String> strings) {
    return new StringList(strings);
  }

  public static StringList create(String[] strings) {
    return new StringList(Arrays.asList(strings));
  }

  /**
   * Sorts the list in natural order and returns it.
   */
  public StringList sort() {
    Collections.sort(this);
    return this;
  }
}
