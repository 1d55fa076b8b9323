package fuego.papi;

/**
 * The engine's service; it also makes the filters sessions search with.
 */
public abstract class ProcessService {

  /**
   * @return a new empty filter that matches every instance
   */
  public static Filter createFilter() {
    return new FilterImpl();
  }
}
