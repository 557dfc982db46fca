/*
 * Walks the user through a three-step tutorial held in three layout sections, then opens the
 * privacy policy screen. Each skip label hides the current section, shows the next one, and only
 * at that moment loads that step's picture with Glide, so later images are not fetched up front.
 * The back key is intercepted for the whole activity and only shows a short message.
 */
package melravio.dmitry.com.grannyby;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

public class TutorialActivity extends AppCompatActivity {
    private ImageView ic_pic_one,ic_pic_two,ic_pic_three;
    private TextView txt_skip_one,txt_skip_two,txt_skip_three;
    private ConstraintLayout rel_two,rel_three,rel_four;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        // Views must be bound before pushPicture and the listeners below use them.
        initialize();
        pushPicture();
        txt_skip_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rel_two is the first step; its skip label swaps it for rel_three and loads the
                // second step's image just as it appears.
                rel_two.setVisibility(View.GONE);
                rel_three.setVisibility(View.VISIBLE);
                pushSecond();
            }
        });
        txt_skip_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_three.setVisibility(View.GONE);
                rel_four.setVisibility(View.VISIBLE);
                pushThird();
            }
        });
        // The last skip label leaves the tutorial; this activity is not finished, so it stays on
        // the back stack.
        txt_skip_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TutorialActivity.this,PrivacypoliticsActivity.class);
                startActivity(intent);
            }
        });
    }
    /**
     * super is never called, so pressing back never closes this screen and only shows a short
     * toast.
     */
    @Override
    public void onBackPressed(){
        Toast.makeText(this,getString(R.string.back_nothing),Toast.LENGTH_SHORT).show();
    }
    private void initialize(){
        ic_pic_one = findViewById(R.id.ic_pic_one);
        ic_pic_two = findViewById(R.id.ic_pic_two);
        ic_pic_three = findViewById(R.id.ic_pic_three);
        txt_skip_one = findViewById(R.id.txt_skip_one);
        txt_skip_two = findViewById(R.id.txt_skip_two);
        txt_skip_three = findViewById(R.id.txt_skip_three);
        rel_two = findViewById(R.id.rel_two);
        rel_three = findViewById(R.id.rel_three);
        rel_four = findViewById(R.id.rel_four);
    }
    /**
     * Called only from the second skip handler, which delays loading the third image until its
     * section is shown.
     */
    private void pushThird(){
        Glide.with(this)
                .load(R.drawable.tutorial_co)
                .into(ic_pic_three);
    }
    private void pushSecond(){
        Glide.with(this)
                .load(R.drawable.print_d)
                .into(ic_pic_two);
    }
    /**
     * Only the first step's image is loaded at start.
     */
    private void pushPicture(){
        Glide.with(this)
                .load(R.drawable.maps)
                .into(ic_pic_one);
    }
}
