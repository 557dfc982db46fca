/*
 * Shows an admin screen of sixteen numbered box tiles plus a shared bottom icon bar. onCreate
 * binds every view in initialize, then wires listeners in clickView and loads icon images in
 * pushPicture. Both later steps call methods on the fields set by initialize, so that order must
 * hold. Each tile opens ListActivity with two String extras naming its box, and the bar icons
 * start other screens or show a call dialog. The back key switches between the list and scroll
 * views instead of closing the screen.
 */
package melravio.dmitry.com.grannyby;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;

public class AdminBoxActivity extends AppCompatActivity {

    /**
     * Bottom bar icons. Each one gets an image in pushPicture, and each except ic_notimication's
     * image step also gets a listener in clickView.
     */
    private ImageView ic_home, ic_call, ic_rules, ic_box, ic_profile, ic_notimication, ic_back;
    /**
     * Sixteen tappable tiles, one per box. rel_twelve, rel_thirteen and rel_fiveteen are bound in
     * initialize to ids whose names differ from these field names.
     */
    private RelativeLayout rel_one, rel_two, rel_three, rel_four, rel_five, rel_six, rel_seven;
    private RelativeLayout rel_eight, rel_nine, rel_ten, rel_eleven, rel_twelve, rel_thirteen;
    private RelativeLayout rel_fourteen, rel_fiveteen, rel_sixteen;
    /**
     * Outside initialize, these two views are used only by onBackPressed, which shows scrollView5
     * and hides mListView.
     */
    private ScrollView scrollView5;
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initialize runs, because findViewById searches this
        // content view and returns null for every id until it exists.
        setContentView(R.layout.activity_admin_box);

        initialize();
        clickView();
        pushPicture();
    }

    /**
     * Every lookup here must find its view. clickView and pushPicture use these fields without
     * null checks, so an id missing from activity_admin_box fails with a NullPointerException at
     * startup.
     */
    private void initialize() {
        ic_home = findViewById(R.id.ic_home);
        ic_call = findViewById(R.id.ic_call);
        ic_rules = findViewById(R.id.ic_rules);
        ic_box = findViewById(R.id.ic_box);
        ic_profile = findViewById(R.id.ic_profile);
        ic_notimication = findViewById(R.id.ic_notimication);
        ic_back = findViewById(R.id.ic_back);
        scrollView5 = findViewById(R.id.scrollView5);
        rel_one = findViewById(R.id.rel_one);
        rel_two = findViewById(R.id.rel_two);
        rel_three = findViewById(R.id.rel_three);
        rel_four = findViewById(R.id.rel_four);
        rel_five = findViewById(R.id.rel_five);
        rel_six = findViewById(R.id.rel_six);
        rel_seven = findViewById(R.id.rel_seven);
        rel_eight = findViewById(R.id.rel_eight);
        rel_nine = findViewById(R.id.rel_nine);
        rel_ten = findViewById(R.id.rel_ten);
        rel_eleven = findViewById(R.id.rel_eleven);
        rel_twelve = findViewById(R.id.rel_tvelve);
        rel_thirteen = findViewById(R.id.rel_thirty);
        rel_fourteen = findViewById(R.id.rel_fourteen);
        rel_fiveteen = findViewById(R.id.rel_fifteen);
        rel_sixteen = findViewById(R.id.rel_sixteen);
        mListView = findViewById(R.id.listView);
    }

    /**
     * Each navigation listener starts a new activity without finishing this one or setting intent
     * flags. Repeated navigation therefore stacks fresh instances on the back stack.
     */
    private void clickView() {
        ic_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminBoxActivity.this, MainMenuActivity.class);
                startActivity(intent);
            }
        });
        ic_rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminBoxActivity.this, RulesActivity.class);
                startActivity(intent);
            }
        });
        ic_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminBoxActivity.this, PinkBoxOnMapActivity.class);
                startActivity(intent);
            }
        });
        ic_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupMenu();
            }
        });
        ic_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminBoxActivity.this, ProfileActivity.class);
                startActivity(intent);
            }
        });
        ic_notimication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminBoxActivity.this, NotificationActivity.class);
                startActivity(intent);
            }
        });
        // The back icon opens a new AdminMenuActivity instance rather than returning to whatever
        // screen came before.
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminBoxActivity.this, AdminMenuActivity.class);
                startActivity(intent);
            }
        });
        // All tiles follow one pattern: ListActivity gets testNameData as a word for the tile and
        // box as the tile number in digits, both as String extras. For example, rel_three sends
        // "three" and "3". A receiver must read them with getStringExtra, because getIntExtra does
        // not return a String value.
        rel_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminBoxActivity.this, ListActivity.class);
                intent.putExtra("testNameData", "one");
                intent.putExtra("box", "1");
                startActivity(intent);
            }
        });
        rel_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminBoxActivity.this, ListActivity.class);
                intent.putExtra("testNameData", "two");
                intent.putExtra("box", "2");
                startActivity(intent);
            }
        });
        rel_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminBoxActivity.this, ListActivity.class);
                intent.putExtra("testNameData", "three");
                intent.putExtra("box", "3");
                startActivity(intent);
            }
        });
        rel_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminBoxActivity.this, ListActivity.class);
                intent.putExtra("testNameData", "four");
                intent.putExtra("box", "4");
                startActivity(intent);
            }
        });
        rel_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminBoxActivity.this, ListActivity.class);
                intent.putExtra("testNameData", "five");
                intent.putExtra("box", "5");
                startActivity(intent);
            }
        });
        rel_six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminBoxActivity.this, ListActivity.class);
                intent.putExtra("testNameData", "six");
                intent.putExtra("box", "6");
                startActivity(intent);
            }
        });
        rel_seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminBoxActivity.this, ListActivity.class);
                intent.putExtra("testNameData", "seven");
                intent.putExtra("box", "7");
                startActivity(intent);
            }
        });
        rel_eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminBoxActivity.this, ListActivity.class);
                intent.putExtra("testNameData", "eight");
                intent.putExtra("box", "8");
                startActivity(intent);
            }
        });
        rel_nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminBoxActivity.this, ListActivity.class);
                intent.putExtra("testNameData", "nine");
                intent.putExtra("box", "9");
                startActivity(intent);
            }
        });
        rel_ten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminBoxActivity.this, ListActivity.class);
                intent.putExtra("testNameData", "ten");
                intent.putExtra("box", "10");
                startActivity(intent);
            }
        });
        rel_eleven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminBoxActivity.this, ListActivity.class);
                intent.putExtra("testNameData", "eleven");
                intent.putExtra("box", "11");
                startActivity(intent);
            }
        });
        rel_twelve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminBoxActivity.this, ListActivity.class);
                intent.putExtra("testNameData", "twelve");
                intent.putExtra("box", "12");
                startActivity(intent);
            }
        });
        rel_thirteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminBoxActivity.this, ListActivity.class);
                intent.putExtra("testNameData", "thirdteen");
                intent.putExtra("box", "13");
                startActivity(intent);
            }
        });
        rel_fourteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminBoxActivity.this, ListActivity.class);
                intent.putExtra("testNameData", "fourteen");
                intent.putExtra("box", "14");
                startActivity(intent);
            }
        });
        rel_fiveteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminBoxActivity.this, ListActivity.class);
                intent.putExtra("testNameData", "fifteen");
                intent.putExtra("box", "15");
                startActivity(intent);
            }
        });
        // This is the last tile, box 16. Adding a tile needs a new field, a lookup in initialize
        // and a listener shaped like these.
        rel_sixteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminBoxActivity.this, ListActivity.class);
                intent.putExtra("testNameData", "sixteen");
                intent.putExtra("box", "16");
                startActivity(intent);
            }
        });
    }

    /**
     * Glide.with(this) ties each load to this activity's lifecycle, so pending requests stop if it
     * is destroyed. Images load asynchronously, so icons can appear after the screen first draws.
     */
    private void pushPicture() {
        Glide.with(this)
                .load(R.drawable.home)
                .into(ic_home);
        Glide.with(this)
                .load(R.drawable.call)
                .into(ic_call);
        Glide.with(this)
                .load(R.drawable.rules)
                .into(ic_rules);
        Glide.with(this)
                .load(R.drawable.box_pink)
                .into(ic_box);
        Glide.with(this)
                .load(R.drawable.profile)
                .into(ic_profile);
        Glide.with(this)
                .load(R.drawable.back)
                .into(ic_back);
        Glide.with(this)
                .load(R.drawable.notification)
                .into(ic_notimication);
    }

    /**
     * setCancelable(false) means a back press or an outside tap does not close the dialog; only
     * its two buttons do. The positive button carries the cancel label and the negative button
     * dials, so swapping the labels also means swapping the listeners.
     */
    private void popupMenu() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.contact_granny)
                .setMessage(R.string.you_contact_with)
                .setIcon(R.drawable.logo)
                .setCancelable(false)
                .setPositiveButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        })
                .setNegativeButton(R.string.call,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // ACTION_DIAL only opens the dialer with the number filled in, and
                                // it needs no call permission; the user still has to press call.
                                // Uri.fromParts places the number as the encoded opaque part of a
                                // tel URI.
                                String phoneNumber = getString(R.string.my_number);
                                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null));
                                startActivity(callIntent);
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * super.onBackPressed is not called, so the back key never closes this screen. It only hides
     * the list and reveals the tile scroll view, even if they are already in that state.
     */
    @Override
    public void onBackPressed() {
        mListView.setVisibility(View.GONE);
        scrollView5.setVisibility(View.VISIBLE);
    }
}
