package fuego.papi;

/**
 * Fuego Process View for data in folders.
 */
public interface FolderView extends View {
    /**
     * Interface constants, implicitly static final and compiled into callers.
     */
    long serialCheck = 2256703435734442677L;
    long serialVersionUID = -7517410712543567332L;
}
