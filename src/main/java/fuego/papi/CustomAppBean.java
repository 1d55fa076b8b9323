/*
 * A class with no fields or methods beyond those of Object.
 */
package fuego.papi;

public class CustomAppBean {
}
