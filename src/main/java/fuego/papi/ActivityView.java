package fuego.papi;

/**
 * Fuego Process View for data of a specific activity.
 */
public interface ActivityView extends InstancesView {

    /**
     * Interface fields are implicitly public static final. Callers compile these constants in, so
     * changing a value means recompiling them.
     */
    long serialCheck = -8801581378934784432L;
    long serialVersionUID = 2304921933846811625L;

    /**
     * Returns the name of the activity for which this view is designed.
     *
     * @return name of the activity.
     */
    public String getActivityName();

    /**
     * Returns the activity type for which this view is defined.
     * @return the activity Type
     */
    public int getActivityType();

}
