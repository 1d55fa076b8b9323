package fuego.directory.exception;

import fuego.directory.DirHumanParticipant;
import fuego.directory.DirectoryRuntimeException;
import fuego.directory.msg.DirectoryMsg;

import oracle.bpm.resources.Msg;

import org.jetbrains.annotations.NonNls;

/**
 * Exception thrown when a DirObject or listener event is created with an
 * invalid value.
 */
public class InvalidAttributeValueException extends DirectoryRuntimeException {
  /**
   * Package-private, so code outside this package gets instances only from the static factories.
   */
  InvalidAttributeValueException(Msg msg) {
    super(msg);
  }

  //~ static member functions ..............................................................................  

	public static InvalidAttributeValueException
			atLeastOneParametricValueRequired() {
		return new InvalidAttributeValueException(DirectoryMsg.DIR_00143);
	}

	public static InvalidAttributeValueException
			cannotAllowTheSameValueWithDifferentCases(String originalValue,
													  String otherValue) {
		// Both values appear in the message so the case clash is visible.
		return new InvalidAttributeValueException(
				DirectoryMsg.DIR_00144(originalValue, otherValue));
	}

	public static InvalidAttributeValueException
			duplicateRoleAssignment(String object,
									DirHumanParticipant.RoleAssignment originalRole,
									DirHumanParticipant.RoleAssignment duplicateRole) {
        // Builds "role(param)"; for example, role Clerk with value North gives "Clerk(North)", and
        // a null parametric value leaves just the role name. The message shows both permission
        // sets.
        final String duplicateRoleName = originalRole.role +
                ((originalRole.parametricValue == null) ? "" :
                        "(" + originalRole.parametricValue + ")");
        return new InvalidAttributeValueException(
                DirectoryMsg.DIR_00142(
            object,
            duplicateRoleName,
            DirHumanParticipant.castPermissionToString(originalRole.permissions),
                    DirHumanParticipant.castPermissionToString(duplicateRole.permissions)));
    }

  /**
   * Produces the same message as invalidValue(attrName, value, badChar).
   */
  public static InvalidAttributeValueException invalidIdValue(
    String attrName,
    String value,
    char   badChar
  ) {
    return new InvalidAttributeValueException(
        DirectoryMsg.DIR_00057(attrName, value, badChar));
  }

	public static InvalidAttributeValueException
			invalidValue(@NonNls String attrName, String value) {
        return new InvalidAttributeValueException(
                DirectoryMsg.DIR_00017(attrName, value));
    }

  public static InvalidAttributeValueException invalidValue(
    String attrName,
    String value,
    String extra // Ignored.
  ) {
    return invalidValue(attrName, value);
  }

  public static InvalidAttributeValueException invalidValue(
    String attrName,
    String value,
    char   badChar
  ) {
    return new InvalidAttributeValueException(
      DirectoryMsg.DIR_00057(attrName, value, badChar));
  }

  /**
   * Exception thrown when value which exceeds maximal length is passed during
   * object construction. Values longer than 20 characters are shortened to
   * their start and end in the message.
   *
   * @param attrName  Attribute name for which the length must not be exceeded
   * @param value     Attribute value that exceeds the maximum length
   * @param maxLength Length which is being exceeded
   *
   * @return New InvalidAttributeValueException
   */
  public static InvalidAttributeValueException lengthNotAllowed(
    String attrName,
    String value,
    int    maxLength
  ) {
    String extract;
    // Values of 21 or more characters keep their first 9 and last 10 characters, so a 30-char
    // value becomes a 22-char extract, while the message still reports the full length. value must
    // not be null.
    if (value.length() > 20) {
      extract =
        value.substring(0, 9) + "..."
        + value.substring(value.length() - 10);
    } else {
      extract = value;
    }
    return new InvalidAttributeValueException(
      DirectoryMsg.DIR_00060(attrName,
        extract, value.length(),
        maxLength));
  }

  public static InvalidAttributeValueException valueEmpty(String attrName) {
    return new InvalidAttributeValueException(DirectoryMsg.DIR_00058(attrName));
  }

  public static InvalidAttributeValueException whitespaceNotAllowed(
    String attrName,
    String value
  ) {
    return new InvalidAttributeValueException(
      DirectoryMsg.DIR_00059(attrName, value));
  }

	public static InvalidAttributeValueException groupRequiresParticipants() {
		return new InvalidAttributeValueException(DirectoryMsg.DIR_00703);
    }
}
