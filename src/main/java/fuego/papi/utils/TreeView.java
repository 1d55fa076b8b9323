/*
 * Builds a sorted tree of the views that a process service session can reach, with expand and
 * collapse state for showing it. The constructors settle the locale, comparator and filter, then
 * makeTree takes every view with no parent as a root and recursively adds the children that the
 * session reports for each node. A view rejected by the filter still stays as a node without an
 * associated view when it has a kept descendant. All node sets are TreeSets built on the current
 * comparator, so that comparator decides both the order and which nodes count as duplicates. The
 * default comparator reads the tree's locale field, so the locale must be set before any tree is
 * built.
 */
package fuego.papi.utils;

import fuego.papi.BatchOperationException;
import fuego.papi.HistoryView;
import fuego.papi.OperationException;
import fuego.papi.OperationRuntimeException;
import fuego.papi.ProcessServiceSession;
import fuego.papi.View;
import fuego.papi.ViewType;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

public class TreeView implements Serializable {

    static final long serialCheck = -3208310705049656358L;
    static final long serialVersionUID = -8253791734034641308L;
    /**
     * Holds only the top-level nodes; deeper nodes live in each node's children set.
     */
    private SortedSet<NodeView> root;
    private Locale locale;
    private ViewComparator viewComparator;
    private ViewFilter viewFilter;

    /**
     * Create tree from all accessible View of the ProcessServiceSession
     */
    public TreeView(ProcessServiceSession psSession) {
        this(psSession, null);
    }

    /**
     * Create tree from all accessible View of the ProcessServiceSession and order by Comparator
     */
    public TreeView(ProcessServiceSession psSession, ViewComparator viewComparator) {
        this(psSession, viewComparator, null);
    }

    /**
     * Create tree from all accessible View of the ProcessServiceSession and order by Comparator
     */
    public TreeView(ProcessServiceSession psSession, ViewComparator viewComparator, ViewFilter viewFilter) {
        this(psSession, viewComparator, viewFilter, null);
    }

    /**
     * Create tree from all accessible View of the ProcessServiceSession and order by Comparator and displayed by the Locale
     */
    public TreeView(ProcessServiceSession psSession, ViewComparator viewComparator, ViewFilter viewFilter, Locale locale) {
        // The locale is settled first because makeTree, called last, sorts labels by it through
        // the default comparator.
        if (locale == null) {
            updateLocale(psSession);
        } else {
            this.locale = locale;
        }
        // A null comparator or filter falls back to the defaults, so neither field is null once
        // construction ends.
        this.viewComparator = viewComparator != null ? viewComparator : getDefaultViewComparator();
        this.viewFilter = viewFilter != null ? viewFilter : getDefaultViewFilter();
        makeTree(psSession);
    }

    public void setViewComparator(ViewComparator viewComparator) {
        // Only the field changes; the sets already built keep the comparator they were created
        // with until the next reload builds new ones.
        this.viewComparator = viewComparator != null ? viewComparator : getDefaultViewComparator();
    }

    public ViewComparator getViewComparator() {
        return this.viewComparator != null ? this.viewComparator : getDefaultViewComparator();
    }

    public SortedSet<NodeView> getRoot() {
        return root;
    }

    /**
     * Only root nodes change. A child's visibility follows its ancestors' expanded flags through
     * isVisible.
     */
    public void collapse() {
        for (NodeView nodeView : root) {
            nodeView.collapse();
        }
    }

    /**
     * Roots become visible and expanded and their direct children are marked visible, while deeper
     * levels keep their own flags.
     */
    public void expand() {
        for (NodeView nodeView : root) {
            nodeView.expand();
        }
    }

    public void expandAll() {
        for (NodeView nodeView : root) {
            nodeView.expandAll();
        }
    }

    /**
     * Rebuilds the tree with the session's current locale and views.
     */
    public void reload(ProcessServiceSession psSession) {
        // The locale is refreshed before rebuilding so that label ordering in the new sets follows
        // the session's current participant locale.
        updateLocale(psSession);
        // The rebuild creates fresh nodes, so every earlier expand or collapse state is discarded
        // and only the roots start out visible.
        makeTree(psSession);
    }

    /**
     * NodeView
     */
    public class NodeView implements Serializable {

        static final long serialCheck = -8097565321922101137L;
        static final long serialVersionUID = -2745917077557153837L;
        /**
         * False when the filter rejected this node's view; such a node is kept only to hold
         * accepted descendants.
         */
        private boolean hasView;
        private SortedSet<NodeView> children;
        private NodeView parent;
        private View view;
        private boolean isExpanded, isVisible;

        private NodeView(View view, NodeView parent, boolean noView) {
            this.view = view;
            this.parent = parent;
            // Children are ordered by the tree's comparator at the moment the node is made.
            this.children = new TreeSet<NodeView>(viewComparator);
            // New nodes start hidden; makeTree marks only the roots visible, and the other nodes
            // become visible through expand or expandAll.
            isVisible = false;
            hasView = !noView;
        }

        public String getId() {
            return view.getId();
        }

        public NodeView getParent() {
            return parent;
        }

        public SortedSet<NodeView> getChildren() {
            return children;
        }

        /**
         * The null check is defensive, as the constructor always creates the children set, which
         * is also why isLeaf can use it directly.
         */
        public boolean hasChildren() {
            return children != null && !children.isEmpty();
        }

        public View getView() {
            return view;
        }

        public boolean isLeaf() {
            return children.isEmpty();
        }

        public boolean isRoot() {
            return parent == null;
        }

        public boolean isVisible() {
            // A node marked visible shows only while its parent is expanded and itself shows, so
            // a collapsed ancestor at any level hides it.
            if (isVisible && parent != null) {
                return parent.isExpanded() && parent.isVisible();
            }
            return isVisible;
        }

        public String getLabel(Locale locale) {
            return view.getLabel(locale);
        }

        public boolean hasAssociatedView() {
            return hasView;
        }

        public void setVisible(boolean visible) {
            this.isVisible = visible;
        }

        /**
         * The node stays visible while its expanded flag is cleared, so its children report
         * themselves hidden through isVisible while keeping their own flags, and a later expand
         * shows them again.
         */
        public void collapse() {
            setVisible(true);
            setExpanded(false);
        }

        public void expand() {
            setVisible(true);
            setExpanded(true);
            // Only direct children are marked visible; they are not expanded, so grandchildren
            // remain hidden until their own parent is expanded.
            for (NodeView nodeView : children) {
                nodeView.setVisible(true);
            }
        }

        /**
         * Unlike expand, this recurses, so every node below becomes visible and expanded.
         */
        public void expandAll() {
            setVisible(true);
            setExpanded(true);
            for (NodeView nodeView : children) {
                nodeView.expandAll();
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Identity is the view id without regard to case, matching the lower-cased id that
            // hashCode hashes.
            if (obj instanceof NodeView && ((NodeView) obj).getId().equalsIgnoreCase(getId())) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return getId().toLowerCase().hashCode();
        }

        private boolean isExpanded() {
            return isExpanded;
        }

        private void setExpanded(boolean expand) {
            this.isExpanded = expand;
        }

        private void addChild(NodeView nodeView) {
            children.add(nodeView);
        }
    }

    /**
     * Takes the locale from the session, falling back to the default locale.
     */
    private void updateLocale(ProcessServiceSession aPSSession) {
        try {
            // A failing session call is not passed on; the JVM default locale is used instead.
            locale = aPSSession.participantLocale();
        } catch (OperationException e) {
            locale = Locale.getDefault();
        }
    }

    private ViewFilter getDefaultViewFilter() {
        return new DefaultViewFilter();
    }

    private ViewComparator getDefaultViewComparator() {
        return new DeafultViewComparator();
    }

    /**
     * Builds the root nodes from the views without a parent.
     */
    private void makeTree(ProcessServiceSession aPSSession) {
        // The roots are replaced by a new set each time, so a rebuild never mixes old and new
        // nodes.
        root = new TreeSet<NodeView>(viewComparator);
        try {
            String parentId = null;
            for (String id : aPSSession.viewsGetIds()) {
                parentId = aPSSession.viewGetParentId(id);
                // A view whose parent id is null is taken as a root; other views are reached
                // through their parent's children.
                if (parentId == null) {// root
                    View view = aPSSession.viewGet(id);
                    NodeView nodeView = new NodeView(view, null, !viewFilter.accept(view));
                    makeTree(nodeView, aPSSession);
                    // Nodes with neither an accepted view nor a kept child are dropped, so a
                    // branch whose views the filter rejects throughout disappears.
                    if (nodeView.hasAssociatedView() || nodeView.hasChildren()) {
                        nodeView.setVisible(true);
                        root.add(nodeView);
                    }
                }
            }
        } catch (OperationException e) {
            // Checked session exceptions are wrapped in an unchecked OperationRuntimeException, so
            // constructors and reload can fail without declaring it.
            throw new OperationRuntimeException(e);
        } catch (BatchOperationException e) {
            throw new OperationRuntimeException(e);
        }
    }

    /**
     * Adds the child views of the given node, recursively.
     */
    private void makeTree(NodeView parent, ProcessServiceSession aPSSession) {
        assert parent != null : "Parent node should not be null";
        View child;
        String parentId = parent.getId();
        for (Map.Entry<String, View> entry : aPSSession.viewGetChildren(parentId).entrySet()) {
            child = entry.getValue();
            // Only children whose own parent id matches this node, ignoring case, are added; other
            // entries in the map are skipped.
            if (child.getParentId().equalsIgnoreCase(parentId)) {
                NodeView nodeView = new NodeView(child, parent, !viewFilter.accept(child));
                makeTree(nodeView, aPSSession);
                // The recursion runs first so that a rejected child can still be kept when one of
                // its descendants survived.
                if (nodeView.hasAssociatedView() || nodeView.hasChildren()) {
                    parent.addChild(nodeView);
                }
            }
        }
    }

    /**
     * Implement this interface in order to filter a View
     */
    public interface ViewFilter extends Serializable {
        /**
         * @param aView The view to test
         * @return True if the view is accepted by this filter
         */
        public boolean accept(View aView);
    }

    /**
     * Implement this interface to implement View Comparator
     */
    public interface ViewComparator extends Serializable, Comparator<NodeView> {
        /**
         * Because the tree sets use this ordering, a result of zero makes a set treat two nodes as
         * the same and keep only one.
         */
        public int compare(NodeView view1, NodeView view2);
    }

    private static class DefaultViewFilter implements ViewFilter {
        private final static long serialVersionUID = 940943868692216551L;

        @Override
        public boolean accept(View aView) {
            return true;
        }
    }

    /**
     * Default implementation Comparator
     */
    private class DeafultViewComparator implements ViewComparator {

        private final static long serialVersionUID = 1767256834378664795L;

        /**
         * Lower ranks sort first: instances 0, applications 1, folders 2, attachments 3, bookmarks
         * 4, consultations 5, history 6, any other type 7.
         */
        public int getOrderByType(ViewType viewType) {
            int order;
            switch (viewType) {
            case FOLDER:
                order = 2;
                break;
            case APPLICATIONS:// Applications
                order = 1;
                break;
            case INSTANCES:
                order = 0;
                break;
            case BOOKMARKS:
                order = 4;
                break;
            case CONSULTATIONS:
                order = 5;
                break;
            case ATTACHMENTS:
                order = 3;
                break;
            case HISTORY:
                order = 6;
                break;
            default:
                order = 7;
            }
            return order;
        }

        /**
         * @param viewId the view id
         * @return the sort rank of the view id: unified inbox first, history view last
         */
        public int getOrderById(String viewId) {
            int order;
            if (viewId.equals("unified_inbox")) {
                order = 0;
            } else if (viewId.equals("history_view")) {
                order = 3;
            } else {
                order = 1;
            }
            return order;
        }

        /**
         * Returns only the sign of the difference: compare(2, 0) gives 1, compare(0, 2) gives -1.
         */
        public int compare(int value1, int value2) {
            int value;
            if (value1 != value2) {
                if (value1 > value2) {
                    value = 1;
                } else {
                    value = -1;
                }
            } else {
                value = 0;
            }
            return value;
        }

        @Override
        public int compare(NodeView view1, NodeView view2) {
            View v1 = view1.getView();
            View v2 = view2.getView();
            int order = 0;
            // A node without a view sorts before any node with one, and two such nodes compare as
            // equal.
            if (v1 == null && v2 == null) {
                return 0;
            } else if (v1 == null) {
                return -1;
            } else if (v2 == null) {
                return 1;
            } else {
                // first by id so that the default views come on top of the list
                order = compare(getOrderById(v1.getId()), getOrderById(v2.getId()));
                if (order == 0) {
                    ViewType type1 = v1.getType();
                    ViewType type2 = v2.getType();

                    // With equal id ranks the type decides: an instances view (0) comes before a
                    // folder (2).
                    order = compare(getOrderByType(type1), getOrderByType(type2));
                    if (order == 0) {
                        // Of equal type rank, two history views compare by order, others by label.
                        // The id breaks ties of equal order, so both views stay in the set.
                        if (type1.equals(ViewType.HISTORY)) {
                            // Equal type ranks of 6 mean both views are of HISTORY type, which is
                            // what makes the cast to HistoryView hold here.
                            order = compare(((HistoryView) v1).getOrder(), ((HistoryView) v2).getOrder());
                            if (order == 0) {
                                return v1.getId().compareTo(v2.getId());
                            }
                        } else {
                            // Labels use the enclosing tree's locale and String.compareTo, so the
                            // order is case-sensitive, with uppercase letters before lowercase.
                            String label1 = v1.getLabel(locale);
                            String label2 = v2.getLabel(locale);
                            order = label1.compareTo(label2);
                            if (order == 0) {
                                return v1.getId().compareTo(v2.getId());
                            }
                        }
                    }
                }
            }
            return order;
        }
    }
}
