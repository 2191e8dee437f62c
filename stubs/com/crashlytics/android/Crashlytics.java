// Stand-in for Crashlytics (com.crashlytics.android.Crashlytics), which no registry serves: the crash-report kit
// handed to Fabric; it reports nothing.
package com.crashlytics.android;

public class Crashlytics {
}
