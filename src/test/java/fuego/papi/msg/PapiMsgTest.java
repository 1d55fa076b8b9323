/*
 * Checks that PapiMsg.main prints the engine execution error text followed by the line separator,
 * capturing standard output by swapping System.out for a buffer.
 */
package fuego.papi.msg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class PapiMsgTest {

  @Test
  void mainPrintsTheExecutionErrorMessage() {
    PrintStream out = System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buffer, true));
    try {
      PapiMsg.main(new String[0]);
    } finally {
      System.setOut(out);
    }
    assertEquals("Process execution engine execution error." + System.lineSeparator(), buffer.toString());
  }
}
