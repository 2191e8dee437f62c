// Stand-in for Crashlytics (com.crashlytics.android.Crashlytics, obfuscated com.b.a.a_2), which no registry serves:
// the crash-report kit handed to Fabric; it reports nothing.
package com.b.a;

public class a_2 {
}
