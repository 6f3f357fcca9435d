/*
 * An Activity that runs only the base onCreate and sets no layout.
 */
package com.obrevo.mobile.j2c_dxvmp;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
