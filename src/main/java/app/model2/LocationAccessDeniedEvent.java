/*
 * Empty class with no fields; its type alone is what distinguishes it.
 */
package app.model2;

public class LocationAccessDeniedEvent { }
