/*
 * Wraps a fresh, empty composite DynamicObject and forwards every ArgumentMap call to it, so the
 * map and the object share one field store.
 */
package oracle.bpm.lang;

import java.util.Map;

/**
 * An ArgumentMap kept in a composite DynamicObject.
 */
public class ArgMap implements ArgumentMap {

  private final DynamicObject object = DynamicObject.create();

  /**
   * Private, so instances come only from create.
   */
  private ArgMap() {
  }

  public static ArgMap create() {
    return new ArgMap();
  }

  @Override
  public <T> T getArgument(String name, Class<T> type) {
    return object.getArgument(name, type);
  }

  @Override
  public void setArgument(String name, Object value) {
    object.setArgument(name, value);
  }

  @Override
  public boolean contains(String name) {
    return object.contains(name);
  }

  @Override
  public Map<String, Object> asMap() {
    return object.asMap();
  }

  /**
   * Returns the backing object itself, so changes made through it show in this map.
   */
  @Override
  public DynamicObject asDynamicObject() {
    return object;
  }
}
