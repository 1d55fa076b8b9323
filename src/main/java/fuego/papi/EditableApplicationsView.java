package fuego.papi;

/**
 * Fuego Process View for editable applications.
 */
public interface EditableApplicationsView extends ApplicationsView, EditableView {
    /**
     * Interface constants, implicitly static final and compiled into callers.
     */
    long serialCheck = 4937181145444021518L;
    long serialVersionUID = -7932965226324521896L;
}
