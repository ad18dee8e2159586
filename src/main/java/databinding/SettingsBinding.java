/*
 * Mutable holder of the settings tab's views, all typed as plain View; each field stays null until
 * it is assigned.
 */
package databinding;

import android.view.View;

/**
 * Views of the settings tab, filled in by SettingsFragment after its lookups succeed.
 */
public final class SettingsBinding {
    public View adView;
    public View versionText;
    public View infoLayout;
    public View fullLayout;
    public View pushImage;
    public View playLayout;
    public View goLayout;
    public View pushLayout;
}
