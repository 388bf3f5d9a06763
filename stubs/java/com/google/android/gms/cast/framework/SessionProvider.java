// Stands in for Cast's SessionProvider, named by OptionsProvider only: the stand-in has Cast
// sessions alone.
package com.google.android.gms.cast.framework;

public abstract class SessionProvider {
}
