package oracle.bpm.collections.maps;

import java.util.HashMap;
import java.util.Locale;

/**
 * Texts by language, such as labels or documentation.
 */
public class LocaleStringMap extends HashMap<Locale, String> {

  private static final long serialVersionUID = 1L;
}
