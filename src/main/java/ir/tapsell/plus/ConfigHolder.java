package ir.tapsell.plus;

/**
 * Holds one Incomplete state fixed at construction. The constructor does not check it for null.
 */
public final class ConfigHolder {
    public final kotlinx.coroutines.Incomplete model;

    public ConfigHolder(kotlinx.coroutines.Incomplete configModel) {
       this.model = configModel;
    }
}
