package fuego.papi;

/**
 * A session with the administration operations of the engine.
 */
public interface ProcessServiceAdminSession extends ProcessServiceSession {
}
