/*
 * Stand-in for appcompat-v7's AppCompatActivity, which is served only as an AAR that needs its own
 * resources and themes merged. The home screen calls none of its own members, so it is the support
 * FragmentActivity under this name.
 */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
