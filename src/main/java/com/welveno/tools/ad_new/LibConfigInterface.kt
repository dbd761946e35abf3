/*
 * Declares an empty interface, which InitCallback implements.
 */
package com.welveno.tools.ad_new

interface LibConfigInterface
