/*
 * Holds a static map that pairs one layout key with an integer, filled once when the class loads.
 */
package app.layoutids;

import java.util.HashMap;

abstract public class LayoutIds {
public static final HashMap LAYOUT_IDS = new HashMap(1);
static {
LAYOUT_IDS.put("layout/layout_common_no_data_0", 2131493342);
}
}
