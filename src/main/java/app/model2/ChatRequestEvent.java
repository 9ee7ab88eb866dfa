package app.model2;

/**
 * Posted when a new chat (message) request arrives; has no fields.
 */
public class ChatRequestEvent { }
