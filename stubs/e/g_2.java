// Stand-in for AppCompatActivity, the screens' base class: a plain Activity.
package e;

/**
 * A plain Activity, with none of AppCompatActivity's support features such as its action bar.
 */
public class g_2 extends android.app.Activity {}
