/*
 * Checks a Filter from ProcessService.createFilter both against in-memory instances and as SQL
 * text. It covers attribute comparisons, match-all versus match-any, a status search scope, case
 * sensitivity, nested filters and the SQL fragment of each attribute.
 */
package fuego.papi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fuego.papi.standin.StandInInstance;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.bpm.catalog.type.Kind;

import org.junit.jupiter.api.Test;

class FilterTest {

  /**
   * Builds an instance of process Orders with the given number, activity, priority and status, and
   * with variables amount and customer.
   */
  private static StandInInstance instance(int number, String activity, int priority, int status, long amount) {
    return new StandInInstance("Orders", "1.0", number, 0, -1, "Order " + number, activity, "alice", "Clerk",
                               priority, status, Map.<String, Object>of("amount", amount, "customer", "Acme Ltd"));
  }

  @Test
  void createdFilterMatchesAndRejectsInstances() {
    StandInInstance small = instance(1, "Review", 2, 1, 50);
    StandInInstance large = instance(2, "Review", 4, 1, 500);
    StandInInstance done = instance(3, "End", 4, 5, 500);

    Filter filter = ProcessService.createFilter();
    // A filter with no attributes matches any instance.
    assertTrue(filter.match(small, null));
    VarDefinition amount = new VarDefinition("amount", Kind.INT, "Amount");
    filter.addAttribute(amount, Comparison.LESS_THAN, 100L);
    filter.addAttribute(amount, Comparison.GREATER_THAN, 400L);
    filter.addAttribute(VarDefinition.getDefaultVarDefinition("PREDEFINE_PRIORITY"), Comparison.IS, 4);
    // Comparisons on one variable pass if any of them holds, while different variables must all
    // hold. The small instance passes amount (50 < 100) but fails priority 2. The large and done
    // instances pass both, since 500 > 400 and their priority is 4.
    assertEquals(List.of("amount", "PREDEFINE_PRIORITY"), new ArrayList<String>(filter.getAttributesByVariable().keySet()));
    assertFalse(filter.match(small, null));
    assertTrue(filter.match(large, null));
    assertTrue(filter.match(done, null));

    // ONLY_INPROCESS leaves out the done instance, whose status is 5.
    filter.setSearchScope(new SearchScope(ParticipantScope.ALL, StatusScope.ONLY_INPROCESS));
    assertFalse(filter.match(done, null));

    // With match-any, the small instance's amount alone is enough.
    filter.setMatchAll(false);
    assertTrue(filter.match(small, null));

    Filter text = ProcessService.createFilter();
    // A prefix match that ignores case until setCaseSensitive(true) on the filter makes acme fail
    // against the stored customer.
    text.addAttribute("customer", Kind.STRING, Comparison.BEGIN_WITH, "acme", false);
    assertTrue(text.match(small, null));
    text.setCaseSensitive(true);
    assertFalse(text.match(small, null));
    // The true argument negates this condition, as the NOT in its SQL below shows. The large
    // instance sits in Review, so it passes, while instance 4 sits in End and also fails the
    // nested amount range, so nothing matches.
    text.addAttribute("PREDEFINE_ACTIVITY", Kind.STRING, Comparison.IS, "Orders/End", true);
    Filter nested = ProcessService.createFilter();
    nested.addAttribute(amount, Comparison.BETWEEN, new Long[] { 400L, 600L });
    text.addFilter(nested);
    text.setMatchAll(false);
    assertTrue(text.match(large, null));
    assertFalse(text.match(instance(4, "End", 1, 1, 10), null));

    // Columns are quoted and values become ? placeholders. With false a string comparison is
    // wrapped in UPPER on both sides, while the numeric BETWEEN is not.
    assertEquals("\"amount\" < ?", filter.getAttributes().get(0).getSQLExpression(true));
    assertEquals("NOT (UPPER(\"PREDEFINE_ACTIVITY\") = UPPER(?))", text.getAttributes().get(1).getSQLExpression(false));
    assertEquals("\"amount\" BETWEEN ? AND ?", nested.getAttributes().get(0).getSQLExpression(false));
  }
}
