package ir.tapsell.plus;

/**
 * Holds one ConfigModel fixed at construction. The constructor does not check it for null.
 */
public final class ConfigHolder {
    public final ConfigModel model;

    public ConfigHolder(ConfigModel configModel) {
       this.model = configModel;
    }
}
