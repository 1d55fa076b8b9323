package fuego.papi;

/**
 * A participant known to the engine.
 */
public interface Participant {

  public String getName();
}
