// Stand-in for AutoLinkTextView (com.luseen.autolinklibrary) AutoLinkMode under its obfuscated name b_2, which no
// registry serves; AutoLinkTextView maps its values onto AutoLinkMode by name.
package com.luseen.autolinklibrary;

public enum b_2 {
    MODE_HASHTAG, MODE_MENTION, MODE_URL, MODE_PHONE, MODE_EMAIL, MODE_CUSTOM
}
