/*
 * Stand-in for the phone's SMS API (JSR-120, javax.wireless.messaging), which no registry serves:
 * only what utils.SmsReceive calls. MicroEmulator has no sms: connection, so opening one throws
 * ConnectionNotFoundException on this host.
 */
package javax.wireless.messaging;

import java.io.IOException;

import javax.microedition.io.Connection;

public interface MessageConnection extends Connection {

	Message receive() throws IOException;
}
