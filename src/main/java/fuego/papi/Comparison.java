/*
 * Lists the comparisons a filter attribute can apply, each tied to a message that names it in a
 * given locale.
 */
package fuego.papi;

import fuego.papi.msg.PapiMsg;

import java.util.Locale;

import oracle.bpm.resources.Msg;

/**
 * How a filter attribute compares a variable with its value.
 */
public enum Comparison {
  IS(PapiMsg.IS),
  CONTAINS(PapiMsg.CONTAINS),
  BEGIN_WITH(PapiMsg.BEGIN_WITH),
  END_WITH(PapiMsg.END_WITH),
  BEFORE(PapiMsg.BEFORE),
  AFTER(PapiMsg.AFTER),
  LESS_THAN(PapiMsg.LESS_THAN),
  LESS_OR_EQUALS(PapiMsg.LESS_OR_EQUALS),
  GREATER_THAN(PapiMsg.GREATER_THAN),
  GREATER_OR_EQUALS(PapiMsg.GREATER_OR_EQUALS),
  BETWEEN(PapiMsg.BETWEEN),
  NOT_BETWEEN(PapiMsg.NOT_BETWEEN);

  private final Msg label;

  private Comparison(Msg label) {
    this.label = label;
  }

  /**
   * The text comes from the message's resources for the locale.
   */
  public String getString(Locale locale) {
    return label.getString(locale);
  }
}
