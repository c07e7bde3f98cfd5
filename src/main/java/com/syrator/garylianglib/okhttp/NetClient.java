/*
 * Uploads one file as a multipart POST through a single shared instance. initSDK swaps in a config
 * and a client with long timeouts; without it, a default OkHttpClient is made on first use. An
 * upload wraps the file body in ProgressBody, adds the non-null headers and enqueues the call. It
 * returns a SingleFileRequest around that call for cancelRequests. Progress, success and error all
 * reach the listeners through mainHandler, and the reply is parsed with Gson into the type
 * responseType reads from the listener's class.
 */
package com.syrator.garylianglib.okhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.syrator.garylianglib.okhttp.common.listener.ProgressListener;
import com.syrator.garylianglib.okhttp.common.listener.ResponseListener;
import com.syrator.garylianglib.okhttp.config.NetConfig;
import com.syrator.garylianglib.okhttp.internal.request.SingleFileRequest;
import com.syrator.garylianglib.util.L;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * File upload client: a multipart POST of one file (form field "file") with progress.
 */
public class NetClient {
    private static final NetClient INSTANCE = new NetClient();
    /**
     * All listener calls go through this handler, so callers can touch views from them.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OkHttpClient client;
    /**
     * Used until initSDK runs, so config is never null when the upload checks isLog.
     */
    private NetConfig config = new NetConfig.Builder().builder();

    public static NetClient getInstance() {
        return INSTANCE;
    }

    public void initSDK(Context context, NetConfig config) {
        this.config = config;
        // Replaces any earlier client. The 10-minute write timeout bounds each write during a
        // large upload.
        this.client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.MINUTES)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Only used when initSDK was never called.
     */
    private OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /**
     * Uploads filePath to url with the given headers. The reply JSON is parsed into the listener's
     * type argument. Returns the handle for cancelRequests.
     */
    public <T> SingleFileRequest executeSingleFileRequest(String url, String filePath, Map<String, String> headers,
                                                          ProgressListener progressListener, ResponseListener<T> listener) {
        File file = new File(filePath);
        // The file is read when the body is written, not here, so its size and content are taken
        // at send time.
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), new ProgressBody(fileBody, progressListener))
                .build();
        Request.Builder builder = new Request.Builder().url(url).post(body);
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getValue() != null) {
                    // header replaces an earlier value with the same name, and null values are
                    // left out.
                    builder.header(e.getKey(), e.getValue());
                }
            }
        }
        Request request = builder.build();
        if (config.isLog()) {
            L.d("NetClient", "upload " + filePath + " -> " + url);
        }
        Call call = client().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A cancelled call reports nothing, so a screen that cancels on leaving gets no
                // error callback.
                if (!call.isCanceled()) {
                    mainHandler.post(() -> listener.error(e));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The whole body is read as text before checking the status, so a failure
                    // message can include it.
                    String text = response.body() == null ? "" : response.body().string();
                    if (!response.isSuccessful()) {
                        // A non-2xx status takes the same error path as a parse failure, with the
                        // code and body in the message.
                        throw new IOException("HTTP " + response.code() + " " + text);
                    }
                    T result = new Gson().fromJson(text, responseType(listener));
                    mainHandler.post(() -> listener.success(result));
                } catch (Exception e) {
                    mainHandler.post(() -> listener.error(e));
                } finally {
                    // The response is closed in finally so its connection is released on success
                    // and on error alike.
                    response.close();
                }
            }
        });
        return new SingleFileRequest(call);
    }

    public void cancelRequests(SingleFileRequest request) {
        if (request != null) {
            request.cancel();
        }
    }

    /**
     * Finds the type argument only when the listener's own class names ResponseListener directly.
     * For example, an anonymous new ResponseListener<UploadDto>() {} yields UploadDto. A listener
     * that gets ResponseListener only through a superclass falls back to String.class.
     */
    private static Type responseType(ResponseListener<?> listener) {
        for (Type t : listener.getClass().getGenericInterfaces()) {
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == ResponseListener.class) {
                return ((ParameterizedType) t).getActualTypeArguments()[0];
            }
        }
        return String.class;
    }

    /** Counts the bytes written and reports the percentage on the main thread. */
    private class ProgressBody extends RequestBody {
        private final RequestBody delegate;
        private final ProgressListener progressListener;
        /**
         * Starting at -1 makes the first report, 0%, pass the change check.
         */
        private int lastPercent = -1;

        ProgressBody(RequestBody delegate, ProgressListener progressListener) {
            this.delegate = delegate;
            this.progressListener = progressListener;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // When the length is unknown (-1) or 0, every report is 0.
            final long total = contentLength();
            Sink counting = new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    // For example, 500000 of 2000000 bytes gives 25. Multiplying before dividing
                    // keeps whole percents from truncating to 0.
                    int percent = total > 0 ? (int) (written * 100 / total) : 0;
                    // Reporting only on change limits main-thread posts to one per whole percent,
                    // at most 101.
                    if (percent != lastPercent && progressListener != null) {
                        lastPercent = percent;
                        mainHandler.post(() -> progressListener.onProgress(percent));
                    }
                }
            };
            // The buffered sink feeds the counting sink, and the flush pushes its last bytes
            // through before writeTo returns, so the final count reaches the total.
            BufferedSink buffered = Okio.buffer(counting);
            delegate.writeTo(buffered);
            buffered.flush();
        }
    }
}
