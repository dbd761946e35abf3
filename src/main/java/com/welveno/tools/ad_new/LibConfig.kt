/*
 * Holds the global config set by init; reading it before init throws.
 */
package com.welveno.tools.ad_new

import android.app.Application

object LibConfig {
    lateinit var config: LibConfigInterface
        private set

    fun init(app: Application, config: LibConfigInterface) {
        this.config = config
    }
}
