package x2;

import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The view binding of activity_payment (variant 0: yearly, monthly) and of activity_subscription
 * (variant 1: free, premium): two buttons, each with its description.
 */
public final class PaymentBinding {
    public final ConstraintLayout root;
    public final Button firstButton;
    public final Button secondButton;
    public final TextView firstDescription;
    public final TextView secondDescription;
    public final int variant;

    public PaymentBinding(ConstraintLayout root, Button firstButton, Button secondButton,
                          TextView firstDescription, TextView secondDescription, int variant) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstDescription = firstDescription;
        this.secondDescription = secondDescription;
        this.variant = variant;
    }
}
