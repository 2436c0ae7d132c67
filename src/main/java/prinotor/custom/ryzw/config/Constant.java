/*
 * Holds the app's fixed identifier strings and the loopback address and port that the embedded
 * server and the WebView share.
 */
package prinotor.custom.ryzw.config;

public class Constant {
    public final static String CODE_APP_ID = "YOUR_APP_ID";
    public final static String CODE_FLASH_ID = "YOUR_FLASH_ID";
    public final static String CODE_AD_FORWARD = "YOUR_AD_FORWARD_ID";
    public final static String CODE_AD_BANNER = "YOUR_AD_BANNER_ID";
    public final static String CODE_AD_EXPRESS = "YOUR_AD_EXPRESS_ID";
    //本地服务器
    public static int BASE_PORT = 8080;

    /**
     * The WebView reaches the server through the loopback address, which stays on the same device.
     */
    public final static String GAME_ADRESS = "127.0.0.1";
}
