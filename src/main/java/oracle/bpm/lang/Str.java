package oracle.bpm.lang;

/**
 * String helpers.
 */
public final class Str {

  private Str() {
  }

  /**
   * Splits a text into one-character strings: "XRS" gives {"X", "R", "S"}.
   */
  public static String[] chars(String s) {
    String[] result = new String[s.length()];
    for (int i = 0; i < result.length; i++) {
      result[i] = String.valueOf(s.charAt(i));
    }
    return result;
  }
}
