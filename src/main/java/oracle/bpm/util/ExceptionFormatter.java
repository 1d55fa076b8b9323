package oracle.bpm.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Formats exceptions as text.
 */
public final class ExceptionFormatter {

  private ExceptionFormatter() {
  }

  /**
   * The full technical text: the throwable, its stack trace and its causes.
   */
  public static String fullTechLevel(Throwable t) {
    StringWriter out = new StringWriter();
    t.printStackTrace(new PrintWriter(out));
    return out.toString();
  }
}
