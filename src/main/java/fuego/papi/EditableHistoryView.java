package fuego.papi;

/**
 * Fuego Process View for editable histories.
 */
public interface EditableHistoryView extends HistoryView, EditableInstancesView {
    /**
     * Implicitly public static final; callers compile these values in.
     */
    long serialCheck = -3304702763365734179L;
    long serialVersionUID = -5761212603879961524L;
}
