/*
 * Implements LibConfigInterface, which declares no members, adding none itself.
 */
package com.welveno.tools

import com.welveno.tools.ad_new.LibConfigInterface

class InitCallback : LibConfigInterface
