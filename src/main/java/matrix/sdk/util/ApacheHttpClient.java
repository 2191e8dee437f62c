package matrix.sdk.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.UUID;

/**
 * ApiHttpClient over HttpURLConnection: GET sends the parameters in the query, POST as a form,
 * or as multipart/form-data when a parameter is a byte[].
 */
public class ApacheHttpClient extends ApiHttpClient {

    @Override
    protected byte[] execute(RequestBuilder request) throws IOException {
        String url = request.url;
        boolean multipart = false;
        for (Object v : request.params.values()) {
            multipart |= v instanceof byte[];
        }
        byte[] body = null;
        String contentType = null;
        if ("GET".equals(request.method)) {
            String query = formEncode(request.params);
            if (query.length() > 0) {
                url += (url.contains("?") ? "&" : "?") + query;
            }
        } else if (multipart) {
            String boundary = UUID.randomUUID().toString();
            contentType = "multipart/form-data; boundary=" + boundary;
            body = multipart(request.params, boundary);
        } else {
            contentType = "application/x-www-form-urlencoded";
            body = formEncode(request.params).getBytes("UTF-8");
        }

        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod(request.method);
        conn.setConnectTimeout(request.timeoutSeconds * 1000);
        conn.setReadTimeout(request.timeoutSeconds * 1000);
        for (Map.Entry<String, String> h : request.headers.entrySet()) {
            if (h.getValue() != null) {
                conn.setRequestProperty(h.getKey(), h.getValue());
            }
        }
        if (body != null) {
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", contentType);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
        }
        int code = conn.getResponseCode();
        if (code / 100 != 2) {
            conn.disconnect();
            throw new IOException("HTTP " + code + " " + url);
        }
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                bytes.write(buf, 0, n);
            }
            return bytes.toByteArray();
        } finally {
            conn.disconnect();
        }
    }

    private static String formEncode(Map<String, Object> params) throws IOException {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        return text.toString();
    }

    private static byte[] multipart(Map<String, Object> params, String boundary) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            out.write(("--" + boundary + "\r\n").getBytes("UTF-8"));
            if (e.getValue() instanceof byte[]) {
                out.write(("Content-Disposition: form-data; name=\"" + e.getKey() + "\"; filename=\"" + e.getKey()
                        + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                out.write((byte[]) e.getValue());
            } else {
                out.write(("Content-Disposition: form-data; name=\"" + e.getKey() + "\"\r\n\r\n" + e.getValue())
                        .getBytes("UTF-8"));
            }
            out.write("\r\n".getBytes("UTF-8"));
        }
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        return out.toByteArray();
    }
}
