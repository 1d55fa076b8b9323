// Stand-in for the process execution engine: a view of the work list held by the in-memory
// engine (StandInEngine). Not part of the product; test-side code only.
package fuego.papi.standin;

import fuego.papi.EditableHistoryView;
import fuego.papi.Filter;
import fuego.papi.ViewType;

import java.util.Locale;

/**
 * One class serves every view type: the type says which kind of view it is.
 */
public class StandInView implements EditableHistoryView {

  private static final long serialVersionUID = 1L;

  private final String id;
  private final String parentId;
  private final ViewType type;
  private final String label;
  private Filter filter;
  private final int order;

  StandInView(String id, String parentId, ViewType type, String label, Filter filter, int order) {
    this.id = id;
    this.parentId = parentId;
    this.type = type;
    this.label = label;
    this.filter = filter;
    this.order = order;
  }

  public String getId() {
    return id;
  }

  public String getLabel(Locale locale) {
    return label;
  }

  public String getParentId() {
    return parentId;
  }

  public ViewType getType() {
    return type;
  }

  public Filter getFilter() {
    return filter;
  }

  public void setFilter(Filter filter) {
    this.filter = filter;
  }

  public int getOrder() {
    return order;
  }
}
