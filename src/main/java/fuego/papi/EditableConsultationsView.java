package fuego.papi;

/**
 * Fuego Process View for editable consultations.
 */
public interface EditableConsultationsView extends ConsultationsView, EditableInstancesView {
    /**
     * Implicitly public static final constants, compiled into callers.
     */
    long serialCheck = 115690352411921536L;
    long serialVersionUID = 2845897447409664591L;
}
