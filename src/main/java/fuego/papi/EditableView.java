package fuego.papi;

/**
 * A copy of a view that can be changed and stored.
 */
public interface EditableView extends View {
}
