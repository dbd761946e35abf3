package com.welveno.tools.ad_new

/** What the host app does for the tools screens; handed in through Tools.setProjectListener. */
interface ProjectInterface {
    fun toWithDrawActivity()

    /**
     * The three values go to the host as strings, without being parsed here.
     */
    fun updateUserGold(receivePoint: String, point: String, money: String)

    /** A new, unbound ad bridge of the host's; each tools screen binds one to itself. */
    fun newAdBridge(): LibAdBridgeInterface
}
