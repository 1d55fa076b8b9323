package fuego.papi;

import fuego.papi.exception.InvalidArgumentType;
import fuego.papi.exception.NoSuchArgumentException;
import fuego.papi.msg.PapiMsg;

import java.util.HashMap;
import java.util.Map;

import oracle.bpm.lang.ArgMap;
import oracle.bpm.lang.ArgumentMap;
import oracle.bpm.lang.DynamicObject;
import oracle.bpm.lang.Time;

import org.jetbrains.annotations.NonNls;

/**
 * Named arguments held in an ArgumentMap.
 * This class offers typed access methods to that structure.
 */
public class Arguments {

  /**
   * Not final: replaceArguments swaps in a new map, which detaches any map passed to
   * create(ArgumentMap).
   */
  private ArgumentMap arguments;

  /** Special argument name that indicates method identification */
  @NonNls
  public static final String ACTION = "BPMethod_action";

  /** Special argument name that indicates method result */
  @NonNls
  public static final String RESULT = "BPMethod_result";

  /**
   * Private; instances come only from the create factories.
   */
  private Arguments(ArgumentMap arguments) {
    this.arguments = arguments;
  }

  /**
   * Starts from a new, empty DynamicObject as the backing map.
   */
  public static Arguments create() {
    return new Arguments(DynamicObject.create());
  }

  /**
   * The map is kept by reference, so the caller and this object share it until replaceArguments is
   * called.
   */
  public static Arguments create(ArgumentMap arguments) {
    return new Arguments(arguments);
  }

  /**
   * Returns the argument; a DynamicObject value is unwrapped to its object value.
   * @param name is the argument name
   * @return the corresponding argument object
   * @throws NoSuchArgumentException if the arguments don't have an argument with the specified name
   */
  public Object getArgument(String name) {
    // Fails with NoSuchArgumentException before the lookup when the name is absent.
    validateName(name);
    Object argument = arguments.getArgument(name, Object.class);
    // Callers get the plain value instead of the DynamicObject wrapper. Other types are returned
    // as stored.
    if (argument instanceof DynamicObject) {
      DynamicObject dynamicObject = (DynamicObject) argument;
      argument = dynamicObject.objectValue();
    }
    return argument;
  }

  public Map<String,Object> getArguments() {
    // Returns a new HashMap, so adding or removing keys in it does not touch the arguments; the
    // values themselves are shared. A null or empty backing map gives an empty map.
    Map<String, Object> arguments = new HashMap<String, Object>();
    Map<String, Object> fieldMap = this.arguments.asMap();
    if ((fieldMap != null) && (fieldMap.size() > 0)) {
      arguments.putAll(fieldMap);
    }
    return arguments;
  }

  /**
   * @return the names of the arguments.
   */
  public String[] getArgumentsName() {
    Map<String, Object> fieldMap = arguments.asMap();
    // Returns an empty array, never null, when there are no arguments.
    return (fieldMap != null && !fieldMap.isEmpty()) ? fieldMap.keySet().toArray(new String[fieldMap.size()]) : new String[]{};
  }

  /**
   * @param name the name of the argument to retrieve
   * @return the value of the specified argument as a boolean
   * @throws fuego.papi.exception.NoSuchArgumentException if the arguments don't have an argument with the specified name
   */
  public boolean getBooleanArgument(String name) {
    validateName(name);
    DynamicObject value = arguments.getArgument(name, DynamicObject.class);
    if (!value.isBool()) {
      throw new InvalidArgumentType(PapiMsg.PAPI_6022(name));
    }
    return value.booleanValue();
  }

  /**
    * Return all arguments contained in the CIL DynamicObject format.
    * @return all arguments contained in the CIL DynamicObject format.
    **/
  @oracle.bpm.component.metadata.Exclude
  public DynamicObject getCILArguments() {
    return arguments.asDynamicObject();
  }

  /**
   * @param name the name of the argument to retrieve
   * @return the value of the specified argument as a double.
   * @throws fuego.papi.exception.NoSuchArgumentException if the arguments don't have an argument with the specified name
   */
  public double getDoubleArgument(String name) {
    validateName(name);
    DynamicObject value = arguments.getArgument(name, DynamicObject.class);
    // Both decimal and real values are accepted, but an int-typed value is rejected here.
    if (!(value.isDecimal() || value.isReal())) {
      throw new InvalidArgumentType(PapiMsg.PAPI_6023(name));
    }
    return value.doubleValue();
  }

  /**
   * Return all arguments contained in the DynamicObject format.
   * @return all arguments contained in the DynamicObject format.
   **/
  public DynamicObject getDynamicObject() {
    return arguments.asDynamicObject();
  }

  /**
   * @param name the name of the argument to retrieve
   * @return the value of the specified argument as a dynamic object
   * @throws fuego.papi.exception.NoSuchArgumentException if the arguments don't have an argument with the specified name
   */
  public DynamicObject getDynamicObjectArgument(String name) {
    validateName(name);
    return arguments.getArgument(name, DynamicObject.class);
  }

  /**
   * @param name the name of the argument to retrieve
   * @return the value of the specified argument as a long.
   * @throws NoSuchArgumentException if the arguments don't have an argument with the specified name
   */
  public long getLongArgument(String name) {
    validateName(name);
    DynamicObject value = arguments.getArgument(name, DynamicObject.class);
    // Only int-typed values are accepted; decimal and real values throw InvalidArgumentType.
    if (!value.isInt()) {
      throw new InvalidArgumentType(PapiMsg.PAPI_6024(name));
    }
    return value.longValue();
  }

  /**
   * @param name the name of the argument to retrieve
   * @return the value of the specified argument as a time.
   * @throws fuego.papi.exception.NoSuchArgumentException if the arguments don't have an argument with the specified name
   */
  public Time getTimeArgument(String name) {
    validateName(name);
    DynamicObject value = arguments.getArgument(name, DynamicObject.class);
    if (!value.isTime()) {
      throw new InvalidArgumentType(PapiMsg.PAPI_6025(name));
    }
    return value.timeValue();
  }

  /**
   * @param argumentName the name of the argument
   * @return true if the argument name is present in the arguments
   */
  public boolean containsArgument(String argumentName) {
    // Does not throw on a missing name; validateName builds its check on this.
    return arguments.contains(argumentName);
  }

  /**
   * These overloads are chosen at compile time. For example, an int literal widens to the long
   * overload, and a float widens to double, before boxing to Object is considered.
   */
  public void putArgument(String name, boolean value) {
    arguments.setArgument(name, value);
  }

  public void putArgument(String name, long value) {
    arguments.setArgument(name, value);
  }

  public void putArgument(String name, double value) {
    arguments.setArgument(name, value);
  }

  public void putArgument(String name, DynamicObject value) {
    arguments.setArgument(name, value);
  }

  public void putArgument(String name, Object value) {
    arguments.setArgument(name, value);
  }

  /**
   * Replaces all the arguments in this object with the argument parameters of the
   * specified DynamicObject.
   *
   * @param arguments contains the parameter to publish in the arguments object
   */
  public void replaceArguments(DynamicObject arguments) {
    // The assert runs only when assertions are enabled (-ea). Without that, a non-composite object
    // goes straight to asFieldsMap.
    assert arguments.isComposite() : "Invalid DynamicObject type when replace arguments.";
    // A new ArgMap replaces the old map instead of clearing it, so any map shared through
    // create(ArgumentMap) keeps its old contents.
    this.arguments = ArgMap.create();
    for (Map.Entry<String,Object> entry : arguments.asFieldsMap().entrySet()) {
      this.arguments.setArgument(entry.getKey(), entry.getValue());
    }
  }

  /**
   * Throw an exception if the given parameter name is not contained in the 
   * arguments.
   * 
   * @param name This argument name is checked if it exists in the arguments.
   */
  private void validateName(String name) {
    // Shared precondition of every typed getter: the name must be present.
    if (!containsArgument(name)) {
      throw new NoSuchArgumentException(name);
    }
  }
}
