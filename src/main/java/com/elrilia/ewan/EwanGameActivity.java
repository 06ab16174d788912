/*
 * Sets the game screen layout when the activity is created, and fills the options menu from the
 * main menu resource, returning true so the menu is shown.
 */
package com.elrilia.ewan;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

public class EwanGameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ewan_game);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
}
