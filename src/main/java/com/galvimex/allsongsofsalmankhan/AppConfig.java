/*
 * Static settings read elsewhere: TabsActivity uses the banner and interstitial ad unit ids, and
 * the rest are base addresses for images, the XML category service and push registration.
 * TabsActivity builds its feed URL by appending query parameters to xmlServiceUrl.
 */
package com.galvimex.allsongsofsalmankhan;

public class AppConfig {

    public static String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";

    public static String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    public static String categoryImageBaseUrl = "http://media.example/catalog/upload-images/";

    public static String videoImageBaseUrl = "http://media.example/catalog/upload-images/";

    public static String xmlServiceUrl = "http://media.example/catalog/web-service/xml-service.php";

    public static String pushRegisterUrl = "http://media.example/catalog/push/register.php";

    public static String pushUnregisterUrl = "http://media.example/catalog/push/unregister.php";

    public static String developerHost = "www.publisher.example";

    public static String developerSiteUrl = "http://www.publisher.example";

    public static String playStoreUrlPrefix = "https://play.google.com/store/apps/details?id=";

}
