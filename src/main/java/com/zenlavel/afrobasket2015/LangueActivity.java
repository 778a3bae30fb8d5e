/*
 * Two buttons offer French and Arabic, each label drawn in its own language's font. A tap on
 * either runs the same ending in onClick, so the caller gets one result code whatever was chosen.
 */
package com.zenlavel.afrobasket2015;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenlavel.afrobasket.R;
import com.zenlavel.afrobasket2015.tools.Const;
import com.zenlavel.afrobasket2015.tools.Languages;
import com.zenlavel.afrobasket2015.tools.SessionManager;
import com.zenlavel.afrobasket2015.tools.TypeFace;
import com.zenlavel.afrobasket2015.tools.TypeStyle;

/**
 * First-run language choice. The choice is stored, the first start is marked done, and the splash
 * screen gets RESPONCE_LANGUAGE_SPLASH_SCREEN_OK.
 */
public class LangueActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_langue);
        Button btn_fr = (Button) findViewById(R.id.btn_fr);
        Button btn_ar = (Button) findViewById(R.id.btn_ar);
        btn_fr.setOnClickListener(this);
        btn_ar.setOnClickListener(this);
        // The prompt uses the French font whatever language is stored.
        TypeFace.setOoredoo((TextView) findViewById(R.id.txt_langue), 19, TypeStyle.BOLD);
        TypeFace.setOoredoo(btn_fr, 16, TypeStyle.BOLD);
        TypeFace.setOoredooAr(btn_ar, 16, TypeStyle.BOLD);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_fr:
                Languages.changeLocalLanguage(this, Const.FR);
                break;
            case R.id.btn_ar:
                Languages.changeLocalLanguage(this, Const.AR);
                break;
        }
        // These three steps run after either case. setResult must come before finish so the caller
        // receives the code.
        SessionManager.getInstance().setIsFirstOpen(this, true);
        setResult(Const.RESPONCE_LANGUAGE_SPLASH_SCREEN_OK);
        finish();
    }
}
