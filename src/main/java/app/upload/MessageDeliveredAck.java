package app.upload;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import org.json.JSONObject;

import com.fenroza.app.service.MyFirebaseMessagingService;

/**
 * Once the chat socket has connected, tells the chat server that the pushed message was
 * delivered to this device.
 */
public class MessageDeliveredAck implements Emitter.Listener {
    public final MyFirebaseMessagingService service;
    public final Socket socket;
    public final JSONObject sendData;

    public MessageDeliveredAck(MyFirebaseMessagingService service, Socket socket, JSONObject sendData) {
        this.service = service;
        this.socket = socket;
        this.sendData = sendData;
    }

    @Override
    public void call(Object... args) {
        socket.emit("mark_message_delivered", sendData);
        socket.off(Socket.EVENT_CONNECT, this);
    }
}
