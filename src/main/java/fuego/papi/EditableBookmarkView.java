package fuego.papi;

/**
 * Fuego Process View for bookmarks.
 */
public interface EditableBookmarkView extends BookmarkView, EditableInstancesView {
    /**
     * Interface constants; the values are compiled into the code that uses them.
     */
    long serialCheck = 1420210362557165913L;
    long serialVersionUID = 1880073840303504609L;
}
