/*
 * Reads the display metrics from the context's resources and converts pixel sizes to dp by
 * dividing by the screen density.
 */
package animal.audio.ad;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes for the ad slots, in pixels and in dp.
 */
public class ScreenUtils {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidthPx(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeightPx(Context context) {
        return metrics(context).heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        // For example, 1080 px at density 3.0 gives 360 dp.
        return getScreenWidthPx(context) / metrics(context).density;
    }

    /**
     * Converts whatever pixel height is passed in, not the screen height. For example, 450 px at
     * density 2.5 gives 180 dp.
     */
    public static float getExpressHeightDp(Context context, int heightPx) {
        return heightPx / metrics(context).density;
    }
}
