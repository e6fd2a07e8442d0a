/*
 * Stand-in for the phone's SMS API (JSR-120, javax.wireless.messaging): a received message.
 */
package javax.wireless.messaging;

public interface Message {
}
