package unnamed

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The one client of the wallpaper API; [apiService] below is another name for it. */
object ApiClient {
    /**
     * Built once on first use; lazy is synchronized by default. Every request passes through
     * ApiHost.
     */
    private val api: WallpaperApi by lazy {
        Retrofit.Builder()
            .baseUrl("https://wallpaper-api.example/")
            .client(OkHttpClient.Builder().addInterceptor(ApiHost).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(WallpaperApi::class.java)
    }

    fun getApiService(): WallpaperApi = api
}

/**
 * Each read returns the same single instance.
 */
val apiService: WallpaperApi get() = ApiClient.getApiService()
