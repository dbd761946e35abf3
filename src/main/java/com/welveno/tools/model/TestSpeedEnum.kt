package com.welveno.tools.model

/** The site groups TestSpeedLibActivity measures. */
enum class TestSpeedEnum {
    /**
     * Reordering constants changes their ordinal and the order values() returns.
     */
    SHOPPING, STREAM, VIDEO, GAME, TICKET, SEARCH, SECOND_NEWS, CLASS
}
