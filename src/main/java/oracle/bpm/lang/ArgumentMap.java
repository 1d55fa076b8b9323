package oracle.bpm.lang;

import java.util.Map;

/**
 * Named argument values.
 */
public interface ArgumentMap {

  /**
   * The value of the argument, or null when absent. Asking for DynamicObject wraps a plain value
   * (null included).
   */
  <T> T getArgument(String name, Class<T> type);

  void setArgument(String name, Object value);

  boolean contains(String name);

  /**
   * The arguments by name; the map is live.
   */
  Map<String, Object> asMap();

  DynamicObject asDynamicObject();
}
