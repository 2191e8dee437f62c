// Stand-in for AutoLinkTextView (com.luseen.autolinklibrary) AutoLinkOnClickListener, which no registry serves:
// told the mode and the text of a tapped link.
package com.luseen.autolinklibrary;

public interface AutoLinkOnClickListener {
    void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText);
}
