/*
 * Holds a search filter as two views of one attribute set, a flat list in insertion order and a
 * grouping by variable, plus nested filters, and evaluates it either in memory through match or as
 * SQL text through getDescription. Both paths join attributes within a group by the same rule in
 * orWithNext, then join groups and nested filters by matchAll. The addAttribute and remove methods
 * keep the two attribute views in step, so attributes should change through them rather than
 * through the live lists the getters return. The caseSensitive flag reaches every attribute
 * comparison and the fallback ordering comparison.
 */
package fuego.papi;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.bpm.catalog.type.Kind;

/**
 * The Filter that ProcessService.createFilter returns. Attributes are grouped by variable in the
 * order they were added. Within a group they read left to right, joined by OR where two
 * comparisons read as alternatives (the same IS, CONTAINS, BEGIN_WITH or END_WITH twice, BEFORE
 * then AFTER, a less-than then a greater-than) and by AND otherwise. The groups and the nested
 * filters are joined by AND when matchAll is set, and by OR when it is not. An empty filter
 * matches every instance in its search scope.
 */
class FilterImpl implements Filter {

  /**
   * LinkedHashMap keeps groups in the order their variable first appeared, which fixes both the
   * order of parts in getDescription and the order of evaluation in match.
   */
  private final Map<String, List<FilterAttribute>> attributesByVariable = new LinkedHashMap<String, List<FilterAttribute>>();
  /**
   * getParametricAttributes reads this flat list, so it must hold exactly the attributes found in
   * the groups.
   */
  private final List<FilterAttribute> attributes = new ArrayList<FilterAttribute>();
  private final List<Filter> filters = new ArrayList<Filter>();
  private boolean caseSensitive;
  /**
   * Defaults to true, so a new filter requires every group and nested filter to match.
   */
  private boolean matchAll = true;
  private String name;
  private Ordering ordering;
  private SearchScope searchScope;

  public void addFilter(Filter filter) {
    filters.add(filter);
  }

  public boolean removeFilter(Filter filter) {
    return filters.remove(filter);
  }

  public List<Filter> getFilters() {
    return filters;
  }

  public List<FilterAttribute> getAttributes() {
    // Returns the live list; adding to it directly skips the grouping that addAttribute maintains.
    return attributes;
  }

  public Map<String, List<FilterAttribute>> getAttributesByVariable() {
    return attributesByVariable;
  }

  public List<FilterAttribute> getAttributesByVariable(String id) {
    return attributesByVariable.get(id);
  }

  public void setCaseSensitive(boolean caseSensitive) {
    this.caseSensitive = caseSensitive;
  }

  public boolean isCaseSensitive() {
    return caseSensitive;
  }

  public Comparator getComparator() {
    return getComparator(null);
  }

  /**
   * Sorts instances by the ordering's variables; a null value sorts first, and text is compared
   * with the locale's collation when a locale is given.
   */
  public Comparator getComparator(Locale locale) {
    // The collator is built once per comparator; with no locale, text falls through to
    // FilterAttributeImpl.compare, which honours caseSensitive.
    final Collator collator = locale != null ? Collator.getInstance(locale) : null;
    return new Comparator<InstanceInfo>() {
      public int compare(InstanceInfo left, InstanceInfo right) {
        // The ordering is read on every call, so a comparator already handed out follows a later
        // setOrdering.
        if (ordering == null) {
          return 0;
        }
        for (int i = 0; i < ordering.variableIds.size(); i++) {
          Object leftValue = value(left, ordering.variableIds.get(i), null);
          Object rightValue = value(right, ordering.variableIds.get(i), null);
          int order;
          if (leftValue == null || rightValue == null) {
            // A null sorts before any value: left null and right "b" gives -1, and a descending
            // variable flips that to 1, so nulls end up last in descending order.
            order = leftValue == null ? (rightValue == null ? 0 : -1) : 1;
          } else if (collator != null && leftValue instanceof CharSequence && rightValue instanceof CharSequence) {
            order = collator.compare(leftValue.toString(), rightValue.toString());
          } else {
            // Numbers compare by value here, so 2 sorts before 10 rather than after it as text
            // would.
            order = FilterAttributeImpl.compare(leftValue, rightValue, caseSensitive);
          }
          if (order != 0) {
            // The first ordering variable whose values differ decides; later variables only break
            // ties.
            return ordering.ascending.get(i) ? order : -order;
          }
        }
        return 0;
      }
    };
  }

  /**
   * The condition in SQL, with a ? for each value.
   */
  public String getDescription() {
    List<String> parts = new ArrayList<String>();
    for (List<FilterAttribute> group : attributesByVariable.values()) {
      StringBuilder part = new StringBuilder("(");
      for (int i = 0; i < group.size(); i++) {
        if (i > 0) {
          // The connector depends on the previous and current comparison: LESS_THAN then
          // GREATER_THAN on amount gives ("amount" < ? OR "amount" > ?).
          part.append(orWithNext(group.get(i - 1).getComparison(), group.get(i).getComparison()) ? " OR " : " AND ");
        }
        part.append(group.get(i).getSQLExpression(caseSensitive));
      }
      parts.add(part.append(')').toString());
    }
    for (Filter filter : filters) {
      // Wrapping each nested description keeps its own OR or AND from binding with the parts
      // around it.
      parts.add("(" + filter.getDescription() + ")");
    }
    return String.join(matchAll ? " AND " : " OR ", parts);
  }

  public void setMatchAll(boolean matchAll) {
    this.matchAll = matchAll;
  }

  public boolean isMatchAll() {
    return matchAll;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void setOrdering(Ordering ordering) {
    this.ordering = ordering;
  }

  public Ordering getOrdering() {
    return ordering;
  }

  public boolean isParametric() {
    // True as soon as any attribute is flagged parametric.
    return !getParametricAttributes().isEmpty();
  }

  public List<FilterAttribute> getParametricAttributes() {
    List<FilterAttribute> parametric = new ArrayList<FilterAttribute>();
    for (FilterAttribute attribute : attributes) {
      if (attribute.isParametric()) {
        parametric.add(attribute);
      }
    }
    return parametric;
  }

  public void setSearchScope(SearchScope type) {
    this.searchScope = type;
  }

  public SearchScope getSearchScope() {
    return searchScope;
  }

  public FilterAttribute addAttribute(VarDefinition variable, Comparison comparison, Object value) {
    return addAttribute(variable, comparison, value, false);
  }

  public FilterAttribute addAttribute(VarDefinition variable, Comparison predifinedComparison, boolean negate) {
    return addAttribute(variable, predifinedComparison, null, negate);
  }

  public FilterAttribute addAttribute(VarDefinition variable, Comparison comparison, Object value, boolean negate) {
    // Attributes created here are FilterAttributeImpl instances, which matchGroup relies on when
    // it casts.
    FilterAttribute attribute = new FilterAttributeImpl(variable, comparison, value, negate);
    addAttribute(attribute);
    return attribute;
  }

  public FilterAttribute addAttribute(String id, Kind kind, Comparison comparison, Object value, boolean negate) {
    return addAttribute(new VarDefinition(id, kind, null), comparison, value, negate);
  }

  public void addAttribute(FilterAttribute attribute) {
    attributes.add(attribute);
    // The group is created on the variable's first attribute, which also fixes its place in the
    // map's order.
    List<FilterAttribute> group = attributesByVariable.get(attribute.getVariableId());
    if (group == null) {
      group = new ArrayList<FilterAttribute>();
      attributesByVariable.put(attribute.getVariableId(), group);
    }
    group.add(attribute);
  }

  public boolean match(InstanceInfo instance, Participant participant) {
    // The scope is checked first, so an instance outside it fails even a filter with no
    // attributes.
    if (searchScope != null && !searchScope.includes(instance)) {
      return false;
    }
    for (List<FilterAttribute> group : attributesByVariable.values()) {
      // Short-circuits on the first part that differs from matchAll: under AND the first failing
      // group returns false, under OR the first matching group returns true.
      if (matchGroup(group, instance, participant) != matchAll) {
        return !matchAll;
      }
    }
    for (Filter filter : filters) {
      if (filter.match(instance, participant) != matchAll) {
        return !matchAll;
      }
    }
    // Reaching here means every part equalled matchAll; under OR that means all failed, so the
    // result is false unless there were no parts at all, in which case the empty filter matches.
    return matchAll || (attributesByVariable.isEmpty() && filters.isEmpty());
  }

  public void removeAttribute(FilterAttribute filtAttr) {
    attributes.remove(filtAttr);
    List<FilterAttribute> group = attributesByVariable.get(filtAttr.getVariableId());
    if (group != null) {
      group.remove(filtAttr);
      // An emptied group is dropped because matchGroup returns false for an empty group and
      // getDescription would emit an empty pair of parentheses.
      if (group.isEmpty()) {
        attributesByVariable.remove(filtAttr.getVariableId());
      }
    }
  }

  public List<FilterAttribute> removeAttributes(String id) {
    List<FilterAttribute> removed = attributesByVariable.remove(id);
    if (removed != null) {
      // removeAll drops every element equal to one in the removed group from the flat list.
      attributes.removeAll(removed);
    }
    return removed;
  }

  private boolean matchGroup(List<FilterAttribute> group, InstanceInfo instance, Participant participant) {
    // Connectors apply strictly left to right with no precedence: A OR B AND C evaluates as (A OR
    // B) AND C.
    boolean result = false;
    for (int i = 0; i < group.size(); i++) {
      // Every attribute in a group must be a FilterAttributeImpl, since only that class offers
      // match with an actual value.
      FilterAttributeImpl attribute = (FilterAttributeImpl) group.get(i);
      boolean matches = attribute.match(value(instance, attribute.getVariableId(), participant), caseSensitive);
      if (i == 0) {
        result = matches;
      } else if (orWithNext(group.get(i - 1).getComparison(), attribute.getComparison())) {
        result = result || matches;
      } else {
        result = result && matches;
      }
    }
    return result;
  }

  /**
   * Order matters: BEFORE then AFTER gives OR, but AFTER then BEFORE gives AND; an unlisted
   * comparison such as BETWEEN never pairs with OR.
   */
  private static boolean orWithNext(Comparison actual, Comparison next) {
    switch (actual) {
    case IS:
    case CONTAINS:
    case BEGIN_WITH:
    case END_WITH:
      return next == actual;
    case BEFORE:
      return next == Comparison.AFTER;
    case LESS_THAN:
    case LESS_OR_EQUALS:
      return next == Comparison.GREATER_THAN || next == Comparison.GREATER_OR_EQUALS;
    default:
      return false;
    }
  }

  /**
   * The value of a variable for an instance, predefined ids included; CURRENT_USER gives the
   * participant's name.
   */
  private static Object value(InstanceInfo instance, String id, Participant participant) {
    // CURRENT_USER is checked before instance variables; with no participant it yields null, which
    // only an IS attribute with no value matches.
    if (id.equals(FilterAttribute.CURRENT_USER)) {
      return participant != null ? participant.getName() : null;
    }
    return instance.getVariable(id);
  }
}
