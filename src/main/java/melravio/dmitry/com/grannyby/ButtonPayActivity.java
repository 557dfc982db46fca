/*
 * Shows a payment screen with a row of navigation icons, a call button and a payment block, and
 * starts an in-app purchase whose product depends on an amount passed in by the starting activity.
 * onCreate binds the views, then attaches click listeners, then loads the icon images, and each
 * step needs the fields set by initialize. Taps on the card icon, the three text views or the
 * surrounding layout all lead to checkPayment. checkPayment reads the "message" extra, matches it
 * against fixed amount strings and calls the BillingProcessor created in initialize. The processor
 * reports the result back through the handler callbacks at the end of the class.
 */
package melravio.dmitry.com.grannyby;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.bumptech.glide.Glide;

/**
 * Implements BillingProcessor.IBillingHandler and passes itself as the handler when the processor
 * is built, so purchase results and billing errors come back to the callbacks of this activity.
 */
public class ButtonPayActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    /**
     * Navigation and action icons, found in initialize, then given click listeners in clickView
     * and images in pushPicture; ic_card is the only one that starts payment.
     */
    private ImageView ic_home, ic_call, ic_rules, ic_box,
            ic_profile, ic_notimication, ic_back, ic_card;
    /**
     * The layout and these three text views are tap targets for payment, each wired to the same
     * checkPayment call as ic_card.
     */
    private ConstraintLayout rel_one;
    private TextView txt_paid, txt_descrip, txt_sample;
    /**
     * Created once in initialize and used only by checkPayment; its purchase results reach
     * onProductPurchased or onBillingError.
     */
    private BillingProcessor mBillingProcessor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initialize runs, because findViewById searches this
        // content view and would find nothing before it exists.
        setContentView(R.layout.activity_button_pay);

        // Order matters: clickView and pushPicture use the view fields, so initialize must run
        // first or they would hit null references.
        initialize();
        clickView();
        pushPicture();
    }

    // инициализация разметки:
    private void initialize()
    {
        // иницализация для оплаты:
        mBillingProcessor = new BillingProcessor(this,
                "YOUR_LICENSE_KEY", this);

        // Each lookup casts to the view type declared in the layout; an id missing from
        // activity_button_pay would leave the field null and break clickView.
        ic_home = (ImageView)findViewById(R.id.ic_home);
        ic_call = (ImageView)findViewById(R.id.ic_call);
        ic_rules = (ImageView)findViewById(R.id.ic_rules);
        ic_box = (ImageView)findViewById(R.id.ic_box);
        ic_profile = (ImageView)findViewById(R.id.ic_profile);
        ic_notimication = (ImageView)findViewById(R.id.ic_notimication);
        ic_back = (ImageView)findViewById(R.id.ic_back);
        // rel_one is the container of the payment block, so a tap on its empty area also starts
        // payment.
        rel_one = (ConstraintLayout) findViewById(R.id.rel_one);
        ic_card = (ImageView)findViewById(R.id.ic_card);

        txt_paid = (TextView)findViewById(R.id.txt_paid);
        txt_descrip = (TextView)findViewById(R.id.txt_descrip);
        txt_sample = (TextView)findViewById(R.id.txt_sample);

    }

    // нажатие элементов:
    private void clickView()
    {
        // перейти на главную:
        ic_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation starts the target activity without calling finish, so this payment
                // screen stays on the back stack underneath it.
                Intent intent = new Intent(ButtonPayActivity.this, MainMenuActivity.class);
                startActivity(intent);
            }
        });

        // перейти на правила:
        ic_rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ButtonPayActivity.this, RulesActivity.class);
                startActivity(intent);
            }
        });

        // перейти на розовую карту:
        ic_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ButtonPayActivity.this, PinkBoxOnMapActivity.class);
                startActivity(intent);
            }
        });

        // перейти на звонок:
        ic_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call icon does not dial straight away; it opens a confirmation dialog first.
                popupMenu();

            }
        });

        // перейти на профиль:
        ic_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ButtonPayActivity.this, ProfileActivity.class);
                startActivity(intent);
            }
        });

        // перейти на уведомление:
        ic_notimication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ButtonPayActivity.this, NotificationActivity.class);
                startActivity(intent);
            }
        });

        // перейти на назад:
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon goes to the same main menu screen as the home icon, not to
                // whichever screen opened this one.
                Intent intent = new Intent(ButtonPayActivity.this, MainMenuActivity.class);
                startActivity(intent);
            }
        });

        // оплата:
        rel_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All five payment listeners call checkPayment, so the purchase flow is the same
                // whichever part of the payment block is tapped.
                checkPayment();
            }
        });

        ic_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPayment();
            }
        });

        txt_paid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPayment();
            }
        });

        txt_descrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPayment();
            }
        });

        txt_sample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPayment();
            }
        });
    }

    // установка изображения на нужные кнопки:
    private void pushPicture()
    {
        // Glide.with(this) binds each load to this activity's lifecycle, and each image is set on
        // its ImageView asynchronously.
        Glide
                .with(this)
                .load(R.drawable.home)
                .into(ic_home);

        Glide
                .with(this)
                .load(R.drawable.call)
                .into(ic_call);

        Glide
                .with(this)
                .load(R.drawable.rules)
                .into(ic_rules);

        Glide
                .with(this)
                .load(R.drawable.box_pink)
                .into(ic_box);

        Glide
                .with(this)
                .load(R.drawable.profile)
                .into(ic_profile);

        Glide
                .with(this)
                .load(R.drawable.back)
                .into(ic_back);

        Glide
                .with(this)
                .load(R.drawable.notification)
                .into(ic_notimication);

        // The credit card image goes on ic_card, the icon that triggers checkPayment.
        Glide
                .with(this)
                .load(R.drawable.credit_card)
                .into(ic_card);
    }

    // всплывающее меню по нажатию на кнопку звонок:
    private void popupMenu() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be cancelled by the back key or an outside tap, so the user has to
        // press one of its two buttons; the cancel label sits in the positive slot and the call
        // label in the negative slot.
        builder.setTitle(R.string.contact_granny)
                .setMessage(R.string.you_contact_with)
                .setIcon(R.drawable.logo)
                .setCancelable(false)
                .setPositiveButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            // Closes the dialog and does nothing else.
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        })
                .setNegativeButton(R.string.call,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The number comes from string resources; Uri.fromParts builds a
                                // tel: URI from it, and ACTION_DIAL opens the dialer with the
                                // number filled in, leaving the user to place the call.
                                String uri = getString(R.string.my_number);
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel",uri, null));
                                startActivity(intent);
                            }
                        });
        // The dialog is created and shown each time the call icon is tapped.
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    // запуск оплаты по сумме из переданного сообщения:
    private void checkPayment()
    {
        // Expects the starting intent to carry a String extra named "message"; without extras or
        // that key, the lookup or the equals calls below receive null.
        String data_price = getIntent().getExtras().getString("message");
        // Each check compares the whole amount, so one message matches one of them: "15" starts
        // only the buy_fifteen_dollars purchase, and "100" only shows its toast.
        if(data_price.equals("1"))
            mBillingProcessor.purchase(ButtonPayActivity.this, "buy_one_dollars");

        // For example, a message of "2" passes only this test and starts the purchase of product
        // id buy_two_dollars; the user then goes through the purchase flow run by
        // BillingProcessor.
        if(data_price.equals("2"))
            mBillingProcessor.purchase(ButtonPayActivity.this, "buy_two_dollars");

        if(data_price.equals("3"))
            mBillingProcessor.purchase(ButtonPayActivity.this, "buy_three_dollars");

        if(data_price.equals("4"))
            mBillingProcessor.purchase(ButtonPayActivity.this, "buy_four_dollars");

        if(data_price.equals("5"))
            mBillingProcessor.purchase(ButtonPayActivity.this, "buy_five_dollars");

        if(data_price.equals("6"))
            mBillingProcessor.purchase(ButtonPayActivity.this, "buy_six_dollars");

        if(data_price.equals("7"))
            mBillingProcessor.purchase(ButtonPayActivity.this, "buy_seven_dollars");

        if(data_price.equals("8"))
            mBillingProcessor.purchase(ButtonPayActivity.this, "buy_eight_dollars");

        if(data_price.equals("9"))
            mBillingProcessor.purchase(ButtonPayActivity.this, "buy_nine_dollars");

        if(data_price.equals("10"))
            mBillingProcessor.purchase(ButtonPayActivity.this, "buy_ten_dollars");

        if(data_price.equals("11"))
            mBillingProcessor.purchase(ButtonPayActivity.this, "buy_eleven_dollars");

        if(data_price.equals("12"))
            mBillingProcessor.purchase(ButtonPayActivity.this, "buy_twelve_dollars");

        if(data_price.equals("13"))
            mBillingProcessor.purchase(ButtonPayActivity.this, "buy_thirdteen_dollars");

        if(data_price.equals("14"))
            mBillingProcessor.purchase(ButtonPayActivity.this, "buy_fourteen_dollars");

        if(data_price.equals("15"))
            mBillingProcessor.purchase(ButtonPayActivity.this, "buy_fifteen_dollars");

        // The match is an exact string comparison, so "17.5" starts this purchase while "17.50" or
        // " 17.5" matches nothing and the method ends without doing anything.
        if(data_price.equals("17.5"))
            mBillingProcessor.purchase(ButtonPayActivity.this, "buy_seventeen_dollars");

        if(data_price.equals("20"))
            mBillingProcessor.purchase(ButtonPayActivity.this, "buy_twenty_dollars");

        // From this amount upward, a matching value only shows a short toast with the amount and
        // makes no purchase call; a value found in neither group, such as "16", does nothing at
        // all.
        if(data_price.equals("22.5"))
        {
            Toast.makeText(ButtonPayActivity.this, "Будет оплата на 22.5$", Toast.LENGTH_SHORT).show();
        }

        if(data_price.equals("25"))
        {
            Toast.makeText(ButtonPayActivity.this, "Будет оплата на 25$", Toast.LENGTH_SHORT).show();
        }

        if(data_price.equals("27.5"))
        {
            Toast.makeText(ButtonPayActivity.this, "Будет оплата на 27.5$", Toast.LENGTH_SHORT).show();
        }

        if(data_price.equals("30"))
        {
            Toast.makeText(ButtonPayActivity.this, "Будет оплата на 30$", Toast.LENGTH_SHORT).show();
        }

        if(data_price.equals("35"))
        {
            Toast.makeText(ButtonPayActivity.this, "Будет оплата на 35$", Toast.LENGTH_SHORT).show();
        }

        if(data_price.equals("40"))
        {
            Toast.makeText(ButtonPayActivity.this, "Будет оплата на 40$", Toast.LENGTH_SHORT).show();
        }

        if(data_price.equals("45"))
        {
            Toast.makeText(ButtonPayActivity.this, "Будет оплата на 45$", Toast.LENGTH_SHORT).show();
        }

        if(data_price.equals("50"))
        {
            Toast.makeText(ButtonPayActivity.this, "Будет оплата на 50$", Toast.LENGTH_SHORT).show();
        }

        if(data_price.equals("55"))
        {
            Toast.makeText(ButtonPayActivity.this, "Будет оплата на 55$", Toast.LENGTH_SHORT).show();
        }

        if(data_price.equals("60"))
        {
            Toast.makeText(ButtonPayActivity.this, "Будет оплата на 60$", Toast.LENGTH_SHORT).show();
        }

        if(data_price.equals("70"))
        {
            Toast.makeText(ButtonPayActivity.this, "Будет оплата на 70$", Toast.LENGTH_SHORT).show();
        }

        if(data_price.equals("80"))
        {
            Toast.makeText(ButtonPayActivity.this, "Будет оплата на 80$", Toast.LENGTH_SHORT).show();
        }

        if(data_price.equals("90"))
        {
            Toast.makeText(ButtonPayActivity.this, "Будет оплата на 90$", Toast.LENGTH_SHORT).show();
        }

        if(data_price.equals("100"))
        {
            Toast.makeText(ButtonPayActivity.this, "Будет оплата на 100$", Toast.LENGTH_SHORT).show();
        }

        if(data_price.equals("120"))
        {
            Toast.makeText(ButtonPayActivity.this, "Будет оплата на 120$", Toast.LENGTH_SHORT).show();
        }

        if(data_price.equals("130"))
        {
            Toast.makeText(ButtonPayActivity.this, "Будет оплата на 130$", Toast.LENGTH_SHORT).show();
        }

        if(data_price.equals("150"))
        {
            Toast.makeText(ButtonPayActivity.this, "Будет оплата на 150$", Toast.LENGTH_SHORT).show();
        }

        if(data_price.equals("200"))
        {
            Toast.makeText(ButtonPayActivity.this, "Будет оплата на 200$", Toast.LENGTH_SHORT).show();
        }

        if(data_price.equals("250"))
        {
            Toast.makeText(ButtonPayActivity.this, "Будет оплата на 250$", Toast.LENGTH_SHORT).show();
        }

        if(data_price.equals("300"))
        {
            Toast.makeText(ButtonPayActivity.this, "Будет оплата на 300$", Toast.LENGTH_SHORT).show();
        }

        if(data_price.equals("350"))
        {
            Toast.makeText(ButtonPayActivity.this, "Будет оплата на 350$", Toast.LENGTH_SHORT).show();
        }

        if(data_price.equals("400"))
        {
            Toast.makeText(ButtonPayActivity.this, "Будет оплата на 400$", Toast.LENGTH_SHORT).show();
        }

        if(data_price.equals("450"))
        {
            Toast.makeText(ButtonPayActivity.this, "Будет оплата на 450$", Toast.LENGTH_SHORT).show();
        }

        if(data_price.equals("500"))
        {
            Toast.makeText(ButtonPayActivity.this, "Будет оплата на 500$", Toast.LENGTH_SHORT).show();
        }

        if(data_price.equals("600"))
        {
            Toast.makeText(ButtonPayActivity.this, "Будет оплата на 600$", Toast.LENGTH_SHORT).show();
        }

        if(data_price.equals("700"))
        {
            Toast.makeText(ButtonPayActivity.this, "Будет оплата на 700$", Toast.LENGTH_SHORT).show();
        }

        if(data_price.equals("800"))
        {
            Toast.makeText(ButtonPayActivity.this, "Будет оплата на 800$", Toast.LENGTH_SHORT).show();
        }

        if(data_price.equals("900"))
        {
            Toast.makeText(ButtonPayActivity.this, "Будет оплата на 900$", Toast.LENGTH_SHORT).show();
        }

        if(data_price.equals("1000"))
        {
            Toast.makeText(ButtonPayActivity.this, "Будет оплата на 1000$", Toast.LENGTH_SHORT).show();
        }

        if(data_price.equals("2000"))
        {
            Toast.makeText(ButtonPayActivity.this, "Будет оплата на 2000$", Toast.LENGTH_SHORT).show();
        }

        if(data_price.equals("5000"))
        {
            Toast.makeText(ButtonPayActivity.this, "Будет оплата на 5000$", Toast.LENGTH_SHORT).show();
        }

        if(data_price.equals("10000"))
        {
            Toast.makeText(ButtonPayActivity.this, "Будет оплата на 10000$", Toast.LENGTH_SHORT).show();
        }
    }

    // при нажатие на кнопку НАЗАД в телефоне:
    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called, so this activity is not finished; the main menu is
        // started on top of it instead.
        startActivity(new Intent(this, MainMenuActivity.class));
    }

    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
        // Called through the handler after a purchase succeeds; productId and details are not
        // read, and the same thank-you toast appears whichever product was bought.
        Toast.makeText(ButtonPayActivity.this, "Благодарим за выбор центра HomeCare.example", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {
        // errorCode and error are not inspected, so every billing failure shows the same generic
        // error toast.
        Toast.makeText(ButtonPayActivity.this, "При совершении оплаты произошла ошибка", Toast.LENGTH_SHORT).show();
    }

    /**
     * Both remaining IBillingHandler callbacks must be implemented for the interface and take no
     * action here.
     */
    @Override
    public void onBillingInitialized() {

    }

    @Override
    public void onPurchaseHistoryRestored() {

    }
}
