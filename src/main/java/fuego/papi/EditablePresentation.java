package fuego.papi;

/**
 * Presentation of a collection of instances with editing functionality.
 */
public interface EditablePresentation extends Presentation {

  /**
   * Implicitly public static final constants, compiled into the code that uses them.
   */
  long serialCheck = 2814980681370963153L;
  long serialVersionUID = 4587535064005563332L;

  public void setColumns(Column[] columns);

  public void setReadOnly(boolean isReadOnly);

}
