package com.welveno.tools.model

/** What IpActivity looks up. */
enum class CheckEnum {
    /**
     * The only value, so a when over it needs no else branch.
     */
    PHONE
}
