/*
 * Static helpers send throwables and Msg texts to one java.util.logging logger at WARNING or
 * SEVERE; a Msg is formatted by getString in the thread's or default locale.
 */
package oracle.bpm.log;

import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.bpm.resources.Msg;

/**
 * Logging through java.util.logging.
 */
public final class Log {

  private static final Logger LOGGER = Logger.getLogger(Log.class.getName());

  private Log() {
  }

  public static void logWarning(Throwable t) {
    LOGGER.log(Level.WARNING, t.getMessage(), t);
  }

  public static void logWarning(Msg msg) {
    LOGGER.log(Level.WARNING, msg.getString());
  }

  public static void logSevere(Throwable t) {
    LOGGER.log(Level.SEVERE, t.getMessage(), t);
  }
}
