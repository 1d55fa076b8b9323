package fuego.directory;

import fuego.directory.exception.InvalidAttributeValueException;

/**
 * Checks the attribute values of directory objects before they are stored: none may be empty,
 * have leading or trailing whitespace, hold an invalid character or be too long.
 */
public class AttributeValidator {

    public static final int MAX_ID_LENGTH = 64;
    public static final int MAX_DESCRIPTION_LENGTH = 255;
    /**
     * Characters that ids, group names and role names may not hold, besides control characters.
     */
    public static final String INVALID_ID_CHARACTERS = ",+\"\\<>;=/*()";

    public void validateParticipantId(String id) {
        validateId("id", id);
    }

    public void validateNewGroupName(String name) {
        validateId("name", name);
    }

    /**
     * The role must be a valid id, and a parametric value may not be padded with whitespace or be
     * too long.
     */
    public void validateRoleAssignment(DirHumanParticipant.RoleAssignment roleAssignment) {
        validateId("role", roleAssignment.role);
        if (roleAssignment.parametricValue != null) {
            DirectorySession.checkAttributeValue("parametricValue", roleAssignment.parametricValue);
            checkLength("parametricValue", roleAssignment.parametricValue, MAX_ID_LENGTH);
        }
    }

    /**
     * @return the description to store: trimmed, and empty for null
     */
    public String validateDescription(String description) {
        String value = description == null ? "" : description.trim();
        checkLength("description", value, MAX_DESCRIPTION_LENGTH);
        return value;
    }

    /**
     * A business parameter id must be a name: a letter or underscore, then letters, digits or
     * underscores.
     */
    public void validateBusinessParameterId(String id) {
        DirectorySession.checkAttributeValue("id", id);
        checkLength("id", id, MAX_ID_LENGTH);
        for (int i = 0; i < id.length(); i++) {
            char c = id.charAt(i);
            boolean valid = i == 0 ? Character.isLetter(c) || c == '_' : Character.isLetterOrDigit(c) || c == '_';
            if (!valid) {
                throw InvalidAttributeValueException.invalidIdValue("id", id, c);
            }
        }
    }

    private static void validateId(String attrName, String value) {
        DirectorySession.checkAttributeValue(attrName, value);
        checkLength(attrName, value, MAX_ID_LENGTH);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (Character.isISOControl(c) || INVALID_ID_CHARACTERS.indexOf(c) >= 0) {
                throw InvalidAttributeValueException.invalidIdValue(attrName, value, c);
            }
        }
    }

    private static void checkLength(String attrName, String value, int maxLength) {
        if (value.length() > maxLength) {
            throw InvalidAttributeValueException.lengthNotAllowed(attrName, value, maxLength);
        }
    }
}
