/*
 * Gives the ad library's MMKV helper the local name SpStore.
 */
package unnamed

typealias SpStore = com.welveno.ad.util.MMKVUtil
