// Stand-in for Google Play services' map: a marker placed on the map.
package com.google.android.gms.maps.model;

public final class Marker {
}
