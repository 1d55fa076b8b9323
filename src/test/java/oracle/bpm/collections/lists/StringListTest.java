/*
 * Tests StringList creation from a sorted set and from an array, its toString, and sort.
 */
package oracle.bpm.collections.lists;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

class StringListTest {

  @Test
  void keepsInsertionOrderAndSorts() {
    TreeSet<String> roles = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
    roles.addAll(Arrays.asList("clerk", "Admin", "buyer"));
    // The list keeps the set's case-insensitive iteration order.
    assertEquals(Arrays.asList("Admin", "buyer", "clerk"), StringList.create(roles));
    StringList list = StringList.create(new String[] {"X", "R", "A"});
    assertEquals("[X, R, A]", list.toString());
    // sort gives ascending order, while the earlier toString showed insertion order.
    assertEquals("[A, R, X]", list.sort().toString());
  }
}
