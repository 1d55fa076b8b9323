package fuego.papi;

/**
 * The kinds of views, each with its numeric code.
 */
public enum ViewType {
  INSTANCES(1),
  FOLDER(2),
  APPLICATIONS(3),
  BOOKMARKS(4),
  CONSULTATIONS(5),
  ATTACHMENTS(6),
  HISTORY(7);

  private final int in;

  ViewType(int in) {
    this.in = in;
  }

  public int getIn() {
    return in;
  }

  /**
   * True for the same type, and for INSTANCES asked of any view that lists instances (bookmarks,
   * consultations and history).
   */
  public boolean isType(ViewType type) {
    return this == type ||
           (type == INSTANCES && (this == BOOKMARKS || this == CONSULTATIONS || this == HISTORY));
  }
}
