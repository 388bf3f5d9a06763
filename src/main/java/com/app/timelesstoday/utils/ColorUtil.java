/*
 * Darkens or lightens a color by shifting its HSL lightness by a fixed number of percentage
 * points. The conversion goes through HSV using the platform Color conversions. Lightness is
 * clamped to the range [0, 1].
 */
package com.app.timelesstoday.utils;

import android.graphics.Color;

public class ColorUtil {

    /**
     * The percent is absolute, not relative: darkening a color with lightness 0.5 by 10 gives 0.4.
     */
    public static int darken(final int color, final int percent) {
        final float[] hsv = new float[3];
        // convert to hsv
        Color.colorToHSV(color, hsv);
        float[] hsl = hsv2hsl(hsv);
        // manipulate the light
        hsl[2] = hsl[2] - percent / 100f;

        if (hsl[2] < 0) {
            hsl[2] = 0;
        }

        // convert back to sRGB color
        return Color.HSVToColor(hsl2hsv(hsl));
    }

    /**
     * Derives V = l + s·min(l, 1 − l) and S = 2·that/V. For s = 1 and l = 0.5 this gives V = 1 and
     * S = 1. The zero guard covers black.
     */
    private static float[] hsl2hsv(float[] x) {
        float h = x[0];
        float s = x[1];
        float l = x[2];
        float _s, _l;
        s *= l < .5 ? l : 1 - l;
        _s = (l + s) == 0 ? 0 : 2 * s / (l + s);
        _l = l + s;
        return new float[]{h, _s, _l};
    }

    // hue-ranges [0, 360]
    // saturation and lightness range [0, 1]
    private static float[] hsv2hsl(float[] x) {
        float h = x[0];
        float s = x[1];
        float v = x[2];

        float s_, l;
        // l holds doubled lightness in [0, 2]. Saturation is divided only strictly inside that
        // range, which avoids dividing by zero for black and white. S = 1, V = 1 gives lightness
        // 0.5 and saturation 1.
        l = (2 - s) * v;
        s_ = s * v;
        if (l > 0 && l < 2) {
            s_ /= (l < 1) ? l : 2 - l;
        }
        l /= 2;
        if (s_ > 1) {
            s_ = 1;
        }
        return new float[]{h, s_, l};
    }

    /**
     * Mirror of darken, adding points and clamping at 1 instead of 0.
     */
    public static int lighten(int color, int percent) {
        final float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        float[] hsl = hsv2hsl(hsv);
        // manipulate the light
        hsl[2] = hsl[2] + percent / 100f;

        if (hsl[2] > 1) {
            hsl[2] = 1;
        }

        // convert back to sRGB color
        return Color.HSVToColor(hsl2hsv(hsl));
    }
}
