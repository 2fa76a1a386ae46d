// Stand-in for the unserved bottom-bar library: decides which tabs only act when clicked. For
// such a tab the select listener still hears the click, but the bar keeps its current selection
// (for tabs that open a popup instead of a screen).
package com.roughike.bottombar;

public interface ConsumeFocusInterceptor {

    boolean shouldConsumeFocus(int tabId);
}
