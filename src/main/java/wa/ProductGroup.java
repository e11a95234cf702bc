package wa;

import java.util.ArrayList;

/** A product the store offers ("subs" or "inapp") and its offers. */
public final class ProductGroup {
    public final String productType;
    public final ArrayList<ProductOffer> offers;

    public ProductGroup(String productType, ArrayList<ProductOffer> offers) {
        this.productType = productType;
        this.offers = offers;
    }
}
