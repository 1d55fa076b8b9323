package fuego.papi;

/**
 * Which instance states a search covers.
 */
public enum StatusScope {
  ONLY_INPROCESS
}
