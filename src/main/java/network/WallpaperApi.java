/*
 * Declares the wallpaper server's two GET calls, each parsing a JSON array into a list. The path
 * is inserted unescaped (encoded = true), so a prefix such as "data/" yields data/wallpapers.json.
 */
package network;

import com.elnovo.models.CategoryPOJO;
import com.elnovo.models.WallsPOJO;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The wallpaper server's two lists, both under the same path.
 */
public interface WallpaperApi {
    @GET("{path}wallpapers.json")
    Call<ArrayList<WallsPOJO>> getWallpapers(@Path(value = "path", encoded = true) String path);

    @GET("{path}categories.json")
    Call<ArrayList<CategoryPOJO>> getCategories(@Path(value = "path", encoded = true) String path);
}
