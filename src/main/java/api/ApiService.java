package api;

import io.tools.models.api.BaseBody;
import io.tools.models.api.InitAppBody;
import io.tools.models.api.TargetModel;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** The backend's calls: the app config, the categories of servers, and reports (feedback too). */
public interface ApiService {
    /**
     * Paths are relative and resolve against ApiConfig's base URL.
     */
    @GET("init")
    Call<InitAppBody> init();

    @GET("categories")
    Call<List<TargetModel>> categories();

    /**
     * One endpoint serves both reports and feedback. The caller builds the body.
     */
    @POST("report")
    Call<BaseBody> send(@Body RequestBody body);
}
