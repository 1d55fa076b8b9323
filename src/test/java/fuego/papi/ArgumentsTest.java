/*
 * Checks that the typed getters of Arguments return what putArgument stored, with the int read
 * back as a long. A getter of the wrong type throws InvalidArgumentType, and an unknown name
 * throws NoSuchArgumentException.
 */
package fuego.papi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fuego.papi.exception.InvalidArgumentType;
import fuego.papi.exception.NoSuchArgumentException;

import org.junit.jupiter.api.Test;

class ArgumentsTest {

  @Test
  void typedGettersReadWhatPutArgumentStored() {
    Arguments arguments = Arguments.create();
    arguments.putArgument("count", 3);
    arguments.putArgument("rate", 0.5);
    arguments.putArgument("urgent", true);
    arguments.putArgument("name", "Acme");

    assertEquals(3L, arguments.getLongArgument("count"));
    assertEquals(0.5, arguments.getDoubleArgument("rate"));
    assertTrue(arguments.getBooleanArgument("urgent"));
    assertEquals("Acme", arguments.getArgument("name"));

    // There is no conversion between kinds: the stored int is not readable as a double, nor the
    // double as a long. The error for a missing name quotes that name.
    assertThrows(InvalidArgumentType.class, () -> arguments.getDoubleArgument("count"));
    assertThrows(InvalidArgumentType.class, () -> arguments.getLongArgument("rate"));
    NoSuchArgumentException missing = assertThrows(NoSuchArgumentException.class, () -> arguments.getLongArgument("total"));
    assertTrue(missing.getMessage().contains("total"));
  }
}
