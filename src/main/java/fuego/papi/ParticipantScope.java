package fuego.papi;

/**
 * Whose instances a search covers.
 */
public enum ParticipantScope {
  ALL
}
