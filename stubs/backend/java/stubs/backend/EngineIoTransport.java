/*
 * Part of stubs/backend, the stand-in for the app's server: carries the Engine.IO websocket transport of
 * the chat's Socket.IO server (io.socket:engine.io-server) over Jetty's websockets.
 */
package stubs.backend;

import io.socket.engineio.server.EngineIoServer;
import io.socket.engineio.server.EngineIoWebSocket;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jetty.websocket.api.Session;
import org.eclipse.jetty.websocket.api.WebSocketListener;
import org.eclipse.jetty.websocket.servlet.WebSocketServlet;
import org.eclipse.jetty.websocket.servlet.WebSocketServletFactory;

/** The servlet at /socket.io/ that upgrades to a websocket and hands each one to the Engine.IO server. */
final class EngineIoTransport extends WebSocketServlet {
    private final EngineIoServer engineIo;

    EngineIoTransport(EngineIoServer engineIo) {
        this.engineIo = engineIo;
    }

    @Override
    public void configure(WebSocketServletFactory factory) {
        factory.setCreator((request, response) -> new Socket());
    }

    private final class Socket extends EngineIoWebSocket implements WebSocketListener {
        private Session session;
        private final Map<String, String> query = new HashMap<>();

        @Override
        public void onWebSocketConnect(Session session) {
            this.session = session;
            String raw = session.getUpgradeRequest().getQueryString();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int at = pair.indexOf('=');
                String key = at < 0 ? pair : pair.substring(0, at);
                String value = at < 0 ? "" : pair.substring(at + 1);
                query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
            engineIo.handleWebSocket(this);
        }

        @Override
        public void onWebSocketText(String message) {
            emit("message", message);
        }

        @Override
        public void onWebSocketBinary(byte[] payload, int offset, int length) {
            emit("message", (Object) Arrays.copyOfRange(payload, offset, offset + length));
        }

        @Override
        public void onWebSocketClose(int statusCode, String reason) {
            emit("close");
            session = null;
        }

        @Override
        public void onWebSocketError(Throwable cause) {
            emit("error", "write error", cause.getMessage());
        }

        @Override
        public Map<String, String> getQuery() {
            return query;
        }

        @Override
        public Map<String, List<String>> getConnectionHeaders() {
            return session.getUpgradeRequest().getHeaders();
        }

        @Override
        public void write(String message) throws IOException {
            session.getRemote().sendString(message);
        }

        @Override
        public void write(byte[] message) throws IOException {
            session.getRemote().sendBytes(ByteBuffer.wrap(message));
        }

        @Override
        public void close() {
            if (session != null) {
                session.close();
            }
        }
    }
}
