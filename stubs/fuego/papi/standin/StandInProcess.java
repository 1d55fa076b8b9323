// Stand-in for the process execution engine: a process held by the in-memory engine
// (StandInEngine). Not part of the product; test-side code only.
package fuego.papi.standin;

import fuego.papi.Activity;
import fuego.papi.Process;
import fuego.papi.VarDefinition;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A process with its version label, variables, activities and measurement marks.
 */
public class StandInProcess implements Process {

  final String id;
  final String versionLabel;
  final Map<String, VarDefinition> variables = new LinkedHashMap<String, VarDefinition>();
  final List<Activity> activities = new ArrayList<Activity>();
  final List<Activity> measurements = new ArrayList<Activity>();

  StandInProcess(String id, String versionLabel) {
    this.id = id;
    this.versionLabel = versionLabel;
  }

  /**
   * Finds the activity by its id ("Orders/Review") or by its name ("Review").
   */
  public Activity getActivity(String activityId) {
    for (Activity activity : activities) {
      if (activity.getId().equals(activityId) || activity.getName().equals(activityId)) {
        return activity;
      }
    }
    return null;
  }

  public Activity[] getActivities() {
    return activities.toArray(new Activity[0]);
  }

  public Activity[] getMeasurements() {
    return measurements.toArray(new Activity[0]);
  }
}
