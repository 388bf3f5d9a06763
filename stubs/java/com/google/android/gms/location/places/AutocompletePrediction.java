// Stands in for Places' AutocompletePrediction (play-services-places): a suggestion's text.
package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

public interface AutocompletePrediction {
    CharSequence getFullText(CharacterStyle matchStyle);
}
