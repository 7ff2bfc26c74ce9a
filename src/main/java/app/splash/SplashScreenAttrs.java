/*
 * Holds splash-screen attribute resource ids as static ints, which are not final and so can be
 * reassigned at runtime.
 */
package app.splash;

public abstract class SplashScreenAttrs {
    public static int postSplashScreenTheme = 2130903700;
    public static int splashScreenIconSize = 2130903765;
    public static int windowSplashScreenAnimatedIcon = 2130903943;
    public static int windowSplashScreenAnimationDuration = 2130903944;
    public static int windowSplashScreenBackground = 2130903945;
    public static int windowSplashScreenIconBackgroundColor = 2130903946;
}
