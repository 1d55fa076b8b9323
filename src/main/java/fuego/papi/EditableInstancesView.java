package fuego.papi;

/**
 * A EditableView that has instances
 */
public interface EditableInstancesView extends InstancesView, EditableView {

  /**
   * Interface constants, implicitly static final and compiled into callers.
   */
  long serialCheck = 3902359747378383983L;
  long serialVersionUID = 8459691497057381721L;

  /**
   * Sets the filter for this view.
   * @param filter the filter for this view
   */
  public void setFilter(Filter filter);
}
