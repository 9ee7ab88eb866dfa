/*
 * Empty class with no data; only its type can distinguish it.
 */
package app.model2.device;

public class ShakeEvent {
}
