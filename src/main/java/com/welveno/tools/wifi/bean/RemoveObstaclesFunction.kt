package com.welveno.tools.wifi.bean

/** The troubleshooting topics of RemoveObstaclesActivity; function5..8 add a site speed test. */
enum class RemoveObstaclesFunction {
    /**
     * function9 has no matching questionN text in RemoveObstaclesConfig, which stops at question8.
     */
    function1, function2, function3, function4, function5, function6, function7, function8, function9
}
