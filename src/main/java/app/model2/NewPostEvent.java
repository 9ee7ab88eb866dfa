package app.model2;

/**
 * Posted when a push says that new posts are waiting; has no fields.
 */
public class NewPostEvent { }
