package u0;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;
import com.caltato.GlavniActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import z2.AppServices;
import z2.BillingHolder;

/**
 * What the payment (1) and subscription (2) screens do with a billing state: a held subscription
 * opens the main screen; on the payment screen a store that can't be reached is reported.
 */
public final class ResultCallback implements Function1<Integer, Unit> {
    private final int kind;
    private final Activity activity;

    public ResultCallback(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer state) {
        if (state == null) return Unit.INSTANCE;
        if (state == BillingHolder.PURCHASED) {
            activity.startActivity(new Intent(activity, GlavniActivity.class));
            activity.finish();
        } else if (state == BillingHolder.UNAVAILABLE && kind == 1) {
            Toast.makeText(activity, AppServices.getInstance().getString("kupovina_nije_dostupna"), Toast.LENGTH_LONG).show();
        }
        return Unit.INSTANCE;
    }
}
