/*
 * Declares a final class that holds two public int constants and nothing else.
 */
package com.google.android.material.snackbar.uEFt.dhiioefgfetghhoonfxkzhf;

public final class jwypvjbjvyrvymbqslpmsvsasjmrp {
    public static final int WGNTRFRVGQ = 1548017467;
    public static final int XUCTZVMNQB = 106929282;
}
