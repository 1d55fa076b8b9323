/*
 * Declares an empty interface with no methods, usable only as a type.
 */
package fuego.papi;

public interface GlobalExecution {
}
