/*
 * Builds the settings screen. It inflates the settings layout, checks each required child view in
 * a fixed order, and throws an error naming the first one missing. The views it keeps go into a
 * SettingsBinding that becomes the content view. Labels are then filled from AppServices strings,
 * and the two check boxes are set from stored boolean preferences, each defaulting to true. Click
 * listeners are attached to the back image, the three option rows and the save button. The save
 * listener receives the logo preference value as it was read during onCreate.
 */
package com.caltato;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AppCompatActivity;

import m7.ViewBinder;

import v2.SettingsClickListener;
import v2.SettingsSwitchListener;

import x2.SettingsBinding;

import kotlin.jvm.internal.Intrinsics;

import z2.AppPreferences;
import z2.AppServices;

public final class SettingsActivity extends AppCompatActivity {
   public static final int defaultIndex = 0;
   /**
    * Assigned in onCreate once all lookups succeed. Every later use checks it again and throws an
    * uninitialized-property error if it is null.
    */
   public SettingsBinding binding;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Inflated with no parent and attachToRoot false, so the returned view is the layout root,
      // later cast to ConstraintLayout.
      View view = this.getLayoutInflater().inflate(com.dorvino.exyuradio.R.layout.activity_settings, null, false);
      // Tracks which view is being looked up so a missing one can be reported
      int missingId = com.dorvino.exyuradio.R.id.btnSacuvaj;
      // missingId always holds the ID of the lookup in progress. When a lookup returns null, the
      // nested ifs fall through to the end, and the error message names exactly that view.
      Button saveButton = (Button) ViewBinder.findChildViewById(view, com.dorvino.exyuradio.R.id.btnSacuvaj);
      if (saveButton != null) {
         missingId = com.dorvino.exyuradio.R.id.checkBoxLogo;
         CheckBox logoCheckBox = (CheckBox) ViewBinder.findChildViewById(view, com.dorvino.exyuradio.R.id.checkBoxLogo);
         if (logoCheckBox != null) {
            missingId = com.dorvino.exyuradio.R.id.checkBoxVesti;
            CheckBox vestiCheckBox = (CheckBox) ViewBinder.findChildViewById(view, com.dorvino.exyuradio.R.id.checkBoxVesti);
            if (vestiCheckBox != null) {
               missingId = com.dorvino.exyuradio.R.id.imageView5;
               // imageView5 is only checked for presence and not kept; it is not an argument to
               // the binding.
               if ((ImageView) ViewBinder.findChildViewById(view, com.dorvino.exyuradio.R.id.imageView5) != null) {
                  missingId = com.dorvino.exyuradio.R.id.imgBack2;
                  ImageView backButton = (ImageView) ViewBinder.findChildViewById(view, com.dorvino.exyuradio.R.id.imgBack2);
                  if (backButton != null) {
                     missingId = com.dorvino.exyuradio.R.id.layJezikApp;
                     LinearLayout languageLayout = (LinearLayout) ViewBinder.findChildViewById(view, com.dorvino.exyuradio.R.id.layJezikApp);
                     if (languageLayout != null) {
                        missingId = com.dorvino.exyuradio.R.id.layLogoApp;
                        LinearLayout logoLayout = (LinearLayout) ViewBinder.findChildViewById(view, com.dorvino.exyuradio.R.id.layLogoApp);
                        if (logoLayout != null) {
                           missingId = com.dorvino.exyuradio.R.id.laySacuvaj;
                           // laySacuvaj is likewise only checked for presence and not stored.
                           if ((LinearLayout) ViewBinder.findChildViewById(view, com.dorvino.exyuradio.R.id.laySacuvaj) != null) {
                              missingId = com.dorvino.exyuradio.R.id.layVestiApp;
                              LinearLayout vestiLayout = (LinearLayout) ViewBinder.findChildViewById(view, com.dorvino.exyuradio.R.id.layVestiApp);
                              if (vestiLayout != null) {
                                 missingId = com.dorvino.exyuradio.R.id.txtJezikAppText;
                                 TextView languageText = (TextView) ViewBinder.findChildViewById(view, com.dorvino.exyuradio.R.id.txtJezikAppText);
                                 if (languageText != null) {
                                    missingId = com.dorvino.exyuradio.R.id.txtLogoAppText;
                                    TextView logoText = (TextView) ViewBinder.findChildViewById(view, com.dorvino.exyuradio.R.id.txtLogoAppText);
                                    if (logoText != null) {
                                       missingId = com.dorvino.exyuradio.R.id.txtLogoAppText1;
                                       TextView logoDescription = (TextView) ViewBinder.findChildViewById(view, com.dorvino.exyuradio.R.id.txtLogoAppText1);
                                       if (logoDescription != null) {
                                          missingId = com.dorvino.exyuradio.R.id.txtSettingsNaslov;
                                          TextView title = (TextView) ViewBinder.findChildViewById(view, com.dorvino.exyuradio.R.id.txtSettingsNaslov);
                                          if (title != null) {
                                             missingId = com.dorvino.exyuradio.R.id.txtVestiAppText;
                                             TextView vestiText = (TextView) ViewBinder.findChildViewById(view, com.dorvino.exyuradio.R.id.txtVestiAppText);
                                             if (vestiText != null) {
                                                missingId = com.dorvino.exyuradio.R.id.txtVestiAppText1;
                                                TextView vestiDescription = (TextView) ViewBinder.findChildViewById(view, com.dorvino.exyuradio.R.id.txtVestiAppText1);
                                                if (vestiDescription != null) {
                                                   missingId = com.dorvino.exyuradio.R.id.viewSeparator3;
                                                   // The separators and the top view are fetched as
                                                   // plain View, because only the reference is handed
                                                   // on to the binding.
                                                   View separator3 = ViewBinder.findChildViewById(view, com.dorvino.exyuradio.R.id.viewSeparator3);
                                                   if (separator3 != null) {
                                                      missingId = com.dorvino.exyuradio.R.id.viewSeparator4;
                                                      View separator4 = ViewBinder.findChildViewById(view, com.dorvino.exyuradio.R.id.viewSeparator4);
                                                      if (separator4 != null) {
                                                         missingId = com.dorvino.exyuradio.R.id.viewSeparator5;
                                                         View separator5 = ViewBinder.findChildViewById(view, com.dorvino.exyuradio.R.id.viewSeparator5);
                                                         if (separator5 != null) {
                                                            missingId = com.dorvino.exyuradio.R.id.viewTopSettings;
                                                            View topView = ViewBinder.findChildViewById(view, com.dorvino.exyuradio.R.id.viewTopSettings);
                                                            if (topView != null) {
                                                               // Reached only after all nineteen lookups succeed.
                                                               // Seventeen of the views, plus the root, go into the
                                                               // binding.
                                                               ConstraintLayout root = (ConstraintLayout) view;
                                                               // Arguments must follow the order of
                                                               // SettingsBinding's constructor. The two views that
                                                               // were only checked, imageView5 and laySacuvaj, are
                                                               // left out.
                                                               this.binding = new SettingsBinding(root, saveButton, logoCheckBox, vestiCheckBox, backButton, languageLayout, logoLayout, vestiLayout, languageText, logoText, logoDescription, title, vestiText, vestiDescription, separator3, separator4, separator5, topView);
                                                               Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                               // The root is installed before any label text is
                                                               // set; the labels are then set through the binding's
                                                               // references to the same views.
                                                               this.setContentView(root);
                                                               // binding was assigned just above, so this check and
                                                               // the identical ones that follow pass here. They
                                                               // only throw if binding is null.
                                                               SettingsBinding current = this.binding;
                                                               if (current == null) {
                                                                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                  throw null;
                                                               }

                                                               // Each label is fetched by key from AppServices
                                                               // once, during onCreate. Nothing in this class sets
                                                               // them again while the activity lives.
                                                               current.title.setText(AppServices.getInstance().getString("podesavanja"));
                                                               current = this.binding;
                                                               if (current == null) {
                                                                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                  throw null;
                                                               }

                                                               current.languageText.setText(AppServices.getInstance().getString("izaberi_jezik"));
                                                               current = this.binding;
                                                               if (current == null) {
                                                                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                  throw null;
                                                               }

                                                               // The vesti row gets a title and a longer
                                                               // description from separate string keys; the logo
                                                               // row below follows the same pattern.
                                                               current.vestiText.setText(AppServices.getInstance().getString("vesti"));
                                                               current = this.binding;
                                                               if (current == null) {
                                                                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                  throw null;
                                                               }

                                                               current.vestiDescription.setText(AppServices.getInstance().getString("prikazivanje_najnovijih_vesti_pri_startovanju_aplikacije"));
                                                               current = this.binding;
                                                               if (current == null) {
                                                                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                  throw null;
                                                               }

                                                               current.logoText.setText(AppServices.getInstance().getString("prikazi_logotipe_radio_stanica"));
                                                               current = this.binding;
                                                               if (current == null) {
                                                                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                  throw null;
                                                               }

                                                               current.logoDescription.setText(AppServices.getInstance().getString("prikazivanje_logotipa_u_listi_stanica"));
                                                               current = this.binding;
                                                               if (current == null) {
                                                                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                  throw null;
                                                               }

                                                               // The save button's label is also looked up by key,
                                                               // like the other texts.
                                                               current.save.setText(AppServices.getInstance().getString("sacuvaj"));
                                                               current = this.binding;
                                                               if (current == null) {
                                                                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                  throw null;
                                                               }

                                                               // The vesti check box shows the stored value under
                                                               // vestiKey. When nothing is stored under that key,
                                                               // getBoolean returns the default true, so the box
                                                               // starts checked.
                                                               AppPreferences vestiPreferences = AppServices.getPreferences();
                                                               String vestiKey = vestiPreferences.vestiKey;
                                                               boolean showVesti = vestiPreferences.preferences.getBoolean(vestiKey, true);
                                                               current.vestiCheckBox.setChecked(showVesti);
                                                               current = this.binding;
                                                               if (current == null) {
                                                                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                  throw null;
                                                               }

                                                               // The logo check box is set the same way, from
                                                               // logoKey with a default of true.
                                                               AppPreferences logoPreferences = AppServices.getPreferences();
                                                               String logoKey = logoPreferences.logoKey;
                                                               boolean showLogos = logoPreferences.preferences.getBoolean(logoKey, true);
                                                               current.logoCheckBox.setChecked(showLogos);
                                                               // The logo preference is read a second time into
                                                               // isChecked with the same key and default. It
                                                               // therefore equals showLogos unless the stored value
                                                               // changes between the two reads.
                                                               AppPreferences savedPreferences = AppServices.getPreferences();
                                                               String savedLogoKey = savedPreferences.logoKey;
                                                               boolean isChecked = savedPreferences.preferences.getBoolean(savedLogoKey, true);
                                                               current = this.binding;
                                                               if (current == null) {
                                                                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                  throw null;
                                                               }

                                                               // Each of these controls gets a
                                                               // SettingsClickListener built with this activity and
                                                               // a distinct index: 0 for the back image, 1 for the
                                                               // language row, 2 for the vesti row, 3 for the logo
                                                               // row.
                                                               current.backButton.setOnClickListener(new SettingsClickListener(this, 0));
                                                               current = this.binding;
                                                               if (current == null) {
                                                                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                  throw null;
                                                               }

                                                               // The listener is set on the language row's layout
                                                               // rather than on its text view.
                                                               current.languageLayout.setOnClickListener(new SettingsClickListener(this, 1));
                                                               current = this.binding;
                                                               if (current == null) {
                                                                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                  throw null;
                                                               }

                                                               // The vesti and logo listeners are attached to their
                                                               // row layouts, not directly to the check boxes.
                                                               current.vestiLayout.setOnClickListener(new SettingsClickListener(this, 2));
                                                               current = this.binding;
                                                               if (current == null) {
                                                                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                  throw null;
                                                               }

                                                               current.logoLayout.setOnClickListener(new SettingsClickListener(this, 3));
                                                               current = this.binding;
                                                               if (current == null) {
                                                                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                  throw null;
                                                               }

                                                               // The save button uses SettingsSwitchListener
                                                               // instead, built with this activity and the
                                                               // isChecked value read during onCreate.
                                                               current.save.setOnClickListener(new SettingsSwitchListener(this, isChecked));
                                                               // Normal exit. Reaching the code after the nested
                                                               // checks means a required view was missing.
                                                               return;
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName turns the ID of the failed lookup into its full resource name, which
      // becomes part of the NullPointerException message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
