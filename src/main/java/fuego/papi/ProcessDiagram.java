package fuego.papi;

import fuego.papi.collections.InstanceEventList;

import java.util.Locale;

/**
 * The drawing of a process, on which the path an instance took can be marked.
 */
public interface ProcessDiagram {

  public void setLocale(Locale locale);

  /**
   * Marks the activities the events passed through. A null list marks nothing.
   */
  public void highlightActivityPath(InstanceEventList events);

  public String getImage();
}
