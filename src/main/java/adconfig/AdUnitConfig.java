package adconfig;

/**
 * One configured ad unit: the key the app knows it by and the unit id.
 */
public class AdUnitConfig {

    public String key;
    public String adUnitId = "";
}
