package fuego.papi;

import java.util.Locale;

/**
 * An element of the process model with an id, labels and documentation per locale.
 */
public interface MDObject {

  public String getId();

  public String getFolderName();

  public String getLabel(Locale locale);

  public String getDescription(Locale locale);

  @Deprecated
  public String getDocumentation(Locale locale);

  public boolean hasLocalDocumentation();

  public boolean containsDocumentation(Locale locale);

  public void setDocumentation(Locale language, String textForLanguage);
}
