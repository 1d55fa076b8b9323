package oracle.bpm.resources;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Superclass of the message catalogues. Each catalogue builds its messages with msg and tmsg and
 * calls init last, which gives every message its field name as key.
 */
public class MsgBundle {

  protected static Msg msg(String text) {
    return new Msg(text, null);
  }

  protected static Msg msg(String text, String detail) {
    return new Msg(text, detail);
  }

  /**
   * The third argument names an image file to show with the text; no caller reads it back.
   */
  protected static Msg msg(String text, String detail, String image) {
    return new Msg(text, detail);
  }

  protected static TMsg tmsg(String text) {
    return new TMsg(text, null);
  }

  protected static TMsg tmsg(String text, String detail) {
    return new TMsg(text, detail);
  }

  /**
   * Gives each static Msg or TMsg field of c its field name as key; null fields are skipped.
   */
  protected static void init(Class<?> c) {
    for (Field field : c.getDeclaredFields()) {
      if (Modifier.isStatic(field.getModifiers()) && Msg.class.isAssignableFrom(field.getType())) {
        try {
          field.setAccessible(true);
          Msg msg = (Msg) field.get(null);
          if (msg != null) {
            msg.setKey(c, field.getName());
          }
        } catch (IllegalAccessException e) {
          throw new IllegalStateException(e);
        }
      }
    }
  }
}
