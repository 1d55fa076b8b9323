package oracle.bpm.resources;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * A message: a text and an optional detail text, formatted for a locale on each request.
 * <p>
 * Both texts share one argument array. {@code %N} and {@code %TYPE:NAME:N} insert argument N,
 * {@code %(NAME)} inserts a name from names.properties and {@code %%} gives a percent sign.
 * Once a catalogue has given the message a key, a properties bundle named after the catalogue
 * class may hold a text for the key (and key.detail) in a locale.
 */
public class Msg implements Serializable {

  private static final long serialVersionUID = 1L;

  private static final ThreadLocal<Locale> THREAD_LOCALE = new ThreadLocal<Locale>();

  private static final Properties NAMES = new Properties();

  private static final ResourceBundle.Control CONTROL =
    ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES);

  static {
    try (InputStream in = Msg.class.getResourceAsStream("names.properties")) {
      if (in != null) {
        NAMES.load(in);
      }
    } catch (IOException e) {
      // the tokens stay as written
    }
  }

  private final String text;
  private final String detail;
  private final Msg template;
  private final Object[] args;
  private String key;
  private Class<?> bundle;

  Msg(String text, String detail) {
    this.text = text;
    this.detail = detail;
    this.template = null;
    this.args = new Object[0];
  }

  Msg(Msg template, Object[] args) {
    this.text = template.text;
    this.detail = template.detail;
    this.template = template;
    this.args = args.clone();
  }

  /**
   * The locale set for the current thread, or null when none is set.
   */
  public static Locale getThreadLocale() {
    return THREAD_LOCALE.get();
  }

  public static void setThreadLocale(Locale locale) {
    THREAD_LOCALE.set(locale);
  }

  void setKey(Class<?> bundle, String key) {
    this.bundle = bundle;
    this.key = key;
  }

  /**
   * The text formatted for the locale; a null locale means the thread's locale, then the default.
   */
  public String getString(Locale locale) {
    Locale l = resolve(locale);
    return format(lookup("", text, l), l);
  }

  public String getString() {
    return getString(null);
  }

  /**
   * The detail text formatted with the same arguments, or "" when there is none.
   */
  public String getDetail(Locale locale) {
    Locale l = resolve(locale);
    String d = lookup(".detail", detail, l);
    return d == null ? "" : format(d, l);
  }

  @Override
  public String toString() {
    return getString();
  }

  private static Locale resolve(Locale locale) {
    if (locale != null) {
      return locale;
    }
    return getThreadLocale() != null ? getThreadLocale() : Locale.getDefault();
  }

  private String lookup(String suffix, String source, Locale locale) {
    Msg m = template != null ? template : this;
    if (m.bundle != null && m.key != null) {
      try {
        ResourceBundle rb = ResourceBundle.getBundle(m.bundle.getName(), locale, m.bundle.getClassLoader(), CONTROL);
        if (rb.containsKey(m.key + suffix)) {
          return rb.getString(m.key + suffix);
        }
      } catch (MissingResourceException e) {
        // no bundle: the source text stands
      }
    }
    return source;
  }

  private String format(String s, Locale locale) {
    StringBuilder out = new StringBuilder(s.length() + 16);
    int n = s.length();
    int i = 0;
    while (i < n) {
      char c = s.charAt(i);
      if (c != '%' || i + 1 == n) {
        out.append(c);
        i++;
        continue;
      }
      char next = s.charAt(i + 1);
      if (next == '%') {
        out.append('%');
        i += 2;
      } else if (next == '(') {
        int close = s.indexOf(')', i + 2);
        String name = close < 0 ? null : NAMES.getProperty(s.substring(i + 2, close));
        if (name != null) {
          out.append(name);
          i = close + 1;
        } else {
          out.append(c);
          i++;
        }
      } else {
        int end = placeholderEnd(s, i + 1);
        if (end < 0) {
          out.append(c);
          i++;
          continue;
        }
        int start = end;
        while (start > i + 1 && Character.isDigit(s.charAt(start - 1))) {
          start--;
        }
        int index = Integer.parseInt(s.substring(start, end));
        if (index < args.length) {
          out.append(render(args[index], locale));
        } else {
          out.append(s, i, end);
        }
        i = end;
      }
    }
    return out.toString();
  }

  /**
   * The end of a placeholder starting at from (just after the %): digits, or TYPE:NAME:digits.
   * Returns -1 when there is none.
   */
  private static int placeholderEnd(String s, int from) {
    int i = digits(s, from);
    if (i > from) {
      return i;
    }
    for (int part = 0; part < 2; part++) {
      int j = i;
      while (j < s.length() && (Character.isLetterOrDigit(s.charAt(j)) || s.charAt(j) == '_' || s.charAt(j) == '.')) {
        j++;
      }
      if (j == i || j == s.length() || s.charAt(j) != ':') {
        return -1;
      }
      i = j + 1;
    }
    int end = digits(s, i);
    return end > i ? end : -1;
  }

  private static int digits(String s, int from) {
    int i = from;
    while (i < s.length() && s.charAt(i) >= '0' && s.charAt(i) <= '9') {
      i++;
    }
    return i;
  }

  private static String render(Object arg, Locale locale) {
    if (arg instanceof Msg) {
      return ((Msg) arg).getString(locale);
    }
    return String.valueOf(arg);
  }
}
