package fuego.examples;

import fuego.papi.Filter;
import fuego.papi.InstanceInfo;
import fuego.papi.ProcessServiceSession;
import fuego.papi.collections.ProcessIdSet;
import fuego.papi.standin.StandInEngine;
import fuego.papi.utils.AttachmentUtils;
import fuego.papi.utils.AuditTrail;
import fuego.papi.utils.FilterDescriptor;
import fuego.papi.utils.ProcessInstance;
import fuego.papi.utils.ProcessInstanceQuery;
import fuego.papi.utils.TreeView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Runs each process-API utility once on a session of the stand-in engine and prints its result.
 * <pre>
 * ProcessApiExample data-file participant process-ids filter instance-id view-id sort-variable file-to-attach
 * </pre>
 * process-ids are separated by commas; the filter uses the syntax StandInEngine describes.
 */
public class ProcessApiExample {

  public static void main(String[] args) throws Exception {
    // All eight arguments are required; otherwise the usage line is printed and the program exits
    // with status 2.
    if (args.length != 8) {
      System.err.println("usage: ProcessApiExample data-file participant process-ids filter instance-id view-id "
                         + "sort-variable file-to-attach");
      System.exit(2);
    }
    StandInEngine engine = StandInEngine.load(Paths.get(args[0]));
    ProcessServiceSession session = engine.openSession(args[1]);
    // The same ids go into the ProcessIdSet for the queries and stay in this list for
    // FilterDescriptor.
    List<String> processIds = Arrays.asList(args[2].split(","));
    ProcessIdSet ids = ProcessIdSet.create();
    ids.addAll(processIds);
    Filter filter = engine.parseFilter(args[3]);
    String instanceId = args[4];

    System.out.println("== ProcessInstanceQuery");
    System.out.println("Instances matching [" + args[3] + "]: "
                       + ProcessInstanceQuery.processesCountInstancesByFilter(session, ids, filter));
    // Offset 0 and count 2 give the first two matching rows; the sort variable is also the one
    // whose value each row prints.
    print("First page (rows 0 and 1)", ProcessInstanceQuery.processesGetInstancesByFilter(session, ids, filter, 0, 2), args[6]);
    // List.of rejects null, so if processGetInstance returns null here the run ends with a
    // NullPointerException.
    print("Instance " + instanceId, List.of(ProcessInstanceQuery.processGetInstance(session, instanceId)), args[6]);
    print("View " + args[5] + " sorted by " + args[6],
          ProcessInstanceQuery.viewGetInstances(session, args[5], args[6], true), args[6]);

    System.out.println("== FilterDescriptor");
    System.out.println(FilterDescriptor.getAttributesDescription(filter, processIds, session));

    System.out.println("== TreeView");
    TreeView tree = new TreeView(session);
    // Every node is expanded before the walk, so print descends the tree from its root.
    tree.expandAll();
    print(tree.getRoot(), "", session);

    System.out.println("== AuditTrail of " + instanceId);
    AuditTrail trail = AuditTrail.create(session, instanceId);
    // The trail is loaded before it is printed as text and then as its image string.
    trail.load();
    trail.print(System.out);
    System.out.print(trail.getImage());

    System.out.println("== AttachmentUtils");
    File file = new File(args[7]);
    InstanceInfo instance = session.processGetInstance(instanceId);
    // try-with-resources closes the file once instanceAttach returns or throws.
    try (InputStream content = new FileInputStream(file)) {
      AttachmentUtils.instanceAttach(session, instance, file.getName(), "Attached by the example", "example", content,
                                     "application/octet-stream", session.participantLocale(), null);
    }
    // Reads the attachment back from the engine by instance and file name, and fetches the
    // instance again to show PREDEFINE_HAS_ATTACHMENTS after attaching.
    System.out.println("Attached " + file.getName() + " to " + instance.getId() + ": "
                       + engine.attachment(instance.getId(), file.getName()).length + " bytes kept, has attachments "
                       + session.processGetInstance(instanceId).getVariable("PREDEFINE_HAS_ATTACHMENTS"));
  }

  private static void print(String title, Collection<ProcessInstance> instances, String variable) {
    System.out.println(title + ":");
    for (ProcessInstance instance : instances) {
      System.out.println("  " + instance.getId() + "  " + instance.getDescription() + "  activities "
                         + instance.getActivities() + "  participants " + instance.getParticipants() + "  priority "
                         + instance.getPriority() + "  " + variable + " " + instance.getVariable(variable));
    }
  }

  /**
   * Prints each node with its label in the participant's locale, then its children two spaces
   * further in, depth first.
   */
  private static void print(Collection<TreeView.NodeView> nodes, String indent, ProcessServiceSession session)
    throws Exception {
    for (TreeView.NodeView node : nodes) {
      System.out.println(indent + node.getLabel(session.participantLocale()) + " (" + node.getId() + ", "
                         + node.getView().getType() + ")");
      print(node.getChildren(), indent + "  ", session);
    }
  }
}
