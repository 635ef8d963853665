/*
 * Holds mutable static strings for the app name, developer contact and a key.
 */
package app.config;

public class AppConstants {
    public static String appName = "onebox";

    public static String developer = "jdoe";
    public static String contactEmail = "contact@mail.example";

    public static String key = "YOUR_KEY";
}
