package com.obtelor.obtelor;

import android.app.Activity;

/**
 * Opened by the routing; its title, from the manifest, says which screen it is.
 */
public class a_CommentaddActivity extends Activity {
}
