package ir.cafebazaar.poolakey.entity;

/**
 * Stand-in for the Poolakey billing library's SkuDetails (Poolakey is not served here): one product
 * as Payment.getInAppSkuDetails lists it.
 */
public class SkuDetails {
    private final String sku;
    private final String price;
    private final String title;
    private final String description;

    public SkuDetails(String sku, String price, String title, String description) {
        this.sku = sku;
        this.price = price;
        this.title = title;
        this.description = description;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
