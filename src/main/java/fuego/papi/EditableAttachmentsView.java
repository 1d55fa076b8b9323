package fuego.papi;

/**
 * Fuego Process View for editable attachments.
 */
public interface EditableAttachmentsView extends AttachmentsView, EditableView {
    /**
     * Implicitly public static final constants; callers compile the values in.
     */
    long serialCheck = 8940677799809050948L;
    long serialVersionUID = 198103190983975024L;
}
