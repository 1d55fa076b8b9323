package oracle.bpm.catalog.type;

import java.util.Locale;

/**
 * The kinds of values variables and parameters hold.
 */
public enum Kind {
  STRING, INT, REAL, DECIMAL, TIME, BOOL, INTERVAL;

  /**
   * The name in lower case, e.g. "string".
   */
  public String getName() {
    return name().toLowerCase(Locale.ROOT);
  }

  /**
   * The kind with the given name, case ignored; null for none.
   */
  public static Kind getKind(String name) {
    for (Kind kind : values()) {
      if (kind.name().equalsIgnoreCase(name)) {
        return kind;
      }
    }
    return null;
  }
}
