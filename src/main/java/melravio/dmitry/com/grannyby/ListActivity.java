/*
 * Shows the orders stored for one box in the Firebase Realtime Database and lets the user mark
 * order stages done or delete an order. onCreate binds the views, wires the navigation icons to
 * other screens and loads their images with Glide. check then reads the testNameData extra and
 * runs the loader for each box word it contains, and getNumber writes the header from the box
 * extra. Each loader reads order/boxN once, turns every child into a map of nine display strings,
 * and attaches a SimpleAdapter whose row buttons write the literal ok into one status leaf of the
 * order shown, or remove that order after a confirmation dialog. All loaders share mListView, so
 * the adapter set last is the one the list keeps, and all row writes go through the root reference
 * in mDatabaseReference.
 */
package melravio.dmitry.com.grannyby;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * All state lives in fields filled during onCreate and nothing is written to a saved-state Bundle,
 * so a recreated screen reads its extras and the database again from scratch.
 */
public class ListActivity extends AppCompatActivity {
    /**
     * Seven image views act as navigation buttons: initialize binds them, clickView gives them
     * handlers and pushPicture gives them images, so a new icon must be added in all three places.
     * The spelling ic_notimication matches the view id used for it.
     */
    private ImageView ic_home, ic_call, ic_rules, ic_box, ic_profile, ic_notimication, ic_back;
    /**
     * Keys of the per-row maps. The same nine constants, in the same order, form the from array of
     * every adapter, and entry i of that array is bound to entry i of the view id array. MOBILE
     * carries the raw mobile field of an order.
     */
    private static final String MOBILE = "mobile";
    /**
     * Holds the order's adress field, read from a database child spelled the same way and shown in
     * txt_adress.
     */
    private static final String ADRESS = "adress";
    /**
     * Filled from the name_surname child, so this map key and the database field name differ.
     */
    private static final String NAME = "name";
    /**
     * The uid shown in txt_uid is read back by the stage and delete buttons to build their write
     * path, so this key must stay in both adapter arrays.
     */
    private static final String UID = "uid";
    /**
     * Holds the in_box_now label followed by the raw status_one value; no button in this screen
     * writes status_one.
     */
    private static final String BOX = "box";
    /**
     * Paired with status_two, the leaf the courier button writes.
     */
    private static final String COURIER = "courier";
    /**
     * Paired with status_three, the leaf the modelling button writes.
     */
    private static final String MODEL = "model";
    /**
     * Paired with status_four, the leaf the printing button writes.
     */
    private static final String PRINT = "print";
    /**
     * Paired with status_five, the leaf the delivery button writes.
     */
    private static final String DELIVERY = "delivery";
    /**
     * One list for all boxes: each loader calls setAdapter on it, and each read callback casts
     * whatever adapter the list holds at that moment to SimpleAdapter before notifying it.
     */
    private ListView mListView;
    /**
     * Root of the database; row handlers append order, the box name, the uid and a status name to
     * it. The loaders call getInstance again for their reads, which reaches the same default
     * database.
     */
    private DatabaseReference mDatabaseReference;
    /**
     * Header line set once by getNumber.
     */
    private TextView txt_box_number;



    /**
     * Startup sequence; every step after initialize dereferences fields that initialize sets, so
     * the order of these calls matters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initialize runs, or every findViewById there returns
        // null and the later listener and adapter calls fail.
        setContentView(R.layout.activity_list);
        // Runs first because clickView, pushPicture, check and getNumber all use the views and the
        // reference it stores.
        initialize();
        // Handlers are attached before any data arrives; the icons work even while the list is
        // still empty.
        clickView();
        // Glide loads the icon images asynchronously, so the icons can be tapped before their
        // images appear.
        pushPicture();
        // Starts one or more database reads whose results arrive after onCreate has returned.
        check();
        // Reads the same intent as check; the header text does not depend on which loaders check
        // ran.
        getNumber();
    }


    /**
     * Binds every view field and takes the root database reference; later steps assume none of
     * these is null.
     */
    private void initialize(){
        ic_home = findViewById(R.id.ic_home);
        ic_call = findViewById(R.id.ic_call);
        ic_rules = findViewById(R.id.ic_rules);
        ic_box = findViewById(R.id.ic_box);
        ic_profile = findViewById(R.id.ic_profile);
        ic_notimication = findViewById(R.id.ic_notimication);
        ic_back = findViewById(R.id.ic_back);
        // The list every box loader fills; the layout must contain listView or setAdapter in the
        // loaders fails.
        mListView = findViewById(R.id.listView);
        // getReference() with no path points at the database root; box, uid and status segments
        // are added per click.
        mDatabaseReference = FirebaseDatabase.getInstance().getReference();
        txt_box_number = findViewById(R.id.txt_box_number);
    }

    /**
     * Builds the header text from the box extra.
     */
    private void getNumber(){
        // getExtras() returns null when the intent carries no extras, and getString returns null
        // for a missing key; check, which runs earlier, already needs the extras to exist.
        String boxNumber = getIntent().getExtras().getString("box");
        // Example: a box extra of 7 shows the fixed prefix, then #7, then the suffix; a missing
        // box key makes the concatenation show null after the #.
        txt_box_number.setText("Заказы с ящика #" + boxNumber + " Granny.BY");
    }

    /**
     * Attaches one click handler per navigation icon; the handlers start activities or open the
     * call dialog and never finish this screen.
     */
    private void clickView() {
        // Each tap starts a new MainMenuActivity with a plain intent and no extras, leaving this
        // screen underneath it.
        ic_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ListActivity.this, MainMenuActivity.class);
                startActivity(intent);
            }
        });

        // Opens RulesActivity the same way, without extras.
        ic_rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ListActivity.this, RulesActivity.class);
                startActivity(intent);
            }
        });

        // Opens PinkBoxOnMapActivity; the current box is not passed along.
        ic_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ListActivity.this, PinkBoxOnMapActivity.class);
                startActivity(intent);
            }
        });

        // The phone icon opens no activity directly; popupMenu asks for confirmation first.
        ic_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupMenu();
            }
        });

        // Opens ProfileActivity with no extras.
        ic_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ListActivity.this, ProfileActivity.class);
                startActivity(intent);
            }
        });
        // Opens NotificationActivity with no extras.
        ic_notimication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ListActivity.this, NotificationActivity.class);
                startActivity(intent);
            }
        });

        // The back icon starts AdminBoxActivity with a plain intent instead of finishing this
        // screen.
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ListActivity.this, AdminBoxActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Loads the seven icon images through Glide, tied to this activity so the loads follow its
     * lifecycle.
     */
    private void pushPicture() {
        // Each call loads one drawable resource into one icon; the pairs here must match the views
        // bound in initialize.
        Glide.with(this).load(R.drawable.home).into(ic_home);
        Glide.with(this).load(R.drawable.call).into(ic_call);
        Glide.with(this).load(R.drawable.rules).into(ic_rules);
        Glide.with(this).load(R.drawable.box_pink).into(ic_box);
        Glide.with(this).load(R.drawable.profile).into(ic_profile);
        // The order of these calls does not matter, since each one targets a different view.
        Glide.with(this).load(R.drawable.back).into(ic_back);
        Glide.with(this).load(R.drawable.notification).into(ic_notimication);
    }


    //Call Popup Window

    private void popupMenu() {
        // Builds a modal confirmation shown before opening the dialer.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);


        // With setCancelable(false), back presses and taps outside do not close the dialog; only
        // its two buttons do.
        alertDialogBuilder.setTitle(R.string.contact_granny)
                .setMessage(R.string.you_contact_with)
                .setIcon(R.drawable.logo)
                .setCancelable(false)
                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The positive slot carries the cancel label and only closes the dialog.
                        dialog.cancel();
                    }
                })

                .setNegativeButton(R.string.call, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The number comes from a string resource, so changing it needs no code
                        // change.
                        String myPhoneNumber = getString(R.string.my_number);
                        // ACTION_DIAL opens the dialer with the number filled in and places no
                        // call itself, so no call permission is needed; Uri.fromParts builds the
                        // tel URI and encodes the number part.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", myPhoneNumber, null));
                        startActivity(intent);
                    }
                });

        // create builds the dialog from the configured builder and show displays it.
        alertDialogBuilder.create().show();

    }

    /**
     * Picks box loaders by substring tests on the testNameData extra. The if statements are
     * independent, so every test that matches runs its loader, and each loader replaces the list
     * adapter.
     */
    private void check() {
        // A missing key gives null here and contains then throws, so every caller must pass
        // testNameData.
        String nameData = getIntent().getExtras().getString("testNameData");
        // contains matches anywhere in the text, so a value such as box_one runs one() as well as
        // the plain word one.
        if (nameData.contains("one")) {
            one();
        }
        // Loads box2 when the value contains two.
        if (nameData.contains("two")) {
            two();
        }
        if (nameData.contains("three")) {
            three();
        }

        // Because fourteen contains four, a value of fourteen runs four() here and fourteen()
        // further down; the later setAdapter decides which adapter the list keeps, and both read
        // callbacks notify that adapter.
        if (nameData.contains("four")) {
            four();
        }

        if (nameData.contains("five")) {
            five();
        }
        // Likewise sixteen contains six, so a sixteen value runs six() here and sixteen() at the
        // end.
        if (nameData.contains("six")) {
            six();
        }

        if (nameData.contains("seven")) {
            seven();
        }

        if (nameData.contains("eight")) {
            eight();
        }

        if (nameData.contains("nine")) {
            nine();
        }
        // ten does not occur inside any other tested word, so a value of ten runs only ten().
        if (nameData.contains("ten")) {
            ten();
        }
        if (nameData.contains("eleven")) {
            eleven();
        }
        if (nameData.contains("twelve")) {
            twelve();
        }
        // The text tested here is thirdteen; thirteen() runs only when the extra contains that
        // exact spelling.
        if (nameData.contains("thirdteen")) {
            thirteen();
        }
        if (nameData.contains("fourteen")) {
            fourteen();
        }
        if (nameData.contains("fifteen")) {
            // The fifteen test calls the method named fiveteen, which loads box15.
            fiveteen();
        }
        // Last test, so for a sixteen value the sixteen adapter is the one left on the list.
        if (nameData.contains("sixteen")) {
            sixteen();
        }
    }

    /**
     * Loads the orders under order/box1 once and shows them with per-row stage buttons. The read
     * is asynchronous. onDataChange fills naming in a later callback, after this method has
     * already attached the adapter below, and then tells the list that its rows changed.
     */
    private void one() {

        // Backing list for the adapter; it starts empty and is filled only inside the read
        // callback.
        ArrayList<HashMap<String, String>> naming = new ArrayList<HashMap<String, String>>();
        // A single-value read: the listener fires once with the current contents of order/box1 and
        // is then removed, so later database changes do not reach this list.
        FirebaseDatabase.getInstance().getReference().child("order").child("box1").
                addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Each child is one order; an empty or missing box1 node yields no
                        // children and the list stays empty.
                        for (DataSnapshot childDataSnapshot : dataSnapshot.getChildren()) {
                            // getValue returns null for a missing child; the map then holds null,
                            // and SimpleAdapter binds a null value as empty text.
                            String name = childDataSnapshot.child("name_surname").getValue(String.class);
                            String adress = childDataSnapshot.child("adress").getValue(String.class);
                            String mobile = childDataSnapshot.child("mobile").getValue(String.class);
                            String uid = childDataSnapshot.child("uid").getValue(String.class);
                            // Status texts are label plus raw value: with status_one set to ok the
                            // row shows the in_box_now label followed directly by ok, and with
                            // status_one absent the concatenation appends the word null.
                            String box = getString(R.string.in_box_now) + childDataSnapshot.child("status_one").getValue(String.class);
                            String courier = getString(R.string.courier_pack) + childDataSnapshot.child("status_two").getValue(String.class);
                            String model = getString(R.string.model_ll) + childDataSnapshot.child("status_three").getValue(String.class);
                            String print = getString(R.string.print_ok) + childDataSnapshot.child("status_four").getValue(String.class);
                            String delivery = getString(R.string.deliver_ok) + childDataSnapshot.child("status_five").getValue(String.class);
                            // A fresh map per order, so rows share no state.
                            HashMap<String, String> hashMap = new HashMap<String, String>();
                            hashMap.put(NAME, name);
                            hashMap.put(ADRESS, adress);
                            hashMap.put(MOBILE, mobile);
                            hashMap.put(UID, uid);
                            hashMap.put(BOX, box);
                            hashMap.put(COURIER, courier);
                            hashMap.put(MODEL, model);
                            hashMap.put(PRINT, print);
                            hashMap.put(DELIVERY, delivery);
                            // Rows keep the order in which the snapshot yields its children.
                            naming.add(hashMap);
                        }
                        // The adapter on screen was attached before this callback, so it is
                        // told that its rows changed.
                        ((SimpleAdapter) mListView.getAdapter()).notifyDataSetChanged();
                    }

                    // A failed or denied read lands in this empty handler, so the list stays empty
                    // and no message appears.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });

        SimpleAdapter adapter = new SimpleAdapter(this, naming, R.layout.simple_order,
                new String[]{NAME, ADRESS, MOBILE, UID, BOX, COURIER, MODEL, PRINT, DELIVERY},
                new int[]{R.id.txt_name, R.id.txt_adress, R.id.txt_mobile, R.id.txt_uid, R.id.txt_box, R.id.txt_courier, R.id.txt_modelling,
                        R.id.txt_printing, R.id.txt_delivery});


        // Subclass that adds button wiring on top of the normal binding of the nine fields; it
        // reads from the same naming list the callback fills.
        adapter = new SimpleAdapter(this, naming, R.layout.simple_order,
                new String[]{NAME, ADRESS, MOBILE, UID, BOX, COURIER, MODEL, PRINT, DELIVERY},
                new int[]{R.id.txt_name, R.id.txt_adress, R.id.txt_mobile, R.id.txt_uid, R.id.txt_box, R.id.txt_courier, R.id.txt_modelling,
                        R.id.txt_printing, R.id.txt_delivery}) {
            @Override
            public View getView(final int position, View view, ViewGroup parent) {
                // The base class inflates simple_order or reuses a recycled row, then sets the
                // nine text views from the map at this position.
                View row = super.getView(position, view, parent);

                // The lookups run on every getView call, because a recycled row may now show a
                // different order and its listeners must be replaced.
                Button btn_one = row.findViewById(R.id.btn_complete_one);
                Button btn_courier = row.findViewById(R.id.btn_complete_courier);
                Button btn_modeling = row.findViewById(R.id.btn_complete_modelling);
                Button btn_printing = row.findViewById(R.id.btn_complete_printing);
                Button btn_delivery = row.findViewById(R.id.btn_complete_delivery);
                Button btn_drop = row.findViewById(R.id.btn_drop_order);

                // The click handlers read this view at click time rather than capturing the uid
                // now, so a recycled row always writes to the order it currently shows.
                final TextView txt_uid = row.findViewById(R.id.txt_uid);

                // The first stage button writes nothing; it only shows a short toast.
                btn_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(ListActivity.this, getString(R.string.also_ok_detail), Toast.LENGTH_SHORT).show();
                    }
                });

                // Courier stage handler for box1 rows.
                btn_courier.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // trim strips spaces around the displayed uid before it becomes a path
                        // segment.
                        String uid = txt_uid.getText().toString().trim();
                        // Every stage button stores the same literal "ok". The list shows the new
                        // value only after the screen reads the node again.
                        // Writes only the status_two leaf and leaves the other fields of the order
                        // untouched. Writing "ok" a second time leaves the record as it was.
                        mDatabaseReference.child("order").child("box1").child(uid).child("status_two").setValue("ok");
                        // The toast appears as soon as setValue is called; it does not wait for
                        // the server to accept the write.
                        Toast.makeText(ListActivity.this, getString(R.string.status_refresh), Toast.LENGTH_LONG).show();
                        }
                });

               // Modelling stage handler; same path shape as the courier one, with status_three as
               // the leaf.
               btn_modeling.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       String uid = txt_uid.getText().toString().trim();
                       // Example: uid abc in box1 writes ok at order/box1/abc/status_three. The
                       // order is addressed by this key, so it must be stored under a key equal to
                       // its uid field.
                       mDatabaseReference.child("order").child("box1").child(uid).child("status_three").setValue("ok");
                       Toast.makeText(ListActivity.this, getString(R.string.status_model_refresh), Toast.LENGTH_LONG).show();
                   }
               });

                btn_printing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // Printing stage: writes ok into status_four of the same order.
                        mDatabaseReference.child("order").child("box1").child(uid).child("status_four").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_print_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_delivery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // Delivery stage: writes ok into status_five. No handler checks earlier
                        // statuses, so stages can be marked in any order.
                        mDatabaseReference.child("order").child("box1").child(uid).child("status_five").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_deliv_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                // Deleting goes through a confirmation; the uid is looked up only when the confirm
                // button is pressed.
                btn_drop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dialog
                        AlertDialog.Builder build = new AlertDialog.Builder(ListActivity.this);
                        // Not cancelable, like the call dialog: only the two buttons close it.
                        build.setTitle(getString(R.string.cancelled_order))
                        .setMessage(getString(R.string.drop_order))
                        .setIcon(R.drawable.logo)
                        .setCancelable(false)
                        .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The cancel label sits on the positive button, which only closes
                                // the dialog.
                                dialog.cancel();
                            }
                        })
                        .setNegativeButton(getString(R.string.next_r), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                 // Read again at confirmation time, from the row's text view.
                                 String uid = txt_uid.getText().toString().trim();
                                // removeValue deletes the whole order node, all five statuses
                                // included. The row stays on screen, because the list was filled
                                // by a one-time read.
                                mDatabaseReference.child("order").child("box1").child(uid).removeValue();
                                // Shown right after the request is issued, before the server has
                                // confirmed it.
                                Toast.makeText(ListActivity.this, getString(R.string.drop_finally), Toast.LENGTH_LONG).show();
                            }
                        });

                        build.create().show();                    }
                });

                // The bound row goes back to the list with its listeners set for the order it now
                // shows.
                return row;
            }
        };

        // This is the adapter the read callback later finds through mListView.getAdapter(), unless
        // another loader run by check replaces it first.
        mListView.setAdapter(adapter);

    }

    /**
     * Loads box2. Same flow as the box1 loader: one read of order/box2, nine-field rows, then an
     * adapter whose buttons write under order/box2.
     */
    private void two() {

        // Starts empty; entries arrive only from the callback below.
        ArrayList<HashMap<String, String>> naming = new ArrayList<HashMap<String, String>>();
        // The read target is order/box2; the click handlers below must name the same box, or they
        // would update orders in another box.
        FirebaseDatabase.getInstance().getReference().child("order").child("box2").
                addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // One map per child of box2; no children means an empty list.
                        for (DataSnapshot childDataSnapshot : dataSnapshot.getChildren()) {
                            String name = childDataSnapshot.child("name_surname").getValue(String.class);
                            String adress = childDataSnapshot.child("adress").getValue(String.class);
                            String mobile = childDataSnapshot.child("mobile").getValue(String.class);
                            // The uid comes from the record's uid field, not from the child key;
                            // the handlers later use it as the key.
                            String uid = childDataSnapshot.child("uid").getValue(String.class);
                            // Example: a status_one of ok shows the in_box_now label followed by
                            // ok.
                            String box = getString(R.string.in_box_now) + childDataSnapshot.child("status_one").getValue(String.class);
                            String courier = getString(R.string.courier_pack) + childDataSnapshot.child("status_two").getValue(String.class);
                            String model = getString(R.string.model_ll) + childDataSnapshot.child("status_three").getValue(String.class);
                            String print = getString(R.string.print_ok) + childDataSnapshot.child("status_four").getValue(String.class);
                            String delivery = getString(R.string.deliver_ok) + childDataSnapshot.child("status_five").getValue(String.class);
                            HashMap<String, String> hashMap = new HashMap<String, String>();
                            hashMap.put(NAME, name);
                            hashMap.put(ADRESS, adress);
                            hashMap.put(MOBILE, mobile);
                            hashMap.put(UID, uid);
                            hashMap.put(BOX, box);
                            hashMap.put(COURIER, courier);
                            hashMap.put(MODEL, model);
                            hashMap.put(PRINT, print);
                            hashMap.put(DELIVERY, delivery);
                            // Appended in snapshot order.
                            naming.add(hashMap);
                        }
                        ((SimpleAdapter) mListView.getAdapter()).notifyDataSetChanged();
                    }

                    // Errors are ignored; the list stays as it was.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });

        SimpleAdapter adapter = new SimpleAdapter(this, naming, R.layout.simple_order,
                new String[]{NAME, ADRESS, MOBILE, UID, BOX, COURIER, MODEL, PRINT, DELIVERY},
                new int[]{R.id.txt_name, R.id.txt_adress, R.id.txt_mobile, R.id.txt_uid, R.id.txt_box, R.id.txt_courier, R.id.txt_modelling,
                        R.id.txt_printing, R.id.txt_delivery});


        // The anonymous subclass wires the row buttons; data binding stays with SimpleAdapter.
        adapter = new SimpleAdapter(this, naming, R.layout.simple_order,
                new String[]{NAME, ADRESS, MOBILE, UID, BOX, COURIER, MODEL, PRINT, DELIVERY},
                new int[]{R.id.txt_name, R.id.txt_adress, R.id.txt_mobile, R.id.txt_uid, R.id.txt_box, R.id.txt_courier, R.id.txt_modelling,
                        R.id.txt_printing, R.id.txt_delivery}) {
            @Override
            public View getView(final int position, View view, ViewGroup parent) {
                // super.getView fills txt_name through txt_delivery from the map at this position.
                View row = super.getView(position, view, parent);

                Button btn_one = row.findViewById(R.id.btn_complete_one);
                Button btn_courier = row.findViewById(R.id.btn_complete_courier);
                Button btn_modeling = row.findViewById(R.id.btn_complete_modelling);
                Button btn_printing = row.findViewById(R.id.btn_complete_printing);
                Button btn_delivery = row.findViewById(R.id.btn_complete_delivery);
                Button btn_drop = row.findViewById(R.id.btn_drop_order);

                // Declared final so the listeners created below can capture it.
                final TextView txt_uid = row.findViewById(R.id.txt_uid);

                // Shows the also_ok_detail toast only; status_one is never written from this
                // screen.
                btn_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(ListActivity.this, getString(R.string.also_ok_detail), Toast.LENGTH_SHORT).show();
                    }
                });

                // Courier handler for box2 rows.
                btn_courier.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String uid = txt_uid.getText().toString().trim();
                        // Example: for a row showing uid k7, the value lands at
                        // order/box2/k7/status_two.
                        mDatabaseReference.child("order").child("box2").child(uid).child("status_two").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_modeling.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // Writes status_three of the box2 order; the modelling toast follows
                        // without waiting for the write.
                        mDatabaseReference.child("order").child("box2").child(uid).child("status_three").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_model_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_printing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // Writes status_four; after a reload the print column shows the print_ok
                        // label followed by ok.
                        mDatabaseReference.child("order").child("box2").child(uid).child("status_four").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_print_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_delivery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // Writes status_five; after a reload the delivery text is the deliver_ok
                        // label followed by ok.
                        mDatabaseReference.child("order").child("box2").child(uid).child("status_five").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_deliv_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                // Opens a confirmation before deleting a box2 order.
                btn_drop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dialog
                        AlertDialog.Builder build = new AlertDialog.Builder(ListActivity.this);
                        // Title, message and icon come from resources; setCancelable(false) forces
                        // a button choice.
                        build.setTitle(getString(R.string.cancelled_order))
                                .setMessage(getString(R.string.drop_order))
                                .setIcon(R.drawable.logo)
                                .setCancelable(false)
                                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Closes the dialog only; nothing is written.
                                        dialog.cancel();
                                    }
                                })
                                .setNegativeButton(getString(R.string.next_r), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The uid is read when the user confirms, not when the
                                        // dialog opened.
                                        String uid = txt_uid.getText().toString().trim();
                                        // Removes order/box2/<uid> with all its children; a uid
                                        // that matches no key removes nothing.
                                        mDatabaseReference.child("order").child("box2").child(uid).removeValue();
                                        // Shown before the server confirms the removal.
                                        Toast.makeText(ListActivity.this, getString(R.string.drop_finally), Toast.LENGTH_LONG).show();
                                    }
                                });

                        build.create().show();                    }
                });

                return row;
            }
        };

        // Attaches the adapter; if check also runs a later loader, that loader's setAdapter
        // replaces this one.
        mListView.setAdapter(adapter);

    }

    /**
     * Loads box3 with the same steps as the other loaders; only the box segment of each path
     * differs.
     */
    private void three() {

        // The adapter created below keeps this list and shows whatever the callback has added to
        // it.
        ArrayList<HashMap<String, String>> naming = new ArrayList<HashMap<String, String>>();
        // Reads order/box3 once; a second look at the data needs the screen to run this loader
        // again.
        FirebaseDatabase.getInstance().getReference().child("order").child("box3").
                addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Walks the orders of box3; each child turns into exactly one row.
                        for (DataSnapshot childDataSnapshot : dataSnapshot.getChildren()) {
                            String name = childDataSnapshot.child("name_surname").getValue(String.class);
                            String adress = childDataSnapshot.child("adress").getValue(String.class);
                            String mobile = childDataSnapshot.child("mobile").getValue(String.class);
                            // uid is stored as a plain field and later reused as a path key for
                            // writes.
                            String uid = childDataSnapshot.child("uid").getValue(String.class);
                            String box = getString(R.string.in_box_now) + childDataSnapshot.child("status_one").getValue(String.class);
                            String courier = getString(R.string.courier_pack) + childDataSnapshot.child("status_two").getValue(String.class);
                            // status_three feeds the modelling column, e.g. model_ll label plus ok
                            // once that stage is marked.
                            String model = getString(R.string.model_ll) + childDataSnapshot.child("status_three").getValue(String.class);
                            String print = getString(R.string.print_ok) + childDataSnapshot.child("status_four").getValue(String.class);
                            String delivery = getString(R.string.deliver_ok) + childDataSnapshot.child("status_five").getValue(String.class);
                            // Nine entries per map, one for each key in the from array.
                            HashMap<String, String> hashMap = new HashMap<String, String>();
                            hashMap.put(NAME, name);
                            hashMap.put(ADRESS, adress);
                            hashMap.put(MOBILE, mobile);
                            hashMap.put(UID, uid);
                            hashMap.put(BOX, box);
                            hashMap.put(COURIER, courier);
                            hashMap.put(MODEL, model);
                            hashMap.put(PRINT, print);
                            hashMap.put(DELIVERY, delivery);
                            // The list grows here, after the adapter is already attached.
                            naming.add(hashMap);
                        }
                        ((SimpleAdapter) mListView.getAdapter()).notifyDataSetChanged();
                    }

                    // Cancellation leaves naming as it was, so the user sees an empty list.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });

        SimpleAdapter adapter = new SimpleAdapter(this, naming, R.layout.simple_order,
                new String[]{NAME, ADRESS, MOBILE, UID, BOX, COURIER, MODEL, PRINT, DELIVERY},
                new int[]{R.id.txt_name, R.id.txt_adress, R.id.txt_mobile, R.id.txt_uid, R.id.txt_box, R.id.txt_courier, R.id.txt_modelling,
                        R.id.txt_printing, R.id.txt_delivery});


        // The subclass only overrides getView; counting and item lookup come from SimpleAdapter.
        adapter = new SimpleAdapter(this, naming, R.layout.simple_order,
                new String[]{NAME, ADRESS, MOBILE, UID, BOX, COURIER, MODEL, PRINT, DELIVERY},
                new int[]{R.id.txt_name, R.id.txt_adress, R.id.txt_mobile, R.id.txt_uid, R.id.txt_box, R.id.txt_courier, R.id.txt_modelling,
                        R.id.txt_printing, R.id.txt_delivery}) {
            @Override
            public View getView(final int position, View view, ViewGroup parent) {
                // Binding of the nine texts happens in the base class before the buttons are
                // looked up.
                View row = super.getView(position, view, parent);

                // The six buttons come from simple_order; a layout without one of these ids makes
                // the setOnClickListener calls below fail.
                Button btn_one = row.findViewById(R.id.btn_complete_one);
                Button btn_courier = row.findViewById(R.id.btn_complete_courier);
                Button btn_modeling = row.findViewById(R.id.btn_complete_modelling);
                Button btn_printing = row.findViewById(R.id.btn_complete_printing);
                Button btn_delivery = row.findViewById(R.id.btn_complete_delivery);
                Button btn_drop = row.findViewById(R.id.btn_drop_order);

                // Source of the uid for every handler in this row.
                final TextView txt_uid = row.findViewById(R.id.txt_uid);

                // Informational toast only, with no database access.
                btn_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(ListActivity.this, getString(R.string.also_ok_detail), Toast.LENGTH_SHORT).show();
                    }
                });

                // Courier handler for box3 rows.
                btn_courier.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Text of the row's uid view, stripped of surrounding spaces.
                        String uid = txt_uid.getText().toString().trim();
                        // Writes ok to order/box3/<uid>/status_two; tapping again writes the same
                        // value.
                        mDatabaseReference.child("order").child("box3").child(uid).child("status_two").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_modeling.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // Same write shape with status_three as the leaf.
                        mDatabaseReference.child("order").child("box3").child(uid).child("status_three").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_model_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_printing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // Same write shape with status_four as the leaf.
                        mDatabaseReference.child("order").child("box3").child(uid).child("status_four").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_print_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_delivery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // Same write shape with status_five as the leaf.
                        mDatabaseReference.child("order").child("box3").child(uid).child("status_five").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_deliv_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                // Delete flow for box3 orders, guarded by a dialog.
                btn_drop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dialog
                        AlertDialog.Builder build = new AlertDialog.Builder(ListActivity.this);
                        // The next_r button confirms, the cancel button backs out; neither back
                        // nor an outside tap closes it.
                        build.setTitle(getString(R.string.cancelled_order))
                                .setMessage(getString(R.string.drop_order))
                                .setIcon(R.drawable.logo)
                                .setCancelable(false)
                                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Backs out without touching the database.
                                        dialog.cancel();
                                    }
                                })
                                .setNegativeButton(getString(R.string.next_r), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // uid comes from the row whose delete button opened this
                                        // dialog.
                                        String uid = txt_uid.getText().toString().trim();
                                        // Deletes the whole order/box3/<uid> node.
                                        mDatabaseReference.child("order").child("box3").child(uid).removeValue();
                                        // Confirmation toast, shown without waiting for the
                                        // server.
                                        Toast.makeText(ListActivity.this, getString(R.string.drop_finally), Toast.LENGTH_LONG).show();
                                    }
                                });

                        build.create().show();                    }
                });

                // The row keeps its bound texts and fresh handlers.
                return row;
            }
        };

        // This adapter receives the notify call when box3 data arrives, unless a later loader
        // replaced it.
        mListView.setAdapter(adapter);

    }

    /**
     * Loads box4. With a testNameData value containing fourteen, check runs this loader and then
     * fourteen(), which replaces this adapter.
     */
    private void four() {

        // The list this loader's callback fills; if the adapter was replaced, nothing on screen
        // reads it.
        ArrayList<HashMap<String, String>> naming = new ArrayList<HashMap<String, String>>();
        // Single read of order/box4.
        FirebaseDatabase.getInstance().getReference().child("order").child("box4").
                addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Every child of box4 becomes one row.
                        for (DataSnapshot childDataSnapshot : dataSnapshot.getChildren()) {
                            // name_surname is shown under the NAME key.
                            String name = childDataSnapshot.child("name_surname").getValue(String.class);
                            String adress = childDataSnapshot.child("adress").getValue(String.class);
                            String mobile = childDataSnapshot.child("mobile").getValue(String.class);
                            String uid = childDataSnapshot.child("uid").getValue(String.class);
                            String box = getString(R.string.in_box_now) + childDataSnapshot.child("status_one").getValue(String.class);
                            String courier = getString(R.string.courier_pack) + childDataSnapshot.child("status_two").getValue(String.class);
                            // status_three joins the model_ll label; a missing leaf shows null
                            // after it.
                            String model = getString(R.string.model_ll) + childDataSnapshot.child("status_three").getValue(String.class);
                            String print = getString(R.string.print_ok) + childDataSnapshot.child("status_four").getValue(String.class);
                            String delivery = getString(R.string.deliver_ok) + childDataSnapshot.child("status_five").getValue(String.class);
                            // New map per order.
                            HashMap<String, String> hashMap = new HashMap<String, String>();
                            hashMap.put(NAME, name);
                            hashMap.put(ADRESS, adress);
                            hashMap.put(MOBILE, mobile);
                            hashMap.put(UID, uid);
                            hashMap.put(BOX, box);
                            hashMap.put(COURIER, courier);
                            hashMap.put(MODEL, model);
                            hashMap.put(PRINT, print);
                            hashMap.put(DELIVERY, delivery);
                            // Adds the row; the cast on the next statement expects the list to
                            // hold a SimpleAdapter, which every loader sets.
                            naming.add(hashMap);
                        }
                        ((SimpleAdapter) mListView.getAdapter()).notifyDataSetChanged();
                    }

                    // No handling of a failed read.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });

        SimpleAdapter adapter = new SimpleAdapter(this, naming, R.layout.simple_order,
                new String[]{NAME, ADRESS, MOBILE, UID, BOX, COURIER, MODEL, PRINT, DELIVERY},
                new int[]{R.id.txt_name, R.id.txt_adress, R.id.txt_mobile, R.id.txt_uid, R.id.txt_box, R.id.txt_courier, R.id.txt_modelling,
                        R.id.txt_printing, R.id.txt_delivery});


        // Same mapping arrays as the plain adapter; entry i of the keys goes to entry i of the
        // ids.
        adapter = new SimpleAdapter(this, naming, R.layout.simple_order,
                new String[]{NAME, ADRESS, MOBILE, UID, BOX, COURIER, MODEL, PRINT, DELIVERY},
                new int[]{R.id.txt_name, R.id.txt_adress, R.id.txt_mobile, R.id.txt_uid, R.id.txt_box, R.id.txt_courier, R.id.txt_modelling,
                        R.id.txt_printing, R.id.txt_delivery}) {
            @Override
            public View getView(final int position, View view, ViewGroup parent) {
                // Inflate or reuse, then bind from naming at this position.
                View row = super.getView(position, view, parent);

                // Looked up on each call, as recycled rows change owners.
                Button btn_one = row.findViewById(R.id.btn_complete_one);
                Button btn_courier = row.findViewById(R.id.btn_complete_courier);
                Button btn_modeling = row.findViewById(R.id.btn_complete_modelling);
                Button btn_printing = row.findViewById(R.id.btn_complete_printing);
                Button btn_delivery = row.findViewById(R.id.btn_complete_delivery);
                Button btn_drop = row.findViewById(R.id.btn_drop_order);

                // Captured by the handlers below; its text is the uid of the order currently
                // shown.
                final TextView txt_uid = row.findViewById(R.id.txt_uid);

                // Toast only.
                btn_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(ListActivity.this, getString(R.string.also_ok_detail), Toast.LENGTH_SHORT).show();
                    }
                });

                // Courier handler for box4 rows.
                btn_courier.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The uid is taken from the text view at click time.
                        String uid = txt_uid.getText().toString().trim();
                        // Example: uid q1 writes ok at order/box4/q1/status_two.
                        mDatabaseReference.child("order").child("box4").child(uid).child("status_two").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_modeling.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // Writes ok into status_three of the box4 order.
                        mDatabaseReference.child("order").child("box4").child(uid).child("status_three").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_model_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_printing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // Writes ok into status_four of the box4 order.
                        mDatabaseReference.child("order").child("box4").child(uid).child("status_four").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_print_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_delivery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // Writes ok into status_five of the box4 order.
                        mDatabaseReference.child("order").child("box4").child(uid).child("status_five").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_deliv_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                // Confirmation before removing a box4 order.
                btn_drop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dialog
                        AlertDialog.Builder build = new AlertDialog.Builder(ListActivity.this);
                        // Built fresh on each tap, so each dialog refers to the row tapped.
                        build.setTitle(getString(R.string.cancelled_order))
                                .setMessage(getString(R.string.drop_order))
                                .setIcon(R.drawable.logo)
                                .setCancelable(false)
                                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Only closes the dialog.
                                        dialog.cancel();
                                    }
                                })
                                .setNegativeButton(getString(R.string.next_r), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Fetched when the confirm button is pressed.
                                        String uid = txt_uid.getText().toString().trim();
                                        // Removes the box4 order node and everything under it.
                                        mDatabaseReference.child("order").child("box4").child(uid).removeValue();
                                        // Toast after issuing the removal.
                                        Toast.makeText(ListActivity.this, getString(R.string.drop_finally), Toast.LENGTH_LONG).show();
                                    }
                                });

                        build.create().show();                    }
                });

                // Row handed back to the list.
                return row;
            }
        };

        // Attached now; a later fourteen() call in check would replace it.
        mListView.setAdapter(adapter);

    }

    /**
     * Loads box5, with every path below naming box5.
     */
    private void five() {

        // Empty until the read returns.
        ArrayList<HashMap<String, String>> naming = new ArrayList<HashMap<String, String>>();
        // One-time read of order/box5.
        FirebaseDatabase.getInstance().getReference().child("order").child("box5").
                addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Orders of box5, one row each.
                        for (DataSnapshot childDataSnapshot : dataSnapshot.getChildren()) {
                            String name = childDataSnapshot.child("name_surname").getValue(String.class);
                            String adress = childDataSnapshot.child("adress").getValue(String.class);
                            String mobile = childDataSnapshot.child("mobile").getValue(String.class);
                            String uid = childDataSnapshot.child("uid").getValue(String.class);
                            // A box text reads as the in_box_now label plus status_one, e.g. label
                            // then ok.
                            String box = getString(R.string.in_box_now) + childDataSnapshot.child("status_one").getValue(String.class);
                            String courier = getString(R.string.courier_pack) + childDataSnapshot.child("status_two").getValue(String.class);
                            String model = getString(R.string.model_ll) + childDataSnapshot.child("status_three").getValue(String.class);
                            String print = getString(R.string.print_ok) + childDataSnapshot.child("status_four").getValue(String.class);
                            // status_five feeds the delivery text.
                            String delivery = getString(R.string.deliver_ok) + childDataSnapshot.child("status_five").getValue(String.class);
                            // Map keys match the from array of the adapters below.
                            HashMap<String, String> hashMap = new HashMap<String, String>();
                            hashMap.put(NAME, name);
                            hashMap.put(ADRESS, adress);
                            hashMap.put(MOBILE, mobile);
                            hashMap.put(UID, uid);
                            hashMap.put(BOX, box);
                            hashMap.put(COURIER, courier);
                            hashMap.put(MODEL, model);
                            hashMap.put(PRINT, print);
                            hashMap.put(DELIVERY, delivery);
                            // Appended after all nine fields are read.
                            naming.add(hashMap);
                        }
                        ((SimpleAdapter) mListView.getAdapter()).notifyDataSetChanged();
                    }

                    // Empty on purpose? No: a cancelled read simply calls this method and nothing
                    // changes on screen.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });

        SimpleAdapter adapter = new SimpleAdapter(this, naming, R.layout.simple_order,
                new String[]{NAME, ADRESS, MOBILE, UID, BOX, COURIER, MODEL, PRINT, DELIVERY},
                new int[]{R.id.txt_name, R.id.txt_adress, R.id.txt_mobile, R.id.txt_uid, R.id.txt_box, R.id.txt_courier, R.id.txt_modelling,
                        R.id.txt_printing, R.id.txt_delivery});


        // Row views come from simple_order via the base class.
        adapter = new SimpleAdapter(this, naming, R.layout.simple_order,
                new String[]{NAME, ADRESS, MOBILE, UID, BOX, COURIER, MODEL, PRINT, DELIVERY},
                new int[]{R.id.txt_name, R.id.txt_adress, R.id.txt_mobile, R.id.txt_uid, R.id.txt_box, R.id.txt_courier, R.id.txt_modelling,
                        R.id.txt_printing, R.id.txt_delivery}) {
            @Override
            public View getView(final int position, View view, ViewGroup parent) {
                // Standard binding first, then button wiring.
                View row = super.getView(position, view, parent);

                Button btn_one = row.findViewById(R.id.btn_complete_one);
                Button btn_courier = row.findViewById(R.id.btn_complete_courier);
                Button btn_modeling = row.findViewById(R.id.btn_complete_modelling);
                Button btn_printing = row.findViewById(R.id.btn_complete_printing);
                Button btn_delivery = row.findViewById(R.id.btn_complete_delivery);
                Button btn_drop = row.findViewById(R.id.btn_drop_order);

                // Read by the four stage handlers and the delete dialog.
                final TextView txt_uid = row.findViewById(R.id.txt_uid);

                // First stage only informs the user.
                btn_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(ListActivity.this, getString(R.string.also_ok_detail), Toast.LENGTH_SHORT).show();
                    }
                });

                // Courier handler for box5 rows.
                btn_courier.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The displayed uid, trimmed, becomes the key.
                        String uid = txt_uid.getText().toString().trim();
                        // Writes ok at order/box5/<uid>/status_two.
                        mDatabaseReference.child("order").child("box5").child(uid).child("status_two").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_modeling.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // status_three for the modelling stage.
                        mDatabaseReference.child("order").child("box5").child(uid).child("status_three").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_model_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_printing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // status_four for the printing stage.
                        mDatabaseReference.child("order").child("box5").child(uid).child("status_four").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_print_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_delivery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // status_five for the delivery stage.
                        mDatabaseReference.child("order").child("box5").child(uid).child("status_five").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_deliv_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                // Delete, behind a confirmation dialog.
                btn_drop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dialog
                        AlertDialog.Builder build = new AlertDialog.Builder(ListActivity.this);
                        // Resource strings for title and message; not dismissible except by the
                        // buttons.
                        build.setTitle(getString(R.string.cancelled_order))
                                .setMessage(getString(R.string.drop_order))
                                .setIcon(R.drawable.logo)
                                .setCancelable(false)
                                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Cancel path, no write.
                                        dialog.cancel();
                                    }
                                })
                                .setNegativeButton(getString(R.string.next_r), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // uid at confirmation time.
                                        String uid = txt_uid.getText().toString().trim();
                                        // Removes order/box5/<uid> completely.
                                        mDatabaseReference.child("order").child("box5").child(uid).removeValue();
                                        // Notifies the user right away.
                                        Toast.makeText(ListActivity.this, getString(R.string.drop_finally), Toast.LENGTH_LONG).show();
                                    }
                                });

                        build.create().show();                    }
                });

                return row;
            }
        };

        // The box5 adapter goes on the list here.
        mListView.setAdapter(adapter);



    }

    /**
     * Loads box6. A testNameData value containing sixteen runs this loader first and sixteen()
     * later, and the later adapter is the one kept.
     */
    private void six() {

        // Filled by the callback; if sixteen() replaced this adapter, these rows are not shown.
        ArrayList<HashMap<String, String>> naming = new ArrayList<HashMap<String, String>>();
        // Single read of order/box6.
        FirebaseDatabase.getInstance().getReference().child("order").child("box6").
                addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Each order in box6 becomes a row.
                        for (DataSnapshot childDataSnapshot : dataSnapshot.getChildren()) {
                            String name = childDataSnapshot.child("name_surname").getValue(String.class);
                            String adress = childDataSnapshot.child("adress").getValue(String.class);
                            // The uid field, later used as a key under order/box6.
                            String mobile = childDataSnapshot.child("mobile").getValue(String.class);
                            String uid = childDataSnapshot.child("uid").getValue(String.class);
                            String box = getString(R.string.in_box_now) + childDataSnapshot.child("status_one").getValue(String.class);
                            // status_two feeds the courier column, e.g. courier_pack label plus
                            // ok.
                            String courier = getString(R.string.courier_pack) + childDataSnapshot.child("status_two").getValue(String.class);
                            String model = getString(R.string.model_ll) + childDataSnapshot.child("status_three").getValue(String.class);
                            String print = getString(R.string.print_ok) + childDataSnapshot.child("status_four").getValue(String.class);
                            String delivery = getString(R.string.deliver_ok) + childDataSnapshot.child("status_five").getValue(String.class);
                            // New map per order.
                            HashMap<String, String> hashMap = new HashMap<String, String>();
                            hashMap.put(NAME, name);
                            hashMap.put(ADRESS, adress);
                            hashMap.put(MOBILE, mobile);
                            hashMap.put(UID, uid);
                            hashMap.put(BOX, box);
                            hashMap.put(COURIER, courier);
                            hashMap.put(MODEL, model);
                            hashMap.put(PRINT, print);
                            hashMap.put(DELIVERY, delivery);
                            // Row added in snapshot order.
                            naming.add(hashMap);
                        }
                        ((SimpleAdapter) mListView.getAdapter()).notifyDataSetChanged();
                    }

                    // Read errors are not reported to the user.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });

        SimpleAdapter adapter = new SimpleAdapter(this, naming, R.layout.simple_order,
                new String[]{NAME, ADRESS, MOBILE, UID, BOX, COURIER, MODEL, PRINT, DELIVERY},
                new int[]{R.id.txt_name, R.id.txt_adress, R.id.txt_mobile, R.id.txt_uid, R.id.txt_box, R.id.txt_courier, R.id.txt_modelling,
                        R.id.txt_printing, R.id.txt_delivery});


        // Adds the button wiring to the box6 rows.
        adapter = new SimpleAdapter(this, naming, R.layout.simple_order,
                new String[]{NAME, ADRESS, MOBILE, UID, BOX, COURIER, MODEL, PRINT, DELIVERY},
                new int[]{R.id.txt_name, R.id.txt_adress, R.id.txt_mobile, R.id.txt_uid, R.id.txt_box, R.id.txt_courier, R.id.txt_modelling,
                        R.id.txt_printing, R.id.txt_delivery}) {
            @Override
            public View getView(final int position, View view, ViewGroup parent) {
                // Base binding of the nine text views.
                View row = super.getView(position, view, parent);

                Button btn_one = row.findViewById(R.id.btn_complete_one);
                Button btn_courier = row.findViewById(R.id.btn_complete_courier);
                Button btn_modeling = row.findViewById(R.id.btn_complete_modelling);
                Button btn_printing = row.findViewById(R.id.btn_complete_printing);
                // Drop button of this row.
                Button btn_delivery = row.findViewById(R.id.btn_complete_delivery);
                Button btn_drop = row.findViewById(R.id.btn_drop_order);

                // Its text drives every write from this row.
                final TextView txt_uid = row.findViewById(R.id.txt_uid);

                // Toast only; status_one stays untouched.
                btn_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(ListActivity.this, getString(R.string.also_ok_detail), Toast.LENGTH_SHORT).show();
                    }
                });

                // Courier handler for box6 rows.
                btn_courier.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String uid = txt_uid.getText().toString().trim();
                        // Example: uid m2 gets ok at order/box6/m2/status_two.
                        mDatabaseReference.child("order").child("box6").child(uid).child("status_two").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_modeling.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // Writes ok into status_three.
                        mDatabaseReference.child("order").child("box6").child(uid).child("status_three").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_model_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_printing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // Writes ok into status_four.
                        mDatabaseReference.child("order").child("box6").child(uid).child("status_four").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_print_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_delivery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // Writes ok into status_five.
                        mDatabaseReference.child("order").child("box6").child(uid).child("status_five").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_deliv_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                // Delete flow for box6.
                btn_drop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dialog
                        AlertDialog.Builder build = new AlertDialog.Builder(ListActivity.this);
                        // Dialog closes only through its buttons.
                        build.setTitle(getString(R.string.cancelled_order))
                                .setMessage(getString(R.string.drop_order))
                                .setIcon(R.drawable.logo)
                                .setCancelable(false)
                                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Dismisses without writing.
                                        dialog.cancel();
                                    }
                                })
                                .setNegativeButton(getString(R.string.next_r), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // uid of the row at confirmation time.
                                        String uid = txt_uid.getText().toString().trim();
                                        // Deletes the box6 order node and all its fields.
                                        mDatabaseReference.child("order").child("box6").child(uid).removeValue();
                                        Toast.makeText(ListActivity.this, getString(R.string.drop_finally), Toast.LENGTH_LONG).show();
                                    }
                                });

                        build.create().show();                    }
                });

                // Returns the wired row.
                return row;
            }
        };

        // Attached now; replaced if check later runs sixteen().
        mListView.setAdapter(adapter);

    }

    /**
     * Loads box7; the read and the six write paths all name box7, so copying this loader for
     * another box means changing all six.
     */
    private void seven() {

        // Rows for box7, added by the callback.
        ArrayList<HashMap<String, String>> naming = new ArrayList<HashMap<String, String>>();
        // One-time read of order/box7.
        FirebaseDatabase.getInstance().getReference().child("order").child("box7").
                addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // One row per order child.
                        for (DataSnapshot childDataSnapshot : dataSnapshot.getChildren()) {
                            String name = childDataSnapshot.child("name_surname").getValue(String.class);
                            String adress = childDataSnapshot.child("adress").getValue(String.class);
                            String mobile = childDataSnapshot.child("mobile").getValue(String.class);
                            String uid = childDataSnapshot.child("uid").getValue(String.class);
                            // status_one joins the in_box_now label; absent values show as null.
                            String box = getString(R.string.in_box_now) + childDataSnapshot.child("status_one").getValue(String.class);;
                            String courier = getString(R.string.courier_pack) + childDataSnapshot.child("status_two").getValue(String.class);
                            String model = getString(R.string.model_ll) + childDataSnapshot.child("status_three").getValue(String.class);
                            String print = getString(R.string.print_ok) + childDataSnapshot.child("status_four").getValue(String.class);
                            // Delivery text from status_five.
                            String delivery = getString(R.string.deliver_ok) + childDataSnapshot.child("status_five").getValue(String.class);
                            // A fresh map keeps each row separate.
                            HashMap<String, String> hashMap = new HashMap<String, String>();
                            hashMap.put(NAME, name);
                            hashMap.put(ADRESS, adress);
                            hashMap.put(MOBILE, mobile);
                            hashMap.put(UID, uid);
                            hashMap.put(BOX, box);
                            hashMap.put(COURIER, courier);
                            hashMap.put(MODEL, model);
                            hashMap.put(PRINT, print);
                            hashMap.put(DELIVERY, delivery);
                            // Adds the row to the shared list of this adapter.
                            naming.add(hashMap);
                        }
                        ((SimpleAdapter) mListView.getAdapter()).notifyDataSetChanged();
                    }

                    // Errors leave the list unchanged.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });

        SimpleAdapter adapter = new SimpleAdapter(this, naming, R.layout.simple_order,
                new String[]{NAME, ADRESS, MOBILE, UID, BOX, COURIER, MODEL, PRINT, DELIVERY},
                new int[]{R.id.txt_name, R.id.txt_adress, R.id.txt_mobile, R.id.txt_uid, R.id.txt_box, R.id.txt_courier, R.id.txt_modelling,
                        R.id.txt_printing, R.id.txt_delivery});


        // Anonymous adapter that extends row binding with click handlers.
        adapter = new SimpleAdapter(this, naming, R.layout.simple_order,
                new String[]{NAME, ADRESS, MOBILE, UID, BOX, COURIER, MODEL, PRINT, DELIVERY},
                new int[]{R.id.txt_name, R.id.txt_adress, R.id.txt_mobile, R.id.txt_uid, R.id.txt_box, R.id.txt_courier, R.id.txt_modelling,
                        R.id.txt_printing, R.id.txt_delivery}) {
            @Override
            public View getView(final int position, View view, ViewGroup parent) {
                // Base class binds the texts for this position.
                View row = super.getView(position, view, parent);

                // Button lookups are repeated for every bound row.
                Button btn_one = row.findViewById(R.id.btn_complete_one);
                Button btn_courier = row.findViewById(R.id.btn_complete_courier);
                Button btn_modeling = row.findViewById(R.id.btn_complete_modelling);
                Button btn_printing = row.findViewById(R.id.btn_complete_printing);
                Button btn_delivery = row.findViewById(R.id.btn_complete_delivery);
                Button btn_drop = row.findViewById(R.id.btn_drop_order);

                // uid view captured by the handlers.
                final TextView txt_uid = row.findViewById(R.id.txt_uid);

                // Shows a toast and nothing else.
                btn_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(ListActivity.this, getString(R.string.also_ok_detail), Toast.LENGTH_SHORT).show();
                    }
                });

                // Courier handler for box7 rows.
                btn_courier.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Trimmed uid text from the row.
                        String uid = txt_uid.getText().toString().trim();
                        // Writes ok at order/box7/<uid>/status_two.
                        mDatabaseReference.child("order").child("box7").child(uid).child("status_two").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_modeling.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // Same for status_three.
                        mDatabaseReference.child("order").child("box7").child(uid).child("status_three").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_model_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_printing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // Same for status_four.
                        mDatabaseReference.child("order").child("box7").child(uid).child("status_four").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_print_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_delivery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // Same for status_five.
                        mDatabaseReference.child("order").child("box7").child(uid).child("status_five").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_deliv_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                // Delete for box7 orders, behind a dialog.
                btn_drop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dialog
                        AlertDialog.Builder build = new AlertDialog.Builder(ListActivity.this);
                        // Built per tap with the app logo as icon.
                        build.setTitle(getString(R.string.cancelled_order))
                                .setMessage(getString(R.string.drop_order))
                                .setIcon(R.drawable.logo)
                                .setCancelable(false)
                                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Closes the dialog only.
                                        dialog.cancel();
                                    }
                                })
                                .setNegativeButton(getString(R.string.next_r), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // uid read on confirm.
                                        String uid = txt_uid.getText().toString().trim();
                                        // Removes order/box7/<uid>.
                                        mDatabaseReference.child("order").child("box7").child(uid).removeValue();
                                        // Shown without waiting for completion.
                                        Toast.makeText(ListActivity.this, getString(R.string.drop_finally), Toast.LENGTH_LONG).show();
                                    }
                                });

                        build.create().show();                    }
                });

                return row;
            }
        };

        // The box7 adapter goes on the list.
        mListView.setAdapter(adapter);


    }

    /**
     * Loads box8 the same way as the other loaders.
     */
    private void eight() {

        // Starts empty and is filled once by the callback.
        ArrayList<HashMap<String, String>> naming = new ArrayList<HashMap<String, String>>();
        // Read of order/box8, delivered once.
        FirebaseDatabase.getInstance().getReference().child("order").child("box8").
                addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Each order child of box8.
                        for (DataSnapshot childDataSnapshot : dataSnapshot.getChildren()) {
                            // The name shown in txt_name.
                            String name = childDataSnapshot.child("name_surname").getValue(String.class);
                            String adress = childDataSnapshot.child("adress").getValue(String.class);
                            String mobile = childDataSnapshot.child("mobile").getValue(String.class);
                            String uid = childDataSnapshot.child("uid").getValue(String.class);
                            String box = getString(R.string.in_box_now) + childDataSnapshot.child("status_one").getValue(String.class);
                            // Courier text: courier_pack label plus the status_two value.
                            String courier = getString(R.string.courier_pack) + childDataSnapshot.child("status_two").getValue(String.class);
                            String model = getString(R.string.model_ll) + childDataSnapshot.child("status_three").getValue(String.class);
                            String print = getString(R.string.print_ok) + childDataSnapshot.child("status_four").getValue(String.class);
                            String delivery = getString(R.string.deliver_ok) + childDataSnapshot.child("status_five").getValue(String.class);
                            // One map per order.
                            HashMap<String, String> hashMap = new HashMap<String, String>();
                            hashMap.put(NAME, name);
                            hashMap.put(ADRESS, adress);
                            hashMap.put(MOBILE, mobile);
                            hashMap.put(UID, uid);
                            hashMap.put(BOX, box);
                            hashMap.put(COURIER, courier);
                            hashMap.put(MODEL, model);
                            hashMap.put(PRINT, print);
                            hashMap.put(DELIVERY, delivery);
                            // Appended to the adapter's data.
                            naming.add(hashMap);
                        }
                        ((SimpleAdapter) mListView.getAdapter()).notifyDataSetChanged();
                    }

                    // Failure is silent.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });

        SimpleAdapter adapter = new SimpleAdapter(this, naming, R.layout.simple_order,
                new String[]{NAME, ADRESS, MOBILE, UID, BOX, COURIER, MODEL, PRINT, DELIVERY},
                new int[]{R.id.txt_name, R.id.txt_adress, R.id.txt_mobile, R.id.txt_uid, R.id.txt_box, R.id.txt_courier, R.id.txt_modelling,
                        R.id.txt_printing, R.id.txt_delivery});


        // Row buttons are added on top of standard binding.
        adapter = new SimpleAdapter(this, naming, R.layout.simple_order,
                new String[]{NAME, ADRESS, MOBILE, UID, BOX, COURIER, MODEL, PRINT, DELIVERY},
                new int[]{R.id.txt_name, R.id.txt_adress, R.id.txt_mobile, R.id.txt_uid, R.id.txt_box, R.id.txt_courier, R.id.txt_modelling,
                        R.id.txt_printing, R.id.txt_delivery}) {
            @Override
            public View getView(final int position, View view, ViewGroup parent) {
                // Inflates or reuses the row and binds it.
                View row = super.getView(position, view, parent);

                Button btn_one = row.findViewById(R.id.btn_complete_one);
                Button btn_courier = row.findViewById(R.id.btn_complete_courier);
                Button btn_modeling = row.findViewById(R.id.btn_complete_modelling);
                Button btn_printing = row.findViewById(R.id.btn_complete_printing);
                Button btn_delivery = row.findViewById(R.id.btn_complete_delivery);
                // Delete button for this row.
                Button btn_drop = row.findViewById(R.id.btn_drop_order);

                // Source of the uid for this row's handlers.
                final TextView txt_uid = row.findViewById(R.id.txt_uid);

                // Toast only.
                btn_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(ListActivity.this, getString(R.string.also_ok_detail), Toast.LENGTH_SHORT).show();
                    }
                });

                // Courier handler for box8 rows.
                btn_courier.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String uid = txt_uid.getText().toString().trim();
                        // Example: uid z9 gets ok at order/box8/z9/status_two.
                        mDatabaseReference.child("order").child("box8").child(uid).child("status_two").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_modeling.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // Writes status_three.
                        mDatabaseReference.child("order").child("box8").child(uid).child("status_three").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_model_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_printing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // Writes status_four.
                        mDatabaseReference.child("order").child("box8").child(uid).child("status_four").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_print_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_delivery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // Writes status_five.
                        mDatabaseReference.child("order").child("box8").child(uid).child("status_five").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_deliv_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                // Delete guarded by confirmation.
                btn_drop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dialog
                        AlertDialog.Builder build = new AlertDialog.Builder(ListActivity.this);
                        // Only the buttons close it.
                        build.setTitle(getString(R.string.cancelled_order))
                                .setMessage(getString(R.string.drop_order))
                                .setIcon(R.drawable.logo)
                                .setCancelable(false)
                                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Backs out.
                                        dialog.cancel();
                                    }
                                })
                                .setNegativeButton(getString(R.string.next_r), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Current uid of the row.
                                        String uid = txt_uid.getText().toString().trim();
                                        // Deletes the box8 order node.
                                        mDatabaseReference.child("order").child("box8").child(uid).removeValue();
                                        Toast.makeText(ListActivity.this, getString(R.string.drop_finally), Toast.LENGTH_LONG).show();
                                    }
                                });

                        build.create().show();                    }
                });

                return row;
            }
        };

        // Box8 adapter attached.
        mListView.setAdapter(adapter);


    }

    /**
     * Loads box9; everything else matches the other loaders.
     */
    private void nine() {

        // Data list for the box9 adapter.
        ArrayList<HashMap<String, String>> naming = new ArrayList<HashMap<String, String>>();
        // Single read of order/box9.
        FirebaseDatabase.getInstance().getReference().child("order").child("box9").
                addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Iterates over the box9 orders.
                        for (DataSnapshot childDataSnapshot : dataSnapshot.getChildren()) {
                            String name = childDataSnapshot.child("name_surname").getValue(String.class);
                            String adress = childDataSnapshot.child("adress").getValue(String.class);
                            String mobile = childDataSnapshot.child("mobile").getValue(String.class);
                            // The uid field also serves as the write key.
                            String uid = childDataSnapshot.child("uid").getValue(String.class);
                            String box = getString(R.string.in_box_now) + childDataSnapshot.child("status_one").getValue(String.class);
                            String courier = getString(R.string.courier_pack) + childDataSnapshot.child("status_two").getValue(String.class);
                            String model = getString(R.string.model_ll) + childDataSnapshot.child("status_three").getValue(String.class);
                            // Printing text: print_ok label plus status_four.
                            String print = getString(R.string.print_ok) + childDataSnapshot.child("status_four").getValue(String.class);
                            String delivery = getString(R.string.deliver_ok) + childDataSnapshot.child("status_five").getValue(String.class);
                            // New map per row.
                            HashMap<String, String> hashMap = new HashMap<String, String>();
                            hashMap.put(NAME, name);
                            hashMap.put(ADRESS, adress);
                            hashMap.put(MOBILE, mobile);
                            hashMap.put(UID, uid);
                            hashMap.put(BOX, box);
                            hashMap.put(COURIER, courier);
                            hashMap.put(MODEL, model);
                            hashMap.put(PRINT, print);
                            hashMap.put(DELIVERY, delivery);
                            // Row added.
                            naming.add(hashMap);
                        }
                        ((SimpleAdapter) mListView.getAdapter()).notifyDataSetChanged();
                    }

                    // A failed read leaves the list empty.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });

        SimpleAdapter adapter = new SimpleAdapter(this, naming, R.layout.simple_order,
                new String[]{NAME, ADRESS, MOBILE, UID, BOX, COURIER, MODEL, PRINT, DELIVERY},
                new int[]{R.id.txt_name, R.id.txt_adress, R.id.txt_mobile, R.id.txt_uid, R.id.txt_box, R.id.txt_courier, R.id.txt_modelling,
                        R.id.txt_printing, R.id.txt_delivery});


        // Adds button handling for box9 rows.
        adapter = new SimpleAdapter(this, naming, R.layout.simple_order,
                new String[]{NAME, ADRESS, MOBILE, UID, BOX, COURIER, MODEL, PRINT, DELIVERY},
                new int[]{R.id.txt_name, R.id.txt_adress, R.id.txt_mobile, R.id.txt_uid, R.id.txt_box, R.id.txt_courier, R.id.txt_modelling,
                        R.id.txt_printing, R.id.txt_delivery}) {
            @Override
            public View getView(final int position, View view, ViewGroup parent) {
                // Base class binding for this position.
                View row = super.getView(position, view, parent);

                Button btn_one = row.findViewById(R.id.btn_complete_one);
                Button btn_courier = row.findViewById(R.id.btn_complete_courier);
                Button btn_modeling = row.findViewById(R.id.btn_complete_modelling);
                Button btn_printing = row.findViewById(R.id.btn_complete_printing);
                Button btn_delivery = row.findViewById(R.id.btn_complete_delivery);
                Button btn_drop = row.findViewById(R.id.btn_drop_order);

                // Read at click time by each handler.
                final TextView txt_uid = row.findViewById(R.id.txt_uid);

                // Toast only.
                btn_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(ListActivity.this, getString(R.string.also_ok_detail), Toast.LENGTH_SHORT).show();
                    }
                });

                // Courier handler for box9 rows.
                btn_courier.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // uid trimmed from the row text.
                        String uid = txt_uid.getText().toString().trim();
                        // Writes ok at order/box9/<uid>/status_two.
                        mDatabaseReference.child("order").child("box9").child(uid).child("status_two").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_modeling.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // Writes ok into status_three.
                        mDatabaseReference.child("order").child("box9").child(uid).child("status_three").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_model_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_printing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // Writes ok into status_four.
                        mDatabaseReference.child("order").child("box9").child(uid).child("status_four").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_print_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_delivery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // Writes ok into status_five.
                        mDatabaseReference.child("order").child("box9").child(uid).child("status_five").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_deliv_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                // Delete flow for box9.
                btn_drop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dialog
                        AlertDialog.Builder build = new AlertDialog.Builder(ListActivity.this);
                        // Not cancelable from outside the buttons.
                        build.setTitle(getString(R.string.cancelled_order))
                                .setMessage(getString(R.string.drop_order))
                                .setIcon(R.drawable.logo)
                                .setCancelable(false)
                                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Closes the dialog.
                                        dialog.cancel();
                                    }
                                })
                                .setNegativeButton(getString(R.string.next_r), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // uid on confirm.
                                        String uid = txt_uid.getText().toString().trim();
                                        // Deletes the whole box9 order.
                                        mDatabaseReference.child("order").child("box9").child(uid).removeValue();
                                        Toast.makeText(ListActivity.this, getString(R.string.drop_finally), Toast.LENGTH_LONG).show();
                                    }
                                });

                        build.create().show();                    }
                });

                return row;
            }
        };

        // Box9 adapter attached.
        mListView.setAdapter(adapter);


    }

    /**
     * Loads box10; check runs it only for a value containing ten.
     */
    private void ten() {

        // Rows for box10.
        ArrayList<HashMap<String, String>> naming = new ArrayList<HashMap<String, String>>();
        // One-time read of order/box10; box10 is a single path segment.
        FirebaseDatabase.getInstance().getReference().child("order").child("box10").
                addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Each order child becomes a row.
                        for (DataSnapshot childDataSnapshot : dataSnapshot.getChildren()) {
                            String name = childDataSnapshot.child("name_surname").getValue(String.class);
                            String adress = childDataSnapshot.child("adress").getValue(String.class);
                            String mobile = childDataSnapshot.child("mobile").getValue(String.class);
                            String uid = childDataSnapshot.child("uid").getValue(String.class);
                            // Box text from status_one.
                            String box = getString(R.string.in_box_now) + childDataSnapshot.child("status_one").getValue(String.class);
                            String courier = getString(R.string.courier_pack) + childDataSnapshot.child("status_two").getValue(String.class);
                            String model = getString(R.string.model_ll) + childDataSnapshot.child("status_three").getValue(String.class);
                            String print = getString(R.string.print_ok) + childDataSnapshot.child("status_four").getValue(String.class);
                            // Delivery text from status_five.
                            String delivery = getString(R.string.deliver_ok) + childDataSnapshot.child("status_five").getValue(String.class);
                            HashMap<String, String> hashMap = new HashMap<String, String>();
                            hashMap.put(NAME, name);
                            hashMap.put(ADRESS, adress);
                            hashMap.put(MOBILE, mobile);
                            hashMap.put(UID, uid);
                            hashMap.put(BOX, box);
                            hashMap.put(COURIER, courier);
                            hashMap.put(MODEL, model);
                            hashMap.put(PRINT, print);
                            hashMap.put(DELIVERY, delivery);
                            // Row appended.
                            naming.add(hashMap);
                        }
                        ((SimpleAdapter) mListView.getAdapter()).notifyDataSetChanged();
                    }

                    // Errors ignored.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });

        SimpleAdapter adapter = new SimpleAdapter(this, naming, R.layout.simple_order,
                new String[]{NAME, ADRESS, MOBILE, UID, BOX, COURIER, MODEL, PRINT, DELIVERY},
                new int[]{R.id.txt_name, R.id.txt_adress, R.id.txt_mobile, R.id.txt_uid, R.id.txt_box, R.id.txt_courier, R.id.txt_modelling,
                        R.id.txt_printing, R.id.txt_delivery});


        // Adapter with row buttons for box10.
        adapter = new SimpleAdapter(this, naming, R.layout.simple_order,
                new String[]{NAME, ADRESS, MOBILE, UID, BOX, COURIER, MODEL, PRINT, DELIVERY},
                new int[]{R.id.txt_name, R.id.txt_adress, R.id.txt_mobile, R.id.txt_uid, R.id.txt_box, R.id.txt_courier, R.id.txt_modelling,
                        R.id.txt_printing, R.id.txt_delivery}) {
            @Override
            public View getView(final int position, View view, ViewGroup parent) {
                // Binding of the texts by SimpleAdapter.
                View row = super.getView(position, view, parent);

                Button btn_one = row.findViewById(R.id.btn_complete_one);
                Button btn_courier = row.findViewById(R.id.btn_complete_courier);
                Button btn_modeling = row.findViewById(R.id.btn_complete_modelling);
                Button btn_printing = row.findViewById(R.id.btn_complete_printing);
                Button btn_delivery = row.findViewById(R.id.btn_complete_delivery);
                Button btn_drop = row.findViewById(R.id.btn_drop_order);

                // The row's uid view.
                final TextView txt_uid = row.findViewById(R.id.txt_uid);

                // Toast only.
                btn_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(ListActivity.this, getString(R.string.also_ok_detail), Toast.LENGTH_SHORT).show();
                    }
                });

                // Courier handler for box10 rows.
                btn_courier.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String uid = txt_uid.getText().toString().trim();
                        // Example: uid a5 gets ok at order/box10/a5/status_two.
                        mDatabaseReference.child("order").child("box10").child(uid).child("status_two").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_modeling.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // status_three write.
                        mDatabaseReference.child("order").child("box10").child(uid).child("status_three").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_model_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_printing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // status_four write.
                        mDatabaseReference.child("order").child("box10").child(uid).child("status_four").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_print_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_delivery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // status_five write.
                        mDatabaseReference.child("order").child("box10").child(uid).child("status_five").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_deliv_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                // Delete for box10, confirmed first.
                btn_drop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dialog
                        AlertDialog.Builder build = new AlertDialog.Builder(ListActivity.this);
                        // Buttons only.
                        build.setTitle(getString(R.string.cancelled_order))
                                .setMessage(getString(R.string.drop_order))
                                .setIcon(R.drawable.logo)
                                .setCancelable(false)
                                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                })
                                .setNegativeButton(getString(R.string.next_r), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // uid read on confirm.
                                        String uid = txt_uid.getText().toString().trim();
                                        // Removes order/box10/<uid>.
                                        mDatabaseReference.child("order").child("box10").child(uid).removeValue();
                                        // Toast shown straight away.
                                        Toast.makeText(ListActivity.this, getString(R.string.drop_finally), Toast.LENGTH_LONG).show();
                                    }
                                });

                        build.create().show();                    }
                });

                return row;
            }
        };

        // Box10 adapter attached.
        mListView.setAdapter(adapter);


    }

    /**
     * Loads box11.
     */
    private void eleven() {

        // Rows for box11.
        ArrayList<HashMap<String, String>> naming = new ArrayList<HashMap<String, String>>();
        // Single read of order/box11.
        FirebaseDatabase.getInstance().getReference().child("order").child("box11").
                addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Every child is one order.
                        for (DataSnapshot childDataSnapshot : dataSnapshot.getChildren()) {
                            String name = childDataSnapshot.child("name_surname").getValue(String.class);
                            String adress = childDataSnapshot.child("adress").getValue(String.class);
                            // Mobile number shown as stored.
                            String mobile = childDataSnapshot.child("mobile").getValue(String.class);
                            String uid = childDataSnapshot.child("uid").getValue(String.class);
                            String box = getString(R.string.in_box_now) + childDataSnapshot.child("status_one").getValue(String.class);
                            // Courier text from status_two.
                            String courier = getString(R.string.courier_pack) + childDataSnapshot.child("status_two").getValue(String.class);
                            String model = getString(R.string.model_ll) + childDataSnapshot.child("status_three").getValue(String.class);
                            String print = getString(R.string.print_ok) + childDataSnapshot.child("status_four").getValue(String.class);
                            String delivery = getString(R.string.deliver_ok) + childDataSnapshot.child("status_five").getValue(String.class);
                            HashMap<String, String> hashMap = new HashMap<String, String>();
                            hashMap.put(NAME, name);
                            hashMap.put(ADRESS, adress);
                            hashMap.put(MOBILE, mobile);
                            hashMap.put(UID, uid);
                            hashMap.put(BOX, box);
                            hashMap.put(COURIER, courier);
                            hashMap.put(MODEL, model);
                            hashMap.put(PRINT, print);
                            hashMap.put(DELIVERY, delivery);
                            // Row added.
                            naming.add(hashMap);
                        }
                        ((SimpleAdapter) mListView.getAdapter()).notifyDataSetChanged();
                    }

                    // Failure not reported.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });

        SimpleAdapter adapter = new SimpleAdapter(this, naming, R.layout.simple_order,
                new String[]{NAME, ADRESS, MOBILE, UID, BOX, COURIER, MODEL, PRINT, DELIVERY},
                new int[]{R.id.txt_name, R.id.txt_adress, R.id.txt_mobile, R.id.txt_uid, R.id.txt_box, R.id.txt_courier, R.id.txt_modelling,
                        R.id.txt_printing, R.id.txt_delivery});


        // Adapter with row buttons for box11.
        adapter = new SimpleAdapter(this, naming, R.layout.simple_order,
                new String[]{NAME, ADRESS, MOBILE, UID, BOX, COURIER, MODEL, PRINT, DELIVERY},
                new int[]{R.id.txt_name, R.id.txt_adress, R.id.txt_mobile, R.id.txt_uid, R.id.txt_box, R.id.txt_courier, R.id.txt_modelling,
                        R.id.txt_printing, R.id.txt_delivery}) {
            @Override
            public View getView(final int position, View view, ViewGroup parent) {
                // Base binding for this row.
                View row = super.getView(position, view, parent);

                Button btn_one = row.findViewById(R.id.btn_complete_one);
                Button btn_courier = row.findViewById(R.id.btn_complete_courier);
                Button btn_modeling = row.findViewById(R.id.btn_complete_modelling);
                Button btn_printing = row.findViewById(R.id.btn_complete_printing);
                Button btn_delivery = row.findViewById(R.id.btn_complete_delivery);
                Button btn_drop = row.findViewById(R.id.btn_drop_order);

                // uid view for this row.
                final TextView txt_uid = row.findViewById(R.id.txt_uid);

                // Toast only.
                btn_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(ListActivity.this, getString(R.string.also_ok_detail), Toast.LENGTH_SHORT).show();
                    }
                });

                // Courier handler for box11 rows.
                btn_courier.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String uid = txt_uid.getText().toString().trim();
                        // Writes ok at order/box11/<uid>/status_two.
                        mDatabaseReference.child("order").child("box11").child(uid).child("status_two").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_modeling.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // status_three write.
                        mDatabaseReference.child("order").child("box11").child(uid).child("status_three").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_model_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_printing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // status_four write.
                        mDatabaseReference.child("order").child("box11").child(uid).child("status_four").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_print_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_delivery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // status_five write.
                        mDatabaseReference.child("order").child("box11").child(uid).child("status_five").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_deliv_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                // Delete for box11, confirmed first.
                btn_drop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dialog
                        AlertDialog.Builder build = new AlertDialog.Builder(ListActivity.this);
                        // Resource texts; buttons only.
                        build.setTitle(getString(R.string.cancelled_order))
                                .setMessage(getString(R.string.drop_order))
                                .setIcon(R.drawable.logo)
                                .setCancelable(false)
                                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                })
                                .setNegativeButton(getString(R.string.next_r), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // uid on confirm.
                                        String uid = txt_uid.getText().toString().trim();
                                        // Removes the box11 order node.
                                        mDatabaseReference.child("order").child("box11").child(uid).removeValue();
                                        Toast.makeText(ListActivity.this, getString(R.string.drop_finally), Toast.LENGTH_LONG).show();
                                    }
                                });

                        build.create().show();                    }
                });

                return row;
            }
        };

        // Box11 adapter attached.
        mListView.setAdapter(adapter);


    }

    /**
     * Loads box12.
     */
    private void twelve() {

        // Rows for box12.
        ArrayList<HashMap<String, String>> naming = new ArrayList<HashMap<String, String>>();
        // One-time read of order/box12.
        FirebaseDatabase.getInstance().getReference().child("order").child("box12").
                addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // One row per order.
                        for (DataSnapshot childDataSnapshot : dataSnapshot.getChildren()) {
                            String name = childDataSnapshot.child("name_surname").getValue(String.class);
                            String adress = childDataSnapshot.child("adress").getValue(String.class);
                            String mobile = childDataSnapshot.child("mobile").getValue(String.class);
                            String uid = childDataSnapshot.child("uid").getValue(String.class);
                            String box = getString(R.string.in_box_now) + childDataSnapshot.child("status_one").getValue(String.class);
                            String courier = getString(R.string.courier_pack) + childDataSnapshot.child("status_two").getValue(String.class);
                            // Modelling text: model_ll label plus status_three.
                            String model = getString(R.string.model_ll) + childDataSnapshot.child("status_three").getValue(String.class);
                            String print = getString(R.string.print_ok) + childDataSnapshot.child("status_four").getValue(String.class);
                            String delivery = getString(R.string.deliver_ok) + childDataSnapshot.child("status_five").getValue(String.class);
                            // New map per order.
                            HashMap<String, String> hashMap = new HashMap<String, String>();
                            hashMap.put(NAME, name);
                            hashMap.put(ADRESS, adress);
                            hashMap.put(MOBILE, mobile);
                            hashMap.put(UID, uid);
                            hashMap.put(BOX, box);
                            hashMap.put(COURIER, courier);
                            hashMap.put(MODEL, model);
                            hashMap.put(PRINT, print);
                            hashMap.put(DELIVERY, delivery);
                            // Row added.
                            naming.add(hashMap);
                        }
                        ((SimpleAdapter) mListView.getAdapter()).notifyDataSetChanged();
                    }

                    // Errors ignored.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });

        SimpleAdapter adapter = new SimpleAdapter(this, naming, R.layout.simple_order,
                new String[]{NAME, ADRESS, MOBILE, UID, BOX, COURIER, MODEL, PRINT, DELIVERY},
                new int[]{R.id.txt_name, R.id.txt_adress, R.id.txt_mobile, R.id.txt_uid, R.id.txt_box, R.id.txt_courier, R.id.txt_modelling,
                        R.id.txt_printing, R.id.txt_delivery});

        // Adapter with row buttons for box12.
        adapter = new SimpleAdapter(this, naming, R.layout.simple_order,
                new String[]{NAME, ADRESS, MOBILE, UID, BOX, COURIER, MODEL, PRINT, DELIVERY},
                new int[]{R.id.txt_name, R.id.txt_adress, R.id.txt_mobile, R.id.txt_uid, R.id.txt_box, R.id.txt_courier, R.id.txt_modelling,
                        R.id.txt_printing, R.id.txt_delivery}) {
            @Override
            public View getView(final int position, View view, ViewGroup parent) {
                // Base binding.
                View row = super.getView(position, view, parent);

                Button btn_one = row.findViewById(R.id.btn_complete_one);
                Button btn_courier = row.findViewById(R.id.btn_complete_courier);
                Button btn_modeling = row.findViewById(R.id.btn_complete_modelling);
                Button btn_printing = row.findViewById(R.id.btn_complete_printing);
                Button btn_delivery = row.findViewById(R.id.btn_complete_delivery);
                Button btn_drop = row.findViewById(R.id.btn_drop_order);

                // uid view read by the handlers.
                final TextView txt_uid = row.findViewById(R.id.txt_uid);

                // Toast only.
                btn_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(ListActivity.this, getString(R.string.also_ok_detail), Toast.LENGTH_SHORT).show();
                    }
                });

                // Courier handler for box12 rows.
                btn_courier.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String uid = txt_uid.getText().toString().trim();
                        // Example: uid c3 gets ok at order/box12/c3/status_two.
                        mDatabaseReference.child("order").child("box12").child(uid).child("status_two").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_modeling.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // status_three write.
                        mDatabaseReference.child("order").child("box12").child(uid).child("status_three").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_model_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_printing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // status_four write.
                        mDatabaseReference.child("order").child("box12").child(uid).child("status_four").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_print_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_delivery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // status_five write.
                        mDatabaseReference.child("order").child("box12").child(uid).child("status_five").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_deliv_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                // Delete for box12.
                btn_drop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dialog
                        AlertDialog.Builder build = new AlertDialog.Builder(ListActivity.this);
                        // Closes only through its buttons.
                        build.setTitle(getString(R.string.cancelled_order))
                                .setMessage(getString(R.string.drop_order))
                                .setIcon(R.drawable.logo)
                                .setCancelable(false)
                                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                })
                                .setNegativeButton(getString(R.string.next_r), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // uid on confirm.
                                        String uid = txt_uid.getText().toString().trim();
                                        // Removes order/box12/<uid>.
                                        mDatabaseReference.child("order").child("box12").child(uid).removeValue();
                                        Toast.makeText(ListActivity.this, getString(R.string.drop_finally), Toast.LENGTH_LONG).show();
                                    }
                                });

                        build.create().show();                    }
                });

                return row;
            }
        };

        // Box12 adapter attached.
        mListView.setAdapter(adapter);


    }

    /**
     * Loads box13; check calls it only for a value containing thirdteen.
     */
    private void thirteen() {

        // Rows for box13.
        ArrayList<HashMap<String, String>> naming = new ArrayList<HashMap<String, String>>();
        // Single read of order/box13.
        FirebaseDatabase.getInstance().getReference().child("order").child("box13").
                addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // One row per order child.
                        for (DataSnapshot childDataSnapshot : dataSnapshot.getChildren()) {
                            String name = childDataSnapshot.child("name_surname").getValue(String.class);
                            String adress = childDataSnapshot.child("adress").getValue(String.class);
                            String mobile = childDataSnapshot.child("mobile").getValue(String.class);
                            String uid = childDataSnapshot.child("uid").getValue(String.class);
                            // Box text from status_one.
                            String box = getString(R.string.in_box_now) + childDataSnapshot.child("status_one").getValue(String.class);
                            String courier = getString(R.string.courier_pack) + childDataSnapshot.child("status_two").getValue(String.class);
                            String model = getString(R.string.model_ll) + childDataSnapshot.child("status_three").getValue(String.class);
                            String print = getString(R.string.print_ok) + childDataSnapshot.child("status_four").getValue(String.class);
                            // Delivery text from status_five.
                            String delivery = getString(R.string.deliver_ok) + childDataSnapshot.child("status_five").getValue(String.class);
                            HashMap<String, String> hashMap = new HashMap<String, String>();
                            hashMap.put(NAME, name);
                            hashMap.put(ADRESS, adress);
                            hashMap.put(MOBILE, mobile);
                            hashMap.put(UID, uid);
                            hashMap.put(BOX, box);
                            hashMap.put(COURIER, courier);
                            hashMap.put(MODEL, model);
                            hashMap.put(PRINT, print);
                            hashMap.put(DELIVERY, delivery);
                            // Row added.
                            naming.add(hashMap);
                        }
                        ((SimpleAdapter) mListView.getAdapter()).notifyDataSetChanged();
                    }

                    // Failure not reported.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });

        SimpleAdapter adapter = new SimpleAdapter(this, naming, R.layout.simple_order,
                new String[]{NAME, ADRESS, MOBILE, UID, BOX, COURIER, MODEL, PRINT, DELIVERY},
                new int[]{R.id.txt_name, R.id.txt_adress, R.id.txt_mobile, R.id.txt_uid, R.id.txt_box, R.id.txt_courier, R.id.txt_modelling,
                        R.id.txt_printing, R.id.txt_delivery});


        // Adapter with row buttons for box13.
        adapter = new SimpleAdapter(this, naming, R.layout.simple_order,
                new String[]{NAME, ADRESS, MOBILE, UID, BOX, COURIER, MODEL, PRINT, DELIVERY},
                new int[]{R.id.txt_name, R.id.txt_adress, R.id.txt_mobile, R.id.txt_uid, R.id.txt_box, R.id.txt_courier, R.id.txt_modelling,
                        R.id.txt_printing, R.id.txt_delivery}) {
            @Override
            public View getView(final int position, View view, ViewGroup parent) {
                // Base binding.
                View row = super.getView(position, view, parent);

                Button btn_one = row.findViewById(R.id.btn_complete_one);
                Button btn_courier = row.findViewById(R.id.btn_complete_courier);
                Button btn_modeling = row.findViewById(R.id.btn_complete_modelling);
                Button btn_printing = row.findViewById(R.id.btn_complete_printing);
                Button btn_delivery = row.findViewById(R.id.btn_complete_delivery);
                Button btn_drop = row.findViewById(R.id.btn_drop_order);

                // uid view for this row.
                final TextView txt_uid = row.findViewById(R.id.txt_uid);

                // Toast only.
                btn_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(ListActivity.this, getString(R.string.also_ok_detail), Toast.LENGTH_SHORT).show();
                    }
                });

                // Courier handler for box13 rows.
                btn_courier.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String uid = txt_uid.getText().toString().trim();
                        // Writes ok at order/box13/<uid>/status_two.
                        mDatabaseReference.child("order").child("box13").child(uid).child("status_two").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_modeling.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // status_three write.
                        mDatabaseReference.child("order").child("box13").child(uid).child("status_three").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_model_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_printing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // status_four write.
                        mDatabaseReference.child("order").child("box13").child(uid).child("status_four").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_print_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_delivery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // status_five write.
                        mDatabaseReference.child("order").child("box13").child(uid).child("status_five").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_deliv_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                // Delete for box13.
                btn_drop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dialog
                        AlertDialog.Builder build = new AlertDialog.Builder(ListActivity.this);
                        // Buttons only.
                        build.setTitle(getString(R.string.cancelled_order))
                                .setMessage(getString(R.string.drop_order))
                                .setIcon(R.drawable.logo)
                                .setCancelable(false)
                                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                })
                                .setNegativeButton(getString(R.string.next_r), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // uid on confirm.
                                        String uid = txt_uid.getText().toString().trim();
                                        // Removes the box13 order node.
                                        mDatabaseReference.child("order").child("box13").child(uid).removeValue();
                                        Toast.makeText(ListActivity.this, getString(R.string.drop_finally), Toast.LENGTH_LONG).show();
                                    }
                                });

                        build.create().show();                    }
                });

                return row;
            }
        };

        // Box13 adapter attached.
        mListView.setAdapter(adapter);


    }

    /**
     * Loads box14. For a value of fourteen, check has already run four(), so this setAdapter
     * replaces the box4 adapter, and the box4 callback will then notify this adapter instead.
     */
    private void fourteen() {

        // Rows for box14; this list is the one shown when this loader ran last.
        ArrayList<HashMap<String, String>> naming = new ArrayList<HashMap<String, String>>();
        // One-time read of order/box14.
        FirebaseDatabase.getInstance().getReference().child("order").child("box14").
                addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // One row per order.
                        for (DataSnapshot childDataSnapshot : dataSnapshot.getChildren()) {
                            String name = childDataSnapshot.child("name_surname").getValue(String.class);
                            String adress = childDataSnapshot.child("adress").getValue(String.class);
                            String mobile = childDataSnapshot.child("mobile").getValue(String.class);
                            String uid = childDataSnapshot.child("uid").getValue(String.class);
                            String box = getString(R.string.in_box_now) + childDataSnapshot.child("status_one").getValue(String.class);
                            String courier = getString(R.string.courier_pack) + childDataSnapshot.child("status_two").getValue(String.class);
                            String model = getString(R.string.model_ll) + childDataSnapshot.child("status_three").getValue(String.class);
                            String print = getString(R.string.print_ok) + childDataSnapshot.child("status_four").getValue(String.class);
                            // Delivery text from status_five.
                            String delivery = getString(R.string.deliver_ok) + childDataSnapshot.child("status_five").getValue(String.class);

                            // New map per order.
                            HashMap<String, String> hashMap = new HashMap<String, String>();
                            hashMap.put(NAME, name);
                            hashMap.put(ADRESS, adress);
                            hashMap.put(MOBILE, mobile);
                            hashMap.put(UID, uid);
                            hashMap.put(BOX, box);
                            hashMap.put(COURIER, courier);
                            hashMap.put(MODEL, model);
                            hashMap.put(PRINT, print);
                            hashMap.put(DELIVERY, delivery);
                            // Row added.
                            naming.add(hashMap);
                        }
                        ((SimpleAdapter) mListView.getAdapter()).notifyDataSetChanged();
                    }

                    // Errors ignored.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });

        SimpleAdapter adapter = new SimpleAdapter(this, naming, R.layout.simple_order,
                new String[]{NAME, ADRESS, MOBILE, UID, BOX, COURIER, MODEL, PRINT, DELIVERY},
                new int[]{R.id.txt_name, R.id.txt_adress, R.id.txt_mobile, R.id.txt_uid, R.id.txt_box, R.id.txt_courier, R.id.txt_modelling,
                        R.id.txt_printing, R.id.txt_delivery});


        // Adapter with row buttons for box14.
        adapter = new SimpleAdapter(this, naming, R.layout.simple_order,
                new String[]{NAME, ADRESS, MOBILE, UID, BOX, COURIER, MODEL, PRINT, DELIVERY},
                new int[]{R.id.txt_name, R.id.txt_adress, R.id.txt_mobile, R.id.txt_uid, R.id.txt_box, R.id.txt_courier, R.id.txt_modelling,
                        R.id.txt_printing, R.id.txt_delivery}) {
            @Override
            public View getView(final int position, View view, ViewGroup parent) {
                // Base binding.
                View row = super.getView(position, view, parent);

                Button btn_one = row.findViewById(R.id.btn_complete_one);
                Button btn_courier = row.findViewById(R.id.btn_complete_courier);
                Button btn_modeling = row.findViewById(R.id.btn_complete_modelling);
                Button btn_printing = row.findViewById(R.id.btn_complete_printing);
                Button btn_delivery = row.findViewById(R.id.btn_complete_delivery);
                Button btn_drop = row.findViewById(R.id.btn_drop_order);

                // uid view for this row.
                final TextView txt_uid = row.findViewById(R.id.txt_uid);

                // Toast only.
                btn_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(ListActivity.this, getString(R.string.also_ok_detail), Toast.LENGTH_SHORT).show();
                    }
                });

                // Courier handler for box14 rows.
                btn_courier.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String uid = txt_uid.getText().toString().trim();
                        // Example: uid d4 gets ok at order/box14/d4/status_two.
                        mDatabaseReference.child("order").child("box14").child(uid).child("status_two").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_modeling.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // status_three write.
                        mDatabaseReference.child("order").child("box14").child(uid).child("status_three").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_model_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_printing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // status_four write.
                        mDatabaseReference.child("order").child("box14").child(uid).child("status_four").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_print_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_delivery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // status_five write.
                        mDatabaseReference.child("order").child("box14").child(uid).child("status_five").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_deliv_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                // Delete for box14.
                btn_drop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dialog
                        AlertDialog.Builder build = new AlertDialog.Builder(ListActivity.this);
                        // Buttons only.
                        build.setTitle(getString(R.string.cancelled_order))
                                .setMessage(getString(R.string.drop_order))
                                .setIcon(R.drawable.logo)
                                .setCancelable(false)
                                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                })
                                .setNegativeButton(getString(R.string.next_r), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // uid on confirm.
                                        String uid = txt_uid.getText().toString().trim();
                                        // Removes order/box14/<uid>.
                                        mDatabaseReference.child("order").child("box14").child(uid).removeValue();
                                        Toast.makeText(ListActivity.this, getString(R.string.drop_finally), Toast.LENGTH_LONG).show();
                                    }
                                });

                        build.create().show();                    }
                });

                return row;
            }
        };

        // Box14 adapter attached; it stays unless a later loader in check replaces it.
        mListView.setAdapter(adapter);


    }

    /**
     * Loads box15; check calls it for a value containing fifteen.
     */
    private void fiveteen() {

        // Rows for box15.
        ArrayList<HashMap<String, String>> naming = new ArrayList<HashMap<String, String>>();
        // Single read of order/box15.
        FirebaseDatabase.getInstance().getReference().child("order").child("box15").
                addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // One row per order child.
                        for (DataSnapshot childDataSnapshot : dataSnapshot.getChildren()) {
                            String name = childDataSnapshot.child("name_surname").getValue(String.class);
                            String adress = childDataSnapshot.child("adress").getValue(String.class);
                            String mobile = childDataSnapshot.child("mobile").getValue(String.class);
                            String uid = childDataSnapshot.child("uid").getValue(String.class);
                            String box = getString(R.string.in_box_now) + childDataSnapshot.child("status_one").getValue(String.class);
                            // Courier text from status_two.
                            String courier = getString(R.string.courier_pack) + childDataSnapshot.child("status_two").getValue(String.class);
                            String model = getString(R.string.model_ll) + childDataSnapshot.child("status_three").getValue(String.class);
                            String print = getString(R.string.print_ok) + childDataSnapshot.child("status_four").getValue(String.class);
                            String delivery = getString(R.string.deliver_ok) + childDataSnapshot.child("status_five").getValue(String.class);
                            // New map per order.
                            HashMap<String, String> hashMap = new HashMap<String, String>();
                            hashMap.put(NAME, name);
                            hashMap.put(ADRESS, adress);
                            hashMap.put(MOBILE, mobile);
                            hashMap.put(UID, uid);
                            hashMap.put(BOX, box);
                            hashMap.put(COURIER, courier);
                            hashMap.put(MODEL, model);
                            hashMap.put(PRINT, print);
                            hashMap.put(DELIVERY, delivery);
                            // Row added.
                            naming.add(hashMap);
                        }
                        ((SimpleAdapter) mListView.getAdapter()).notifyDataSetChanged();
                    }

                    // Failure not reported.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });

        SimpleAdapter adapter = new SimpleAdapter(this, naming, R.layout.simple_order,
                new String[]{NAME, ADRESS, MOBILE, UID, BOX, COURIER, MODEL, PRINT, DELIVERY},
                new int[]{R.id.txt_name, R.id.txt_adress, R.id.txt_mobile, R.id.txt_uid, R.id.txt_box, R.id.txt_courier, R.id.txt_modelling,
                        R.id.txt_printing, R.id.txt_delivery});


        // Adapter with row buttons for box15.
        adapter = new SimpleAdapter(this, naming, R.layout.simple_order,
                new String[]{NAME, ADRESS, MOBILE, UID, BOX, COURIER, MODEL, PRINT, DELIVERY},
                new int[]{R.id.txt_name, R.id.txt_adress, R.id.txt_mobile, R.id.txt_uid, R.id.txt_box, R.id.txt_courier, R.id.txt_modelling,
                        R.id.txt_printing, R.id.txt_delivery}) {
            @Override
            public View getView(final int position, View view, ViewGroup parent) {
                // Base binding.
                View row = super.getView(position, view, parent);

                Button btn_one = row.findViewById(R.id.btn_complete_one);
                Button btn_courier = row.findViewById(R.id.btn_complete_courier);
                Button btn_modeling = row.findViewById(R.id.btn_complete_modelling);
                Button btn_printing = row.findViewById(R.id.btn_complete_printing);
                Button btn_delivery = row.findViewById(R.id.btn_complete_delivery);
                Button btn_drop = row.findViewById(R.id.btn_drop_order);

                // uid view for this row.
                final TextView txt_uid = row.findViewById(R.id.txt_uid);

                // Toast only.
                btn_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(ListActivity.this, getString(R.string.also_ok_detail), Toast.LENGTH_SHORT).show();
                    }
                });

                // Courier handler for box15 rows.
                btn_courier.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String uid = txt_uid.getText().toString().trim();
                        // Writes ok at order/box15/<uid>/status_two.
                        mDatabaseReference.child("order").child("box15").child(uid).child("status_two").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_modeling.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // status_three write.
                        mDatabaseReference.child("order").child("box15").child(uid).child("status_three").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_model_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_printing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // status_four write.
                        mDatabaseReference.child("order").child("box15").child(uid).child("status_four").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_print_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_delivery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // status_five write.
                        mDatabaseReference.child("order").child("box15").child(uid).child("status_five").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_deliv_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                // Delete for box15.
                btn_drop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dialog
                        AlertDialog.Builder build = new AlertDialog.Builder(ListActivity.this);
                        // Buttons only.
                        build.setTitle(getString(R.string.cancelled_order))
                                .setMessage(getString(R.string.drop_order))
                                .setIcon(R.drawable.logo)
                                .setCancelable(false)
                                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                })
                                .setNegativeButton(getString(R.string.next_r), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // uid on confirm.
                                        String uid = txt_uid.getText().toString().trim();
                                        // Removes the box15 order node.
                                        mDatabaseReference.child("order").child("box15").child(uid).removeValue();
                                        Toast.makeText(ListActivity.this, getString(R.string.drop_finally), Toast.LENGTH_LONG).show();
                                    }
                                });

                        build.create().show();                    }
                });

                return row;
            }
        };

        // Box15 adapter attached.
        mListView.setAdapter(adapter);


    }


    /**
     * Loads box16 and is the last loader check can run, so whenever it runs its adapter is the one
     * left on the list, including after six() for a sixteen value.
     */
    private void sixteen() {

        // Rows for box16.
        ArrayList<HashMap<String, String>> naming = new ArrayList<HashMap<String, String>>();
        // One-time read of order/box16.
        FirebaseDatabase.getInstance().getReference().child("order").child("box16").
                addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // One row per order.
                        for (DataSnapshot childDataSnapshot : dataSnapshot.getChildren()) {
                            String name = childDataSnapshot.child("name_surname").getValue(String.class);
                            String adress = childDataSnapshot.child("adress").getValue(String.class);
                            String mobile = childDataSnapshot.child("mobile").getValue(String.class);
                            String uid = childDataSnapshot.child("uid").getValue(String.class);
                            String box = getString(R.string.in_box_now) + childDataSnapshot.child("status_one").getValue(String.class);
                            String courier = getString(R.string.courier_pack) + childDataSnapshot.child("status_two").getValue(String.class);
                            String model = getString(R.string.model_ll) + childDataSnapshot.child("status_three").getValue(String.class);
                            String print = getString(R.string.print_ok) + childDataSnapshot.child("status_four").getValue(String.class);
                            // Delivery text from status_five.
                            String delivery = getString(R.string.deliver_ok) + childDataSnapshot.child("status_five").getValue(String.class);

                            // New map per order.
                            HashMap<String, String> hashMap = new HashMap<String, String>();
                            hashMap.put(NAME, name);
                            hashMap.put(ADRESS, adress);
                            hashMap.put(MOBILE, mobile);
                            hashMap.put(UID, uid);
                            hashMap.put(BOX, box);
                            hashMap.put(COURIER, courier);
                            hashMap.put(MODEL, model);
                            hashMap.put(PRINT, print);
                            hashMap.put(DELIVERY, delivery);
                            // Row added.
                            naming.add(hashMap);
                        }
                        ((SimpleAdapter) mListView.getAdapter()).notifyDataSetChanged();
                    }

                    // Errors ignored.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });

        SimpleAdapter adapter = new SimpleAdapter(this, naming, R.layout.simple_order,
                new String[]{NAME, ADRESS, MOBILE, UID, BOX, COURIER, MODEL, PRINT, DELIVERY},
                new int[]{R.id.txt_name, R.id.txt_adress, R.id.txt_mobile, R.id.txt_uid, R.id.txt_box, R.id.txt_courier, R.id.txt_modelling,
                        R.id.txt_printing, R.id.txt_delivery});


        // Adapter with row buttons for box16.
        adapter = new SimpleAdapter(this, naming, R.layout.simple_order,
                new String[]{NAME, ADRESS, MOBILE, UID, BOX, COURIER, MODEL, PRINT, DELIVERY},
                new int[]{R.id.txt_name, R.id.txt_adress, R.id.txt_mobile, R.id.txt_uid, R.id.txt_box, R.id.txt_courier, R.id.txt_modelling,
                        R.id.txt_printing, R.id.txt_delivery}) {
            @Override
            public View getView(final int position, View view, ViewGroup parent) {
                // Base binding.
                View row = super.getView(position, view, parent);

                Button btn_one = row.findViewById(R.id.btn_complete_one);
                Button btn_courier = row.findViewById(R.id.btn_complete_courier);
                Button btn_modeling = row.findViewById(R.id.btn_complete_modelling);
                Button btn_printing = row.findViewById(R.id.btn_complete_printing);
                Button btn_delivery = row.findViewById(R.id.btn_complete_delivery);
                Button btn_drop = row.findViewById(R.id.btn_drop_order);

                // uid view for this row.
                final TextView txt_uid = row.findViewById(R.id.txt_uid);

                // Toast only.
                btn_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(ListActivity.this, getString(R.string.also_ok_detail), Toast.LENGTH_SHORT).show();
                    }
                });

                // Courier handler for box16 rows.
                btn_courier.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String uid = txt_uid.getText().toString().trim();
                        // Example: uid e8 gets ok at order/box16/e8/status_two.
                        mDatabaseReference.child("order").child("box16").child(uid).child("status_two").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_modeling.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // status_three write.
                        mDatabaseReference.child("order").child("box16").child(uid).child("status_three").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_model_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_printing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // status_four write.
                        mDatabaseReference.child("order").child("box16").child(uid).child("status_four").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_print_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                btn_delivery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String uid = txt_uid.getText().toString().trim();
                        // status_five write.
                        mDatabaseReference.child("order").child("box16").child(uid).child("status_five").setValue("ok");
                        Toast.makeText(ListActivity.this, getString(R.string.status_deliv_refresh), Toast.LENGTH_LONG).show();
                    }
                });

                // Delete for box16.
                btn_drop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dialog
                        AlertDialog.Builder build = new AlertDialog.Builder(ListActivity.this);
                        // Buttons only.
                        build.setTitle(getString(R.string.cancelled_order))
                                .setMessage(getString(R.string.drop_order))
                                .setIcon(R.drawable.logo)
                                .setCancelable(false)
                                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                })
                                .setNegativeButton(getString(R.string.next_r), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // uid on confirm.
                                        String uid = txt_uid.getText().toString().trim();
                                        // Removes order/box16/<uid> with all its fields.
                                        mDatabaseReference.child("order").child("box16").child(uid).removeValue();
                                        Toast.makeText(ListActivity.this, getString(R.string.drop_finally), Toast.LENGTH_LONG).show();
                                    }
                                });

                        build.create().show();                    }
                });

                return row;
            }
        };

        // Box16 adapter attached; no loader in check runs after this one.
        mListView.setAdapter(adapter);



    }
}
