/*
 * Application subclass that stores itself in a static field and sets up libraries when the process
 * starts. getContext returns null until onCreate has run, and getRingtoneDir builds a path under
 * the app's external files directory.
 */
package animal.awejht.audio;

import android.app.Application;
import android.content.Context;

import animal.audio.ad.AdConfig;
import animal.app.audio.util.HttpInitializer;

import com.qmuiteam.qmui.arch.e_2;
import com.umeng.commonsdk.UMConfigure;

import androidx.multidex.MultiDex;

import g.c.a.j_2;

import org.litepal.LitePal;

public class App extends Application {

    private static App instance;

    public static App getContext() {
        return instance;
    }

    public String getRingtoneDir() {
        // The trailing slash lets callers append a file name directly, e.g. dir + "a.mp3".
        return getExternalFilesDir("ringtones").getPath() + "/";
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here, before onCreate, so classes in secondary dex files can be
        // loaded by the setup calls that follow.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        j_2.g(true);
        LitePal.initialize(this);
        e_2.d(this);

        HttpInitializer.init(this);
        UMConfigure.preInit(this, AdConfig.appId, getString(R.string.channel));
    }
}
