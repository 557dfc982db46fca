/*
 * Shows a logo and a checkbox, and lets the skip button work only while the box is ticked. A tap
 * on the button opens the main menu and shows a welcome toast.
 */
package melravio.dmitry.com.grannyby;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

public class PrivacypoliticsActivity extends AppCompatActivity {

    /**
     * Its ticked state is the only thing that controls whether btn_skip is shown.
     */
    private CheckBox checkBox;
    private ImageView ic_logo;
    private Button btn_skip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacypolitics);

        initialize();
        pushPicture();
        clickView();
    }

    //Initialize
    private void initialize(){
        checkBox = findViewById(R.id.checkBox);
        ic_logo = findViewById(R.id.ic_logo);
        btn_skip = findViewById(R.id.btn_skip);
    }

    //Push Picture on ImageView
    private void pushPicture() {
        Glide.with(this).load(R.drawable.logo).into(ic_logo);
    }

    //Click on View
    private void clickView(){
        // The listener runs whenever the tick changes: on a click, and when a recreated screen
        // restores the tick, so the button follows the restored state too.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the box itself rather than the isChecked argument. Both carry the same
                // value here, since the listener runs after the state has changed.
                if (checkBox.isChecked()){
                    btn_skip.setVisibility(View.VISIBLE);
                }else {
                    // INVISIBLE hides the button but keeps its space in the layout, so other views
                    // do not move when the box is ticked or unticked.
                    btn_skip.setVisibility(View.INVISIBLE);
                }

            }
        });

        btn_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PrivacypoliticsActivity.this, MainMenuActivity.class);
                startActivity(intent);
                // The toast is shown from this activity right after the new screen starts, so it
                // appears over the main menu.
                Toast.makeText(PrivacypoliticsActivity.this, getString(R.string.welcome_to_granny), Toast.LENGTH_LONG).show();
            }
        });
    }
}
