/*
 * Result of one VideoFetcher call: the fetcher sets the token and appends videos to the list
 * returned by getVideos(), which is the page's own list.
 */
package com.galvimex.allsongsofsalmankhan.model;

import java.util.ArrayList;

/**
 * One page of a video list. nextPageToken is "" on the last page.
 */
public class VideoPage {

    private String nextPageToken = "";
    private final ArrayList videos = new ArrayList();

    public String getNextPageToken() {
        return nextPageToken;
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public ArrayList getVideos() {
        return videos;
    }
}
