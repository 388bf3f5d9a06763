// Stands in for Places' AutocompleteFilter (play-services-places): the app only names the type and passes null.
package com.google.android.gms.location.places;

public class AutocompleteFilter {
}
