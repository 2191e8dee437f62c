// Stand-in for AutoLinkTextView (com.luseen.autolinklibrary) AutoLinkMode, which no registry serves:
// the kinds of text that become tappable links.
package com.luseen.autolinklibrary;

public enum AutoLinkMode {
    MODE_HASHTAG, MODE_MENTION, MODE_URL, MODE_PHONE, MODE_EMAIL, MODE_CUSTOM
}
