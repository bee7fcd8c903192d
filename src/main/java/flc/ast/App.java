/*
 * Initializes the utility library and the album preferences holder at process start, before any
 * screen reads saved albums.
 */
package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import data.AlbumStore;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        AlbumStore.preferences = new AlbumStore.Preferences(getSharedPreferences("album", MODE_PRIVATE));
    }
}
