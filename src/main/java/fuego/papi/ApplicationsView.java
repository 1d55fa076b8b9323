package fuego.papi;

/**
 * Fuego Process View for data in applications.
 */
public interface ApplicationsView extends View {
    /**
     * Implicitly public static final constants, compiled into the code that uses them.
     */
    long serialCheck = 1965229311098788177L;
    long serialVersionUID = -2279181908980296329L;
}
