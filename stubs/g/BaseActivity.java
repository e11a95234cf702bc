// Stand-in for appcompat's AppCompatActivity under a readable name (the base of the app's screens).
package g;

public class BaseActivity extends l_2 {
}
