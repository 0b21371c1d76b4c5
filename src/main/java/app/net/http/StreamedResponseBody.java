/*
 * Wraps an already-open source as an OkHttp response body. It reports the fixed length it was
 * given and a media type parsed from a string each time one is requested.
 */
package app.net.http;

import androidx.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

public final class StreamedResponseBody extends ResponseBody {
    @Nullable
    public final String mediaType;
    public final long length;
    public final BufferedSource bodySource;

    public StreamedResponseBody(@Nullable String mediaType, long length, BufferedSource bodySource) {
        this.mediaType = mediaType;
        this.length = length;
        this.bodySource = bodySource;
    }

    @Override
    public long contentLength() {
        return length;
    }

    @Nullable
    @Override
    public MediaType contentType() {
        // A null or malformed string gives no content type, because parse returns null instead of
        // throwing.
        return mediaType != null ? MediaType.Companion.parse(mediaType) : null;
    }

    @Override
    public BufferedSource source() {
        return bodySource;
    }
}
