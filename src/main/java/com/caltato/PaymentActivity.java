/*
 * Builds the subscription purchase screen. It inflates the payment layout, checks each required
 * child view in a fixed order, and throws an error naming the first one that is missing. Once
 * every view is found, it wraps them in a PaymentBinding, sets that as the content view, creates a
 * SubscriptionManager and registers an observer on the shared billing state. Button labels come
 * from AppServices strings, plus the formatted price of each matching subscription offer when
 * ProductList holds exactly two product groups. onDestroy reads the manager created here and
 * closes the billing client's connection if the client is ready.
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

import java.util.ArrayList;

import m7.ViewBinder;


import u0.ResultCallback;

import v2.ObserverAdapter;
import v2.PaymentClickListener;

import wa.PriceInfo;
import wa.ProductGroup;
import wa.ProductOffer;

import x2.PaymentBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import z2.AppServices;
import z2.BillingHolder;
import z2.ProductList;
import z2.SubscriptionManager;

import ua.BillingController;

public final class PaymentActivity extends AppCompatActivity {
   public static final int defaultIndex = 0;
   /**
    * Assigned in onCreate only after every lookup succeeds. Each later use reads it again and
    * throws an uninitialized-property error if it is still null.
    */
   public PaymentBinding binding;
   /**
    * Created in onCreate and read in onDestroy. If it is still null there, onDestroy throws
    * instead of closing the billing connection.
    */
   public SubscriptionManager subscription;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Inflated with no parent and attachToRoot false, so the layout's own root comes back and
      // can be cast to ConstraintLayout and passed to setContentView.
      View view = this.getLayoutInflater().inflate(com.dorvino.exyuradio.R.layout.activity_payment, null, false);
      // Tracks which view is being looked up so a missing one can be reported
      int missingId = com.dorvino.exyuradio.R.id.btnPaymentGodisnja;
      // missingId is updated before each lookup, so a failed lookup leaves it holding that view's
      // ID and the code drops through to the error at the end.
      Button yearlyButton = (Button) ViewBinder.findChildViewById(view, com.dorvino.exyuradio.R.id.btnPaymentGodisnja);
      if (yearlyButton != null) {
         missingId = com.dorvino.exyuradio.R.id.btnPaymentMesecna;
         Button monthlyButton = (Button) ViewBinder.findChildViewById(view, com.dorvino.exyuradio.R.id.btnPaymentMesecna);
         if (monthlyButton != null) {
            missingId = com.dorvino.exyuradio.R.id.imageView;
            // The image and the two notice texts are only checked for presence; they are not
            // passed to the binding.
            if ((ImageView) ViewBinder.findChildViewById(view, com.dorvino.exyuradio.R.id.imageView) != null) {
               missingId = com.dorvino.exyuradio.R.id.txtObavestenje2;
               if ((TextView) ViewBinder.findChildViewById(view, com.dorvino.exyuradio.R.id.txtObavestenje2) != null) {
                  missingId = com.dorvino.exyuradio.R.id.txtObavestenje3;
                  if ((TextView) ViewBinder.findChildViewById(view, com.dorvino.exyuradio.R.id.txtObavestenje3) != null) {
                     missingId = com.dorvino.exyuradio.R.id.txtPaymentGodisnjaOpis;
                     TextView yearlyDescription = (TextView) ViewBinder.findChildViewById(view, com.dorvino.exyuradio.R.id.txtPaymentGodisnjaOpis);
                     if (yearlyDescription != null) {
                        missingId = com.dorvino.exyuradio.R.id.txtPaymentMesecnaOpis;
                        TextView monthlyDescription = (TextView) ViewBinder.findChildViewById(view, com.dorvino.exyuradio.R.id.txtPaymentMesecnaOpis);
                        if (monthlyDescription != null) {
                           ConstraintLayout root = (ConstraintLayout) view;
                           // The trailing 0 is passed through to PaymentBinding as is;
                           // SubscriptionActivity builds the same binding type with 1.
                           this.binding = new PaymentBinding(root, yearlyButton, monthlyButton, yearlyDescription, monthlyDescription, 0);
                           Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                           this.setContentView(root);
                           // Created after the content view is set and before the observer is
                           // registered; onDestroy later reaches its billingController.
                           this.subscription = new SubscriptionManager(this);
                           BillingHolder billingHolder = AppContainer.getBillingHolder();
                           ResultCallback callback = new ResultCallback(1, this);
                           ObserverAdapter observer = new ObserverAdapter(1, callback);
                           // The observer wraps a ResultCallback that holds this activity, and is
                           // registered with this activity as owner.
                           billingHolder.billingState.observe(this, observer);
                           ArrayList products = ProductList.products;
                           // Prices are filled in only when ProductList holds exactly two groups.
                           // With any other count, including zero, the else branch sets the plain
                           // names without a price.
                           if (products.size() == 2) {
                              for (ProductGroup group : (ArrayList<ProductGroup>) products) {
                                 // Case-insensitive, so "SUBS" or "Subs" also match; groups of any
                                 // other type are skipped.
                                 if (StringsKt.equals(group.productType, "subs", true)) {
                                    ArrayList offers = group.offers;
                                    // A subscription group whose offers list is null is skipped
                                    // rather than failing.
                                    if (offers != null) {
                                       for (ProductOffer offer : (ArrayList<ProductOffer>) offers) {
                                          boolean isYearly = Intrinsics.areEqual(offer.productId, "exyuyearly");
                                          ArrayList prices = offer.prices;
                                          if (isYearly) {
                                             // Each price overwrites the button text, so if there
                                             // are several prices the last one stays. A name N and
                                             // price P give the text N, a line separator, then P.
                                             for (PriceInfo price : (ArrayList<PriceInfo>) prices) {
                                                PaymentBinding current = this.binding;
                                                if (current == null) {
                                                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                   // throwUninitializedPropertyAccessException always
                                                   // throws, so this throw null is never reached; it
                                                   // only ends the branch.
                                                   throw null;
                                                }

                                                String text = AppServices.getInstance().getString("ime_pretplate_godisnja") + System.lineSeparator() + price.formattedPrice;
                                                current.firstButton.setText(text);
                                             }
                                             // Skips the monthly test, because an offer whose ID
                                             // matched the yearly one cannot also match the
                                             // monthly one.
                                             continue;
                                          }

                                          // Offers whose productId matches neither ID leave both
                                          // buttons unchanged.
                                          if (Intrinsics.areEqual(offer.productId, "exyumonthly")) {
                                             for (PriceInfo price : (ArrayList<PriceInfo>) prices) {
                                                PaymentBinding current = this.binding;
                                                if (current == null) {
                                                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                   throw null;
                                                }

                                                String text = AppServices.getInstance().getString("ime_pretplate_mesecna") + System.lineSeparator() + price.formattedPrice;
                                                current.secondButton.setText(text);
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           } else {
                              PaymentBinding current = this.binding;
                              if (current == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              }

                              current.firstButton.setText(AppServices.getInstance().getString("ime_pretplate_godisnja"));
                              current = this.binding;
                              if (current == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              }

                              current.secondButton.setText(AppServices.getInstance().getString("ime_pretplate_mesecna"));
                           }

                           PaymentBinding current = this.binding;
                           if (current == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           }

                           // Each button gets a PaymentClickListener built with this activity and
                           // its own index: 0 for the first button, 1 for the second.
                           current.firstButton.setOnClickListener(new PaymentClickListener(this, 0));
                           current = this.binding;
                           if (current == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           }

                           current.firstDescription.setText(AppServices.getInstance().getString("opis_pretplate_godisnja"));
                           current = this.binding;
                           if (current == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           }

                           current.secondButton.setOnClickListener(new PaymentClickListener(this, 1));
                           current = this.binding;
                           if (current == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           }

                           current.secondDescription.setText(AppServices.getInstance().getString("opis_pretplate_godisnja"));
                           return;
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null. getResourceName turns the last ID tried into its
      // full resource name for the error message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onDestroy() {
      // The parent teardown runs first, then the billing connection is closed.
      super.onDestroy();
      SubscriptionManager manager = this.subscription;
      if (manager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("subscription");
         throw null;
      }

      // The cast requires billingController to hold a BillingController; any other type raises a
      // ClassCastException here.
      BillingController controller = (BillingController) manager.billingController;
      BillingClient client = controller.billingClient;
      // endConnection is called only when a client exists and reports ready; a null client or one
      // that is not ready is left alone.
      if (client != null && client.isReady()) {
         controller.billingClient.endConnection();
      }
   }
}
