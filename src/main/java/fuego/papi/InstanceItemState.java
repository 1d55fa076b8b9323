package fuego.papi;

/**
 * Task states are bit flags; 2 marks a failed task.
 */
public class InstanceItemState {

  public static boolean is(int state, int flag) {
    return (state & flag) != 0;
  }
}
