/*
 * Performs a GET on a complete request URL and turns the JSON reply into a VideoPage. Callers read
 * the result list and errorMessage together: on success the list holds the page; on network
 * failure, malformed JSON or an API error object the list is empty and a message is set.
 * sourceType decides where each item's video id is read from.
 */
package com.galvimex.allsongsofsalmankhan.network;

import com.galvimex.allsongsofsalmankhan.model.VideoItem;
import com.galvimex.allsongsofsalmankhan.model.VideoPage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads one page of the YouTube Data API: playlistItems when the source type is "playlist", search
 * otherwise.
 */
public class VideoFetcher {

    /**
     * Null after a successful fetch, else the text to show.
     */
    public String errorMessage;
    private String sourceType;

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * A list whose first element is the VideoPage on success; empty when errorMessage is set.
     */
    public ArrayList fetch(String url) {
        ArrayList result = new ArrayList();
        // Cleared first so that a reused fetcher never reports a message left from an earlier
        // call.
        errorMessage = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            int code = connection.getResponseCode();
            // Codes of 400 and above are read from the error stream, so the API's JSON error body
            // can still be parsed. For example, a 403 reply whose error object has a message
            // yields that message, and one without a message yields "Error: HTTP 403".
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            JSONObject json = new JSONObject(HttpClient.readAll(in));
            if (json.has("error")) {
                errorMessage = json.getJSONObject("error").optString("message", "Error: HTTP " + code);
                return result;
            }
            VideoPage page = new VideoPage();
            // optString gives "" when the token is absent, which marks the last page.
            page.setNextPageToken(json.optString("nextPageToken"));
            // A missing items array, or an item without a snippet, throws JSONException, which
            // drops the whole page rather than just that item.
            JSONArray items = json.getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                JSONObject snippet = item.getJSONObject("snippet");
                // Search results carry the id at id.videoId; playlist items at
                // snippet.resourceId.videoId. Search results that are not videos have none.
                String videoId = "playlist".equalsIgnoreCase(sourceType)
                        ? snippet.getJSONObject("resourceId").optString("videoId")
                        : item.getJSONObject("id").optString("videoId");
                if (videoId.equals("")) {
                    continue;
                }
                VideoItem video = new VideoItem();
                video.setVideoId(videoId);
                video.setTitle(snippet.optString("title"));
                // Only the "default" size is read; without it thumbnailUrl stays null.
                JSONObject thumbnails = snippet.optJSONObject("thumbnails");
                if (thumbnails != null && thumbnails.optJSONObject("default") != null) {
                    video.setThumbnailUrl(thumbnails.getJSONObject("default").optString("url"));
                }
                page.getVideos().add(video);
            }
            result.add(page);
        } catch (IOException e) {
            errorMessage = "Error: Internet connection problem.";
        } catch (JSONException e) {
            errorMessage = "Error: unexpected answer from the server.";
        }
        return result;
    }
}
