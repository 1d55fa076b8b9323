package fuego.papi;

/**
 * Fuego Process View for consultations.
 */
public interface ConsultationsView extends InstancesView {
    /**
     * Interface constants; the values are compiled into the code that uses them.
     */
    long serialCheck = -1092745626915899749L;
    long serialVersionUID = 6576675787532573684L;
}
