package fuego.papi;

/**
 * A deployed process: its activities and its measurement marks.
 */
public interface Process {

  /**
   * @return the activity with the given id or name, or null
   */
  public Activity getActivity(String activityId);

  public Activity[] getActivities();

  public Activity[] getMeasurements();
}
