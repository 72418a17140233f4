// Stand-in for Crashlytics, a crash-reporting service that no registry here serves: a plain kit
// that Fabric keeps and that reports nothing.
package com.crashlytics.android;

public class Crashlytics {
}
