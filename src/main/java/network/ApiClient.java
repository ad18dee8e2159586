/*
 * Builds one shared Retrofit instance when the class is first loaded. The base URL comes from the
 * application's string resources, JSON bodies are converted with Gson, and every callback is
 * posted to the main looper.
 */
package network;

import android.os.Handler;
import android.os.Looper;

import com.elnovo.R;
import com.unity3d.services.core.properties.ClientProperties;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The server's base URL is the api_base_url setting. Callbacks run on the main thread, as on a
 * device.
 */
public final class ApiClient {
    public static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(ClientProperties.getApplication().getString(R.string.api_base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
            .build();
}
