package network;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import utils.AppUtils;

/** Adds the app's package and, once the app config gave one, its token to every request. */
public final class AppInterceptor implements Interceptor {
    public final Context context;

    public AppInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any earlier header of the same name rather than adding a second.
        Request.Builder request = chain.request().newBuilder().header("package", context.getPackageName());
        String token = AppUtils.getPreferences(context).getString("token", null);
        // No token is stored until the init reply is saved, so the first requests go out without
        // it.
        if (token != null) {
            request.header("token", token);
        }
        return chain.proceed(request.build());
    }
}
