/*
 * Holds sort keys as two parallel lists, where index i pairs a variable id with its direction.
 */
package fuego.papi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The variables instances are sorted by, first one first.
 */
public class Ordering implements Serializable {

  private static final long serialVersionUID = -6164815263557063124L;

  final List<String> variableIds = new ArrayList<String>();
  final List<Boolean> ascending = new ArrayList<Boolean>();

  /**
   * Appends to both lists together so they keep the same length.
   */
  public void add(String variableId, boolean ascending) {
    this.variableIds.add(variableId);
    this.ascending.add(ascending);
  }
}
