/*
 * Runs one of four deferred tasks as a Callable. Kinds 0 and 1 forward to static helpers, and kind
 * 2 runs a Runnable and returns null. Any other kind drains the heartbeat store into a string. It
 * reads all entries and clears the store, then builds a JSON payload of agent and dates pairs with
 * version "2". It gzips that payload and Base64-encodes the result.
 */
package androidx.webkit.internal;

import android.util.Base64OutputStream;

import com.facebook.FacebookSdk;

import heartbeat.HeartbeatController;
import heartbeat.HeartbeatEntry;
import heartbeat.HeartbeatStorage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.chromium.support_lib_boundary.WebViewPageBoundaryInterface;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Callable whose task is selected by {@link #b}; {@link #c} holds the task's target. */
public final class m_2 implements Callable {
    public final int b;
    public final Object c;

    public m_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException, JSONException {
        switch (this.b) {
            case 0:
                return WebNavigationClientAdapter.b((WebViewPageBoundaryInterface) this.c);
            case 1:
                return FacebookSdk.d((FacebookSdk.InitializeCallback) this.c);
            case 2:
                ((Runnable) this.c).run();
                return null;
            default:
                HeartbeatController controller = (HeartbeatController) this.c;
                // Taking the controller's lock turns read-then-clear into one step against the
                // recorder in n, which locks the same controller.
                synchronized (controller) {
                    HeartbeatStorage storage = (HeartbeatStorage) controller.storageProvider.get();
                    ArrayList heartbeats = storage.getHeartbeats();
                    // Storage is cleared as soon as the entries are read, so from then on the
                    // returned string is the only copy of them. An empty store still yields a
                    // payload with an empty heartbeats array.
                    storage.clearHeartbeats();
                    JSONArray heartbeatArray = new JSONArray();
                    for (int i = 0; i < heartbeats.size(); i++) {
                        HeartbeatEntry entry = (HeartbeatEntry) heartbeats.get(i);
                        JSONObject entryJson = new JSONObject();
                        entryJson.put("agent", entry.getAgent());
                        entryJson.put("dates", new JSONArray(entry.getDates()));
                        heartbeatArray.put(entryJson);
                    }
                    JSONObject payload = new JSONObject();
                    payload.put("heartbeats", heartbeatArray);
                    payload.put("version", "2");
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // 11 = URL_SAFE | NO_WRAP | NO_PADDING
                    try (Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11)) {
                        try (GZIPOutputStream gzipOutputStream = new GZIPOutputStream(base64OutputStream)) {
                            gzipOutputStream.write(payload.toString().getBytes("UTF-8"));
                        }
                    }
                    // Base64 output is plain ASCII, so decoding it as UTF-8 loses nothing.
                    return byteArrayOutputStream.toString("UTF-8");
                }
        }
    }
}
