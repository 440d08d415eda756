/*
 * Abstract base that gathers optional callbacks with empty bodies, abstract accessors for
 * persistence and calls, raw value writers, and two static helpers. Subclasses must implement
 * every abstract member and override only the callbacks they need. parseIgniteVersion reads a
 * version string, and whether any feature has type GET_PROPERTY, from a JSON object's data member.
 * buildErrorPairs turns a throwable and an optional error into a flat array of alternating keys
 * and values. Neither static helper uses instance state.
 */
package app.dispatch;

import android.text.TextUtils;
import android.util.Pair;

import auth.User;

import com.google.protobuf.ByteString;

import errors.ReportedError;

import ignite.IgniteVersion;

import logging.Logger;

import report.PairLists;

import rpc.BatchStream;
import rpc.CallConfig;
import rpc.CallMethod;

import util.IndexBackfillSource;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ErrorReportingBridge {
    public static final int DEFAULT_FLAGS = 0;

    public ErrorReportingBridge() {
    }

    /**
     * The int argument is ignored, so this constructor behaves exactly like the no-argument one.
     */
    public ErrorReportingBridge(int i) {
    }

    /**
     * This and the other methods with empty bodies do nothing unless a subclass overrides them.
     */
    public void onTimestamp(long value) {
    }

    public void onConfig(CallConfig config) {
    }

    public abstract String getName();

    public abstract LocalDocumentStore getOptions();

    public abstract BannerShowRequest getLogs(User user);

    public abstract CollectionQueue getMetadata(User user);

    public abstract LocalWriteBatchStore getBatches(User user, CollectionQueue collectionQueue);

    public abstract PersistenceTask getCache();

    public abstract TaskDispatcher getDispatcher();

    public abstract DocumentLayout getLayout();

    public abstract MutationQueue getWriter();

    public abstract void flush();

    public abstract boolean isActive();

    public abstract BatchStream newCall(CallMethod method, io.grpc.b options);

    public abstract void postTask(String name, Runnable runnable);

    public abstract Object invokeCall(String name, IndexBackfillSource indexBackfillSource);

    public void onCode(int code) {
    }

    public void onCounter(int count, long value) {
    }

    public void onStatus(int status) {
    }

    public void onDuration(long value) {
    }

    public void onLimit(long value) {
    }

    public void onOffset(long value) {
    }

    public abstract void start();

    public void onRange(int index, long start, long end) {
    }

    public abstract void stop();

    public abstract void writeBytes(ByteString byteString);

    public abstract void writeDouble(double d);

    public abstract void writeLong(long value);

    public abstract void writeString(String str);

    /**
     * Never throws: any exception is logged and gives hasProperty false, while version keeps
     * whatever was read before the failure. Example: data
     * {"igniteVersion":"abc","features":[{"type":"get_property"}]} yields (true, "abc"), because
     * the type match ignores case.
     */
    public static IgniteVersion parseIgniteVersion(JSONObject jSONObject) {
        boolean hasProperty;
        // Stays empty when data, its object value or igniteVersion is missing.
        String version = "";
        try {
            hasProperty = false;
            if (jSONObject.has("data")) {
                JSONObject optJSONObject = jSONObject.optJSONObject("data");
                if (optJSONObject != null) {
                    version = optJSONObject.optString("igniteVersion", "");
                    if (optJSONObject.has("features")) {
                        JSONArray optJSONArray = optJSONObject.optJSONArray("features");
                        if (optJSONArray != null) {
                            // Scans from the last element backwards and stops at the first match;
                            // only a boolean comes out, so the direction does not change the
                            // result.
                            for (int length = optJSONArray.length() - 1; length >= 0; length--) {
                                // A non-object element comes back null here and is skipped.
                                JSONObject optJSONObject2 = optJSONArray.optJSONObject(length);
                                if (optJSONObject2 != null && optJSONObject2.has("type") && "GET_PROPERTY".equalsIgnoreCase(optJSONObject2.optString("type", ""))) {
                                    hasProperty = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.log("IgniteVersionParser: exception on parse: %s", e.getMessage());
            hasProperty = false;
        }
        return new IgniteVersion(hasProperty, version);
    }

    /**
     * Example: an IOException with message "x" and a non-null error gives keys in the order
     * exception_name, description, stack_trace, error_code. Each key is followed by its value,
     * such as "IOException" then "x". A throwable with no message still contributes a description
     * pair whose value is null.
     */
    public static Object[] buildErrorPairs(Throwable throwable, ReportedError error) {
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(new Pair("exception_name", throwable.getClass().getSimpleName()));
        arrayList.add(new Pair("description", throwable.getMessage()));
        StringWriter stringWriter = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stringWriter));
        String stackTrace = stringWriter.getBuffer().toString();
        if (!TextUtils.isEmpty(stackTrace)) {
            PairLists.addPair("stack_trace", stackTrace, arrayList);
        }
        // error_code is added only when an error is supplied; with null the array ends with the
        // stack trace entries.
        if (error != null) {
            arrayList.add(new Pair("error_code", error.code));
        }
        // flattens the pairs into alternating keys and values
        Object[] objArr = new Object[arrayList.size() * 2];
        int index = 0;
        // index moves by two for each pair, so pair i fills slots 2i and 2i+1 of an array sized to
        // exactly twice the list.
        for (int i = 0; i < arrayList.size(); i++) {
            Pair pair = (Pair) arrayList.get(i);
            objArr[index] = pair.first;
            index++;
            objArr[index] = pair.second;
            index++;
        }
        return objArr;
    }
}
