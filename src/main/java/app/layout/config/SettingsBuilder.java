/*
 * Mutable layout settings, where each value has a plain getter and setter with no checks, and
 * nothing changes unless a setter is called.
 */
package app.layout.config;

import app.layout.LayoutSettings;

/**
 * Layout settings set one by one.
 */
public class SettingsBuilder implements LayoutSettings {
    /**
     * Until they are set, compact, animated and autoFit are false and spacing is 0.0, Java's field
     * defaults.
     */
    private boolean compact;
    private double spacing;
    private boolean animated;
    private boolean autoFit;

    public boolean isCompact() {
        return compact;
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    public double getSpacing() {
        return spacing;
    }

    /**
     * Any double is stored as given, including negative values and NaN.
     */
    public void setSpacing(double spacing) {
        this.spacing = spacing;
    }

    public boolean isAnimated() {
        return animated;
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    public boolean isAutoFit() {
        return autoFit;
    }

    public void setAutoFit(boolean autoFit) {
        this.autoFit = autoFit;
    }
}
