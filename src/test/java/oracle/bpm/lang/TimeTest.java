/*
 * Tests Time parsing with offsets and microseconds, ordering, between, formatting in the default
 * zone, and the failure on bad text. Also checks how Interval splits a negative span into
 * calendar-like parts.
 */
package oracle.bpm.lang;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.TimeZone;

import org.junit.jupiter.api.Test;

class TimeTest {

  @Test
  void timesAndIntervalsComputeRealValues() {
    Time now = Time.now();
    // toString and valueOf round-trip to an equal time.
    assertEquals(0, now.compareTo(Time.valueOf(now.toString())));
    assertTrue(Math.abs(now.dateValue().getTime() - System.currentTimeMillis()) < 60000);

    Time from = Time.valueOf("2024-03-01T10:00:00Z");
    // The +01:00 offset makes this 11:30 UTC, and .000250 adds 250 microseconds.
    Time at = Time.valueOf("2024-03-01T12:30:00.000250+01:00");
    Time to = Time.valueOf("2024-03-02T00:00:00Z");
    assertEquals(1709292600000250L, at.getMicroSeconds());
    // The millisecond value drops the trailing 250 microseconds.
    assertEquals(1709292600000L, at.dateValue().getTime());
    // between includes its start point.
    assertTrue(at.between(from, to) && from.between(from, to));
    assertFalse(to.between(from, at));
    assertTrue(from.compareTo(at) < 0 && to.compareTo(at) > 0);
    TimeZone zone = TimeZone.getDefault();
    // format uses the JVM default zone, so it is pinned to UTC and restored in finally to keep
    // other tests unaffected.
    TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    try {
      assertEquals("2024-03-01 11:30:00", at.format());
    } finally {
      TimeZone.setDefault(zone);
    }
    assertThrows(TimeFormatException.class, () -> Time.valueOf("yesterday"));

    // 400 days, 5 hours, 7 minutes and 9 seconds before: 1 year, 1 month, 5 days, 5 hours, 7 minutes
    long micros = -(((400L * 24 + 5) * 60 + 7) * 60 + 9) * 1000000L;
    Interval interval = Interval.valueOf(micros);
    // 400 days split as 365 for one year, 30 for one month and 5 left over, since 365 + 30 + 5 =
    // 400.
    assertEquals(1, interval.getYearsOnly());
    assertEquals(1, interval.getMonthsOnly());
    assertEquals(5, interval.getDaysOnly());
    assertEquals(5, interval.getHoursOnly());
    assertEquals(7, interval.getMinutesOnly());
    // toString keeps the total of 400 days and the sign instead of the split parts.
    assertEquals("-400d 05:07:09.000000", interval.toString());
  }
}
