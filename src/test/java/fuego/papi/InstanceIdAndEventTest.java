/*
 * Checks that ids from InstanceId.makeId and makeGlobalId parse back into process, instance and
 * thread numbers, with an organization present only in the global form. It also checks how
 * InstanceEvent reads its eventData and describes its type.
 */
package fuego.papi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class InstanceIdAndEventTest {

  @Test
  void idsAndEventDataParseBackToTheirParts() {
    String local = InstanceId.makeId("Orders", 7, 2);
    assertEquals("Orders", InstanceId.getProcessId(local));
    assertEquals(7, InstanceId.getInstanceIn(local));
    assertEquals(2, InstanceId.getThreadIn(local));
    assertNull(InstanceId.getOrganization(local));

    String global = InstanceId.makeGlobalId("Acme", "Orders", 12, 0);
    assertEquals("Acme", InstanceId.getOrganization(global));
    assertEquals("Orders", InstanceId.getProcessId(global));
    assertEquals(12, InstanceId.getInstanceIn(global));
    assertEquals(0, InstanceId.getThreadIn(global));

    InstanceEvent event = new InstanceEvent();
    event.type = 7;
    // eventData holds KEY=value pairs split on semicolons. Values keep their spaces, and only the
    // first equals sign splits a pair, so RESULT keeps a=b; an absent key gives null.
    event.eventData = "ITEMIN= 2 ;STATE=1;RESULT=a=b";
    assertEquals(" 2 ", event.getEventDataValue("ITEMIN"));
    assertEquals("a=b", event.getEventDataValue("RESULT"));
    assertNull(event.getEventDataValue("ITEMID"));
    assertEquals("Task completed", event.getDescription(Locale.ENGLISH));
    // Type 7 reads as a completed task, and a type with no text gives Unknown event.
    event.type = 99;
    assertEquals("Unknown event", event.getDescription(Locale.ENGLISH));
  }
}
