package z2;

import java.util.ArrayList;
import wa.ProductGroup;

/** The products the store offers, as the billing client last reported them. */
public final class ProductList {
    public static final ArrayList<ProductGroup> products = new ArrayList<>();

    private ProductList() {
    }
}
