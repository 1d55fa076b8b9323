// Stand-in for the process execution engine: a participant of the in-memory engine
// (StandInEngine). Not part of the product; test-side code only.
package fuego.papi.standin;

import fuego.papi.Participant;

import java.util.Locale;
import java.util.TimeZone;

public class StandInParticipant implements Participant {

  final String id;
  private final String name;
  final Locale locale;
  final TimeZone timeZone;

  StandInParticipant(String id, String name, Locale locale, TimeZone timeZone) {
    this.id = id;
    this.name = name;
    this.locale = locale;
    this.timeZone = timeZone;
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return name + " (" + id + ")";
  }
}
