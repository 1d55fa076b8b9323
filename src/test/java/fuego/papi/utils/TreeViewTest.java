/*
 * Tests TreeView, which arranges a session's views into sorted NodeView nodes whose visibility
 * follows expand and collapse calls. A predicate can keep only some views. The second and third
 * tests write their own small file of pipe-separated participant and view lines into a temporary
 * directory.
 */
package fuego.papi.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fuego.papi.ProcessServiceSession;
import fuego.papi.ViewType;
import fuego.papi.standin.StandInEngine;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TreeViewTest {

  /**
   * Keeps the iteration order of the sorted node collections, so order is checked too.
   */
  private static List<String> ids(Collection<TreeView.NodeView> nodes) {
    List<String> ids = new ArrayList<String>();
    for (TreeView.NodeView node : nodes) {
      ids.add(node.getId());
    }
    return ids;
  }

  /**
   * Each view line holds its id, then its parent id (empty for a root), then its type and label.
   * The participant line lets the alice session open.
   */
  private static TreeView tree(Path dir, String... views) throws Exception {
    List<String> lines = new ArrayList<String>(List.of("participant|alice|Alice Martin|en_US|America/New_York"));
    lines.addAll(List.of(views));
    return new TreeView(StandInEngine.load(Files.write(dir.resolve("views.txt"), lines)).openSession("alice"));
  }

  @Test
  void buildsTheSortedViewTree() throws Exception {
    ProcessServiceSession session = StandInEngine.load(Paths.get("examples/process-api-sample.txt")).openSession("alice");
    TreeView tree = new TreeView(session);

    // Roots are neither alphabetical by id nor in file order; the expected order comes from the
    // tree's own sorting.
    assertEquals(List.of("unified_inbox", "big", "apps", "teams", "history_view"), ids(tree.getRoot()));
    TreeView.NodeView teams = new ArrayList<TreeView.NodeView>(tree.getRoot()).get(3);
    assertEquals(List.of("clerks", "managers"), ids(teams.getChildren()));
    TreeView.NodeView clerks = teams.getChildren().first();
    // Nodes below the roots start hidden.
    assertFalse(clerks.isVisible());
    // One expand is enough to show a first-level child such as clerks.
    tree.expand();
    assertTrue(clerks.isVisible());

    // Only INSTANCES views pass the predicate. teams is still kept as the last root, but it
    // reports no associated view.
    TreeView onlyInstances = new TreeView(session, null, view -> view.getType() == ViewType.INSTANCES);
    assertEquals(List.of("unified_inbox", "big", "teams"), ids(onlyInstances.getRoot()));
    assertFalse(onlyInstances.getRoot().last().hasAssociatedView());

    // With the comparator cleared, a reload still builds all five roots.
    tree.setViewComparator(null);
    tree.reload(session);
    assertEquals(5, tree.getRoot().size());
  }

  @Test
  void collapsingARootHidesEveryLevelBelowIt(@TempDir Path dir) throws Exception {
    TreeView tree = tree(dir, "view|a||FOLDER|A||0", "view|b|a|FOLDER|B||0", "view|c|b|INSTANCES|C||0");
    TreeView.NodeView c = tree.getRoot().first().getChildren().first().getChildren().first();
    // After expandAll, even the third level is visible.
    tree.expandAll();
    assertTrue(c.isVisible());
    // Collapsing hides c two levels down, not just the direct children.
    tree.collapse();
    assertFalse(c.isVisible());
  }

  @Test
  void historyViewsOfEqualOrderAreBothKept(@TempDir Path dir) throws Exception {
    // Both views share the last field 1, and neither is dropped. The result is not in file order
    // or label order, since that would put h2 first.
    TreeView tree = tree(dir, "view|h2||HISTORY|Aborted||1", "view|h1||HISTORY|Done||1");
    assertEquals(List.of("h1", "h2"), ids(tree.getRoot()));
  }
}
