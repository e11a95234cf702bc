package wa;

import java.util.ArrayList;

/** One offer of a product, with its prices. */
public final class ProductOffer {
    public final String productId;
    public final ArrayList<PriceInfo> prices;

    public ProductOffer(String productId, ArrayList<PriceInfo> prices) {
        this.productId = productId;
        this.prices = prices;
    }
}
