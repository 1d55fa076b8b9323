/*
 * Adds nothing to OperationException; its default constructor reports PAPI_0000.
 */
package fuego.papi;

public class ProcessNotAvailableException extends OperationException {
}
