package app.model;

/**
 * The body of the static-content request, parsed by Gson; the app reads none of its fields yet.
 */
public class StaticResponse {
}
