package fuego.papi;

import java.io.Serializable;
import java.util.Locale;

/**
 * A view of the work list; views form a tree by their parent ids.
 */
public interface View extends Serializable {

  public String getId();

  public String getLabel(Locale locale);

  /**
   * @return the id of the parent view, or null for a root view
   */
  public String getParentId();

  public ViewType getType();
}
