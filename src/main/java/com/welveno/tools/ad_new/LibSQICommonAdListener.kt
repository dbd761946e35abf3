/*
 * Declares LibSQICommonAdListener, an interface with no members.
 */
package com.welveno.tools.ad_new

interface LibSQICommonAdListener
