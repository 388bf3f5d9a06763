package com.app.timelesstoday;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Material's snackbar queue for tests: keeps the snackbar that the app showed last until it shows another. The queue
 * holds a waiting snackbar only weakly and the app keeps none, so a garbage collection before the current one had
 * gone dropped the next message (the current one is held by its shown view).
 */
@Implements(className = KeptSnackbars.MANAGER, isInAndroidSdk = false)
public class KeptSnackbars {

    static final String MANAGER = "com.google.android.material.snackbar.SnackbarManager";
    private static Object last;

    @RealObject
    private Object manager;

    @Implementation
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected void show(int duration, @ClassName(MANAGER + "$Callback") Object callback) throws ClassNotFoundException {
        last = callback;
        Shadow.directlyOn(manager, MANAGER, "show", ClassParameter.from(int.class, duration),
                new ClassParameter(Class.forName(MANAGER + "$Callback"), callback));
    }
}
