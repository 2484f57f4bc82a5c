package app.layout;

/**
 * Hands layout settings to a layouter.
 */
public class SettingsAdapter {
    private final LayoutSettings settings;

    public SettingsAdapter(LayoutSettings settings) {
        this.settings = settings;
    }

    public LayoutSettings getSettings() {
        return settings;
    }
}
