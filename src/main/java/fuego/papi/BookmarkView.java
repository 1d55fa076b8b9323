package fuego.papi;

/**
 * Fuego Process View for a collection of process instances. 
 */
public interface BookmarkView extends InstancesView  {
    /**
     * Implicitly public static final constants; callers compile the values in.
     */
    long serialCheck = -7722196021718008302L;
    long serialVersionUID = -1675823535340398286L;
}
