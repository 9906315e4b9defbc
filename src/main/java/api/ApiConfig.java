package api;

import helpers.ContextHelper;

import io.tools.next.R;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Builds the backend service on the app's HTTP client, at the base URL the settings give. */
public final class ApiConfig {
    public static final MediaType mediaType = MediaType.get("application/json; charset=utf-8");
    // The client App builds, with its interceptor.
    public static OkHttpClient client;
    // Read from the api_base_url setting when not set.
    public static String baseUrl;
    private static ApiService service;
    private static String serviceUrl;

    /**
     * Synchronized so that concurrent first callers do not build two services.
     */
    public static synchronized ApiService getService() {
        if (baseUrl == null) {
            baseUrl = ContextHelper.context.getString(R.string.api_base_url);
        }
        // The service is rebuilt whenever baseUrl has changed since the last build, so a new URL
        // takes effect on the next call.
        if (service == null || !baseUrl.equals(serviceUrl)) {
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client != null ? client : new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
            serviceUrl = baseUrl;
        }
        return service;
    }
}
