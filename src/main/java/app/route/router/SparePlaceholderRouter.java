/*
 * An empty class with no fields, methods or routes.
 */
package app.route.router;

public class SparePlaceholderRouter {
}
