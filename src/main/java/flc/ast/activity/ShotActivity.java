package flc.ast.activity;

import android.app.Activity;

/**
 * The camera screen; nothing opens it, the photo editors only close it after saving.
 */
public class ShotActivity extends Activity {
}
