/*
 * Static, non-final settings, so code can reassign them at run time; requests are built by
 * appending a resource name such as "search" or "playlistItems" to baseUrl.
 */
package com.galvimex.allsongsofsalmankhan.util;

/**
 * YouTube endpoints and keys. baseUrl is the Data API root and ends in "/", so a resource name is
 * appended. apiKey is sent with Data API requests; developerKey initializes the player.
 */
public class ApiConfig {

    public static String baseUrl = "https://www.googleapis.com/youtube/v3/";

    public static String apiKey = "YOUR_YOUTUBE_API_KEY";

    public static String developerKey = "YOUR_YOUTUBE_DEVELOPER_KEY";

}
