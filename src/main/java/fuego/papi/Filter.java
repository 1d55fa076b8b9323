/*
 * Serializable, cloneable search filter over process instances. It holds attribute conditions on
 * variables, nested filters, ordering, search scope, case sensitivity and a match-all flag. It can
 * test an instance against a participant.
 */
package fuego.papi;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.bpm.catalog.type.Kind;

public interface Filter extends Serializable, Cloneable {
  long serialCheck = -3769258128364347385L;
  long serialVersionUID = 2430973605621956537L;

  public void addFilter(Filter filter);
  
  public boolean removeFilter(Filter filter);

  public List<Filter> getFilters();

  public List<FilterAttribute> getAttributes();

  /**
   * Attributes grouped under their variable id; the overload below returns one group.
   */
  public Map<String, List<FilterAttribute>> getAttributesByVariable();

  public List<FilterAttribute> getAttributesByVariable(String id);
  
  public void setCaseSensitive(boolean caseSensitive);

  public boolean isCaseSensitive();

  public Comparator getComparator();

  public Comparator getComparator(Locale locale);

  public String getDescription();

  public void setMatchAll(boolean matchAll);

  public boolean isMatchAll();

  public void setName(String name);

  public String getName();

  public void setOrdering(Ordering ordering);

  public Ordering getOrdering();

  /**
   * Parametric attributes are listed separately by getParametricAttributes.
   */
  public boolean isParametric();

  public List<FilterAttribute> getParametricAttributes();
  
  public void setSearchScope(SearchScope type);
  
  public SearchScope getSearchScope();

  /**
   * These overloads each return a FilterAttribute. The fourth takes a variable id and Kind instead
   * of a VarDefinition.
   */
  public FilterAttribute addAttribute(VarDefinition variable, Comparison comparison, Object value);

  public FilterAttribute addAttribute(VarDefinition variable, Comparison predifinedComparison, boolean negate);

  public FilterAttribute addAttribute(VarDefinition variable, Comparison comparison, Object value, boolean negate);

  public FilterAttribute addAttribute(String id, Kind kind, Comparison comparison, Object value, boolean negate);

  /**
   * Adds an already built attribute and returns nothing.
   */
  public void addAttribute(FilterAttribute attribute);
  
  public boolean match(InstanceInfo instance, Participant participant);
  
  public void removeAttribute(FilterAttribute filtAttr);

  /**
   * Removes by variable id and returns the list of attributes removed.
   */
  public List<FilterAttribute> removeAttributes(String id);
}
