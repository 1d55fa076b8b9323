/*
 * Empty marker interface that declares no methods.
 */
package fuego.papi;

public interface TaskExecution {
}
