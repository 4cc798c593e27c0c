/*
 * Shows two percent lemons, each moved by its own button to a random whole percent, and an options
 * menu whose items all open an about dialog showing the app name.
 */
package cn.brisator.lemon;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bind(R.id.buttonLeft, R.id.lemonLeft);
        bind(R.id.buttonRight, R.id.lemonRight);
    }

    private void bind(int buttonId, int lemonId) {
        PercentLemon lemon = findViewById(lemonId);
        // Math.random() lies in [0,1), so times 101 truncated gives 0 to 100 inclusive; e.g. 0.995
        // becomes 100.
        findViewById(buttonId).setOnClickListener(v -> lemon.setPercent((int) (Math.random() * 101)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item is never checked, so any menu entry opens this dialog.
        new AlertDialog.Builder(this).setTitle(R.string.action_about).setMessage(R.string.app_name).show();
        return true;
    }
}
