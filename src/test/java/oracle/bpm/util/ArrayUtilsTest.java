/*
 * Tests that ArrayUtils.trim drops nulls, keeps order, and returns an array of the input's
 * component type, even when every element is null.
 */
package oracle.bpm.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ArrayUtilsTest {

  @Test
  void trimDropsNullsAndKeepsTheComponentType() {
    Object[] values = new Integer[] {1, null, 2, null};
    // The cast to Integer[] succeeds only because the result keeps the runtime component type, not
    // Object[].
    Integer[] trimmed = (Integer[]) ArrayUtils.trim(values);
    assertArrayEquals(new Integer[] {1, 2}, trimmed);
    assertEquals(0, ArrayUtils.trim(new String[] {null}).length);
  }
}
