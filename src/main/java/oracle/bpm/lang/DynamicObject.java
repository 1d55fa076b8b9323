package oracle.bpm.lang;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A value of one of the kinds bool (Boolean), int (Integer, Long, Short, Byte, BigInteger), real
 * (Float, Double), decimal (BigDecimal), time (Time) or composite (a map of named fields). A
 * composite is also an ArgumentMap over its fields.
 */
public class DynamicObject implements ArgumentMap, Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Marks a type whose instances can be turned into a DynamicObject.
   */
  public interface Dynamizable {
  }

  private final Object value;

  private DynamicObject(Object value) {
    this.value = value;
  }

  /**
   * A new, empty composite.
   */
  public static DynamicObject create() {
    return new DynamicObject(new LinkedHashMap<String, Object>());
  }

  public Object objectValue() {
    return value;
  }

  public boolean isBool() {
    return value instanceof Boolean;
  }

  public boolean isInt() {
    return value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte ||
           value instanceof BigInteger;
  }

  public boolean isReal() {
    return value instanceof Double || value instanceof Float;
  }

  public boolean isDecimal() {
    return value instanceof BigDecimal;
  }

  public boolean isTime() {
    return value instanceof Time;
  }

  public boolean isComposite() {
    return value instanceof Map;
  }

  public boolean booleanValue() {
    return (Boolean) value;
  }

  public long longValue() {
    return ((Number) value).longValue();
  }

  public double doubleValue() {
    return ((Number) value).doubleValue();
  }

  public Time timeValue() {
    return (Time) value;
  }

  /**
   * The fields of a composite, by name; the map is live.
   */
  @SuppressWarnings("unchecked")
  public Map<String, Object> asFieldsMap() {
    return (Map<String, Object>) value;
  }

  @Override
  public <T> T getArgument(String name, Class<T> type) {
    Object field = asFieldsMap().get(name);
    if (type == DynamicObject.class && !(field instanceof DynamicObject)) {
      field = new DynamicObject(field);
    }
    return type.cast(field);
  }

  @Override
  public void setArgument(String name, Object value) {
    asFieldsMap().put(name, value);
  }

  @Override
  public boolean contains(String name) {
    return asFieldsMap().containsKey(name);
  }

  @Override
  public Map<String, Object> asMap() {
    return asFieldsMap();
  }

  @Override
  public DynamicObject asDynamicObject() {
    return this;
  }
}
