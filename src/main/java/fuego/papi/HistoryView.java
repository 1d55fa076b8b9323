package fuego.papi;

/**
 * A view of the instances a participant has worked on.
 */
public interface HistoryView extends InstancesView {

  public int getOrder();
}
