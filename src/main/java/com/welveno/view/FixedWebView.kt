package com.welveno.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class FixedWebView : WebView {
    // Hands the given context to WebView unchanged
    companion object {
        private inline fun identity(context: Context) : Context = identityImpl(context)
        private fun identityImpl(context: Context): Context {
            return context
        }
    }
    /**
     * Every constructor routes the context through identity, so WebView receives exactly the
     * context the caller passed.
     */
    constructor(context: Context) : super(identity(context))

    constructor(context: Context, attrs: AttributeSet) : super(identity(context), attrs)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(identity(context), attrs, defStyleAttr)
}
