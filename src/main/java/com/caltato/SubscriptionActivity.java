/*
 * Builds the screen that offers a free version and a premium version, using the same
 * PaymentBinding type as the payment screen. It checks each required child view in order, throws
 * an error naming the first one missing, and then sets the binding as the content view. At each
 * point guarded by the same literal check, it creates a SubscriptionManager and shows, labels and
 * wires the premium button and its description; when the check fails those two views are hidden.
 * The free button is labelled and wired on every successful creation, and onDestroy closes the
 * billing connection under the same literal check.
 */
package com.caltato;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import state.AppContainer;

import com.android.billingclient.api.BillingClient;

import androidx.appcompat.app.AppCompatActivity;

import m7.ViewBinder;


import u0.ResultCallback;

import v2.ObserverAdapter;
import v2.SubscriptionClickListener;

import x2.PaymentBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import z2.AppServices;
import z2.BillingHolder;
import z2.SubscriptionManager;

import ua.BillingController;

public final class SubscriptionActivity extends AppCompatActivity {
   public static final int defaultIndex = 0;
   /**
    * Assigned in onCreate after every lookup succeeds; each later use throws an
    * uninitialized-property error if it is null.
    */
   public PaymentBinding binding;
   /**
    * Set only inside the literal check in onCreate, and read in onDestroy under the same check.
    */
   public SubscriptionManager subscription;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View view = this.getLayoutInflater().inflate(com.dorvino.exyuradio.R.layout.activity_subscription, null, false);
      // Tracks which view is being looked up so a missing one can be reported
      int missingId = com.dorvino.exyuradio.R.id.btnBesplatnaVerzija;
      // missingId tracks the lookup in progress, so a missing view is reported by its own ID at
      // the end.
      Button freeButton = (Button) ViewBinder.findChildViewById(view, com.dorvino.exyuradio.R.id.btnBesplatnaVerzija);
      if (freeButton != null) {
         missingId = com.dorvino.exyuradio.R.id.btnPremiumVerzija;
         Button premiumButton = (Button) ViewBinder.findChildViewById(view, com.dorvino.exyuradio.R.id.btnPremiumVerzija);
         if (premiumButton != null) {
            missingId = com.dorvino.exyuradio.R.id.imageView;
            // The image and the two notice texts are only checked for presence, not kept.
            if ((ImageView) ViewBinder.findChildViewById(view, com.dorvino.exyuradio.R.id.imageView) != null) {
               missingId = com.dorvino.exyuradio.R.id.txtObavestenje2;
               if ((TextView) ViewBinder.findChildViewById(view, com.dorvino.exyuradio.R.id.txtObavestenje2) != null) {
                  missingId = com.dorvino.exyuradio.R.id.txtObavestenje3;
                  if ((TextView) ViewBinder.findChildViewById(view, com.dorvino.exyuradio.R.id.txtObavestenje3) != null) {
                     missingId = com.dorvino.exyuradio.R.id.txtOpisBesplatnaVerzija;
                     TextView freeDescription = (TextView) ViewBinder.findChildViewById(view, com.dorvino.exyuradio.R.id.txtOpisBesplatnaVerzija);
                     if (freeDescription != null) {
                        missingId = com.dorvino.exyuradio.R.id.txtOpisPremiumVerzija;
                        TextView premiumDescription = (TextView) ViewBinder.findChildViewById(view, com.dorvino.exyuradio.R.id.txtOpisPremiumVerzija);
                        if (premiumDescription != null) {
                           ConstraintLayout root = (ConstraintLayout) view;
                           // The free views fill the first button and description slots, and the
                           // premium views fill the second. The trailing 1 differs from the 0 that
                           // PaymentActivity passes.
                           this.binding = new PaymentBinding(root, freeButton, premiumButton, freeDescription, premiumDescription, 1);
                           Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                           this.setContentView(root);
                           // Both arguments are fixed literals, so the result is the same on every
                           // run: "playStoreFull" contains "playStore", which makes it true. The
                           // identical test guards the premium views below and the teardown in
                           // onDestroy, so all three agree.
                           if (StringsKt.contains("playStoreFull", "playStore", false)) {
                              this.subscription = new SubscriptionManager(this);
                           }

                           BillingHolder billingHolder = AppContainer.getBillingHolder();
                           ResultCallback callback = new ResultCallback(2, this);
                           ObserverAdapter observer = new ObserverAdapter(2, callback);
                           // The observer wraps a ResultCallback holding this activity and is
                           // registered with this activity as owner.
                           billingHolder.billingState.observe(this, observer);
                           if (StringsKt.contains("playStoreFull", "playStore", false)) {
                              PaymentBinding current = this.binding;
                              if (current == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              }

                              current.secondButton.setText(AppServices.getInstance().getString("dugme_premium_verzija"));
                              current = this.binding;
                              if (current == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              }

                              // The premium button gets index 0 here and the free button gets
                              // index 1 below, the reverse of their order in the binding.
                              current.secondButton.setOnClickListener(new SubscriptionClickListener(this, 0));
                              current = this.binding;
                              if (current == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              }

                              current.secondDescription.setText(AppServices.getInstance().getString("ispod_premium_dugme"));
                              current = this.binding;
                              if (current == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              }

                              // 0 is View.VISIBLE. The other branch uses 8, View.GONE, which hides
                              // the views and also frees their layout space.
                              current.secondButton.setVisibility(0);
                              current = this.binding;
                              if (current == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              }

                              current.secondDescription.setVisibility(0);
                           } else {
                              PaymentBinding current = this.binding;
                              if (current == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              }

                              current.secondButton.setVisibility(8);
                              current = this.binding;
                              if (current == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              }

                              current.secondDescription.setVisibility(8);
                           }

                           PaymentBinding current = this.binding;
                           if (current == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           }

                           current.firstButton.setText(AppServices.getInstance().getString("dugme_besplatna_verzija"));
                           current = this.binding;
                           if (current == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           }

                           // Set after the premium branch, so the free button is wired whichever
                           // branch ran.
                           current.firstButton.setOnClickListener(new SubscriptionClickListener(this, 1));
                           current = this.binding;
                           if (current == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           }

                           current.firstDescription.setText(AppServices.getInstance().getString("ispod_besplatnog_dugme"));
                           return;
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null; the message names the resource that was missing.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Uses the same literal test as onCreate, so subscription is read only on the path where
      // onCreate created it.
      if (StringsKt.contains("playStoreFull", "playStore", false)) {
         SubscriptionManager manager = this.subscription;
         if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscription");
            throw null;
         }

         BillingController controller = (BillingController) manager.billingController;
         BillingClient client = controller.billingClient;
         // endConnection is called only when a client exists and reports ready.
         if (client != null && client.isReady()) {
            controller.billingClient.endConnection();
         }
      }
   }
}
