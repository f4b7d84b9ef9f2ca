/*
 * Shows the lay_quiz_tip3 layout and adds no behaviour of its own.
 */
package com.apps.vocabulary;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

public class QuizTip3 extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lay_quiz_tip3);
	}

}
