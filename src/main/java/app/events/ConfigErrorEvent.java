package app.events;

/**
 * Posted when the app config request comes back with a failing status. Has no fields.
 */
public class ConfigErrorEvent { }
