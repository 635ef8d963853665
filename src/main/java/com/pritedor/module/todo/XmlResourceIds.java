package com.pritedor.module.todo;

/**
 * Resource IDs for the XML files under the xml resource type, all in the 0x7f14 range.
 */
public final class XmlResourceIds {
    public static final int provider_paths = 0x7f140008;
    public static final int standalone_badge = 0x7f140009;
    public static final int standalone_badge_gravity_bottom_end = 0x7f14000a;
    public static final int standalone_badge_gravity_bottom_start = 0x7f14000b;
    public static final int standalone_badge_gravity_top_start = 0x7f14000c;
    /**
     * This is the preference screen that TomatoSettingsFragment inflates in onCreate.
     */
    public static final int todo_tomato_prefs = 0x7f14000d;
}
