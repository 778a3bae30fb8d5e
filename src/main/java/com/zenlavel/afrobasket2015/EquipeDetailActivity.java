/*
 * Hosts a team detail fragment. On first creation it passes the launching intent's "equipe_id"
 * extra (default 1) into the fragment's arguments and adds the fragment to the detail container.
 * The Up button navigates to EquipesActivity.
 */
package com.zenlavel.afrobasket2015;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.zenlavel.afrobasket.R;
import com.zenlavel.afrobasket2015.fragments.EquipeDetailFragment;
import com.zenlavel.afrobasket2015.tools.Languages;

public class EquipeDetailActivity extends AppCompatActivity {
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // navigateUpTo returns to EquipesActivity, reusing it if it is on the back stack,
                // rather than just finishing this screen.
                NavUtils.navigateUpTo(this, new Intent(this, EquipesActivity.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language setting is applied before the layout is inflated.
        Languages.loadLocaleLang(this);
        setContentView(R.layout.activity_item_detail);
        // On recreation the fragment manager restores the existing fragment itself, so adding it
        // again here would put a second copy in the container.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putInt("equipe_id",getIntent().getIntExtra("equipe_id", 1));
            EquipeDetailFragment fragment = new EquipeDetailFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.item_detail_container, fragment)
                    .commit();
        }
    }
}
