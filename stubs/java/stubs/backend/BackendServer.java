package stubs.backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOChannelInitializer;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonObject;

import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelPipeline;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.util.ReferenceCountUtil;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in for the app's own backend, which can't be had: a small HTTP + socket.io server on
 * 127.0.0.1 that answers the REST endpoints of com.fenroza.app.network (routes in Api) from an
 * in-memory Store, and relays chat events over socket.io (netty-socketio, Engine.IO 4). The app
 * finds it through the system property "backend.url". Start it with
 * {@code BackendServer.start(0)} or {@code java stubs.backend.BackendServer [port]}.
 */
public final class BackendServer {
    final Store store = new Store();
    final Api api;
    private final SocketIOServer socket;
    private final int port;

    private BackendServer(int port) {
        this.port = port;
        api = new Api(this);
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.setMaxHttpContentLength(64 * 1024 * 1024);
        config.setMaxFramePayloadLength(1024 * 1024);
        socket = new SocketIOServer(config);
        socket.setPipelineFactory(new SocketIOChannelInitializer() {
            @Override
            protected void addSocketioHandlers(ChannelPipeline pipeline) {
                super.addSocketioHandlers(pipeline);
                pipeline.addBefore(AUTHORIZE_HANDLER, "backend-rest", new RestHandler());
            }
        });
        new Realtime(this, socket).register();
    }

    /** Starts a stand-in on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) {
        for (int attempt = 0; ; attempt++) {
            int chosen = port;
            if (port == 0) {
                try (ServerSocket probe = new ServerSocket(0)) {
                    chosen = probe.getLocalPort();
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            BackendServer server = new BackendServer(chosen);
            try {
                server.socket.start();
                return server;
            } catch (Exception e) {
                // The bind failed (the port was taken); netty's threads must not outlive it.
                server.socket.stop();
                if (port != 0 || attempt >= 5) {
                    throw new IllegalStateException("cannot listen on 127.0.0.1:" + chosen, e);
                }
            }
        }
    }

    /** The base URL that the app takes as "backend.url". */
    public String url() {
        return "http://127.0.0.1:" + port + "/";
    }

    public void stop() {
        socket.stop();
    }

    /** The one-time code last sent to a phone number or email address (logged as well). */
    public String lastCode(String phoneOrEmail) {
        synchronized (store) {
            return store.codes.get(phoneOrEmail);
        }
    }

    /** Sets one of the community's settings as an admin would (min_app_version, languages, ...). */
    public void setCommunity(String key, String json) {
        synchronized (store) {
            store.community.add(key, com.google.gson.JsonParser.parseString(json));
        }
    }

    /** The rows of a table (e.g. "feedback") as JSON text. */
    public String rows(String table) {
        synchronized (store) {
            return Store.array(store.all(table)).toString();
        }
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.url());
    }

    @ChannelHandler.Sharable
    private final class RestHandler extends ChannelInboundHandlerAdapter {
        @Override
        public void channelRead(ChannelHandlerContext ctx, Object msg) {
            if (!(msg instanceof FullHttpRequest) || ((FullHttpRequest) msg).uri().startsWith("/socket.io")) {
                ctx.fireChannelRead(msg);
                return;
            }
            FullHttpRequest request = (FullHttpRequest) msg;
            FullHttpResponse response;
            try {
                response = handle(request);
            } finally {
                ReferenceCountUtil.release(msg);
            }
            // One request a connection: the socket.io server's pipeline closes idle channels, which
            // a client that pooled the connection would meet as "unexpected end of stream".
            HttpUtil.setContentLength(response, response.content().readableBytes());
            HttpUtil.setKeepAlive(response, false);
            ctx.writeAndFlush(response).addListener(ChannelFutureListener.CLOSE);
        }
    }

    private FullHttpResponse handle(FullHttpRequest request) {
        byte[] bytes;
        String type = "application/json";
        HttpResponseStatus status = HttpResponseStatus.OK;
        String cookie = null;
        try {
            Req req = new Req(request);
            synchronized (store) {
                Object out = api.dispatch(req);
                if (out instanceof Api.Media) {
                    bytes = ((Api.Media) out).bytes;
                    type = ((Api.Media) out).type;
                } else if (out == null) {
                    status = HttpResponseStatus.NOT_FOUND;
                    bytes = Api.fail("NOT_FOUND", "no such endpoint: " + req.path).toString().getBytes(StandardCharsets.UTF_8);
                } else {
                    bytes = out.toString().getBytes(StandardCharsets.UTF_8);
                }
                cookie = req.newSession;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = HttpResponseStatus.BAD_REQUEST;
            bytes = Api.fail("BAD_REQUEST", String.valueOf(e.getMessage())).toString().getBytes(StandardCharsets.UTF_8);
        }
        FullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, status, Unpooled.wrappedBuffer(bytes));
        response.headers().set(HttpHeaderNames.CONTENT_TYPE, type);
        if (cookie != null) {
            response.headers().set(HttpHeaderNames.SET_COOKIE, "sessionid=" + cookie + "; Path=/");
        }
        return response;
    }

    /** Chat over socket.io: rooms per chat, per meetup and per user; messages kept in the store. */
    static final class Realtime {
        private final BackendServer server;
        private final SocketIOServer io;

        Realtime(BackendServer server, SocketIOServer io) {
            this.server = server;
            this.io = io;
        }

        void register() {
            io.addConnectListener(client -> {
                String user = client.getHandshakeData().getSingleUrlParam("user_id");
                if (user != null && !user.isEmpty()) {
                    client.joinRoom("user:" + user);
                    online(user, true);
                }
            });
            io.addDisconnectListener(client -> {
                String user = client.getHandshakeData().getSingleUrlParam("user_id");
                if (user != null && !user.isEmpty()) {
                    online(user, false);
                }
            });
            for (String event : new String[]{"join_chat", "join_meetup", "leave_meetup", "new_message", "meetup_message", "typing", "stop_typing",
                    "mark_message_seen", "mark_message_delivered", "user_room_presence", "un_friend", "block_chat",
                    "unblock_chat", "remove_meetup_user", "delete_meetup_message", "add_to_online", "remove_from_online"}) {
                io.addEventListener(event, Map.class, (client, data, ack) -> onEvent(client, event, data));
            }
        }

        private void online(String user, boolean on) {
            synchronized (server.store) {
                JsonObject u = server.store.get("users", user);
                if (u != null) {
                    u.addProperty("is_online", on);
                }
            }
        }

        private void onEvent(SocketIOClient client, String event, Map<?, ?> data) {
            JsonObject json = Store.GSON.toJsonTree(data == null ? Map.of() : data).getAsJsonObject();
            String room = Store.str(json, "room_id");
            String from = client.getHandshakeData().getSingleUrlParam("user_id");
            JsonObject out = json;
            synchronized (server.store) {
                switch (event) {
                    case "join_chat":
                    case "join_meetup":
                        if (room != null) {
                            client.joinRoom(room);
                        }
                        break;
                    case "leave_meetup":
                        if (room != null) {
                            client.leaveRoom(room);
                        }
                        break;
                    case "new_message":
                    case "meetup_message":
                        out = server.api.storeMessage(json, from);
                        room = Store.str(out, "room_id");
                        break;
                    case "delete_meetup_message":
                        JsonObject m = server.store.get("messages", Store.str(json, "message_id"));
                        if (m != null) {
                            m.addProperty("deleted", true);
                        }
                        break;
                    case "mark_message_seen":
                    case "mark_message_delivered":
                        JsonObject seen = server.store.get("messages", Store.str(json, "message_id"));
                        if (seen != null) {
                            seen.addProperty(event.equals("mark_message_seen") ? "is_seen" : "is_delivered", true);
                            if (!"SEEN".equals(Store.str(seen, "status"))) {
                                seen.addProperty("status", event.equals("mark_message_seen") ? "SEEN" : "DELIVERED");
                            }
                            room = Store.str(seen, "room_id");
                            // The sender's screen finds the message by its id and room.
                            out = seen;
                        }
                        break;
                    case "add_to_online":
                    case "remove_from_online":
                        if (from != null) {
                            JsonObject u = server.store.get("users", from);
                            if (u != null) {
                                u.addProperty("is_online", event.equals("add_to_online"));
                            }
                        }
                        return;
                    default:
                        break;
                }
            }
            Object payload = Store.GSON.fromJson(out, Map.class);
            String to = Store.str(json, "to_user_id");
            if (to == null) {
                to = Store.str(json, "user_id");
            }
            if (room != null && (event.equals("new_message") || event.equals("meetup_message"))) {
                // A new message goes back to its sender too, with its id, in place of the local copy.
                io.getRoomOperations(room).sendEvent(event, payload);
            } else if (room != null) {
                io.getRoomOperations(room).sendEvent(event, client, payload);
            } else if (to != null && !to.equals(from)) {
                io.getRoomOperations("user:" + to).sendEvent(event, client, payload);
            }
            if (event.endsWith("_message") && to != null && !to.equals(from)) {
                // The recipient's chat list updates even when the chat is not open.
                io.getRoomOperations("user:" + to).sendEvent("update_summary", client, payload);
            }
        }
    }
}
