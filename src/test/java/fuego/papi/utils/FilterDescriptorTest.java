/*
 * Tests how FilterDescriptor turns a Filter into readable text. Attributes on the same variable
 * are grouped in one pair of parentheses and joined by "or", and the groups are joined by "and" or
 * "or" according to the filter's match-all flag. The first test resolves variables through an
 * anonymous FilterDescriptionInformation; the second resolves names through an open session.
 */
package fuego.papi.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fuego.papi.Comparison;
import fuego.papi.Filter;
import fuego.papi.Participant;
import fuego.papi.Process;
import fuego.papi.ProcessService;
import fuego.papi.VarDefinition;
import fuego.papi.standin.StandInEngine;

import java.nio.file.Paths;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import oracle.bpm.catalog.type.Kind;

import org.junit.jupiter.api.Test;

class FilterDescriptorTest {

  /**
   * An INT variable whose label "Amount" is what appears in the description.
   */
  private static final VarDefinition AMOUNT = new VarDefinition("amount", Kind.INT, "Amount");

  /**
   * Resolves amount by id and gives every other id its default definition. Participant and process
   * lookups return null here, so neither is exercised by the first test.
   */
  private static final FilterDescriptor.FilterDescriptionInformation INFORMATION =
    new FilterDescriptor.FilterDescriptionInformation() {
      public Locale getLocale() {
        return Locale.ENGLISH;
      }

      public TimeZone getTimezone() {
        return TimeZone.getTimeZone("UTC");
      }

      public Participant getParticipant(String participantId) {
        return null;
      }

      public Process getProcess(String processId) {
        return null;
      }

      public VarDefinition getVariable(String variableId) {
        return variableId.equals("amount") ? AMOUNT : VarDefinition.getDefaultVarDefinition(variableId);
      }
    };

  @Test
  void describesEachVariableGroupJoinedByMatchAll() {
    Filter filter = ProcessService.createFilter();
    // The predefined priority value 2 is described as "low" in the expected text.
    filter.addAttribute(VarDefinition.getDefaultVarDefinition("PREDEFINE_PRIORITY"), Comparison.IS, 2);
    // This condition and the next are on the same variable, so they end up in one group joined by
    // "or".
    filter.addAttribute(AMOUNT, Comparison.LESS_THAN, 5);
    filter.addAttribute(AMOUNT, Comparison.GREATER_THAN, 10);
    // An attribute on a variable the lookup knows nothing about leaves no trace in the expected
    // description.
    filter.addAttribute("unknown", Kind.STRING, Comparison.IS, "x", false);
    List<String> processes = List.of("Orders");

    assertEquals(" (Priority is low) and (Amount Less Than 5 or Amount Greater Than 10) ",
                 FilterDescriptor.getAttributesDescription(filter, processes, INFORMATION));
    // Turning match-all off changes only the joiner between groups; the "or" inside the Amount
    // group stays.
    filter.setMatchAll(false);
    assertEquals(" (Priority is low) or (Amount Less Than 5 or Amount Greater Than 10) ",
                 FilterDescriptor.getAttributesDescription(filter, processes, INFORMATION));
  }

  @Test
  void describesPredefinedValuesThroughASession() throws Exception {
    StandInEngine engine = StandInEngine.load(Paths.get("examples/process-api-sample.txt"));
    // Through the session, participant bob becomes his display name, activity Orders/Review
    // becomes "Review order", and status 5 becomes "Completed".
    Filter filter = engine.parseFilter("PREDEFINE_PARTICIPANT IS bob or PREDEFINE_ACTIVITY IS Orders/Review or PREDEFINE_STATUS IS 5");

    // The processes are passed as an array here, where the first test passed a List.
    assertEquals(" (Participant is Bob Lee) or (Activities is Review order) or (Status is Completed) ",
                 FilterDescriptor.getAttributesDescription(filter, new String[] { "Shipping", "Orders" },
                                                           engine.openSession("alice")));
  }
}
