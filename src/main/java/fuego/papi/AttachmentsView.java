package fuego.papi;

/**
 * Fuego Process View for data in attachments.
 */
public interface AttachmentsView extends View {
    /**
     * Interface constants, implicitly static final and compiled into callers.
     */
    long serialCheck = 325231760204184243L;
    long serialVersionUID = 487570257951857728L;
}
