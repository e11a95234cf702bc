// Stand-in for the equalizer screen's view binding (ActivityEqualizerBinding) under R8's merged name: its views, untyped.
package com.google.android.gms.internal.ads;

public final class lq {
    public Object y;
    public Object z;
    public Object A;
    public Object B;
    public Object C;
    public Object D;
    public Object E;
    public Object F;
    public Object G;
    public Object H;
}
