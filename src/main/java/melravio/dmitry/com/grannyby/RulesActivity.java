package melravio.dmitry.com.grannyby;

import android.os.Bundle;

/**
 * Shows the rules of the service (R.string.rules_text, set in the layout) above the bottom bar.
 */
public class RulesActivity extends BottomBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules);

        bottomBar();
    }
}
