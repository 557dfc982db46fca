/*
 * Shows a ten-digit keypad whose presses build a numeric password in a text view, plus a bottom
 * bar of icons that open other screens or a call dialog. onCreate binds the views first, then
 * attaches the click listeners, then loads the icon images. Pressing OK reads the database once
 * and compares the typed text with the integer stored under admin/password. On a match it opens
 * the admin menu; otherwise, or when the read fails, it only shows a toast. The typed password
 * lives only in txt_password, which the digit, reset and OK handlers all share.
 */
package melravio.dmitry.com.grannyby;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class AdminPasswordActivity extends AppCompatActivity {
    /**
     * Navigation icons, bound in initialize; each is given a click listener in clickView and an
     * image in pushPicture.
     */
    private ImageView ic_home, ic_call, ic_rules, ic_box, ic_profile, ic_notimication, ic_back;
    /**
     * Digit keys 1 to 9; each appends its own digit to txt_password.
     */
    private Button btn_one, btn_two, btn_three, btn_four, btn_five, btn_six, btn_seven, btn_eight, btn_nine;
    /**
     * btn_zero appends 0, btn_drop empties the entry and btn_ok checks it against the database.
     */
    private Button btn_zero, btn_drop, btn_ok;
    /**
     * The only store of the typed password; nothing else holds a copy, so clearing this view
     * discards the entry.
     */
    private TextView txt_password;
//Объект базы данных
    private DatabaseReference mDatabaseReference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_password);

        // Must run first, because clickView and pushPicture use the fields it assigns and would
        // throw a NullPointerException on unset views.
        initialize();           //Инициализация виджетов
        clickView();            //При нажатии на виджет
        pushPicture();          //Загрузка картинки в приложение

    }

    private void initialize() {
        ic_home = findViewById(R.id.ic_home);
        ic_call = findViewById(R.id.ic_call);
        ic_rules = findViewById(R.id.ic_rules);
        ic_box = findViewById(R.id.ic_box);
        ic_profile = findViewById(R.id.ic_profile);
        ic_notimication = findViewById(R.id.ic_notimication);
        ic_back = findViewById(R.id.ic_back);

        // Reference to the database root, so the OK handler reads the whole tree and then walks
        // down to admin/password inside the snapshot.
        mDatabaseReference = FirebaseDatabase.getInstance().getReference(); //получение ссылки на БД Firebase

        btn_one = findViewById(R.id.btn_one);
        btn_two = findViewById(R.id.btn_two);
        btn_three = findViewById(R.id.btn_three);
        btn_four = findViewById(R.id.btn_four);
        btn_five = findViewById(R.id.btn_five);
        btn_six = findViewById(R.id.btn_six);
        btn_seven = findViewById(R.id.btn_seven);
        btn_eight = findViewById(R.id.btn_eight);
        btn_nine = findViewById(R.id.btn_nine);
        btn_zero = findViewById(R.id.btn_zero);
        btn_drop =findViewById(R.id.btn_drop);
        btn_ok = findViewById(R.id.btn_ok);
        txt_password = findViewById(R.id.txt_password);

    }

    private void clickView() {
        // Each navigation listener starts a new activity without finishing this one, so the system
        // Back button returns to this keypad with its text intact.
        ic_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {       //при нажатии на домик
                Intent intent = new Intent(AdminPasswordActivity.this, MainMenuActivity.class);
                startActivity(intent);
            }
        });
        ic_rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {       //при нажатии на правила
                Intent intent = new Intent(AdminPasswordActivity.this, RulesActivity.class);
                startActivity(intent);
            }
        });
        ic_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {       //при нажатии на розовый куб
                Intent intent = new Intent(AdminPasswordActivity.this, PinkBoxOnMapActivity.class);
                startActivity(intent);
            }
        });
        // The grandmother icon does not change screen; it opens the confirmation dialog built in
        // popupMenu.
        ic_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {       //при нажатии на бабушку
                popupMenu();
            }
        });
        ic_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {       //при нажатии на человечка (Аватар)
                Intent intent = new Intent(AdminPasswordActivity.this, ProfileActivity.class);
                startActivity(intent);
            }
        });
        ic_notimication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {       //при нажатии на колокольчик
                Intent intent = new Intent(AdminPasswordActivity.this, NotificationActivity.class);
                startActivity(intent);
            }
        });
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {       //при нажатии на стрелочку
                Intent intent = new Intent(AdminPasswordActivity.this, MainMenuActivity.class);
                startActivity(intent);
            }
        });
        // Each digit handler reads the current text and appends one character, for example "12"
        // becomes "123" after pressing 3.
        btn_one.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {       //при нажатии на 1
                String old = txt_password.getText().toString();
                txt_password.setText(old + "1");
            }
        });
        btn_two.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {       //при нажатии на 2
                String old = txt_password.getText().toString();
                txt_password.setText(old + "2");
            }
        });
        btn_three.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {       //при нажатии на 3
                String old = txt_password.getText().toString();
                txt_password.setText(old + "3");
            }
        });
        btn_four.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {       //при нажатии на 4
                String old = txt_password.getText().toString();
                txt_password.setText(old + "4");
            }
        });
        btn_five.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {       //при нажатии на 5
                String old = txt_password.getText().toString();
                txt_password.setText(old + "5");
            }
        });
        btn_six.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {       //при нажатии на 6
                String old = txt_password.getText().toString();
                txt_password.setText(old + "6");
            }
        });
        btn_seven.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {       //при нажатии на 7
                String old = txt_password.getText().toString();
                txt_password.setText(old + "7");
            }
        });
        btn_eight.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {       //при нажатии на 8
                String old = txt_password.getText().toString();
                txt_password.setText(old + "8");
            }
        });
        btn_nine.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {       //при нажатии на 9
                String old = txt_password.getText().toString();
                txt_password.setText(old + "9");
            }
        });
        btn_zero.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {       //при нажатии на 0
                String old = txt_password.getText().toString();
                txt_password.setText(old + "0");
            }
        });
        btn_drop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {       //при нажатии на сброс: очистка введённого пароля
                // Resets to the empty string, so the next digit starts a fresh entry.
                txt_password.setText("");
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {       //при нажатии на OK
                // A single-value listener fetches the data once per OK press and is then removed,
                // so later database changes do not re-run this check.
                mDatabaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // The stored value is read as an Integer and turned into its decimal
                        // string, for example 4321 gives "4321". If the node is absent, getValue
                        // returns null and String.valueOf gives "null", which keypad digits can
                        // never equal. Because the number has no leading zeros, typing "0123"
                        // against a stored 123 compares "0123" with "123" and fails.
                        String password = String.valueOf(dataSnapshot.child("admin").child("password").getValue(Integer.class)); //получение данных
                        // Trims the typed text before the exact string comparison with the stored
                        // value.
                        String pass = txt_password.getText().toString().trim();
                        if (pass.equals(password)){   //введён верный пароль
                            Intent intent = new Intent(AdminPasswordActivity.this, AdminMenuActivity.class);
                            // The admin menu is started before the success toast is shown, and
                            // this screen stays underneath it on the back stack.
                            startActivity(intent);
                            Toast.makeText(AdminPasswordActivity.this, getString(R.string.admin_panel_succes), Toast.LENGTH_LONG).show();
                        }
                        else {  //неверный пароль наведён
                            Toast.makeText(AdminPasswordActivity.this, getString(R.string.password_wrong), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {     //пароль не прочитан
                        // A failed or refused read reports the database error message and never
                        // opens the admin menu.
                        Toast.makeText(AdminPasswordActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });

            }
        });
    }

    private void pushPicture(){
        // Glide places each drawable into its icon; the calls are independent, so their order does
        // not matter.
        Glide.with(this).load(R.drawable.home).into(ic_home);                       //загрузка домика
        Glide.with(this).load(R.drawable.call).into(ic_call);                       //загрузка бабушки
        Glide.with(this).load(R.drawable.rules).into(ic_rules);                     //загрузка правил
        Glide.with(this).load(R.drawable.box_pink).into(ic_box);                    //загрузка розового куба
        Glide.with(this).load(R.drawable.profile).into(ic_profile);                 //загрузка человека (Аватар)
        Glide.with(this).load(R.drawable.back).into(ic_back);                       //загрузка стрелки
        Glide.with(this).load(R.drawable.notification).into(ic_notimication);       //загрузка колокольчика
    }

    /**
     * Builds and shows a dialog that offers to dial the number stored in the my_number string
     * resource.
     */
    private void popupMenu() {
        AlertDialog.Builder ad;
        ad = new AlertDialog.Builder(this);
        ad.setTitle(R.string.contact_granny);
        ad.setMessage(R.string.you_contact_with);
        ad.setIcon(R.drawable.logo);
        // Back and outside taps do not close the dialog, so only its two buttons can dismiss it.
        ad.setCancelable(false);
        // The positive slot carries the cancel label and only closes the dialog.
        ad.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                dialog.cancel();
            }
        });
        // The negative slot carries the call label and hands the number to the dialer.
        ad.setNegativeButton(R.string.call, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                String number = getString(R.string.my_number);
                // ACTION_DIAL opens the dialer with the number filled in, and the user must still
                // press call there.
                Intent call = new Intent(Intent.ACTION_DIAL , Uri.fromParts("tel", number, null));
                startActivity(call);
            }
        });
        ad.create().show();
    }
}
