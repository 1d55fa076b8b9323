/*
 * Tests AuditTrail in two ways. The first loads a hand-built list of instance events without a
 * session and reads back the elapsed-time measurement nodes. The second opens an "alice" session
 * on the sample file, loads that instance's trail, and checks both the printed node tree and the
 * text diagram. Only the second test depends on the contents of examples/process-api-sample.txt.
 */
package fuego.papi.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fuego.papi.Activity;
import fuego.papi.InstanceEvent;
import fuego.papi.standin.StandInActivity;
import fuego.papi.standin.StandInEngine;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.bpm.lang.Time;

import org.junit.jupiter.api.Test;

class AuditTrailTest {

  /**
   * Builds one event of instance 7 of process Orders. The time argument sets only the two-digit
   * seconds field at a fixed minute, so "02" and "05" are three seconds apart.
   */
  private static InstanceEvent event(int id, int type, String activity, String time, String data) {
    InstanceEvent event = new InstanceEvent();
    event.id = id;
    event.processId = "Orders";
    event.instanceIn = 7;
    event.type = type;
    event.activity = activity;
    event.eventData = data;
    event.timeStamp = Time.valueOf("2026-12-01T10:00:" + time + "Z");
    return event;
  }

  @Test
  void trailWithoutSessionLoadsMeasurementsWithTheirElapsedTime() {
    // Begin and End are the only activities the trail knows by name. The Cycle events belong to
    // neither of them.
    Activity[] activities = { new StandInActivity(null, "Orders", "Begin", "Begin", 0, 0),
                              new StandInActivity(null, "Orders", "End", "End", 0, 1) };
    // The id names process Orders, instance 7 and thread 0, matching what event() fills in.
    AuditTrail trail = new AuditTrail("Orders/7/0", activities, Locale.ENGLISH);
    List<InstanceEvent> events = new ArrayList<InstanceEvent>();
    events.add(event(1, 0, "Begin", "01", null));
    // Types 22 at second 02 and 23 at second 05 form the single measurement the test expects. Its
    // text shows 05 − 02 = 3 seconds.
    events.add(event(2, 22, "Cycle", "02", null));
    events.add(event(3, 23, "Cycle", "05", "Cycle"));
    events.add(event(4, 1, "End", "06", null));
    trail.load(events);

    List<String> elapsed = new ArrayList<String>();
    // Walks every node below the root and keeps only measurement nodes, so activity and ordinary
    // event nodes stay out of the list.
    for (Object node : trail.getRootNode().getDescendants()) {
      if (node instanceof AuditTrail.MeasureVariableNode) {
        elapsed.add(((AuditTrail.MeasureVariableNode) node).getEvent());
      }
    }
    // Exactly one measurement: 0 days and 3 seconds, printed with six fractional digits.
    assertEquals(List.of("'Elapsed time' = 0d 00:00:03.000000"), elapsed);
  }

  @Test
  void trailOfASessionPrintsTheTreeAndMarksTheDiagram() throws Exception {
    AuditTrail trail = AuditTrail.create(StandInEngine.load(Paths.get("examples/process-api-sample.txt")).openSession("alice"),
                                         "Orders/9/0");
    // The no-argument load fetches the events through the session the trail was created with.
    trail.load();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Autoflush is on and UTF-8 is used for both writing and reading, so the captured bytes decode
    // to the exact printed text.
    trail.print(new PrintStream(out, true, StandardCharsets.UTF_8));

    // Each "+--" marks one level of depth. Activity nodes print their name and status, while their
    // event children print null as the name. The trailing "" makes the joined text end with a line
    // separator, as print does.
    assertEquals(String.join(System.lineSeparator(),
                             "+-- Order 9 for Cole -> Completed : ",
                             "+--+-- Begin -> Activity completed :  ",
                             "+--+--+-- null -> Instance created : ",
                             "+--+-- Review order -> Activity completed :  ",
                             "+--+--+-- null -> Instance entered the activity : ",
                             "+--+--+-- null -> Instance left the activity : ",
                             "+--+-- Approve order -> Activity completed :  ",
                             "+--+--+-- null -> Instance entered the activity : ",
                             "+--+--+-- null -> Instance left the activity : ",
                             "+--+-- End -> Activity completed :  ",
                             "+--+--+-- null -> Instance completed : ", ""),
                 out.toString(StandardCharsets.UTF_8));
    // Unlike print, the diagram uses "\n" on every platform. Steps the instance went through are
    // marked [*], the two stock steps it skipped are marked [ ], and the last line is the path
    // taken.
    assertEquals("Process Name: Orders (1.0)\n  [*] Begin\n  [*] Review order\n  [ ] Check stock\n  [ ] Stock check\n"
                 + "  [*] Approve order\n  [*] End\n  Begin -> Review -> Approve -> End\n", trail.getImage());
  }
}
