/*
 * Shows three difficulty icons plus the same bottom navigation bar used by other screens. onCreate
 * binds the views, then sets the listeners, then loads the images, and the later steps depend on
 * the fields set by the first. Each of the three difficulty icons, like the grandmother icon,
 * opens one contact dialog that offers to dial a number from resources. The other icons each start
 * another activity without closing this one.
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

import com.bumptech.glide.Glide;

public class BusinessActivity extends AppCompatActivity {
    /**
     * Easy, medium and hard icons; none of them stores or passes a level, they only trigger the
     * dialog.
     */
    private ImageView ic_start, ic_medium, ic_hard;
    private ImageView ic_home;
    private ImageView ic_call;
    private ImageView ic_rules;
    private ImageView ic_box;
    private ImageView ic_profile;
    private ImageView ic_notimication;
    private ImageView ic_back;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business);
        // Runs before clickView and pushPicture, which both use the views this assigns.
        initialize();           //Инициализация виджетов
        clickView();            //При нажатии
        pushPicture();          //Загрузка картинки
    }

    private void initialize() {
        ic_start = findViewById(R.id.ic_start);
        ic_medium = findViewById(R.id.ic_medium);
        ic_hard = findViewById(R.id.ic_hard);
        ic_home = findViewById(R.id.ic_home);
        ic_call = findViewById(R.id.ic_call);
        ic_rules = findViewById(R.id.ic_rules);
        ic_box = findViewById(R.id.ic_box);
        ic_profile = findViewById(R.id.ic_profile);
        ic_notimication = findViewById(R.id.ic_notimication);
        ic_back = findViewById(R.id.ic_back);
    }

    private void clickView() {
        // The three difficulty handlers and the grandmother handler all call popupMenu with no
        // arguments, so the same dialog appears whichever icon is pressed.
        ic_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {       //при нажатии кнопки Легкий
                popupMenu();
            }
        });
        ic_medium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {       //при нажатии кнопки Средний
                popupMenu();
            }
        });
        ic_hard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {       //при нажатии кнопки Сложный
                popupMenu();
            }
        });
        // Starts a new MainMenuActivity and keeps this screen on the back stack.
        ic_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {       //при нажатии на домик
                Intent intent = new Intent(BusinessActivity.this, MainMenuActivity.class);
                startActivity(intent);
            }
        });
        ic_rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {       //при нажатии на правила
                Intent intent = new Intent(BusinessActivity.this, RulesActivity.class);
                startActivity(intent);
            }
        });
        ic_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {       //при нажатии на розовый куб
                Intent intent = new Intent(BusinessActivity.this, PinkBoxOnMapActivity.class);
                startActivity(intent);
            }
        });
        ic_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {       //при нажатии на Бабушку
                popupMenu();
            }
        });
        ic_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {       //при нажатии на человечка (Аватар)
                Intent intent = new Intent(BusinessActivity.this, ProfileActivity.class);
                startActivity(intent);
            }
        });
        ic_notimication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {       //при нажатии на колоколчик
                Intent intent = new Intent(BusinessActivity.this, NotificationActivity.class);
                startActivity(intent);
            }
        });
        // The back arrow starts MainMenuActivity, the same target as the home icon, instead of
        // finishing this activity.
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {       //при нажатии на стрелочку
                Intent intent = new Intent(BusinessActivity.this, MainMenuActivity.class);
                startActivity(intent);
            }
        });
    }

    private void pushPicture(){
        // Glide sets each icon's image; the difficulty icons get their own drawables and the bar
        // icons reuse the shared ones.
        Glide.with(this).load(R.drawable.start_business).into(ic_start);            //загрузка Легкий
        Glide.with(this).load(R.drawable.medium_business).into(ic_medium);          //загрузка средний
        Glide.with(this).load(R.drawable.hard_business).into(ic_hard);              //загрузка сложный
        Glide.with(this).load(R.drawable.home).into(ic_home);                       //загрузка домика
        Glide.with(this).load(R.drawable.call).into(ic_call);                       //загрузка бабушки
        Glide.with(this).load(R.drawable.rules).into(ic_rules);                     //загрузка правил
        Glide.with(this).load(R.drawable.box_pink).into(ic_box);                    //загрузка розового куба
        Glide.with(this).load(R.drawable.profile).into(ic_profile);                 //загрузка человека (Аватар)
        Glide.with(this).load(R.drawable.back).into(ic_back);                       //загрузка стрелки
        Glide.with(this).load(R.drawable.notification).into(ic_notimication);       //загрузка колокольчика
    }

    /**
     * Builds and shows a contact dialog that cannot be dismissed by Back or by tapping outside it.
     */
    private void popupMenu() {
        AlertDialog.Builder ad;
        ad = new AlertDialog.Builder(this);
        ad.setTitle(R.string.contact_granny);
        ad.setMessage(R.string.you_contact_with);
        ad.setIcon(R.drawable.logo);
        ad.setCancelable(false);
        // The button in the positive slot has the cancel label and just closes the dialog.
        ad.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                dialog.cancel();
            }
        });
        ad.setNegativeButton(R.string.call, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                String number = getString(R.string.my_number);
                // The tel URI opens the dialer with the resource number filled in, and the user
                // still has to start the call.
                Intent call = new Intent(Intent.ACTION_DIAL , Uri.fromParts("tel", number, null));
                startActivity(call);
            }
        });
        ad.create().show();
    }
}
