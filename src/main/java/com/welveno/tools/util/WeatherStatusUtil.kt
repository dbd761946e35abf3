package com.welveno.tools.util

/** The weather pages' code-to-text/icon mapping, under the name the util package's callers use. */
typealias WeatherStatusUtil = com.welveno.tools.weather.WeatherStatusUtil
