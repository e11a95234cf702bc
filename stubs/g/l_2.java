// Stand-in for appcompat's AppCompatActivity under its minified name.
package g;

import androidx.appcompat.app.AppCompatActivity;

public class l_2 extends AppCompatActivity {
}
