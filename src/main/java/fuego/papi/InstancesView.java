package fuego.papi;

/**
 * A view whose content is the instances its filter selects.
 */
public interface InstancesView extends View {

  public Filter getFilter();
}
