// Stand-in for Google Play services' map: a marker's picture. The text map shows no pictures.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
}
