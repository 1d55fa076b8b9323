package fuego.papi;

/**
 * Fuego Process View for editable folders.
 */
public interface EditableFolderView extends FolderView, EditableView {
    /**
     * Interface constants, implicitly static final and compiled into callers.
     */
    long serialCheck = -2438315307671809137L;
    long serialVersionUID = -8679672055337558515L;
}
