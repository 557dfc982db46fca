/*
 * Shows a map with one marker for each box whose coordinates are stored in a Firebase database,
 * under a bar of icon buttons that open other screens or a call dialog. onCreate finds the views,
 * wires the clicks, loads the icons with Glide and warns when no network is active. The map
 * arrives later through getMapAsync. onMapReady then attaches a value listener to the database
 * root that clears and redraws all markers on each snapshot, and moves the camera once. The
 * database reference and listener fields link onMapReady to onDestroy, which detaches the
 * listener.
 */
package melravio.dmitry.com.grannyby;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Implementing OnMapReadyCallback is what lets initialize pass this activity to getMapAsync, so
 * the map comes back through onMapReady.
 */
public class PinkBoxOnMapActivity extends FragmentActivity implements OnMapReadyCallback {

    /**
     * Each icon gets its picture in pushPicture and its click handler in clickView. Both read
     * these fields, so initialize must have assigned them first.
     */
    private ImageView ic_home, ic_call, ic_rules, ic_box, ic_profile, ic_back, ic_notimication;
    /**
     * Points at the database root. Set once in initialize, then used to attach the listener in
     * onMapReady and to detach it in onDestroy.
     */
    private DatabaseReference mDatabaseReference;
    /**
     * Holds the listener returned by addValueEventListener so onDestroy can remove that exact
     * instance. Stays null until onMapReady has run.
     */
    private ValueEventListener mBoxesListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pink_box);

        // Must come before clickView and pushPicture: until it runs the ImageView fields are null,
        // and setOnClickListener or Glide's into would throw a NullPointerException.
        initialize();
        clickView();

        pushPicture();

        // Runs once per creation and does not block anything. The map and the database listener
        // are set up whatever the result, and the dialog is only a warning.
        checkInternet();
    }

    // The markers stop following the database once the screen is gone. Before the map is ready
    // there is no listener yet.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBoxesListener != null) {
            mDatabaseReference.removeEventListener(mBoxesListener);
        }
    }

    //initialize
    private void initialize() {

        // Get a reference to the database root
        mDatabaseReference = FirebaseDatabase.getInstance().getReference();

        // findFragmentById returns null if the layout has no fragment with this id, and the next
        // line would then throw a NullPointerException.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // Returns at once. onMapReady is called later on the main thread, so no database listener
        // exists until the map is ready.
        mapFragment.getMapAsync(this);

        ic_home = findViewById(R.id.ic_home);
        ic_call = findViewById(R.id.ic_call);
        ic_rules = findViewById(R.id.ic_rules);
        ic_box = findViewById(R.id.ic_box);
        ic_profile = findViewById(R.id.ic_profile);
        ic_notimication = findViewById(R.id.ic_notimication);
        ic_back = findViewById(R.id.ic_back);
    }

    //Click on View
    private void clickView() {
        // Home and back both start MainMenuActivity. No intent flags are set and this activity is
        // not finished, so it stays underneath the new screen.
        ic_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PinkBoxOnMapActivity.this, MainMenuActivity.class);
                startActivity(intent);
            }
        });
        ic_rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PinkBoxOnMapActivity.this, RulesActivity.class);
                startActivity(intent);
            }
        });
        // The box icon stands for this screen, so it navigates nowhere and only shows a short
        // toast.
        ic_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(PinkBoxOnMapActivity.this, getString(R.string.also_in_pix_box), Toast.LENGTH_SHORT).show();
            }
        });
        // Opens the confirmation dialog instead of dialling straight away.
        ic_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupMenu();
            }
        });
        ic_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PinkBoxOnMapActivity.this, ProfileActivity.class);
                startActivity(intent);
            }
        });
        ic_notimication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PinkBoxOnMapActivity.this, NotificationActivity.class);
                startActivity(intent);
            }
        });
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PinkBoxOnMapActivity.this, MainMenuActivity.class);
                startActivity(intent);
            }
        });
    }

    //Push Picture on ImageView
    private void pushPicture() {
        // Glide.with(this) ties each load to this activity's lifecycle, so loads still running
        // when the activity is destroyed are dropped.
        Glide.with(this).load(R.drawable.home).into(ic_home);
        Glide.with(this).load(R.drawable.call).into(ic_call);
        Glide.with(this).load(R.drawable.rules).into(ic_rules);
        Glide.with(this).load(R.drawable.box_pink).into(ic_box);
        Glide.with(this).load(R.drawable.profile).into(ic_profile);
        Glide.with(this).load(R.drawable.back).into(ic_back);
        Glide.with(this).load(R.drawable.notification).into(ic_notimication);

    }

    //Popup Menu
    private void popupMenu(){
        // setCancelable(false) stops the back key and outside touches from closing the dialog, so
        // one of the two buttons must be pressed.
        AlertDialog.Builder builder = new AlertDialog.Builder(PinkBoxOnMapActivity.this);
        builder.setTitle(getString(R.string.contact_granny))
                .setMessage(getString(R.string.you_contact_with))
                .setIcon(R.drawable.logo)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.cancel),new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setNegativeButton(getString(R.string.call),new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        String number = getString(R.string.my_number);
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call, so no call permission is needed. Uri.fromParts puts the
                        // number in as the part after "tel:".
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
                        startActivity(callIntent);
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Receives the ready map and attaches the root listener that draws the box markers from each
     * snapshot. It then animates the camera once to a fixed starting view, without waiting for
     * data.
     */
    @Override
    public void onMapReady(final GoogleMap mMap) {

        // The listener sits on the database root. It fires once with the current data and again
        // after any change anywhere in the database, not only under "map", until onDestroy
        // removes it. Each time the markers are drawn anew.
        mBoxesListener = mDatabaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(final DataSnapshot dataSnapshot) {
                // Removes every marker before redrawing. Without it each snapshot would stack new
                // markers on the old ones, and a box later set to "none" or moved would keep its
                // old marker.
                mMap.clear();

                // getValue(String.class) returns null when the child does not exist, so a missing
                // box, or a box missing one of its keys, takes the hidden branch below instead of
                // failing.
                final String box1latx = dataSnapshot.child("map").child("box1").child("latx").getValue(String.class);
                final String box1laty = dataSnapshot.child("map").child("box1").child("laty").getValue(String.class);

                // A box is hidden when either value is missing or contains "none". The check is a
                // substring match, so "none" or "xnonex" hide it, but "None" does not.
                if (box1latx == null || box1laty == null || box1latx.contains("none") || box1laty.contains("none")){

                } else {

                    // latx becomes the latitude and laty the longitude. For example, "53.7" and
                    // "23.8" give a marker at LatLng(53.7, 23.8). Double.parseDouble throws
                    // NumberFormatException on text such as "" or "abc". That ends this
                    // onDataChange call, so boxes after this one get no marker in that pass.
                    // LatLng clamps the latitude to -90..90 and wraps the longitude into
                    // -180..180.
                    mMap.addMarker(new MarkerOptions()
                            .position(new LatLng(Double.parseDouble(box1latx), Double.parseDouble(box1laty)))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_two))
                            .title(getString(R.string.box_1)));
                }

                // Same rule as box1. A missing or "none" coordinate leaves this box off the map.
                final String box2latx = dataSnapshot.child("map").child("box2").child("latx").getValue(String.class);
                final String box2laty = dataSnapshot.child("map").child("box2").child("laty").getValue(String.class);

                if (box2latx == null || box2laty == null || box2latx.contains("none") || box2laty.contains("none")){

                } else {

                    mMap.addMarker(new MarkerOptions()
                            .position(new LatLng(Double.parseDouble(box2latx), Double.parseDouble(box2laty)))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_two))
                            .title(getString(R.string.box_2)));

                }

                // Boxes 3 to 16 repeat the same steps with their own key and title string: read
                // both values, skip the box if either is null or contains "none", otherwise add a
                // marker with the shared icon.
                final String box3latx = dataSnapshot.child("map").child("box3").child("latx").getValue(String.class);
                final String box3laty = dataSnapshot.child("map").child("box3").child("laty").getValue(String.class);

                if (box3latx == null || box3laty == null || box3latx.contains("none") || box3laty.contains("none")){

                } else {

                    mMap.addMarker(new MarkerOptions()
                            .position(new LatLng(Double.parseDouble(box3latx), Double.parseDouble(box3laty)))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_two))
                            .title(getString(R.string.box_3)));

                }

                final String box4latx = dataSnapshot.child("map").child("box4").child("latx").getValue(String.class);
                final String box4laty = dataSnapshot.child("map").child("box4").child("laty").getValue(String.class);

                if (box4latx == null || box4laty == null || box4latx.contains("none") || box4laty.contains("none")){

                } else {

                    mMap.addMarker(new MarkerOptions()
                            .position(new LatLng(Double.parseDouble(box4latx), Double.parseDouble(box4laty)))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_two))
                            .title(getString(R.string.box_4)));

                }

                final String box5latx = dataSnapshot.child("map").child("box5").child("latx").getValue(String.class);
                final String box5laty = dataSnapshot.child("map").child("box5").child("laty").getValue(String.class);

                if (box5latx == null || box5laty == null || box5latx.contains("none") || box5laty.contains("none")){

                } else {

                    mMap.addMarker(new MarkerOptions()
                            .position(new LatLng(Double.parseDouble(box5latx), Double.parseDouble(box5laty)))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_two))
                            .title(getString(R.string.box_5)));

                }

                final String box6latx = dataSnapshot.child("map").child("box6").child("latx").getValue(String.class);
                final String box6laty = dataSnapshot.child("map").child("box6").child("laty").getValue(String.class);

                if (box6latx == null || box6laty == null || box6latx.contains("none") || box6laty.contains("none")){

                } else {

                    mMap.addMarker(new MarkerOptions()
                            .position(new LatLng(Double.parseDouble(box6latx), Double.parseDouble(box6laty)))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_two))
                            .title(getString(R.string.box_6)));

                }

                final String box7latx = dataSnapshot.child("map").child("box7").child("latx").getValue(String.class);
                final String box7laty = dataSnapshot.child("map").child("box7").child("laty").getValue(String.class);

                if (box7latx == null || box7laty == null || box7latx.contains("none") || box7laty.contains("none")){

                } else {

                    mMap.addMarker(new MarkerOptions()
                            .position(new LatLng(Double.parseDouble(box7latx), Double.parseDouble(box7laty)))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_two))
                            .title(getString(R.string.box_7)));

                }

                final String box8latx = dataSnapshot.child("map").child("box8").child("latx").getValue(String.class);
                final String box8laty = dataSnapshot.child("map").child("box8").child("laty").getValue(String.class);

                if (box8latx == null || box8laty == null || box8latx.contains("none") || box8laty.contains("none")){

                } else {

                    mMap.addMarker(new MarkerOptions()
                            .position(new LatLng(Double.parseDouble(box8latx), Double.parseDouble(box8laty)))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_two))
                            .title(getString(R.string.box_8)));

                }

                final String box9latx = dataSnapshot.child("map").child("box9").child("latx").getValue(String.class);
                final String box9laty = dataSnapshot.child("map").child("box9").child("laty").getValue(String.class);

                if (box9latx == null || box9laty == null || box9latx.contains("none") || box9laty.contains("none")){

                } else {

                    mMap.addMarker(new MarkerOptions()
                            .position(new LatLng(Double.parseDouble(box9latx), Double.parseDouble(box9laty)))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_two))
                            .title(getString(R.string.box_9)));

                }

                final String box10latx = dataSnapshot.child("map").child("box10").child("latx").getValue(String.class);
                final String box10laty = dataSnapshot.child("map").child("box10").child("laty").getValue(String.class);

                if (box10latx == null || box10laty == null || box10latx.contains("none") || box10laty.contains("none")){

                } else {

                    mMap.addMarker(new MarkerOptions()
                            .position(new LatLng(Double.parseDouble(box10latx), Double.parseDouble(box10laty)))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_two))
                            .title(getString(R.string.box_10)));

                }

                final String box11latx = dataSnapshot.child("map").child("box11").child("latx").getValue(String.class);
                final String box11laty = dataSnapshot.child("map").child("box11").child("laty").getValue(String.class);

                if (box11latx == null || box11laty == null || box11latx.contains("none") || box11laty.contains("none")){

                } else {

                    mMap.addMarker(new MarkerOptions()
                            .position(new LatLng(Double.parseDouble(box11latx), Double.parseDouble(box11laty)))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_two))
                            .title(getString(R.string.box_11)));

                }

                final String box12latx = dataSnapshot.child("map").child("box12").child("latx").getValue(String.class);
                final String box12laty = dataSnapshot.child("map").child("box12").child("laty").getValue(String.class);

                if (box12latx == null || box12laty == null || box12latx.contains("none") || box12laty.contains("none")){

                } else {

                    mMap.addMarker(new MarkerOptions()
                            .position(new LatLng(Double.parseDouble(box12latx), Double.parseDouble(box12laty)))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_two))
                            .title(getString(R.string.box_12)));

                }

                final String box13latx = dataSnapshot.child("map").child("box13").child("latx").getValue(String.class);
                final String box13laty = dataSnapshot.child("map").child("box13").child("laty").getValue(String.class);

                if (box13latx == null || box13laty == null || box13latx.contains("none") || box13laty.contains("none")){

                } else {

                    mMap.addMarker(new MarkerOptions()
                            .position(new LatLng(Double.parseDouble(box13latx), Double.parseDouble(box13laty)))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_two))
                            .title(getString(R.string.box_13)));

                }

                final String box14latx = dataSnapshot.child("map").child("box14").child("latx").getValue(String.class);
                final String box14laty = dataSnapshot.child("map").child("box14").child("laty").getValue(String.class);

                if (box14latx == null || box14laty == null || box14latx.contains("none") || box14laty.contains("none")){

                } else {

                    mMap.addMarker(new MarkerOptions()
                            .position(new LatLng(Double.parseDouble(box14latx), Double.parseDouble(box14laty)))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_two))
                            .title(getString(R.string.box_14)));

                }

                final String box15latx = dataSnapshot.child("map").child("box15").child("latx").getValue(String.class);
                final String box15laty = dataSnapshot.child("map").child("box15").child("laty").getValue(String.class);

                if (box15latx == null || box15laty == null || box15latx.contains("none") || box15laty.contains("none")){

                } else {

                    mMap.addMarker(new MarkerOptions()
                            .position(new LatLng(Double.parseDouble(box15latx), Double.parseDouble(box15laty)))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_two))
                            .title(getString(R.string.box_15)));

                }

                // Box 16 is the last key read. Children such as box17 under "map" are never looked
                // at, so another box needs another block like this one.
                final String box16latx = dataSnapshot.child("map").child("box16").child("latx").getValue(String.class);
                final String box16laty = dataSnapshot.child("map").child("box16").child("laty").getValue(String.class);

                if (box16latx == null || box16laty == null || box16latx.contains("none") || box16laty.contains("none")){

                } else {

                    mMap.addMarker(new MarkerOptions()
                            .position(new LatLng(Double.parseDouble(box16latx), Double.parseDouble(box16laty)))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_two))
                            .title(getString(R.string.box_16)));

                }


            }
            // On a failed or denied read the markers already on the map stay, and the error is
            // shown.
            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(PinkBoxOnMapActivity.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
        // Runs once when the map is ready, not on each snapshot, so later database changes redraw
        // the markers without resetting the user's pan or zoom. The target is a fixed point at
        // zoom 12 with a 90-degree tilt request. The map limits the tilt it actually shows by zoom
        // level.
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition.Builder().target(new LatLng(53.678866, 23.830963)).zoom(12).bearing(0).tilt(90).build()));
    }

    //Check Internet
    private String isOnline() {
        // Reads the current default network through the system connectivity service.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active. The check below turns that
        // into "bad" instead of calling a method on null.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // isConnectedOrConnecting counts a network that is still being set up as online, so no
        // dialog appears while a connection is coming up.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {

            return "good";
        }
        return "bad";
    }

    private void checkInternet(){
        // isOnline returns only "good" or "bad", so this contains check is true exactly when no
        // active, connected or connecting network was found.
        if (isOnline().contains("bad")){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.check_internet_connection))
                    .setMessage(getString(R.string.disable_internet_connection))
                    .setIcon(R.drawable.logo)
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.cancel),
                            new DialogInterface.OnClickListener() {
                                // Only closes the dialog. The map and the database listener were
                                // set up anyway and stay in place.
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            })
                    .setNegativeButton(getString(R.string.check_connection),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Opens the system Wi-Fi settings. Connectivity is not checked
                                    // again when the user comes back, because checkInternet runs
                                    // only from onCreate.
                                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                                }
                            });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }
}
