/*
 * Declares an empty public class in the boot package with no members.
 */
package fuego.boot;

public class Helper {
}
