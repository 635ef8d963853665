/*
 * Empty class declaring no fields or methods.
 */
package app.stub;

public class EmptyPlaceholder {
}
