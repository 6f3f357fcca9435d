/*
 * Activity with no behaviour of its own beyond what AppCompatActivity supplies.
 */
package com.pelmelix.sg.frame;

import android.support.v7.app.AppCompatActivity;

public class EmptyActivity extends AppCompatActivity {
}
