package fuego.papi;

import java.io.Serializable;

import oracle.bpm.catalog.type.Kind;

import org.jetbrains.annotations.NonNls;

/**
 * Serializable, so attributes travel with the Filter that holds them.
 */
public interface FilterAttribute extends Serializable {

  /**
   * Name of the variable to indicate the user name of the current user.
   */
  @NonNls
  static final String CURRENT_USER = "CurrentUser"; //$NON-NLS-1$

  /**
   * Implicitly public static final; callers compile these constants in.
   */
  long serialCheck = -2427477600161848001L;
  long serialVersionUID = 5336773267215428511L;

  /**
   * Sets a type comparison between the variable and the filter value.
   *
   * @param type the comparison type
   */
  public void setComparison(Comparison type);

  /**
   * Returns the comparison defined for this filter attribute.
   *
   * @return the type of this comparison
   */
  public Comparison getComparison();

  public Kind getKind();

  public void setParametric(boolean parametric);

  public boolean isParametric();

  /**
   * Case sensitivity is passed in on each call; the attribute has no setter for it.
   */
  public String getSQLExpression(boolean caseSensitive);

  public void setValue(Object value);

  public Object getValue();

  public VarDefinition getVariable();

  /**
   * Returns the variableId. <br/> Variable ID or <code>FilterAttribute.CURRENT_USER</code> for a filter on the name of the
   * current user.
   * @return the variableId. <br> Variable ID or <code>FilterAttribute.CURRENT_USER</code> for a filter on the name of the
   * current user.
   */
  public String getVariableId();

}
