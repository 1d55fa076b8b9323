package fuego.papi.exception;

import fuego.papi.BatchOperationException;
import fuego.papi.utils.ProcessInstance;

import java.util.Map;

/**
 * Some instances could not be read: carries the instances that were read and, by id, why the
 * others failed.
 */
public class InstancesException extends BatchOperationException {

  private final boolean failAll;

  public InstancesException(ProcessInstance[] available, Map<String, Throwable> notAvailable, boolean failAll) {
    super(available, notAvailable);
    this.failAll = failAll;
  }

  @Override
  public boolean failAll() {
    return failAll;
  }
}
