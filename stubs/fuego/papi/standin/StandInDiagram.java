// Stand-in for the process execution engine: the diagram of a process of the in-memory engine
// (StandInEngine), drawn as plain text. Not part of the product; test-side code only.
package fuego.papi.standin;

import fuego.papi.Activity;
import fuego.papi.InstanceEvent;
import fuego.papi.ProcessDiagram;
import fuego.papi.collections.InstanceEventList;
import fuego.papi.msg.PapiMsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the activities in order, "[*]" before those on the highlighted path, then the path itself
 * in the order the events passed through it.
 */
public class StandInDiagram implements ProcessDiagram {

  private final StandInProcess process;
  private Locale locale;
  private final List<String> path = new ArrayList<String>();

  StandInDiagram(StandInProcess process, Locale locale) {
    this.process = process;
    this.locale = locale;
  }

  public void setLocale(Locale locale) {
    this.locale = locale;
  }

  public void highlightActivityPath(InstanceEventList events) {
    path.clear();
    if (events != null) {
      for (InstanceEvent event : events) {
        Activity activity = process.getActivity(event.getActivity());
        if (activity != null && (path.isEmpty() || !path.get(path.size() - 1).equals(activity.getName()))) {
          path.add(activity.getName());
        }
      }
    }
  }

  public String getImage() {
    StringBuilder image = new StringBuilder();
    image.append(PapiMsg.PROCESS.getString(locale)).append(": ").append(process.id).append(" (")
      .append(process.versionLabel).append(")\n");
    for (Activity activity : process.activities) {
      image.append(path.contains(activity.getName()) ? "  [*] " : "  [ ] ").append(activity.getLabel(locale)).append('\n');
    }
    image.append("  ").append(String.join(" -> ", path)).append('\n');
    return image.toString();
  }
}
