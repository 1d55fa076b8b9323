/*
 * Adds nothing to OperationException; its default constructor reports PAPI_0000.
 */
package fuego.papi.exception;

import fuego.papi.OperationException;

public class InvalidVariableIdException extends OperationException {
}
