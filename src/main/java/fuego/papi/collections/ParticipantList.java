/*
 * An empty class with no fields or methods of its own.
 */
package fuego.papi.collections;

public class ParticipantList {
}
