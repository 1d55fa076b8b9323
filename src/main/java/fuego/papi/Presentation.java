package fuego.papi;

/**
 * The set of columns shown for a collection of instances.
 */
public interface Presentation {

  public interface Column {
  }
}
