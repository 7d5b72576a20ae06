package com.follow.clash;

import android.app.Activity;

/** The customer service screen that the "open" method starts. */
public class CustomerServiceActivity extends Activity {
}
