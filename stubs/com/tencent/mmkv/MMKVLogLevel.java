/*
 * Stand-in for MMKV's log level enum (com.tencent:mmkv); the SharedPreferences-backed stand-in
 * logs nothing.
 */
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone
}
