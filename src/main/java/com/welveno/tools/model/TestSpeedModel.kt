package com.welveno.tools.model

/** One site of a speed test: its icon, its name and the measured speed as shown. */
data class TestSpeedModel(val icon: Int, val name: String, var speed: String)
