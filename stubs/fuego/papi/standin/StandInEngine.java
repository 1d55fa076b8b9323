// Stand-in for the process execution engine, a server this machine lacks: an in-memory engine
// loaded from a text file, which hands out ProcessServiceSessions. Not part of the product;
// test-side code only.
package fuego.papi.standin;

import fuego.papi.Comparison;
import fuego.papi.Filter;
import fuego.papi.InstanceEvent;
import fuego.papi.InstanceId;
import fuego.papi.ProcessService;
import fuego.papi.ProcessServiceSession;
import fuego.papi.VarDefinition;
import fuego.papi.ViewType;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import oracle.bpm.catalog.type.Kind;
import oracle.bpm.lang.Time;

/**
 * The data file has one record a line, its fields separated by '|'; blank lines and lines
 * starting with '#' are skipped:
 * <pre>
 * participant|id|name|locale|time zone
 * process|id|version label
 * variable|process|id|kind|label
 * activity|process|name|label|type flags
 * measurement|process|name|label
 * instance|process|instance|thread|parent thread|description|activity|participant|role|priority|status|variables
 * event|process|instance|thread|time|type|activity|participant|event data
 * view|id|parent|type|label|filter|order
 * </pre>
 * Variables are "name=value" pairs separated by ';', read by the kind of the process variable.
 * Times are ISO-8601 instants such as 2026-12-01T10:00:00Z. A status is a ProcessInstanceState
 * code (1 running, 2 suspended, 3 exception, 4 aborted, 5 completed). A filter is written as
 * conditions "variable COMPARISON value" joined by " and " (all must hold) or " or " (any may
 * hold), for example "amount GREATER_THAN 100 and PREDEFINE_PRIORITY IS 3"; BETWEEN takes
 * "low..high". Consecutive conditions on one variable are joined as "or" where they read as
 * alternatives (IS then IS, BEFORE then AFTER, LESS_THAN then GREATER_THAN...) and as "and"
 * otherwise, whichever word stands between them. An event's data is kept as written.
 */
public class StandInEngine {

  final Map<String, StandInParticipant> participants = new LinkedHashMap<String, StandInParticipant>();
  final Map<String, StandInProcess> processes = new LinkedHashMap<String, StandInProcess>();
  final Map<String, StandInInstance> instances = new LinkedHashMap<String, StandInInstance>();
  final List<InstanceEvent> events = new ArrayList<InstanceEvent>();
  final Map<String, StandInView> views = new LinkedHashMap<String, StandInView>();
  final Map<String, Map<String, byte[]>> attachments = new HashMap<String, Map<String, byte[]>>();

  private StandInEngine() {
  }

  public static StandInEngine load(Path file) throws IOException {
    StandInEngine engine = new StandInEngine();
    int number = 0;
    for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
      number++;
      if (line.trim().isEmpty() || line.trim().startsWith("#")) {
        continue;
      }
      try {
        engine.read(line.split("\\|", -1));
      } catch (RuntimeException e) {
        throw new IOException(file + ":" + number + ": " + e, e);
      }
    }
    engine.finish();
    return engine;
  }

  /**
   * A session of the given participant. It answers the calls listed in StandInSession; every
   * other method throws UnsupportedOperationException.
   */
  public ProcessServiceSession openSession(String participantId) {
    StandInParticipant participant = participants.get(participantId);
    if (participant == null) {
      throw new IllegalArgumentException("Unknown participant " + participantId);
    }
    return (ProcessServiceSession) Proxy.newProxyInstance(ProcessServiceSession.class.getClassLoader(),
                                                          new Class<?>[] { ProcessServiceSession.class },
                                                          new StandInSession(this, participant));
  }

  /**
   * @return the content of an attachment, or null when the instance has none by that name
   */
  public byte[] attachment(String instanceId, String name) {
    Map<String, byte[]> files = attachments.get(instanceId);
    return files == null ? null : files.get(name);
  }

  /**
   * Reads a filter in the syntax the class comment gives; an empty text gives an empty filter.
   */
  public Filter parseFilter(String text) {
    Filter filter = ProcessService.createFilter();
    if (text == null || text.trim().isEmpty()) {
      return filter;
    }
    filter.setMatchAll(!text.contains(" or "));
    for (String condition : text.trim().split(" and | or ")) {
      List<String> words = Arrays.asList(condition.trim().split(" +"));
      int at = 0;
      while (at < words.size() && !isComparison(words.get(at))) {
        at++;
      }
      if (at == 0 || at == words.size()) {
        throw new IllegalArgumentException("Expected \"variable COMPARISON value\" in [" + condition + "]");
      }
      Comparison comparison = Comparison.valueOf(words.get(at));
      String id = String.join(" ", words.subList(0, at));
      VarDefinition variable = variable(id) != null ? variable(id) : new VarDefinition(id, Kind.STRING, id);
      String raw = String.join(" ", words.subList(at + 1, words.size()));
      Object value;
      if (comparison == Comparison.BETWEEN || comparison == Comparison.NOT_BETWEEN) {
        String[] bounds = raw.split("\\.\\.");
        Object low = value(bounds[0], variable.getKind());
        Object high = value(bounds[1], variable.getKind());
        Object[] range = variable.getKind() == Kind.TIME ? new Time[2]
          : low instanceof Number ? new Number[2] : new Object[2];
        range[0] = low;
        range[1] = high;
        value = range;
      } else {
        value = value(raw, variable.getKind());
      }
      filter.addAttribute(variable, comparison, value);
    }
    return filter;
  }

  private static boolean isComparison(String word) {
    for (Comparison comparison : Comparison.values()) {
      if (comparison.name().equals(word)) {
        return true;
      }
    }
    return false;
  }

  /**
   * The predefined variable with this id, else the first process variable with it, else null.
   */
  VarDefinition variable(String id) {
    VarDefinition variable = VarDefinition.getDefaultVarDefinition(id);
    for (StandInProcess process : processes.values()) {
      if (variable == null) {
        variable = process.variables.get(id);
      }
    }
    return variable;
  }

  private static Object value(String text, Kind kind) {
    text = text.trim();
    switch (kind) {
    case INT:
      return Long.valueOf(text);
    case REAL:
      return Double.valueOf(text);
    case DECIMAL:
      return new BigDecimal(text);
    case TIME:
      return Time.valueOf(text);
    case BOOL:
      return Boolean.valueOf(text);
    default:
      return text;
    }
  }

  private void read(String[] f) {
    switch (f[0].trim()) {
    case "participant":
      participants.put(f[1], new StandInParticipant(f[1], f[2], Locale.forLanguageTag(f[3].replace('_', '-')),
                                                    TimeZone.getTimeZone(f[4])));
      break;
    case "process":
      processes.put(f[1], new StandInProcess(f[1], f[2]));
      break;
    case "variable":
      process(f[1]).variables.put(f[2], new VarDefinition(f[2], Kind.getKind(f[3]), f[4]));
      break;
    case "activity":
      StandInProcess process = process(f[1]);
      process.activities.add(new StandInActivity(process, f[1], f[2], f[3], Integer.parseInt(f[4]),
                                                 process.activities.size()));
      break;
    case "measurement":
      StandInProcess marked = process(f[1]);
      marked.measurements.add(new StandInActivity(marked, f[1], f[2], f[3], 0, marked.measurements.size()));
      break;
    case "instance":
      StandInProcess owner = process(f[1]);
      Map<String, Object> variables = new HashMap<String, Object>();
      for (String pair : f[11].split(";")) {
        int equals = pair.indexOf('=');
        if (equals > 0) {
          String name = pair.substring(0, equals).trim();
          VarDefinition definition = owner.variables.get(name);
          variables.put(name, value(pair.substring(equals + 1), definition == null ? Kind.STRING : definition.getKind()));
        }
      }
      StandInInstance instance =
        new StandInInstance(f[1], owner.versionLabel, Integer.parseInt(f[2]), Integer.parseInt(f[3]),
                            Integer.parseInt(f[4]), f[5], f[6].isEmpty() ? null : f[6], f[7], f[8],
                            Integer.parseInt(f[9]), Integer.parseInt(f[10]), variables);
      instances.put(instance.getId(), instance);
      break;
    case "event":
      process(f[1]);
      InstanceEvent event = new InstanceEvent();
      event.id = events.size() + 1;
      event.processId = f[1];
      event.instanceIn = Integer.parseInt(f[2]);
      event.threadIn = Integer.parseInt(f[3]);
      event.timeStamp = Time.valueOf(f[4]);
      event.type = Integer.parseInt(f[5]);
      event.activity = f[6];
      event.participantId = f[7].isEmpty() ? null : f[7];
      event.eventData = f[8].isEmpty() ? null : f[8];
      events.add(event);
      break;
    case "view":
      views.put(f[1], new StandInView(f[1], f[2].isEmpty() ? null : f[2], ViewType.valueOf(f[3]), f[4],
                                      f[5].isEmpty() ? null : parseFilter(f[5]), Integer.parseInt(f[6])));
      break;
    default:
      throw new IllegalArgumentException("Unknown record " + f[0]);
    }
  }

  private StandInProcess process(String id) {
    StandInProcess process = processes.get(id);
    if (process == null) {
      throw new IllegalArgumentException("Unknown process " + id);
    }
    return process;
  }

  /**
   * Each thread is created at its first event and received at its last; every thread learns how
   * many threads its instance has.
   */
  private void finish() {
    for (StandInInstance instance : instances.values()) {
      for (InstanceEvent event : events) {
        if (InstanceId.makeId(event.processId, event.instanceIn, event.threadIn).equals(instance.getId())) {
          if (instance.getCreationTime() == null) {
            instance.setCreationTime(event.timeStamp);
          }
          instance.receptionTime = event.timeStamp;
        }
      }
      for (StandInInstance other : instances.values()) {
        if (other != instance && other.getProcessId().equals(instance.getProcessId())
            && other.getInstanceIn() == instance.getInstanceIn()) {
          instance.numberOfThreads++;
        }
      }
    }
  }
}
