package com.welveno.wallpaper.event

/** The account changed: login, logout or a new nickname. */
class LoginEvent
