/*
 * Empty class with no fields or methods.
 */
package app.stub;

public class EmptyMarker {
}
