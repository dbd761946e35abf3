/*
 * Shows a weather screen: a horizontal strip of daily summaries above a detail panel for the
 * chosen day, fed by NewWeatherViewModel. loadData first asks for home weather at the default
 * lon/lat, then again at the device position once a location arrives. Each totalWeatherData
 * emission rebuilds the strip and asks for the detail of day index 2; each detailLiveData emission
 * fills the text views and the future-weather line. Taps on the strip move the selection and ask
 * for that day's detail, so lon and lat are shared state read by every request.
 */
package com.welveno.tools.weather

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveno.tools.R
import com.welveno.tools.amap.LibLocationUtil
import com.welveno.tools.base.BaseFragment
import com.welveno.tools.model.WeatherDailyBeanV2
import com.welveno.tools.util.LibDialogHelper
import com.welveno.tools.util.TimeUtil
import com.welveno.tools.weather.WeatherStatusUtil.getAirQualityDesc
import com.welveno.tools.weather.WeatherStatusUtil.getImageEntityByNum
import com.welveno.tools.weather.WeatherStatusUtil.getWeatherDescByNum
import com.welveno.tools.weather.WeatherStatusUtil.getWindDescByNum
import com.gyf.immersionbar.ImmersionBar

class WeatherLineFragment : BaseFragment<NewWeatherViewModel>() {

    companion object {
        /**
         * Returns a fragment with an empty arguments Bundle; nothing is read back from it here.
         */
        fun newInstance(
        ): WeatherLineFragment {
            val fragment = WeatherLineFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_weather_line
    }

    private lateinit var llFuture: View
    private lateinit var recycleLineweather: RecyclerView
    private lateinit var tvPosition: TextView
    private lateinit var recycleDate: RecyclerView
    private lateinit var tvStatus: TextView
    private lateinit var tvTemperature: TextView
    private lateinit var ivWeatherIcon: ImageView
    private lateinit var tvAir: TextView
    private lateinit var tvAirStatus: TextView
    private lateinit var tvWind: TextView
    private lateinit var tvWindLevel: TextView
    private lateinit var tvWet: TextView
    private lateinit var tvLight: TextView
    private lateinit var tvPressure: TextView
    private lateinit var tvVisibility: TextView
    private lateinit var tvSun: TextView
    /**
     * Starts with an empty list; totalWeatherData replaces it through setNewInstance.
     */
    private val mRecent15Adapter: Recent15WeatherAdapter by lazy {
        Recent15WeatherAdapter(ArrayList())
    }

    /**
     * Fallback coordinates used for requests until the location callback overwrites them,
     * including detail requests triggered by a tap before a fix arrives.
     */
    private var lon: String = "113"
    private var lat: String = "28"

    private fun requestAMapLocation() {
        // Called only when permission is present or from the permission dialog's second callback;
        // the failure callback is empty, so the screen then keeps the fallback coordinates.
        LibLocationUtil.requestAMapLocation(
            requireActivity(),
            { code: String, city: String, longitude: String, latitude: String ->
                tvPosition.text = city
                this.lon = longitude
                this.lat = latitude
                // Reloads home weather for the real position, which fires totalWeatherData again
                // and rebuilds the strip.
                mViewModel.getHomeWeatherInfo(longitude, latitude)
            },
            { })
    }

    override fun initView() {
        // tvPosition is looked up before the others because ImmersionBar is given it as the title
        // bar.
        tvPosition = requireView().findViewById(R.id.must_position_tv)
        //沉浸式
        ImmersionBar.with(this)
            .titleBar(tvPosition)
            .init()
        recycleDate = requireView().findViewById(R.id.must_recycle_date_rv)
        tvStatus = requireView().findViewById(R.id.must_status_tv)
        tvTemperature = requireView().findViewById(R.id.must_temperature_tv)
        tvAirStatus = requireView().findViewById(R.id.must_air_status_tv)
        tvAir = requireView().findViewById(R.id.must_air_tv)
        tvWind = requireView().findViewById(R.id.must_wind_tv)
        tvWindLevel = requireView().findViewById(R.id.must_wind_level_tv)
        tvWet = requireView().findViewById(R.id.must_wet_tv)
        tvLight = requireView().findViewById(R.id.must_light_tv)
        tvPressure = requireView().findViewById(R.id.must_pressure_tv)
        tvVisibility = requireView().findViewById(R.id.must_visibility_tv)
        tvSun = requireView().findViewById(R.id.must_sun_tv)
        recycleLineweather =
            requireView().findViewById(R.id.must_recycle_line_weather_rv)
        ivWeatherIcon = requireView().findViewById(R.id.must_weather_icon_iv)
        llFuture = requireView().findViewById(R.id.must_ll_future_any)

        recycleDate.layoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        recycleDate.adapter = mRecent15Adapter
        // Clears every item's select flag and sets it only on the tapped index, so one item is
        // selected after each tap. The detail request sends position + 1, so tapping position 1
        // asks for 2, the same day loadData's first detail request uses.
        mRecent15Adapter.setOnItemClickListener { _, _, position ->
            var i = 0
            mRecent15Adapter.data.forEach {
                it.select = false
                if (position == i) {
                    it.select = true
                }
                i++
            }
            mRecent15Adapter.notifyDataSetChanged()
            mViewModel.getDailyWeatherDetail(
                lon,
                lat,
                position + 1
            )
        }

    }

    override fun initDataObserver() {
        mViewModel.totalWeatherData.observe(this) {
            var weatherDailyBeanV2 = WeatherDailyBeanV2()
            val weatherList = ArrayList<WeatherDailyBeanV2.ItemWeatherDailyBeanV2>()
            var i = 0
            // Copies only morningSkyconNum into each strip item; i counts the items so each one
            // can be checked against the day label.
            it.weatherHomeBean.weatherDailyList.forEach { weatherDailyBean ->
                var itemWeatherDailyBeanV2 = WeatherDailyBeanV2.ItemWeatherDailyBeanV2()
                itemWeatherDailyBeanV2.morningSkyconNum = weatherDailyBean.morningSkyconNum
                // Marks an item selected when TimeUtil's label for offset i - 1 equals 今天. For
                // example, i = 1 checks offset 0.
                if (TimeUtil.getDelayWeek(i - 1) == "今天") {
                    itemWeatherDailyBeanV2.select = true
                }

                weatherList.add(itemWeatherDailyBeanV2)
                i++
            }

            weatherDailyBeanV2.weatherDailyList = weatherList
            // Hands the built list to the view model before the adapter gets the same list
            // instance, so select flags changed on tap are seen by both.
            mViewModel.setWeatherDailyBeanV2(weatherDailyBeanV2)
            mRecent15Adapter.setNewInstance(weatherList)

            // Each home-weather result requests detail for day 2, matching the item picked by the
            // 今天 check when offset 0 gives that label.
            mViewModel.getDailyWeatherDetail(
                lon,
                lat,
                2
            )
        }

        mViewModel.detailLiveData.observe(this) { obj: WeatherDailyBeanV2.ItemWeatherDailyBeanV2 ->
            if (view != null) {
                tvStatus.text = getWeatherDescByNum(obj.morningSkyconNum)
                tvTemperature.text = obj.minTemperature.toString() + "~" + obj.maxTemperature + "°"
                val status: String =
                    getImageEntityByNum(obj.afternoonSkyconNum).getStatus()
                WeatherStatusUtil.setSafeWeatherIcon(ivWeatherIcon, status)
                tvAir.text = "空气质量： " + obj.airQualityNum
                tvAirStatus.text = getAirQualityDesc(obj.airQuality)
                tvWind.text = getWindDescByNum(obj.windDescNum)
                // Each value is compared through toString against "0". Both zero gives 微风. Max 3
                // with min 0 gives "3级". Min 2 with max 0 gives "2级". Min 2 with max 4 gives
                // "2~4级".
                if ("0" == obj.maxWind.toString() && "0" == obj.minWind.toString()) {
                    tvWindLevel.text = "微风"
                } else if ("0" == obj.maxWind.toString() && "0" != obj.minWind.toString()) {
                    tvWindLevel.text = obj.minWind.toString() + "级"
                } else if ("0" != obj.maxWind.toString() && "0" == obj.minWind.toString()) {
                    tvWindLevel.text = obj.maxWind.toString() + "级"
                } else {
                    tvWindLevel.text = obj.minWind.toString() + "~" + obj.maxWind + "级"
                }
                tvWet.text = obj.humidity.toString() + "%"
                tvLight.text = obj.ultraviolet
                tvPressure.text = obj.pressure.toString() + "hPa"
                tvVisibility.text = obj.visibility.toString() + "km"
                tvSun.text = obj.sunRise + "～" + obj.sunSet


                // A new adapter and layout manager are made on every emission. maxTop and minTop
                // are set before the adapter is attached.
                val futureWeatherAdapter = FutureWeatherLineAdapter(obj.futureWeatherList, false)
                val linearLayoutManager =
                    LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
                recycleLineweather.layoutManager = linearLayoutManager
                futureWeatherAdapter.setMaxTop(obj.maxTop)
                futureWeatherAdapter.setMinTop(obj.minTop)
                recycleLineweather.setAdapter(futureWeatherAdapter)

                // Hides the future section when the list is empty, so no empty line chart is
                // shown.
                if (obj.futureWeatherList.size > 0) {
                    llFuture.visibility = View.VISIBLE
                } else {
                    llFuture.visibility = View.GONE
                }

            }
        }
    }

    override fun loadData() {
        // Runs before any location is known, so the first data shown uses the fallback
        // coordinates.
        mViewModel.getHomeWeatherInfo(lon, lat)

        if (LibLocationUtil.isLocationPermission(requireActivity())) {
            requestAMapLocation()
        } else {
            // The first dialog callback does nothing; only the second one starts the location
            // request.
            LibDialogHelper.showPerMissionLocationDialog(this, {
            }, {
                requestAMapLocation()
            })
        }

        // Passes the ad container to adStartFeed only when the layout has fl_ad and the view
        // exists.
        view?.findViewById<FrameLayout>(R.id.fl_ad)?.let { adStartFeed(it) }
    }

}
