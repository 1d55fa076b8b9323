/*
 * Tests ProcessInstanceQuery against the sample file. Counts, pages, single lookups and view
 * queries all return ProcessInstance objects that merge the threads of one instance under thread
 * 0's id. The failure test shows that an unknown instance raises InstanceNotAvailableException. It
 * also shows that an unknown process in the set raises InstancesException, which still carries the
 * instances that were found.
 */
package fuego.papi.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import fuego.papi.ProcessServiceSession;
import fuego.papi.collections.ProcessIdSet;
import fuego.papi.exception.InstanceNotAvailableException;
import fuego.papi.exception.InstancesException;
import fuego.papi.standin.StandInEngine;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.jupiter.api.Test;

class ProcessInstanceQueryTest {

  /**
   * Keeps the iteration order, so the assertions below check order as well as content.
   */
  private static List<String> ids(Collection<ProcessInstance> instances) {
    List<String> ids = new ArrayList<String>();
    for (ProcessInstance instance : instances) {
      ids.add(instance.getId());
    }
    return ids;
  }

  /**
   * Wraps plain process ids in the ProcessIdSet type the query methods take.
   */
  private static ProcessIdSet processes(String... ids) {
    ProcessIdSet set = ProcessIdSet.create();
    set.addAll(List.of(ids));
    return set;
  }

  @Test
  void queriesGroupThreadsIntoInstances() throws Exception {
    StandInEngine engine = StandInEngine.load(Paths.get("examples/process-api-sample.txt"));
    ProcessServiceSession session = engine.openSession("alice");
    ProcessIdSet orders = processes("Orders", "Invoices");

    // The same filter counts 3 instances but 4 threads, so one matching instance contributes two
    // threads.
    assertEquals(3, ProcessInstanceQuery.processesCountInstancesByFilter(session, orders, engine.parseFilter("amount GREATER_THAN 100")));
    assertEquals(4, ProcessInstanceQuery.processesCountInstanceThreadsByFilter(session, orders, engine.parseFilter("amount GREATER_THAN 100")));
    // With 1 and 5 as the last arguments, only two of the three matching instances come back, in
    // this order.
    assertEquals(List.of("Orders/9/0", "Invoices/3/0"),
                 ids(ProcessInstanceQuery.processesGetInstancesByFilter(session, orders, engine.parseFilter("amount GREATER_THAN 100"), 1, 5)));

    // Asking for thread 1 still returns the whole instance, identified by thread 0's id and
    // holding both threads.
    ProcessInstance order = ProcessInstanceQuery.processGetInstance(session, "Orders/7/1");
    assertEquals("Orders/7/0", order.getId());
    assertEquals(2, order.getThreads().size());

    // The sort variable and the boolean decide the order: amount with false gives 7 before 8,
    // while priority with true gives 8 before 7.
    assertEquals(List.of("Orders/7/0", "Orders/8/0"),
                 ids(ProcessInstanceQuery.viewGetInstances(session, "unified_inbox", "amount", false)));
    assertEquals(List.of("Orders/8/0", "Orders/7/0"),
                 ids(ProcessInstanceQuery.viewGetInstances(session, "unified_inbox", "PREDEFINE_PRIORITY", true)));
    // A view that matches nothing yields an empty list rather than an exception.
    assertEquals(List.of(), ids(ProcessInstanceQuery.viewGetInstances(session, "teams", "amount", true)));
  }

  @Test
  void unknownInstancesAndProcessesFail() throws Exception {
    StandInEngine engine = StandInEngine.load(Paths.get("examples/process-api-sample.txt"));
    ProcessServiceSession session = engine.openSession("bob");

    assertThrows(InstanceNotAvailableException.class, () -> ProcessInstanceQuery.processGetInstance(session, "Orders/70/0"));

    InstancesException failure = assertThrows(InstancesException.class, () ->
      ProcessInstanceQuery.processesGetInstancesByFilter(session, processes("Orders", "Shipping"), engine.parseFilter("")));
    // The exception still hands back every instance of Orders in id order.
    assertEquals(List.of("Orders/7/0", "Orders/8/0", "Orders/9/0"), ids(List.of((ProcessInstance[]) failure.getAvailableObjects())));
    assertArrayEquals(new Object[] { "Shipping" }, failure.getNotAvailableObjects().keySet().toArray());
    // failAll is false because at least one process answered.
    assertFalse(failure.failAll());
  }
}
