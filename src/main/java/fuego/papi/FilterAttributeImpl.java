package fuego.papi;

import oracle.bpm.catalog.type.Kind;

/**
 * The FilterAttribute that ProcessService.createFilter's filters hold: one comparison of a
 * variable with a value, optionally negated.
 */
class FilterAttributeImpl implements FilterAttribute {

  private final VarDefinition variable;
  private Comparison comparison;
  private Object value;
  private final boolean negate;
  private boolean parametric;

  FilterAttributeImpl(VarDefinition variable, Comparison comparison, Object value, boolean negate) {
    this.variable = variable;
    this.comparison = comparison;
    this.value = value;
    this.negate = negate;
  }

  public void setComparison(Comparison type) {
    this.comparison = type;
  }

  public Comparison getComparison() {
    return comparison;
  }

  public Kind getKind() {
    return variable.getKind();
  }

  public void setParametric(boolean parametric) {
    this.parametric = parametric;
  }

  public boolean isParametric() {
    return parametric;
  }

  /**
   * The variable id is the quoted column name. A text comparison that ignores case compares upper
   * case on both sides; CONTAINS, BEGIN_WITH and END_WITH use LIKE, so the bound value carries
   * the wildcards. For example IS on "amount" gives "amount" = ?.
   */
  public String getSQLExpression(boolean caseSensitive) {
    String column = '"' + variable.getId() + '"';
    String parameter = "?";
    if (!caseSensitive && getKind() == Kind.STRING) {
      column = "UPPER(" + column + ")";
      parameter = "UPPER(?)";
    }
    String expression;
    switch (comparison) {
    case IS:
      expression = value == null ? column + " IS NULL" : column + " = " + parameter;
      break;
    case CONTAINS:
    case BEGIN_WITH:
    case END_WITH:
      expression = column + " LIKE " + parameter;
      break;
    case BEFORE:
    case LESS_THAN:
      expression = column + " < " + parameter;
      break;
    case LESS_OR_EQUALS:
      expression = column + " <= " + parameter;
      break;
    case AFTER:
    case GREATER_THAN:
      expression = column + " > " + parameter;
      break;
    case GREATER_OR_EQUALS:
      expression = column + " >= " + parameter;
      break;
    case BETWEEN:
      expression = column + " BETWEEN " + parameter + " AND " + parameter;
      break;
    default:
      expression = column + " NOT BETWEEN " + parameter + " AND " + parameter;
    }
    return negate ? "NOT (" + expression + ")" : expression;
  }

  public void setValue(Object value) {
    this.value = value;
  }

  public Object getValue() {
    return value;
  }

  public VarDefinition getVariable() {
    return variable;
  }

  public String getVariableId() {
    return variable.getId();
  }

  /**
   * Compares the instance's value of the variable with this attribute's value. An IS with no
   * value tests for a null variable; a null variable fails every other comparison before the
   * negation is applied.
   */
  boolean match(Object actual, boolean caseSensitive) {
    boolean result;
    if (comparison == Comparison.IS && value == null) {
      result = actual == null;
    } else if (actual == null) {
      result = false;
    } else {
      switch (comparison) {
      case IS:
        result = compare(actual, value, caseSensitive) == 0;
        break;
      case CONTAINS:
        result = text(actual, caseSensitive).contains(text(value, caseSensitive));
        break;
      case BEGIN_WITH:
        result = text(actual, caseSensitive).startsWith(text(value, caseSensitive));
        break;
      case END_WITH:
        result = text(actual, caseSensitive).endsWith(text(value, caseSensitive));
        break;
      case BEFORE:
      case LESS_THAN:
        result = compare(actual, value, caseSensitive) < 0;
        break;
      case LESS_OR_EQUALS:
        result = compare(actual, value, caseSensitive) <= 0;
        break;
      case AFTER:
      case GREATER_THAN:
        result = compare(actual, value, caseSensitive) > 0;
        break;
      case GREATER_OR_EQUALS:
        result = compare(actual, value, caseSensitive) >= 0;
        break;
      default:
        Object[] range = (Object[]) value;
        boolean inside = compare(actual, range[0], caseSensitive) >= 0 && compare(actual, range[1], caseSensitive) <= 0;
        result = comparison == Comparison.BETWEEN ? inside : !inside;
      }
    }
    return negate != result;
  }

  /**
   * Numbers compare by value, values of one Comparable class by their own order, anything else by
   * its text.
   */
  @SuppressWarnings("unchecked")
  static int compare(Object left, Object right, boolean caseSensitive) {
    if (left instanceof Number && right instanceof Number) {
      return Double.compare(((Number) left).doubleValue(), ((Number) right).doubleValue());
    }
    if (left instanceof Comparable && !(left instanceof String) && left.getClass() == right.getClass()) {
      return ((Comparable<Object>) left).compareTo(right);
    }
    return text(left, caseSensitive).compareTo(text(right, caseSensitive));
  }

  private static String text(Object value, boolean caseSensitive) {
    return caseSensitive ? value.toString() : value.toString().toUpperCase();
  }
}
