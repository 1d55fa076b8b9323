/*
 * Declares a type with no members of its own.
 */
package fuego.papi;

public interface Attachment {
}
