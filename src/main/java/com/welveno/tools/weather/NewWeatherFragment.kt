/*
 * Shows a weather home screen that fills today and next-day text, icons and air-quality badges
 * each time the view model publishes weather data. It loads data for a default coordinate first
 * and again once the device location arrives. Tapping the rain notice builds a spoken forecast
 * sentence; unchanged text replays the saved mp3, and new text is sent to the view model, whose
 * base64 audio reply is written to that mp3 and played. Playback mixes a bundled background track
 * with the forecast in a SoundPool. The view model's play-status flag decides whether a tap starts
 * or stops playback, and a delayed runnable clears it when the forecast ends.
 */
package com.welveno.tools.weather

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.media.SoundPool
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.airbnb.lottie.LottieAnimationView
import com.welveno.tools.R
import com.welveno.tools.amap.LibLocationUtil
import com.welveno.tools.base.BaseFragment
import com.welveno.tools.model.WeatherHomeBean
import com.welveno.tools.util.FileUtil
import com.welveno.tools.util.LibDialogHelper
import com.welveno.tools.util.LoadingUtils
import com.welveno.tools.util.LogUtil
import com.welveno.tools.util.LottieResManager
import com.welveno.tools.util.Utils
import com.welveno.tools.util.clickDelay
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.fragment_new_weather.view.*
import unnamed.BASE64Decoder
import java.io.File
import java.io.FileOutputStream

class NewWeatherFragment : BaseFragment<NewWeatherViewModel>() {
    private lateinit var tvPosition: TextView


    /**
     * Main-looper handler used only to post stopAudioFun; playWeatherAudio clears it with
     * removeCallbacksAndMessages(null) when the user stops early, so a stale reset cannot fire
     * during a later playback.
     */
    private val handler = Handler(Looper.getMainLooper())


    // 背景音乐的id,播放、停止用
    private var weatherBgMusicId: Int? = null

    //天气预报播放音频id， 暂停、停止用
    private var weatherForecastId: Int? = null
    /**
     * One fixed file is reused for every forecast, so each new audio overwrites the last, and the
     * replay branch in playWeatherAudio relies on it still holding the audio for
     * mViewModel.mWeatherAudioText.
     */
    private val weatherForecastMp3Path =
        Utils.getApp().getExternalFilesDir("/Download/")?.path + "/audio/weatherforecast.mp3"


    // 默认的定位信息，定位成功后更新
    private var lon = "113"
    /**
     * Used by the first getHomeWeatherInfo call in loadData; requestAMapLocation overwrites both
     * with the located coordinates.
     */
    private var lat = "28"

    /**
     * Looked up again with findViewById before each use instead of cached once, so it follows the
     * current view.
     */
    private var ivAudio: LottieAnimationView? = null
    private var soundPool: SoundPool? = null

    /**
     * 由于SoundPool播放音频无时间回调，需要自行管理播放时间，并根据播放时间重置播放状态
     */
    @SuppressLint("Range")
    val stopAudioFun = Runnable {
        // Runs on the main thread after the forecast's duration; setting the status to false makes
        // the next tap start playback rather than stop it.
        ivAudio = view?.findViewById(R.id.must_audio_lottie)
        ivAudio?.cancelAnimation()
        ivAudio?.progress = 3f
        mViewModel.mWeatherForecastPlayStatus.value = false
    }

    companion object {
        /**
         * Arguments are an empty bundle; the fragment reads nothing from it.
         */
        fun newInstance(): NewWeatherFragment {
            val args = Bundle()
            val fragment = NewWeatherFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId() = R.layout.fragment_new_weather

    override fun initDataObserver() {
        // Each emission rewrites every bound view; view?. makes updates silent no-ops when the
        // view is gone.
        mViewModel.totalWeatherData.observe(this) {
            val weatherBean = it.weatherHomeBean
            val realtime = weatherBean.realtimeData

            view?.must_temperature_tv?.text = realtime.temperature

            val skyCodeDesc = WeatherStatusUtil.getWeatherByStatus(realtime.skycon)
            view?.must_desc_tv?.text = skyCodeDesc

            view?.must_quality_tv?.text = WeatherStatusUtil.getAirQualityDesc(realtime.aqiEnum)

            view?.must_weather_today_tv?.text = skyCodeDesc
            view?.must_weather_iv?.run {
                WeatherStatusUtil.setSafeWeatherIcon(this, realtime.skycon)
            }

            // Any speed not above zero shows the fixed calm-wind text; otherwise the number gets a
            // level suffix, e.g. 3 becomes "3级".
            val windSpeedDesc = if (!(weatherBean.realtimeData.windSpeed > 0)) {
                "微风"
            } else {
                weatherBean.realtimeData.windSpeed.toString() + "级"
            }
            view?.must_wind_tv?.text = realtime.windDirection
            view?.must_wind_level_tv?.text = windSpeedDesc

            // 湿度
            view?.must_wet_level_tv?.text = realtime.humidity

            // 天气信息提示

            if (realtime.alertShortTitle.isEmpty()) {
                // An empty alert title hides the notice line instead of leaving stale text
                // visible.
                view?.must_notice_tv?.visibility = View.GONE
            } else {
                view?.must_notice_tv?.visibility = View.VISIBLE
                view?.must_notice_tv?.text = realtime.alertShortTitle
            }

            // 简单描述
            if (TextUtils.isEmpty(realtime.skyconDescription)) {
                // The rain notice container is also the tap target for the spoken forecast, so
                // hiding it removes that action.
                view?.must_rain_notice_any?.visibility = View.GONE
            } else {
                view?.must_rain_notice_any?.visibility = View.VISIBLE
                view?.must_rain_status_tv?.text = realtime.skyconDescription
            }

            // 天气预报部分
            val weatherDailyBeans = weatherBean.weatherDailyList
            // Needs at least three daily entries: index 1 is shown as today and index 2 as the
            // next day, index 0 is not read. With two or fewer entries, nothing in this block
            // runs, including the click binding below.
            if (weatherDailyBeans.size > 2) {
                val wData = weatherDailyBeans[1]
                val weatherDataNext = weatherDailyBeans[2]


                var skyDesc = WeatherStatusUtil.getWeatherDescByNum(weatherDataNext.morningSkyconNum)
                val skyDescNext = WeatherStatusUtil.getWeatherDescByNum(weatherDataNext.afternoonSkyconNum)

                // Morning and afternoon descriptions are joined only when they differ, e.g. A and
                // B give "A转B", while A and A give just "A".
                if (skyDesc != skyDescNext) {
                    skyDesc += "转$skyDescNext"
                }
                // Equal bounds print one value, e.g. 20 and 20 give "20°C"; otherwise "18/25°C".
                val nowTempDesc = if (wData.minTemperature == wData.maxTemperature) {
                    wData.maxTemperature.toString() + "°C"
                } else {
                    "${wData.minTemperature}/${wData.maxTemperature}°C"
                }
                view?.must_temperature_section_tv?.text = nowTempDesc
                view?.must_weather_next_tv?.text = skyDesc


                val nextTempDesc =
                    if (weatherDataNext.minTemperature == weatherDataNext.maxTemperature) {
                        weatherDataNext.maxTemperature.toString() + "°C"
                    } else {
                        "${weatherDataNext.minTemperature}/${weatherDataNext.maxTemperature}°C"
                    }
                view?.must_temperature_next_tv?.text = nextTempDesc

                view?.must_quality_today_tv?.text = WeatherStatusUtil.getAirQualityDesc(wData.airQuality)
                view?.must_quality_next_tv?.text = WeatherStatusUtil.getAirQualityDesc(weatherDataNext.airQuality)
                view?.must_quality_today_tv?.setBackgroundResource(
                    WeatherStatusUtil.getDescBgColorId(wData.airQuality)
                )
                view?.must_quality_next_tv?.setBackgroundResource(
                    WeatherStatusUtil.getDescBgColorId(weatherDataNext.airQuality)
                )
                // Today's icon comes from the realtime sky code, not from the daily entry.
                view?.must_today_icon_iv?.run {
                    WeatherStatusUtil.setIconImageByStatus(this, realtime.skycon)
                }
                val ivImageEntity =
                    WeatherStatusUtil.getImageEntityByNum(weatherDataNext.morningSkyconNum)
                // The next-day icon follows the morning sky code only, even when the text shows a
                // change.
                view?.must_tor_icon_iv?.setImageResource(ivImageEntity.iconImageId)

                // The click handler captures this emission's weatherBean, so the spoken text uses
                // the data bound here.
                view?.must_rain_notice_any?.run {
                    clickDelay {
                        playWeatherAudio(weatherBean)
                    }
                }
            }
        }

        // Receives the base64 audio that text2audio produced for mWeatherAudioText.
        mViewModel.mWeatherForecastAudioBase64.observe(this) {

            ivAudio = view?.findViewById(R.id.must_audio_lottie)
            // Starts the looping play animation before decoding so the icon shows activity while
            // the file is written.
            ivAudio?.run {
                cancelAnimation()
                setAnimationFromUrl(LottieResManager.getUrlByName("weather_play_icon.json"))
                repeatCount = ValueAnimator.INFINITE
                playAnimation() // 开始动画
            }
            var fos: FileOutputStream? = null
            val file = weatherForecastMp3Path
            // If the file cannot be created, fos stays null, the write below is skipped, and
            // playback still runs on whatever file is already there.
            if (FileUtil.createOrExistsFile(file)) {
                fos = FileOutputStream(file)
            } else {
                LogUtil.e("create $file failed!")
            }
            val audioBytes = BASE64Decoder().decodeBuffer(it)

            // use closes the stream after writing, so the full file is on disk before
            // playWeatherForecastMp3 loads it.
            fos?.use { it.write(audioBytes) }

            playWeatherForecastMp3()
        }

    }

    /**
     * Toggles playback: while the status is true a tap stops everything, otherwise it builds the
     * forecast sentence and plays or requests its audio.
     */
    fun playWeatherAudio(weatherBean: WeatherHomeBean) {
        // 正在播放时停止
        if (mViewModel.mWeatherForecastPlayStatus.value == true) {
            mViewModel.mWeatherForecastPlayStatus.value = false
            weatherBgMusicId?.run {
                soundPool?.stop(this)
            }
            weatherForecastId?.run {
                soundPool?.stop(this)
            }
            //移除播报时长,
            handler.removeCallbacksAndMessages(null)
            ivAudio = view?.findViewById(R.id.must_audio_lottie)
            ivAudio?.cancelAnimation()
            ivAudio?.progress = 1f//播放为真，暂停为加载动画状态
        } else {
            // The status is set before the audio exists, so a second tap during loading takes the
            // stop branch.
            mViewModel.mWeatherForecastPlayStatus.value = true
            val weatherDailyBeans = weatherBean.weatherDailyList
            val realtime = weatherBean.realtimeData
            if (weatherDailyBeans.size > 2) {
                val wData = weatherDailyBeans[1]
                val weatherDataNext = weatherDailyBeans[2]

                val nowTempDesc = if (wData.minTemperature == wData.maxTemperature) {
                    wData.maxTemperature.toString() + "度"
                } else {
                    "${wData.minTemperature}到${wData.maxTemperature}度"
                }

                val nextTempDesc =
                    if (weatherDataNext.minTemperature == weatherDataNext.maxTemperature) {
                        weatherDataNext.maxTemperature.toString() + "度"
                    } else {
                        "${weatherDataNext.minTemperature}到${weatherDataNext.maxTemperature}度"
                    }
                var skyDesc =
                    WeatherStatusUtil.getWeatherDescByNum(weatherDataNext.morningSkyconNum)
                val skyDescNext =
                    WeatherStatusUtil.getWeatherDescByNum(weatherDataNext.afternoonSkyconNum)
                if (skyDesc != skyDescNext) {
                    skyDesc += "转$skyDescNext"
                }

                //今天的天气和温度
                var weatherForecast =
                    "${resources.getString(R.string.app_name)}，为您播报，今天天气${
                        WeatherStatusUtil.getWeatherByStatus(
                            realtime.skycon
                        )
                    }，温度" +
                            nowTempDesc
                weatherForecast += "，空气质量${
                    WeatherStatusUtil.getAirQualityDesc(
                        wData.airQuality
                    )
                }"
                //明天天气
                weatherForecast += "，明天天气，$skyDesc，温度$nextTempDesc"
                weatherForecast += "，空气质量${
                    WeatherStatusUtil.getAirQualityDesc(
                        weatherDataNext.airQuality
                    )
                }"

                // Identical text means the saved mp3 already matches, so no conversion request is
                // needed. Otherwise the text is stored first and the loading dialog stays up until
                // the audio observer plays the result, where the load listener closes it.
                if (mViewModel.mWeatherAudioText == weatherForecast) {
                    playWeatherForecastMp3()
                } else {
                    mViewModel.mWeatherAudioText = weatherForecast
                    LoadingUtils.showAudioLoadingDialog(requireContext())
                    mViewModel.text2audio(weatherForecast)
                }

            }
        }
    }




     //播放本地音频
    private fun playWeatherForecastMp3() {

        ivAudio = view?.findViewById(R.id.must_audio_lottie)
        ivAudio?.run {
            cancelAnimation()
            setAnimationFromUrl(LottieResManager.getUrlByName("weather_play_icon.json"))
            repeatCount = ValueAnimator.INFINITE
            playAnimation() // 开始动画
        }
        // todo 这个地方可以把加载音频的操作放到闪屏页或更新文件时，减少播放预报时的延时.
        soundPool?.release()
        soundPool = SoundPool.Builder().setMaxStreams(2).build()
        val weatherBgMusicPath = R.raw.weatherbeijingmusic
        // SoundPool.load returns sound ids at once but loads in the background; completion is
        // reported to the listener set below.
        val bgMusicSoundId = soundPool?.load(requireContext(), weatherBgMusicPath, 1)
        val forecastSoundId = soundPool?.load(weatherForecastMp3Path, 1)


        val file = File(weatherForecastMp3Path)
        if (!file.exists()) {
            return
        }
        // MediaPlayer is used only to read the forecast length in milliseconds, which becomes the
        // delay for stopAudioFun.
        val ms = MediaPlayer()
        ms.setDataSource(weatherForecastMp3Path)
        ms.prepare()
        val timeDuration = ms.duration.toLong()
        // Counts successful loads; both streams start together only when the count reaches exactly
        // 2.
        var audioSuccessLoadCount = 0
        soundPool?.setOnLoadCompleteListener { soundPool, _, status ->
            LoadingUtils.closeDialog()
            if (status == 0) {
                audioSuccessLoadCount++
                if (audioSuccessLoadCount == 2) {
                    bgMusicSoundId?.run {
                        // Background track at 0.6 volume, priority 1, loop 0 (plays once), normal
                        // rate; the forecast below plays at full volume.
                        weatherBgMusicId = soundPool.play(this, 0.6f, 0.6f, 1, 0, 1f)
                    }
                    forecastSoundId?.run {
                        weatherForecastId = soundPool.play(this, 1f, 1f, 1, 0, 1f)
                        // 启动定时器，修改播放状态
                        handler.postDelayed(stopAudioFun, timeDuration)
                    }
                }
            } else {
                // A failed load is never counted, so with one failure playback does not start and
                // the toast is shown instead.
                Toast.makeText(requireContext(), "播放失败，请重试", Toast.LENGTH_LONG).show()
            }
        }
    }


    private fun requestAMapLocation() {
        // On success, shows the city, stores the coordinates and fetches weather for them; the
        // failure callback does nothing, so the default coordinates remain.
        LibLocationUtil.requestAMapLocation(requireActivity(), { _, city, lon, lat ->
            tvPosition.text = city
            this.lon = lon
            this.lat = lat
            mViewModel.getHomeWeatherInfo(lon, lat)
        }, {
        })
    }

    override fun initView() {
        tvPosition = requireView().findViewById<TextView>(R.id.must_position_tv)
        // Makes the status bar transparent with light icons, and titleBar(tvPosition) lets
        // ImmersionBar offset that view so it clears the status bar.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).titleBar(tvPosition).init()
        initListener()
    }

    private fun initListener() {

    }

    override fun loadData() {
        // Fetches with the current coordinates right away so the screen fills before location
        // resolves.
        mViewModel.getHomeWeatherInfo(lon, lat)

        if (LibLocationUtil.isLocationPermission(requireActivity())) {
            requestAMapLocation()
        } else {

            // Location is requested only from the dialog's second callback; the first is empty.
            LibDialogHelper.showPerMissionLocationDialog(this@NewWeatherFragment, {}, {
                requestAMapLocation()
            })
        }

        // The ad feed is started only when the container exists in the current view.
        view?.must_ad_view_fl?.let {
            adStartFeed(it)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Closes any open loading dialog when the fragment is rebuilt from saved state.
        if (savedInstanceState != null) {
            LoadingUtils.closeDialog()
        }
    }

}
