package adconfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad units CloseAppsApp configures at start.
 */
public class AdConfigStore {

    public static final AdConfigStore INSTANCE = new AdConfigStore();

    public List<AdUnitConfig> adUnits = new ArrayList<>();

    /**
     * The unit id configured under key, or "" when none is.
     */
    public String adUnitId(String key) {
        for (AdUnitConfig config : adUnits) {
            if (key.equals(config.key)) {
                return config.adUnitId;
            }
        }
        return "";
    }
}
