/*
 * Tests how ProcessInstance merges the thread records of one instance. The root is thread 0, and
 * threads are kept ordered by thread number. Activities and participants are joined into sorted
 * comma lists, the priority is the highest one, and the state flags come from the threads'
 * statuses. The second test shows that the order in which threads are added does not change the
 * result.
 */
package fuego.papi.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fuego.papi.InstanceInfo;
import fuego.papi.standin.StandInInstance;

import java.util.List;
import java.util.Map;

import oracle.bpm.lang.Time;

import org.junit.jupiter.api.Test;

class ProcessInstanceTest {

  /**
   * Builds thread threadIn of instance instanceIn in Orders. Thread 0 passes -1 in the argument
   * after threadIn, and other threads pass 0. It has no variables.
   */
  private static StandInInstance thread(int instanceIn, int threadIn, String activity, String participant,
                                        int priority, int status) {
    return new StandInInstance("Orders", "1.0", instanceIn, threadIn, threadIn == 0 ? -1 : 0, "Order " + instanceIn,
                               activity, participant, "Clerk", priority, status, Map.<String, Object>of()) {
      {
        // The instance initializer sets the creation time after construction, with the minute
        // equal to the thread number, so thread 0 is always the earliest. A thread number above 9
        // would give a three-digit minute field.
        creationTime_d = Time.valueOf("2026-12-01T10:0" + threadIn + ":00Z");
      }
    };
  }

  @Test
  void createAggregatesTheThreadsOfOneInstance() {
    StandInInstance main = thread(7, 0, "Review", "alice", 1, 1);
    StandInInstance copy = thread(7, 1, "approve", "bob", 3, 2);
    // The copy comes first, so the root has to be found by thread number, not by position.
    ProcessInstance instance = ProcessInstance.create(List.of(copy, main));

    assertSame(main, instance.getRoot());
    assertEquals(List.of(main, copy), instance.getThreads());
    // Case-sensitive order would put "Review" first, so the activities are joined ignoring case
    // rather than in thread order.
    assertEquals("approve, Review", instance.getActivityId());
    assertEquals("alice, bob", instance.getVariable("PREDEFINE_PARTICIPANT").toString());
    // 3 is the larger of the two threads' priorities, 1 and 3.
    assertEquals(3, instance.getPriority());
    // With statuses 1 and 2, the instance reports suspended and not running.
    assertTrue(instance.isSuspended());
    assertFalse(instance.isRunning());
    // Neither thread has this variable, yet the result is Boolean.FALSE, not null.
    assertEquals(Boolean.FALSE, instance.getVariable("PREDEFINE_HAS_ATTACHMENTS"));

    // A thread of instance 8 is refused both when added later and when mixed into create.
    assertThrows(IllegalArgumentException.class, () -> instance.addThread(thread(8, 0, "Review", "alice", 1, 1)));
    assertThrows(IllegalArgumentException.class, () -> ProcessInstance.create(List.of(main, thread(8, 1, "x", "y", 1, 1))));
  }

  @Test
  void threadsAddedOneByOneInAnyOrderGiveTheSameInstance() throws Exception {
    StandInInstance t0 = thread(7, 0, "Review", "alice", 1, 1);
    StandInInstance t1 = thread(7, 1, "Approve", "bob", 3, 1);
    StandInInstance t2 = thread(7, 2, "Ship", "carol", 2, 1);
    // Three build orders: ascending one by one, descending one by one, and a reversed list.
    ProcessInstance[] built = {
      ProcessInstance.create(t0).addThread(t1).addThread(t2),
      ProcessInstance.create(t2).addThread(t1).addThread(t0),
      ProcessInstance.create(List.<InstanceInfo>of(t2, t1, t0))
    };
    for (ProcessInstance instance : built) {
      assertEquals(List.of(t0, t1, t2), instance.getThreads());
      assertEquals("Approve, Review, Ship", instance.getActivityId());
      assertEquals("alice, bob, carol", instance.getParticipantId());
      // getThread takes a thread number, so it returns t0 and t2 regardless of the order they were
      // added in.
      assertSame(t0, instance.getThread(0));
      assertSame(t2, instance.getThread(2));
      // The instance's creation time is thread 0's, the earliest one.
      assertEquals(t0.getCreationTime(), instance.getCreationTime());
    }
  }
}
