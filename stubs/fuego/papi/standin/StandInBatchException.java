// Stand-in for the process execution engine: the partial failure the in-memory engine
// (StandInEngine) reports from a search over several processes. Not part of the product.
package fuego.papi.standin;

import fuego.papi.BatchOperationException;
import fuego.papi.InstanceInfo;

import java.util.Map;

public class StandInBatchException extends BatchOperationException {

  StandInBatchException(InstanceInfo[] available, Map<String, Throwable> notAvailable) {
    super(available, notAvailable);
  }
}
