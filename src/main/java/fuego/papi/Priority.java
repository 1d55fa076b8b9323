package fuego.papi;

import fuego.papi.msg.PapiMsg;

import java.util.Locale;

import oracle.bpm.resources.Msg;

/**
 * Instance priorities run from 1 (lowest) to 5 (highest).
 */
public class Priority {

  private static final Msg[] LABELS = { PapiMsg.LOWEST_PRIORITY, PapiMsg.LOW_PRIORITY, PapiMsg.NORMAL_PRIORITY,
                                        PapiMsg.HIGH_PRIORITY, PapiMsg.HIGHEST_PRIORITY };

  /**
   * @param priority a priority from 1 to 5
   */
  public static String getDescription(int priority, Locale locale) {
    return LABELS[priority - 1].getString(locale);
  }
}
