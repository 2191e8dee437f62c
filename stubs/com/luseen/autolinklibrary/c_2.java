// Stand-in for AutoLinkTextView (com.luseen.autolinklibrary) AutoLinkOnClickListener under its obfuscated name c_2,
// which no registry serves: onAutoLinkTextClick as a(b_2, text).
package com.luseen.autolinklibrary;

public interface c_2 {
    void a(b_2 autoLinkMode, String matchedText);
}
