package oracle.bpm.lang;

import java.io.Serializable;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Date;

/**
 * A point in time with microsecond precision, held as microseconds since 1970-01-01T00:00:00Z.
 * Its text form is ISO-8601 in UTC, which valueOf reads back.
 */
public final class Time implements Comparable<Time>, Serializable {

  private static final long serialVersionUID = 1L;

  private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

  private final long micros;

  private Time(long micros) {
    this.micros = micros;
  }

  public static Time now() {
    Instant now = Instant.now();
    return new Time(now.getEpochSecond() * 1000000L + now.getNano() / 1000);
  }

  /**
   * Reads an ISO-8601 instant, such as the text toString gives.
   *
   * @throws TimeFormatException if the text is not one
   */
  public static Time valueOf(String text) {
    try {
      Instant instant = Instant.parse(text);
      return new Time(instant.getEpochSecond() * 1000000L + instant.getNano() / 1000);
    } catch (DateTimeParseException e) {
      throw new TimeFormatException("Invalid time [" + text + "]", e);
    }
  }

  public long getMicroSeconds() {
    return micros;
  }

  /**
   * True when this time lies within from and to, both included.
   */
  public boolean between(Time from, Time to) {
    return compareTo(from) >= 0 && compareTo(to) <= 0;
  }

  public Date dateValue() {
    return new Date(Math.floorDiv(micros, 1000L));
  }

  /**
   * The time as "yyyy-MM-dd HH:mm:ss" in the default time zone.
   */
  public String format() {
    return FORMAT.format(instant().atZone(ZoneId.systemDefault()));
  }

  @Override
  public int compareTo(Time other) {
    return Long.compare(micros, other.micros);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Time && ((Time) o).micros == micros;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(micros);
  }

  @Override
  public String toString() {
    return instant().toString();
  }

  private Instant instant() {
    return Instant.ofEpochSecond(Math.floorDiv(micros, 1000000L), Math.floorMod(micros, 1000000L) * 1000L);
  }
}
