package oracle.bpm.resources;

/**
 * A message template: args gives a new Msg holding the template and a copy of the arguments.
 */
public class TMsg extends Msg {

  private static final long serialVersionUID = 1L;

  TMsg(String text, String detail) {
    super(text, detail);
  }

  public Msg args(Object... args) {
    return new Msg(this, args);
  }
}
