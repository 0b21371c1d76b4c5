package model;

import java.util.List;

/**
 * The items an ObjectPool is sized for.
 */
public class Config {
    /**
     * Stored as given, not copied, so later changes to the list show through here.
     */
    public final List<?> items;

    public Config(List<?> items) {
        this.items = items;
    }
}
