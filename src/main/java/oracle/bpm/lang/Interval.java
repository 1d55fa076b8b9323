package oracle.bpm.lang;

import java.io.Serializable;

/**
 * A length of time in microseconds, possibly negative. Its parts count a year as 365 days and a
 * month as 30 days, and are taken from the absolute length.
 */
public final class Interval implements Serializable {

  private static final long serialVersionUID = 1L;

  private static final long MINUTE = 60L * 1000000L;
  private static final long HOUR = 60L * MINUTE;
  private static final long DAY = 24L * HOUR;

  private final long micros;

  private Interval(long micros) {
    this.micros = micros;
  }

  public static Interval valueOf(long microseconds) {
    return new Interval(microseconds);
  }

  public int getYearsOnly() {
    return (int) (days() / 365);
  }

  public int getMonthsOnly() {
    return (int) (days() % 365 / 30);
  }

  public int getDaysOnly() {
    return (int) (days() % 365 % 30);
  }

  public int getHoursOnly() {
    return (int) (Math.abs(micros) % DAY / HOUR);
  }

  public int getMinutesOnly() {
    return (int) (Math.abs(micros) % HOUR / MINUTE);
  }

  /**
   * The interval as "[-]Dd HH:MM:SS.ffffff" in whole days and the rest.
   */
  @Override
  public String toString() {
    long abs = Math.abs(micros);
    return String.format("%s%dd %02d:%02d:%02d.%06d", micros < 0 ? "-" : "", abs / DAY, getHoursOnly(),
                         getMinutesOnly(), abs % MINUTE / 1000000L, abs % 1000000L);
  }

  private long days() {
    return Math.abs(micros) / DAY;
  }
}
