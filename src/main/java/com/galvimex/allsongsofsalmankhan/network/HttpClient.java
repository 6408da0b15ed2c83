/*
 * Synchronous form POST helper: request() encodes the pairs into a body, writes it, and returns
 * the reply through readAll(), which VideoFetcher also uses for its GET responses. Any status
 * other than 200 becomes an IOException, so callers see a single failure path.
 */
package com.galvimex.allsongsofsalmankhan.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Posts form-encoded pairs and returns the response body.
 */
public class HttpClient {

    /**
     * Throws IOException when the server can't be reached or answers with anything but 200.
     */
    public String request(String url, List<? extends NameValuePair> params) throws IOException {
        StringBuilder body = new StringBuilder();
        // Each name and value is URL-encoded as UTF-8, and pairs are joined by '&'. For example,
        // (regId, "a b") and (PackageName, "x.y") give "regId=a+b&PackageName=x.y". An empty list
        // sends an empty body.
        for (NameValuePair pair : params) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(pair.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Each timeout is 15 seconds, so a dead server ends in an IOException instead of
            // hanging the calling thread.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
            }
            return readAll(connection.getInputStream());
        } finally {
            // Runs both on success and when the status error is thrown.
            connection.disconnect();
        }
    }

    /** Reads the stream to its end as UTF-8 text and closes it. */
    public static String readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            // Decoding once at the end keeps multi-byte characters intact, even when one spans two
            // 4096-byte reads.
            return bytes.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
