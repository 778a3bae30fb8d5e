/*
 * Abstract base activity; when the user leaves the screen, it stops the two services whose Intents
 * are kept in static fields shared by every subclass.
 */
package com.zenlavel.afrobasket2015;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

public abstract class MyActivity extends AppCompatActivity {
    static Intent apdateAll;
    static Intent apdateCurrent;

    @Override
    protected void onUserLeaveHint() {
        Toast.makeText(this, "homme presed good", Toast.LENGTH_SHORT).show();
        stopService(apdateAll);
        stopService(apdateCurrent);
        super.onUserLeaveHint();
    }


}
