package fuego.papi;

import fuego.papi.msg.PapiMsg;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.bpm.catalog.type.Kind;
import oracle.bpm.resources.Msg;

/**
 * A variable of a process: its id, its Kind and its label. The predefined variables, whose ids
 * start with "PREDEFINE_", exist in every process.
 */
public class VarDefinition implements Serializable {

  private static final long serialVersionUID = 7311360651312093551L;

  public static final String AUTHOR_DISPLAYNAME = "PREDEFINE_AUTHOR_DISPLAYNAME";
  public static final String HAS_NOTES = "PREDEFINE_HAS_NOTES";

  private static final Map<String, VarDefinition> PREDEFINED = new HashMap<String, VarDefinition>();

  static {
    predefine("PREDEFINE_INSTANCE NUMBER", Kind.INT, PapiMsg.VAR_INSTANCE_NUMBER_KEY);
    predefine("PREDEFINE_PRIORITY", Kind.INT, PapiMsg.VAR_PRIORITY_KEY);
    predefine("PREDEFINE_STATUS", Kind.INT, PapiMsg.VAR_STATUS_KEY);
    predefine("PREDEFINE_ACTIVITY", Kind.STRING, PapiMsg.ACTIVITY);
    predefine("PREDEFINE_PARTICIPANT", Kind.STRING, PapiMsg.PARTICIPANT);
    predefine("PREDEFINE_AUTHOR", Kind.STRING, PapiMsg.VAR_AUTHOR_KEY);
    predefine(AUTHOR_DISPLAYNAME, Kind.STRING, PapiMsg.VAR_AUTHOR_DISPLAYNAME_KEY);
    predefine("PREDEFINE_DEADLINE", Kind.TIME, PapiMsg.VAR_DEADLINE_KEY);
    predefine("PREDEFINE_CREATION TIME", Kind.TIME, PapiMsg.VAR_CREATION_TIME_KEY);
    predefine("PREDEFINE_RECEIVED TIME", Kind.TIME, PapiMsg.VAR_RECEIVED_KEY);
    predefine("PREDEFINE_ACTIVITY DEADLINE", Kind.TIME, PapiMsg.VAR_ACTIVITY_DEADLINE_KEY);
    predefine("PREDEFINE_HAS_ATTACHMENTS", Kind.BOOL, PapiMsg.VAR_HAS_ATTACHMENTS_KEY);
    predefine(HAS_NOTES, Kind.BOOL, PapiMsg.VAR_HAS_NOTES_KEY);
  }

  private final String id;
  private final Kind kind;
  private final String label;
  private final Msg labelMsg;

  /**
   * A process variable with a fixed label.
   */
  public VarDefinition(String id, Kind kind, String label) {
    this(id, kind, label, null);
  }

  private VarDefinition(String id, Kind kind, String label, Msg labelMsg) {
    this.id = id;
    this.kind = kind;
    this.label = label;
    this.labelMsg = labelMsg;
  }

  private static void predefine(String id, Kind kind, Msg label) {
    PREDEFINED.put(id, new VarDefinition(id, kind, null, label));
  }

  /**
   * @return the predefined variable with this id, or null
   */
  public static VarDefinition getDefaultVarDefinition(String id) {
    return PREDEFINED.get(id);
  }

  public String getId() {
    return id;
  }

  public Kind getKind() {
    return kind;
  }

  /**
   * Predefined variables are labelled in the given locale; a variable without a label shows its
   * id.
   */
  public String getLabel(Locale locale) {
    if (labelMsg != null) {
      return labelMsg.getString(locale);
    }
    return label != null ? label : id;
  }
}
