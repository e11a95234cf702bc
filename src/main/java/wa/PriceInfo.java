package wa;

/** One price of an offer, as the store formats it. */
public final class PriceInfo {
    public final String formattedPrice;

    public PriceInfo(String formattedPrice) {
        this.formattedPrice = formattedPrice;
    }
}
