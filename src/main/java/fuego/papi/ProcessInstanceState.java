package fuego.papi;

import fuego.papi.msg.PapiMsg;

import java.util.Locale;

import oracle.bpm.resources.Msg;

/**
 * Instance status codes: 0 none, 1 running, 2 suspended, 3 exception, 4 aborted, 5 completed,
 * 6 pending migration.
 */
public class ProcessInstanceState {

  private static final Msg[] LABELS = { PapiMsg.NONE, PapiMsg.INSTANCE_RUNNING, PapiMsg.SUSPENDED,
                                        PapiMsg.INSTANCE_EXCEPTION, PapiMsg.ABORTED, PapiMsg.COMPLETED,
                                        PapiMsg.PENDING_MIGRATION };

  /**
   * An unknown code is shown as the number itself.
   */
  public static String getDescription(int status, Locale locale) {
    return status >= 0 && status < LABELS.length ? LABELS[status].getString(locale) : String.valueOf(status);
  }
}
