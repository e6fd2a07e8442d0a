/*
 * Stand-in for the phone's SMS API (JSR-120, javax.wireless.messaging): a text message.
 */
package javax.wireless.messaging;

public interface TextMessage extends Message {

	String getPayloadText();
}
