/*
 * Keeps one socket to a live room's server on a background thread: run parses the first server
 * address, sends a single enterRoom JSON line, then reads JSON lines until the stream ends, a read
 * fails or stop closes the socket. The outcome is posted to the main thread, where the exception
 * listener hears a long-link failure and the message listeners hear any other end. The exited flag
 * and the socket field, both set under the object's lock, let stop and the connecting thread agree
 * on who closes the socket.
 */
package app.live.sdk.longconnection;

import android.os.Handler;
import android.os.Looper;

import com.kuaishou.livestream.message.nano.LiveStreamMessages;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.live.model.room.data.RoomInfo;
import app.longlink.client.core.ExceptionListener;
import app.longlink.client.core.MessageListener;
import app.longlink.client.core.exception.HeartbeatTimeoutException;
import app.longlink.client.core.exception.InvalidParamsException;
import app.longlink.client.core.exception.LongLinkException;

/**
 * A long link over a socket to the room's first server address: one JSON object a line. It sends
 * "enterRoom" with the options and reads the server's messages ("enterRoomAck", "error") on its own
 * thread; listeners hear them, a failure and the end of the connection on the main thread. Starts
 * on construction.
 */
public class LongConnection implements LongConnectionClient {
    /** A silent server past this time is a heartbeat timeout. */
    public static final int HEARTBEAT_TIMEOUT_MS = 60_000;

    /**
     * Read by run and enterRoom at each connect, so the getters give values current at that
     * moment.
     */
    private final ConnectionOptions options;
    /**
     * Callbacks are posted here so that listeners run on the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write, so a listener added from another thread does not disturb a dispatch loop
     * running on the main thread.
     */
    private final List<MessageListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Read only inside callbacks that run on the main thread.
     */
    private ExceptionListener exceptionListener;
    /**
     * Volatile so that hasExited sees stop's write from any thread.
     */
    private volatile boolean exited;
    /**
     * Published by run under the lock, so stop can close a socket that is still being read.
     */
    private volatile Socket socket;

    /**
     * The connection starts as soon as it is built, so the options must already be complete.
     */
    public LongConnection(ConnectionOptions options) {
        this.options = options;
        start();
    }

    @Override
    public void addMessageListener(MessageListener listener) {
        listeners.add(listener);
    }

    @Override
    public void setExceptionListener(ExceptionListener listener) {
        exceptionListener = listener;
    }

    @Override
    public boolean hasExited() {
        return exited;
    }

    @Override
    public synchronized void start() {
        // Each call starts a new reading thread, and exited goes back to false for it.
        exited = false;
        new Thread(this::run, "LongConnection").start();
    }

    @Override
    public synchronized void stop() {
        // Closing the socket makes a blocked readLine throw, which the generic catch turns into an
        // interruption callback.
        exited = true;
        closeQuietly(socket);
    }

    private void run() {
        Socket s = null;
        LongLinkException failure = null;
        try {
            String address = address();
            int colon = address.lastIndexOf(':');
            s = new Socket(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
            // readLine waits at most HEARTBEAT_TIMEOUT_MS for data; past that, the
            // SocketTimeoutException becomes a heartbeat timeout.
            s.setSoTimeout(HEARTBEAT_TIMEOUT_MS);
            // Because the socket is set and exited checked under the same lock as stop, either
            // stop sees the socket and closes it, or this thread sees exited and returns; that
            // return skips the callbacks below, while finally still closes the socket.
            synchronized (this) {
                socket = s;
                if (exited) return;
            }
            OutputStream out = s.getOutputStream();
            // One newline-terminated line, since the server reads one JSON object per line.
            out.write((enterRoom() + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            // Null from readLine means the server closed the stream, which ends the loop as an
            // interruption.
            for (String line; (line = in.readLine()) != null; ) {
                // A line that is not JSON throws JSONException, which also ends the connection as
                // an interruption.
                JSONObject message = new JSONObject(line);
                if ("enterRoomAck".equals(message.optString("type"))) {
                    // A new ack object is built for each such message and captured by the posted
                    // callback.
                    LiveStreamMessages.SCEnterRoomAck ack = new LiveStreamMessages.SCEnterRoomAck();
                    main.post(() -> {
                        for (MessageListener listener : listeners) listener.onEnterRoomAck(ack);
                    });
                } else if ("error".equals(message.optString("type"))) {
                    // Throwing ends the read loop and carries the server's message out of it.
                    throw new InvalidParamsException(message.optString("message"));
                }
            }
        } catch (LongLinkException e) {
            // Long-link failures, including the heartbeat timeout built below, are kept for the
            // exception listener.
            failure = e;
        } catch (java.net.SocketTimeoutException e) {
            // This catch must stay ahead of the generic one, or timeouts would be reported as
            // plain interruptions.
            failure = new HeartbeatTimeoutException(e.getMessage());
        } catch (Exception e) {
            // the connection ended; the listeners hear of it below
        } finally {
            // Runs on every exit path, including the early return when stop came first.
            closeQuietly(s);
        }
        // Copied into an effectively final local so the lambda can capture it.
        LongLinkException error = failure;
        // Only one kind of listener hears the end: on a failure, the exception listener, with the
        // failure dropped if none is set; otherwise every message listener.
        main.post(() -> {
            if (error != null) {
                if (exceptionListener != null) exceptionListener.onException(error);
            } else {
                for (MessageListener listener : listeners) listener.onConnectionInterrupted();
            }
        });
    }

    private String address() throws InvalidParamsException {
        RoomInfo roomInfo = options.getRoomInfo();
        // A missing link anywhere in the chain, down to a null address, fails as invalid params
        // before any socket is opened.
        if (roomInfo == null || roomInfo.sections == null || roomInfo.sections.isEmpty()
                || roomInfo.sections.get(0).items == null || roomInfo.sections.get(0).items.isEmpty()
                || roomInfo.sections.get(0).items.get(0).address == null) {
            throw new InvalidParamsException("no server address");
        }
        return roomInfo.sections.get(0).items.get(0).address;
    }

    private String enterRoom() throws Exception {
        // getLocation must return at least two entries, since indexes 0 and 1 are read.
        double[] location = options.getLocation();
        // A null list is sent below as an empty array.
        List<String> ids = options.getIdList();
        // org.json removes a key whose value is null, so a missing token, user id or similar field
        // is left out rather than sent as null.
        return new JSONObject()
                .put("type", "enterRoom")
                .put("roomId", options.roomId)
                .put("token", options.getToken())
                .put("userId", options.getUserId())
                .put("deviceId", options.getDeviceId())
                .put("host", options.getHost())
                .put("flag", options.getFlag())
                .put("locale", options.getLocale())
                .put("location", new JSONArray().put(location[0]).put(location[1]))
                .put("ids", ids == null ? new JSONArray() : new JSONArray(ids))
                .put("waitingForAck", options.isWaitingForEnterAck())
                .put("appId", options.appId)
                .put("appVersion", options.appVersion)
                .put("sdkVersion", options.sdkVersion)
                .toString();
    }

    /**
     * Close failures are ignored, and null, meaning no socket yet, is skipped.
     */
    private static void closeQuietly(Socket s) {
        try {
            if (s != null) s.close();
        } catch (Exception ignored) {
        }
    }
}
