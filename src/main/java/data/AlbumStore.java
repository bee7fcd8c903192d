/*
 * Reads albums through the static preferences holder, which must be set before the first read, as
 * App.onCreate does.
 */
package data;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import flc.ast.bean.MyAlbumBean;

import java.util.List;

/**
 * The saved albums: a JSON list under "key_album_list" in the app's preferences.
 */
public class AlbumStore {
    public static Preferences preferences;

    public static List<MyAlbumBean> getAlbums() {
        String json = preferences.sharedPreferences.getString("key_album_list", null);
        // A missing key yields null rather than an empty list, so callers must check for null.
        return json == null ? null : new Gson().fromJson(json, new TypeToken<List<MyAlbumBean>>() {
        }.getType());
    }

    public static class Preferences {
        public SharedPreferences sharedPreferences;

        public Preferences(SharedPreferences sharedPreferences) {
            this.sharedPreferences = sharedPreferences;
        }
    }
}
