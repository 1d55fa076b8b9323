package oracle.bpm.util;

import java.lang.reflect.Array;

/**
 * Array helpers.
 */
public final class ArrayUtils {

  private ArrayUtils() {
  }

  /**
   * A copy of the array without its null entries, of the same runtime component type.
   */
  @SuppressWarnings("unchecked")
  public static <T> T[] trim(T[] array) {
    int n = 0;
    for (T t : array) {
      if (t != null) {
        n++;
      }
    }
    T[] result = (T[]) Array.newInstance(array.getClass().getComponentType(), n);
    int i = 0;
    for (T t : array) {
      if (t != null) {
        result[i++] = t;
      }
    }
    return result;
  }
}
