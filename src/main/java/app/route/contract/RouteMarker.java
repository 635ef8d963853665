package app.route.contract;

/**
 * Marker interface
 */
public interface RouteMarker {
}
