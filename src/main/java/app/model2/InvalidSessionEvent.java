package app.model2;

/**
 * Posted when the server no longer accepts the stored session; has no fields.
 */
public class InvalidSessionEvent { }
