package com.app.timelesstoday.utils;

/**
 * A dotted version such as "1.9.12". Missing parts count as 0.
 */
public class Version {
    private final int[] parts;

    public Version(String version) {
        String[] items = version.split("\\.");
        parts = new int[items.length];
        for (int i = 0; i < items.length; i++) {
            parts[i] = Integer.parseInt(items[i].trim());
        }
    }

    /**
     * Compares the major and minor parts only: -1 when this version is older, 1 when newer and 0
     * when both agree, whatever the later parts.
     */
    public int compareMinorVersionTo(Version other) {
        for (int i = 0; i < 2; i++) {
            int mine = part(i);
            int theirs = other.part(i);
            if (mine < theirs) {
                return -1;
            }
            if (mine > theirs) {
                return 1;
            }
        }
        return 0;
    }

    private int part(int index) {
        return index < parts.length ? parts[index] : 0;
    }
}
