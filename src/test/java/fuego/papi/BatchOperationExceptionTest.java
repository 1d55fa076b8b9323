/*
 * Checks the failed-key text that BatchOperationException builds: each key starts on a new line,
 * keys follow map order joined by commas, and the last one has no trailing comma.
 */
package fuego.papi;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class BatchOperationExceptionTest {

  @Test
  void notAvailableKeysStringKeepsTheLastKeyWhole() {
    Map<String, Throwable> failed = new LinkedHashMap<String, Throwable>();
    failed.put("Orders", new RuntimeException("down"));
    failed.put("Invoices", new RuntimeException("down"));
    BatchOperationException exception = new BatchOperationException(new Object[0], failed) {};

    assertEquals("\nOrders,\nInvoices", exception.getNotAvailableKeysString());
  }
}
