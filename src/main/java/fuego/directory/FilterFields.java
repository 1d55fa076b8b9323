package fuego.directory;

/**
 * The attributes a filtered fetch matches its filter against. NONE applies no filter.
 */
public enum FilterFields {
    ID,
    DISPLAY_NAME,
    DESCRIPTION,
    FIRST_NAME,
    LAST_NAME,
    MAIL,
    ID_OR_DISPLAY,
    DISPLAY_OR_FIRST_OR_LAST_NAME,
    ANY,
    NONE
}
