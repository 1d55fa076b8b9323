package oracle.bpm.processmodel;

/**
 * An activity of a process model. Its type is a set of bit flags.
 */
public abstract class Activity {

  private int type;

  public int getType() {
    return type;
  }

  protected void setType(int type) {
    this.type = type;
  }

  /**
   * True when every flag of the given type is set in this activity's type.
   */
  public boolean hasType(int type) {
    return (this.type & type) == type;
  }

  public abstract String getName();
}
