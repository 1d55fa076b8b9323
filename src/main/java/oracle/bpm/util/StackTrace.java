package oracle.bpm.util;

/**
 * Stack traces as text for users.
 */
public final class StackTrace {

  private StackTrace() {
  }

  /**
   * The throwable and its causes, each with only the frames outside the Java runtime.
   */
  public static String getUserStackTrace(Throwable t) {
    StringBuilder sb = new StringBuilder();
    for (Throwable c = t; c != null; c = c.getCause()) {
      if (c != t) {
        sb.append("Caused by: ");
      }
      sb.append(c).append('\n');
      for (StackTraceElement e : c.getStackTrace()) {
        String cls = e.getClassName();
        if (!(cls.startsWith("java.") || cls.startsWith("javax.") || cls.startsWith("jdk.") || cls.startsWith("sun."))) {
          sb.append("\tat ").append(e).append('\n');
        }
      }
    }
    return sb.toString();
  }
}
