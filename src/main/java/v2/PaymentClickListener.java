package v2;

import android.view.View;
import com.caltato.PaymentActivity;

/** The payment screen's buttons: 0 buys the yearly subscription, 1 the monthly one. */
public final class PaymentClickListener implements View.OnClickListener {
    private final PaymentActivity activity;
    private final int kind;

    public PaymentClickListener(PaymentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.subscription.buy(kind == 0 ? "exyuyearly" : "exyumonthly");
    }
}
