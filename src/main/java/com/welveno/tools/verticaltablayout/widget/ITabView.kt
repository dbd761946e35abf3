package com.welveno.tools.verticaltablayout.widget

/** What a vertical tab shows: icon, badge and title (colours when selected and not). */
interface ITabView {
    class TabIcon

    class TabBadge

    class TabTitle(val selectedColor: Int, val normalColor: Int, val content: String) {
        class Builder {
            /**
             * Defaults: dark grey selected, lighter grey normal, empty content, unless set.
             */
            private var selectedColor = 0xFF333333.toInt()
            private var normalColor = 0xFF999999.toInt()
            private var content = ""

            /**
             * Both colours are set together; each setter returns the builder for chaining.
             */
            fun setTextColor(selected: Int, normal: Int) = apply { selectedColor = selected; normalColor = normal }

            fun setContent(content: String) = apply { this.content = content }

            fun build() = TabTitle(selectedColor, normalColor, content)
        }
    }
}
